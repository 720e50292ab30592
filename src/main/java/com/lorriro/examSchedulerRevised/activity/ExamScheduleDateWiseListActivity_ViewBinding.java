/*
 * Binds an exam-schedule screen's view fields to the views inside a given root and routes clicks
 * from nine views to the screen's click handlers. The constructor looks up each view by resource
 * id, casts it to the field's declared type and stores it on the target. For clickable views it
 * also keeps the untyped View in a private field, so unbind can later detach the listener. unbind
 * may be called at most once; it clears both the screen's fields and this object's listener
 * references.
 */
package com.lorriro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorriro.canteenmodule.CanteenUtils.MaterialSpinner;
import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class ExamScheduleDateWiseListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released, which is how a second unbind call is detected.
   */
  private ExamScheduleDateWiseListActivity target;

  /**
   * These untyped view references are kept only for the nine clickable views, because unbind still
   * needs them to remove listeners after the typed fields on the target have been nulled.
   */
  private View txtViewAllExamsView;

  private View etExamSelectDepartmentView;

  private View etExamSelectStandardView;

  private View etExamSelectClassView;

  private View etExamSelectSubjectView;

  private View etExamSelectStatusView;

  private View btnFilterExamScheduleListView;

  private View btnClerAllFilerExamListView;

  private View ibBottomSheetCloseView;

  /**
   * Every lookup is required: if an id is absent from source or the view has the wrong class,
   * ButterKnife's Utils throws an IllegalStateException whose message includes the quoted field
   * description. A layout missing any of these ids therefore fails here rather than later with a
   * NullPointerException. Lookups run top to bottom, so the first failure leaves every later field
   * unbound.
   */
  public ExamScheduleDateWiseListActivity_ViewBinding(ExamScheduleDateWiseListActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: fetched untyped first so the same reference can be cast into
    // the typed field and also stored for listener removal.
    View view;
    target.examCalendarToolbar = Utils.findRequiredViewAsType(source, R.id.examCalendarToolbar, "field 'examCalendarToolbar'", Toolbar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the handler, so an error for a missing view also
    // reports that the click handler would be left unbound.
    view = Utils.findRequiredView(source, R.id.txtViewAllExams, "field 'txtViewAllExams' and method 'onViewClicked'");
    target.txtViewAllExams = Utils.castView(view, R.id.txtViewAllExams, "field 'txtViewAllExams'", TextView.class);
    this.txtViewAllExamsView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, and this applies across all such listeners. Two fast taps on different
    // views here therefore yield one callback. Unlike every other click in this class, this one
    // calls the no-argument onViewClicked, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtViewFilterExams = Utils.findRequiredViewAsType(source, R.id.txtViewFilterExams, "field 'txtViewFilterExams'", TextView.class);
    target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etExamSelectDepartment, "field 'etExamSelectDepartment' and method 'onViewClicked'");
    target.etExamSelectDepartment = Utils.castView(view, R.id.etExamSelectDepartment, "field 'etExamSelectDepartment'", EditText.class);
    this.etExamSelectDepartmentView = view;
    // The five select fields share one handler that receives the clicked view, so the screen must
    // tell them apart by the view's id. Adding another clickable field here needs a matching
    // branch in that handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etExamSelectStandard, "field 'etExamSelectStandard' and method 'onViewClicked'");
    target.etExamSelectStandard = Utils.castView(view, R.id.etExamSelectStandard, "field 'etExamSelectStandard'", EditText.class);
    this.etExamSelectStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etExamSelectClass, "field 'etExamSelectClass' and method 'onViewClicked'");
    target.etExamSelectClass = Utils.castView(view, R.id.etExamSelectClass, "field 'etExamSelectClass'", EditText.class);
    this.etExamSelectClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etExamSelectSubject, "field 'etExamSelectSubject' and method 'onViewClicked'");
    target.etExamSelectSubject = Utils.castView(view, R.id.etExamSelectSubject, "field 'etExamSelectSubject'", EditText.class);
    this.etExamSelectSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etExamSelectStatus, "field 'etExamSelectStatus' and method 'onViewClicked'");
    target.etExamSelectStatus = Utils.castView(view, R.id.etExamSelectStatus, "field 'etExamSelectStatus'", EditText.class);
    this.etExamSelectStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.dummyView = Utils.findRequiredViewAsType(source, R.id.dummyView, "field 'dummyView'", LinearLayout.class);
    target.linearRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.linearRecyclerViewContainer, "field 'linearRecyclerViewContainer'", LinearLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", RelativeLayout.class);
    target.coordinatorLayoutMain = Utils.findRequiredViewAsType(source, R.id.coordinatorLayoutMain, "field 'coordinatorLayoutMain'", CoordinatorLayout.class);
    target.coordinatorLayoutFilterExam = Utils.findRequiredViewAsType(source, R.id.coordinatorLayoutFilterExam, "field 'coordinatorLayoutFilterExam'", CoordinatorLayout.class);
    target.coordinatorLayoutAllExamList = Utils.findRequiredViewAsType(source, R.id.coordinatorLayoutAllExamList, "field 'coordinatorLayoutAllExamList'", CoordinatorLayout.class);
    target.bottomSheetToolbar = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_toolbar, "field 'bottomSheetToolbar'", LinearLayout.class);
    target.llFilterExamsList = Utils.findRequiredViewAsType(source, R.id.llFilterExamsList, "field 'llFilterExamsList'", LinearLayout.class);
    target.linearEntryList = Utils.findRequiredViewAsType(source, R.id.linearEntryList, "field 'linearEntryList'", LinearLayout.class);
    // A third-party calendar widget; the cast fails at bind time if the layout declares a
    // different class under this id.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.nestedInclude = Utils.findRequiredViewAsType(source, R.id.nestedInclude, "field 'nestedInclude'", NestedScrollView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // The filter button, clear-all button and bottom-sheet close button all route to the same
    // view-taking handler as the select fields.
    view = Utils.findRequiredView(source, R.id.btnFilterExamScheduleList, "field 'btnFilterExamScheduleList' and method 'onViewClicked'");
    target.btnFilterExamScheduleList = Utils.castView(view, R.id.btnFilterExamScheduleList, "field 'btnFilterExamScheduleList'", Button.class);
    this.btnFilterExamScheduleListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClerAllFilerExamList, "field 'btnClerAllFilerExamList' and method 'onViewClicked'");
    target.btnClerAllFilerExamList = Utils.castView(view, R.id.btnClerAllFilerExamList, "field 'btnClerAllFilerExamList'", Button.class);
    this.btnClerAllFilerExamListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose' and method 'onViewClicked'");
    target.ibBottomSheetClose = Utils.castView(view, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageButton.class);
    this.ibBottomSheetCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as the canteen module's MaterialSpinner type, so the layout element for this id must
    // be that class or a subclass of it.
    target.spFilterStatus = Utils.findRequiredViewAsType(source, R.id.spFilterStatus, "field 'spFilterStatus'", MaterialSpinner.class);
    target.rvExamSchedule = Utils.findRequiredViewAsType(source, R.id.rvExamSchedule, "field 'rvExamSchedule'", RecyclerView.class);
    target.rvAllExamList = Utils.findRequiredViewAsType(source, R.id.rvAllExamList, "field 'rvAllExamList'", RecyclerView.class);
    // Both bottom sheets bind as CardView, so the layout's elements for these ids must be CardView
    // or a subclass of it.
    target.allExamsBoottomSheet = Utils.findRequiredViewAsType(source, R.id.all_Exams_Bottom_Sheet, "field 'allExamsBoottomSheet'", CardView.class);
    target.filterExamsBottomSheet = Utils.findRequiredViewAsType(source, R.id.filter_Exam_Bottom_Sheet, "field 'filterExamsBottomSheet'", CardView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the activity while any later unbind sees null and throws.
    ExamScheduleDateWiseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the views be collected even if the activity object outlives
    // its layout.
    target.examCalendarToolbar = null;
    target.toolbar = null;
    target.txtViewAllExams = null;
    target.txtViewFilterExams = null;
    target.txtNoDataAvailable = null;
    target.etExamSelectDepartment = null;
    target.etExamSelectStandard = null;
    target.etExamSelectClass = null;
    target.etExamSelectSubject = null;
    target.etExamSelectStatus = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.dummyView = null;
    target.linearRecyclerViewContainer = null;
    target.mainContainer = null;
    target.coordinatorLayoutMain = null;
    target.coordinatorLayoutFilterExam = null;
    target.coordinatorLayoutAllExamList = null;
    target.bottomSheetToolbar = null;
    target.llFilterExamsList = null;
    target.linearEntryList = null;
    target.calendarView = null;
    target.nestedInclude = null;
    target.fab = null;
    target.btnFilterExamScheduleList = null;
    target.btnClerAllFilerExamList = null;
    target.ibBottomSheetClose = null;
    target.spFilterStatus = null;
    target.rvExamSchedule = null;
    target.rvAllExamList = null;
    target.allExamsBoottomSheet = null;
    target.filterExamsBottomSheet = null;

    // Listeners are cleared after the fields. Each anonymous listener captured target, so leaving
    // one on a still-referenced view would keep the activity reachable. All nine fields are
    // non-null here because the constructor assigned each of them before returning.
    txtViewAllExamsView.setOnClickListener(null);
    txtViewAllExamsView = null;
    etExamSelectDepartmentView.setOnClickListener(null);
    etExamSelectDepartmentView = null;
    etExamSelectStandardView.setOnClickListener(null);
    etExamSelectStandardView = null;
    etExamSelectClassView.setOnClickListener(null);
    etExamSelectClassView = null;
    etExamSelectSubjectView.setOnClickListener(null);
    etExamSelectSubjectView = null;
    etExamSelectStatusView.setOnClickListener(null);
    etExamSelectStatusView = null;
    btnFilterExamScheduleListView.setOnClickListener(null);
    btnFilterExamScheduleListView = null;
    btnClerAllFilerExamListView.setOnClickListener(null);
    btnClerAllFilerExamListView = null;
    ibBottomSheetCloseView.setOnClickListener(null);
    ibBottomSheetCloseView = null;
  }
}
