/*
 * Builds the view binding for the hostel attendance screen. mapBindings walks the inflated tree
 * and fills a 31-slot array: each view whose id is listed in sViewsWithIds goes to its mapped
 * slot, and the views at slots 0 and 1 are located by their layout tags. The constructor casts
 * these slots and hands them to the base class. No variables are bound, so after the constructor's
 * invalidateAll, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHostelAttendanceBindingImpl extends BaseSearchBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view id to its slot in the bindings array. Slots 0 and 1 are absent
        // because the coordinator and collapsing toolbar are found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.appBarLayout, 2);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.header, 3);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.llFirstRowOfHostel, 4);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.cvSelectWing, 5);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvWing, 6);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.cvSelectAttendanceType, 7);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvAttendanceType, 8);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.llSecondRowOfHostel, 9);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.cvSelectFloor, 10);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvFloor, 11);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.cvSelectDate, 12);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvSelectedDate, 13);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.guideline, 14);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.toolbar, 15);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.ivBack, 16);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvTitle, 17);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.llHeader, 18);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.cvHostelAttendanceStatusQuickAction, 19);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvAttendanceTitle, 20);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.cvAttendanceStatus, 21);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.tvAttendanceStatus, 22);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.cvHostelListGrid, 23);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.ivGridList, 24);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.rvHostelStudentList, 25);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.rlEmptyView, 26);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.ivEmpty, 27);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.cvSearchView, 28);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.searchView, 29);
        sViewsWithIds.put(com.myclasscampus.lorriro.R.id.cvSubmitHostelAttendance, 30);
    }

    /**
     * Starts with every bit set so the binding counts as pending even before invalidateAll runs;
     * the constructor then narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public ActivityHostelAttendanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size: slots 0 to 30, where 30 is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityHostelAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // tvWing maps to slot 6 and is passed last. The 0 means the binding observes no fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.appcompat.widget.SearchView) bindings[29]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags mapBindings used to find these two views, since they are no longer
        // needed once the views are held in fields.
        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every invalidation collapses to this single bit, because no bound values need to
                // be told apart.
                dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so the flag is read
        // consistently.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because no view receives values; hasPendingBindings turns false
        // after the first pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
