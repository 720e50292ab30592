/*
 * Connects txtBankName of an AddExpenseCategoryAdapter$AddCategoryViewHolder to its row view and
 * disconnects it again on unbind.
 */
package com.lorriro.expenseModule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AddExpenseCategoryAdapter$AddCategoryViewHolder_ViewBinding implements Unbinder {
  private AddExpenseCategoryAdapter$AddCategoryViewHolder target;

  public AddExpenseCategoryAdapter$AddCategoryViewHolder_ViewBinding(
      AddExpenseCategoryAdapter$AddCategoryViewHolder target, View source) {
    this.target = target;

    // The lookup is required: an absent or wrongly typed R.id.txtBankName throws
    // IllegalStateException instead of leaving the field null.
    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txtBankName, "field 'txtBankName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddExpenseCategoryAdapter$AddCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field makes any repeated unbind throw at the check above.
    this.target = null;

    target.txtBankName = null;
  }
}
