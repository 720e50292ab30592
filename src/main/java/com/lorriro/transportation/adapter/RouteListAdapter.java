/*
 * Shows one card per vehicle route, with vehicle number and name, origin, destination, route name
 * and a location-sharing alert, and starts other screens from that card. The institute record from
 * DatabaseHelper is read once in the constructor. Its color value decides whether tapping the card
 * opens RouteInfoDetailActivity, and its marker value decides whether the playback button is
 * active. Card taps pair vehicleRoutes and routes by index, so both lists must line up item for
 * item.
 */
package com.lorriro.transportation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.model.RouteListModel;
import com.lorriro.model.VehicleRouteListing;
import com.lorriro.transportation.LiveTrackingActivity;
import com.lorriro.transportation.RoutePlayBackActivity;
import com.lorriro.transportation.activity.RouteInfoDetailActivity;
import com.myclasscampus.lorriro.R;
import app.model.RealmRecord;

import java.util.ArrayList;
import java.util.List;

public class RouteListAdapter extends RecyclerView.Adapter<RouteListAdapter.RouteViewHolder> {

    /**
     * Filled by copying the elements of the given list, so later additions to or removals from the
     * caller's list are not seen.
     */
    private List<VehicleRouteListing.DataBean> vehicleRoutes = new ArrayList<>();
    private RealmRecord settings;
    /**
     * Unlike vehicleRoutes, this keeps the caller's list itself, and it is only read by index when
     * a card is tapped.
     */
    private List<RouteListModel.DataBean> routes = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public RouteListAdapter(List<VehicleRouteListing.DataBean> vehicleRoutes, ArrayList<RouteListModel.DataBean> routeListData, Context context) {
        this.vehicleRoutes.clear();
        this.vehicleRoutes.addAll(vehicleRoutes);
        this.routes = routeListData;
        this.context = context;


        inflater = LayoutInflater.from(context);
        // Read once, so a settings change made after this adapter is built is not picked up.
        settings = new DatabaseHelper().getCurrentInstitute();

    }

    @Override
    public int getItemCount() {
        return vehicleRoutes.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RouteViewHolder holder, int position) {
        // Concatenating with an empty string turns the vehicle number into text whatever its type;
        // a null shows as "null".
        holder.vehicleNoText.setText(""+vehicleRoutes.get(position).getVehicle_no());
        holder.originText.setText(vehicleRoutes.get(position).getOrigin_name());
        holder.destinationText.setText(vehicleRoutes.get(position).getDestination_name());
        // Capitalizes the first letter, e.g. "north loop" becomes "North loop". An empty or
        // missing route name is shown as blank.
        String routeName = vehicleRoutes.get(position).getRoute_name();
        holder.routeNameText.setText(routeName == null || routeName.isEmpty() ? "" : routeName.substring(0,1).toUpperCase() + routeName.substring(1));
        holder.vehicleNameText.setText(vehicleRoutes.get(position).getVehicle_name());

        // A status of 1 shows the alert strip. Any other value hides it, which also resets a
        // recycled row.
        if(vehicleRoutes.get(position).getVehicle_status() == 1)
        {
            holder.alertLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.alertLayout.setVisibility(View.GONE);
        }

        // A non-zero color setting makes the card open the detail screen; when it is zero, no
        // listener is set here.
        if (settings.getColor() != 0)
        {
            holder.routeCard.setOnClickListener((View v) -> {
                Intent intent = new Intent(context,RouteInfoDetailActivity.class);
                // Both beans are put as whole extras, so each must be a type that putExtra
                // accepts, such as Serializable or Parcelable.
                intent.putExtra("data",vehicleRoutes.get(position));
                // routes is read at the same index as vehicleRoutes.
                intent.putExtra("data1",routes.get(position));
                context.startActivity(intent);
            });
        }

        // A zero marker setting hides the playback button; any other value makes it open playback
        // for this row's vehicle and route.
        if(settings.getMarker() == 0)
        {
            holder.backTrackingButton.setVisibility(View.GONE);
        }
        else
        {
            holder.backTrackingButton.setOnClickListener((View v) -> {
                Intent intent = new Intent(context,RoutePlayBackActivity.class);
                // IDs are sent as strings built by concatenation, so the playback screen must read
                // them as String extras.
                intent.putExtra("vehicleId",""+vehicleRoutes.get(position).getVehicle_id());
                intent.putExtra("vehicleName",""+vehicleRoutes.get(position).getVehicle_name());
                intent.putExtra("vehicleNumber",""+vehicleRoutes.get(position).getVehicle_no());
                intent.putExtra("routeId",""+vehicleRoutes.get(position).getRoute_id());
                context.startActivity(intent);
            });
        }


        // This listener is set on every bind regardless of settings, so live tracking is always
        // available from each card.
        holder.liveTrackingButton.setOnClickListener((View v) -> {
                Intent intent = new Intent(context,LiveTrackingActivity.class);
                intent.putExtra("vehicleId",""+vehicleRoutes.get(position).getVehicle_id());
                intent.putExtra("routeId",""+vehicleRoutes.get(position).getRoute_id());
                intent.putExtra("vehicleNumber",""+vehicleRoutes.get(position).getVehicle_no());
                // The driver's number is sent as a string and becomes "null" when it is missing.
                intent.putExtra("driverNumber",""+vehicleRoutes.get(position).getDriver_number());
                context.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the inflater created once in the constructor from the given context.
        View layout = inflater.inflate(R.layout.element_route_play_back_item, parent, false);
        return new RouteViewHolder(layout);
    }

    /**
     * Holds the card's text views, the two action buttons and the alert strip, found once per
     * inflated layout.
     */
    public class RouteViewHolder extends RecyclerView.ViewHolder {

        private TextView originText;
        private TextView destinationText;
        private TextView routeNameText;
        private TextView vehicleNameText;
        private TextView vehicleNoText;
        private TextView liveTrackingButton;
        private TextView backTrackingButton;
        private CardView routeCard;
        private LinearLayout alertLayout;

        public RouteViewHolder(@NonNull View itemView) {
            super(itemView);

            routeCard = itemView.findViewById(R.id.element_route_main);
            vehicleNameText = itemView.findViewById(R.id.txtVehicleNameData);
            vehicleNoText = itemView.findViewById(R.id.txtgetBusNumber);
            originText = itemView.findViewById(R.id.txtorigin);
            destinationText = itemView.findViewById(R.id.txtdestination);
            routeNameText = itemView.findViewById(R.id.txtRouteNameData);
            liveTrackingButton = itemView.findViewById(R.id.btnLivetracking);
            backTrackingButton = itemView.findViewById(R.id.btnbacktracking);
            alertLayout = itemView.findViewById(R.id.linearLocationSharingAlert);
        }
    }
}
