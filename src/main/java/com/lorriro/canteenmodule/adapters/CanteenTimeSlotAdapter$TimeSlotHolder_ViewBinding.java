/*
 * Connects a time-slot row holder to its views. The constructor finds the slot name text and the
 * nested category list by id in the row view and stores them in the holder. unbind clears both
 * fields and drops the holder.
 */
package com.lorriro.canteenmodule.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class CanteenTimeSlotAdapter$TimeSlotHolder_ViewBinding implements Unbinder {
  private CanteenTimeSlotAdapter.TimeSlotHolder target;

  public CanteenTimeSlotAdapter$TimeSlotHolder_ViewBinding(CanteenTimeSlotAdapter.TimeSlotHolder target,
      View source) {
    this.target = target;

    target.txtTimeSlot = Utils.findRequiredViewAsType(source, R.id.txtTimeSlot, "field 'txtTimeSlot'", TextView.class);
    target.rvFoodCategoryList = Utils.findRequiredViewAsType(source, R.id.rvFoodCategoryList, "field 'rvFoodCategoryList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CanteenTimeSlotAdapter.TimeSlotHolder target = this.target;
    // Because target is set to null on the first unbind, any later call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTimeSlot = null;
    target.rvFoodCategoryList = null;
  }
}
