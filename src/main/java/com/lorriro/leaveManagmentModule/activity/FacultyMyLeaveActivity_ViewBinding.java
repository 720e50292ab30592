/*
 * Wires the views of FacultyMyLeaveActivity's layout into that activity's fields and attaches
 * click handling, then undoes it all in unbind. The constructor looks up each view by id under the
 * source view and stores it on the target. For the add button and the view-more row it also
 * installs a debounced listener that forwards the click to target.onViewClicked. unbind may run
 * only once; afterwards the activity's view fields are null and both listeners are detached.
 */
package com.lorriro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

public class FacultyMyLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, so a second unbind call can be detected.
   */
  private FacultyMyLeaveActivity target;

  /**
   * Kept apart from target.fabLeaveAdd because unbind nulls the activity field first and still
   * needs this reference to detach the listener.
   */
  private View viewFabLeaveAdd;

  private View viewTxtViewMoreLeave;

  /**
   * Every lookup is required. If an id is missing under source, or its view is not of the expected
   * type, ButterKnife throws with the quoted field description, so the layout and these ids must
   * stay in step.
   */
  public FacultyMyLeaveActivity_ViewBinding(final FacultyMyLeaveActivity target, View source) {
    this.target = target;

    View view;
    target.rvLeaveHistoryList = Utils.findRequiredViewAsType(source, R.id.rvLeaveHistoryList, "field 'rvLeaveHistoryList'", RecyclerView.class);
    target.rvFacultyLeaveBalanceList = Utils.findRequiredViewAsType(source, R.id.rvFacultyLeaveBalanceList, "field 'rvFacultyLeaveBalanceList'", RecyclerView.class);
    // Found as a plain View first, so the same reference can be cast into the field and also given
    // a listener.
    view = Utils.findRequiredView(source, R.id.fabLeaveAdd, "field 'fabLeaveAdd' and method 'onViewClicked'");
    target.fabLeaveAdd = Utils.castView(view, R.id.fabLeaveAdd, "field 'fabLeaveAdd'", FloatingActionButton.class);
    viewFabLeaveAdd = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has handled the current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtNoRights = Utils.findRequiredViewAsType(source, R.id.txtNoRights, "field 'txtNoRights'", TextView.class);
    target.leaveContainer = Utils.findRequiredViewAsType(source, R.id.leaveContainer, "field 'leaveContainer'", CoordinatorLayout.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.loadMoreProgressbar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressbar, "field 'loadMoreProgressbar'", ProgressBar.class);
    // Same pattern as the add button. Both views call the one onViewClicked(View) handler and pass
    // the view that was clicked.
    view = Utils.findRequiredView(source, R.id.txtViewMoreLeave, "field 'txtViewMoreLeave' and method 'onViewClicked'");
    target.txtViewMoreLeave = Utils.castView(view, R.id.txtViewMoreLeave, "field 'txtViewMoreLeave'", LinearLayout.class);
    viewTxtViewMoreLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgScrollLeft = Utils.findRequiredViewAsType(source, R.id.imgScrollLeft, "field 'imgScrollLeft'", ImageView.class);
    target.imgScrollRight = Utils.findRequiredViewAsType(source, R.id.imgScrollRight, "field 'imgScrollRight'", ImageView.class);
    target.imgConnection = Utils.findRequiredViewAsType(source, R.id.imgConnection, "field 'imgConnection'", ImageView.class);
    target.txtConnectionTitle = Utils.findRequiredViewAsType(source, R.id.txtConnectionTitle, "field 'txtConnectionTitle'", TextView.class);
    target.lytNoConnection = Utils.findRequiredViewAsType(source, R.id.lyt_no_connection, "field 'lytNoConnection'", LinearLayout.class);
    target.noConnectionContainer = Utils.findRequiredViewAsType(source, R.id.no_connection_container, "field 'noConnectionContainer'", RelativeLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FacultyMyLeaveActivity target = this.target;
    // The target reference is cleared before the fields, so this guard trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeaveHistoryList = null;
    target.rvFacultyLeaveBalanceList = null;
    target.fabLeaveAdd = null;
    target.txtNoRights = null;
    target.leaveContainer = null;
    target.include = null;
    target.appBar = null;
    target.progressbar = null;
    target.loadMoreProgressbar = null;
    target.txtViewMoreLeave = null;
    target.imgScrollLeft = null;
    target.imgScrollRight = null;
    target.imgConnection = null;
    target.txtConnectionTitle = null;
    target.lytNoConnection = null;
    target.noConnectionContainer = null;
    target.swipeRefresh = null;

    // Listeners are removed through the saved view references after the fields are nulled, so the
    // views no longer hold the anonymous listeners and, through them, the activity.
    viewFabLeaveAdd.setOnClickListener(null);
    viewFabLeaveAdd = null;
    viewTxtViewMoreLeave.setOnClickListener(null);
    viewTxtViewMoreLeave = null;
  }
}
