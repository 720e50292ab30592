package com.lorriro.facultyLeaveManagementNew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.ExpandableTextView;
import com.lorriro.facultyLeaveManagementNew.AllLeaveActionListener;
import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsMyLeaveListModel;
import com.myclasscampus.lorriro.R;

import java.util.List;

/**
 * Lists a staff member's own leaves, one card each, with edit and cancel on a pending leave.
 * is_approve codes: 1 approved, 2 rejected, 3 cancelled, 4 partially approved, else pending.
 */
public class FacultyHrmsLeaveHistoryDetailAdapter extends RecyclerView.Adapter<FacultyHrmsLeaveHistoryDetailAdapter.LeaveHistoryHolder> {
    private Context context;
    private List<facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean> leaves;
    private AllLeaveActionListener listener;

    public FacultyHrmsLeaveHistoryDetailAdapter(Context context, List<facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean> leaves, AllLeaveActionListener listener) {
        this.context = context;
        this.leaves = leaves;
        this.listener = listener;
    }

    @Override
    public LeaveHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_hrms_leave_history_card, parent, false);
        return new LeaveHistoryHolder(view);
    }

    @Override
    public int getItemCount() {
        return leaves.size();
    }

    @Override
    public void onBindViewHolder(LeaveHistoryHolder holder, final int position) {
        facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean leave = leaves.get(position);
        holder.txtLeaveCount.setText(String.valueOf(leave.getDays()));
        holder.txtFromDateValue.setText(leave.getStart_date());
        holder.txtToDateValue.setText(leave.getEnd_date());
        holder.txtAppliedOnValue.setText(leave.getCreated_at());
        holder.txtPartialLeaveValue.setText(leave.getPartial_leave());
        holder.txtLeaveGroupValue.setText(leave.getLeave_group());
        holder.txtLeaveReasonData.setText(leave.getLeave_reason());
        holder.txtReasonValue.setText(leave.getComment());
        holder.txtRemarkValue.setText(leave.getRespective_remark());
        holder.txtRespectiveApprovedByData.setText(leave.getRespective_approver_name());
        holder.txtHeadApprovedByData.setText(leave.getHead_institute_user_name());
        holder.txtSandwichLeaveInstruction.setVisibility(leave.getSandwitch_leave_details() != null
                && leave.getSandwitch_leave_details().getSandwitch_applied() == 1 ? View.VISIBLE : View.GONE);

        int status;
        if (leave.getIs_approve() == 1) {
            status = R.string.approved;
        } else if (leave.getIs_approve() == 2) {
            status = R.string.rejecteD;
        } else if (leave.getIs_approve() == 3) {
            status = R.string.cancelleD;
        } else if (leave.getIs_approve() == 4) {
            status = R.string.partial_approved;
        } else {
            status = R.string.pending;
        }
        holder.txtStatus.setText(context.getString(status));
        holder.txtLeaveStatus.setText(context.getString(status));
        // Only a pending leave can still be edited or cancelled by its applicant.
        holder.llEditAndDelete.setVisibility(status == R.string.pending ? View.VISIBLE : View.GONE);

        holder.btnEditLeave.setOnClickListener(v -> listener.onLeaveClick(leaves.get(position), position));
        holder.btnCancelLeave.setOnClickListener(v -> listener.onLeaveCancel(leaves.get(position), position));
    }

    /**
     * Row holder for the leave history detail list. Its fields are filled in by
     * FacultyHrmsLeaveHistoryDetailAdapter$LeaveHistoryHolder_ViewBinding and cleared by its unbind().
     * Each field name must match a view id in the row layout, or binding fails when the row is
     * created.
     */
    public class LeaveHistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnCancelLeave)
        LinearLayout btnCancelLeave;

        @BindView(R.id.btnEditLeave)
        LinearLayout btnEditLeave;

        @BindView(R.id.constraintCard1)
        CardView constraintCard1;

        @BindView(R.id.linearHeadApprovedByDataContainer)
        LinearLayout linearHeadApprovedByDataContainer;

        @BindView(R.id.linearLayout4)
        LinearLayout linearLayout4;

        @BindView(R.id.linearReasonContainer)
        LinearLayout linearReasonContainer;

        @BindView(R.id.linearRespectiveApprovedByDataContainer)
        LinearLayout linearRespectiveApprovedByDataContainer;

        @BindView(R.id.llEditAndDelete)
        LinearLayout llEditAndDelete;

        @BindView(R.id.remarkCard)
        LinearLayout remarkCard;

        @BindView(R.id.txtAppliedOn)
        TextView txtAppliedOn;

        @BindView(R.id.txtAppliedOnValue)
        TextView txtAppliedOnValue;

        @BindView(R.id.txtAttachment)
        TextView txtAttachment;

        @BindView(R.id.txtDay)
        TextView txtDay;

        @BindView(R.id.txtFromDateValue)
        TextView txtFromDateValue;

        @BindView(R.id.txtHeadApprovedByData)
        TextView txtHeadApprovedByData;

        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;

        @BindView(R.id.txtLeaveGroup)
        TextView txtLeaveGroup;

        @BindView(R.id.txtLeaveGroupValue)
        TextView txtLeaveGroupValue;

        @BindView(R.id.txtLeaveReason)
        TextView txtLeaveReason;

        @BindView(R.id.txtLeaveReasonData)
        TextView txtLeaveReasonData;

        @BindView(R.id.txtLeaveStatus)
        TextView txtLeaveStatus;

        @BindView(R.id.txtPartialLeave)
        TextView txtPartialLeave;

        @BindView(R.id.txtPartialLeaveValue)
        TextView txtPartialLeaveValue;

        @BindView(R.id.txtReason)
        TextView txtReason;

        @BindView(R.id.txtReasonValue)
        TextView txtReasonValue;

        @BindView(R.id.txtRemark)
        TextView txtRemark;

        @BindView(R.id.txtRemarkValue)
        ExpandableTextView txtRemarkValue;

        @BindView(R.id.txtRespectiveApprovedByData)
        TextView txtRespectiveApprovedByData;

        @BindView(R.id.txtSandwichLeaveInstruction)
        TextView txtSandwichLeaveInstruction;

        @BindView(R.id.txtStatus)
        TextView txtStatus;

        @BindView(R.id.txtToDateValue)
        TextView txtToDateValue;

        @BindView(R.id.viewResult)
        LinearLayout viewResult;

        public LeaveHistoryHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
