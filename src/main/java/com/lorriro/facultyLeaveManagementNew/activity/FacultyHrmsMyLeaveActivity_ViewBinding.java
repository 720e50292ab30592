/*
 * Looks up the activity's views in a given root view and stores them in the activity's fields. For
 * three of those views it attaches a click listener that forwards every click to the activity's
 * shared onViewClicked handler, which must tell the clicks apart by the passed view. The binder
 * keeps those three views so that unbind can detach their listeners later. The constructor must
 * run before the activity touches any bound field, and unbind may run only once afterwards.
 */
package com.lorriro.facultyLeaveManagementNew.activity;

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

public class FacultyHrmsMyLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; set to null by unbind, which doubles as the marker
   * that bindings were already cleared.
   */
  private FacultyHrmsMyLeaveActivity target;

  /**
   * Kept only so unbind can remove the click listener it set; the same holds for the next two
   * fields.
   */
  private View viewFabLeaveAdd;

  private View viewChatFabText;

  private View viewTxtViewMoreLeave;

  /**
   * Each lookup runs against source, so source must be the inflated layout that contains every id
   * used here; a missing id or a view of the wrong type makes the required lookup fail instead of
   * leaving a field null.
   */
  public FacultyHrmsMyLeaveActivity_ViewBinding(final FacultyHrmsMyLeaveActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvLeaveHistoryList = Utils.findRequiredViewAsType(source, R.id.rvLeaveHistoryList, "field 'rvLeaveHistoryList'", RecyclerView.class);
    target.rvFacultyLeaveBalanceList = Utils.findRequiredViewAsType(source, R.id.rvFacultyLeaveBalanceList, "field 'rvFacultyLeaveBalanceList'", RecyclerView.class);
    // This view serves both as a field and as a click source, so it is fetched untyped first and
    // then cast for the field, while the untyped reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.fabLeaveAdd, "field 'fabLeaveAdd' and method 'onViewClicked'");
    target.fabLeaveAdd = Utils.castView(view, R.id.fabLeaveAdd, "field 'fabLeaveAdd'", FloatingActionButton.class);
    viewFabLeaveAdd = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick, so
    // onViewClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_fab_text, "field 'chat_fab_text' and method 'onViewClicked'");
    target.chat_fab_text = Utils.castView(view, R.id.chat_fab_text, "field 'chat_fab_text'", TextView.class);
    viewChatFabText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views from here on are bound to fields only and get no listener, so unbind just clears their
    // fields.
    target.txtNoRights = Utils.findRequiredViewAsType(source, R.id.txtNoRights, "field 'txtNoRights'", TextView.class);
    target.leaveContainer = Utils.findRequiredViewAsType(source, R.id.leaveContainer, "field 'leaveContainer'", CoordinatorLayout.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.loadMoreProgressbar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressbar, "field 'loadMoreProgressbar'", ProgressBar.class);
    // Typed as a LinearLayout, not a TextView, so the click target is the whole row rather than
    // only its text.
    view = Utils.findRequiredView(source, R.id.txtViewMoreLeave, "field 'txtViewMoreLeave' and method 'onViewClicked'");
    target.txtViewMoreLeave = Utils.castView(view, R.id.txtViewMoreLeave, "field 'txtViewMoreLeave'", LinearLayout.class);
    viewTxtViewMoreLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    FacultyHrmsMyLeaveActivity target = this.target;
    // Refuses a second unbind: target is already null then, and the retained views below would
    // also be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure while clearing still leaves the binder marked as
    // unbound.
    this.target = null;

    target.rvLeaveHistoryList = null;
    target.rvFacultyLeaveBalanceList = null;
    target.fabLeaveAdd = null;
    target.chat_fab_text = null;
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

    // Listeners are removed as well as references dropped, because each listener's closure holds
    // the activity through target.
    viewFabLeaveAdd.setOnClickListener(null);
    viewFabLeaveAdd = null;
    viewChatFabText.setOnClickListener(null);
    viewChatFabText = null;
    viewTxtViewMoreLeave.setOnClickListener(null);
    viewTxtViewMoreLeave = null;
  }
}
