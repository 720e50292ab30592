/*
 * Keeps one institute/company row's bank-name TextView for a RecyclerView.
 */
package com.lorriro.expenseModule.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.myclasscampus.lorriro.R;

public class AddInstituteCompanyAdapter$ViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.txtBankName)
  TextView txtBankName;

  /**
   * The constructor only stores itemView; txtBankName is filled by a separate binding.
   */
  protected AddInstituteCompanyAdapter$ViewHolder(View itemView) {
    super(itemView);
  }
}
