/*
 * Binds DueVoucherFragment's recyclerVoucherList from a source view when constructed, and clears
 * it in unbind, so the fragment holds no view after unbinding.
 */
package com.lorriro.expenseModule.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class DueVoucherFragment_ViewBinding implements Unbinder {
  private DueVoucherFragment target;

  public DueVoucherFragment_ViewBinding(DueVoucherFragment target, View source) {
    this.target = target;

    target.recyclerVoucherList = Utils.findRequiredViewAsType(source, R.id.recyclerVoucherList, "field 'recyclerVoucherList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DueVoucherFragment target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVoucherList = null;
  }
}
