/*
 * Connects StudentMyLeaveActivity's fields to views found by id under a source view, and routes
 * taps on the add button to the activity's onViewClicked. The constructor does every lookup at
 * once and unbind reverses them, so unbind may run at most once after construction.
 */
package com.lorriro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.myclasscampus.lorriro.R;

public class StudentMyLeaveActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already released.
   */
  private StudentMyLeaveActivity target;

  /**
   * This is kept separately because unbind nulls target.fabLeaveAdd but still has to detach the
   * listener from this view.
   */
  private View fabView;

  public StudentMyLeaveActivity_ViewBinding(final StudentMyLeaveActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has another type. A layout change therefore fails at bind time rather than later.
    target.txtLeaveTotalValue = Utils.findRequiredViewAsType(source, R.id.txtLeaveTotalValue, "field 'txtLeaveTotalValue'", TextView.class);
    target.txtLeaveAppearedValue = Utils.findRequiredViewAsType(source, R.id.txtLeaveAppearedValue, "field 'txtLeaveAppearedValue'", TextView.class);
    target.txtLeavePendingValue = Utils.findRequiredViewAsType(source, R.id.txtLeavePendingValue, "field 'txtLeavePendingValue'", TextView.class);
    target.txtLeaveRejectedValue = Utils.findRequiredViewAsType(source, R.id.txtLeaveRejectedValue, "field 'txtLeaveRejectedValue'", TextView.class);
    target.txtNoRights = Utils.findRequiredViewAsType(source, R.id.txtNoRights, "field 'txtNoRights'", TextView.class);
    target.rvLeaveHistoryList = Utils.findRequiredViewAsType(source, R.id.rvLeaveHistoryList, "field 'rvLeaveHistoryList'", RecyclerView.class);
    target.rvFacultyLeaveBalanceList = Utils.findRequiredViewAsType(source, R.id.rvFacultyLeaveBalanceList, "field 'rvFacultyLeaveBalanceList'", RecyclerView.class);
    View view;
    // This is looked up as a plain View first, so the same reference serves both the field cast
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.fabLeaveAdd, "field 'fabLeaveAdd' and method 'onViewClicked'");
    target.fabLeaveAdd = Utils.castView(view, R.id.fabLeaveAdd, "field 'fabLeaveAdd'", FloatingActionButton.class);
    fabView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.leaveContainer = Utils.findRequiredViewAsType(source, R.id.leaveContainer, "field 'leaveContainer'", CoordinatorLayout.class);
    target.valueContainer = Utils.findRequiredViewAsType(source, R.id.valueContainer, "field 'valueContainer'", LinearLayout.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.loadMoreProgressbar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressbar, "field 'loadMoreProgressbar'", ProgressBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudentMyLeaveActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its view tree.
    target.txtLeaveTotalValue = null;
    target.txtLeaveAppearedValue = null;
    target.txtLeavePendingValue = null;
    target.txtLeaveRejectedValue = null;
    target.txtNoRights = null;
    target.rvLeaveHistoryList = null;
    target.rvFacultyLeaveBalanceList = null;
    target.fabLeaveAdd = null;
    target.leaveContainer = null;
    target.valueContainer = null;
    target.include = null;
    target.appBar = null;
    target.progressbar = null;
    target.loadMoreProgressbar = null;
    target.swipeRefresh = null;

    // Removing the listener releases the anonymous class, which holds the activity through target.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
