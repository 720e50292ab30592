/*
 * Feeds a RecyclerView with one row per hostel floor and picks one of three row layouts from each
 * floor's attendance status and count flag. Status 0 floors get a summary card that opens
 * TakeAttendanceInHostelActivity with the floor's data plus the values given to
 * setAttendanceParams. Other floors with count flag 1 get a search field and an upload control.
 * All remaining floors get a name-only notice. Search text goes to the OnSearchListener from the
 * constructor, and upload taps go to the UploadListener set later. Both must therefore be present
 * before the user types or taps.
 */
package com.lorriro.hostel.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.hostel.activity.TakeAttendanceInHostelActivity;
import com.lorriro.hostel.model.HostelFloorListDataFile;
import com.lorriro.attendance.viewUi.RoundProgressBar;
import com.myclasscampus.lorriro.R;

import app.core.common.base.UploadListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HostelTakeAttendanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself is kept, not a copy, so later changes to it only show up after a
     * notify call on this adapter.
     */
    private ArrayList<HostelFloorListDataFile.DataBean> floorList;
    private OnSearchListener searchListener;
    private Activity activity;

    private Map<String, String> numberMap = new HashMap<>();
    private String selectedDate;
    private String attendanceTypeName;
    private String attendanceId;
    private String wingId;
    private String wingName;
    /**
     * These three values link getItemViewType to onCreateViewHolder; they must stay distinct or
     * two layouts would share one holder type.
     */
    private int takeAttendanceViewType = 0;
    private int displayViewType = 1;
    private int noUserViewType = 2;
    private ArrayList<Object> selectedUserList = new ArrayList<>();
    private UploadListener uploadListener;

    public HostelTakeAttendanceAdapter(Activity activity, ArrayList<HostelFloorListDataFile.DataBean> floorList, OnSearchListener searchListener) {
        this.activity = activity;
        this.floorList = floorList;
        this.searchListener = searchListener;
    }

    @Override
    public int getItemCount() {
        return floorList.size();
    }

    // Floors with attendance status 0 show the summary; otherwise the entry form, or a notice when the floor has no users
    @Override
    public int getItemViewType(int position) {
        if (floorList.get(position).getAttendance_status() == 0) {
            return displayViewType;
        } else {
            // Only a count flag of exactly 1 selects the entry form; any other value, such as 0 or
            // 2, falls through to the notice row.
            if (floorList.get(position).getCount_flag() == 1) {
                return takeAttendanceViewType;
            } else {
                return noUserViewType;
            }
        }
    }

    /**
     * The stored values are read only when a summary card is clicked, so this can be called after
     * binding. Until it is called they are null and are sent as null extras.
     */
    public void setAttendanceParams(String selectedDate, String attendanceId, String wingId, String wingName, String attendanceTypeName) {
        this.selectedDate = selectedDate;
        this.attendanceId = attendanceId;
        this.attendanceTypeName = attendanceTypeName;
        this.wingId = wingId;
        this.wingName = wingName;
    }

    /**
     * The upload click handler calls this listener directly, so it must be set before any upload
     * tap, or the tap throws a NullPointerException.
     */
    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, which mirrors the layout onCreateViewHolder chose for the
        // same view type.
        if (holder instanceof TakeAttendanceDisplayViewHolder) {
            ((TakeAttendanceDisplayViewHolder) holder).bind(position);
        } else if (holder instanceof TakeAttendanceViewHolder) {
            ((TakeAttendanceViewHolder) holder).bind(position);
        } else if (holder instanceof NoUserFoundViewHolder) {
            ((NoUserFoundViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder1;
        if (viewType == displayViewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_hostel_take_attendance_item, parent, false);
            viewHolder1 = new TakeAttendanceDisplayViewHolder(v);
        } else if (viewType == takeAttendanceViewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.floorwise_take_attendance_list, parent, false);
            viewHolder1 = new TakeAttendanceViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.floorwise_no_user_in_hostel_attendance_list, parent, false);
            viewHolder1 = new NoUserFoundViewHolder(v);
        }
        return viewHolder1;
    }

    public interface OnSearchListener {
        /**
         * The type argument carries the floor id as text, val is the typed query of at least three
         * characters, and the two lists are the row's result and added-user lists.
         */
        void onSearch(RecyclerView rvList, EditText searchET, String type, String val, RecyclerView rvAddedList);
    }

    public class TakeAttendanceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtFloorName)
        TextView txtFloorName;
        @BindView(R.id.searchOfHostelStudent)
        EditText searchOfHostelStudent;
        @BindView(R.id.rvListOfHostel)
        RecyclerView rvListOfHostel;
        @BindView(R.id.rvListOfHostelAddedUser)
        RecyclerView rvListOfHostelAddedUser;
        @BindView(R.id.imgUpload)
        TextView ivUpload;

        /**
         * The bind step writes this field and the watcher writes it again; the upload click reads
         * it when tapped, so it reflects the most recent bind of this holder.
         */
        String floorId = "";
        TextWatcher searchWatcher;

        public TakeAttendanceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            HostelFloorListDataFile.DataBean bean = floorList.get(position);
            txtFloorName.setText(bean.getFloor_name());
            floorId = "" + bean.getFloor_id();
            // The watcher from the previous bind is removed so only this bind's watcher fires.
            if (searchWatcher != null) {
                searchOfHostelStudent.removeTextChangedListener(searchWatcher);
            }
            searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Queries of fewer than three characters hide the result list without a
                    // search. For example "ab" hides it, while "abc" shows it and calls the
                    // listener.
                    if (s.length() > 2) {
                        rvListOfHostel.setVisibility(View.VISIBLE);
                        String value = s.toString();
                        floorId = "" + bean.getFloor_id();
                        searchListener.onSearch(rvListOfHostel, searchOfHostelStudent, floorId, value, rvListOfHostelAddedUser);
                    } else {
                        rvListOfHostel.setVisibility(View.GONE);
                    }
                }


            };
            searchOfHostelStudent.addTextChangedListener(searchWatcher);

            // setOnClickListener keeps one listener, so each bind replaces the previous one
            // instead of stacking them.
            ivUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uploadListener.onUpload(floorId);
                }
            });
        }

    }

    public class TakeAttendanceDisplayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtFloorName)
        TextView txtFloorName;
        @BindView(R.id.MainConstraint)
        CardView MainConstraint;
        @BindView(R.id.tvTotalAbsentPresent)
        TextView tvTotalAbsentPresent;
        @BindView(R.id.txtFilledBy)
        TextView txtFilledBy;
        @BindView(R.id.txtFilledTime)
        TextView txtFilledTime;
        @BindView(R.id.roundProgressBar)
        RoundProgressBar roundProgressBar;

        public TakeAttendanceDisplayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            HostelFloorListDataFile.DataBean bean = floorList.get(position);

            txtFloorName.setText(bean.getFloor_name());

            // Both null and empty times show a dash.
            if (bean.getAttendance_time() == null || bean.getAttendance_time().equalsIgnoreCase("")) {
                txtFilledTime.setText("Filled Time: -");
            } else {
                // The 24-hour time is shown in 12-hour form, so "14:05:00" becomes "02:05:PM" in
                // an English locale.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm:a");
                Date date = null;
                try {
                    date = sdf.parse(bean.getAttendance_time());
                    txtFilledTime.setText("Filled Time: " + sdf2.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                    txtFilledTime.setText("Filled Time: -");
                }
            }

            // The bar's maximum is the floor's total head count and its progress the present
            // count. For example, 18 present and 2 absent gives 18 of 20, matching the "18/20"
            // text below.
            roundProgressBar.setMax(bean.getTotal_present_count() + bean.getTotal_absent_count());
            roundProgressBar.setProgress(bean.getTotal_present_count());

            if (bean.getTaken_by() == null || bean.getTaken_by().equalsIgnoreCase("")) {
                txtFilledBy.setText("Filled by: -");
            } else {
                txtFilledBy.setText("Filled by: " + bean.getTaken_by());
            }
            tvTotalAbsentPresent.setText(bean.getTotal_present_count() + "/" + (bean.getTotal_present_count() + bean.getTotal_absent_count()));

            MainConstraint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras combine the floor's own data with the adapter-wide values from
                    // setAttendanceParams; the receiving activity reads them under these exact
                    // keys.
                    Intent i = new Intent(activity, TakeAttendanceInHostelActivity.class);
                    i.putExtra("floor", bean.getFloor_id());
                    i.putExtra("selecteddate", selectedDate);
                    i.putExtra("attendanceId", attendanceId);
                    i.putExtra("attendanceTypeName", attendanceTypeName);
                    i.putExtra("wingId", wingId);
                    i.putExtra("wingName", wingName);
                    i.putExtra("floorName", bean.getFloor_name());
                    i.putExtra("date", bean.getAttendance_date());
                    i.putExtra("hostelId", bean.getHostel_id());
                    activity.startActivity(i);
                }
            });
        }
    }

    public class NoUserFoundViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtFloorName)
        TextView txtFloorName;
        @BindView(R.id.txtNotification)
        TextView txtNotification;

        public NoUserFoundViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            HostelFloorListDataFile.DataBean bean = floorList.get(position);
            // Only the floor name is set; the notification text keeps whatever the layout
            // supplies.
            txtFloorName.setText(bean.getFloor_name());
            String floorId = "" + bean.getFloor_id();
        }
    }


}
