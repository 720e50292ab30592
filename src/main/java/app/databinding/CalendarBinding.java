/*
 * Holds typed references to the views of a calendar layout: a MaterialCalendarView, the app bar
 * and toolbar parts, cards and text views named for a department and a selected time, and a
 * RecyclerView. A subclass finds the views and passes them to the protected constructor. That
 * constructor sets up ViewDataBinding and stores each view in a public final field exactly once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class CalendarBinding extends ViewDataBinding {

  public final AppBarLayout appBarLayout;

  public final MaterialCalendarView calendarView;

  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public final CardView cvSelectDepartment;

  public final CardView cvTimePicker;

  public final ImageView header;

  public final ImageView ivBack;

  public final RecyclerView rvClassWise;

  public final Toolbar toolbar;

  public final TextView tvDepartment;

  public final TextView tvSelectedTime;

  public final TextView tvTitle;

  public final Guideline viewguideline;

  /**
   * Arguments map to fields by position, so two views of the same type, such as cvSelectDepartment
   * and cvTimePicker, can be swapped without a compile error.
   */
  protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialCalendarView calendarView,
      CollapsingToolbarLayout collapsingToolbarLayout, CardView cvSelectDepartment,
      CardView cvTimePicker, ImageView header, ImageView ivBack, RecyclerView rvClassWise,
      Toolbar toolbar, TextView tvDepartment, TextView tvSelectedTime, TextView tvTitle,
      Guideline viewguideline) {
    // Hands the root and observable-field count to ViewDataBinding first; ClassCalendarBinding
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.calendarView = calendarView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.cvSelectDepartment = cvSelectDepartment;
    this.cvTimePicker = cvTimePicker;
    this.header = header;
    this.ivBack = ivBack;
    this.rvClassWise = rvClassWise;
    this.toolbar = toolbar;
    this.tvDepartment = tvDepartment;
    this.tvSelectedTime = tvSelectedTime;
    this.tvTitle = tvTitle;
    this.viewguideline = viewguideline;
  }
}
