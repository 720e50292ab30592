/*
 * Looks up each view the timetable list screen needs under a root view and stores it in the
 * matching field of a LessonPlannerTimeTableListActivity, then clears those fields again on
 * unbind. The constructor does every lookup in one pass. A layout that lacks any listed id, or
 * holds a view of another type under it, therefore fails at construction rather than on first use.
 * The binding keeps its target until unbind runs, and unbind may run only once.
 */
package com.lorriro.lessonPlanner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Implements Butter Knife's Unbinder, so the owner keeps this object after binding and calls
 * unbind to drop the view references.
 */
public class LessonPlannerTimeTableListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private LessonPlannerTimeTableListActivity target;

  /**
   * source is the root view under which every id below is looked up.
   */
  public LessonPlannerTimeTableListActivity_ViewBinding(LessonPlannerTimeTableListActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not of the given class, so once construction returns every field here
    // is set.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.etSelectDepartment = Utils.findRequiredViewAsType(source, R.id.etSelectDepartment, "field 'etSelectDepartment'", EditText.class);
    target.etFaculty = Utils.findRequiredViewAsType(source, R.id.etFaculty, "field 'etFaculty'", EditText.class);
    target.linearSubjectMessageContainer = Utils.findRequiredViewAsType(source, R.id.linearSubjectMessageContainer, "field 'linearSubjectMessageContainer'", LinearLayout.class);
    target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
    // The field recylerViewTimeTableListing is filled from the id recyclerView; the field and id
    // names differ, so renaming either side must keep this pairing.
    target.recylerViewTimeTableListing = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recylerViewTimeTableListing'", RecyclerView.class);
    target.linearRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.linearRecyclerViewContainer, "field 'linearRecyclerViewContainer'", LinearLayout.class);
    target.nestedInclude = Utils.findRequiredViewAsType(source, R.id.nestedInclude, "field 'nestedInclude'", NestedScrollView.class);
    // viewBlur, viewClassWise and viewFacultyWise are held as plain View, so these lookups check
    // only that the view exists, not its type.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    target.txtBottomSheetTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetTitle, "field 'txtBottomSheetTitle'", TextView.class);
    target.txtBottomSheetApply = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetApply, "field 'txtBottomSheetApply'", TextView.class);
    target.etSearchElements = Utils.findRequiredViewAsType(source, R.id.etSearchElements, "field 'etSearchElements'", EditText.class);
    target.recycleViewElementListing = Utils.findRequiredViewAsType(source, R.id.recycleViewElementListing, "field 'recycleViewElementListing'", RecyclerView.class);
    target.linearListingContainer = Utils.findRequiredViewAsType(source, R.id.linearListingContainer, "field 'linearListingContainer'", LinearLayout.class);
    target.viewClassWise = Utils.findRequiredView(source, R.id.viewClassWise, "field 'viewClassWise'");
    target.txtClassWise = Utils.findRequiredViewAsType(source, R.id.txtClassWise, "field 'txtClassWise'", TextView.class);
    target.viewFacultyWise = Utils.findRequiredView(source, R.id.viewFacultyWise, "field 'viewFacultyWise'");
    target.txtFacultyWise = Utils.findRequiredViewAsType(source, R.id.txtFacultyWise, "field 'txtFacultyWise'", TextView.class);
    target.linearClassWiseContainer = Utils.findRequiredViewAsType(source, R.id.linearClassWiseContainer, "field 'linearClassWiseContainer'", LinearLayout.class);
    // The view under bottomSheet must be a CardView or a subclass of it for this cast to succeed.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", CardView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling this.target lets the method keep clearing fields after the
    // binding has released the activity.
    LessonPlannerTimeTableListActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the activity stops holding the views; a
    // field added to the constructor needs a matching line here.
    target.calendarView = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.etSelectDepartment = null;
    target.etFaculty = null;
    target.linearSubjectMessageContainer = null;
    target.txtNoDataFound = null;
    target.recylerViewTimeTableListing = null;
    target.linearRecyclerViewContainer = null;
    target.nestedInclude = null;
    target.viewBlur = null;
    target.txtBottomSheetTitle = null;
    target.txtBottomSheetApply = null;
    target.etSearchElements = null;
    target.recycleViewElementListing = null;
    target.linearListingContainer = null;
    target.viewClassWise = null;
    target.txtClassWise = null;
    target.viewFacultyWise = null;
    target.txtFacultyWise = null;
    target.linearClassWiseContainer = null;
    target.bottomSheet = null;
  }
}
