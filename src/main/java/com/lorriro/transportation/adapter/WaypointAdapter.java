/*
 * Shows route waypoints with their passenger counts and supports a loading footer for paging.
 * addItem and addItems append rows, each followed by notifyItemInserted. addLoadingFooter appends
 * an empty waypoint and sets a flag so the last position gets view type 1 and the progress layout;
 * removeLoadingFooter clears the flag and drops that last item. Tapping a waypoint gives the
 * listener its position and a new copy of its passenger list. The footer must be removed before
 * more items are added; otherwise the new items land after it, the last real item is drawn as the
 * footer, and the empty bean is bound as a waypoint.
 */
package com.lorriro.transportation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.TransportationRouteWaypointModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

public class WaypointAdapter extends RecyclerView.Adapter<WaypointAdapter.BaseViewHolder>{

    /**
     * While true, the last position in waypoints is the footer entry.
     */
    private boolean loadingFooterShown = false;
    /**
     * Starts empty; the add methods append to it, and being public it can also be read directly.
     */
    public ArrayList<TransportationRouteWaypointModel.DataBean.WaypointsBean> waypoints = new ArrayList<>();
    private OnPassengersClickListener listener;
    private  ArrayList<TransportationRouteWaypointModel.DataBean.WaypointsBean.PassengersListBean> selectedPassengers;

    public WaypointAdapter(ArrayList<TransportationRouteWaypointModel.DataBean.WaypointsBean> waypoints, OnPassengersClickListener passengersClickListener)
    {
        this.listener = passengersClickListener;
    }

    @Override
    public int getItemCount() {
        // The footer's entry is counted too, because it is stored in the list.
        return waypoints == null ? 0 : waypoints.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position gets type 1, and only while the flag is set; for example, with 5
        // entries and the flag on, position 4 is the footer.
        return position == waypoints.size() - 1 && loadingFooterShown ? 1 : 0;
    }

    public void addItem(TransportationRouteWaypointModel.DataBean.WaypointsBean otherStudent) {
        waypoints.add(otherStudent);
        // Announces only the new last slot, so the rows above are not rebound.
        notifyItemInserted(waypoints.size() - 1);
    }

    public void addItems(List<TransportationRouteWaypointModel.DataBean.WaypointsBean>  dataList) {
        for (TransportationRouteWaypointModel.DataBean.WaypointsBean otherStudent: dataList) {
            addItem(otherStudent);
        }
    }

    public void addLoadingFooter() {
        loadingFooterShown = true;
        // The footer occupies a real list slot that holds a new, empty waypoint bean.
        addItem(new TransportationRouteWaypointModel.DataBean.WaypointsBean());
    }

    public  TransportationRouteWaypointModel.DataBean.WaypointsBean getItem(int position) {
        String tag = com.facebook.GraphRequest.TAG;
        String message = "getItem: position >> " + position;
        return waypoints.get(position);

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder instanceof WaypointViewHolder)
        {
            ((WaypointViewHolder) holder).bind(position);
        }
        else
        {
            ((ProgressViewHolder) holder).bind(position);

            // This second check overrides what bind set: fewer than 20 entries hide the bar and 20
            // or more show it. With exactly 20 entries, bind hides the bar and this line shows it
            // again.
            if (waypoints.size() < 20)
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
            else
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 gets the waypoint row, and any other type gets the progress layout.
        if (viewType == 0)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_show_route_list_item, parent, false);
            return new WaypointViewHolder(view);
        }
        else
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item_view, parent, false);
            return new ProgressViewHolder(view);
        }
    }

    public void removeLoadingFooter() {
        loadingFooterShown = false;

        // Assumes the footer is the last entry, so this must only follow addLoadingFooter; with an
        // empty list the index is -1 and getItem throws.
        int positon = waypoints.size() - 1;
        String tag = com.facebook.GraphRequest.TAG;
        String message = "removeLoadingFooter: positon >> " + positon;
        String smsTag = com.facebook.GraphRequest.TAG;
        String smsMessage = "removeLoadingFooter: sms array list >> " + waypoints.size();

        TransportationRouteWaypointModel.DataBean.WaypointsBean otherStudent = getItem(positon);

        // The footer bean is non-null, so it is removed; only a null entry at the end would be
        // left in place.
        if (otherStudent != null) {
            waypoints.remove(positon);
            notifyItemRemoved(positon);
        }
    }

    /**
     * Looks up two views shared by both row layouts; findViewById returns null for any id a layout
     * lacks.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        private View emptyView;
        private LinearLayout contentLayout;


        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);

            contentLayout = (LinearLayout) itemView.findViewById(R.id.lytGreen);
            emptyView = (View) itemView.findViewById(R.id.viewEmpty);
        }
    }

    private class ProgressViewHolder extends BaseViewHolder {

        public ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
        }

        public void bind(int position) {

            if (waypoints.size() > 20)
                progressBar.setVisibility(View.VISIBLE);
            else
                progressBar.setVisibility(View.GONE);
        }
    }

    private class WaypointViewHolder extends BaseViewHolder {

        private TextView idText;
        private TextView nameText;

        private LinearLayout waypointLayout;

        public WaypointViewHolder(View itemView) {
            super(itemView);

            idText = (TextView) itemView.findViewById(R.id.txtWayPointId);
            nameText = (TextView) itemView.findViewById(R.id.txtWayPointName);
            waypointLayout = itemView.findViewById(R.id.lytWayPoint);

        }

        public void bind(int position)
        {
            TransportationRouteWaypointModel.DataBean.WaypointsBean otherStudent = waypoints.get(position);

            // Concatenation turns the passenger total into text whatever its type; for example, 12
            // is shown as "12".
            idText.setText(""+otherStudent.getTotal_passenger());
            nameText.setText(otherStudent.getWaypoint_name());

            waypointLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new list is built on each tap, so the listener can change it without
                    // affecting the waypoint's own passenger list; the copy is also kept in
                    // selectedPassengers.
                    selectedPassengers = new ArrayList<>();
                    selectedPassengers.addAll( waypoints.get(position).getPassengers_list());
                    // Reports the position captured when this row was bound.
                    listener.onPassengersClick(position,selectedPassengers);
                }
            });


        }
    }

    /**
     * Receives the tapped waypoint's position and a copy of its passengers.
     */
    public interface OnPassengersClickListener
    {
        public void onPassengersClick(int position, ArrayList<TransportationRouteWaypointModel.DataBean.WaypointsBean.PassengersListBean> selectedPassengers);
    }
}
