/*
 * Shows a student's leave applications as cards in a RecyclerView, one card per entry of the given
 * list. onCreateViewHolder inflates the card and the holder binds its views; onBindViewHolder then
 * fills them from the entry at that position, turning yyyy-MM-dd dates into dd MMM yyyy text and
 * colouring the card by approval status. Only pending cards show an options control. It opens a
 * popup whose two entries pass the entry and its position to the LeaveHistoryListener. One popup
 * field is shared by all rows, so only the most recently opened popup is tracked.
 */
package com.lorriro.leaveManagmentModule.adapters;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.ExpandableTextView;
import com.lorriro.model.LeaveHistoryModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.leave.listener.LeaveHistoryListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LeaveHistoryListAdapter extends RecyclerView.Adapter<LeaveHistoryListAdapter.LeaveHistoryHolder> {
    /**
     * Last popup opened from any row. showOptionsPopup checks it so that a tap on an open popup's
     * control closes it instead of stacking a second one.
     */
    PopupWindow popupWindow;
    /**
     * Held by reference, not copied. Every bind and count reads it directly, so a caller that
     * changes the list must notify the adapter.
     */
    private List<LeaveHistoryModel.DataBean.AllLeaveBean> leaveList;
    /**
     * Receives the approve or reject choice made in the options popup.
     */
    private LeaveHistoryListener historyListener;
    private Context context;

    public LeaveHistoryListAdapter(Context context,
                                   List<LeaveHistoryModel.DataBean.AllLeaveBean> leaveList,
                                   LeaveHistoryListener historyListener) {
        this.context = context;
        this.leaveList = leaveList;
        this.historyListener = historyListener;
    }

    @Override
    public void onBindViewHolder(final LeaveHistoryHolder holder, final int position) {
        // Row numbers start at 1, so position 0 shows 1.
        holder.txtSRNO.setText(String.valueOf(position + 1));

        holder.txtClassValue.setText(leaveList.get(position).getClassroom_name());

        // No Locale is given, so the MMM month names follow the device's default locale.
        DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat toFormat = new SimpleDateFormat("dd MMM yyyy");

        String fromDate = leaveList.get(position).getStart_date();
        String toDate = leaveList.get(position).getEnd_date();

        Date dateFrom = null;
        Date dateTo = null;
        // Both dates are parsed in one try. If the start date fails to parse, the end date is not
        // parsed either.
        try {
            dateFrom = fromFormat.parse(fromDate);
            dateTo = fromFormat.parse(toDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        fromDate = toFormat.format(dateFrom);
        toDate = toFormat.format(dateTo);
        holder.txtDateValue.setText(fromDate + " - " + toDate);

        // created_at is read by fixed offsets. Characters 0–9 are the date part passed to
        // formatDate and characters 11–18 are the time, so a value shorter than 19 characters
        // makes substring throw.
        String time = leaveList.get(position).getCreated_at().substring(11, 19);
        holder.txtAppliedOnValue.setText(formatDate(leaveList.get(position).
                getCreated_at().substring(0, 10)) + " " + time);

        holder.txtReasonValue.setText(leaveList.get(position).getLeave_reason());

        // Status 0 hides the remark card and any other value shows it with the comment. The
        // pending branch below hides it again for every status other than 1 and 2, so in the end
        // only those two show a remark.
        if (leaveList.get(position).getIs_approve() == 0) {
            holder.remarkCard.setVisibility(View.GONE);
        } else {
            holder.remarkCard.setVisibility(View.VISIBLE);
            holder.txtRemarkValue.setText(leaveList.get(position).getComment());
        }
        // Status 1 is drawn as approved (green), 2 as rejected (red), and every other value,
        // including 0, as pending (yellow). Each branch sets the same views, so a recycled card
        // carries no styling over from its previous row.
        if (leaveList.get(position).getIs_approve() == 1) {
            holder.txtStatus.setText(context.getResources().getString(R.string.approved));
            holder.viewResult.setBackgroundColor(
                    context.getResources().getColor(R.color.attendance_green)
            );
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.attendance_green));
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_approved);
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.background_button_green));
            holder.txtLeaveStatus.setText(context.getResources().getString(R.string.approved));
        } else if (leaveList.get(position).getIs_approve() == 2) {
            holder.txtStatus.setText(context.getResources().getString(R.string.rejecteD));
            holder.viewResult.setBackgroundColor(
                    context.getResources().getColor(R.color.attendance_red)
            );
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.attendance_red));
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_rejected);
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.background_button_red));
            holder.txtLeaveStatus.setText(context.getResources().getString(R.string.rejecteD));
        } else {
            holder.txtStatus.setText(context.getResources().getString(R.string.pending));
            holder.viewResult.setBackgroundColor(
                    context.getResources().getColor(R.color.attendance_yellow)
            );
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.attendance_yellow));
            holder.remarkCard.setVisibility(View.GONE);
            // Only this branch shows the options control, so the approve/reject popup can be
            // opened only from pending rows.
            holder.textViewOptions.setVisibility(View.VISIBLE);
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_pending);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.background_button_yellow));
            holder.txtLeaveStatus.setText(context.getResources().getString(R.string.pending));
        }
        // The handler captures position as of this bind and is replaced whenever the recycled
        // holder is bound again.
        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionsPopup(leaveList
                        .get(position), position, holder.textViewOptions);
            }
        });


        holder.txtLeaveCount.setText(String.valueOf(leaveList.get(position).getDays()));
        // 0 or 1 gives the singular label; 2 or more gives "Days".
        if (leaveList.get(position).getDays() <= 1) {
            holder.txtDay.setText("Day");
        } else {
            holder.txtDay.setText("Days");
        }


    }

    @Override
    public int getItemCount() {
        return leaveList.size();
    }

    @Override
    public LeaveHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the card itself, while the parent is
        // still used to resolve its layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leave_history_card, parent, false);
        return new LeaveHistoryHolder(view);
    }

    /**
     * Holds one card's views. The constructor binds them through ButterKnife, so every annotated
     * field is set before onBindViewHolder runs.
     */
    public class LeaveHistoryHolder extends RecyclerView.ViewHolder {
        View rootView;

        @BindView(R.id.txtSRNO)
        TextView txtSRNO;
        @BindView(R.id.txtDateValue)
        TextView txtDateValue;
        @BindView(R.id.txtAppliedOnValue)
        TextView txtAppliedOnValue;
        @BindView(R.id.txtClassValue)
        TextView txtClassValue;
        @BindView(R.id.txtReasonValue)
        ExpandableTextView txtReasonValue;
        @BindView(R.id.txtRemarkValue)
        ExpandableTextView txtRemarkValue;
        @BindView(R.id.remarkCard)
        LinearLayout remarkCard;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.imgStatus)
        ImageView imgStatus;
        @BindView(R.id.textViewOptions)
        TextView textViewOptions;
        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;
        @BindView(R.id.txtDay)
        TextView txtDay;
        @BindView(R.id.viewResult)
        LinearLayout viewResult;
        @BindView(R.id.txtLeaveStatus)
        TextView txtLeaveStatus;

        public LeaveHistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * Reformats a yyyy-MM-dd string as dd MMM yyyy and returns null if the text does not parse.
     * parse reads only from the start of the string, so any text after the date is ignored.
     */
    public String formatDate(String toDate) {
        DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat toFormat = new SimpleDateFormat("dd MMM yyyy");

        String formatted;
        try {
            formatted = toFormat.format(fromFormat.parse(toDate));
        } catch (ParseException e) {
            e.printStackTrace();
            formatted = null;
        }
        return formatted;
    }

    /**
     * Toggles the row popup. If the shared popup is already showing, this call only closes it;
     * otherwise it builds a new one and shows it below the options view. A fresh layout is
     * inflated on every call and its click handlers are attached either way, but they take effect
     * only when that layout is the one being shown.
     */
    public void showOptionsPopup(LeaveHistoryModel.DataBean.AllLeaveBean model, int position, TextView view) {
        LayoutInflater layoutInflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.element_discussion_list_edit, null, false);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // A background drawable together with outside-touchable lets a tap outside the popup
            // close it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            // Focusable lets the popup take key events, so the back key closes it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(view);
        }
        TextView tvElementDiscussionListEdit = popupView.findViewById(R.id.tvElementDiscussionListEdit);
        TextView tvElementDiscussionListDelete = popupView.findViewById(R.id.tvElementDiscussionListDelete);
        TextView tvElementDiscussionWatchList = popupView.findViewById(R.id.tvElementDiscussionWatchList);
        LinearLayout viewLine = popupView.findViewById(R.id.viewLine);
        // The layout also has a third entry and a divider row. Both are hidden, so only two
        // entries show.
        tvElementDiscussionWatchList.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        // The entry with id tvElementDiscussionListEdit reports onReject and the one with id
        // tvElementDiscussionListDelete reports onApprove. Each passes this row's entry and
        // position, then closes the shared popup.
        tvElementDiscussionListEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyListener.onReject(model, position);
                popupWindow.dismiss();
            }
        });
        tvElementDiscussionListDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyListener.onApprove(model, position);
                popupWindow.dismiss();
            }
        });

    }

}
