/*
 * Shows attendance status strings, one per row, each as text on a background drawable chosen by
 * its status. onBindViewHolder passes the string at the position to ViewHolder.bind, which sets
 * the text and asks statusDrawable for the background. getItemCount caps the number of rows.
 */
package com.lorriro.attendance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.attendance.types.AttendanceStatus;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class LeaveHistoryAdapter extends RecyclerView.Adapter<LeaveHistoryAdapter.ViewHolder> {
    private ArrayList<String> items = new ArrayList<>();

    public LeaveHistoryAdapter(ArrayList<String> items) {
        this.items = items;
    }

    /**
     * Caps at five rows: a list of 8 entries shows positions 0 to 4 only, while a list of 3 shows
     * all 3.
     */
    @Override
    public int getItemCount() {
        // Only the latest five entries are shown
        if (items.size() > 5)
            return 5;
        else
            return items.size();

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position
    ) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_history_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cvLV1)
        LinearLayout cvLV1;
        @BindView(R.id.tvLV1)
        TextView tvLV1;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final String attendanceType) {
            tvLV1.setText(attendanceType);
            cvLV1.setBackgroundResource(statusDrawable(attendanceType));
        }
    }

    /**
     * Compares the status case-insensitively with the L, A and P names: L gives yellow, A gives
     * red and P gives green. Any other string also gets green. A null string throws in the first
     * comparison.
     */
    private int statusDrawable(String attendanceType) {
        if (attendanceType.equalsIgnoreCase(AttendanceStatus.L.toString())) {
            return R.drawable.atten_history_circle_yellow;
        } else if (attendanceType.equalsIgnoreCase(AttendanceStatus.A.toString())) {
            return R.drawable.atten_history_circle_red;
        } else if (attendanceType.equalsIgnoreCase(AttendanceStatus.P.toString())) {
            return R.drawable.atten_history_circle_green;
        }
        return R.drawable.atten_history_circle_green;


    }
}
