/*
 * Holds typed, final references to the views of an attendance report screen, so callers can reach
 * them without looking views up by id. The constructor receives every view as a positional
 * argument and stores each one in a single public field. A subclass finds the views in the
 * inflated layout and passes them in. Nothing changes after construction, and the class declares
 * no bindable variables or setters of its own.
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
import com.lorriro.chart.PieView;

public abstract class AttendanceReportBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final CardView cardViewAttendanceReport;

    public final Guideline centerView;

    /**
     * The field is typed as PieView, so callers must use that chart view's API on it, whatever the
     * field name suggests.
     */
    public final PieView circularSeekBar;

    public final CollapsingToolbarLayout collapseToolbar;

    public final CardView cvFromDate;

    public final CardView cvSelectDepartment;

    public final CardView cvToDate;

    public final ImageView header;

    public final ImageView ivBack;

    public final TextView lblFilledByName;

    public final TextView lblTaken;

    public final RecyclerView rvAttendanceHistory;

    public final Toolbar toolbar;

    public final TextView tvAbsentCount;

    public final TextView tvCardTittle;

    public final TextView tvDepartment;

    public final TextView tvFromDate;

    public final TextView tvLblPresent;

    public final TextView tvLeaveCount;

    public final TextView tvPercentage;

    public final TextView tvPresentCount;

    public final TextView tvTaken;

    public final TextView tvToDate;

    public final TextView tvlblTaken;

    public final CardView viewTotalAbsent;

    public final CardView viewTotalLeave;

    public final CardView viewTotalNewInquires;

    public final Guideline viewguideline;

    /**
     * Arguments are stored by position, not by name, so a subclass must pass them in exactly this
     * order; for example the fourth view argument ends up in circularSeekBar and the last one in
     * viewguideline. Several parameter names differ from their fields: cardNameText fills
     * tvCardTittle, inquiriesCard fills viewTotalNewInquires and absentsCountText fills
     * tvAbsentCount.
     */
    protected AttendanceReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, CardView attendanceCard, Guideline centerGuideline,
            PieView circularSeek, CollapsingToolbarLayout toolbarLayout, CardView dateFromCard,
            CardView deptCard, CardView dateToCard, ImageView headerImg, ImageView backBtn,
            TextView filledByText, TextView takenLabel, RecyclerView historyRecycler, Toolbar toolbar,
            TextView absentsCountText, TextView cardNameText, TextView deptNameText,
            TextView fromDateText, TextView presentLabelText, TextView leavesCountText,
            TextView percentText, TextView presentsCountText, TextView takenCountText,
            TextView toDateText, TextView takenLabelText, CardView absentsCard, CardView leavesCard,
            CardView inquiriesCard, Guideline lineGuideline) {
        // The base ViewDataBinding must be set up with the component, root view and observable
        // field count before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBar;
        this.cardViewAttendanceReport = attendanceCard;
        this.centerView = centerGuideline;
        this.circularSeekBar = circularSeek;
        this.collapseToolbar = toolbarLayout;
        this.cvFromDate = dateFromCard;
        this.cvSelectDepartment = deptCard;
        this.cvToDate = dateToCard;
        this.header = headerImg;
        this.ivBack = backBtn;
        this.lblFilledByName = filledByText;
        // lblTaken and tvlblTaken are separate TextViews, filled from takenLabel and
        // takenLabelText; swapping those two arguments still compiles and only shows up as the
        // wrong view being used.
        this.lblTaken = takenLabel;
        this.rvAttendanceHistory = historyRecycler;
        this.toolbar = toolbar;
        this.tvAbsentCount = absentsCountText;
        this.tvCardTittle = cardNameText;
        this.tvDepartment = deptNameText;
        this.tvFromDate = fromDateText;
        this.tvLblPresent = presentLabelText;
        this.tvLeaveCount = leavesCountText;
        this.tvPercentage = percentText;
        this.tvPresentCount = presentsCountText;
        this.tvTaken = takenCountText;
        this.tvToDate = toDateText;
        this.tvlblTaken = takenLabelText;
        this.viewTotalAbsent = absentsCard;
        this.viewTotalLeave = leavesCard;
        this.viewTotalNewInquires = inquiriesCard;
        this.viewguideline = lineGuideline;
    }
}
