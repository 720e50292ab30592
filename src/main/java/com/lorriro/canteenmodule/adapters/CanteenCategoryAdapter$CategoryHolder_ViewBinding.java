/*
 * Connects a category row holder to its views. The constructor finds the category title text and
 * the nested food list by id in the row view and stores them in the holder. unbind clears both
 * fields and drops the holder.
 */
package com.lorriro.canteenmodule.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class CanteenCategoryAdapter$CategoryHolder_ViewBinding implements Unbinder {
  private CanteenCategoryAdapter.CategoryHolder target;

  public CanteenCategoryAdapter$CategoryHolder_ViewBinding(CanteenCategoryAdapter.CategoryHolder target,
      View source) {
    this.target = target;

    target.txtCategoty = Utils.findRequiredViewAsType(source, R.id.txtCategoty, "field 'txtCategoty'", TextView.class);
    target.rvCanteenFoodList = Utils.findRequiredViewAsType(source, R.id.rvCanteenFoodList, "field 'rvCanteenFoodList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CanteenCategoryAdapter.CategoryHolder target = this.target;
    // Because target is set to null on the first unbind, any later call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCategoty = null;
    target.rvCanteenFoodList = null;
  }
}
