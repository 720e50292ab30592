/*
 * Connects the view fields of a HolidayCalenderActivity to views in a source layout and later
 * releases them, as a Butterknife Unbinder. The constructor assigns every field from a call given
 * the source view, a resource id, a description naming the field and, for all but viewBlur, the
 * field's view class. unbind clears the same fields and the stored target. Each field set in the
 * constructor has a matching null assignment in unbind, so adding or removing a binding means
 * changing both lists.
 */
package com.lorriro.holidayCalendarModule.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class HolidayCalenderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private HolidayCalenderActivity target;

  /**
   * Expects source to be the view that holds every id below; each field's value comes from a call
   * keyed by one id.
   */
  public HolidayCalenderActivity_ViewBinding(HolidayCalenderActivity target, View source) {
    this.target = target;

    // Each description string repeats the field name in quotes, so it must be kept in step if a
    // field is renamed.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", RelativeLayout.class);
    // progressbar and progressBarHorizontal are two separate ProgressBar fields with distinct ids.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.progressBarHorizontal = Utils.findRequiredViewAsType(source, R.id.progressBarHorizontal, "field 'progressBarHorizontal'", ProgressBar.class);
    target.calendarToolbar = Utils.findRequiredViewAsType(source, R.id.calendarToolbar, "field 'calendarToolbar'", Toolbar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Some ids use underscores while the fields use camel case, for example toolbar_layout to
    // toolbarLayout and app_bar to appBar.
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.nestedInclude = Utils.findRequiredViewAsType(source, R.id.nestedInclude, "field 'nestedInclude'", NestedScrollView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // The field widget is bound to the calendarView id, not to an id of its own name.
    target.widget = Utils.findRequiredViewAsType(source, R.id.widget, "field 'widget'", MaterialCalendarView.class);
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rvEvents, "field 'rvEvents'", RecyclerView.class);
    target.rvAllLeaveList = Utils.findRequiredViewAsType(source, R.id.rvAllLeaveList, "field 'rvAllLeaveList'", RecyclerView.class);
    target.txtViewAllLeaves = Utils.findRequiredViewAsType(source, R.id.txtViewAllLeaves, "field 'txtViewAllLeaves'", TextView.class);
    target.lytNoConnection = Utils.findRequiredViewAsType(source, R.id.lytNoConnection, "field 'lytNoConnection'", LinearLayout.class);
    target.noConnectionContainer = Utils.findRequiredViewAsType(source, R.id.noConnectionContainer, "field 'noConnectionContainer'", RelativeLayout.class);
    // llBottomSheet comes from the bottomSheet id and is assigned as a CardView.
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.llBottomSheet, "field 'llBottomSheet'", CardView.class);
    target.linearRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.linearRecyclerViewContainer, "field 'linearRecyclerViewContainer'", LinearLayout.class);
    target.dummyView = Utils.findRequiredViewAsType(source, R.id.dummyView, "field 'dummyView'", LinearLayout.class);
    target.imgConnection = Utils.findRequiredViewAsType(source, R.id.imgConnection, "field 'imgConnection'", ImageView.class);
    target.txtConnectionTitle = Utils.findRequiredViewAsType(source, R.id.txtConnectionTitle, "field 'txtConnectionTitle'", TextView.class);
    // viewBlur is the only binding made with a different call, one that takes no view class.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    target.bottomSheetFilter = Utils.findRequiredViewAsType(source, R.id.bottomSheetFilter, "field 'bottomSheetFilter'", CardView.class);
    target.bottomSheetDetailHoliday = Utils.findRequiredViewAsType(source, R.id.bottomSheetDetailHoliday, "field 'bottomSheetDetailHoliday'", CardView.class);
    // RecyclerView bindings such as rvClassList, rvTypeList and rvSelectRoles only assign the
    // view; no adapter or layout manager is set here.
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rvClassList, "field 'rvClassList'", RecyclerView.class);
    target.rvTypeList = Utils.findRequiredViewAsType(source, R.id.rvTypeList, "field 'rvTypeList'", RecyclerView.class);
    target.rvSelectRoles = Utils.findRequiredViewAsType(source, R.id.rvSelectRoles, "field 'rvSelectRoles'", RecyclerView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
    target.txtDateRange = Utils.findRequiredViewAsType(source, R.id.txtDateRange, "field 'txtDateRange'", TextView.class);
    target.txtEventName = Utils.findRequiredViewAsType(source, R.id.txtEventName, "field 'txtEventName'", TextView.class);
    target.eventListData = Utils.findRequiredViewAsType(source, R.id.eventListData, "field 'eventListData'", LinearLayout.class);
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    // countContainer is the only ConstraintLayout binding.
    target.countContainer = Utils.findRequiredViewAsType(source, R.id.countContainer, "field 'countContainer'", ConstraintLayout.class);
    target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
    target.eventListCard = Utils.findRequiredViewAsType(source, R.id.eventListCard, "field 'eventListCard'", CardView.class);
    target.eventListContainer = Utils.findRequiredViewAsType(source, R.id.eventListContainer, "field 'eventListContainer'", LinearLayout.class);
    target.txtDetails = Utils.findRequiredViewAsType(source, R.id.txtDetails, "field 'txtDetails'", TextView.class);
    target.holidayDetailsCard = Utils.findRequiredViewAsType(source, R.id.holidayDetailsCard, "field 'holidayDetailsCard'", CardView.class);
    target.txtApplyFilter = Utils.findRequiredViewAsType(source, R.id.txtApplyFilter, "field 'txtApplyFilter'", TextView.class);
    target.txtClearFilter = Utils.findRequiredViewAsType(source, R.id.txtClearFilter, "field 'txtClearFilter'", TextView.class);
    target.btnCloseDetailBottomSheet = Utils.findRequiredViewAsType(source, R.id.btnCloseDetailBottomSheet, "field 'btnCloseDetailBottomSheet'", ImageView.class);
    target.txtSelectClassTag = Utils.findRequiredViewAsType(source, R.id.txtSelectClassTag, "field 'txtSelectClassTag'", TextView.class);
    // cardSelectClas and llClasContainer keep their spelling, and their ids match the field names
    // exactly.
    target.cardSelectClas = Utils.findRequiredViewAsType(source, R.id.cardSelectClas, "field 'cardSelectClas'", CardView.class);
    target.txtSelectTypeTag = Utils.findRequiredViewAsType(source, R.id.txtSelectTypeTag, "field 'txtSelectTypeTag'", TextView.class);
    target.cardSelectType = Utils.findRequiredViewAsType(source, R.id.cardSelectType, "field 'cardSelectType'", CardView.class);
    target.txtBottomSheetFilterTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetFilterTitle, "field 'txtBottomSheetFilterTitle'", TextView.class);
    target.llClassContainerMain = Utils.findRequiredViewAsType(source, R.id.llClassContainerMain, "field 'llClassContainerMain'", LinearLayout.class);
    target.rvDetailClassList = Utils.findRequiredViewAsType(source, R.id.rvDetailClassList, "field 'rvDetailClassList'", RecyclerView.class);
    target.rvDetailRoleList = Utils.findRequiredViewAsType(source, R.id.rvDetailRoleList, "field 'rvDetailRoleList'", RecyclerView.class);
    target.llSelectRoleJobContainer = Utils.findRequiredViewAsType(source, R.id.llSelectRoleJobContainer, "field 'llSelectRoleJobContainer'", LinearLayout.class);
    target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
    target.scrollDetails = Utils.findRequiredViewAsType(source, R.id.scrollDetails, "field 'scrollDetails'", NestedScrollView.class);
    // The floating buttons come from the com.github.clans.fab library; fabCreateHoliday is bound
    // as a FloatingActionMenu rather than as a single button.
    target.fabHolidayEventBtn = Utils.findRequiredViewAsType(source, R.id.fabHolidayEventBtn, "field 'fabHolidayEventBtn'", FloatingActionButton.class);
    target.fabHalfDayBtn = Utils.findRequiredViewAsType(source, R.id.fabHalfDayBtn, "field 'fabHalfDayBtn'", FloatingActionButton.class);
    target.fabCreateHoliday = Utils.findRequiredViewAsType(source, R.id.fabCreateHoliday, "field 'fabCreateHoliday'", FloatingActionMenu.class);
    target.rvWeekOffList = Utils.findRequiredViewAsType(source, R.id.rvWeekOffList, "field 'rvWeekOffList'", RecyclerView.class);
    target.llDateContainer = Utils.findRequiredViewAsType(source, R.id.llDateContainer, "field 'llDateContainer'", LinearLayout.class);
    target.txtWeekOffFrequency = Utils.findRequiredViewAsType(source, R.id.txtWeekOffFrequency, "field 'txtWeekOffFrequency'", TextView.class);
    target.llDaysFrequencyContainer = Utils.findRequiredViewAsType(source, R.id.llDaysFrequencyContainer, "field 'llDaysFrequencyContainer'", LinearLayout.class);
    target.txtRoleList = Utils.findRequiredViewAsType(source, R.id.txtRoleList, "field 'txtRoleList'", TextView.class);
    target.llClasContainer = Utils.findRequiredViewAsType(source, R.id.llClasContainer, "field 'llClasContainer'", LinearLayout.class);
    target.txtSelectJobTag = Utils.findRequiredViewAsType(source, R.id.txtSelectJobTag, "field 'txtSelectJobTag'", TextView.class);
    target.rvJobList = Utils.findRequiredViewAsType(source, R.id.rvJobList, "field 'rvJobList'", RecyclerView.class);
    target.cardSelectJob = Utils.findRequiredViewAsType(source, R.id.cardSelectJob, "field 'cardSelectJob'", CardView.class);
    target.llJobContainer = Utils.findRequiredViewAsType(source, R.id.llJobContainer, "field 'llJobContainer'", LinearLayout.class);
    target.cbSelectAllClass = Utils.findRequiredViewAsType(source, R.id.cbSelectAllClass, "field 'cbSelectAllClass'", CheckBox.class);
    target.cbSelectAllJob = Utils.findRequiredViewAsType(source, R.id.cbSelectAllJob, "field 'cbSelectAllJob'", CheckBox.class);
    target.btToggleTextStaff = Utils.findRequiredViewAsType(source, R.id.btToggleTextStaff, "field 'btToggleTextStaff'", ImageView.class);
    target.lytExpandTextStaff = Utils.findRequiredViewAsType(source, R.id.lytExpandTextStaff, "field 'lytExpandTextStaff'", LinearLayout.class);
    // nestedScrollView is a third NestedScrollView field, separate from nestedInclude and
    // scrollDetails, bound to the nested_scroll_view id.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  /**
   * Reads the target into a local, clears the stored reference, then nulls every view field of the
   * activity so it no longer holds the views.
   */
  @Override
  public void unbind() {
    HolidayCalenderActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the assignments below after the stored
    // reference is cleared.
    this.target = null;

    // Fields are cleared in the same order as the constructor assigns them, so a missing entry
    // shows up when the two lists are compared.
    target.mainContainer = null;
    target.progressbar = null;
    target.progressBarHorizontal = null;
    target.calendarToolbar = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.nestedInclude = null;
    target.coordinatorLayout = null;
    target.widget = null;
    target.rvEvents = null;
    target.rvAllLeaveList = null;
    target.txtViewAllLeaves = null;
    target.lytNoConnection = null;
    target.noConnectionContainer = null;
    target.llBottomSheet = null;
    target.linearRecyclerViewContainer = null;
    target.dummyView = null;
    target.imgConnection = null;
    target.txtConnectionTitle = null;
    target.viewBlur = null;
    target.bottomSheetFilter = null;
    target.bottomSheetDetailHoliday = null;
    target.rvClassList = null;
    target.rvTypeList = null;
    target.rvSelectRoles = null;
    target.txtDate = null;
    target.txtMonth = null;
    target.txtDateRange = null;
    target.txtEventName = null;
    target.eventListData = null;
    target.txtLeaveCount = null;
    target.txtDay = null;
    target.countContainer = null;
    target.txtClassList = null;
    target.eventListCard = null;
    target.eventListContainer = null;
    target.txtDetails = null;
    target.holidayDetailsCard = null;
    target.txtApplyFilter = null;
    target.txtClearFilter = null;
    target.btnCloseDetailBottomSheet = null;
    target.txtSelectClassTag = null;
    target.cardSelectClas = null;
    target.txtSelectTypeTag = null;
    target.cardSelectType = null;
    target.txtBottomSheetFilterTitle = null;
    target.llClassContainerMain = null;
    target.rvDetailClassList = null;
    target.rvDetailRoleList = null;
    target.llSelectRoleJobContainer = null;
    target.txtNoDataAvailable = null;
    target.scrollDetails = null;
    target.fabHolidayEventBtn = null;
    target.fabHalfDayBtn = null;
    target.fabCreateHoliday = null;
    target.rvWeekOffList = null;
    target.llDateContainer = null;
    target.txtWeekOffFrequency = null;
    target.llDaysFrequencyContainer = null;
    target.txtRoleList = null;
    target.llClasContainer = null;
    target.txtSelectJobTag = null;
    target.rvJobList = null;
    target.cardSelectJob = null;
    target.llJobContainer = null;
    target.cbSelectAllClass = null;
    target.cbSelectAllJob = null;
    target.btToggleTextStaff = null;
    target.lytExpandTextStaff = null;
    // After this, any use of these fields in the activity sees null until a new binding is
    // constructed.
    target.nestedScrollView = null;
  }
}
