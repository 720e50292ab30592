/*
 * Binds the single txtBankName view of an AddAcountDetailAdapter$AccountViewHolder and releases it
 * again, keeping the holder only until unbind.
 */
package com.lorriro.expenseModule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AddAcountDetailAdapter$AccountViewHolder_ViewBinding implements Unbinder {
  private AddAcountDetailAdapter$AccountViewHolder target;

  public AddAcountDetailAdapter$AccountViewHolder_ViewBinding(
      AddAcountDetailAdapter$AccountViewHolder target, View source) {
    this.target = target;

    // Fails with IllegalStateException naming the field if the row lacks R.id.txtBankName or that
    // view is not a TextView.
    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txtBankName, "field 'txtBankName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddAcountDetailAdapter$AccountViewHolder target = this.target;
    // Because target is cleared first, a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBankName = null;
  }
}
