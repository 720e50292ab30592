/*
 * Shows hostel students as list or grid rows in a RecyclerView, and a tap on a row cycles that
 * student's attendance status. Statuses live in statusMap, keyed by institute user id and holding
 * status names, while rows index filteredStudents. Each bind reads the map to choose colours and
 * label, and writes a matching number back into the student bean. The filter rebuilds
 * filteredStudents from allStudents by name, and setAllData resets both lists; setStatusMap must
 * supply an entry for every student before rows are bound.
 */
package com.lorriro.hostel.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.lorriro.hostel.adapter.listener.StudentCallListener;
import com.lorriro.hostel.model.HostelAttendanceHistoryModel;
import com.myclasscampus.lorriro.R;

import com.lorriro.attendance.types.AttendanceStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AttendanceHostelStudentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private static final String TAG = AttendanceHostelStudentAdapter.class.getSimpleName();
    private Activity activity;
    /**
     * 0 selects list rows and any other value selects grid rows; getItemViewType returns it for
     * every position, so all rows share one layout at a time.
     */
    private int viewType;
    /**
     * allStudents is the full set the filter searches, while getItemCount, bind and toggleStatus
     * index into filteredStudents, so an adapter position is a position in filteredStudents.
     */
    private ArrayList<HostelAttendanceHistoryModel.DataBean> allStudents = new ArrayList<>();
    private ArrayList<HostelAttendanceHistoryModel.DataBean> filteredStudents = new ArrayList<>();
    /**
     * Maps institute user id to a status name such as L, A or P. It starts empty, and bind and
     * toggleStatus call equalsIgnoreCase on the looked-up value, so it needs an entry for every
     * displayed student before the first bind, normally supplied through setStatusMap.
     */
    private HashMap<Integer, String> statusMap = new HashMap<>();
    private StudentCallListener listener;

    public AttendanceHostelStudentAdapter(Activity activity, int viewType, List<HostelAttendanceHistoryModel.DataBean> allStudents, StudentCallListener listener) {
        this.activity = activity;
        this.viewType = viewType;
        // Both lists receive copies of the given items, so later edits to the caller's list do not
        // change what the adapter shows.
        this.allStudents.clear();
        this.allStudents.addAll(allStudents);
        filteredStudents.clear();
        filteredStudents.addAll(allStudents);
        this.listener = listener;
    }

    // Cycles the status: L -> P, A -> L, anything else -> A
    private void toggleStatus(int adapterPosition) {
        // The position indexes filteredStudents, but the status is stored by the student's id, so
        // a toggle made while filtered survives a change of filter. Example: a student whose entry
        // is "A" gets "L", and the rebind paints the badge with attendance_yellow and sets the
        // bean status to 3.
        HostelAttendanceHistoryModel.DataBean student = filteredStudents.get(adapterPosition);
        if (statusMap.get(student.getInstitute_user_id()).equalsIgnoreCase(AttendanceStatus.L.name())) {
            statusMap.put(student.getInstitute_user_id(), AttendanceStatus.P.name());
        } else if (statusMap.get(student.getInstitute_user_id()).equalsIgnoreCase(AttendanceStatus.A.name())) {
            statusMap.put(student.getInstitute_user_id(), AttendanceStatus.L.name());
        } else {
            statusMap.put(student.getInstitute_user_id(), AttendanceStatus.A.name());
        }
        // Only this row is rebound, and its new colours come from bind reading statusMap again.
        notifyItemChanged(adapterPosition);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * Returns the live map rather than a copy, so it reflects every toggle so far, and edits made
     * through it show on the next bind.
     */
    public HashMap<Integer, String> getStatusMap() {
        return statusMap;
    }

    public void setStatusMap(HashMap<Integer, String> statusMap) {
        // No notify call follows, so rows already on screen keep their old colours until something
        // rebinds them.
        this.statusMap = statusMap;
    }

    @Override
    public Filter getFilter() {
        // Filter runs performFiltering off the main thread, where it only reads allStudents, and
        // runs publishResults on the main thread, where filteredStudents is swapped and the list
        // redrawn.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching is a case-insensitive substring test on getName over allStudents; for
                // the query "an", any name containing "an", "An" or "AN" stays.
                String searchText = charSequence.toString();
                List<HostelAttendanceHistoryModel.DataBean> filteredData = new ArrayList<>();
                // An empty query shows a copy of allStudents, so the two fields never refer to
                // one list.
                if (searchText.equalsIgnoreCase("")) {
                    filteredData = new ArrayList<>(allStudents);
                } else {
                    for (HostelAttendanceHistoryModel.DataBean dataModel : allStudents) {
                        if (dataModel.getName().toLowerCase().contains(searchText.toLowerCase())) {
                            filteredData.add(dataModel);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredData;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result list replaces the field instead of being copied into it, and a later
                // setAllData clears and refills this new list.
                filteredStudents = (ArrayList) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * allStudents is replaced with a new list and filteredStudents is refilled, so a filter
     * applied earlier is dropped and every student shows again.
     */
    public void setAllData(List<HostelAttendanceHistoryModel.DataBean> studentList) {
        allStudents = new ArrayList<>(studentList);
        filteredStudents.clear();
        filteredStudents.addAll(studentList);
        String mainSizeMessage = "setAllData: Main : " + allStudents.size();
        String subSizeMessage = "setAllData: Sub : " + studentList.size();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType here is the value getItemViewType returned, which is the adapter field: 0
        // inflates the list layout and anything else the grid layout. attachToRoot is false
        // because RecyclerView adds the row itself.
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hostel_attendance_student_listview, viewGroup, false);
            return new ListViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hostel_attendance_student_grid, viewGroup, false);
            return new GridViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch goes by holder class rather than by the viewType field, so each holder is
        // filled through the fields of the layout it was built from.
        if (viewHolder instanceof GridViewHolder) {
            ((GridViewHolder) viewHolder).bind(position);
        } else {
            ((ListViewHolder) viewHolder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        return filteredStudents.size();
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        // Notifying a change over every position makes RecyclerView rebind all rows, and
        // getItemViewType now reports the new type for each of them.
        notifyItemRangeChanged(0, getItemCount());
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.guideLine)
        Guideline guideLine;
        @BindView(R.id.ivBackGround)
        ImageView ivBackGround;
        @BindView(R.id.guideline60)
        Guideline guideline60;
        @BindView(R.id.ivProfilePic)
        ImageView ivProfilePic;
        @BindView(R.id.ivCall)
        ImageView ivCall;
        @BindView(R.id.tvStudentName)
        TextView tvStudentName;
        @BindView(R.id.materialCardViewList)
        MaterialCardView materialCardViewList;
        @BindView(R.id.tvAttendanceStatus)
        TextView tvAttendanceStatus;
        @BindView(R.id.cvAttendanceStatus)
        CardView cvAttendanceStatus;

        public ListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            // The status in the map decides three things together: the badge colour, the card
            // tint, and the number written back into the bean. L gives 3, A gives 2, and anything
            // else, P included, gives 1. The label shows the map's string as stored, so its case
            // is whatever the map holds.
            final HostelAttendanceHistoryModel.DataBean student = filteredStudents.get(position);
            if (statusMap.get(student.getInstitute_user_id()).equalsIgnoreCase(AttendanceStatus.L.name())) {
                cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_yellow));
                materialCardViewList.setCardBackgroundColor(Color.parseColor("#20FAB54D"));
                tvAttendanceStatus.setText(statusMap.get(student.getInstitute_user_id()));
                filteredStudents.get(position).setStatus(3);

            } else if (statusMap.get(student.getInstitute_user_id()).equalsIgnoreCase(AttendanceStatus.A.name())) {
                cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_red));
                materialCardViewList.setCardBackgroundColor(Color.parseColor("#20CE271E"));
                tvAttendanceStatus.setText(statusMap.get(student.getInstitute_user_id()));
                filteredStudents.get(position).setStatus(2);

            } else {
                cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_green));
                materialCardViewList.setCardBackgroundColor(Color.parseColor("#20299359"));
                tvAttendanceStatus.setText(statusMap.get(student.getInstitute_user_id()));
                filteredStudents.get(position).setStatus(1);


            }
            tvStudentName.setText(student.getName());
            // The call icon exists only on list rows and hands the whole student bean to the
            // listener; with no listener set, a tap does nothing.
            ivCall.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onResult(student);
                }
            });

            RequestManager glide = Glide.with(itemView.getContext());
            // pic_dummy serves as the placeholder while loading and as the image when loading
            // fails; centerInside scales the photo to fit without cropping.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.drawable.pic_dummy)
                    .placeholder(R.drawable.pic_dummy).centerInside();
            glide.applyDefaultRequestOptions(options);
            glide.load(student.getProfile_pic()).into(ivProfilePic);
            // A tap anywhere on the row cycles the status at this bound position through
            // toggleStatus, which then rebinds the row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleStatus(position);
                }
            });
        }
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProfilePic)
        ImageView ivProfilePic;
        @BindView(R.id.rlProfileImg)
        RelativeLayout rlProfileImg;
        @BindView(R.id.tvAttendanceStatus)
        TextView tvAttendanceStatus;
        @BindView(R.id.cvAttendanceStatus)
        CardView cvAttendanceStatus;
        @BindView(R.id.tvStudentName)
        TextView tvStudentName;
        @BindView(R.id.materialCardViewGrid)
        MaterialCardView materialCardViewGrid;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            // Makes the same status decisions as the list row but paints materialCardViewGrid;
            // grid rows have no call icon, so the listener is never called from here.
            final HostelAttendanceHistoryModel.DataBean student = filteredStudents.get(position);
            if (statusMap.get(student.getInstitute_user_id()).equalsIgnoreCase(AttendanceStatus.L.name())) {
                materialCardViewGrid.setCardBackgroundColor(Color.parseColor("#20FAB54D"));
                cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_yellow));
                tvAttendanceStatus.setText(statusMap.get(student.getInstitute_user_id()));
                filteredStudents.get(position).setStatus(3);

            } else if (statusMap.get(student.getInstitute_user_id()).equalsIgnoreCase(AttendanceStatus.A.name())) {
                materialCardViewGrid.setCardBackgroundColor(Color.parseColor("#20CE271E"));
                cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_red));
                tvAttendanceStatus.setText(statusMap.get(student.getInstitute_user_id()));
                filteredStudents.get(position).setStatus(2);

            } else {
                materialCardViewGrid.setCardBackgroundColor(Color.parseColor("#20299359"));
                cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_green));
                tvAttendanceStatus.setText(statusMap.get(student.getInstitute_user_id()));
                filteredStudents.get(position).setStatus(1);


            }
            tvStudentName.setText(student.getName());
            RequestManager glide = Glide.with(itemView.getContext());
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.drawable.pic_dummy)
                    .placeholder(R.drawable.pic_dummy).centerInside();
            glide.applyDefaultRequestOptions(options);
            glide.load(student.getProfile_pic()).into(ivProfilePic);
            // As in the list row, a tap cycles this position's status and rebinds the row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleStatus(position);
                }
            });
        }
    }
}
