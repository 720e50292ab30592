/*
 * Shows a RecyclerView list of faculty leave requests, one card per DataBean, with the leave
 * dates, day count, status, comment count and a set of action buttons that depends on the
 * approver's role. onBindViewHolder fills each card and wires its handlers. Approve and reject go
 * through showRemarkDialog, and the options icon goes through showOptionsPopup; both open
 * FacultyHrmsRemarkDialogueBoxClass, which receives the three listener callbacks, while the edit
 * button calls editCallback directly. Tapping a card builds a bottom sheet with the full details,
 * an attachment preview and the approver cards. Handlers read leaveList by index when tapped, and
 * the shared actionType field is set just before each dialog opens.
 */
package com.lorriro.facultyLeaveManagementNew.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorriro.Utils.AppUtils;
import com.lorriro.facultyLeaveManagementNew.FacultyHrmsRemarkDialogueBoxClass;
import com.lorriro.facultyLeaveManagementNew.activity.FacultyLeaveChatCommentListActivity;
import com.lorriro.facultyLeaveManagementNew.OnItemClickListener;
import com.lorriro.facultyLeaveManagementNew.OnStatusChangeListener;
import com.lorriro.facultyLeaveManagementNew.OnLeaveSelectListener;
import com.lorriro.facultyLeaveManagementNew.OnLeaveUpdateListener;
import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;
import com.lorriro.instituteProfile.Utils.ExpandableTextHelper;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Binds each card from leaveList and sends user actions outward through four listener interfaces.
 * It never changes the list itself.
 */
public class FacultyHrmsLeaveManagementListAdapter extends RecyclerView.Adapter<FacultyHrmsLeaveManagementListAdapter.LeavePendingViewHolder> {
    private static final String TAG = FacultyHrmsLeaveManagementListAdapter.class.getSimpleName();
    /**
     * Used as the Context for image loading, resources, dialogs, popups and starting the chat
     * activity.
     */
    private Activity activity;
    /**
     * Held by reference, not copied, so getItemCount and every click handler see the caller's
     * current list. The caller must notify the adapter after changing it.
     */
    private List<facultyHrmsLeaveManagementListModel.DataBean> leaveList;
    /**
     * This callback and the next two are only handed to FacultyHrmsRemarkDialogueBoxClass. The
     * adapter never calls them itself.
     */
    private OnLeaveUpdateListener approvalCallback;
    private OnStatusChangeListener remarkCallback;
    private OnLeaveSelectListener dialogCallback;
    /**
     * Called directly by the edit button with the row's item and its position.
     */
    private OnItemClickListener editCallback;

    /**
     * Replaced with a new helper each time a card's bottom sheet opens.
     */
    private ExpandableTextHelper readMoreHelper;
    /**
     * Action codes passed to the remark dialog: 1 approve (this constant), 0 reject, 2 for the
     * options-popup path.
     */
    private static final int ACTION_APPROVE = 1;
    /**
     * Shared by all rows. Each click handler overwrites it just before opening a dialog, so it
     * only ever holds the most recent action.
     */
    private int actionType = ACTION_APPROVE;
    /**
     * Holds the last options popup so that a second tap on the options icon can find it and
     * dismiss it.
     */
    PopupWindow popupWindow;

    public FacultyHrmsLeaveManagementListAdapter(Activity activity,
                                                 List<facultyHrmsLeaveManagementListModel.DataBean> leaveList,
                                                 OnLeaveUpdateListener approvalCallback,
                                                 OnStatusChangeListener remarkCallback,
                                                 OnLeaveSelectListener dialogCallback,
                                                 OnItemClickListener editCallback) {
        this.activity = activity;
        this.leaveList = leaveList;
        this.approvalCallback = approvalCallback;
        this.remarkCallback = remarkCallback;
        this.dialogCallback = dialogCallback;
        this.editCallback = editCallback;

    }

    /**
     * Opens the remark dialog for one leave. The SMS flag and the leave id are read from leaveList
     * at pos, which is the same item as leave, since every caller passes leaveList.get(position).
     * The transparent window background lets the dialog's own layout shape show instead of the
     * default frame.
     */
    private void showRemarkDialog(facultyHrmsLeaveManagementListModel.DataBean leave, int actionType, int pos) {
        Dialog dialog1 = new FacultyHrmsRemarkDialogueBoxClass(activity, leave, leaveList.get(pos).getSms_availableD(), remarkCallback, approvalCallback, dialogCallback, actionType, pos, leaveList.get(pos).getLeave_id());
        dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.show();
    }


    @Override
    public int getItemCount() {
        // Row count follows the shared list directly, so an empty list shows no cards.
        return leaveList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LeavePendingViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Both formatters are built on each bind. Start and end dates are parsed as yyyy-MM-dd and
        // shown as day, short month name in the default locale, and year.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");

        // getDate() carries both ends of the leave in one string: characters 0–9 are the start
        // date in yyyy-MM-dd, then a four-character separator, then characters 14–23 are the end
        // date. The string must be at least 24 characters long for the second substring.
        String strFromDate = leaveList.get(position).getDate().substring(0, 10);
        String strToDate = leaveList.get(position).getDate().substring(14, 24);


        Date fromDate = null;
        Date toDate = null;
        // A ParseException is only printed, and the affected Date stays null.
        try {
            fromDate = dateFormat.parse(strFromDate);
            toDate = dateFormat.parse(strToDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String formattedFromDate = outputFormat.format(fromDate);
        String formattedToDate = outputFormat.format(toDate);

        String that = "onBindViewHolder: ============= " + formattedFromDate;


        holder.txtFromDateValue.setText(formattedFromDate);
        holder.txtToDateValue.setText(formattedToDate);

        // Only the first ten characters of created_at (the yyyy-MM-dd part) are used. formatDate
        // renders them as dd-MM-yyyy, a different style from the from/to dates on the same card.
        String strAppliedOnDate = leaveList.get(position).getCreated_at().substring(0, 10);
        holder.txtAppliedOnValue.setText(formatDate(strAppliedOnDate));


        // The faculty name row is always shown in this list.
        holder.llFacultyName.setVisibility(VISIBLE);
        holder.viewFacultyName.setVisibility(VISIBLE);

        holder.txtFacultyName.setText(leaveList.get(position).getName());
        // Tapping the name opens that user's profile, passing the numeric user id converted to a
        // string together with the display name.
        holder.txtFacultyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openUserProfile(String.valueOf(leaveList.get(position).getUser_id()),leaveList.get(position).getName());
            }
        });

        // getUser_profile_image() must not be null, because isEmpty() is called on it. An empty
        // string falls back to the bundled user drawable, and both branches use ic_user_icon as
        // the other two drawables passed to error() and placeholder().
        if (!leaveList.get(position).getUser_profile_image().isEmpty()) {
            RequestCreator request = Picasso.with(activity).load(leaveList.get(position).getUser_profile_image());
            request.error(R.drawable.ic_user_icon);
            request.placeholder(R.drawable.ic_user_icon);
            request.into(holder.imgllFacultyNameProfile);
        } else {
            RequestCreator request = Picasso.with(activity).load(R.drawable.user);
            request.error(R.drawable.ic_user_icon);
            request.placeholder(R.drawable.ic_user_icon);
            request.into(holder.imgllFacultyNameProfile);
        }
        // Role and partial-leave text are copied straight from the model.
        holder.txtRoleName.setText(leaveList.get(position).getRole_name());

        holder.txtPartialLeaveValue.setText(leaveList.get(position).getPartial_leave());

        // The sandwich-leave note shows only when getSandwitch_applied() equals 1. Both branches
        // set visibility because holders are recycled across rows.
        if (leaveList.get(position).getSandwitch_leave_details().getSandwitch_applied() == 1) {
            holder.txtSandwichLeaveInstruction.setVisibility(VISIBLE);
        } else {
            holder.txtSandwichLeaveInstruction.setVisibility(GONE);
        }
        // The card's comment row opens the chat list with only leave_id as a string extra. The
        // bottom sheet's chat entry also sends insti_user_id.
        holder.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FacultyLeaveChatCommentListActivity.class);
                intent.putExtra("leave_id", String.valueOf(leaveList.get(position).getLeave_id()));
                activity.startActivity(intent);
            }
        });

        // The comment total is wrapped in parentheses, so a count of 3 shows as "(3)".
        holder.txtCommentsValue.setText("(" + leaveList.get(position).getTotal_comments() + ")");

        // Only approval codes 0 (pending, yellow) and 4 (partially approved, blue gradient) are
        // styled here. Each sets the status label, the card background and the leave-status chip
        // together.
        if (leaveList.get(position).getIs_approve() == 0) {
            holder.txtStatus.setText(activity.getResources().getString(R.string.pending));
            holder.constraintCard1.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.background_button_yellow));
            holder.txtStatus.setBackgroundColor(activity.getResources().getColor(R.color.attendance_yellow));
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.background_button_yellow));
            holder.txtLeaveStatus.setText(activity.getResources().getString(R.string.pending));
        } else if (leaveList.get(position).getIs_approve() == 4) {
            holder.txtStatus.setText(activity.getResources().getString(R.string.partial_approved_));
            holder.constraintCard1.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_blue));
            holder.txtStatus.setBackgroundColor(activity.getResources().getColor(R.color.attendance_yellow));
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_blue));
            holder.txtLeaveStatus.setText(activity.getResources().getString(R.string.partial_approved_));
        }

        // Show or hide the action buttons by approver role and approval status
        if (leaveList.get(position).getIs_respective_or_head() == 0) {
            // Role 0 hides approve, reject, options and edit for every status. The inner status
            // check changes nothing beyond hiding approve.
            if (leaveList.get(position).getIs_approve() == 0) {
                holder.btnApprove.setVisibility(View.GONE);
            } else if (leaveList.get(position).getIs_approve() == 4) {
                holder.btnApprove.setVisibility(View.GONE);
            }
            holder.btnReject.setVisibility(View.GONE);
            holder.textViewOptions.setVisibility(View.GONE);
            holder.btnEditleave.setVisibility(View.GONE);
        } else if (leaveList.get(position).getIs_respective_or_head() == 1) {
            if (leaveList.get(position).getIs_approve() == 4) {
                holder.btnApprove.setVisibility(View.GONE);
                holder.btnReject.setVisibility(View.VISIBLE);
                holder.textViewOptions.setVisibility(View.GONE);
                holder.btnEditleave.setVisibility(View.GONE);

            } else if (leaveList.get(position).getIs_approve() == 0) {
                holder.btnApprove.setVisibility(View.VISIBLE);
                holder.btnReject.setVisibility(View.VISIBLE);
                holder.textViewOptions.setVisibility(View.GONE);
                holder.btnEditleave.setVisibility(View.VISIBLE);
            }
        } else if (leaveList.get(position).getIs_respective_or_head() == 2) {
            if (leaveList.get(position).getIs_approve() == 4) {
                holder.btnApprove.setVisibility(View.VISIBLE);
                holder.btnReject.setVisibility(View.VISIBLE);
                holder.textViewOptions.setVisibility(View.GONE);
                holder.btnEditleave.setVisibility(View.GONE);
            } else if (leaveList.get(position).getIs_approve() == 0) {
                holder.btnApprove.setVisibility(View.VISIBLE);
                holder.btnReject.setVisibility(View.VISIBLE);
                holder.textViewOptions.setVisibility(View.GONE);
                holder.btnEditleave.setVisibility(View.VISIBLE);
            }
        }

        // Approve sends action code 1 through the remark dialog. The handler reads the item at the
        // position captured when the row was bound.
        holder.btnApprove.setOnClickListener(view -> {
            actionType = ACTION_APPROVE;
            showRemarkDialog(leaveList.get(position), actionType, position);
        });

        holder.btnReject.setOnClickListener(view -> {
            actionType = 0; // 0 marks a rejection
            showRemarkDialog(leaveList.get(position), actionType, position);
        });

        // Edit skips the remark dialog and goes straight to the caller through editCallback.
        holder.btnEditleave.setOnClickListener(view->{
            editCallback.onItemClick(leaveList.get(position),position);
        });

        // The options icon uses action code 2 and shows a popup anchored below the icon instead of
        // opening the dialog directly.
        holder.textViewOptions.setOnClickListener(view -> {
            actionType = 2;
            showOptionsPopup(leaveList.get(position), actionType, holder.textViewOptions, position);
        });

        // Trailing zeros after a decimal point are removed, along with the point itself once it is
        // left at the end. For example "2.0" becomes "2." and then "2". "10.0" becomes "10", and
        // the loop then stops because no "." remains, so the integer zero survives. "1.5" stays as
        // it is.
        String valuedays = String.valueOf(leaveList.get(position).getDays());
        while (valuedays.endsWith("0") && valuedays.contains(".")) {
            valuedays = valuedays.substring(0, valuedays.length() - 1);
            if (valuedays.endsWith(".")) {
                valuedays = valuedays.substring(0, valuedays.length() - 1);
            }
        }

        holder.txtLeaveCount.setText(valuedays);

        // Any value up to 1, including 0.5, gets the singular label. For example 1.5 gets "Days".
        if (leaveList.get(position).getDays() <= 1) {
            holder.txtDay.setText("Day");
        } else {
            holder.txtDay.setText("Days");
        }

        // Every tap builds a new bottom sheet from scratch, with a freshly inflated layout and no
        // state reused from earlier taps.
        holder.cardViewLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(
                        activity, R.style.BottomSheetDialog);
                // Inflated without a parent, because the sheet becomes the parent through
                // setContentView later.
                View bottomSheetLayout = LayoutInflater.from(activity).inflate(R.layout.faculty_hrms_my_leave_detail_history, null, false);
                LinearLayout linearApprovedByData = bottomSheetLayout.findViewById(R.id.linearApprovedByDataContainer);
                TextView txtLeaveGroupValue = bottomSheetLayout.findViewById(R.id.txtLeaveGroupValue);
                TextView txtLeaveReasonData = bottomSheetLayout.findViewById(R.id.txtLeaveReasonData);
                TextView txtReasonValue = bottomSheetLayout.findViewById(R.id.txtReasonValue);
                CardView cardHeadApprover = bottomSheetLayout.findViewById(R.id.cardHeadApprover);
                CardView cardRespectiveApprover = bottomSheetLayout.findViewById(R.id.cardRespective);
                TextView txtHeadApprovedDate = bottomSheetLayout.findViewById(R.id.txtHeadApprovedDate);
                TextView txtRespectiveApprovedDate = bottomSheetLayout.findViewById(R.id.txtRespectiveApprovedDate);
                TextView txtRespectiveApprovedByData = bottomSheetLayout.findViewById(R.id.txtRespectiveApprovedByData);
                TextView txtHeadApprovedByData = bottomSheetLayout.findViewById(R.id.txtHeadApprovedByData);
                TextView txtRemarkHeadApproverValue = bottomSheetLayout.findViewById(R.id.txtRemarkHeadApproverValue);
                TextView txtRemarkRespectiveApproverValue = bottomSheetLayout.findViewById(R.id.txtRemarkRespectiveApproverValue);
                CircleImageView imgUserProfileRespectiveApprover = bottomSheetLayout.findViewById(R.id.imgUserProfileRespectiveApprover);
                CircleImageView imgUserProfileHeadApprover = bottomSheetLayout.findViewById(R.id.imgUserProfileHeadApprover);
                ImageButton ibBottomSheetClose = bottomSheetLayout.findViewById(R.id.ibBottomSheetClose);
                CardView cardAttachment = bottomSheetLayout.findViewById(R.id.cardAttachment);
                ImageView imgAttachment = bottomSheetLayout.findViewById(R.id.imgAttachment);
                LinearLayout llAttachment = bottomSheetLayout.findViewById(R.id.llAtachment);
                TextView txtNameValue = bottomSheetLayout.findViewById(R.id.txtNameValue);
                TextView txtRoleName = bottomSheetLayout.findViewById(R.id.txtRoleName);
                CircleImageView imgllFacultyNameProfile = bottomSheetLayout.findViewById(R.id.imgllFacultyNameProfile);
                LinearLayout llCardRespectiveApprover = bottomSheetLayout.findViewById(R.id.llCardRespectiveApprover);
                LinearLayout llCardHeaderApprover = bottomSheetLayout.findViewById(R.id.llCardHeaderApprover);
                RelativeLayout llChat = bottomSheetLayout.findViewById(R.id.relativeGrid);
                RelativeLayout rlChat = bottomSheetLayout.findViewById(R.id.relativeChat);
                ImageView IvCommentLlChat = bottomSheetLayout.findViewById(R.id.imgChat);
                TextView txtCommentValue = bottomSheetLayout.findViewById(R.id.txtChatCount);
                txtNameValue.setText(leaveList.get(position).getName());
                txtRoleName.setText(leaveList.get(position).getRole_name());

                // The sheet's header avatar uses the same rule as the card: a non-empty profile
                // URL is loaded remotely, otherwise the bundled user drawable is used, with
                // ic_user_icon as both placeholder and error image.
                if (!leaveList.get(position).getUser_profile_image().isEmpty()) {
                    RequestCreator request = Picasso.with(activity).load(leaveList.get(position).getUser_profile_image());
                    request.error(R.drawable.ic_user_icon);
                    request.placeholder(R.drawable.ic_user_icon);
                    request.into(imgllFacultyNameProfile);
                } else {
                    RequestCreator request = Picasso.with(activity).load(R.drawable.user);
                    request.error(R.drawable.ic_user_icon);
                    request.placeholder(R.drawable.ic_user_icon);
                    request.into(imgllFacultyNameProfile);
                }

                // The group and type are combined as "group (type)".
                txtLeaveGroupValue.setText(leaveList.get(position).getLeave_group() + " (" + leaveList.get(position).getType() + ")");
                txtReasonValue.setText(leaveList.get(position).getReason());

                // An empty selected reason is shown as " - " instead of blank space.
                if (leaveList.get(position).getLeave_reason_selected().isEmpty()) {
                    txtLeaveReasonData.setText(" - ");
                } else {
                    txtLeaveReasonData.setText(leaveList.get(position).getLeave_reason_selected());
                }

                // An empty attachment string hides both the attachment label row and the preview
                // card. Otherwise both are shown and a preview is chosen by file extension.
                if (leaveList.get(position).getAttachment().isEmpty()) {
                    llAttachment.setVisibility(GONE);
                    cardAttachment.setVisibility(GONE);
                } else {
                    llAttachment.setVisibility(VISIBLE);
                    cardAttachment.setVisibility(VISIBLE);
                    String link = leaveList.get(position).getAttachment();
                    // The extension keeps its leading dot and is taken after the last dot in the
                    // link, so "report.v2.PDF" gives ".PDF". Each check uses equalsIgnoreCase, so
                    // letter case never matters.
                    String ext = link.substring(link.lastIndexOf("."));

                    String message = "onClick: " + ext;

                    if (ext.equalsIgnoreCase(".jpg") || ext.equalsIgnoreCase(".JPG") || ext.equalsIgnoreCase(".png") || ext.equalsIgnoreCase(".PNG") || ext.equalsIgnoreCase(".jpeg") || ext.equalsIgnoreCase(".JPEG") || ext.equalsIgnoreCase(".gif") || ext.equalsIgnoreCase(".GIF")
                            || ext.equalsIgnoreCase(".eps") || ext.equalsIgnoreCase(".bmp") || ext.equalsIgnoreCase(".tif") || ext.equalsIgnoreCase(".tiff")) {
                        // Image extensions load the attachment itself as the preview through
                        // Glide. The document branches below show a fixed icon through Picasso. An
                        // extension that matches no branch leaves imgAttachment as it is in the
                        // layout.
                        Glide.with(activity)
                                .load(leaveList.get(position).getAttachment())
                                .into(imgAttachment);
                    } else if (ext.equalsIgnoreCase(".pdf") || ext.equalsIgnoreCase(".odf")) {
                        Picasso.with(activity)
                                .load(R.drawable.ic_material_pdf)
                                .into(imgAttachment);
                    } else if (ext.equalsIgnoreCase(".xls") || ext.equalsIgnoreCase(".xlsx")) {
                        Picasso.with(activity)
                                .load(R.drawable.ic_material_xls)
                                .into(imgAttachment);
                    } else if (ext.equalsIgnoreCase(".ppt") || ext.equalsIgnoreCase(".pptx")) {
                        Picasso.with(activity)
                                .load(R.drawable.ic_material_ppt)
                                .into(imgAttachment);
                    } else if (ext.equalsIgnoreCase(".doc") || ext.equalsIgnoreCase(".docx") || ext.equalsIgnoreCase(".odt") || ext.equalsIgnoreCase(".ods") || ext.equalsIgnoreCase(".html") || ext.equalsIgnoreCase(".htm") || ext.equalsIgnoreCase(".txt")) {
                        Picasso.with(activity)
                                .load(R.drawable.ic_material_doc)
                                .into(imgAttachment);
                    }

                    // The preview card opens the attachment through
                    // AppUtils.openSingleGalleryImage whatever its type.
                    cardAttachment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils.openSingleGalleryImage(activity, leaveList.get(position).getAttachment());
                        }
                    });
                }

                // Both approver avatars follow the same fallback rule as the faculty avatar, each
                // checking its own image URL.
                if (!leaveList.get(position).getRespective_approver_profile_image().isEmpty()) {
                    RequestCreator request = Picasso.with(activity).load(leaveList.get(position).getRespective_approver_profile_image());
                    request.error(R.drawable.ic_user_icon);
                    request.placeholder(R.drawable.ic_user_icon);
                    request.into(imgUserProfileRespectiveApprover);
                } else {
                    RequestCreator request = Picasso.with(activity).load(R.drawable.user);
                    request.error(R.drawable.ic_user_icon);
                    request.placeholder(R.drawable.ic_user_icon);
                    request.into(imgUserProfileRespectiveApprover);
                }

                if (!leaveList.get(position).getHead_institute_user_profile_image().isEmpty()) {
                    RequestCreator request = Picasso.with(activity).load(leaveList.get(position).getHead_institute_user_profile_image());
                    request.error(R.drawable.ic_user_icon);
                    request.placeholder(R.drawable.ic_user_icon);
                    request.into(imgUserProfileHeadApprover);
                } else {
                    RequestCreator request = Picasso.with(activity).load(R.drawable.user);
                    request.error(R.drawable.ic_user_icon);
                    request.placeholder(R.drawable.ic_user_icon);
                    request.into(imgUserProfileHeadApprover);
                }

                // The head approver's remark comes from getRemark() and the respective approver's
                // from getRespective_remark(). Both approval dates get an " on " prefix so they
                // read after the approver's name.
                txtRemarkHeadApproverValue.setText(leaveList.get(position).getRemark());
                txtRemarkRespectiveApproverValue.setText(leaveList.get(position).getRespective_remark());
                txtRespectiveApprovedByData.setText(leaveList.get(position).getRespective_approver_name());
                txtHeadApprovedByData.setText(leaveList.get(position).getHead_institute_user_name());
                txtRespectiveApprovedDate.setText(" on " + leaveList.get(position).getRespective_approved_date());
                txtHeadApprovedDate.setText(" on " + leaveList.get(position).getApproved_date());

                // The sheet's chat entry sends both the leave id and the institute user id, as
                // strings, to the comment list activity.
                llChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, FacultyLeaveChatCommentListActivity.class);
                        intent.putExtra("leave_id", String.valueOf(leaveList.get(position).getLeave_id()));
                        intent.putExtra("insti_user_id", String.valueOf(leaveList.get(position).getInstitute_user_id()));
                        activity.startActivity(intent);
                    }
                });

                txtCommentValue.setText(String.valueOf(leaveList.get(position).getTotal_comments()));

                // Collapsible "read more" / "read less" text for the leave reasons
                ExpandableTextHelper.ReadMoreBuilder builder = new ExpandableTextHelper.ReadMoreBuilder(activity);
                // The read-more helper uses a deep blue label, hides the "read less" label, and
                // sets both text length and max lines to 30.
                builder.moreLabel(activity.getResources().getString(R.string.read_more));
                builder.lessLabel(activity.getResources().getString(R.string.read_less_));
                builder.moreLabelColor(activity.getResources().getColor(R.color.deep_blue_new));
                builder.lessLabelColor(activity.getResources().getColor(R.color.deep_blue_new));
                builder.showLessLabel(false);
                builder.textLength(30f);
                builder.maxLines(30f);
                // The new helper replaces the field, then receives the raw reason values again for
                // both reason views.
                readMoreHelper = builder.build();

                readMoreHelper.addReadMoreTo(txtLeaveReasonData, leaveList.get(position).getLeave_reason_selected());
                readMoreHelper.addReadMoreTo(txtReasonValue, leaveList.get(position).getReason());

                // Pending leaves (0) give both approver cards a yellow background. Any other
                // status gives the respective card a blue gradient and the head card a sea-green
                // one.
                if (leaveList.get(position).getIs_approve() == 0) {
                    llCardRespectiveApprover.setBackground(activity.getDrawable(R.drawable.background_button_yellow));
                    llCardHeaderApprover.setBackground(activity.getDrawable(R.drawable.background_button_yellow));
                } else {
                    llCardRespectiveApprover.setBackground(activity.getDrawable(R.drawable.gradient_blue));
                    llCardHeaderApprover.setBackground(activity.getDrawable(R.drawable.gradient_sea_green));
                }

                // The respective card shows unless its flag is "0" or empty. The head card shows
                // unless its flag is "0". For example, flags "1" and "0" show only the respective
                // card, and "" with "1" shows only the head card.
                if (leaveList.get(position).getIs_respective_approve().equalsIgnoreCase("0") || leaveList.get(position).getIs_respective_approve().equalsIgnoreCase("")) {
                    cardRespectiveApprover.setVisibility(View.GONE);
                    if (leaveList.get(position).getIs_head_approve().equalsIgnoreCase("0")) {
                        cardHeadApprover.setVisibility(View.GONE);
                        cardRespectiveApprover.setVisibility(View.GONE);
                    } else {
                        cardRespectiveApprover.setVisibility(View.GONE);
                        cardHeadApprover.setVisibility(View.VISIBLE);
                    }
                } else {
                    cardRespectiveApprover.setVisibility(VISIBLE);
                    if (leaveList.get(position).getIs_head_approve().equalsIgnoreCase("0")) {
                        cardRespectiveApprover.setVisibility(View.VISIBLE);
                        cardHeadApprover.setVisibility(View.GONE);
                    } else {
                        cardRespectiveApprover.setVisibility(View.VISIBLE);
                        cardHeadApprover.setVisibility(View.VISIBLE);
                    }
                }

                // The content must be set before show() so that the sheet opens with the filled
                // layout.
                mBottomSheetDialog.setContentView(bottomSheetLayout);
                // The close listener below captures this local reference to dismiss the sheet.
                BottomSheetDialog finalMBottomSheetDialog = mBottomSheetDialog;
                mBottomSheetDialog.show();
                ibBottomSheetClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss() closes and releases the sheet. Every card tap builds a fresh
                        // sheet anyway.
                        finalMBottomSheetDialog.dismiss();
                    }
                });
            }
        });
    }

    @NonNull
    @Override
    public LeavePendingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.faculty_hrms_proceed_pending_new_leave_adapter, parent, false);
        return new LeavePendingViewHolder(view);
    }

    /**
     * Inner class whose annotated fields are looked up by view id in the item layout. Each
     * annotated id must exist in that layout.
     */
    public class LeavePendingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.constraintCard1)
        CardView constraintCard1;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.linearLayout4)
        LinearLayout linearLayout4;
        @BindView(R.id.viewResult)
        LinearLayout viewResult;
        @BindView(R.id.txtFromDateValue)
        TextView txtFromDateValue;
        @BindView(R.id.txtToDateValue)
        TextView txtToDateValue;
        @BindView(R.id.linearAppliedOn)
        LinearLayout linearAppliedOn;
        @BindView(R.id.txtAppliedOnValue)
        TextView txtAppliedOnValue;
        @BindView(R.id.linearTimingParent)
        LinearLayout linearTimingParent;
        @BindView(R.id.llComment)
        LinearLayout llComment;
        @BindView(R.id.viewComment)
        View viewComment;
        @BindView(R.id.txtPartialLeave)
        TextView txtPartialLeave;
        @BindView(R.id.txtPartialLeaveValue)
        TextView txtPartialLeaveValue;
        @BindView(R.id.txtComments)
        TextView txtComments;
        @BindView(R.id.textViewOptions)
        ImageView textViewOptions;
        @BindView(R.id.txtFacultyName)
        TextView txtFacultyName;
        @BindView(R.id.viewFacultyName)
        View viewFacultyName;
        @BindView(R.id.txtRoleName)
        TextView txtRoleName;
        @BindView(R.id.llFacultyName)
        LinearLayout llFacultyName;
        @BindView(R.id.imgllFacultyNameProfile)
        CircleImageView imgllFacultyNameProfile;
        @BindView(R.id.txtCommentsValue)
        TextView txtCommentsValue;
        @BindView(R.id.btnApprove)
        TextView btnApprove;
        @BindView(R.id.btnReject)
        TextView btnReject;
        @BindView(R.id.llAction)
        LinearLayout llAction;
        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;
        @BindView(R.id.txtDay)
        TextView txtDay;
        @BindView(R.id.cardViewLeave)
        CardView cardViewLeave;
        @BindView(R.id.txtLeaveStatus)
        TextView txtLeaveStatus;
        @BindView(R.id.txtSandwichLeaveInstruction)
        TextView txtSandwichLeaveInstruction;
        @BindView(R.id.llSandwichRule)
        LinearLayout llSandwichRule;
        @BindView(R.id.btnEditleave)
        TextView btnEditleave;

        View itemView;

        public LeavePendingViewHolder(@NonNull View itemView) {
            super(itemView);
            // The ButterKnife binding must run here, before onBindViewHolder touches any annotated
            // field.
            ButterKnife.bind(this, itemView);
            // Stores the same view that the superclass constructor already received in its own
            // itemView field.
            this.itemView = itemView;
        }
    }

    /**
     * Converts a yyyy-MM-dd string to dd-MM-yyyy. Only the text that the input pattern accepts is
     * used.
     */
    public String formatDate(String inputDate) {

        // Input date format
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Output date format
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");

        try {
            // Parse the input date string into a Date object
            Date date = inputFormat.parse(inputDate);
            // Format the Date object into the output format
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // On a ParseException the stack trace is printed and null is returned to the caller.
            return null;
        }
    }

    /**
     * Shows a small menu under the options icon with one visible action, cancel, whose tap opens
     * the remark dialog with the given actionType.
     */
    public void showOptionsPopup(facultyHrmsLeaveManagementListModel.DataBean leave, int actionType, ImageView textViewOptions, int pos) {
        // A new popup view is inflated from the application context on every call.
        LayoutInflater layoutInflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.element_discussion_list_edit, null, false);
        // Check if PopupWindow is already showing and dismiss if it is
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Initialize PopupWindow if it's null or not showing
            popupWindow = new PopupWindow(popupView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            // Making it focusable and outside-touchable lets a tap elsewhere close the popup.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Display the popup window below the ImageView
            popupWindow.showAsDropDown(textViewOptions);
        }
        // Initialize TextViews and set up click listeners
        TextView cancelTextView = popupView.findViewById(R.id.tvElementDiscussionListEdit);
        // The layout's three entries are reused. The second and third get labels but stay hidden,
        // along with the second divider, so only the first entry, labelled cancel, can appear.
        TextView rejectTextView = popupView.findViewById(R.id.tvElementDiscussionListDelete);
        TextView statusTextView = popupView.findViewById(R.id.tvElementDiscussionWatchList);
        LinearLayout viewLine = popupView.findViewById(R.id.viewLine);
        LinearLayout viewLine2 = popupView.findViewById(R.id.viewLine1);

        rejectTextView.setText(activity.getResources().getString(R.string.cancel));
        rejectTextView.setVisibility(View.GONE);
        viewLine2.setVisibility(View.GONE);
        statusTextView.setVisibility(View.GONE);
        statusTextView.setText(activity.getResources().getString(R.string.reject));
        cancelTextView.setText(activity.getResources().getString(R.string.cancleCAP));

        // Set visibility based on leave approve status
        if (leave.getIs_respective_or_head() == 0) {
            // Role 0 hides cancel for statuses 0 and 4. Roles 1 and 2 below show it for both
            // statuses. Any other status leaves the layout's default visibility.
            if (leave.getIs_approve() == 0) {
                cancelTextView.setVisibility(View.GONE);
            } else if (leave.getIs_approve() == 4) {
                cancelTextView.setVisibility(View.GONE);
            }
        } else if (leave.getIs_respective_or_head() == 1) {
            if (leave.getIs_approve() == 0) {
                cancelTextView.setVisibility(View.VISIBLE);
            } else if (leave.getIs_approve() == 4) {
                cancelTextView.setVisibility(View.VISIBLE);
            }
        } else if (leave.getIs_respective_or_head() == 2) {
            if (leave.getIs_approve() == 0) {
                cancelTextView.setVisibility(View.VISIBLE);
            } else if (leave.getIs_approve() == 4) {
                cancelTextView.setVisibility(View.VISIBLE);
            }
        }

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the actionType that was passed in (2 from the options icon)
                // along with the same callbacks as showRemarkDialog.
                Dialog dialog = new FacultyHrmsRemarkDialogueBoxClass(activity, leave, leaveList.get(pos).getSms_availableD(), remarkCallback, approvalCallback, dialogCallback, actionType, pos, leaveList.get(pos).getLeave_id());
                // Asks for the soft keyboard to be shown when the dialog's window gets focus, so a
                // remark can be typed right away.
                dialog.getWindow().setSoftInputMode(SOFT_INPUT_STATE_VISIBLE);

                dialog.show();
                // The transparent background is applied after show(), unlike showRemarkDialog,
                // which sets it before showing.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                // Closes the popup through the stored field after the dialog is open.
                popupWindow.dismiss();
            }
        });
    }

}
