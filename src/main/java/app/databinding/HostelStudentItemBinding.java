package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lorriro.hostel.adapter.listener.StudentActionListener;
import com.lorriro.hostel.model.HostelStudentData;

/**
 * Binding of the hostel directory row (hostel_directory_item): the resident's picture, name, check
 * mark and the wing, floor, room and bed icons, with the resident and the listener it reports to.
 */
public abstract class HostelStudentItemBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideLine60;
    @NonNull
    public final ImageView checkBoxCheckList;
    @NonNull
    public final ImageView ivHostelBed;
    @NonNull
    public final ImageView ivHostelFloor;
    @NonNull
    public final ImageView ivHostelRoom;
    @NonNull
    public final ImageView ivHostelWings;
    @NonNull
    public final ImageView ivStudentPic;
    @NonNull
    public final TextView txtStudentName;

    @Nullable
    protected HostelStudentData mStudent;
    @Nullable
    protected StudentActionListener mStudentListener;

    protected HostelStudentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guideLine60, ImageView checkBoxCheckList, ImageView ivHostelBed, ImageView ivHostelFloor,
            ImageView ivHostelRoom, ImageView ivHostelWings, ImageView ivStudentPic, TextView txtStudentName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideLine60 = guideLine60;
        this.checkBoxCheckList = checkBoxCheckList;
        this.ivHostelBed = ivHostelBed;
        this.ivHostelFloor = ivHostelFloor;
        this.ivHostelRoom = ivHostelRoom;
        this.ivHostelWings = ivHostelWings;
        this.ivStudentPic = ivStudentPic;
        this.txtStudentName = txtStudentName;
    }

    public abstract void setStudent(@Nullable HostelStudentData student);

    public abstract void setStudentListener(@Nullable StudentActionListener studentListener);
}
