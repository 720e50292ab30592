/*
 * Lists drivers and coordinators together in one searchable list and picks the fields for each row
 * from its role string. Two lists are kept: allItems is the full source and displayItems is what
 * the RecyclerView shows. DriverFilter matches a lower-cased query against the driver name when
 * the role is "Driver" and against the coordinator name for any other role. publishResults then
 * refills displayItems and reports the new count through OnCountChangeListener, and call-button
 * taps report the row position through OnCallClickListener. displayItems is cleared and refilled
 * in place, so it must be a different list object from allItems; otherwise each filter pass would
 * shrink the source to its own matches.
 */
package com.lorriro.transportation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorriro.Utils.ColorPalette;
import com.lorriro.model.DriverModel;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DriverListAdapter extends RecyclerView.Adapter<DriverListAdapter.DriverViewHolder>
        implements Filterable {


    /**
     * Rows currently shown; the filter clears and refills this same list object, so the caller's
     * reference sees the filtered content too.
     */
    private ArrayList<DriverModel.DataBean.DriverListBean> displayItems;
    /**
     * Unfiltered source that every filter pass searches; the adapter never modifies it.
     */
    private ArrayList<DriverModel.DataBean.DriverListBean> allItems;
    /**
     * Created on the first getFilter call and reused after that.
     */
    private DriverFilter filter;
    private int position;
    private OnCallClickListener callListener;
    private OnCountChangeListener countListener;

    /**
     * The argument order is the reverse of the field order: the full list comes first and the
     * displayed list second.
     */
    public DriverListAdapter(ArrayList<DriverModel.DataBean.DriverListBean> allItems, ArrayList<DriverModel.DataBean.DriverListBean> items,
                             OnCallClickListener callListener, OnCountChangeListener countListener,DriverItemMarker marker)

    {
        this.displayItems = items;
        this.allItems = allItems;
        this.callListener = callListener;
        this.countListener = countListener;
    }


    @Override
    public Filter getFilter() {
        if (filter == null)
            filter = new DriverFilter();
        return filter;
    }

    @Override
    public int getItemCount() {
        return displayItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DriverViewHolder holder, int position) {
        // Holds the index of the most recent bind; the rest of this method reads the row through
        // it.
        this.position = position;

        // The role decides which name, photo and phone fields the row uses. "Driver" in any letter
        // case selects the driver fields, and every other role, including an empty one, falls
        // through to the coordinator fields.
        if(displayItems.get(position).getRole().equalsIgnoreCase("Driver"))
        {
            // Each empty field is shown as "NA" rather than left blank, so a row never shows an
            // empty label.
            if (!displayItems.get(this.position).getDriver_name().equals("") ) {
                holder.driverNameText.setText(displayItems.get(this.position).getDriver_name());
            } else{
                holder.driverNameText.setText("NA");
            }

            if (!displayItems.get(this.position).getRoute_name().equals("")) {
                holder.routeText.setText(displayItems.get(this.position).getRoute_name());
            } else{
                holder.routeText.setText("NA");
            }

            if (!displayItems.get(this.position).getVehicle_name().equals("")) {
                holder.vehicleNameText.setText(displayItems.get(this.position).getVehicle_name());
            } else{
                holder.vehicleNameText.setText("NA");
            }

            if (!displayItems.get(this.position).getVehicle_no().equals("")) {
                holder.vehicleNoText.setText(displayItems.get(this.position).getVehicle_no());
            } else{
                holder.vehicleNoText.setText("NA");
            }
            if (!displayItems.get(this.position).getRole().equals("")) {
                holder.roleText.setText(displayItems.get(this.position).getRole());
            } else{
                holder.roleText.setText("NA");
            }

            // Loads the driver photo into the round image, with the user drawable shown while it
            // loads or when there is no photo.
            Glide.with(holder.itemView)
                    .load(displayItems.get(this.position).getDriver_photo())
                    .placeholder(R.drawable.user)
                    .into(holder.profileImage);

            // A missing or empty number hides the call button.
            if (displayItems.get(this.position) == null || displayItems.get(this.position).getDriver_number() == null || displayItems.get(this.position).getDriver_number().equals("")) {
                // Hiding is undone below when a recycled holder later gets a number.
                holder.callButton.setVisibility(View.GONE);
            } else {
                holder.callButton.setVisibility(View.VISIBLE);
                // The listener is replaced on each bind and reports the method's position
                // parameter, not the shared field.
                holder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callListener.onCallClick(position);
                    }
                });
            }
        }
        else
        {
            // Non-driver roles put the coordinator's name in the same view, so both roles share
            // one row layout.
            if (!displayItems.get(this.position).getCoordinator_name().equals("") ) {
                holder.driverNameText.setText(displayItems.get(this.position).getCoordinator_name());
            } else{
                holder.driverNameText.setText("NA");
            }

            if (!displayItems.get(this.position).getRoute_name().equals("")) {
                holder.routeText.setText(displayItems.get(this.position).getRoute_name());
            } else{
                holder.routeText.setText("NA");
            }

            if (!displayItems.get(this.position).getVehicle_name().equals("")) {
                holder.vehicleNameText.setText(displayItems.get(this.position).getVehicle_name());
            } else{
                holder.vehicleNameText.setText("NA");
            }

            if (!displayItems.get(this.position).getVehicle_no().equals("")) {
                holder.vehicleNoText.setText(displayItems.get(this.position).getVehicle_no());
            } else{
                holder.vehicleNoText.setText("NA");
            }
            if (!displayItems.get(this.position).getRole().equals("")) {
                holder.roleText.setText(displayItems.get(this.position).getRole());
            } else{
                holder.roleText.setText("NA");
            }

            Glide.with(holder.itemView)
                    .load(displayItems.get(this.position).getCoordinator_photo())
                    .placeholder(R.drawable.user)
                    .into(holder.profileImage);

            // This uses the same hide/show rule as the driver branch, but keyed on the
            // coordinator's mobile number.
            if (displayItems.get(this.position) == null || displayItems.get(this.position).getCoordinator_mobile() == null || displayItems.get(this.position).getCoordinator_mobile().equals("")) {
                holder.callButton.setVisibility(View.GONE);
            } else {
                holder.callButton.setVisibility(View.VISIBLE);
                holder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callListener.onCallClick(position);
                    }
                });
            }
        }


        // ColorPalette chooses the stripe color from the row position, not the item, so after a
        // filter change the same person can land on a different color.
        ColorPalette colorPalette = new ColorPalette();
        holder.colorView.setBackgroundColor(colorPalette.pickColor(holder.itemView.getContext(), position, true));
    }

    @NonNull
    @Override
    public DriverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_list_view, parent, false);
        return new DriverViewHolder(layout);
    }

    /**
     * Caches the row views, including the color stripe and role label, once per inflated layout.
     */
    public class DriverViewHolder extends RecyclerView.ViewHolder {

        private TextView driverNameText;
        private TextView routeText;
        private TextView vehicleNoText;
        private TextView vehicleNameText;
        private TextView roleText;
        private View colorView;
        private ImageView callButton;
        private CircleImageView profileImage;

        public DriverViewHolder(@NonNull View itemView) {
            super(itemView);

            driverNameText = itemView.findViewById(R.id.txtDriverName);
            routeText = itemView.findViewById(R.id.txtRoute);
            vehicleNoText = itemView.findViewById(R.id.txtVehicleNo);
            vehicleNameText = itemView.findViewById(R.id.txtVehicleName);
            colorView = itemView.findViewById(R.id.viewColor);
            callButton = itemView.findViewById(R.id.imgCall);
            profileImage = itemView.findViewById(R.id.imgProfile);
            roleText = itemView.findViewById(R.id.txtRole);
        }
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread. Only publishResults touches displayItems and the adapter.
     */
    public class DriverFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            List<DriverModel.DataBean.DriverListBean> finalFilteredList = new ArrayList<>();

            // A null or empty query returns every item. A query of only spaces is non-empty but
            // trims to "", and "" is contained in every name, so it also matches everything.
            if (charSequence != null && charSequence.length() != 0) {
                // Both sides are lower-cased, so the match ignores case; for example, the query
                // "an" matches names containing "An" or "AN".
                final String filterPattern = charSequence.toString().toLowerCase().trim();
                for (DriverModel.DataBean.DriverListBean currentDriverListBean: allItems) {
                    // The name that is searched follows the same role rule as binding, so a row
                    // matches on the name it shows.
                    if(currentDriverListBean.getRole().equalsIgnoreCase("Driver"))
                    {
                        if (currentDriverListBean.getDriver_name().toLowerCase().contains(filterPattern)) {
                            finalFilteredList.add(currentDriverListBean);
                        }
                    }
                    else
                    {
                        if (currentDriverListBean.getCoordinator_name().toLowerCase().contains(filterPattern)) {
                            finalFilteredList.add(currentDriverListBean);
                        }
                    }

                }
            } else {
                finalFilteredList.addAll(allItems);
            }

            // values carries the new list to publishResults, and count is passed on to the count
            // listener.
            FilterResults filterResults = new FilterResults();
            filterResults.values = finalFilteredList;
            filterResults.count = finalFilteredList.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // Clearing first replaces the shown rows instead of appending to them; a null values
            // leaves the list empty.
            displayItems.clear();
            if (results.values != null) {
                displayItems.addAll((List<DriverModel.DataBean.DriverListBean>) results.values);
            }
            // Reported before the refresh, using the size computed in performFiltering.
            countListener.onCountChanged(results.count);
            // A full refresh is used because any rows may have been added or removed.
            notifyDataSetChanged();
        }
    }

    /**
     * The position indexes the displayed list, which no longer matches allItems once a filter is
     * applied.
     */
    public interface OnCallClickListener {
        public void onCallClick(int position);
    }

    /**
     * Called after each filter pass with the number of rows now shown.
     */
    public interface OnCountChangeListener {
        public void onCountChanged(int count);
    }

    public interface DriverItemMarker{

    }
}
