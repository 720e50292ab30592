/*
 * Keeps the bank-name TextView of one expense sub-category row for a RecyclerView.
 */
package com.lorriro.expenseModule.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.myclasscampus.lorriro.R;

public class AddExpenseSubCategoryAdapter$AddSubCategoryViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.txtBankName)
  TextView txtBankName;

  /**
   * No lookup happens here; txtBankName remains null until a binding class assigns it.
   */
  protected AddExpenseSubCategoryAdapter$AddSubCategoryViewHolder(View itemView) {
    super(itemView);
  }
}
