/*
 * Connects the nine view fields of CanteenFoodListActivity to views found by id under a given root
 * view, and clears those fields again on unbind. The constructor looks up each field with
 * findRequiredViewAsType, which throws if a view is missing or has the wrong type. Note that the
 * bottom_sheet id feeds the bottomSheet field. unbind must be called at most once.
 */
package com.lorriro.canteenmodule.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class CanteenFoodListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null to mark them cleared.
   */
  private CanteenFoodListActivity target;

  /**
   * Each lookup is made under source, so the layout must already be inflated into it.
   */
  public CanteenFoodListActivity_ViewBinding(CanteenFoodListActivity target, View source) {
    this.target = target;

    target.rvFoodNameList = Utils.findRequiredViewAsType(source, R.id.rvFoodNameList, "field 'rvFoodNameList'", RecyclerView.class);
    target.imgFood = Utils.findRequiredViewAsType(source, R.id.imgFood, "field 'imgFood'", ImageView.class);
    target.txtFoodName = Utils.findRequiredViewAsType(source, R.id.txtFoodName, "field 'txtFoodName'", TextView.class);
    target.txtFoodPrice = Utils.findRequiredViewAsType(source, R.id.txtFoodPrice, "field 'txtFoodPrice'", TextView.class);
    target.dummyLine = Utils.findRequiredViewAsType(source, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
    target.txtFoodDescription = Utils.findRequiredViewAsType(source, R.id.txtFoodDescription, "field 'txtFoodDescription'", TextView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CardView.class);
    target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    CanteenFoodListActivity target = this.target;
    // A second unbind call fails here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even this call marks the bindings as used up.
    this.target = null;

    target.rvFoodNameList = null;
    target.imgFood = null;
    target.txtFoodName = null;
    target.txtFoodPrice = null;
    target.dummyLine = null;
    target.txtFoodDescription = null;
    target.bottomSheet = null;
    target.coordinateLayout = null;
    target.bgLayout = null;
  }
}
