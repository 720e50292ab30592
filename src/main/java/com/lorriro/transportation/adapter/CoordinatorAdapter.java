/*
 * Shows each coordinator of one route's data bean as a row with name, vehicle name, vehicle
 * number, photo and an optional call button. The RecyclerView takes the row count from
 * getItemCount, inflates rows in onCreateViewHolder and fills them in onBindViewHolder. A tap on
 * the call button passes only the row position to OnCallClickListener, so the caller finds the
 * coordinator in the same list itself. The coordinator list is read from the bean on every call,
 * so the RecyclerView must be told when that list changes.
 */
package com.lorriro.transportation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorriro.model.RouteListModel;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CoordinatorAdapter extends RecyclerView.Adapter<CoordinatorAdapter.CoordinatorViewHolder> {

    /**
     * Holds the route whose coordinator list backs every row; only the reference is stored, so
     * later edits to that list show up on the next bind.
     */
    private RouteListModel.DataBean routeData;
    private OnCallClickListener listener;

    public CoordinatorAdapter(RouteListModel.DataBean routeData, OnCallClickListener listener)
    {
        this.routeData = routeData;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull CoordinatorViewHolder holder, final int position) {
        // Each row reads the coordinator at the same index in the bean's coordinator list.
        holder.nameText.setText(routeData.getCoordinator_list().get(position).getCoordinator_name());
        holder.vehicleNameText.setText(routeData.getCoordinator_list().get(position).getVehicle_name());
        holder.vehicleNoText.setText(routeData.getCoordinator_list().get(position).getVehicle_no());
        // A null item, a null mobile or an empty mobile hides the button.
        if (routeData.getCoordinator_list().get(position) == null || routeData.getCoordinator_list().get(position).getCoordinator_mobile() == null || routeData.getCoordinator_list().get(position).getCoordinator_mobile().equalsIgnoreCase(""))
        {
            // The other branch makes the button visible again for a recycled holder.
            holder.callButton.setVisibility(View.GONE);
        }
        else
        {
            holder.callButton.setVisibility(View.VISIBLE);
            // A new listener is set on every bind and replaces the one left on the holder from its
            // previous row.
            holder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the index is passed; the listener must map it back to
                    // getCoordinator_list() of the same bean.
                    listener.onCallClick(position);
                }
            });
        }

        // The user drawable is applied through placeholder while the photo loads or is missing.
        Glide.with(holder.itemView)
                .load(routeData.getCoordinator_list().get(position).getCoordinator_photo())
                .placeholder(R.drawable.user)
                .into(holder.profileImage);

    }

    @NonNull
    @Override
    public CoordinatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params of the XML root are applied.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.coordinator_item_view,parent,false);
        return new CoordinatorViewHolder(layout);
    }

    @Override
    public int getItemCount() {
        // Row count equals the number of coordinators, so an empty list shows no rows.
        return routeData.getCoordinator_list().size();
    }

    /**
     * Looks up the row's child views once per inflated layout so that binding does not repeat
     * findViewById.
     */
    public class CoordinatorViewHolder extends RecyclerView.ViewHolder{

        private TextView nameText;
        private TextView vehicleNameText;
        private TextView vehicleNoText;
        private ImageView callButton;
        private CircleImageView profileImage;

        public CoordinatorViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.txtCoordinatorName);
            vehicleNameText = itemView.findViewById(R.id.txtVehicleName);
            vehicleNoText = itemView.findViewById(R.id.txtVehicleNo);
            callButton= itemView.findViewById(R.id.imgCall);
            profileImage = itemView.findViewById(R.id.imgProfile);

        }
    }

    /**
     * Implemented by whoever creates the adapter; it receives the adapter position of the row
     * whose call button was tapped.
     */
    public interface OnCallClickListener
    {
        void onCallClick(int position);
    }
}
