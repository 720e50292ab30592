/*
 * Binds the wallet layout. mapBindings fills a 19-slot array, with the root RelativeLayout at slot
 * 0 and the 18 id-mapped views at slots 1 to 18, and the private constructor casts each slot into
 * WalletBaseBinding's parameter order. The binding has no variables, so its only state is
 * mDirtyFlags. invalidateAll() sets the flag to 1, executeBindings() clears it to 0, and
 * hasPendingBindings() reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.myclasscampus.lorriro.R;

public class WalletBinding extends WalletBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout rootRelative;
    /**
     * Starts at -1 so the binding already counts as pending before the constructor's
     * invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;

    public WalletBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is the highest mapped index, 18, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private WalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced example: slot 4 is txtCurrentWallet and slot 5 is txtCreditWallet, but the base
        // constructor lists creditWallet first, so bindings[5] is passed before bindings[4]; slot
        // 15, viewBlur, is cast only to View.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2],
                (CollapsingToolbarLayout) bindings[3],
                (CoordinatorLayout) bindings[1],
                (FloatingActionButton) bindings[17],
                (FloatingActionButton) bindings[18],
                (FloatingActionMenu) bindings[16],
                (ImageView) bindings[10],
                (ImageView) bindings[14],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[9],
                (NestedScrollView) bindings[7],
                (RecyclerView) bindings[12],
                (RelativeLayout) bindings[13],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[11],
                (View) bindings[15]);
        // Slot 0 has no entry in the id map; it is cast to RelativeLayout, so the layout root must
        // be a RelativeLayout.
        this.rootRelative = (RelativeLayout) bindings[0];
        // Clears the root's plain tag; setRootTag() on the next line attaches this binding to the
        // root view so DataBindingUtil.getBinding() can return it.
        this.rootRelative.setTag(null);
        setRootTag(root);
        // Requests the first bind; until executeBindings() runs, hasPendingBindings() reports pending work.
        invalidateAll();
    }

    // Maps view ids to their index in the bindings array.
    static {
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.txtCurrentWallet, 4);
        sViewsWithIds.put(R.id.txtCreditWallet, 5);
        sViewsWithIds.put(R.id.txtDebitWallet, 6);
        // nestedInclude fills nestedScroll, and famCalender at slot 16 fills fabCalendarMenu.
        sViewsWithIds.put(R.id.nestedInclude, 7);
        sViewsWithIds.put(R.id.linearRecyclerViewContainer, 8);
        sViewsWithIds.put(R.id.llFilterContainer, 9);
        sViewsWithIds.put(R.id.imgFilter, 10);
        sViewsWithIds.put(R.id.txtNoDataFound, 11);
        sViewsWithIds.put(R.id.recyclerViewWalletTransaction, 12);
        sViewsWithIds.put(R.id.rlEmptyView, 13);
        sViewsWithIds.put(R.id.ivEmpty, 14);
        sViewsWithIds.put(R.id.viewBlur, 15);
        sViewsWithIds.put(R.id.famCalender, 16);
        sViewsWithIds.put(R.id.fabAddMoney, 17);
        sViewsWithIds.put(R.id.fabDeductMoney, 18);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A bind only resets the flag; no value is written to any view.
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

    public void invalidateAll() {
        // The lock guards only the write, so requestRebind() runs outside it and no lock is held while it
        // executes.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: nothing is observed, which matches the 0 local fields passed to the base
        // class.
        return false;
    }
}
