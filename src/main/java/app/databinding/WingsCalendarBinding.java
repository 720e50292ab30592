/*
 * Binds the wings calendar layout to the tabbed-toolbar fields of ToolbarTabsBinding. mapBindings
 * fills a 15-slot array, with slot 0 for the root CoordinatorLayout and slots 1 to 14 for the
 * views in the id map, and the private constructor casts and forwards them. No variables exist, so
 * the binding work comes down to setting and clearing mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.myclasscampus.lorriro.R;

public class WingsCalendarBinding extends ToolbarTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final CoordinatorLayout rootCoordinator;
    /**
     * -1 before construction finishes, 1 after invalidateAll(), 0 after executeBindings(); only 0
     * means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public WingsCalendarBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots cover indexes 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private WingsCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ToolbarTabsBinding's parameter order: bindings[4] (id calendarView)
        // becomes titleText, bindings[3] (id header) becomes headerImage, and bindings[10] (id
        // ivBack) becomes backImage.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (TextView) bindings[4], (CollapsingToolbarLayout) bindings[2], (CardView) bindings[6], (ImageView) bindings[3], (ImageView) bindings[10], (ImageView) bindings[14], (RelativeLayout) bindings[13], (SwipeRefreshLayout) bindings[11], (TabLayout) bindings[8], (Toolbar) bindings[9], (TextView) bindings[7], (Guideline) bindings[5], (ViewPager) bindings[12]);
        // Slot 0 has no id entry; it is the root, cast to CoordinatorLayout.
        this.rootCoordinator = (CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag(null);
        setRootTag(root);
        // The first bind stays pending until executeBindings() resets the flag to 0.
        invalidateAll();
    }

    // Maps view ids to their index in the bindings array.
    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapse_toolbar, 2);
        sViewsWithIds.put(R.id.header, 3);
        // The view with id calendarView is cast to TextView for titleText, so it must be a
        // TextView or construction fails.
        sViewsWithIds.put(R.id.calendarView, 4);
        sViewsWithIds.put(R.id.viewguideline, 5);
        // cvSelectWings fills cardView, and tvWings at slot 7 fills wingsText.
        sViewsWithIds.put(R.id.cvSelectWings, 6);
        sViewsWithIds.put(R.id.tvWings, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.ivBack, 10);
        sViewsWithIds.put(R.id.swipeRefresh, 11);
        sViewsWithIds.put(R.id.viewpager, 12);
        sViewsWithIds.put(R.id.rlEmptyView, 13);
        sViewsWithIds.put(R.id.ivEmpty, 14);
    }

    @Override
    protected void executeBindings() {
        // Runs under the same lock as hasPendingBindings() and invalidateAll() so a concurrent mark is not lost between
        // reads.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the flag while holding the lock and calls requestRebind() only after releasing it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never triggers a rebind.
        return false;
    }
}
