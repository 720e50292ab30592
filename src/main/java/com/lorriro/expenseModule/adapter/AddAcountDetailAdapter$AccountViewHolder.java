/*
 * Keeps one row's bank-name TextView for a RecyclerView list.
 */
package com.lorriro.expenseModule.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.myclasscampus.lorriro.R;

public class AddAcountDetailAdapter$AccountViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.txtBankName)
  TextView txtBankName;

  /**
   * Binds nothing itself, so txtBankName stays null until the matching _ViewBinding constructor
   * fills it.
   */
  protected AddAcountDetailAdapter$AccountViewHolder(View itemView) {
    super(itemView);
  }
}
