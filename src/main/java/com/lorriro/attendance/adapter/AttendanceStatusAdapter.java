/*
 * Shows attendance statuses in a RecyclerView using the element_select_class row layout. Each card
 * is painted with its status color, and a tapped status is reported to the listener set through
 * setStatusClickListener.
 */
package com.lorriro.attendance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.attendance.model.AttendanceStatusModel;
import com.lorriro.attendance.callbacks.AttendanceStatusClickListener;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class AttendanceStatusAdapter extends RecyclerView.Adapter<AttendanceStatusAdapter.AttendanceStatusViewHolder> {

    private ArrayList<AttendanceStatusModel> statuses;

    private AttendanceStatusClickListener statusClickListener;

    public AttendanceStatusAdapter(ArrayList<AttendanceStatusModel> statusModelArrayList) {
        statuses = new ArrayList<>();
        statuses.clear();
        // statuses ends up as the caller's list itself; the empty list made just before is
        // discarded.
        statuses = statusModelArrayList;
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceStatusViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }


    @NonNull
    @Override
    public AttendanceStatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_select_class, parent, false);
        return new AttendanceStatusViewHolder(view);
    }

    public void setStatusClickListener(AttendanceStatusClickListener statusClickListener) {
        this.statusClickListener = statusClickListener;
    }

    public class AttendanceStatusViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvStatusTitle)
        TextView tvStatusTitle;
        @BindView(R.id.tvElementFacultyName)
        TextView tvElementFacultyName;
        @BindView(R.id.cvAttendanceStatus)
        CardView cvAttendanceStatus;

        public AttendanceStatusViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Forces the card visible when the holder is created, whatever the layout sets.
            cvAttendanceStatus.setVisibility(View.VISIBLE);
        }

        public void bind(final int position) {
            AttendanceStatusModel status = statuses.get(position);
            // getStatusColor is used as a color value, not as a resource id.
            cvAttendanceStatus.setCardBackgroundColor(status.getStatusColor());
            tvElementFacultyName.setText(status.getTitle());
            tvStatusTitle.setText(status.getStatusName());

            // Set again on each bind so a recycled row reports its current status. If no listener
            // has been set, taps do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != statusClickListener) {
                        statusClickListener.onItemClick(status);
                    }
                }
            });
        }
    }
}
