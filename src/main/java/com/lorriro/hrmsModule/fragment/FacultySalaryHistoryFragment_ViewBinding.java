/*
 * Binds FacultySalaryHistoryFragment's four widget fields to views found by id in the given
 * layout. unbind sets those four fields, and its own target reference, back to null.
 */
package com.lorriro.hrmsModule.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FacultySalaryHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private FacultySalaryHistoryFragment target;

  public FacultySalaryHistoryFragment_ViewBinding(FacultySalaryHistoryFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, instead of assigning
    // null.
    target.rvSalaryHistoryList = Utils.findRequiredViewAsType(source, R.id.rvSalaryHistoryList, "field 'rvSalaryHistoryList'", RecyclerView.class);
    target.txtNoSalaryHistory = Utils.findRequiredViewAsType(source, R.id.txtNoSalaryHistory, "field 'txtNoSalaryHistory'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.rlNoSalaryData = Utils.findRequiredViewAsType(source, R.id.rlNoSalaryData, "field 'rlNoSalaryData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FacultySalaryHistoryFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSalaryHistoryList = null;
    target.txtNoSalaryHistory = null;
    target.ivEmpty = null;
    target.rlNoSalaryData = null;
  }
}
