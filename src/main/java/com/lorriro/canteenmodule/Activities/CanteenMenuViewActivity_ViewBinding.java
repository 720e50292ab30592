/*
 * Connects the fourteen view fields of CanteenMenuViewActivity to views found by id under a given
 * root view, and sets those fields back to null on unbind. These include a MaterialCalendarView,
 * the time-slot RecyclerView, a MaterialSpinner from CanteenUtils for the canteen name, and an
 * ImageButton for going back. The bottom-sheet detail views (image, name, price, description,
 * separator) share the ids used by the food list screen. The constructor throws if any id is
 * missing or bound to a view of another type, and unbind throws if the bindings were already
 * cleared.
 */
package com.lorriro.canteenmodule.Activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.canteenmodule.CanteenUtils.MaterialSpinner;
import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CanteenMenuViewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the fields were already
   * released.
   */
  private CanteenMenuViewActivity target;

  /**
   * Each field is resolved by id under source and checked against the expected class before it is
   * assigned.
   */
  public CanteenMenuViewActivity_ViewBinding(CanteenMenuViewActivity target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.rvFoodTimeSlotList = Utils.findRequiredViewAsType(source, R.id.rvFoodTimeSlotList, "field 'rvFoodTimeSlotList'", RecyclerView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CardView.class);
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", CoordinatorLayout.class);
    target.bgLinerLayout = Utils.findRequiredViewAsType(source, R.id.bgLinerLayout, "field 'bgLinerLayout'", LinearLayout.class);
    target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
    target.spCanteenName = Utils.findRequiredViewAsType(source, R.id.spCanteenName, "field 'spCanteenName'", MaterialSpinner.class);
    // spDate is bound as a plain TextView, not as a spinner.
    target.spDate = Utils.findRequiredViewAsType(source, R.id.spDate, "field 'spDate'", TextView.class);
    target.imgFood = Utils.findRequiredViewAsType(source, R.id.imgFood, "field 'imgFood'", ImageView.class);
    target.txtFoodName = Utils.findRequiredViewAsType(source, R.id.txtFoodName, "field 'txtFoodName'", TextView.class);
    target.txtFoodPrice = Utils.findRequiredViewAsType(source, R.id.txtFoodPrice, "field 'txtFoodPrice'", TextView.class);
    target.dummyLine = Utils.findRequiredViewAsType(source, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
    target.txtFoodDescription = Utils.findRequiredViewAsType(source, R.id.txtFoodDescription, "field 'txtFoodDescription'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.btBack, "field 'btBack'", ImageButton.class);
  }

  @Override
  public void unbind() {
    CanteenMenuViewActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields assigned in the constructor are cleared here, so the activity holds no
    // views after unbind.
    target.calendarView = null;
    target.rvFoodTimeSlotList = null;
    target.bottomSheet = null;
    target.bgLayout = null;
    target.bgLinerLayout = null;
    target.coordinateLayout = null;
    target.spCanteenName = null;
    target.spDate = null;
    target.imgFood = null;
    target.txtFoodName = null;
    target.txtFoodPrice = null;
    target.dummyLine = null;
    target.txtFoodDescription = null;
    target.btBack = null;
  }
}
