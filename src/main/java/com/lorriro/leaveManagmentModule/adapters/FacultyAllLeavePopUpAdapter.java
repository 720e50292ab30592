/*
 * Shows each leave-balance entry as a row with its group and type, its available count and its
 * total count. It reads the passed list directly, so the owner changes that list in place and
 * calls notifyDataSetChanged to refresh.
 */
package com.lorriro.leaveManagmentModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.FacultyLeaveBalanceModel;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class FacultyAllLeavePopUpAdapter extends RecyclerView.Adapter<FacultyAllLeavePopUpAdapter.AllLeaveViewHolder> {

    private List<FacultyLeaveBalanceModel.DataBean.LeaveCountBean> leaveList;

    public FacultyAllLeavePopUpAdapter(Context context, List<FacultyLeaveBalanceModel.DataBean.LeaveCountBean> leaveList) {
        this.leaveList = leaveList;
    }

    @Override
    public void onBindViewHolder(AllLeaveViewHolder holder, int position) {
        // txtTotalValue gets the available leaves and txtAssignedValue gets the total leave.
        // String.valueOf makes sure a string is passed, so a number is never taken as a resource
        // id.
        holder.txtTotalValue.setText(String.valueOf(leaveList.get(position).getAvailable_leaves()));
        holder.txtAssignedValue.setText(String.valueOf(leaveList.get(position).getTotal_leave()));
        // For a group "Casual" with type "Paid", the label reads "Casual (Paid)".
        holder.txtLeaveName.setText(leaveList.get(position).getLeave_group() + " (" + leaveList.get(position).getType() + ")");
    }

    @Override
    public AllLeaveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with false gives the row the parent's layout params without attaching
        // it, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_popup_view_all_leave, parent, false);
        return new AllLeaveViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return leaveList.size();
    }

    public class AllLeaveViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtLeaveName)
        TextView txtLeaveName;
        @BindView(R.id.txtTotalValue)
        TextView txtTotalValue;
        @BindView(R.id.txtAssignedValue)
        TextView txtAssignedValue;
        @BindView(R.id.viewResult)
        View viewResult;

        public AllLeaveViewHolder(View view) {
            super(view);

            // Fills the @BindView fields above from this row's view.
            ButterKnife.bind(this, view);
        }
    }
}
