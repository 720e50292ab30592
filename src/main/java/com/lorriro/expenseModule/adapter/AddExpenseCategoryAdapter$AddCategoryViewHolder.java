/*
 * Keeps one expense-category row's bank-name TextView for a RecyclerView.
 */
package com.lorriro.expenseModule.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.myclasscampus.lorriro.R;

public class AddExpenseCategoryAdapter$AddCategoryViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.txtBankName)
  TextView txtBankName;

  /**
   * The constructor leaves txtBankName unset; only a binding pass assigns it.
   */
  protected AddExpenseCategoryAdapter$AddCategoryViewHolder(View itemView) {
    super(itemView);
  }
}
