package com.lorriro.expenseModule.adapter;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorriro.model.ExpenseAllDueVoucherListModel;
import com.myclasscampus.lorriro.R;

/**
 * Handles the popup's delete tap by asking for confirmation; the voucher is removed only through
 * ConfirmDeleteListener.
 */
class DeleteClickListener implements View.OnClickListener {
  final CustomDueVoucherListAdapter adapter;
  final ExpenseAllDueVoucherListModel.RowsBean bean;
  final int position;

  DeleteClickListener(
      final CustomDueVoucherListAdapter adapter,
      final ExpenseAllDueVoucherListModel.RowsBean bean,
      final int position) {
    this.adapter = adapter;
    this.bean = bean;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // The popup is closed first so it does not stay over the confirmation dialog.
    this.adapter.popupWindow.dismiss();

    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.adapter.context);
    alertDialog.t(this.adapter.context.getString(R.string.dlt_due_voucher_title));
    alertDialog.j(this.adapter.context.getString(R.string.dlt_due_voucher_msg));
    alertDialog.q(this.adapter.context.getString(R.string.historyAttendanceDelete), new ConfirmDeleteListener(this));
    // Cancel only closes the dialog; the listener is not told.
    alertDialog.l(this.adapter.context.getString(R.string.historyAttendanceCancel), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
      }
    });
    alertDialog.v();
  }
}
