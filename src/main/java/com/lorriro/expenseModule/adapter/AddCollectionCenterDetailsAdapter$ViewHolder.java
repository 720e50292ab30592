/*
 * Keeps the bank-name TextView of one row in an AddCollectionCenterDetailsAdapter list.
 */
package com.lorriro.expenseModule.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.myclasscampus.lorriro.R;

public class AddCollectionCenterDetailsAdapter$ViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.txtBankName)
  TextView txtBankName;

  /**
   * No binding happens here, so txtBankName is null until its _ViewBinding class sets it.
   */
  protected AddCollectionCenterDetailsAdapter$ViewHolder(View itemView) {
    super(itemView);
  }
}
