/*
 * Lists the passengers at a waypoint in a bottom-sheet layout, each with name, class and a small
 * photo. A call icon appears only for passengers with a mobile number, and tapping it sends the
 * position and that number to OnPassengerCallListener. The list passed to the constructor is
 * stored as given and read directly by getItemCount and onBindViewHolder. There are no add or
 * remove methods.
 */
package com.lorriro.transportation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorriro.model.TransportationRouteWaypointModel;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PassengerListAdapter extends RecyclerView.Adapter<PassengerListAdapter.PassengerViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list.
     */
    private ArrayList<TransportationRouteWaypointModel.DataBean.WaypointsBean.PassengersListBean> passengers = new ArrayList<>();
    private OnPassengerCallListener listener;

    public PassengerListAdapter(ArrayList<TransportationRouteWaypointModel.DataBean.WaypointsBean.PassengersListBean> passengers, OnPassengerCallListener listener) {
        this.passengers = passengers;
        this.listener = listener;
    }

    public interface OnPassengerCallListener{
        void onPassengerCall(int position, String mobileNumber);
    }

    @Override
    public void onBindViewHolder(PassengerViewHolder holder, int position) {
        holder.nameView.setText(passengers.get(position).getPassenger_name());
        holder.classView.setText(passengers.get(position).getClassroom_name());

        // Glide shows R.drawable.user while loading, and override(50,50) requests a 50x50 pixel
        // image for the small circular view.
        Glide.with(holder.itemView)
                .load(passengers.get(position).getPassenger_image())
                .placeholder(R.drawable.user)
                .apply(new RequestOptions().override(50,50))
                .into(holder.photoView);

        // The icon's visibility is set on every bind because recycled holders keep whatever state
        // the last row left.
        if (passengers.get(position).getMobile_number() == null || passengers.get(position).getMobile_number().equalsIgnoreCase("")){
            holder.callIcon.setVisibility(View.GONE);
        }
        else{
            holder.callIcon.setVisibility(View.VISIBLE);
            // The number is read again at click time and passed along, so the caller needs no
            // lookup of its own.
            holder.callIcon.setOnClickListener(view -> listener.onPassengerCall(position, passengers.get(position).getMobile_number()));
        }
    }

    @Override
    public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_transportation_student_bottom_sheet, parent, false);
        return new PassengerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    public class PassengerViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView, classView;
        private CircleImageView photoView;
        private ImageView callIcon;

        public PassengerViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txtStudentName);
            photoView = itemView.findViewById(R.id.cvStudentPic);
            classView = itemView.findViewById(R.id.txtStudentClass);
            callIcon = itemView.findViewById(R.id.txtCall);
        }
    }
}
