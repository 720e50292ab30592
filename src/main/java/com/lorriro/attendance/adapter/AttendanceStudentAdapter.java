/*
 * Shows a class's audience members as grid or list rows, where a tap cycles a member through
 * attendance states, with name search and several sort orders. allResponses holds the full set and
 * displayedResponses the filtered or sorted rows; every position indexes displayedResponses.
 * Attendance lives in attendanceStatuses, keyed by member id and holding AttendanceStatus names.
 * Binding reads that map to color a row, may overwrite an entry from the member's own today
 * status, and stores a numeric status on the member for sortBy. Callers pass the map in with
 * setAttendanceStatuses and read the same map back with getAttendanceStatuses.
 */
package com.lorriro.attendance.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.lorriro.attendance.callbacks.CallClickListener;
import com.lorriro.attendance.types.AttendanceStatus;
import com.lorriro.calenderModule.AudienceResponse;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class AttendanceStudentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private static final String TAG = AttendanceStudentAdapter.class.getSimpleName();
    /**
     * Adapter-wide layout choice returned for every position: 1 selects the grid layout, any other
     * value the list layout.
     */
    private int viewType;
    /**
     * Full member list that filtering searches. sortBy never reorders it, because it only sorts
     * displayedResponses, which is always a separate list.
     */
    private ArrayList<AudienceResponse> allResponses = new ArrayList<>();
    /**
     * Rows currently shown. Filter results replace this list wholesale, and sortBy reorders it in
     * place.
     */
    private ArrayList<AudienceResponse> displayedResponses = new ArrayList<>();
    private Activity activity;
    /**
     * Member id to AttendanceStatus name. Every displayed id needs an entry before its row binds
     * or is tapped, because the value is dereferenced without a check.
     */
    private HashMap<Integer, String> attendanceStatuses = new HashMap<>();
    /**
     * Receives the member of a list row whose call icon is tapped. It may be null, in which case
     * those taps do nothing.
     */
    private CallClickListener callListener;

    /**
     * Returns the live map rather than a copy, so the caller sees every tap and every bind-time
     * override made since setAttendanceStatuses.
     */
    public HashMap<Integer, String> getAttendanceStatuses() {
        return attendanceStatuses;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Copies the given elements into two separate lists, so filtering or sorting the shown rows
     * leaves the full list's order intact. The element objects themselves are shared by both
     * lists, so statuses set during binding appear in both.
     */
    public AttendanceStudentAdapter(Activity activity, int viewType, List<AudienceResponse> dataList, CallClickListener listener) {
        this.activity = activity;
        this.viewType = viewType;
        allResponses.clear();
        allResponses.addAll(dataList);
        displayedResponses.clear();
        displayedResponses.addAll(dataList);
        callListener = listener;
    }

    /**
     * Replaces both lists with the new data and redraws every row. Any active filter is dropped:
     * all rows show until the filter runs again.
     */
    public void setAllData(List<AudienceResponse> data){
        allResponses = new ArrayList<>(data);
        displayedResponses.clear();
        displayedResponses.addAll(data);
        String mainSizeMessage = "setAllData: Main : "+allResponses.size();
        String subSizeMessage = "setAllData: Sub : "+data.size();
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType here comes from getItemViewType, which returns the adapter-wide field, so
        // all rows use one layout at a time.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_student_gird, parent, false);
            return new GridViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_student_list, parent, false);
            return new ListViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a grid holder is treated as a list holder, which matches the else
        // branch of onCreateViewHolder.
        if (holder instanceof GridViewHolder)
           ((GridViewHolder) holder).bindView(position);
        else
            ((ListViewHolder) holder).bindView(position);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * Keeps the caller's map itself, so later toggles and bind-time overrides write into it. This
     * call does not redraw rows that are already shown.
     */
    public void setAttendanceStatuses(HashMap<Integer, String> staffAttendanceStatuses) {
        attendanceStatuses = staffAttendanceStatuses;
    }

    @Override
    public int getItemCount() {
        return displayedResponses.size();
    }


    /**
     * Every row is marked changed, so each one rebinds under the new value that getItemViewType
     * now returns.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Sorts only the shown rows by the numeric status that bindView stored on each member: 3 for
     * L, 2 for A, 1 for anything else. Rows not yet bound sort by whatever status they already
     * carry.
     */
    public void sortBy(final String sortKey) {
        Collections.sort(displayedResponses, new Comparator<AudienceResponse>() {
            @Override
            public int compare(AudienceResponse o1, AudienceResponse o2) {
                // Keys match ignoring case. Under "Absent", statuses 2, 1 and 3 come out in that
                // order, because leave counts as 0 and the order is descending.
                if (sortKey.equalsIgnoreCase("Present")) {
                    // Ascending status: rows marked 1 come first, then 2, then 3.
                    return o1.getStatus() - o2.getStatus();
                } else if (sortKey.equalsIgnoreCase("Absent")) {
                    // Leave (status 3) is ranked like no status
                    return (o2.getStatus()==3?0:o2.getStatus()) - (o1.getStatus()==3?0:o1.getStatus());
                } else if (sortKey.equalsIgnoreCase("Roll No")) {
                    // A roll number that fails to parse counts as 999. For example, "12" against
                    // "abc" gives 12 - 999 = -987, so "12" sorts first.
                    int roleNo1 = 999, roleNo2 = 999;
                    try {
                        roleNo1 = Integer.parseInt(o1.getRole_no());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        roleNo2 = Integer.parseInt(o2.getRole_no());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return (roleNo1 - roleNo2);
                } else {
                    // Any other key sorts by name, ignoring case.
                    return o1.getName().compareToIgnoreCase(o2.getName());
                }
            }
        });
        // The row count does not change, so marking the whole range changed is enough to redraw
        // the rows in their new order.
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter. Android runs performFiltering on a worker thread and
        // publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<AudienceResponse> filteredList = new ArrayList<>();
                // An empty query copies every entry of allResponses into a separate list, so a
                // later sort leaves the master list's order alone.
                if (charString.equalsIgnoreCase(""))
                    filteredList.addAll(allResponses);
                else {
                    for (AudienceResponse row : allResponses) {
                        // Case-insensitive substring match on the name. For example, the query
                        // "an" keeps both "Anita" and "Joanna".
                        if (row.getName().toLowerCase().contains(charString.toLowerCase()))
                            filteredList.add(row);

                    }
                }


                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The shown rows become the filtered list, so positions, sorting and toggles now
                // refer to it, while allResponses stays as it was.
                displayedResponses = (ArrayList<AudienceResponse>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Grid row with a tinted card, a status badge, the name, the roll number and a photo. Tapping
     * the row toggles attendance.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.materialCardViewGrid)
        MaterialCardView materialCardViewGrid;
        @BindView(R.id.tvStudentName)
        TextView tvStudentName;
        @BindView(R.id.ivProfilePic)
        ImageView ivProfilePic;
        @BindView(R.id.tvStudentRoleNo)
        TextView tvStudentRoleNo;
        @BindView(R.id.cvAttendanceStatus)
        CardView cvAttendanceStatus;
        @BindView(R.id.tvAttendanceStatus)
        TextView tvAttendanceStatus;

        public GridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        /**
         * First colors the row from the map. A today status of "l" or "a" on the member then
         * overrides both the map entry and the colors, while any other today status leaves the
         * map's choice in place. Each branch also stores 3, 2 or 1 on the member for sortBy.
         */
        public void bindView(final int position) {
            AudienceResponse response = displayedResponses.get(position);

            // The L and A checks ignore case. Any other value, P included, falls through to the
            // green branch and status 1.
            if (attendanceStatuses.get(response.getId()).equalsIgnoreCase(AttendanceStatus.L.name())) {
                materialCardViewGrid.setCardBackgroundColor(Color.parseColor("#20FAB54D"));
                cvAttendanceStatus.setCardBackgroundColor(
                        ContextCompat.getColor(itemView.getContext(), R.color.attendance_yellow));
                tvAttendanceStatus.setText(attendanceStatuses.get(response.getId()));
                displayedResponses.get(position).setStatus(3);
            } else if (attendanceStatuses.get(response.getId()).equalsIgnoreCase(AttendanceStatus.A.name())) {
                materialCardViewGrid.setCardBackgroundColor(Color.parseColor("#20CE271E"));
                cvAttendanceStatus.setCardBackgroundColor(
                        ContextCompat.getColor(itemView.getContext(), R.color.attendance_red));
                tvAttendanceStatus.setText(attendanceStatuses.get(response.getId()));
                displayedResponses.get(position).setStatus(2);
            } else {
                materialCardViewGrid.setCardBackgroundColor(Color.parseColor("#20299359"));
                cvAttendanceStatus.setCardBackgroundColor(
                        ContextCompat.getColor(itemView.getContext(), R.color.attendance_green));
                tvAttendanceStatus.setText(attendanceStatuses.get(response.getId()));
                displayedResponses.get(position).setStatus(1);
            }
            // A member whose on-leave flag is 1 gets a disabled row. Every other value re-enables
            // the row, which matters because a recycled view keeps its last setting.
            if (response.getUserOnLeave()==1){
                itemView.setEnabled(false);
            }else{
                itemView.setEnabled(true);
            }
            // The member's today status wins over the map and is written back into it, so the map
            // stays in step with the colors drawn and with what getAttendanceStatuses returns.
            if (response.getToday_attendance_status()!=null&& response.getToday_attendance_status().length()>0){
                if (response.getToday_attendance_status().equalsIgnoreCase("l")){
                    attendanceStatuses.put(response.getId(),AttendanceStatus.L.name());
                    materialCardViewGrid.setCardBackgroundColor(Color.parseColor("#20FAB54D"));
                    cvAttendanceStatus.setCardBackgroundColor(
                            ContextCompat.getColor(itemView.getContext(), R.color.attendance_yellow));
                    tvAttendanceStatus.setText(attendanceStatuses.get(response.getId()));
                    displayedResponses.get(position).setStatus(3);
                }else if (response.getToday_attendance_status().equalsIgnoreCase("a")){
                    attendanceStatuses.put(response.getId(),AttendanceStatus.A.name());
                    materialCardViewGrid.setCardBackgroundColor(Color.parseColor("#20CE271E"));
                    cvAttendanceStatus.setCardBackgroundColor(
                            ContextCompat.getColor(itemView.getContext(), R.color.attendance_red));
                    tvAttendanceStatus.setText(attendanceStatuses.get(response.getId()));
                    displayedResponses.get(position).setStatus(2);
                }
            }


            tvStudentName.setText(response.getName());
            tvStudentRoleNo.setText(response.getRole_no());
            RequestManager requestManager = Glide.with(itemView.getContext());
            // Loads through this request manager use pic_dummy as the image while the photo loads
            // and when it fails, and scale the photo with centerInside.
            requestManager.applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.drawable.pic_dummy)
                    .placeholder(R.drawable.pic_dummy).centerInside());
            requestManager.load(response.getProfile_pic()).into(ivProfilePic);
            if (response.getUserOnLeave()==1){
                itemView.setEnabled(false);
            }else{
                itemView.setEnabled(true);
            }
            // The handler captures the position given at bind time, and toggleAttendance looks the
            // member up in displayedResponses by that position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleAttendance(position);
                }
            });
        }
    }

    /**
     * List row: the grid row's fields plus a call icon, a background image and a horizontal
     * leave-history strip.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.materialCardViewList)
        MaterialCardView materialCardViewList;
        @BindView(R.id.tvStudentName)
        TextView tvStudentName;
        @BindView(R.id.ivProfilePic)
        ImageView ivProfilePic;
        @BindView(R.id.tvStudentRoleNo)
        TextView tvStudentRoleNo;
        @BindView(R.id.cvAttendanceStatus)
        CardView cvAttendanceStatus;
        @BindView(R.id.tvAttendanceStatus)
        TextView tvAttendanceStatus;
        @BindView(R.id.lvLeaveHistory)
        LinearLayout lvLeaveHistory;
        @BindView(R.id.lblLeaveHistory)
        TextView lblLeaveHistory;
        @BindView(R.id.ivCall)
        ImageView ivCall;
        @BindView(R.id.ivBackGround)
        ImageView ivBackGround;

        @BindView(R.id.rvLeaveHistory)
        RecyclerView rvLeaveHistory;

        public ListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        /**
         * Follows the same coloring and override rules as the grid row, and also fills the
         * leave-history strip and wires the call icon. A null member leaves the row exactly as it
         * was last bound.
         */
        public void bindView(final int position) {
            AudienceResponse response = displayedResponses.get(position);
            if (response != null) {

                if (attendanceStatuses.get(response.getId()).equalsIgnoreCase(AttendanceStatus.L.name())) {
                    cvAttendanceStatus.setCardBackgroundColor(
                            ContextCompat.getColor(itemView.getContext(), R.color.attendance_yellow));
                    materialCardViewList.setCardBackgroundColor(Color.parseColor("#20FAB54D"));
                    tvAttendanceStatus.setText(attendanceStatuses.get(response.getId()));
                    displayedResponses.get(position).setStatus(3);
                } else if (attendanceStatuses.get(response.getId()).equalsIgnoreCase(AttendanceStatus.A.name())) {
                    cvAttendanceStatus.setCardBackgroundColor(
                            ContextCompat.getColor(itemView.getContext(), R.color.attendance_red));
                    materialCardViewList.setCardBackgroundColor(Color.parseColor("#20CE271E"));
                    tvAttendanceStatus.setText(attendanceStatuses.get(response.getId()));
                    displayedResponses.get(position).setStatus(2);
                } else {
                    cvAttendanceStatus.setCardBackgroundColor(
                            ContextCompat.getColor(itemView.getContext(), R.color.attendance_green));
                    materialCardViewList.setCardBackgroundColor(Color.parseColor("#20299359"));
                    tvAttendanceStatus.setText(attendanceStatuses.get(response.getId()));
                    displayedResponses.get(position).setStatus(1);
                }
                if (response.getUserOnLeave()==1){
                    itemView.setEnabled(false);
                }else{
                    itemView.setEnabled(true);
                }
                if (response.getToday_attendance_status()!=null&& response.getToday_attendance_status().length()>0){
                    if (response.getToday_attendance_status().equalsIgnoreCase("l")){
                        attendanceStatuses.put(response.getId(),AttendanceStatus.L.name());
                        materialCardViewList.setCardBackgroundColor(Color.parseColor("#20FAB54D"));
                        cvAttendanceStatus.setCardBackgroundColor(
                                ContextCompat.getColor(itemView.getContext(), R.color.attendance_yellow));
                        tvAttendanceStatus.setText(attendanceStatuses.get(response.getId()));
                        displayedResponses.get(position).setStatus(3);
                    }else if (response.getToday_attendance_status().equalsIgnoreCase("a")){
                        attendanceStatuses.put(response.getId(),AttendanceStatus.A.name());
                        materialCardViewList.setCardBackgroundColor(Color.parseColor("#20CE271E"));
                        cvAttendanceStatus.setCardBackgroundColor(
                                ContextCompat.getColor(itemView.getContext(), R.color.attendance_red));
                        tvAttendanceStatus.setText(attendanceStatuses.get(response.getId()));
                        displayedResponses.get(position).setStatus(2);
                    }
                }

                String leaveHistoryMessage = "bindView: LeaveHistoryBuilder : "+displayedResponses.get(position).getLeaveHistoryBuilder();
                // A new horizontal layout manager and a new LeaveHistoryAdapter are set on every
                // bind, so a recycled row shows only the current member's history.
                rvLeaveHistory.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL,false));
                rvLeaveHistory.setAdapter(new LeaveHistoryAdapter(displayedResponses.get(position).getLeaveHistoryBuilder()));


                tvStudentName.setText(response.getName());
                // Passes the bound member itself, not its position, to the listener.
                ivCall.setOnClickListener(view -> {
                    if (callListener!=null){
                        callListener.onAudienceItemClick(response);
                    }
                });
                tvStudentRoleNo.setText(response.getRole_no());
                // Any exception from image loading is caught and printed, so the remaining steps
                // still run.
                try {

                    RequestManager requestManager = Glide.with(itemView.getContext());
                    requestManager.applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.drawable.pic_dummy)
                            .placeholder(R.drawable.pic_dummy).centerInside());
                    requestManager.load(response.getProfile_pic()).into(ivProfilePic);
                }catch (Exception e){
                    e.printStackTrace();
                }


                if (response.getUserOnLeave()==1) {
                    itemView.setEnabled(false);
                } else {
                    itemView.setEnabled(true);
                }
            // Tapping the row body toggles attendance, while a tap on the call icon goes to
            // callListener instead.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleAttendance(position);
                }
            });
        }}
    }

    // Cycles the status: L -> P, A -> L, anything else -> A
    private void toggleAttendance(int position) {
        // Repeated taps on a row starting at P go to A, then L, then back to P.
        AudienceResponse data = displayedResponses.get(position);

        if (attendanceStatuses.get(data.getId()).equalsIgnoreCase(AttendanceStatus.L.name())) {
            attendanceStatuses.put(data.getId(), AttendanceStatus.P.name());
        } else if (attendanceStatuses.get(data.getId()).equalsIgnoreCase(AttendanceStatus.A.name())) {
            attendanceStatuses.put(data.getId(), AttendanceStatus.L.name());
        } else {
            attendanceStatuses.put(data.getId(), AttendanceStatus.A.name());
        }
        // Rebinding this one row redraws its colors from the updated map and refreshes the numeric
        // status stored on its member.
        notifyItemChanged(position);
    }
}
