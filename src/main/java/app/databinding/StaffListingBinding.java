/*
 * Builds the staff listing screen's binding. The public constructor has mapBindings collect the
 * root and four id-mapped views into a five-slot array. The private constructor hands slots 1 to 4
 * to StaffListBaseBinding and keeps slot 0 as the root ConstraintLayout. The binding declares no
 * variables, so a bind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.myclasscampus.lorriro.R;

public class StaffListingBinding extends StaffListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 (all bits set) so the binding counts as pending even before invalidateAll()
     * runs; any nonzero value means a bind is pending.
     */
    private long mDirtyFlags = -1L;

    public StaffListingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StaffListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id map below: slot 4 is the view with id ivEmpty and slot 1 is
        // swipeRefresh, and the base constructor's parameter order decides which field each one
        // fills.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (RelativeLayout) bindings[3], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag() on the next line attaches this binding to the
        // root view, which is how DataBindingUtil.getBinding() finds it later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Maps view ids to their index in the bindings array.
    static {
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.rvStaffListing, 2);
        sViewsWithIds.put(R.id.rlEmptyView, 3);
        sViewsWithIds.put(R.id.ivEmpty, 4);
    }

    @Override
    protected void executeBindings() {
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
     * Sets the flag before calling requestRebind() so that a bind started by requestRebind() already sees the change.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: localFieldCount is 0, so no field is observed and no change triggers a
        // rebind.
        return false;
    }
}
