/*
 * Attaches the five text views of a wallet transaction row holder by id lookup in the row view,
 * and nulls them in unbind. A missing id or a view of another type makes the lookup throw when the
 * holder is created. unbind may be called only once per binding.
 */
package com.lorriro.hostel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class HostelWalletTransactionAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private HostelWalletTransactionAdapter.CustomViewHolder target;

  public HostelWalletTransactionAdapter$CustomViewHolder_ViewBinding(
      HostelWalletTransactionAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // Every field is filled here, before the adapter's bind step writes text into it; the field
    // names must match the ids in the transaction row layout.
    target.txtTransactionDescription = Utils.findRequiredViewAsType(source, R.id.txtTransactionDescription, "field 'txtTransactionDescription'", TextView.class);
    target.txtTransactionTime = Utils.findRequiredViewAsType(source, R.id.txtTransactionTime, "field 'txtTransactionTime'", TextView.class);
    target.txtTransactionAmount = Utils.findRequiredViewAsType(source, R.id.txtTransactionAmount, "field 'txtTransactionAmount'", TextView.class);
    target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.txtPaymentType, "field 'txtPaymentType'", TextView.class);
    target.txtTransactionCreator = Utils.findRequiredViewAsType(source, R.id.txtTransactionCreator, "field 'txtTransactionCreator'", TextView.class);
  }

  @Override
  public void unbind() {
    HostelWalletTransactionAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind hits the check above and throws instead of
    // clearing fields twice.
    this.target = null;

    target.txtTransactionDescription = null;
    target.txtTransactionTime = null;
    target.txtTransactionAmount = null;
    target.txtPaymentType = null;
    target.txtTransactionCreator = null;
  }
}
