/*
 * Connects the exam list screen's fields to views in its layout and routes clicks on twelve of
 * them to one handler. Plain fields are assigned from Utils.findRequiredViewAsType. Each clickable view is found with
 * Utils.findRequiredView, assigned to its typed field through Utils.castView, kept in a private field
 * here and given a DebouncingOnClickListener that calls target.onViewClicked. unbind nulls every
 * field on the activity, then removes those twelve listeners, and it can run only once.
 */
package com.lorriro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorriro.canteenmodule.CanteenUtils.MaterialSpinner;
import com.myclasscampus.lorriro.R;

public class ExamScheduleListActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the fields and clicks; null once unbind has run, so a second call
   * throws.
   */
  private ExamScheduleListActivity target;

  /**
   * These twelve views are kept only so unbind can remove their listeners. Each listener captures
   * target, so a listener left in place would keep the activity reachable from its view.
   */
  private View departmentClickView;
  private View standardClickView;
  private View classClickView;
  private View subjectClickView;
  private View filterButtonClickView;
  private View bottomSheetCloseClickView;
  private View filterFromDateClickView;
  private View filterToDateClickView;
  private View statusListClickView;
  private View clearFilterClickView;
  private View scheduleContainerClickView;
  private View resultContainerClickView;

  /**
   * Every click goes to the single method onViewClicked with the clicked view, so that method must
   * tell the twelve sources apart by view id.
   */
  public ExamScheduleListActivity_ViewBinding(ExamScheduleListActivity target, View source) {
    this.target = target;

    // Views that only need a field, with no click handling, are assigned in one step from source.
    target.rvExamList = Utils.findRequiredViewAsType(source, R.id.rvExamList, "field 'rvExamList'", RecyclerView.class);
    View view;
    // Each clickable view takes the same four steps: find it, assign the typed field from that
    // same view, store it for unbind, attach the listener. The text passed in names both the field
    // and the method because the view serves both.
    view = Utils.findRequiredView(source, R.id.etAddEventDepartment, "field 'etAddEventDepartment' and method 'onViewClicked'");
    target.etAddEventDepartment = Utils.castView(view, R.id.etAddEventDepartment, "field 'etAddEventDepartment'", EditText.class);
    departmentClickView = view;
    // The click arrives through doClick; ButterKnife's debouncing listener drops further clicks
    // until the current one is handled, so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The standard, class and subject fields repeat the department pattern, each with its own
    // stored view so its listener is removed separately.
    view = Utils.findRequiredView(source, R.id.etSelectStandard, "field 'etSelectStandard' and method 'onViewClicked'");
    target.etSelectStandard = Utils.castView(view, R.id.etSelectStandard, "field 'etSelectStandard'", EditText.class);
    standardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etAddEventClass, "field 'etAddEventClass' and method 'onViewClicked'");
    target.etAddEventClass = Utils.castView(view, R.id.etAddEventClass, "field 'etAddEventClass'", EditText.class);
    classClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etAddEventSubject, "field 'etAddEventSubject' and method 'onViewClicked'");
    target.etAddEventSubject = Utils.castView(view, R.id.etAddEventSubject, "field 'etAddEventSubject'", EditText.class);
    subjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddEventClassAudience = Utils.findRequiredViewAsType(source, R.id.llAddEventClassAudience, "field 'llAddEventClassAudience'", LinearLayout.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
    // The field is named bottomSheet while the layout id is bottom_sheet; renaming either one
    // means editing this line and the matching line in unbind.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CardView.class);
    target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", CoordinatorLayout.class);
    target.linearEntryList = Utils.findRequiredViewAsType(source, R.id.linearEntryList, "field 'linearEntryList'", LinearLayout.class);
    // The filter and clear buttons, the sheet's close button and the two date fields all report to
    // the same onViewClicked as the selectors.
    view = Utils.findRequiredView(source, R.id.btnFilterExamList, "field 'btnFilterExamList' and method 'onViewClicked'");
    target.btnFilterExamList = Utils.castView(view, R.id.btnFilterExamList, "field 'btnFilterExamList'", Button.class);
    filterButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose' and method 'onViewClicked'");
    target.ibBottomSheetClose = Utils.castView(view, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageButton.class);
    bottomSheetCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The from-date and to-date fields each keep a separate stored view, so unbind detaches each
    // listener on its own.
    view = Utils.findRequiredView(source, R.id.etFilterFromDate, "field 'etFilterFromDate' and method 'onViewClicked'");
    target.etFilterFromDate = Utils.castView(view, R.id.etFilterFromDate, "field 'etFilterFromDate'", EditText.class);
    filterFromDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etFilterToDate, "field 'etFilterToDate' and method 'onViewClicked'");
    target.etFilterToDate = Utils.castView(view, R.id.etFilterToDate, "field 'etFilterToDate'", EditText.class);
    filterToDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etStatusList, "field 'etStatusList' and method 'onViewClicked'");
    target.etStatusList = Utils.castView(view, R.id.etStatusList, "field 'etStatusList'", EditText.class);
    statusListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // spFilterStatus gets no click routing here, unlike etStatusList just above; any listener for
    // it must be set by the activity.
    target.spFilterStatus = Utils.findRequiredViewAsType(source, R.id.spFilterStatus, "field 'spFilterStatus'", MaterialSpinner.class);
    // The spelling btnClerFilerExamList is used for both the layout id and the field name, and the
    // two must stay in step.
    view = Utils.findRequiredView(source, R.id.btnClerFilerExamList, "field 'btnClerFilerExamList' and method 'onViewClicked'");
    target.btnClerFilerExamList = Utils.castView(view, R.id.btnClerFilerExamList, "field 'btnClerFilerExamList'", Button.class);
    clearFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The create button and the swipe refresh layout are bound without listeners, so the activity
    // must attach any handling for them itself.
    target.fabCreateExam = Utils.findRequiredViewAsType(source, R.id.fabCreateExam, "field 'fabCreateExam'", FloatingActionButton.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // Both container layouts are clickable as a whole and are routed to onViewClicked like the
    // form fields.
    view = Utils.findRequiredView(source, R.id.linearExamSchedulesContainer, "field 'linearExamSchedulesContainer' and method 'onViewClicked'");
    target.linearExamSchedulesContainer = Utils.castView(view, R.id.linearExamSchedulesContainer, "field 'linearExamSchedulesContainer'", LinearLayout.class);
    scheduleContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearMyResultContainer, "field 'linearMyResultContainer' and method 'onViewClicked'");
    target.linearMyResultContainer = Utils.castView(view, R.id.linearMyResultContainer, "field 'linearMyResultContainer'", LinearLayout.class);
    resultContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last field bound; a missing required view throws before this point, leaving the fields bound
    // before it already assigned.
    target.cardViewMyResultContainer = Utils.findRequiredViewAsType(source, R.id.cardViewMyResultContainer, "field 'cardViewMyResultContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    ExamScheduleListActivity target = this.target;
    // A second unbind throws IllegalStateException because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first and listeners removed after; all twelve stored views must be
    // non-null, which holds after a complete constructor run.
    target.rvExamList = null;
    target.etAddEventDepartment = null;
    target.etSelectStandard = null;
    target.etAddEventClass = null;
    target.etAddEventSubject = null;
    target.llAddEventClassAudience = null;
    target.include = null;
    target.bottomSheet = null;
    target.coordinateLayout = null;
    target.bgLayout = null;
    target.linearEntryList = null;
    target.btnFilterExamList = null;
    target.ibBottomSheetClose = null;
    target.etFilterFromDate = null;
    target.etFilterToDate = null;
    target.txtNoDataAvailable = null;
    target.etStatusList = null;
    target.spFilterStatus = null;
    target.btnClerFilerExamList = null;
    target.fabCreateExam = null;
    target.swipeRefresh = null;
    target.linearExamSchedulesContainer = null;
    target.linearMyResultContainer = null;
    target.cardViewMyResultContainer = null;

    // Removing each listener drops the reference it holds to the activity through the captured
    // target, and the stored view is then released too.
    departmentClickView.setOnClickListener(null);
    departmentClickView = null;
    standardClickView.setOnClickListener(null);
    standardClickView = null;
    classClickView.setOnClickListener(null);
    classClickView = null;
    subjectClickView.setOnClickListener(null);
    subjectClickView = null;
    filterButtonClickView.setOnClickListener(null);
    filterButtonClickView = null;
    bottomSheetCloseClickView.setOnClickListener(null);
    bottomSheetCloseClickView = null;
    filterFromDateClickView.setOnClickListener(null);
    filterFromDateClickView = null;
    filterToDateClickView.setOnClickListener(null);
    filterToDateClickView = null;
    statusListClickView.setOnClickListener(null);
    statusListClickView = null;
    clearFilterClickView.setOnClickListener(null);
    clearFilterClickView = null;
    scheduleContainerClickView.setOnClickListener(null);
    scheduleContainerClickView = null;
    // This is the last of the twelve; a clickable view added to the constructor needs its own pair
    // of lines here.
    resultContainerClickView.setOnClickListener(null);
    resultContainerClickView = null;
  }
}
