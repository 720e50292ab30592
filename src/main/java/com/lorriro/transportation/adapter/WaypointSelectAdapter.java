/*
 * Lists a route's waypoints as tappable cards for picking one. Each card shows the waypoint name,
 * a check icon when is_notify_waypoint_id is "1", and a different icon for pickup points. A tap
 * passes the waypoint id and name as strings to OnWaypointSelectedListener. The LayoutInflater is
 * created once from the constructor's context and reused for every card.
 */
package com.lorriro.transportation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.VehicleRouteInfo;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class WaypointSelectAdapter extends RecyclerView.Adapter<WaypointSelectAdapter.WaypointViewHolder> {

    private ArrayList<VehicleRouteInfo.DataBean.WaypointsListBean> waypoints;
    private LayoutInflater inflater;
    private OnWaypointSelectedListener listener;

    public interface OnWaypointSelectedListener {
        void onWaypointSelected(String id, String waypointName);
    }

    public WaypointSelectAdapter(Context context, ArrayList<VehicleRouteInfo.DataBean.WaypointsListBean> waypoints, OnWaypointSelectedListener listener) {
        this.waypoints = waypoints;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final WaypointViewHolder holder, final int position) {

        // INVISIBLE hides the check icon but keeps its space in the layout. Both branches set
        // visibility, so recycled cards do not keep the previous state.
        if(waypoints.get(position).getIs_notify_waypoint_id().equalsIgnoreCase("1"))
            holder.selectedIcon.setVisibility(View.VISIBLE);
        else
            holder.selectedIcon.setVisibility(View.INVISIBLE);

        holder.nameView.setText(waypoints.get(position).getWaypoint_name());
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "" + prefix turns both values into strings, so a null id or name arrives as
                // "null".
                listener.onWaypointSelected(""+waypoints.get(position).getWaypoint_id(),""+waypoints.get(position).getWaypoint_name());
            }
        });

        // A case-insensitive "1" marks a pickup point. Every other value gets the plain waypoint
        // icon.
        if(waypoints.get(position).getIs_pickup_point().equalsIgnoreCase("1"))
            holder.pointIcon.setBackgroundResource(R.mipmap.ic_pick_up_waypoint);
        else
            holder.pointIcon.setBackgroundResource(R.mipmap.ic_waypoints);
    }

    @Override
    public int getItemCount() {
        return waypoints.size();
    }

    @Override
    public WaypointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself.
        View view = inflater.inflate(R.layout.single_waypoint_item, parent, false);
        return new WaypointSelectAdapter.WaypointViewHolder(view);
    }

    public class WaypointViewHolder extends RecyclerView.ViewHolder {

            TextView nameView;
            ImageView selectedIcon;
            CardView cardView;
            ImageView pointIcon;

        public WaypointViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txtWayPointName);
            selectedIcon = itemView.findViewById(R.id.imgSelectedWaypointName);
            pointIcon = itemView.findViewById(R.id.imgWayPoint);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }
}
