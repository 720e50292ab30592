/*
 * Handles the confirm button of the delete dialog: it closes the dialog and then reports the
 * chosen voucher to the adapter's listener.
 */
package com.lorriro.expenseModule.adapter;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ExpenseVoucherDeleteClickListener deleteClickListener;

    DeleteConfirmListener(ExpenseVoucherDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        // This reads the adapter, bean and position captured by the delete click.
        deleteClickListener.adapter.listener.onDelete(deleteClickListener.bean,
                deleteClickListener.position);
    }
}
