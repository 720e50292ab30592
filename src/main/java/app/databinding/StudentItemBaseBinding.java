/*
 * Declares the student row views (a guideline, a profile image, and bed and user name texts) plus
 * the bindable HostelStudentData. StudentItemBinding stores that data and displays it. The
 * constructor stores the views once, and subclasses implement setStudentData.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorriro.hostel.model.HostelStudentData;

public abstract class StudentItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.ImageView profileImage;
    @NonNull
    public final android.widget.TextView bedNameText;
    @NonNull
    public final android.widget.TextView userNameText;
    /**
     * Protected so the subclass setter can write it directly. The views are filled from it only
     * when executeBindings runs.
     */
    @Bindable
    protected HostelStudentData mStudentData;

    protected StudentItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.Guideline guideline
            , android.widget.ImageView profileImage
            , android.widget.TextView bedNameText
            , android.widget.TextView userNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.profileImage = profileImage;
        this.bedNameText = bedNameText;
        this.userNameText = userNameText;
    }

    /**
     * Null is accepted; StudentItemBinding then writes null into all three bound views.
     */
    public abstract void setStudentData(@Nullable HostelStudentData studentData);
}
