/*
 * Assigns txtBankName of an AddExpenseSubCategoryAdapter$AddSubCategoryViewHolder from the row
 * view on construction and clears it in unbind, after which this object holds no holder.
 */
package com.lorriro.expenseModule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AddExpenseSubCategoryAdapter$AddSubCategoryViewHolder_ViewBinding implements Unbinder {
  private AddExpenseSubCategoryAdapter$AddSubCategoryViewHolder target;

  public AddExpenseSubCategoryAdapter$AddSubCategoryViewHolder_ViewBinding(
      AddExpenseSubCategoryAdapter$AddSubCategoryViewHolder target, View source) {
    this.target = target;

    // No such view, or a view that is not a TextView, ends in IllegalStateException.
    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txtBankName, "field 'txtBankName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddExpenseSubCategoryAdapter$AddSubCategoryViewHolder target = this.target;
    // A second unbind hits this check because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBankName = null;
  }
}
