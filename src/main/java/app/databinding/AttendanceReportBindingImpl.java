/*
 * Binds the attendance report layout: it resolves the layout's views, hands them to
 * AttendanceReportBinding in constructor order and keeps the root CoordinatorLayout itself. A
 * static table gives each view id a slot in the array that mapBindings fills, and the private
 * constructor casts those slots into the superclass parameters. No variables are bound, so the
 * invalidateAll, requestRebind and executeBindings cycle only sets and clears a single bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myclasscampus.lorriro.R;

public class AttendanceReportBindingImpl extends AttendanceReportBinding  {

    /**
     * Null because the layout has no included sub-layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to array slot; slot 0 is kept for the root, so the mapped ids run from 1 to 29
     * with no gaps.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapseToolbar, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.cvSelectDepartment, 4);
        sViewsWithIds.put(R.id.tvDepartment, 5);
        sViewsWithIds.put(R.id.viewguideline, 6);
        sViewsWithIds.put(R.id.cvFromDate, 7);
        sViewsWithIds.put(R.id.tvFromDate, 8);
        sViewsWithIds.put(R.id.cvToDate, 9);
        sViewsWithIds.put(R.id.tvToDate, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.ivBack, 12);
        sViewsWithIds.put(R.id.rvAttendanceHistory, 13);
        sViewsWithIds.put(R.id.cardViewAttendanceReport, 14);
        sViewsWithIds.put(R.id.tvCardTittle, 15);
        sViewsWithIds.put(R.id.circularSeekBar, 16);
        sViewsWithIds.put(R.id.centerView, 17);
        sViewsWithIds.put(R.id.lblTaken, 18);
        sViewsWithIds.put(R.id.tvTaken, 19);
        sViewsWithIds.put(R.id.tvlblTaken, 20);
        sViewsWithIds.put(R.id.lblFilledByName, 21);
        sViewsWithIds.put(R.id.tvPercentage, 22);
        sViewsWithIds.put(R.id.tvLblPresent, 23);
        sViewsWithIds.put(R.id.viewTotalNewInquires, 24);
        sViewsWithIds.put(R.id.tvPresentCount, 25);
        sViewsWithIds.put(R.id.viewTotalAbsent, 26);
        sViewsWithIds.put(R.id.tvAbsentCount, 27);
        sViewsWithIds.put(R.id.viewTotalLeave, 28);
        sViewsWithIds.put(R.id.tvLeaveCount, 29);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public AttendanceReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 30 sizes the bindings array: 29 mapped ids plus the root in slot 0. It must
        // stay one above the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private AttendanceReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type that the matching superclass parameter expects, in that
        // parameter's order. For example, R.id.appBarLayout maps to slot 1, so bindings[1] is cast
        // to AppBarLayout and stored in appBarLayout. A wrong index either throws
        // ClassCastException or stores the wrong view when the types match. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.lorriro.chart.PieView) bindings[16]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        // The root sits in slot 0 and is kept privately; its tag is cleared once the view has been
        // captured.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the library can return it later for that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, so any invalidate resets the mask to
                // exactly that value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only clears the mask, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing; executeBindings reads no variables.
        return true;
    }
}
