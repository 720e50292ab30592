/*
 * Binds the student profile layout. mapBindings walks the inflated view tree and fills a 48-slot
 * array: one slot for the root FrameLayout and one for each of the 47 ids in the static map. The
 * private constructor casts each slot and forwards them in ProfileBaseBinding's parameter order.
 * With no binding variables or observed fields, executeBindings() only clears the dirty flag, and
 * hasPendingBindings() reports whether that has happened since the last invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentProfileBinding extends ProfileBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Slot 0 of the bindings array; it has no entry in the id map and is the only view this class
     * keeps for itself.
     */
    private final FrameLayout rootFrame;
    /**
     * -1 until the constructor's invalidateAll() sets it to 1; executeBindings() then resets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public StudentProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 48 is the array length: the highest mapped index is 47, plus slot 0 for the root, so any
        // new mapped index must stay below this count or mapBindings has no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    private StudentProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow ProfileBaseBinding's parameter order, not the index order; for example
        // cardViewInstituteProfile, the second view parameter, takes bindings[40], the slot given
        // to the id cardViewInstituteProfile in the map.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2],
                (CardView) bindings[40],
                (CardView) bindings[34],
                (CardView) bindings[41],
                (CardView) bindings[43],
                (CircleImageView) bindings[46],
                (CollapsingToolbarLayout) bindings[3],
                (CardView) bindings[6],
                (CardView) bindings[37],
                (ConstraintLayout) bindings[24],
                (LinearLayout) bindings[9],
                (Guideline) bindings[14],
                (ImageView) bindings[36],
                (AppCompatImageView) bindings[25],
                (AppCompatImageView) bindings[26],
                (ImageView) bindings[35],
                (NestedScrollView) bindings[5],
                (ImageView) bindings[21],
                (ImageView) bindings[17],
                (ImageView) bindings[19],
                (ImageView) bindings[15],
                (LinearLayout) bindings[28],
                (CardView) bindings[27],
                (CardView) bindings[31],
                (CoordinatorLayout) bindings[1],
                (ProgressBar) bindings[47],
                (RelativeLayout) bindings[45],
                (RecyclerView) bindings[39],
                (Toolbar) bindings[4],
                (TextView) bindings[22],
                (TextView) bindings[38],
                (TextView) bindings[10],
                (TextView) bindings[18],
                (TextView) bindings[8],
                (TextView) bindings[30],
                (TextView) bindings[29],
                (TextView) bindings[33],
                (TextView) bindings[32],
                (TextView) bindings[23],
                (TextView) bindings[20],
                (TextView) bindings[13],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[42],
                (TextView) bindings[44],
                (TextView) bindings[16],
                (LinearLayout) bindings[7]);
        // Cast to FrameLayout, so if the layout root were any other class, construction would fail
        // with ClassCastException.
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the root's plain tag before setRootTag() attaches this binding to the root view,
        // where DataBindingUtil.getBinding() reads it.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Maps view ids to their index in the bindings array.
    static {
        // Slot 1 reaches the base class as coordinatorLayout even though its id is
        // profileContainer; several slots are stored under names that differ from their ids.
        sViewsWithIds.put(R.id.profileContainer, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        // The id include is the NestedScrollView stored as nestedScroll.
        sViewsWithIds.put(R.id.include, 5);
        sViewsWithIds.put(R.id.constraintCard1, 6);
        sViewsWithIds.put(R.id.valueContainer1, 7);
        sViewsWithIds.put(R.id.txtName, 8);
        sViewsWithIds.put(R.id.contactLinerCard, 9);
        sViewsWithIds.put(R.id.txtEmail, 10);
        sViewsWithIds.put(R.id.txtStudentPhoneNumber, 11);
        sViewsWithIds.put(R.id.txtStudentUniqueNumber, 12);
        sViewsWithIds.put(R.id.txtStudentJoiningDate, 13);
        // guideLine60 becomes the guideline field.
        sViewsWithIds.put(R.id.guideLine60, 14);
        sViewsWithIds.put(R.id.ivHostelWings, 15);
        sViewsWithIds.put(R.id.txtWingName, 16);
        sViewsWithIds.put(R.id.ivHostelFloor, 17);
        sViewsWithIds.put(R.id.txtFloorName, 18);
        sViewsWithIds.put(R.id.ivHostelRoom, 19);
        sViewsWithIds.put(R.id.txtRoomName, 20);
        sViewsWithIds.put(R.id.ivHostelBed, 21);
        sViewsWithIds.put(R.id.txtBedName, 22);
        sViewsWithIds.put(R.id.txtParentDetails, 23);
        // contactCard, slot 24, is cast to ConstraintLayout and stored as contentLayout.
        sViewsWithIds.put(R.id.contactCard, 24);
        sViewsWithIds.put(R.id.imgCallDoubleContact, 25);
        sViewsWithIds.put(R.id.imgCallSingleContact, 26);
        sViewsWithIds.put(R.id.parent1ContectCard, 27);
        sViewsWithIds.put(R.id.linearLayout, 28);
        sViewsWithIds.put(R.id.txtParent1Name, 29);
        sViewsWithIds.put(R.id.txtParent1Contact, 30);
        sViewsWithIds.put(R.id.parent2ContectCard, 31);
        sViewsWithIds.put(R.id.txtParent2Name, 32);
        sViewsWithIds.put(R.id.txtParent2Contact, 33);
        sViewsWithIds.put(R.id.cardViewQRCode, 34);
        sViewsWithIds.put(R.id.imgQRCode, 35);
        sViewsWithIds.put(R.id.imgBarCode, 36);
        sViewsWithIds.put(R.id.constraintCard6, 37);
        sViewsWithIds.put(R.id.txtClassDetails, 38);
        // rvClassDetails is the RecyclerView stored as recyclerView.
        sViewsWithIds.put(R.id.rvClassDetails, 39);
        sViewsWithIds.put(R.id.cardViewInstituteProfile, 40);
        sViewsWithIds.put(R.id.cardViewUserDetails, 41);
        sViewsWithIds.put(R.id.txtUserDetails, 42);
        sViewsWithIds.put(R.id.cardViewWalletTransaction, 43);
        sViewsWithIds.put(R.id.txtWalletTransaction, 44);
        sViewsWithIds.put(R.id.relativeLayout2, 45);
        // civProfilePic fills profileImage, and progressbar on the next line fills progressBar.
        sViewsWithIds.put(R.id.civProfilePic, 46);
        sViewsWithIds.put(R.id.progressbar, 47);
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag: there are no variables to push into views, so a bind has no other
        // effect.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true both for the initial -1 and for the 1 set by invalidateAll(), since any nonzero
        // value means a bind is pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Marks everything dirty under the lock, then asks ViewDataBinding to schedule a rebind after
     * the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, since this binding defines no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind; the binding was built with localFieldCount 0, so no field is
        // observed.
        return false;
    }
}
