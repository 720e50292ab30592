/*
 * Shows one row per leave-count entry, with the entry's total beside its name. The list passed in
 * is held by reference, so getItemCount and each bind see later changes once the adapter is
 * notified. Each row's views come from FacultyViewHolder.
 */
package com.lorriro.leaveManagmentModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.FacultyMyLeaveModel;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class FacultyLeaveHistoryListAdapter extends RecyclerView.Adapter<FacultyLeaveHistoryListAdapter.FacultyViewHolder> {

    private List<FacultyMyLeaveModel.DataBean.CountsBean> facultyLeaveCounts;

    public FacultyLeaveHistoryListAdapter(Context context, List<FacultyMyLeaveModel.DataBean.CountsBean> facultyLeaveCounts) {
        this.facultyLeaveCounts = facultyLeaveCounts;
    }

    @Override
    public void onBindViewHolder(@NonNull FacultyViewHolder holder, int position) {
        // Concatenating with "" turns the total into a String, so setText shows the number itself.
        holder.txtFacultyLeaveTotalValue.setText("" + facultyLeaveCounts.get(position).getTotal());
        holder.txtFacultyLeaveTotal.setText(facultyLeaveCounts.get(position).getName());
    }

    @NonNull
    @Override
    public FacultyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_faculty_leave_balance, parent, false);
        return new FacultyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return this.facultyLeaveCounts.size();
    }

    /**
     * Holds one balance row's total and name views.
     */
    public class FacultyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtFacultyLeaveTotalValue)
        TextView txtFacultyLeaveTotalValue;

        @BindView(R.id.txtFacultyLeaveTotal)
        TextView txtFacultyLeaveTotal;

        public FacultyViewHolder(@NonNull View rootView) {
            super(rootView);
            // Fills both annotated fields from the row view before any bind reads them.
            ButterKnife.bind(this, rootView);
        }
    }
}
