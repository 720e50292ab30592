/*
 * Holds direct, typed references to the views of an attendance layout, so screen code can reach
 * each widget without looking it up. A concrete subclass finds the views in the inflated hierarchy
 * and passes them all to the protected constructor. That constructor hands the binding component,
 * root and observable-field count to ViewDataBinding, then stores each view in a public final
 * field. Nothing here reads or changes the views. Each field is assigned once, during
 * construction, and keeps whatever the subclass passed, including null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Abstract, so it can only be built through a subclass that knows where each view sits in the
 * layout; AttendanceListBinding is such a subclass and declares no observable fields, passing zero
 * as the field count.
 */
public abstract class AttendanceBindingBase extends ViewDataBinding {

  public final AppBarLayout appBarLayout;

  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final CardView cvAttendanceStatus;

  public final CardView cvAttendanceStatusQuickAction;

  public final CardView cvListGrid;

  public final CardView cvSearchView;

  public final CardView cvSelectClass;

  public final CardView cvSelectDate;

  public final CardView cvSelectDepartment;

  public final CardView cvSelectFaculty;

  public final CardView cvSelectStandard;

  public final CardView cvSelectSubject;

  public final CardView cvSortBy;

  public final CardView cvSubmitAttendance;

  public final Guideline guideline;

  public final ImageView header;

  public final ImageView ivBack;

  public final ImageView ivEmpty;

  public final ImageView ivGridList;

  public final LinearLayout llFirstRow;

  public final LinearLayout llHeader;

  public final LinearLayout llSecondRow;

  public final LinearLayout llSecondThird;

  public final RelativeLayout rlEmptyView;

  /**
   * The binding sets no adapter or layout manager on this view; the code holding the binding must
   * do that.
   */
  public final RecyclerView rvStudentList;

  public final SearchView searchView;

  public final Toolbar toolbar;

  public final TextView tvAttendanceStatus;

  public final TextView tvAttendanceTitle;

  public final TextView tvClass;

  public final TextView tvDepartment;

  public final TextView tvFaculty;

  public final TextView tvSelectedDate;

  public final TextView tvSortBy;

  public final TextView tvStandard;

  public final TextView tvSubject;

  public final TextView tvTitle;

  /**
   * Parameters arrive in the same order as the fields are declared, grouped by widget type, so a
   * subclass must pass each view in exactly its position; swapping two views of the same type,
   * such as two CardViews, still compiles but wires the wrong widget to the field.
   */
  protected AttendanceBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
      CoordinatorLayout coordinatorLayout, CardView cvAttendanceStatus,
      CardView cvAttendanceStatusQuickAction, CardView cvListGrid, CardView cvSearchView,
      CardView cvSelectClass, CardView cvSelectDate, CardView cvSelectDepartment,
      CardView cvSelectFaculty, CardView cvSelectStandard, CardView cvSelectSubject,
      CardView cvSortBy, CardView cvSubmitAttendance, Guideline guideline, ImageView header,
      ImageView ivBack, ImageView ivEmpty, ImageView ivGridList, LinearLayout llFirstRow,
      LinearLayout llHeader, LinearLayout llSecondRow, LinearLayout llSecondThird,
      RelativeLayout rlEmptyView, RecyclerView rvStudentList, SearchView searchView, Toolbar toolbar,
      TextView tvAttendanceStatus, TextView tvAttendanceTitle, TextView tvClass,
      TextView tvDepartment, TextView tvFaculty, TextView tvSelectedDate, TextView tvSortBy,
      TextView tvStandard, TextView tvSubject, TextView tvTitle) {
    // The superclass call comes first, as Java requires; ViewDataBinding records the root view and
    // prepares one listener slot per observable field, which is zero here.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the reference as given with no null check, so a view absent from the
    // inflated layout leaves its field null and fails only when used.
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.cvAttendanceStatus = cvAttendanceStatus;
    this.cvAttendanceStatusQuickAction = cvAttendanceStatusQuickAction;
    this.cvListGrid = cvListGrid;
    this.cvSearchView = cvSearchView;
    this.cvSelectClass = cvSelectClass;
    this.cvSelectDate = cvSelectDate;
    this.cvSelectDepartment = cvSelectDepartment;
    this.cvSelectFaculty = cvSelectFaculty;
    this.cvSelectStandard = cvSelectStandard;
    this.cvSelectSubject = cvSelectSubject;
    this.cvSortBy = cvSortBy;
    this.cvSubmitAttendance = cvSubmitAttendance;
    this.guideline = guideline;
    this.header = header;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivGridList = ivGridList;
    this.llFirstRow = llFirstRow;
    this.llHeader = llHeader;
    this.llSecondRow = llSecondRow;
    this.llSecondThird = llSecondThird;
    this.rlEmptyView = rlEmptyView;
    this.rvStudentList = rvStudentList;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tvAttendanceStatus = tvAttendanceStatus;
    this.tvAttendanceTitle = tvAttendanceTitle;
    this.tvClass = tvClass;
    this.tvDepartment = tvDepartment;
    this.tvFaculty = tvFaculty;
    this.tvSelectedDate = tvSelectedDate;
    this.tvSortBy = tvSortBy;
    this.tvStandard = tvStandard;
    this.tvSubject = tvSubject;
    this.tvTitle = tvTitle;
  }
}
