/*
 * Binds one room card. It shows the room name and student count from a RoomData, and sends card
 * clicks to a HostelRoomViewHolder together with the stored room and floor number. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears those bits under the lock, then updates only the views that the set bits
 * cover. The card's click handler is a PositionClickListener wrapping this binding, attached
 * during a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.PositionClickListener;
import com.myclasscampus.lorriro.R;

public class RoomCategoryItemBinding extends FloorRoomItemBinding implements PositionClickListener.ViewPositionCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Built once in the constructor with source id 1 and this binding as its callback. The same
     * instance is reattached on every full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback;

    /**
     * Bits: 0x1 room data, 0x2 floor number, 0x4 listener, 0x10 full rebind. The value is -1 only
     * until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearTimeTableParent, 3);
        sViewsWithIds.put(R.id.linearTimeTableChild, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.txtClassroomTeacherName, 6);
        sViewsWithIds.put(R.id.countContainer, 7);
        sViewsWithIds.put(R.id.img_DetailsArrow, 8);
        sViewsWithIds.put(R.id.linearExpandTopicCategoryData, 9);
        sViewsWithIds.put(R.id.recyclerViewTopicListing, 10);
    }

    public RoomCategoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RoomCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (com.lorriro.common.widget.AutoScaleTextView) bindings[2]
                , (View) bindings[5]
        );
        this.roomCard.setTag(null);
        this.roomNameText.setTag(null);
        this.studentCountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Sets only 0x10, which executeBindings treats as covering both the text
                    // update and the click-listener attachment.
                    mDirtyFlags = 0x10L;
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
    public void setRoomData(@Nullable com.lorriro.hostel.model.FloorListWithRoomDataFile.RoomData RoomData) {
        this.mRoomData = RoomData;
        synchronized(this) {
            // Bit 0x1 alone is enough to refresh both texts on the next pass, because the text
            // branches test the mask 0x11.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setFloorNumber(@Nullable java.lang.Integer FloorNumber) {
        this.mFloorNumber = FloorNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setRoomListener(@Nullable com.lorriro.hostel.adapter.listener.RoomSelectListener RoomListener) {
    }
    @Override
    public void setFloorListener(@Nullable com.lorriro.hostel.adapter.HostelRoomAdapter.HostelRoomViewHolder Listener) {
        // The value is stored and flagged, but executeBindings never tests 0x4. A new listener
        // takes effect because onItemClick reads mListener at click time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock, so a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboxStudentCount = null;
        com.lorriro.hostel.model.FloorListWithRoomDataFile.RoomData roomData = mRoomData;
        java.lang.String roomRoomName = null;

        // Example: after setRoomData alone the flags are 0x1. Then 0x1 & 0x11 is nonzero, so the
        // texts refresh, while 0x1 & 0x10 is zero, so the listener is not reattached.
        if ((dirtyFlags & 0x11L) != 0) {

                // With null room data both strings stay null and are still written, so a reused
                // card does not keep the previous room's texts.
                if (roomData != null) {
                    // read RoomData.room_name
                    roomRoomName = roomData.getRoom_name();
                    // read RoomData.student_count
                    androidxDatabindingViewDataBindingSafeUnboxStudentCount = roomData.getStudent_count();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full rebind, the first pass included, since no setter sets 0x10.
            this.roomCard.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomNameText, roomRoomName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentCountText, androidxDatabindingViewDataBindingSafeUnboxStudentCount);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.lorriro.hostel.adapter.HostelRoomAdapter.HostelRoomViewHolder listener = mListener;
        // RoomData
        com.lorriro.hostel.model.FloorListWithRoomDataFile.RoomData RoomData = mRoomData;
        // floorNumber
        java.lang.Integer floorNumber = mFloorNumber;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // Listener, room data and floor number are read when the click happens. A null listener
        // makes the click do nothing, while a null room or floor is passed on unchanged.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.checkDownload(RoomData, floorNumber);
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
