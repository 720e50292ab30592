/*
 * Shows a list of processed faculty leave requests as cards in a RecyclerView and lets the user
 * change a request's status from a popup. onCreateViewHolder inflates the card, and
 * ProcessedViewHolder binds its views. onBindViewHolder fills one card from the list entry at its
 * position: it reformats dates, picks colours and icons from the approval code, and decides
 * whether the options trigger shows. Tapping that trigger calls showOptionsPopup, which builds the
 * choices for the current status and passes the pick to the FacultyLeaveDetailListener given at
 * construction.
 */
package com.lorriro.leaveManagmentModule.adapters;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.ExpandableTextView;
import com.lorriro.instituteProfile.Utils.ExpandableTextHelper;
import com.lorriro.model.FacultyLeaveManagementModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.leave.listener.FacultyLeaveDetailListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Each row is one entry of leaveList; the row's position doubles as the index used by the click
 * handlers and the popup.
 */
public class FacultyLeaveProcessedAdapter extends RecyclerView.Adapter<FacultyLeaveProcessedAdapter.ProcessedViewHolder> {
    private Activity activity;
    private FacultyLeaveDetailListener statusListener;
    /**
     * Kept by reference, so the caller's list and this adapter see the same entries.
     */
    private List<FacultyLeaveManagementModel.DataBean> leaveList;
    /**
     * Set to 1 or 0 by the popup's two options just before the listener is called.
     */
    private int selectedOption;
    /**
     * One popup is shared by all rows; a tap while it is showing dismisses it instead of opening
     * another.
     */
    private PopupWindow popupWindow;
    /**
     * Rebuilt on every bind, so it always reflects the most recent row bound.
     */
    private ExpandableTextHelper expandTextHelper;

    /**
     * activity supplies resources and colours and is the context for opening attachments;
     * statusListener receives status choices from the popup.
     */
    public FacultyLeaveProcessedAdapter(Activity activity, List<FacultyLeaveManagementModel.DataBean> leaveList, FacultyLeaveDetailListener statusListener) {
        this.activity = activity;
        this.leaveList = leaveList;
        this.statusListener = statusListener;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size directly, so an empty list shows no cards.
        return leaveList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProcessedViewHolder holder, int position) {
        // The serial number is 1-based: position 0 shows "1", position 4 shows "5".
        holder.txtSRNO.setText(String.valueOf(position + 1));

        // Both stored dates arrive as yyyy-MM-dd and are shown as day, short month name and year.
        DateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
        Date dateFrom = null;
        Date dateEnd = null;

        // getDate holds a range: the start date in characters 0 to 9 and the end date in
        // characters 14 to 23, with the four characters between skipped, so the string must be at
        // least 24 characters long.
        String ddmmFrom = leaveList.get(position).getDate().substring(0, 10);
        String ddmmEnd = leaveList.get(position).getDate().substring(14, 24);

        try {
            dateFrom = sourceFormat.parse(ddmmFrom);
            dateEnd = sourceFormat.parse(ddmmEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Formatting uses whatever the parse produced; a string that does not match yyyy-MM-dd
        // only prints a stack trace at the parse.
        String dateFrom2 = targetFormat.format(dateFrom);
        String dateEnd2 = targetFormat.format(dateEnd);

        // An empty attachment shows N/A with no click handler, and the colour, underline and
        // listener set by an earlier row that had a file are cleared.
        if (leaveList.get(position).getAttachment().isEmpty()) {
            holder.txtAttachment.setText("N/A");
            // Restores the colours captured when the holder was created, undoing the blue set for
            // a row with a file.
            holder.txtAttachment.setTextColor(holder.attachmentTextColors);
            holder.txtAttachment.setPaintFlags(holder.txtAttachment.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            holder.txtAttachment.setOnClickListener(null);
        } else {
            holder.txtAttachment.setText("View File");
            holder.txtAttachment.setTextColor(ContextCompat.getColor(activity, R.color.primaryBlue));
            AppUtils.setUnderline(holder.txtAttachment);
            // The handler opens the attachment of the entry at the position captured when the row
            // was bound.
            holder.txtAttachment.setOnClickListener(v -> {
                AppUtils.openSingleGalleryImage(activity, leaveList.get(position).getAttachment());
            });
        }

        // INVISIBLE rather than GONE keeps the instruction's space in the layout, so the card
        // height does not change between rows.
        if (leaveList.get(position).getSandwitch_leave_details().getSandwitch_applied() == 1) {
            holder.txtSandwichLeaveInstruction.setVisibility(View.VISIBLE);
        } else {
            holder.txtSandwichLeaveInstruction.setVisibility(View.INVISIBLE);
        }

        // An empty selected reason is shown as " - " so that the field never appears blank.
        if (leaveList.get(position).getLeave_reason_selected().isEmpty()) {
            holder.txtLeaveReasonData.setText(" - ");
        } else {
            holder.txtLeaveReasonData.setText(leaveList.get(position).getLeave_reason_selected());
        }

        // For example, a start and end of the same month render as two "dd MMM yyyy" strings
        // joined by " - ".
        holder.txtDateValue.setText(dateFrom2 + " - " + dateEnd2);

        Date date = null;
        // created_at is read as yyyy-MM-dd in characters 0 to 9 and a time in characters 11 to 18,
        // which are shown together after "Applied on".
        String createdDate = leaveList.get(position).getCreated_at().substring(0, 10);
        try {
            date = sourceFormat.parse(createdDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String formatCreatedDate = targetFormat.format(date);
        String time = leaveList.get(position).getCreated_at().substring(11, 19);

        // The approver line is the raw updated_by and approved_date joined by " on ", with no date
        // reformatting.
        holder.txtApprovedByData.setText(leaveList.get(position).getUpdated_by() + " on " + leaveList.get(position).getApproved_date());
        holder.txtAppliedOnValue.setText(formatCreatedDate + " " + time);
        holder.txtReasonValue.setText(leaveList.get(position).getReason());
        holder.txtMobileNumberValue.setText(leaveList.get(position).getMobile());
        holder.txtLeaveGroupValue.setText(leaveList.get(position).getLeave_group() + "(" + leaveList.get(position).getType() + ")");
        holder.txtPartialLeaveValue.setText(leaveList.get(position).getPartial_leave());
        holder.txtRemarkValue.setText(leaveList.get(position).getRemark());
        holder.txtNameValue.setText(leaveList.get(position).getName());
        holder.txtNameValue.setTextColor(Color.BLUE);

        // OR-ing the underline flag keeps the existing paint flags; the name is styled as a link
        // to the user's profile.
        holder.txtNameValue.setPaintFlags(holder.txtNameValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        holder.txtNameValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is converted to a string before the profile is opened.
                AppUtils.openUserProfile(String.valueOf(leaveList.get(position).getUser_id()), leaveList.get(position).getName());
            }
        });

        // These views are reset to visible on every bind because a recycled holder may carry GONE
        // from a pending row bound earlier.
        holder.otherDataCard.setVisibility(View.VISIBLE);
        holder.remarkCard.setVisibility(View.VISIBLE);
        holder.textViewOptions.setVisibility(View.VISIBLE);
        // The trigger opens the status popup anchored to this row's trigger view.
        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionsPopup(leaveList.get(position), position, holder.textViewOptions);
            }
        });

        // Approval codes select the branch: 1 approved, 2 rejected, 3 cancelled, 0 pending; any
        // other value only hides the options trigger.
        if (leaveList.get(position).getIs_approve() == 1) {
            holder.txtStatus.setText(activity.getResources().getString(R.string.approved));
            holder.viewResult.setBackgroundColor(activity.getResources().getColor(R.color.attendance_green));
            holder.txtStatus.setBackgroundColor(activity.getResources().getColor(R.color.attendance_green));
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_approved);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_button_green));
            holder.txtLeaveStatus.setText(activity.getResources().getString(R.string.approved));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date resultdate = new Date();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(resultdate);
            Date date3 = null;
            Date date2 = null;
            try {
                // Today is formatted and parsed back through yyyy-MM-dd, which drops the time of
                // day so that only calendar days are compared with the start date.
                date3 = sdf.parse(today);
                date2 = sdf.parse(ddmmFrom);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Options stay available until the leave starts: if the start is tomorrow or today,
            // the trigger shows; if it was yesterday, it is hidden.
            if (date3.compareTo(date2) > 0) {
                holder.textViewOptions.setVisibility(View.GONE);
            } else if (date3.compareTo(date2) < 0) {
                holder.textViewOptions.setVisibility(View.VISIBLE);
            } else if (date3.compareTo(date2) == 0) {
                holder.textViewOptions.setVisibility(View.VISIBLE);
            }
        } else if (leaveList.get(position).getIs_approve() == 2) {
            holder.txtStatus.setText(activity.getResources().getString(R.string.rejecteD));
            holder.viewResult.setBackgroundColor(activity.getResources().getColor(R.color.attendance_red));
            holder.txtStatus.setBackgroundColor(activity.getResources().getColor(R.color.attendance_red));
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_rejected);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_button_red));
            holder.txtLeaveStatus.setText(activity.getResources().getString(R.string.rejecteD));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date resultdate = new Date();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(resultdate);
            Date date3 = null;
            Date date2 = null;
            try {
                date3 = sdf.parse(today);
                date2 = sdf.parse(ddmmFrom);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (date3.compareTo(date2) > 0) {
                holder.textViewOptions.setVisibility(View.GONE);
            } else if (date3.compareTo(date2) < 0) {
                holder.textViewOptions.setVisibility(View.VISIBLE);
            } else if (date3.compareTo(date2) == 0) {
                holder.textViewOptions.setVisibility(View.VISIBLE);
            }
        } else if (leaveList.get(position).getIs_approve() == 3) {
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtStatus.setText(activity.getResources().getString(R.string.cancelleD));
            holder.viewResult.setBackgroundColor(activity.getResources().getColor(R.color.blue));
            holder.txtStatus.setBackgroundColor(activity.getResources().getColor(R.color.light_gray));
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_cancelled);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_button_red));
            holder.txtLeaveStatus.setText(activity.getResources().getString(R.string.cancelleD));
        } else if (leaveList.get(position).getIs_approve() == 0) {
            holder.txtStatus.setText(activity.getResources().getString(R.string.pending));
            holder.viewResult.setBackgroundColor(activity.getResources().getColor(R.color.attendance_yellow));
            holder.txtStatus.setBackgroundColor(activity.getResources().getColor(R.color.attendance_yellow));
            // Only the pending branch hides the remark card; it is made visible above for every
            // other row.
            holder.remarkCard.setVisibility(View.GONE);
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_pending);
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_button_yellow));
            holder.txtLeaveStatus.setText(activity.getResources().getString(R.string.pending));
        } else {
            // An unknown code leaves the status text, colours and icon as the recycled holder last
            // had them; only the trigger is hidden.
            holder.textViewOptions.setVisibility(View.GONE);
        }

        holder.txtLeaveCount.setText(String.valueOf(leaveList.get(position).getDays()));

        // Counts of 0 or 1 read "Day", and 2 or more read "Days".
        if (leaveList.get(position).getDays() <= 1) {
            holder.txtDay.setText("Day");
        } else {
            holder.txtDay.setText("Days");
        }

//        ================================= ExpandableTextHelper ================================================
        ExpandableTextHelper.ReadMoreBuilder readMoreBuilder = new ExpandableTextHelper.ReadMoreBuilder(activity);
        // The more and less labels share one colour, no underline and a size of 30.
        readMoreBuilder.setMoreLabel(activity.getResources().getString(R.string.read_more));
        readMoreBuilder.setLessLabel(activity.getResources().getString(R.string.read_less_));
        readMoreBuilder.setMoreLabelColor(activity.getResources().getColor(R.color.deep_blue_new));
        readMoreBuilder.setLessLabelColor(activity.getResources().getColor(R.color.deep_blue_new));
        readMoreBuilder.setLabelUnderline(false);
        readMoreBuilder.setMoreLabelSize(30f);
        readMoreBuilder.setLessLabelSize(30f);
        expandTextHelper = readMoreBuilder.build();

        // The reason, remark and approver texts get read-more handling with the same strings set
        // on them above.
        expandTextHelper.addReadMoreTo(holder.txtReasonValue, leaveList.get(position).getReason());
        expandTextHelper.addReadMoreTo(holder.txtRemarkValue, leaveList.get(position).getRemark());
        expandTextHelper.addReadMoreTo(holder.txtApprovedByData, leaveList.get(position).getUpdated_by() + " on " + leaveList.get(position).getApproved_date());
//        =========================================== ExpandableTextHelper =========================================
    }

    @NonNull
    @Override
    public ProcessedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the leave card layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_leave_history_card, parent, false);
        // The card is inflated with parent for layout params but not attached, as RecyclerView
        // requires.
        return new ProcessedViewHolder(view);
    }

    /**
     * The options list depends on the status code, and the user's choice goes to
     * statusListener.onDetail with both option labels and a flag of 1 for the first option or 0
     * for the second.
     */
    public void showOptionsPopup(FacultyLeaveManagementModel.DataBean selectedLeave, int position, TextView textViewOptions) {
        LayoutInflater layoutInflater
                = (LayoutInflater) MyApplication.getAppContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new content view is inflated on every call, whether or not a popup ends up being
        // shown.
        View customView = layoutInflater.inflate(R.layout.popup_faculty_change_status, null, false);

        // Acts as a toggle: a popup already showing is dismissed, and otherwise a new one is
        // created and shown.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow = new PopupWindow(
                    customView,
                    ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT,
                    false
            );
            // A background drawable combined with outside-touchable lets a tap outside the popup
            // dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // The popup opens just below the row's options trigger.
            popupWindow.showAsDropDown(textViewOptions);
        }

        TextView txtOption1 = customView.findViewById(R.id.txtOption1);
        TextView txtOption2 = customView.findViewById(R.id.txtOption2);
        LinearLayout viewLine = customView.findViewById(R.id.viewLine);

        // Code 1 offers two choices; codes 2 and 3 keep only the first option and hide the second
        // option and its divider; code 0 leaves the layout's own text.
        if (leaveList.get(position).getIs_approve() == 1) {
            txtOption1.setText(activity.getResources().getString(R.string.reject_small));
            txtOption2.setText(activity.getResources().getString(R.string.cancle));
        } else if (leaveList.get(position).getIs_approve() == 2) {
            txtOption1.setText(activity.getResources().getString(R.string.approve_small));
            txtOption2.setText("");
            txtOption2.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else if (leaveList.get(position).getIs_approve() == 3) {
            // Besides filling the popup, a cancelled entry also hides the row's trigger.
            textViewOptions.setVisibility(View.GONE);
            txtOption1.setText(activity.getResources().getString(R.string.approve_small));
            txtOption2.setText("");
            txtOption2.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        txtOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers send the current label texts, so the listener can tell which
                // action was chosen even when the second label is empty.
                selectedOption = 1;
                statusListener.onDetail(selectedLeave, position, txtOption1.getText().toString(), txtOption2.getText().toString(), selectedOption);
                popupWindow.dismiss();
            }
        });
        txtOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second option reports 0, for example "Cancel" on an approved leave.
                selectedOption = 0;
                statusListener.onDetail(selectedLeave, position, txtOption1.getText().toString(), txtOption2.getText().toString(), selectedOption);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Holds the card's views, bound by Butter Knife in the constructor, plus the attachment view's
     * original colours.
     */
    public class ProcessedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgStatus)
        ImageView imgStatus;
        @BindView(R.id.textViewOptions)
        TextView textViewOptions;
        @BindView(R.id.txtSRNO)
        TextView txtSRNO;
        @BindView(R.id.txtDateValue)
        TextView txtDateValue;
        @BindView(R.id.txtAppliedOnValue)
        TextView txtAppliedOnValue;
        @BindView(R.id.txtNameValue)
        TextView txtNameValue;
        @BindView(R.id.txtMobileNumberValue)
        TextView txtMobileNumberValue;
        @BindView(R.id.otherDataCard)
        LinearLayout otherDataCard;
        @BindView(R.id.txtLeaveGroupValue)
        TextView txtLeaveGroupValue;
        @BindView(R.id.txtPartialLeaveValue)
        TextView txtPartialLeaveValue;
        @BindView(R.id.txtReasonValue)
        ExpandableTextView txtReasonValue;
        @BindView(R.id.txtRemarkValue)
        ExpandableTextView txtRemarkValue;
        @BindView(R.id.remarkCard)
        LinearLayout remarkCard;
        @BindView(R.id.valueContainer1)
        LinearLayout valueContainer1;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.constraintCard1)
        CardView constraintCard1;
        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;
        @BindView(R.id.txtDay)
        TextView txtDay;
        @BindView(R.id.viewResult)
        LinearLayout viewResult;
        @BindView(R.id.txtLeaveStatus)
        TextView txtLeaveStatus;
        @BindView(R.id.txtSandwichLeaveInstruction)
        TextView txtSandwichLeaveInstruction;
        @BindView(R.id.txtLeaveReasonData)
        TextView txtLeaveReasonData;
        @BindView(R.id.txtAttachment)
        TextView txtAttachment;
        @BindView(R.id.txtApprovedByData)
        TextView txtApprovedByData;
        /**
         * Stores the same root view that was passed to the superclass constructor.
         */
        View itemView;
        /**
         * Read once at creation, before any bind recolours the attachment view, so rows without a
         * file can restore the default colours.
         */
        ColorStateList attachmentTextColors;

        public ProcessedViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the next line, which reads txtAttachment.
            ButterKnife.bind(this, itemView);
            attachmentTextColors = txtAttachment.getTextColors();
            this.itemView = itemView;
        }
    }
}
