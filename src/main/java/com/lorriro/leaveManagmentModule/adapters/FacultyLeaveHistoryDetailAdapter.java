/*
 * Shows a faculty member's leave applications as cards in a RecyclerView and offers an options
 * popup on cards the user may still act on. onCreateViewHolder inflates a card and
 * LeaveHistoryHolder binds its views. onBindViewHolder reads the AllLeaveBean at the position and
 * fills in dates, status colours, reason, remark, attachment link and day count. It decides
 * whether the options control shows from is_approve, from today's date against start_date, and
 * from the session role. Tapping the control calls showPopupMenu, which uses the single shared
 * popupWindow field and passes choices to the FacultyMyLeaveListener. The list is held by
 * reference, so a caller that changes it must notify the adapter.
 */
package com.lorriro.leaveManagmentModule.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.lorriro.model.FacultyMyLeaveModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.leave.listener.FacultyMyLeaveListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FacultyLeaveHistoryDetailAdapter extends RecyclerView.Adapter<FacultyLeaveHistoryDetailAdapter.LeaveHistoryHolder> {

    /**
     * One popup shared by all rows. A tap while it is showing dismisses it instead of opening
     * another.
     */
    PopupWindow popupWindow;
    private Context context;
    private List<FacultyMyLeaveModel.DataBean.AllLeaveBean> leaveList;
    /**
     * Rebuilt on every bind, so this field only keeps the helper from the most recent bind.
     */
    private ExpandableTextHelper readMoreHelper;
    private FacultyMyLeaveListener listener;

    /**
     * The list and listener are kept as given. The list must not be null, because getItemCount and
     * every bind read it directly.
     */
    public FacultyLeaveHistoryDetailAdapter(Context context, List<FacultyMyLeaveModel.DataBean.AllLeaveBean> leaveList, FacultyMyLeaveListener listener) {
        this.context = context;
        this.leaveList = leaveList;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return leaveList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LeaveHistoryHolder holder, @SuppressLint("RecyclerView") int position) {
        // The serial number is 1-based: position 0 shows "1" and position 4 shows "5".
        holder.txtSRNO.setText(String.valueOf(position + 1));

        // df reads the yyyy-MM-dd form of start_date and end_date. dfs writes it back as a
        // two-digit day, a short month name and a four-digit year.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat dfs = new SimpleDateFormat("dd MMM yyyy");

        String start_date = leaveList.get(position).getStart_date();
        String end_date = leaveList.get(position).getEnd_date();

        Date startDate = null;
        Date endDate = null;


        try {
            startDate = df.parse(start_date);
            endDate = df.parse(end_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A sandwich_applied value of 1 shows the instruction. INVISIBLE hides it but keeps its
        // space, so the card height does not change between rows.
        if (leaveList.get(position).getSandwitch_leave_details().getSandwitch_applied() == 1) {
            holder.txtSandwichLeaveInstruction.setVisibility(View.VISIBLE);
        } else {
            holder.txtSandwichLeaveInstruction.setVisibility(View.INVISIBLE);
        }

        String date_start = dfs.format(startDate);
        String date_end = dfs.format(endDate);

        // The range is shown as the formatted start, a dash, then the formatted end.
        holder.txtDateValue.setText(date_start + " - " + date_end);

        // created_at must hold the date in characters 0 to 9 and the time in characters 11 to 18.
        // For "yyyy-MM-dd HH:mm:ss", substring(11, 19) gives "HH:mm:ss" and substring(0, 10) gives
        // the date. A shorter string throws StringIndexOutOfBoundsException.
        String appliedTime = leaveList.get(position).getCreated_at().substring(11, 19);

        holder.txtAppliedOnValue.setText(formatDisplayDate(leaveList.get(position).getCreated_at().substring(0, 10)) + " " + appliedTime);
        // The leave group is followed by its type in parentheses, e.g. group "Casual" and type
        // "Full" show "Casual (Full)".
        String leaveGroupWithType = leaveList.get(position).getLeave_group() + " (" + leaveList.get(position).getType() + ")";
        holder.txtLeaveGroupValue.setText(leaveGroupWithType);

        holder.txtPartialLeaveValue.setText(leaveList.get(position).getPartial_leave());

        // An attachment gets the blue, underlined "View File" style and a click listener, and the
        // "N/A" branch resets both, since a recycled holder can keep the link look and
        // listener from an earlier row.
        if (leaveList.get(position).getAttachment().isEmpty()) {
            holder.txtAttachment.setText("N/A");
            holder.txtAttachment.setTextColor(holder.attachmentDefaultColors);
            holder.txtAttachment.setPaintFlags(holder.txtAttachment.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            holder.txtAttachment.setOnClickListener(null);
        } else {
            holder.txtAttachment.setText("View File");
            holder.txtAttachment.setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
            AppUtils.setUnderline(holder.txtAttachment);
            holder.txtAttachment.setOnClickListener((view) -> AppUtils.openSingleGalleryImage(context, leaveList.get(position).getAttachment()));
        }

        holder.txtReasonValue.setText(leaveList.get(position).getLeave_reason());

        // is_approve 0 and 3 hide the remark; values 1 and 2 show the comment. The pending branch
        // below also hides it for any other value.
        if (leaveList.get(position).getIs_approve() == 0 || leaveList.get(position).getIs_approve() == 3) {
            holder.remarkCard.setVisibility(View.GONE);
        } else {
            holder.remarkCard.setVisibility(View.VISIBLE);
            holder.txtRemarkValue.setText(leaveList.get(position).getComment());
        }

        // An empty selected reason shows " - " so the field never appears blank.
        if (leaveList.get(position).getLeave_reason_selected().isEmpty()) {
            holder.txtLeaveReasonData.setText(" - ");
        } else {
            holder.txtLeaveReasonData.setText(leaveList.get(position).getLeave_reason_selected());

        }

        // Branches on is_approve: 1 is approved, 2 rejected, 3 cancelled, and every other value is
        // treated as pending. Each branch sets the status text, colours, options visibility and
        // the approved-by row, so a recycled holder gets no leftovers from its previous row.
        if (leaveList.get(position).getIs_approve() == 1) {

            holder.txtStatus.setText(context.getResources().getString(R.string.approved));
            holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.attendance_green));
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.attendance_green));
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.background_button_green));
            holder.txtLeaveStatus.setText(context.getResources().getString(R.string.approved));

            // Today is formatted to yyyy-MM-dd and parsed back, which drops the time of day. The
            // comparison with start_date is then by calendar day only, so on the start day itself
            // compareTo gives 0.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date();
            SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd");

            String dates = sdff.format(date);

            Date d1 = null;
            Date sDate = null;
            try {
                d1 = sdf.parse(dates);
                sDate = sdf.parse(start_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Options stay available only until the leave has started
            if (d1.compareTo(sDate) > 0) {
                holder.textViewOptions.setVisibility(View.GONE);

            } else if (d1.compareTo(sDate) < 0) {
                // Role-1 users never see options on an approved leave. Other users see them from
                // before the start day up to the start day itself.
                if (AppUtils.SessionPrefs.isRole1()) {
                    holder.textViewOptions.setVisibility(View.GONE);
                } else {
                    holder.textViewOptions.setVisibility(View.VISIBLE);
                }

            } else if (d1.compareTo(sDate) == 0) {
                if (AppUtils.SessionPrefs.isRole1()) {
                    holder.textViewOptions.setVisibility(View.GONE);
                } else {
                    holder.textViewOptions.setVisibility(View.VISIBLE);
                }
            }

            // The approved-by row shows for approved, rejected and cancelled leaves, and hides
            // only for pending ones.
            holder.linearApprovedByDataContainer.setVisibility(View.VISIBLE);

        } else if (leaveList.get(position).getIs_approve() == 2) {
            // A rejected leave never offers options, whatever its dates.
            holder.txtStatus.setText(context.getResources().getString(R.string.rejecteD));
            holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.attendance_red));
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.attendance_red));
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.background_button_red));
            holder.txtLeaveStatus.setText(context.getResources().getString(R.string.rejecteD));
            holder.linearApprovedByDataContainer.setVisibility(View.VISIBLE);
        } else if (leaveList.get(position).getIs_approve() == 3) {
            // A cancelled leave also uses the red button background but a blue bar and light grey
            // label, and it offers no options.
            holder.txtStatus.setText(context.getResources().getString(R.string.cancelleD));
            holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.blue));
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.background_button_red));
            holder.txtLeaveStatus.setText(context.getResources().getString(R.string.cancelleD));
            holder.linearApprovedByDataContainer.setVisibility(View.VISIBLE);
        } else {
            // Pending leave for a role-1 user: options are hidden before the date check, and every
            // outcome of the check below hides them again, so they stay hidden.
            if (AppUtils.SessionPrefs.isRole1()) {
                holder.txtStatus.setText(context.getResources().getString(R.string.pending));
                holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.yellow));
                holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.attendance_yellow));
                holder.remarkCard.setVisibility(View.GONE);
                holder.textViewOptions.setVisibility(View.GONE);
                holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.background_button_yellow));
                holder.txtLeaveStatus.setText(context.getResources().getString(R.string.pending));
                holder.linearApprovedByDataContainer.setVisibility(View.GONE);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd");

                String dates = sdff.format(date);

                Date d1 = null;
                Date sDate = null;
                try {
                    d1 = sdf.parse(dates);
                    sDate = sdf.parse(start_date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (d1.compareTo(sDate) > 0) {
                    holder.textViewOptions.setVisibility(View.GONE);
                } else if (d1.compareTo(sDate) < 0) {
                    holder.textViewOptions.setVisibility(View.GONE);


                } else if (d1.compareTo(sDate) == 0) {
                    holder.textViewOptions.setVisibility(View.GONE);
                }
            } else {
                // Pending leave for other users: options show until the start day, including the
                // start day itself, and hide once today is past start_date.
                holder.txtStatus.setText(context.getResources().getString(R.string.pending));
                holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.yellow));
                holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.attendance_yellow));
                holder.remarkCard.setVisibility(View.GONE);
                holder.textViewOptions.setVisibility(View.VISIBLE);
                holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.background_button_yellow));
                holder.txtLeaveStatus.setText(context.getResources().getString(R.string.pending));
                holder.linearApprovedByDataContainer.setVisibility(View.GONE);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd");

                String dates = sdff.format(date);

                Date d1 = null;
                Date sDate = null;
                try {
                    d1 = sdf.parse(dates);
                    sDate = sdf.parse(start_date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (d1.compareTo(sDate) > 0) {
                    holder.textViewOptions.setVisibility(View.GONE);
                } else if (d1.compareTo(sDate) < 0) {
                    holder.textViewOptions.setVisibility(View.VISIBLE);


                } else if (d1.compareTo(sDate) == 0) {
                    holder.textViewOptions.setVisibility(View.VISIBLE);
                }

            }
        }

        // This is set on every status; it is visible only where the branches above left
        // linearApprovedByDataContainer visible.
        holder.txtApprovedByData.setText(leaveList.get(position).getUpdated_by() + " on " + leaveList.get(position).getApproved_date());

        // The click listener is set again on each bind and captures this bind's position and
        // model, so a recycled holder acts on its current row.
        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FacultyLeaveHistoryDetailAdapter.this.showPopupMenu(leaveList.get(position), position, holder.textViewOptions);
            }
        });

        holder.txtLeaveCount.setText(String.valueOf(leaveList.get(position).getDays()));

        // Zero or one day uses the singular label: 1 gives "1 Day" and 3 gives "3 Days".
        if (leaveList.get(position).getDays() <= 1) {
            holder.txtDay.setText("Day");
        } else {
            holder.txtDay.setText("Days");
        }

        // The read-more labels, colours and sizes are set up on every bind. The helper is then
        // applied to the reason, the remark and the selected-reason views with the same texts set
        // above.
        ExpandableTextHelper.ReadMoreBuilder readMoreBuilder = new ExpandableTextHelper.ReadMoreBuilder(context);
        readMoreBuilder.setMoreLabel(context.getResources().getString(R.string.read_more));
        readMoreBuilder.setLessLabel(context.getResources().getString(R.string.read_less_));
        readMoreBuilder.setMoreLabelColor(context.getResources().getColor(R.color.deep_blue_new));
        readMoreBuilder.setLessLabelColor(context.getResources().getColor(R.color.deep_blue_new));
        readMoreBuilder.setLabelUnderline(false);
        readMoreBuilder.setMoreLabelSize(30f);
        readMoreBuilder.setLessLabelSize(30f);
        readMoreHelper = readMoreBuilder.build();

        readMoreHelper.applyTo(holder.txtReasonValue, leaveList.get(position).getLeave_reason());
        readMoreHelper.applyTo(holder.txtRemarkValue, leaveList.get(position).getComment());
        readMoreHelper.applyTo(holder.txtLeaveReasonData, leaveList.get(position).getLeave_reason_selected());

    }

    @NonNull
    @Override
    public LeaveHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the card itself while still
        // using the parent's layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_leave_history_card, parent, false);
        return new LeaveHistoryHolder(itemView);
    }

    /**
     * Turns a yyyy-MM-dd string into the dd MMM yyyy display form. It returns null if the input
     * cannot be parsed.
     */
    public String formatDisplayDate(String inputDate) {

        String outputDate = null;
        SimpleDateFormat df_input = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat df_output = new SimpleDateFormat("dd MMM yyyy");

        Date date = null;

        try {
            date = df_input.parse(inputDate);
            outputDate = df_output.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outputDate;
    }

    /**
     * Each call inflates a fresh menu view. If the shared popup is already showing, the call only
     * dismisses it, so taps on the options control open and close the menu in turn.
     */
    public void showPopupMenu(FacultyMyLeaveModel.DataBean.AllLeaveBean model, int position, TextView textViewOptions) {
        View customView;
        customView = ((LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.element_discussion_list_edit, null, false);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow = new PopupWindow(customView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
            // The empty BitmapDrawable background together with setOutsideTouchable lets a touch
            // outside the popup close it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(textViewOptions);
        }

        TextView tvElementDiscussionListEdit = customView.findViewById(R.id.tvElementDiscussionListEdit);
        TextView tvElementDiscussionListDelete = customView.findViewById(R.id.tvElementDiscussionListDelete);
        TextView tvElementDiscussionWatchList = customView.findViewById(R.id.tvElementDiscussionWatchList);
        LinearLayout viewLine = customView.findViewById(R.id.viewLine);
        LinearLayout viewLine1 = customView.findViewById(R.id.viewLine1);

        // The delete entry of the shared menu layout is relabelled with the cancel string for
        // leave use.
        tvElementDiscussionListDelete.setText(context.getResources().getString(R.string.cancel));


        // The watch-list entry and its divider are never used here.
        tvElementDiscussionWatchList.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);

        // The edit entry and its divider show only for a pending leave, where is_approve is 0.
        if (model.getIs_approve() == 0) {
            viewLine1.setVisibility(View.VISIBLE);
            tvElementDiscussionListEdit.setVisibility(View.VISIBLE);
        } else {
            viewLine1.setVisibility(View.GONE);
            tvElementDiscussionListEdit.setVisibility(View.GONE);
        }

        // Each menu choice passes the row's model and position to the listener and then dismisses
        // the shared popup.
        tvElementDiscussionListEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(model, position);
                popupWindow.dismiss();
            }
        });

        tvElementDiscussionListDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEdit(model, position);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Holds one card's views. ButterKnife fills the annotated fields from the card root in the
     * constructor.
     */
    public class LeaveHistoryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.remarkCard)
        LinearLayout remarkCard;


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

        @BindView(R.id.txtStatus)
        TextView txtStatus;

        @BindView(R.id.constraintCard1)
        CardView constraintCard1;

        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;

        @BindView(R.id.txtDay)
        TextView txtDay;

        @BindView(R.id.txtSandwichLeaveInstruction)
        TextView txtSandwichLeaveInstruction;

        @BindView(R.id.txtLeaveStatus)
        TextView txtLeaveStatus;

        @BindView(R.id.viewResult)
        LinearLayout viewResult;

        @BindView(R.id.imgStatus)
        ImageView imgStatus;

        @BindView(R.id.textViewOptions)
        TextView textViewOptions;

        @BindView(R.id.txtLeaveReasonData)
        TextView txtLeaveReasonData;

        @BindView(R.id.txtAttachment)
        TextView txtAttachment;

        @BindView(R.id.linearApprovedByDataContainer)
        LinearLayout linearApprovedByDataContainer;

        @BindView(R.id.txtApprovedByData)
        TextView txtApprovedByData;

        View rootView;

        /**
         * The attachment label's colours from the layout, kept so that the "N/A" case can restore
         * them after a recycled row showed the blue link colour.
         */
        ColorStateList attachmentDefaultColors;

        public LeaveHistoryHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            rootView = itemView;
            // Read only after ButterKnife.bind, because txtAttachment is null before binding.
            attachmentDefaultColors = txtAttachment.getTextColors();
        }
    }
}
