/*
 * Binds one hostel student record to a card. executeBindings copies the student's picture, wing,
 * floor, room, bed and name into the views, and two click callbacks route taps back to a
 * StudentActionListener. setStudent and setStudentListener store their values in inherited fields
 * and set dirty bits, which executeBindings consumes. onItemClick reads the current fields at tap
 * time. Only the full-invalidate bit attaches the click listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorriro.hostel.model.HostelStudentData;
import com.myclasscampus.lorriro.R;

public class HostelStudentItemBindingImpl extends HostelStudentItemBinding implements app.listeners.PositionClickListener.ViewPositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only views without bound values are listed here, in slots 8 to 12. Slots 0 to 7 hold the
        // bound views, which mapBindings finds by their binding tags, so there are 13 slots in
        // total.
        sViewsWithIds.put(R.id.guideLine60, 8);
        sViewsWithIds.put(R.id.ivHostelWings, 9);
        sViewsWithIds.put(R.id.ivHostelFloor, 10);
        sViewsWithIds.put(R.id.ivHostelRoom, 11);
        sViewsWithIds.put(R.id.ivHostelBed, 12);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback66;
    private final android.view.View.OnClickListener mCallback67;

    public HostelStudentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HostelStudentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view has its binding tag cleared once it has been captured.
        this.checkBoxCheckList.setTag(null);
        this.ivStudentPic.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.txtStudentName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback66 = new app.listeners.PositionClickListener(this, 1);
        mCallback67 = new app.listeners.PositionClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but executeBindings tests the student block with mask 0x5, and
                // 0x4 & 0x5 = 0x4. A full invalidate therefore rebinds both the text and the click
                // listeners.
                mDirtyFlags = 0x4L;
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
    public void setStudent(HostelStudentData Student) {
        this.mStudent = Student;
        synchronized(this) {
            // OR-ing keeps any bits already pending. Setting a student alone gives 0x1, which
            // rebinds the texts and the image but not the click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setStudentListener(com.lorriro.hostel.adapter.listener.StudentActionListener StudentListener) {
        this.mStudentListener = StudentListener;
        synchronized(this) {
            // The 0x2 bit is never tested in executeBindings. The listener is read from its field
            // in onItemClick when a tap happens, so a new listener needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during a pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all six values come from the same student object.
        com.lorriro.hostel.model.HostelStudentData student = mStudent;
        java.lang.String studentProfilePicture = null;
        java.lang.String studentListWing = null;
        java.lang.String studentListFloor = null;
        java.lang.String studentName = null;
        java.lang.String studentListRoom = null;
        java.lang.String studentListBed = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null student leaves all six values null, and those nulls are still pushed to
                // the views below.
                if (student != null) {
                    // read student.profile_pic
                    studentProfilePicture = student.getProfile_pic();
                    // read student.wing_name
                    studentListWing = student.getWing_name();
                    // read student.floor_name
                    studentListFloor = student.getFloor_name();
                    // read student.userName
                    studentName = student.getUserName();
                    // read student.room_name
                    studentListRoom = student.getRoom_name();
                    // read student.bed_name
                    studentListBed = student.getBed_name();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full invalidate; the callback objects are final, so
            // later passes have no need to reattach them.
            this.checkBoxCheckList.setOnClickListener(mCallback67);
            this.mboundView0.setOnClickListener(mCallback66);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.lorriro.hostel.adapter.HostelStaffAdapter.loadImage(this.ivStudentPic, studentProfilePicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, studentListWing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, studentListFloor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, studentListRoom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, studentListBed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStudentName, studentName);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // studentListener
        com.lorriro.hostel.adapter.listener.StudentActionListener studentListener = mStudentListener;
        // student
        com.lorriro.hostel.model.HostelStudentData student = mStudent;

        // Each branch checks the listener for null, so a tap before setStudentListener does
        // nothing. The student is passed exactly as read and may be null. Any source id other than
        // 1 or 2 is ignored.
        if (sourceId == 1) {
            // studentListener != null
            boolean studentListenerJavaLangObjectNull = false;



            studentListenerJavaLangObjectNull = (studentListener) != (null);
            if (studentListenerJavaLangObjectNull) {




                studentListener.onStudentOpened(student);
            }
        }
        else if (sourceId == 2) {
            // studentListener != null
            boolean studentListenerJavaLangObjectNull = false;



            studentListenerJavaLangObjectNull = (studentListener) != (null);
            if (studentListenerJavaLangObjectNull) {




                studentListener.onStudentChecked(student);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): student
        flag 1 (0x2L): studentListener
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id unchanged; values arrive only through the typed setters.
        return true;
    }
}
