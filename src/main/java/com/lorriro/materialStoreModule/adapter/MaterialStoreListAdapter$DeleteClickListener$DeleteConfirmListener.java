/*
 * Handles the positive button of the delete confirmation dialog. It closes the dialog, then
 * reports the deletion to the adapter's listener with the row data and position stored in the
 * DeleteClickListener that created it.
 */
package com.lorriro.materialStoreModule.adapter;

import android.content.DialogInterface;

class MaterialStoreListAdapter$DeleteClickListener$DeleteConfirmListener implements DialogInterface.OnClickListener {
    final MaterialStoreListAdapter$DeleteClickListener clickListener;

    MaterialStoreListAdapter$DeleteClickListener$DeleteConfirmListener(MaterialStoreListAdapter$DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.clickListener.adapter.listener.onDelete(this.clickListener.bean, this.clickListener.position);
    }
}
