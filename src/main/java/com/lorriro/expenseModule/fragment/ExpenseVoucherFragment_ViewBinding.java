/*
 * Binds ExpenseVoucherFragment's recyclerVoucherList from a source view when constructed, and
 * nulls it in unbind, so the fragment keeps no view after unbinding.
 */
package com.lorriro.expenseModule.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class ExpenseVoucherFragment_ViewBinding implements Unbinder {
  private ExpenseVoucherFragment target;

  public ExpenseVoucherFragment_ViewBinding(ExpenseVoucherFragment target, View source) {
    this.target = target;

    target.recyclerVoucherList = Utils.findRequiredViewAsType(source, R.id.recyclerVoucherList, "field 'recyclerVoucherList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpenseVoucherFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVoucherList = null;
  }
}
