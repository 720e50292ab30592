/*
 * Declares the view references and bindable state for a floor and room list item. Eleven views
 * arrive positionally and go into public final fields, and three protected fields hold bound
 * values. Four abstract setters define how callers supply room data, a floor number and listeners.
 * A subclass implements them and decides how those values reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.common.widget.AutoScaleTextView;
import com.lorriro.hostel.adapter.HostelRoomAdapter;
import com.lorriro.hostel.adapter.listener.RoomSelectListener;
import com.lorriro.hostel.model.FloorListWithRoomDataFile;

public abstract class FloorRoomItemBinding extends ViewDataBinding {

    public final CardView roomCard;

    public final LinearLayout detailsLayout;

    public final ImageView iconImage;

    public final LinearLayout linearParent;

    public final LinearLayout linearStatus;

    public final LinearLayout linearView;

    public final RecyclerView roomList;

    public final TextView roomNameText;

    public final TextView studentCountText;

    public final AutoScaleTextView tvfloorNumber;

    public final View view;

    /**
     * This field and the two below it stay null until something assigns them; only subclasses can
     * reach them.
     */
    protected FloorListWithRoomDataFile.RoomData mRoomData;

    protected Integer mFloorNumber;

    /**
     * Typed as HostelRoomAdapter.HostelRoomViewHolder, the same type that setFloorListener takes.
     */
    protected HostelRoomAdapter.HostelRoomViewHolder mListener;

    /**
     * Name mismatches matter: detailsLayout fills detailsLayout and headerLayout fills
     * linearParent; assignment is positional.
     */
    protected FloorRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, LinearLayout detailsLayout, ImageView statusImg,
            LinearLayout headerLayout, LinearLayout statusLayout, LinearLayout actionsLayout,
            RecyclerView listsRecycler, TextView roomNameText, TextView statusText,
            AutoScaleTextView floorNumberText, View dividerView) {
        // More positional pairs to keep aligned: statusImg fills iconImage, statusText fills
        // studentCountText and actionsLayout fills linearView.
        super(_bindingComponent, _root, _localFieldCount);
        this.roomCard = cardView;
        this.detailsLayout = detailsLayout;
        this.iconImage = statusImg;
        this.linearParent = headerLayout;
        this.linearStatus = statusLayout;
        this.linearView = actionsLayout;
        this.roomList = listsRecycler;
        this.roomNameText = roomNameText;
        this.studentCountText = statusText;
        this.tvfloorNumber = floorNumberText;
        this.view = dividerView;
    }

    public abstract void setRoomData(FloorListWithRoomDataFile.RoomData room);
    /**
     * No field in this class has the RoomSelectListener type, so where this value is kept is left
     * to the subclass.
     */
    public abstract void setRoomListener(RoomSelectListener roomListener);
    public abstract void setFloorNumber(Integer floorNumber);
    public abstract void setFloorListener(HostelRoomAdapter.HostelRoomViewHolder floorListener);

}
