/*
 * Shows one student row. setStudentData stores the HostelStudentData and marks bit 0x1 dirty.
 * executeBindings then reads the profile picture, bed name and user name and writes them to the
 * image, through HostelStaffAdapter.loadImage, and to the two text views. invalidateAll marks bit
 * 0x2, so the first pass after construction writes nulls even before any data is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myclasscampus.lorriro.R;

public class StudentItemBinding extends StudentItemBaseBinding {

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

    public StudentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StudentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes bedNameText and slot 2 becomes userNameText, following the base
        // constructor's order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.profileImage.setTag(null);
        // The root ConstraintLayout is kept privately because the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bedNameText.setTag(null);
        this.userNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Sets only 0x2 and drops any pending 0x1. The 0x3 mask in executeBindings
                    // still refreshes every view.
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
    public void setStudentData(@Nullable com.lorriro.hostel.model.HostelStudentData StudentData) {
        this.mStudentData = StudentData;
        synchronized(this) {
            // notifyPropertyChanged informs observers, and requestRebind schedules the pass that
            // reads the new value.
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
            // Snapshot and clear happen under the lock, so a setter call during the pass sets a
            // new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        com.lorriro.hostel.model.HostelStudentData studentData = mStudentData;
        java.lang.String studentDataProfile_pic = null;
        java.lang.String studentDataBed_name = null;
        java.lang.String studentDataUserName = null;

        // Example: flags of 0x1 or 0x2 both give a nonzero result with 0x3, so every pending pass
        // rereads all three values.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null student data all three values stay null and are still written, so a
                // reused row does not keep the previous student's details.
                if (studentData != null) {
                    // read studentData.profile_pic
                    studentDataProfile_pic = studentData.getProfile_pic();
                    // read studentData.bed_name
                    studentDataBed_name = studentData.getBed_name();
                    // read studentData.userName
                    studentDataUserName = studentData.getUserName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image goes through the same HostelStaffAdapter.loadImage that the staff rows
            // use.
            com.lorriro.hostel.adapter.HostelStaffAdapter.loadImage(this.profileImage, studentDataProfile_pic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bedNameText, studentDataBed_name);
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
