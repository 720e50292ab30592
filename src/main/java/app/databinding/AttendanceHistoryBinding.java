/*
 * Binds a fixed attendance-history layout whose root is a CoordinatorLayout, with no binding
 * variables or observable fields. The public constructor maps the inflated view tree into a
 * 40-slot array using the static id-to-slot table. The private constructor then hands each slot,
 * cast to its widget type, to the base class fields. Dirty-flag handling is minimal: invalidateAll
 * sets a flag and requests a rebind, and executeBindings only clears it, because there are no
 * expressions to evaluate.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AttendanceHistoryBinding extends BaseAttendanceBinding {

    /**
     * Null, so mapBindings treats no child as an included layout with its own binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root, so
     * the ids take slots 1 to 39.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.appBarLayout, 1);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.collapseToolbar, 2);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.header, 3);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.cvSelectDepartment, 4);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvDepartment, 5);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.viewguideline, 6);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.cvFromDate, 7);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvFromDate, 8);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.cvToDate, 9);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvToDate, 10);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.toolbar, 11);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.ivBack, 12);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvTitle, 13);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.rvAttendanceHistory, 14);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.rlEmptyView, 15);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.ivEmpty, 16);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.cardViewAttendanceReport, 17);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvCardTittle, 18);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.ivInfo, 19);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.circularSeekBar, 20);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.centerView, 21);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.lblTaken, 22);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvTaken, 23);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.view6, 24);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvlblTaken, 25);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.lblFilledByName, 26);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvPercentage, 27);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvLblPresent, 28);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.viewTotalNewInquires, 29);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvPresentCount, 30);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.viewTotalAbsent, 31);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvAbsentCount, 32);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.viewTotalLeave, 33);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvLeaveCount, 34);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.clAttendanceInfo, 35);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvAttendanceSummaryInfo, 36);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvLabelOne, 37);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvLabelTwo, 38);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvClose, 39);
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRoot;
    /**
     * Starts with every bit set (-1), but the constructor's invalidateAll call replaces it with 1
     * before any binding runs; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1;

    public AttendanceHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Calls mapBindings inside the this(...) argument so the views are found before the base
        // constructor, which needs them, runs; 40 is the slot count, the 39 table entries plus the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag: there are no variables or expressions, so nothing is written
            // to the views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that executeBindings and invalidateAll use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0 as the single dirty bit, then asks the framework to schedule
            // executeBindings, which clears it again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private AttendanceHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Passes 0 observable local fields, then the views in the order of the base constructor's
        // parameters, not in slot order; for example slot 17 is the report card and slot 21 the
        // centre guideline. Each index must match the slot given to that view's id in
        // sViewsWithIds, or the cast throws or the wrong view lands in a field.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[17]
                , (androidx.constraintlayout.widget.Guideline) bindings[21]
                , (com.lorriro.chart.PieView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[22]
                , (android.widget.RelativeLayout) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (androidx.appcompat.widget.Toolbar) bindings[11]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[25]
                , (android.view.View) bindings[24]
                , (androidx.cardview.widget.CardView) bindings[31]
                , (androidx.cardview.widget.CardView) bindings[33]
                , (androidx.cardview.widget.CardView) bindings[29]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
        );
        // Slot 0 holds the root view that mapBindings was given.
        this.mRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag now that mapping is done; setRootTag then stores this binding on
        // the root so it can be looked up from the view.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, which has nothing to write.
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can invalidate the binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing; the variable passed in is ignored.
        return true;
    }
}
