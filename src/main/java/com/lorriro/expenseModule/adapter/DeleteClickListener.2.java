package com.lorriro.expenseModule.adapter;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorriro.model.ExpenseAllVoucherListModel;
import com.myclasscampus.lorriro.R;

/**
 * Handles the delete item in the popup. It closes the popup, then asks for confirmation before
 * anything is deleted.
 */
class DeleteClickListener implements View.OnClickListener {
    final CustomExpenseVoucherListAdapter adapter;
    final ExpenseAllVoucherListModel.RowsBean bean;
    final int position;

    DeleteClickListener(CustomExpenseVoucherListAdapter adapter, ExpenseAllVoucherListModel.RowsBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // The adapter's current popupWindow is dismissed, which is the one that held this item
        // when it was shown.
        adapter.popupWindow.dismiss();
        // The dialog uses the adapter's context, which must be able to host a dialog, for example
        // an Activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle(adapter.context.getString(R.string.dlt_expense_voucher_title));
        builder.setMessage(adapter.context.getString(R.string.dlt_expense_voucher_msg));
        builder.setPositiveButton(adapter.context.getString(R.string.historyAttendanceDelete),
                new DeleteConfirmListener(this));
        builder.setNegativeButton(adapter.context.getString(R.string.historyAttendanceCancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }
}
