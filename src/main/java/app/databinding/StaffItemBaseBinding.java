/*
 * Declares the staff row views (a guideline, a profile image, and phone and name texts) plus the
 * bindable StaffData. StaffItemBinding stores that data and displays it. The constructor stores
 * the views once, and subclasses implement setStaffData.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorriro.hostel.model.HostelStaffListDataFile;

public abstract class StaffItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.ImageView profileImage;
    @NonNull
    public final android.widget.TextView phoneNumberText;
    @NonNull
    public final android.widget.TextView userNameText;
    /**
     * Protected so the subclass setter can write it directly. The views are filled from it only
     * when executeBindings runs, not at set time.
     */
    @Bindable
    protected HostelStaffListDataFile.StaffData mStaffData;

    protected StaffItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.Guideline guideline
            , android.widget.ImageView profileImage
            , android.widget.TextView phoneNumberText
            , android.widget.TextView userNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.profileImage = profileImage;
        this.phoneNumberText = phoneNumberText;
        this.userNameText = userNameText;
    }

    /**
     * Null is accepted; StaffItemBinding then writes null into all three bound views.
     */
    public abstract void setStaffData(@Nullable HostelStaffListDataFile.StaffData staffData);
}
