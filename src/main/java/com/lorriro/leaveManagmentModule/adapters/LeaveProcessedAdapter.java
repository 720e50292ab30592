/*
 * Fills a RecyclerView with leave requests, one card per StudentLeaveManagementModel.DataBean in
 * the list given to the constructor. Each bind parses the request's date strings and shows them in
 * a readable form, picks the status colours, icons and labels, and sets the day count. Tapping the
 * underlined name opens UserProfileActivity for that student. Tapping the options view opens a
 * popup, and its two entries call onApprove or onReject on the StudentLeaveListener. The list is
 * held by reference, not copied, and getItemCount reads its current size.
 */
package com.lorriro.leaveManagmentModule.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.lorriro.model.StudentLeaveManagementModel;
import com.lorriro.userDirectoryModule.activity.UserProfileActivity;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.leave.listener.StudentLeaveListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Adapter listing processed leave requests, each shown in a {@link ProcessedViewHolder}.
 **/
public class LeaveProcessedAdapter extends RecyclerView.Adapter<LeaveProcessedAdapter.ProcessedViewHolder> {

    /**
     * Used to start the profile screen and to look up strings, colours and drawables during
     * binding.
     */
    private Activity activity;
    private List<StudentLeaveManagementModel.DataBean> leaveList;
    /**
     * Receives approve and reject actions from the popup; it must be non-null before a popup entry
     * is tapped.
     */
    StudentLeaveListener actionListener;
    /**
     * One popup shared by all rows; it is created on the first tap of an options view, and a tap
     * while it is showing dismisses it.
     */
    PopupWindow popupWindow;

    public LeaveProcessedAdapter(Activity activity, List<StudentLeaveManagementModel.DataBean> leaveList,StudentLeaveListener actionListener) {
        this.activity = activity;
        this.leaveList = leaveList;
        this.actionListener=actionListener;
    }

    @Override
    public ProcessedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false gives the card its layout params but leaves
        // attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_history_card, parent, false);
        LeaveProcessedAdapter.ProcessedViewHolder vhItem = new LeaveProcessedAdapter.ProcessedViewHolder(view);

        return vhItem;
    }

    @Override
    public int getItemCount() {

        return leaveList.size();
    }

    @Override
    public void onBindViewHolder(final ProcessedViewHolder holder, final int position) {


        // The serial number is the one-based position, so the first row shows 1 whatever the data
        // holds.
        holder.txtSRNO.setText(String.valueOf(position + 1));


        holder.txtClassValue.setText(leaveList.get(position).getClassroom());

        // Both formats use the device's default locale, so the month abbreviation from MMM follows
        // the device language. They are created on each bind.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat newFormat = new SimpleDateFormat("dd MMM yyyy");
        // The date field holds the start date and the end date of the leave
        String dateString = leaveList.get(position).getDate().substring(0, 10);
        // The date string must be at least 24 characters long. The start date is read from
        // characters 0 to 9 and the end date from 14 to 23, both in yyyy-MM-dd form, with four
        // characters between them.
        String dateString1 = leaveList.get(position).getDate().substring(14, 24);

        java.util.Date fromDate = null, toDate = null;
        try {
            fromDate = formatter.parse((dateString));
            toDate = formatter.parse(dateString1);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Each yyyy-MM-dd value is reformatted as day, short month and year, and the two are
        // joined with " - " to show the range.
        String from_date = newFormat.format(fromDate);
        String to_DATE = newFormat.format(toDate);
        holder.txtDateValue.setText(from_date+" - "+to_DATE);



        // Only the first ten characters of created_at are parsed as a yyyy-MM-dd date.
        String dateApplied = leaveList.get(position).getCreated_at().substring(0, 10);
        Date dateApplieda = null;
        try {
            dateApplieda = formatter.parse((dateApplied));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        String createdDate = newFormat.format(dateApplieda);
        // Characters 11 to 18 of created_at are copied as they are, with no parsing, and shown
        // after the reformatted date.
        String createdTime = leaveList.get(position).getCreated_at().substring(11, 19);

        holder.txtAppliedOnValue.setText(createdDate + " " + createdTime);

        holder.txtGrNumberValue.setText(leaveList.get(position).getGr_no());
        holder.txtRemarkValue.setText(leaveList.get(position).getRemark());

        //Name
        //For Underline Display in Name
        holder.txtNameValue.setText(leaveList.get(position).getName());
        // Blue underlined text marks the name as tappable.
        holder.txtNameValue.setTextColor(Color.BLUE);
        holder.txtNameValue.setPaintFlags(holder.txtNameValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The listener captures this bind's position and reads the list entry at that position
        // when tapped. The user id is turned into a string by concatenation, so the extra is a
        // String.
        holder.txtNameValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, UserProfileActivity.class);
                intent.putExtra("STUDENT_NAME", leaveList.get(position).getName());
                intent.putExtra("STUDENT_ID", leaveList.get(position).getUser_id() + "");
                activity.startActivity(intent);
            }
        });

        holder.txtReasonValue.setText(leaveList.get(position).getReason());

        // Set on every bind so that a recycled holder always shows this card.
        holder.otherDataCard.setVisibility(View.VISIBLE);

        //Options button opens the action popup

        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The options view itself is the anchor, so the popup drops down just below the
                // tapped row's options view.
                showOptionsPopup(leaveList.get(position), position,holder.textViewOptions);
            }
        });

        holder.remarkCard.setVisibility(View.VISIBLE);

        // Status 1 is shown as approved and 2 as rejected. Any other value, including 0 or an
        // unknown code, falls into the pending branch.
        if (leaveList.get(position).getStatus() == 1) {
            holder.txtStatus.setText(activity.getString(R.string.approved));
            holder.viewResult.setBackgroundColor(activity.getResources().getColor(R.color.attendance_green));
            holder.txtStatus.setBackgroundColor(activity.getResources().getColor(R.color.attendance_green));
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_approved);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_button_green));
            holder.txtLeaveStatus.setText(activity.getResources().getString(R.string.approved));
        } else if (leaveList.get(position).getStatus() == 2) {
            holder.txtStatus.setText(activity.getString(R.string.rejecteD));
            holder.viewResult.setBackgroundColor(activity.getResources().getColor(R.color.attendance_red));
            holder.txtStatus.setBackgroundColor(activity.getResources().getColor(R.color.attendance_red));
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_rejected);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_button_red));
            holder.txtLeaveStatus.setText(activity.getResources().getString(R.string.rejecteD));
        } else {
            holder.txtStatus.setText(activity.getString(R.string.pending));
            holder.viewResult.setBackgroundColor(activity.getResources().getColor(R.color.attendance_yellow));
            holder.txtStatus.setBackgroundColor(activity.getResources().getColor(R.color.attendance_yellow));
            // The remark card is hidden only in the pending branch; it is made visible before the
            // status check, so a recycled holder shows it again for approved or rejected items.
            holder.remarkCard.setVisibility(View.GONE);
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_pending);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_button_yellow));
            holder.txtLeaveStatus.setText(activity.getResources().getString(R.string.pending));
        }

        // The day count is shown as a number. The label next to it is "Day" for values up to 1, so
        // 0 and 1 both read "Day", while 3 reads "3 Days".
        holder.txtLeaveCount.setText(String.valueOf(leaveList.get(position).getDays()));

        if(leaveList.get(position).getDays()<=1)
        {
            holder.txtDay.setText("Day");
        }
        else
        {
            holder.txtDay.setText("Days");
        }
    }

    /**
     * Holds references to the card's widgets so onBindViewHolder can reach them without searching
     * the view tree again.
     */
    public class ProcessedViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        @BindView(R.id.textViewOptions)
        TextView textViewOptions;

        @BindView(R.id.txtSRNO)
        TextView txtSRNO;

        //Leave date range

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

        @BindView(R.id.imgStatus)
        ImageView imgStatus;

        @BindView(R.id.txtRemarkValue)
        ExpandableTextView txtRemarkValue;

        @BindView(R.id.remarkCard)
        LinearLayout remarkCard;

        @BindView(R.id.txtStatus)
        TextView txtStatus;

        @BindView(R.id.otherDataCard)
        LinearLayout otherDataCard;

        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;

        @BindView(R.id.txtDay)
        TextView txtDay;

        @BindView(R.id.viewResult)
        LinearLayout viewResult;

        @BindView(R.id.txtLeaveStatus)
        TextView txtLeaveStatus;


        public ProcessedViewHolder(View itemView) {

            super(itemView);
            // Fills the @BindView fields through the generated
            // LeaveProcessedAdapter$ProcessedViewHolder_ViewBinding; the ids must exist in
            // leave_history_card.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }

    }

    /**
     * Inflates a fresh popup layout on each call. If the shared popup is already showing, this
     * call only dismisses it; otherwise it builds and shows a new popup with that layout. In
     * either case it then attaches the two action listeners to the layout it just inflated.
     */
    public void showOptionsPopup(final StudentLeaveManagementModel.DataBean dataBean, final int position, TextView view) {

        LayoutInflater inflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_popup_change_leave_status, null, false);
        // The first tap opens the popup and a second tap on any options view while it is open
        // closes it, giving toggle behaviour.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow = new PopupWindow(layout, RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT, false);
            Drawable dw = new BitmapDrawable(MyApplication.getAppContext().getResources(), "");
            popupWindow.setBackgroundDrawable(dw);
            // A focusable popup that accepts outside touches can be dismissed by tapping outside
            // it or by pressing back.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(view);
        }

        // The two entries are looked up in the freshly inflated layout, so the listeners refer to
        // this call's bean and position.
        TextView txtChangeStatus = (TextView) layout.findViewById(R.id.txtChangeLeaveStatus);
        TextView txtDelete = (TextView) layout.findViewById(R.id.txtDelete);

        txtChangeStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The change-status entry approves the request it was opened for, then closes the
                // popup.
                actionListener.onApprove(dataBean, position);
                popupWindow.dismiss();
            }
        });
        txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry with id txtDelete calls onReject, not a delete action, and then closes
                // the popup.
                actionListener.onReject(dataBean, position);
                popupWindow.dismiss();
            }
        });

    }
}
