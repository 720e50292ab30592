/*
 * Shows one row per room, each with a nested, expandable list of that room's students. bind gives
 * the layout the room, its position and the holder itself as floor listener, then attaches a
 * HostelRoomStudentAdapter when the room already has students. checkDownload passes a room with no
 * students to the RoomSelectListener; otherwise it flips the room's entry in closedRooms and opens
 * or closes the details. closedRooms is keyed by adapter position and is shared by every holder,
 * so the open or closed state stays with the position rather than with the recycled view.
 */
package com.lorriro.hostel.adapter;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.Utils.AppUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.hostel.adapter.listener.RoomSelectListener;
import com.lorriro.hostel.model.FloorListWithRoomDataFile;
import com.myclasscampus.lorriro.R;

import app.databinding.FloorRoomItemBinding;

import java.util.ArrayList;

public class HostelRoomAdapter extends RecyclerView.Adapter<HostelRoomAdapter.HostelRoomViewHolder> {

    /**
     * Gets rooms that have no students yet; it is also handed to every row's binding when the
     * holder is created.
     */
    private RoomSelectListener roomListener;
    private ArrayList<FloorListWithRoomDataFile.RoomData> rooms;
    private Activity activity;
    /**
     * Rows (by position) the user closed; the others show their students once loaded.
     */
    private final SparseBooleanArray closedRooms = new SparseBooleanArray();

    /**
     * The room list is stored by reference and read directly by getItemCount and onBindViewHolder,
     * so the caller must notify the adapter after changing it.
     */
    public HostelRoomAdapter(Activity activity, ArrayList<FloorListWithRoomDataFile.RoomData> rooms, RoomSelectListener roomListener) {
        this.rooms = rooms;
        this.roomListener = roomListener;
        this.activity = activity;
    }


    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HostelRoomViewHolder holder, int position) {
        FloorListWithRoomDataFile.RoomData roomData = rooms.get(position);
        holder.bind(roomData, position);
    }

    @NonNull
    @Override
    public HostelRoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view itself.
        FloorRoomItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.hostel_room_item, parent, false);
        return new HostelRoomViewHolder(binding);
    }

    public class HostelRoomViewHolder extends RecyclerView.ViewHolder {
        FloorRoomItemBinding binding;

        public HostelRoomViewHolder(FloorRoomItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder, since the listener is the same for every row.
            this.binding.setRoomListener(roomListener);
        }

        /**
         * position2 is both the floor number shown by the layout and the key into closedRooms.
         */
        public void bind(FloorListWithRoomDataFile.RoomData roomData, int position2) {
            binding.setFloorNumber(position2);
            binding.setRoomData(roomData);

            // The holder is passed as the floor listener, which makes its public checkDownload
            // reachable from the binding.
            binding.setFloorListener(this);
            // Forces the bound values in now, so the row is correct before RecyclerView measures
            // it instead of a frame later.
            binding.executePendingBindings();

            // A room with null or empty data drops any nested adapter left by a recycled holder
            // and returns before the icon and details are touched.
            if (roomData.getData() == null || roomData.getData().size() <= 0) {
                binding.roomList.setAdapter(null);
                return;
            }

            // Nested list of the students in this room
            LinearLayoutManager layoutManager = new LinearLayoutManager(binding.roomList.getContext(), LinearLayoutManager.VERTICAL, false);
            // Prefetches as many rows as the room has students, so the whole nested list can be
            // laid out in one pass.
            layoutManager.setInitialPrefetchItemCount(roomData.getData().size());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, // width
                    LinearLayout.LayoutParams.WRAP_CONTENT  // height
            );

            // Apply the layout params to the LinearLayout
            binding.detailsLayout.setLayoutParams(params);

            binding.roomList.setLayoutManager(layoutManager);
            // The nested list is given a new adapter and a new view pool on every bind, so nested
            // lists never share recycled student views.
            binding.roomList.setHasFixedSize(true);
            binding.roomList.setAdapter(new HostelRoomStudentAdapter(activity, roomData.getData()));
            binding.roomList.setRecycledViewPool(new RecyclerView.RecycledViewPool());

            // The icon is set to the room's own state before the toggle, so a rebind opens the
            // room unless the user closed it.
            binding.iconImage.setRotation(closedRooms.get(position2) ? 180 : 0);
            // Example: a room at position 2 that was never closed reads false, gets rotation 0,
            // and is then toggled by animateLayout.
            animateLayout(binding.iconImage, binding.detailsLayout);
        }

        /**
         * Follows the boolean from AppUtils.toggleRotation on the icon: true expands the layout
         * with an empty completion callback, false collapses it.
         */
        private void animateLayout(View iv, final LinearLayout layout) {
            if (AppUtils.toggleRotation(iv)) {
                ViewAnimation.expand(layout, () -> {
                });
            } else {
                ViewAnimation.collapse(layout);
            }
        }

        /**
         * Example: for a room at position 3 with students and no entry yet, get returns false,
         * true is stored and the details toggle. For a room with no students the state is left
         * unchanged and loading is left to the listener.
         */
        public void checkDownload(FloorListWithRoomDataFile.RoomData roomData, int position2) {
            if (roomData.getData() == null || roomData.getData().size() <= 0) {
                roomListener.onRoomSelected(roomData, position2);
            } else {
                closedRooms.put(position2, !closedRooms.get(position2));
                animateLayout(binding.iconImage, binding.detailsLayout);
            }
        }
    }
}
