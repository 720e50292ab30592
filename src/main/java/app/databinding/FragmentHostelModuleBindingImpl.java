/*
 * Builds the hostel module binding. mapBindings fills a 16-slot array, putting each view listed in
 * sViewsWithIds at its slot and the root CoordinatorLayout at slot 0. The constructor hands slots
 * 1 to 15 to the base class in its parameter order and keeps the root locally. With no variables
 * or observed fields, executeBindings only clears the dirty flag set by invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.myclasscampus.lorriro.R;

public class FragmentHostelModuleBindingImpl extends FragmentHostelModuleBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Layout ids carry a HostelModule suffix that the base fields lack. For example,
        // appBarLayoutHostelModule reaches the appBarLayout field through slot 1.
        sViewsWithIds.put(R.id.appBarLayoutHostelModule, 1);
        sViewsWithIds.put(R.id.collapse_toolbarHostelModule, 2);
        sViewsWithIds.put(R.id.headerHostelModule, 3);
        sViewsWithIds.put(R.id.calendarViewHostelModule, 4);
        sViewsWithIds.put(R.id.cardHostelName, 5);
        sViewsWithIds.put(R.id.txtHostelName, 6);
        sViewsWithIds.put(R.id.viewGuidelineHostelModule, 7);
        sViewsWithIds.put(R.id.cvSelectWingHostelModule, 8);
        sViewsWithIds.put(R.id.tvWingHostelModule, 9);
        sViewsWithIds.put(R.id.cvSelectTypeHostelModule, 10);
        sViewsWithIds.put(R.id.tvSelectedType, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.ivBack, 13);
        sViewsWithIds.put(R.id.tvToolBarTitle, 14);
        sViewsWithIds.put(R.id.rvWingWiseList, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public FragmentHostelModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: slot 0 for the root and slots 1 to 15 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHostelModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order, not slot order. For example,
        // headerHostelModule at slot 3 becomes ivHeader, the seventh argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag used to locate the root, since the root is now held in coordinatorLayout.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding dirty, because no bound values need to be told
                // apart.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because no view receives values.
            this.dirtyFlags = 0;
        }
    }
}
