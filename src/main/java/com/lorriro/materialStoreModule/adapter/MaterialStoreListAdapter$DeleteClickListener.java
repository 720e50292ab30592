/*
 * Handles a tap on the Delete entry of a row's options popup. It closes the popup and shows a
 * confirmation dialog. Only the positive button continues, through DeleteConfirmListener, to the
 * listener's onDelete with the bean and position captured here. The negative button just closes
 * the dialog.
 */
package com.lorriro.materialStoreModule.adapter;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorriro.model.AllMaterialStoreListModel;
import com.myclasscampus.lorriro.R;

class MaterialStoreListAdapter$DeleteClickListener implements View.OnClickListener {
    final MaterialStoreListAdapter adapter;
    final AllMaterialStoreListModel.DataBean bean;
    /**
     * Row position captured when the popup was wired. It is not looked up again on click.
     */
    final int position;

    MaterialStoreListAdapter$DeleteClickListener(MaterialStoreListAdapter adapter, AllMaterialStoreListModel.DataBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the adapter's current popup first so it is not left open behind the dialog.
        this.adapter.popupWindow.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);

        builder.setTitle(this.adapter.context.getString(R.string.material_alert_msg));
        builder.setMessage(adapter.context.getString(R.string.description_for_discard_this_material));
        builder.setPositiveButton(adapter.context.getString(R.string.historyAttendanceDelete), new MaterialStoreListAdapter$DeleteClickListener$DeleteConfirmListener(this));
        builder.setNegativeButton(this.adapter.context.getString(R.string.historyAttendanceCancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        builder.show();

    }


}
