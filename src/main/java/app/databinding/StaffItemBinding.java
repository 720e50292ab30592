/*
 * Shows one staff row. setStaffData stores the StaffData and marks bit 0x1 dirty. executeBindings
 * then reads the user name, phone number and profile picture and writes them to the two text views
 * and, through HostelStaffAdapter.loadImage, to the image. invalidateAll marks bit 0x2, so the
 * first pass after construction writes the views with nulls even before any data is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myclasscampus.lorriro.R;

public class StaffItemBinding extends StaffItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the guideline is registered by id, in slot 4. The root, the image and the two texts
        // fill slots 0 to 3, and those are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.guideline50, 4);
    }

    public StaffItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StaffItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes phoneNumberText and slot 2 becomes userNameText, because the order
        // follows the base constructor, not the slot numbers.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.profileImage.setTag(null);
        // The root ConstraintLayout is kept in a private field because the base class has no field
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneNumberText.setTag(null);
        this.userNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Sets only 0x2 and drops any pending 0x1. This is harmless, because the 0x3
                    // mask in executeBindings still refreshes every view.
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStaffData(@Nullable com.lorriro.hostel.model.HostelStaffListDataFile.StaffData StaffData) {
        this.mStaffData = StaffData;
        synchronized(this) {
            // notifyPropertyChanged informs observers of the change, and requestRebind schedules
            // the pass that actually reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock, so a setStaffData call during the pass
            // sets a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        com.lorriro.hostel.model.HostelStaffListDataFile.StaffData staffData = mStaffData;
        java.lang.String studentDataUserName = null;
        java.lang.String studentDataPhone_number = null;
        java.lang.String studentDataProfile_pic = null;

        // Example: flags 0x1 after setStaffData, or 0x2 after invalidateAll, both give a nonzero
        // result with 0x3, so any pass with a bit set rereads all three values.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null staff data all three values stay null and are still written, so a
                // reused row does not keep the previous staff member's details.
                if (staffData != null) {
                    // read staffData.userName
                    studentDataUserName = staffData.getUserName();
                    // read staffData.phone_number
                    studentDataPhone_number = staffData.getPhone_number();
                    // read staffData.profile_pic
                    studentDataProfile_pic = staffData.getProfile_pic();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lorriro.hostel.adapter.HostelStaffAdapter.loadImage(this.profileImage, studentDataProfile_pic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberText, studentDataPhone_number);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, studentDataUserName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
