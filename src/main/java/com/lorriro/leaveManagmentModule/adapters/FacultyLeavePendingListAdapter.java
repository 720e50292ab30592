/*
 * Shows each pending leave request as a RecyclerView row and sends approve, reject and cancel taps
 * into a remark dialog. onCreateViewHolder inflates the row layout, and the holder binds its views
 * through ButterKnife. onBindViewHolder then formats the date range, applied-on time, day count,
 * reason text and attachment link from the list entry at that position. Approve and reject taps
 * store an action code in the shared actionType field and open FacultyRemarkDilogClass through
 * showRemarkDialog, while the options text opens a popup that builds the same dialog. The three
 * listeners given to the constructor are only handed on to each dialog; the adapter never calls
 * them itself.
 */
package com.lorriro.leaveManagmentModule.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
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
import com.lorriro.leaveManagmentModule.activity.FacultyRemarkDilogClass;
import com.lorriro.model.FacultyLeaveManagementModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.leave.listener.FacultyLeaveUpdateListener;
import app.leave.listener.FacultyLeaveDecisionListener;
import app.leave.listener.FacultyLeaveStatusListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FacultyLeavePendingListAdapter extends RecyclerView.Adapter<FacultyLeavePendingListAdapter.LeavePendingViewHolder> {

    private Activity activity;
    /**
     * One popup is shared by all rows. showOptionsPopup checks it to decide whether to dismiss an
     * open popup or show a new one.
     */
    PopupWindow popupWindow;
    /**
     * This is the list instance the caller passed in, not a copy. The row count and every bound
     * value are read from it by position, so the caller must notify the adapter after changing it.
     */
    private List<FacultyLeaveManagementModel.DataBean> leaveList;
    private FacultyLeaveStatusListener remarkCallback;
    private FacultyLeaveDecisionListener remarkDialogCallback;
    private FacultyLeaveUpdateListener remarkActionCallback;
    private ExpandableTextHelper readMoreHelper;
    /**
     * Action code handed to the remark dialog: 1 for approve, 0 for reject, 2 for cancel, as set
     * by the click listeners below. One field serves all rows, so it holds the code of whichever
     * button was tapped last.
     */
    private int actionType = 1; // Default to Approve

    public FacultyLeavePendingListAdapter(Activity activity, List<FacultyLeaveManagementModel.DataBean> leaveList, FacultyLeaveStatusListener remarkCallback, FacultyLeaveDecisionListener remarkDialogCallback, FacultyLeaveUpdateListener remarkActionCallback) {
        this.activity = activity;
        this.leaveList = leaveList;
        this.remarkCallback = remarkCallback;
        this.remarkDialogCallback = remarkDialogCallback;
        this.remarkActionCallback = remarkActionCallback;
    }

    /**
     * Opens the remark dialog for one request. The position i is used to read the SMS availability
     * flag from the list, and it is also handed to the dialog together with the action code.
     */
    private void showRemarkDialog(FacultyLeaveManagementModel.DataBean model, int actionType, int i) {
        FacultyRemarkDilogClass dialog = new FacultyRemarkDilogClass(
                activity,
                model,
                leaveList.get(i).getSms_availableD(),
                remarkDialogCallback,
                remarkCallback,
                remarkActionCallback,
                actionType, i
        );
        // Asks for the soft keyboard to appear when the dialog window shows, so a remark can be
        // typed straight away.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return leaveList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull LeavePendingViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Serial numbers are one-based: position 0 shows "1" and position 4 shows "5".
        holder.txtSRNO.setText(String.valueOf(position + 1));
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
        Date startDate = null, endDate = null;
        // The date field is read as two yyyy-MM-dd values. Characters 0 to 9 give the start date
        // and characters 14 to 23 give the end date; the four characters between them are skipped.
        // The string must be at least 24 characters long, or substring throws
        // StringIndexOutOfBoundsException.
        String  startDateString = leaveList.get(position).getDate().substring(0, 10), endDateString = leaveList.get(position).getDate().substring(14, 24);

        // Parsing uses the device's default time zone. A ParseException is only printed as a stack
        // trace.
        try {
            startDate = originalFormat.parse(startDateString);
            endDate = originalFormat.parse(endDateString);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both dates are rendered as "dd MMM yyyy", so the month appears as its short name in the
        // default locale.
        String startDateFormatted = targetFormat.format(startDate);
        String endDateFormatted = targetFormat.format(endDate);

        // Each branch sets the text, colour, underline and click listener. This is needed because
        // a recycled holder may still carry the look and listener of an earlier row that had an
        // attachment. getAttachment must not return null here, since isEmpty is called on it.
        if (leaveList.get(position).getAttachment().isEmpty()) {
            holder.txtAttachment.setText("N/A");
            // defaultAttachmentColors holds the layout's own colours, captured in the holder
            // constructor. The N/A state restores them instead of keeping the blue of a previous
            // row.
            holder.txtAttachment.setTextColor(holder.defaultAttachmentColors);
            holder.txtAttachment.setPaintFlags(holder.txtAttachment.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            holder.txtAttachment.setOnClickListener(null);
        } else {
            holder.txtAttachment.setText("View File");
            holder.txtAttachment.setTextColor(ContextCompat.getColor(activity, R.color.primaryBlue));
            AppUtils.setUnderline(holder.txtAttachment);
            // The lambda reads the list at click time with the bound position, so it opens
            // whatever attachment is at that index when tapped.
            holder.txtAttachment.setOnClickListener(v -> AppUtils.openSingleGalleryImage(activity,leaveList.get(position).getAttachment()));
        }
        // The sandwich-leave note shows only when sandwitch_applied is exactly 1. Any other value
        // hides it, and the else branch is needed to hide it again on recycled rows.
        if (leaveList.get(position).getSandwitch_leave_details().getSandwitch_applied()==1){
            holder.txtSandwichLeaveInstruction.setVisibility(View.VISIBLE);
        }else {
            holder.txtSandwichLeaveInstruction.setVisibility(View.GONE);
        }
        // An empty selected reason shows " - " as a placeholder.
        if (leaveList.get(position).getLeave_reason_selected().isEmpty()){
            holder.txtLeaveReasonData.setText(" - ");
        }else {
            holder.txtLeaveReasonData.setText(leaveList.get(position).getLeave_reason_selected());
        }
        String debugMessage = "onBindViewHolder: ============= "+startDateFormatted;
        holder.txtDateValue.setText(startDateFormatted + " - " + endDateFormatted);

        // The first ten characters of created_at are parsed as yyyy-MM-dd. Characters 11 to 18 are
        // appended unchanged after the reformatted date, so created_at needs at least 19
        // characters.
        String dateString = leaveList.get(position).getCreated_at().substring(0, 10);
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");

        Date date = null;
        try {
            date = inputFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String outputDateStr = outputFormat.format(date);

        holder.txtAppliedOnValue.setText(outputDateStr + " " + leaveList.get(position).getCreated_at().substring(11, 19));

        holder.txtNameValue.setText(leaveList.get(position).getName());
        // The name is styled as a link: blue and underlined, with the OR keeping any paint flags
        // already set. Tapping it opens the user's profile by user id and name.
        holder.txtNameValue.setTextColor(Color.BLUE);  // Set text color to blue
        holder.txtNameValue.setPaintFlags(holder.txtNameValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);  // Add underline

        holder.txtNameValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openUserProfile(String.valueOf(leaveList.get(position).getUser_id()),leaveList.get(position).getName());
            }
        });
        holder.txtMobileNumberValue.setText(leaveList.get(position).getMobile());

        // The group and type are joined as "group (type)".
        holder.txtLeaveGroupValue.setText(leaveList.get(position).getLeave_group() + " (" + leaveList.get(position).getType() + ")");
        holder.txtPartialLeaveValue.setText(leaveList.get(position).getPartial_leave());
        holder.txtReasonValue.setText(leaveList.get(position).getReason());
        // Each button listener reads the entry at the bound position when tapped. It sets the
        // shared actionType before calling showRemarkDialog.
        holder.btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionType = 1;  // Approve action
                showRemarkDialog(leaveList.get(position),actionType,position);
            }
        });
        holder.btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionType = 0;  // Reject action
                showRemarkDialog(leaveList.get(position),actionType,position);
            }
        });
        // Sets action code 2 and opens the options popup anchored under this text view.
        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionType = 2;  // Cancel action
                showOptionsPopup(leaveList.get(position),actionType,holder.textViewOptions,position);
            }
        });

        // Every row in this adapter gets the pending icon and the yellow strip; no per-row status
        // is read for these.
        holder.imgStatus.setImageResource(R.drawable.leavemanagment_pending);
        holder.txtLeaveCount.setText(String.valueOf(leaveList.get(position).getDays()));
        holder.viewResult.setBackgroundColor(activity.getResources().getColor(R.color.attendance_yellow));
        // Counts of one or less get the singular label: 0 or 1 shows "Day", and 2 shows "Days".
        if (leaveList.get(position).getDays() <= 1) {
            holder.txtDay.setText("Day");
        } else {
            holder.txtDay.setText("Days");
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;

        try {
            date1 = sdf.parse(endDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long currentTimeMillis = System.currentTimeMillis();
        long dateMillis = date1.getTime();

        if (currentTimeMillis > dateMillis) {
            holder.textViewOptions.setVisibility(View.GONE);
        } else {
            holder.textViewOptions.setVisibility(View.VISIBLE);
        }
        holder.textViewOptions.setVisibility(View.GONE);
        // A new read-more helper is built on each bind and stored in readMoreHelper, replacing the
        // previous row's helper. Both the more and less labels use deep blue, no underline and
        // size 30.
        ExpandableTextHelper.ReadMoreBuilder readMoreBuilder = new ExpandableTextHelper.ReadMoreBuilder(activity);
        readMoreBuilder.setMoreLabel(activity.getResources().getString(R.string.read_more));
        readMoreBuilder.setLessLabel(activity.getResources().getString(R.string.read_less_));
        readMoreBuilder.setMoreLabelColor(activity.getResources().getColor(R.color.deep_blue_new));
        readMoreBuilder.setLessLabelColor(activity.getResources().getColor(R.color.deep_blue_new));
        readMoreBuilder.setLabelUnderline(false);
        readMoreBuilder.setMoreLabelSize(30);
        readMoreBuilder.setLessLabelSize(30);
        readMoreHelper = readMoreBuilder.build();
        // The read-more helper is applied to the selected reason and to the free-text reason,
        // using the raw model values.
        readMoreHelper.addReadMoreTo(holder.txtLeaveReasonData, leaveList.get(position).getLeave_reason_selected());
        readMoreHelper.addReadMoreTo(holder.txtReasonValue, leaveList.get(position).getReason());

    }

    @NonNull
    @Override
    public LeavePendingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false. It gets the
        // RecyclerView's layout params, and RecyclerView attaches it later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_faculty_leave_pending, parent, false);
        return new LeavePendingViewHolder(view);
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    public void showOptionsPopup(FacultyLeaveManagementModel.DataBean leaveList, int actionType, TextView v, int position) {
        // The popup view is inflated through the application context rather than the activity.
        LayoutInflater inflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = null;
        popupView = inflater.inflate(R.layout.element_discussion_list_edit, null, false);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();

        } else if (popupWindow == null || !popupWindow.isShowing()) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // A background drawable combined with focusable and outside-touchable lets a touch
            // outside the popup dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(v);
        }
        // Only the edit entry of this popup layout is used. It is relabelled with the
        // R.string.cancle text, and the other entries and their divider lines are hidden.
        TextView tvEdit = (TextView) popupView.findViewById(R.id.tvElementDiscussionListEdit);
        TextView tvDelete = (TextView) popupView.findViewById(R.id.tvElementDiscussionListDelete);
        TextView tvWatchlist = (TextView) popupView.findViewById(R.id.tvElementDiscussionWatchList);
        LinearLayout view1 = (LinearLayout) popupView.findViewById(R.id.viewLine);
        LinearLayout view2 = (LinearLayout) popupView.findViewById(R.id.viewLine1);


        tvDelete.setText(activity.getResources().getString(R.string.cancel));

        tvWatchlist.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        tvDelete.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);


        tvEdit.setText(activity.getResources().getString(R.string.cancle));

        // The cancel entry is offered only when is_approve is 0. For any other value the popup
        // opens with no entry visible.
        if (leaveList.getIs_approve() == 0) {
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.GONE);
        }


        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same remark dialog as showRemarkDialog, passing the actionType
                // parameter, which is 2 when reached from the options tap. The popup is closed
                // afterwards.
                FacultyRemarkDilogClass dialog = new FacultyRemarkDilogClass(
                        activity,
                        leaveList,
                        FacultyLeavePendingListAdapter.this.leaveList.get(position).getSms_availableD(),
                        remarkDialogCallback,
                        remarkCallback,
                        remarkActionCallback,
                        actionType, position
                );
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.show();
                popupWindow.dismiss();
            }
        });
    }

    public class LeavePendingViewHolder extends RecyclerView.ViewHolder {
        View rootView;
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
        @BindView(R.id.txtLeaveGroupValue)
        TextView txtLeaveGroupValue;
        @BindView(R.id.txtPartialLeaveValue)
        TextView txtPartialLeaveValue;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.otherDataCard)
        LinearLayout otherDataCard;
        @BindView(R.id.remarkCard)
        LinearLayout remarkCard;
        @BindView(R.id.valueContainer1)
        LinearLayout valueContainer1;
        @BindView(R.id.viewResult)
        LinearLayout viewResult;
        @BindView(R.id.btnApprove)
        Button btnApprove;
        @BindView(R.id.btnReject)
        Button btnReject;
        @BindView(R.id.constraintCard1)
        CardView constraintCard1;

        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;
        @BindView(R.id.txtDay)
        TextView txtDay;

        @BindView(R.id.txtLeaveReasonData)
        TextView txtLeaveReasonData;
        @BindView(R.id.txtSandwichLeaveInstruction)
        TextView txtSandwichLeaveInstruction;
        @BindView(R.id.txtAttachment)
        TextView txtAttachment;
        ColorStateList defaultAttachmentColors;


        @BindView(R.id.txtReasonValue)
        ExpandableTextView txtReasonValue;
        @BindView(R.id.txtRemarkValue)
        ExpandableTextView txtRemarkValue;

        public LeavePendingViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind must run before txtAttachment is read, because the fields are null
            // until the binding fills them.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            defaultAttachmentColors = txtAttachment.getTextColors();
        }
    }
}
