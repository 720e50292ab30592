/*
 * Fills txtBankName of an AddInstituteCompanyAdapter$ViewHolder from its row and releases it on
 * unbind.
 */
package com.lorriro.expenseModule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AddInstituteCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddInstituteCompanyAdapter$ViewHolder target;

  public AddInstituteCompanyAdapter$ViewHolder_ViewBinding(
      AddInstituteCompanyAdapter$ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException with the field name if the view is missing or is not a
    // TextView.
    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txtBankName, "field 'txtBankName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddInstituteCompanyAdapter$ViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBankName = null;
  }
}
