/*
 * Shows a passenger attendance report as a scrolling list and narrows it by passenger name. Two
 * lists are held: items is what the rows show, and allItems is the full set that the name filter
 * searches. A search runs performFiltering over allItems, then publishResults refills items in
 * place, reports the match count to OnResultsCountListener and redraws every row. Taps on the call
 * icon and on the attendance-time text go to OnAttendanceActionListener, and a tap on the student
 * block opens UserProfileActivity.
 */
package com.lorriro.transportation.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorriro.model.TransportationAttendanceReportModel;
import com.lorriro.userDirectoryModule.activity.UserProfileActivity;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AttendanceReportAdapter extends RecyclerView.Adapter<AttendanceReportAdapter.AttendanceViewHolder> implements Filterable {

    /**
     * Rows on screen, read by getItemCount and onBindViewHolder. The constructor stores the
     * caller's list object itself, so publishResults clearing and refilling it also changes the
     * caller's list.
     */
    private ArrayList<TransportationAttendanceReportModel.DataBean> items;
    /**
     * Source for filtering, only read by performFiltering. It must be a different list object from
     * items, or the clear in publishResults would empty it before the filtered rows are copied
     * back.
     */
    private ArrayList<TransportationAttendanceReportModel.DataBean> allItems;
    private OnResultsCountListener countListener;
    private OnAttendanceActionListener actionListener;
    /**
     * Created on the first getFilter call and reused after that.
     */
    private AttendanceFilter filter;
    public interface OnAttendanceActionListener {
        void onCallClick(int position);
        void onAttendanceClick(int position, String timing, TransportationAttendanceReportModel.DataBean dataBean);
    }

    public interface OnResultsCountListener{
        void onResultsCount(int count);
    }

    public AttendanceReportAdapter(ArrayList<TransportationAttendanceReportModel.DataBean> items, ArrayList<TransportationAttendanceReportModel.DataBean> allItems, OnAttendanceActionListener listener, OnResultsCountListener countListener) {
        this.items = items;
        this.allItems = allItems;
        this.actionListener = listener;
        this.countListener = countListener;
    }

    @Override
    public Filter getFilter() {
        if(filter == null)
            filter = new AttendanceFilter(this);
        return filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final AttendanceViewHolder holder, final int position) {

        holder.nameView.setText(items.get(position).getPassenger_name());
        holder.classView.setText(items.get(position).getClassroom_name());
        holder.waypointView.setText(items.get(position).getWaypoint_name());
        holder.routeView.setText(items.get(position).getRoute_name());

        // An empty check-in/check-out string shows " - " instead of a blank field.
        if (items.get(position).getAttendance_checkin_checkout_data().length() == 0) {
            holder.timingView.setText(" - ");
        }
        else{
            holder.timingView.setText(items.get(position).getAttendance_checkin_checkout_data());
        }

        // A missing or empty mobile number hides the call icon. Otherwise the icon is shown, since
        // a recycled holder may have had it hidden.
        if (items.get(position).getMobile_number() == null || items.get(position).getMobile_number().equals("")){
            holder.callIcon.setVisibility(View.GONE);
        }
        else{
            holder.callIcon.setVisibility(View.VISIBLE);
            // The listener gets only the row position and must look the row up itself.
            holder.callIcon.setOnClickListener(view -> actionListener.onCallClick(position));
        }

        // Glide shows R.drawable.user until the passenger photo loads, and ties the request to the
        // row view.
        Glide.with(holder.itemView)
                .load(items.get(position).getPassenger_image())
                .placeholder(R.drawable.user)
                .into(holder.photoView);

        // The compare ignores case. "1" shows a green "P", and any other status shows a red "A".
        if(items.get(position).getAttendance_status().equalsIgnoreCase("1")) {
            holder.statusView.setBackgroundResource(R.drawable.background_circle_green);
            holder.statusView.setText("P");
        }
        else{
            holder.statusView.setBackgroundResource(R.drawable.background_circle_red);
            holder.statusView.setText("A");
        }

        holder.viewAttendanceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row's check-in/check-out text along with the whole bean, so the
                // listener needs no lookup.
                actionListener.onAttendanceClick(position,items.get(position).getAttendance_checkin_checkout_data(),items.get(position));
            }
        });

        holder.studentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "" + prefix turns each value into a String extra, so a null name arrives as
                // the text "null".
                Intent intent = new Intent(holder.itemView.getContext(), UserProfileActivity.class);
                intent.putExtra("STUDENT_NAME", "" + items.get(position).getPassenger_name());
                intent.putExtra("STUDENT_ID", "" + items.get(position).getPassenger_id());
                intent.putExtra("OPEN_AS_A_PARENT", "1");
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_attendance_student_list, parent, false);
        return new AttendanceViewHolder(view);
    }

    public class AttendanceViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView,classView,statusView,routeView,waypointView,timingView,viewAttendanceView;
        private LinearLayout studentLayout,profileLayout;
        private CircleImageView photoView;
        private ImageView callIcon;

        public AttendanceViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txtStudentName);
            photoView = itemView.findViewById(R.id.cvStudentPic);
            classView = itemView.findViewById(R.id.txtStudentClass);
            routeView = itemView.findViewById(R.id.txtRouteName);
            callIcon = itemView.findViewById(R.id.txtCall);
            statusView = itemView.findViewById(R.id.tvAttendanceSelect);
            waypointView = itemView.findViewById(R.id.txtWayPoint);
            studentLayout = itemView.findViewById(R.id.lytStudent);
            timingView = itemView.findViewById(R.id.txtTimingData);
            profileLayout = itemView.findViewById(R.id.lytProfile);
            viewAttendanceView = itemView.findViewById(R.id.txtViewAttendanceTime);
        }
    }

    /**
     * An Android Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread, so only publishResults touches items and the views.
     */
    public class AttendanceFilter extends Filter {

        AttendanceFilter(AttendanceReportAdapter adapter) {
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<TransportationAttendanceReportModel.DataBean> filteredList = new ArrayList<>();
            // A null or empty query restores every row from allItems.
            if (charSequence == null || charSequence.length() == 0) {
                filteredList.addAll(allItems);
            } else {
                // The query is lowercased and trimmed, then matched as a substring of the
                // lowercased name. For example, " An " becomes "an", which matches both "Anita"
                // and "Ryan".
                String filterPattern = charSequence.toString().toLowerCase().trim();
                for (TransportationAttendanceReportModel.DataBean item : allItems) {
                    if (item.getPassenger_name().toLowerCase().contains(filterPattern))
                        filteredList.add(item);
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            // The count equals the list size and is passed on unchanged to the count listener.
            filterResults.count = filteredList.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Clearing and then adding keeps the same list object that getItemCount reads.
            items.clear();
            items.addAll((List) filterResults.values);
            // The count is reported before the redraw, so a caller can update a results label in
            // the same pass.
            countListener.onResultsCount(filterResults.count);
            notifyDataSetChanged();
        }
    }
}
