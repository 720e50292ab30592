/*
 * Binds the hostel search layout. A static table gives each of thirty view ids a slot, mapBindings
 * fills a 31-slot array from the inflated tree, and the private constructor casts those slots into
 * HostelSearchBinding's parameters in order. The root CoordinatorLayout stays private here. No
 * variables are bound, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myclasscampus.lorriro.R;

public class HostelSearchBindingImpl extends HostelSearchBinding  {

    /**
     * Null because the layout has no included sub-layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run from 1 to 30 without gaps, and slot 0 is the root. Some ids use underscores,
        // such as search_constraint and ll_viewUsersSummery, but fields are matched by slot, not
        // by id name.
        sViewsWithIds.put(R.id.linerLayoutSearch, 1);
        sViewsWithIds.put(R.id.cardCategory, 2);
        sViewsWithIds.put(R.id.txtSearchBy, 3);
        sViewsWithIds.put(R.id.txtCategory, 4);
        sViewsWithIds.put(R.id.cardSearch, 5);
        sViewsWithIds.put(R.id.search_constraint, 6);
        sViewsWithIds.put(R.id.imgSearch, 7);
        sViewsWithIds.put(R.id.searchView, 8);
        sViewsWithIds.put(R.id.imgCancle, 9);
        sViewsWithIds.put(R.id.imgQRCode, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.txtOr, 12);
        sViewsWithIds.put(R.id.qrCard, 13);
        sViewsWithIds.put(R.id.txtSearchUsingQr, 14);
        sViewsWithIds.put(R.id.ll_viewUsersSummery, 15);
        sViewsWithIds.put(R.id.cardViewUserSummery, 16);
        sViewsWithIds.put(R.id.cvRoundHostelUserIconBackground, 17);
        sViewsWithIds.put(R.id.ivHostelUserIcon, 18);
        sViewsWithIds.put(R.id.txtUserSummery, 19);
        sViewsWithIds.put(R.id.cardViewStaffSummery, 20);
        sViewsWithIds.put(R.id.cvRoundHostelIconBackground, 21);
        sViewsWithIds.put(R.id.ivHostelModuleIcon, 22);
        sViewsWithIds.put(R.id.txtNoDataAvailable, 23);
        sViewsWithIds.put(R.id.linearRecyclerView, 24);
        sViewsWithIds.put(R.id.rvSearchResult, 25);
        sViewsWithIds.put(R.id.rlEmptyView, 26);
        sViewsWithIds.put(R.id.ivEmpty, 27);
        sViewsWithIds.put(R.id.viewBlur, 28);
        sViewsWithIds.put(R.id.cardViewBottomSheet, 29);
        sViewsWithIds.put(R.id.frameContainer, 30);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public HostelSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 31 is the highest slot, 30, plus one, so it must grow with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private HostelSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the superclass parameter order. For example, R.id.search_constraint
        // maps to slot 6, so bindings[6] is passed as normalToolbar and the superclass stores it
        // in searchConstraint. Slot 28 is cast to plain View because viewBlur is declared as a
        // View.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.SearchView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[28]
            );
        // The root in slot 0 is kept privately, and its tag is cleared after capture.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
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
            // Clearing the mask makes hasPendingBindings return false until the next invalidate.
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
        // The local field count is 0, so no registered field can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing; no code here reads a variable.
        return true;
    }
}
