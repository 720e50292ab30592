/*
 * Click handlers for the delete entries of voucher popup menus: each closes the owning adapter's
 * popup and asks for confirmation in an AlertDialog, whose cancel button only closes the dialog.
 * DeleteClickListener serves CustomDueVoucherListAdapter and hands itself to
 * ConfirmDeleteListener, which reads its adapter, bean and position;
 * ExpenseVoucherDeleteClickListener does the same for CustomExpenseVoucherListAdapter with
 * DeleteConfirmListener and its own strings.
 */
package com.lorriro.expenseModule.adapter;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorriro.model.ExpenseAllDueVoucherListModel;
import com.lorriro.model.ExpenseAllVoucherListModel;
import com.myclasscampus.lorriro.R;

class DeleteClickListener implements View.OnClickListener {
  final CustomDueVoucherListAdapter adapter;
  final ExpenseAllDueVoucherListModel.RowsBean bean;
  /**
   * Adapter position captured when the menu opened; it is passed on to onDeleteVoucher unchanged.
   */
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
    // popupWindow is set by the time this runs, since showExtraMenu creates or finds it before
    // wiring this listener.
    this.adapter.popupWindow.dismiss();

    // The adapter's context both shows the dialog and resolves its strings, so it has to be one
    // that can host a dialog.
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.adapter.context);
    alertDialog.setTitle(this.adapter.context.getString(R.string.dlt_due_voucher_title));
    alertDialog.setMessage(this.adapter.context.getString(R.string.dlt_due_voucher_msg));
    alertDialog.setPositiveButton(this.adapter.context.getString(R.string.historyAttendanceDelete), new ConfirmDeleteListener(this));
    alertDialog.setNegativeButton(this.adapter.context.getString(R.string.historyAttendanceCancel), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
      }
    });
    alertDialog.show();
  }
}

class ExpenseVoucherDeleteClickListener implements View.OnClickListener {
    final CustomExpenseVoucherListAdapter adapter;
    final ExpenseAllVoucherListModel.RowsBean bean;
    final int position;

    ExpenseVoucherDeleteClickListener(CustomExpenseVoucherListAdapter adapter, ExpenseAllVoucherListModel.RowsBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // Dismisses the popup before the dialog appears, in the same order as the due-voucher
        // handler.
        adapter.popupWindow.dismiss();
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
