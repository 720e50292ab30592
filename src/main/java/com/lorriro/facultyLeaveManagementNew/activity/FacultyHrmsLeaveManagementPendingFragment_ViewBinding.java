/*
 * Binds a pending-leave fragment's view fields to the views in its layout and later releases them.
 * The constructor looks up each view by id in `source`, checks its type and stores it in a field
 * of the target. The same step hooks the filter button to the fragment's `onViewClicked`. `unbind`
 * nulls every bound field and removes that listener. It may run only once per binding.
 */
package com.lorriro.facultyLeaveManagementNew.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.myclasscampus.lorriro.R;

public class FacultyHrmsLeaveManagementPendingFragment_ViewBinding implements Unbinder {
  /**
   * Held until `unbind`. A null value marks the bindings as already cleared, and `unbind` uses it
   * as its guard.
   */
  private FacultyHrmsLeaveManagementPendingFragment target;

  /**
   * A separate reference to the filter button, so `unbind` can still detach its listener after
   * `target.btnFilter` has been set to null.
   */
  private View btnFilterView;

  public FacultyHrmsLeaveManagementPendingFragment_ViewBinding(
      final FacultyHrmsLeaveManagementPendingFragment target, View source) {
    this.target = target;

    // Reused as the holder for the one view that needs both a field and a listener.
    View view;
    target.rvLeavePendingList = Utils.findRequiredViewAsType(source, R.id.rvLeavePendingList, "field 'rvLeavePendingList'", RecyclerView.class);
    target.loadMoreProgressbar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressbar, "field 'loadMoreProgressbar'", ProgressBar.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.leaveContainer = Utils.findRequiredViewAsType(source, R.id.leaveContainer, "field 'leaveContainer'", FrameLayout.class);
    target.imgConnection = Utils.findRequiredViewAsType(source, R.id.imgConnection, "field 'imgConnection'", ImageView.class);
    target.txtConnectionTitle = Utils.findRequiredViewAsType(source, R.id.txtConnectionTitle, "field 'txtConnectionTitle'", TextView.class);
    target.txtNoPendingLeave = Utils.findRequiredViewAsType(source, R.id.txtNoPendingLeave, "field 'txtNoPendingLeave'", TextView.class);
    target.lytNoConnection = Utils.findRequiredViewAsType(source, R.id.lyt_no_connection, "field 'lytNoConnection'", LinearLayout.class);
    target.noConnectionContainer = Utils.findRequiredViewAsType(source, R.id.no_connection_container, "field 'noConnectionContainer'", RelativeLayout.class);
    target.valueContainer = Utils.findRequiredViewAsType(source, R.id.valueContainer, "field 'valueContainer'", FrameLayout.class);
    // The view is looked up and cast in two steps so the uncast view can be kept and given a
    // listener. The message names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'", FloatingActionButton.class);
    btnFilterView = view;
    // A debouncing listener ignores repeated taps that arrive before the previous tap has been
    // handled, so one burst of taps calls `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.fabAddOnBehalfOfLeave = Utils.findRequiredViewAsType(source, R.id.fabAddOnBehalfOfLeave, "field 'fabAddOnBehalfOfLeave'", FloatingActionButton.class);
    target.applyOnfabText = Utils.findRequiredViewAsType(source, R.id.applyOnfabText, "field 'applyOnfabText'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable while its fields are cleared after `this.target`
    // is reset.
    FacultyHrmsLeaveManagementPendingFragment target = this.target;
    // A second call to `unbind` fails here instead of clearing an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeavePendingList = null;
    target.loadMoreProgressbar = null;
    target.include = null;
    target.progressbar = null;
    target.swipeRefresh = null;
    target.leaveContainer = null;
    target.imgConnection = null;
    target.txtConnectionTitle = null;
    target.txtNoPendingLeave = null;
    target.lytNoConnection = null;
    target.noConnectionContainer = null;
    target.valueContainer = null;
    target.btnFilter = null;
    target.fabAddOnBehalfOfLeave = null;
    target.applyOnfabText = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // button.
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
  }
}
