/*
 * Connects a FacultyLeaveBalanceSummaryActivity's RecyclerView and NestedScrollView fields to
 * views looked up by id in a source view, and nulls them again on unbind. Each lookup is required,
 * so the constructor must run after the layout holding both ids exists.
 */
package com.lorriro.hrmsModule.activity;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FacultyLeaveBalanceSummaryActivity_ViewBinding implements Unbinder {
  private FacultyLeaveBalanceSummaryActivity target;

  public FacultyLeaveBalanceSummaryActivity_ViewBinding(FacultyLeaveBalanceSummaryActivity target,
      View source) {
    this.target = target;

    target.rvleavebalanceList = Utils.findRequiredViewAsType(source, R.id.rvleavebalanceList, "field 'rvleavebalanceList'", RecyclerView.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    FacultyLeaveBalanceSummaryActivity target = this.target;
    // Only the first unbind succeeds; a second finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvleavebalanceList = null;
    target.include = null;
  }
}
