/*
 * Builds the scan fragment's binding. mapBindings fills a 14-slot array, placing each view listed
 * in sViewsWithIds by its id and the root FrameLayout at slot 0. The constructor hands slots 1 to
 * 13 to the base class and keeps the root in flRoot. With no variables, executeBindings only
 * clears the dirty flag, so the binding stops reporting pending work after its first pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.myclasscampus.lorriro.R;

public class FragmentAttendanceScanBindingImpl extends FragmentAttendanceScanBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is absent because the root FrameLayout is found by its tag and kept in flRoot,
        // not passed to the base class.
        sViewsWithIds.put(R.id.content_frame, 1);
        sViewsWithIds.put(R.id.llInOut, 2);
        sViewsWithIds.put(R.id.rgInOut, 3);
        sViewsWithIds.put(R.id.rbIn, 4);
        sViewsWithIds.put(R.id.rbOut, 5);
        sViewsWithIds.put(R.id.rl_switch_camera, 6);
        sViewsWithIds.put(R.id.cv_sync, 7);
        sViewsWithIds.put(R.id.tv_sync_lbl, 8);
        sViewsWithIds.put(R.id.tv_sync_count_lbl, 9);
        sViewsWithIds.put(R.id.cv_view_report, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.rl_flash, 12);
        sViewsWithIds.put(R.id.iv_flash, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout flRoot;
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x1.
     */
    private long dirtyFlags = -1L;

    public FragmentAttendanceScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots hold indices 0 to 13; 13 is the slot of iv_flash.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAttendanceScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. For example, cv_sync at slot 7 is the
        // second argument, right after content_frame at slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used to locate the root, since it is now held in flRoot.
        this.flRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
