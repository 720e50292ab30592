/*
 * Connects a list-mode food holder to its name text. The constructor finds the view by id in the
 * row and stores it. unbind clears it and drops the holder, and a second unbind throws.
 */
package com.lorriro.canteenmodule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class CanteenFoodItemAdapter$FoodItemHolder_ViewBinding implements Unbinder {
  private CanteenFoodItemAdapter.FoodItemHolder target;

  public CanteenFoodItemAdapter$FoodItemHolder_ViewBinding(CanteenFoodItemAdapter.FoodItemHolder target,
      View source) {
    this.target = target;

    target.txtFoodNameFormList = Utils.findRequiredViewAsType(source, R.id.txtFoodNameFormList, "field 'txtFoodNameFormList'", TextView.class);
  }

  @Override
  public void unbind() {
    CanteenFoodItemAdapter.FoodItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFoodNameFormList = null;
  }
}
