/*
 * Abstract holder for the views of an attendance-history screen. It covers a collapsing app bar
 * with cards and texts named for a department and a from/to date, a RecyclerView with an
 * empty-state container, and a report card with a pie chart and count panels. A subclass finds the
 * views and passes them all to the protected constructor. The constructor stores each one in a
 * public final field, so callers reach the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorriro.chart.PieView;

public abstract class BaseAttendanceBinding extends ViewDataBinding {
    /**
     * Every field is final and annotated non-null, assigned once in the constructor and never
     * replaced, so it keeps pointing at the same inflated view.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CardView cardViewAttendanceReport;
    /**
     * A ConstraintLayout guideline, which only positions other views and draws nothing.
     */
    @NonNull
    public final Guideline centerView;
    /**
     * Typed as the project's PieView chart, not a seek bar, whatever the name suggests.
     */
    @NonNull
    public final PieView circularSeekBar;
    @NonNull
    public final ConstraintLayout clAttendanceInfo;
    @NonNull
    public final CollapsingToolbarLayout collapseToolbar;
    @NonNull
    public final CardView cvFromDate;
    @NonNull
    public final CardView cvSelectDepartment;
    @NonNull
    public final CardView cvToDate;
    /**
     * An ImageView, not a layout container.
     */
    @NonNull
    public final ImageView header;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final ImageView ivInfo;
    @NonNull
    public final TextView lblFilledByName;
    @NonNull
    public final TextView lblTaken;
    @NonNull
    public final RelativeLayout rlEmptyView;
    /**
     * The list view; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvAttendanceHistory;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAbsentCount;
    @NonNull
    public final TextView tvAttendanceSummaryInfo;
    @NonNull
    public final TextView tvCardTittle;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvDepartment;
    @NonNull
    public final TextView tvFromDate;
    @NonNull
    public final TextView tvLabelOne;
    @NonNull
    public final TextView tvLabelTwo;
    @NonNull
    public final TextView tvLblPresent;
    @NonNull
    public final TextView tvLeaveCount;
    @NonNull
    public final TextView tvPercentage;
    @NonNull
    public final TextView tvPresentCount;
    @NonNull
    public final TextView tvTaken;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvToDate;
    @NonNull
    public final TextView tvlblTaken;
    /**
     * Held only as a generic View, so callers get no widget-specific methods through it.
     */
    @NonNull
    public final View view6;
    /**
     * The three viewTotal fields are CardViews, not TextViews.
     */
    @NonNull
    public final CardView viewTotalAbsent;
    @NonNull
    public final CardView viewTotalLeave;
    @NonNull
    public final CardView viewTotalNewInquires;
    /**
     * A second guideline, like centerView, used only for positioning.
     */
    @NonNull
    public final Guideline viewguideline;

    /**
     * Parameter order fixes which argument becomes which field. A subclass passing views by
     * position must follow it exactly, because long runs of parameters share a type (for example
     * the many TextViews), so a swap still compiles but fills the wrong fields.
     */
    protected BaseAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarLayout
            , CardView cardViewAttendanceReport
            , Guideline centerView
            , PieView circularSeekBar
            , ConstraintLayout clAttendanceInfo
            , CollapsingToolbarLayout collapseToolbar
            , CardView cvFromDate
            , CardView cvSelectDepartment
            , CardView cvToDate
            , ImageView header
            , ImageView ivBack
            , ImageView ivEmpty
            , ImageView ivInfo
            , TextView lblFilledByName
            , TextView lblTaken
            , RelativeLayout rlEmptyView
            , RecyclerView rvAttendanceHistory
            , Toolbar toolbar
            , TextView tvAbsentCount
            , TextView tvAttendanceSummaryInfo
            , TextView tvCardTittle
            , TextView tvClose
            , TextView tvDepartment
            , TextView tvFromDate
            , TextView tvLabelOne
            , TextView tvLabelTwo
            , TextView tvLblPresent
            , TextView tvLeaveCount
            , TextView tvPercentage
            , TextView tvPresentCount
            , TextView tvTaken
            , TextView tvTitle
            , TextView tvToDate
            , TextView tvlblTaken
            , View view6
            , CardView viewTotalAbsent
            , CardView viewTotalLeave
            , CardView viewTotalNewInquires
            , Guideline viewguideline
    ) {
        // Lets ViewDataBinding set up the component, root and observable-field count before the
        // view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.cardViewAttendanceReport = cardViewAttendanceReport;
        this.centerView = centerView;
        this.circularSeekBar = circularSeekBar;
        this.clAttendanceInfo = clAttendanceInfo;
        this.collapseToolbar = collapseToolbar;
        this.cvFromDate = cvFromDate;
        this.cvSelectDepartment = cvSelectDepartment;
        this.cvToDate = cvToDate;
        this.header = header;
        this.ivBack = ivBack;
        this.ivEmpty = ivEmpty;
        this.ivInfo = ivInfo;
        this.lblFilledByName = lblFilledByName;
        this.lblTaken = lblTaken;
        this.rlEmptyView = rlEmptyView;
        this.rvAttendanceHistory = rvAttendanceHistory;
        this.toolbar = toolbar;
        this.tvAbsentCount = tvAbsentCount;
        this.tvAttendanceSummaryInfo = tvAttendanceSummaryInfo;
        this.tvCardTittle = tvCardTittle;
        this.tvClose = tvClose;
        this.tvDepartment = tvDepartment;
        this.tvFromDate = tvFromDate;
        this.tvLabelOne = tvLabelOne;
        this.tvLabelTwo = tvLabelTwo;
        this.tvLblPresent = tvLblPresent;
        this.tvLeaveCount = tvLeaveCount;
        this.tvPercentage = tvPercentage;
        this.tvPresentCount = tvPresentCount;
        this.tvTaken = tvTaken;
        this.tvTitle = tvTitle;
        this.tvToDate = tvToDate;
        this.tvlblTaken = tvlblTaken;
        this.view6 = view6;
        this.viewTotalAbsent = viewTotalAbsent;
        this.viewTotalLeave = viewTotalLeave;
        this.viewTotalNewInquires = viewTotalNewInquires;
        this.viewguideline = viewguideline;
    }
}
