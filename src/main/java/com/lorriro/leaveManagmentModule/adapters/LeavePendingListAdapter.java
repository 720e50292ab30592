/*
 * Lists leave requests that await a decision as cards, each with Approve and Reject buttons.
 * onBindViewHolder fills a card from the list entry at its position: it splits one date-range
 * string into start and end dates, reformats them, and adds the applied-on time, name, GR number,
 * class and reason. Either button opens a CustomDialogClass given the entry, both listeners, a
 * status code and the position. Tapping the name opens that user's profile through AppUtils.
 */
package com.lorriro.leaveManagmentModule.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.ExpandableTextView;
import com.lorriro.leaveManagmentModule.activity.CustomDialogClass;
import com.lorriro.model.StudentLeaveManagementModel;
import com.lorriro.userDirectoryModule.activity.UserProfileActivity;
import com.myclasscampus.lorriro.R;

import app.leave.listener.StudentLeaveActionListener;
import app.leave.listener.StudentLeaveDetailListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LeavePendingListAdapter extends RecyclerView.Adapter<LeavePendingListAdapter.LeavePendingViewHolder> {

    /**
     * Held by reference. Every bind and count reads it directly, so callers must notify the
     * adapter after changing it.
     */
    private List<StudentLeaveManagementModel.DataBean> leaveList;
    private StudentLeaveDetailListener approvalListener;
    private StudentLeaveActionListener dialogListener;
    private Activity activity;
    /**
     * Status code of the last button tapped: 1 for Approve, 0 for Reject. Each click sets it just
     * before opening the dialog, so it holds the latest choice across all rows.
     */
    private int selectedStatus = 1;

    public LeavePendingListAdapter(Activity activity, List<StudentLeaveManagementModel.DataBean> leaveList, StudentLeaveDetailListener approvalListener, StudentLeaveActionListener dialogListener) {
        this.activity = activity;
        this.leaveList = leaveList;
        this.approvalListener = approvalListener;
        this.dialogListener = dialogListener;
    }

    /**
     * Requests that the soft keyboard be shown when the dialog's window takes focus.
     */
    private void showApprovalDialog(StudentLeaveManagementModel.DataBean bean, int status, int position) {

        Dialog dialog = new CustomDialogClass(activity, bean, dialogListener, approvalListener, status, position);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return leaveList.size();
    }

    @Override
    public void onBindViewHolder(LeavePendingViewHolder holder, int position) {
        // Row numbers start at 1.
        holder.txtSRNO.setText(String.valueOf(position + 1));

        DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat toFormat = new SimpleDateFormat("dd MMM yyyy");

        // getDate() holds both the start and the end date of the leave
        String fromDate = leaveList.get(position).getDate().substring(0, 10);
        // The start date is characters 0–9 and the end date characters 14–23, with four characters
        // between them. The string must be at least 24 long or substring throws.
        String toDate = leaveList.get(position).getDate().substring(14, 24);

        Date dateFrom = null;
        Date dateTo = null;
        Date dateApplied = null;
        try {
            dateFrom = fromFormat.parse(fromDate);
            dateTo = fromFormat.parse(toDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        fromDate = toFormat.format(dateFrom);
        toDate = toFormat.format(dateTo);

        String text = "onBindViewHolder: ============= " + fromDate;


        holder.txtDateValue.setText(fromDate + " - " + toDate);

        // Characters 0–9 of created_at are the applied date, reformatted the same way as the
        // range, and characters 11–18 are the time appended after it.
        String d = leaveList.get(position).getCreated_at().substring(0, 10);
        try {
            dateApplied = fromFormat.parse(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        d = toFormat.format(dateApplied);

        String time = leaveList.get(position).getCreated_at().substring(11, 19);

        holder.txtAppliedOnValue.setText(d + " " + time);
        holder.txtNameValue.setText(leaveList.get(position).getName());
        // Blue, underlined text marks the name as tappable.
        holder.txtNameValue.setTextColor(Color.BLUE);
        holder.txtNameValue.setPaintFlags(holder.txtNameValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        holder.txtNameValue.setOnClickListener(v -> {
            // The user id is turned into a string by concatenation before it goes to AppUtils with
            // the name.
            AppUtils.openUserProfile(leaveList.get(position).getUser_id() + ""
                    , leaveList.get(position).getName());
            Intent intent = new Intent(activity, UserProfileActivity.class);
        });
        // Every pending card gets the same yellow strip.
        holder.viewResult.setBackgroundColor(
                activity.getResources().getColor(R.color.yellow)
        );
        holder.txtGrNumberValue.setText(leaveList.get(position).getGr_no());
        holder.txtClassValue.setText(leaveList.get(position).getClassroom());
        holder.txtReasonValue.setText(leaveList.get(position).getReason());
        // Both buttons use the entry at the position captured at bind time. Approve passes status
        // 1 to the dialog and Reject passes 0.
        holder.btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStatus = 1;
                showApprovalDialog(leaveList.get(position), selectedStatus, position);
            }
        });
        holder.btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStatus = 0;
                showApprovalDialog(leaveList.get(position), selectedStatus, position);
            }
        });


        holder.txtLeaveCount.setText(String.valueOf(leaveList.get(position).getDays()));
        // 0 or 1 gives "Day"; 2 or more gives "Days".
        if (leaveList.get(position).getDays() <= 1) {
            holder.txtDay.setText("Day");
        } else {
            holder.txtDay.setText("Days");
        }

    }

    @Override
    public LeavePendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the card itself, while the parent
        // still resolves its layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leave_pending_card, parent, false);
        return new LeavePendingViewHolder(view);
    }

    /**
     * Holds one card's views. ButterKnife fills the annotated fields in the constructor, before
     * any bind.
     */
    public class LeavePendingViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        @BindView(R.id.txtSRNO)
        TextView txtSRNO;
        @BindView(R.id.txtDateValue)
        TextView txtDateValue;
        @BindView(R.id.txtAppliedOnValue)
        TextView txtAppliedOnValue;

        @BindView(R.id.txtNameValue)
        TextView txtNameValue;
        @BindView(R.id.txtGrNumberValue)
        TextView txtGrNumberValue;
        @BindView(R.id.txtClassValue)
        TextView txtClassValue;
        @BindView(R.id.txtReasonValue)
        ExpandableTextView txtReasonValue;
        @BindView(R.id.btnApprove)
        Button btnApprove;
        @BindView(R.id.btnReject)
        Button btnReject;
        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;
        @BindView(R.id.txtDay)
        TextView txtDay;
        @BindView(R.id.viewResult)
        LinearLayout viewResult;

        public LeavePendingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
