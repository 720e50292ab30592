/*
 * Handles the positive button of the due-voucher delete dialog: it closes the dialog, then passes
 * the voucher and position held by its DeleteClickListener to that adapter's
 * VoucherActionListener.onDeleteVoucher.
 */
package com.lorriro.expenseModule.adapter;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
  final DeleteClickListener deleteListener;

  ConfirmDeleteListener(final DeleteClickListener l) {
    this.deleteListener = l;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    this.deleteListener.adapter.listener.onDeleteVoucher(this.deleteListener.bean, this.deleteListener.position);
  }
}
