/*
 * Binds a list of processed faculty leave requests into RecyclerView cards and handles the actions
 * a reviewer can take on each one. onBindViewHolder fills each card from the DataBean at that
 * position in leaveList, and picks colours and which of approve, reject and the options icon to
 * show from the item's is_approve and is_respective_or_head values. Approve and reject go through
 * showRemarkDialog to a remark dialog, while the options icon opens showOptionsPopup, whose
 * choices go to the LeaveActionListener. Tapping a card opens a bottom sheet with the full
 * request, an attachment preview and the approver cards. Both comment areas start the chat comment
 * activity with the leave id. All rows share approveFlag, selectedStatus, one popupWindow and one
 * expandableTextHelper.
 */
package com.lorriro.facultyLeaveManagementNew.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.lorriro.facultyLeaveManagementNew.LeaveActionListener;
import com.lorriro.facultyLeaveManagementNew.OnStatusChangeListener;
import com.lorriro.facultyLeaveManagementNew.OnLeaveSelectListener;
import com.lorriro.facultyLeaveManagementNew.OnLeaveUpdateListener;
import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;
import com.lorriro.instituteProfile.Utils.ExpandableTextHelper;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One card per leave request; the number of cards follows the size of leaveList.
 */
public class FacultyHrmsLeaveProccessedManagementAdapter extends RecyclerView.Adapter<FacultyHrmsLeaveProccessedManagementAdapter.ViewHolder> {

    /**
     * Used to inflate dialogs, read strings, colours and drawables, and start the comment
     * activity, so it must be a live Activity and not just a Context.
     */
    private Activity activity;
    /**
     * Set to 1 by approve and 0 by reject just before showRemarkDialog reads it; one value is
     * shared by every row.
     */
    private int approveFlag = 1;
    /**
     * Receives the reviewer's choice from the options popup, with both option labels and
     * selectedStatus.
     */
    private LeaveActionListener statusListener;
    /**
     * Backing data read by index in every bind and click handler; the adapter keeps the caller's
     * list object, so its count and rows follow that list.
     */
    private List<facultyHrmsLeaveManagementListModel.DataBean> leaveList;
    /**
     * 1 for the first popup option and 0 for the second; set just before statusListener is called.
     */
    private int selectedStatus;
    /**
     * Passed to the remark dialog together with remarkCallback and remarkSource.
     */
    private OnStatusChangeListener leaveActionListener;
    private OnLeaveUpdateListener remarkCallback;
    private OnLeaveSelectListener remarkSource;
    /**
     * Rebuilt each time a bottom sheet opens and applied to that sheet's reason text.
     */
    private ExpandableTextHelper expandableTextHelper;
    /**
     * A single popup shared by all rows, so a second tap while it is showing closes it instead of
     * opening another.
     */
    private PopupWindow popupWindow;

    private static final String TAG = "FacultyHrmsLeaveProccessedManagementAdapter";

    /**
     * Stores the list and both listeners; nothing is shown until the RecyclerView binds rows.
     */
    public FacultyHrmsLeaveProccessedManagementAdapter(Activity activity, List<facultyHrmsLeaveManagementListModel.DataBean> leaveList,
                                                       LeaveActionListener statusListener,
                                                       OnStatusChangeListener leaveActionListener) {
        this.activity = activity;
        this.leaveList = leaveList;
        this.statusListener = statusListener;
        this.leaveActionListener = leaveActionListener;
    }

    /**
     * Opens the remark dialog for one leave, handing over the item, its SMS availability, the
     * approve or reject flag, the row position and the leave id read from leaveList at that
     * position.
     */
    private void showRemarkDialog(facultyHrmsLeaveManagementListModel.DataBean pojo, int flag, int position) {
        FacultyHrmsRemarkDialogueBoxClass facultyRemarkDialogueBoxClass = new FacultyHrmsRemarkDialogueBoxClass(activity, pojo, leaveList.get(position).getSms_availableD(), leaveActionListener, remarkCallback, remarkSource, flag, position,leaveList.get(position).getLeave_id());
        // A transparent window background lets the dialog's own layout shape show instead of the
        // default dialog frame.
        facultyRemarkDialogueBoxClass.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Asks for the soft keyboard as soon as the dialog opens, so the reviewer can type a
        // remark at once.
        facultyRemarkDialogueBoxClass.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        facultyRemarkDialogueBoxClass.show();
    }

    @Override
    public int getItemCount() {
        return leaveList.size();
    }

    /**
     * Each listener set here reads leaveList at the bound position when it fires, so it acts on
     * whatever item sits at that index at tap time.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The edit button is always hidden on processed leaves.
        holder.btnEditleave.setVisibility(View.GONE);

        Date date1 = null;
        Date date2 = null;
        Date date3 = null;
        // Input is the yyyy-MM-dd part of server dates; output is day, short month name and year
        // for the from and to fields.
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");

        // getDate holds a range: the first ten characters are the start and characters 14 to 23
        // the end, both in yyyy-MM-dd form. Characters 10 to 13 are skipped, and a string shorter
        // than 24 characters makes substring throw.
        String inputDate1 = leaveList.get(position).getDate().substring(0, 10);
        String inputDate2 = leaveList.get(position).getDate().substring(14, 24);

        // Both dates are parsed in one try block, so if the first fails the second is not
        // attempted.
        try {
            date1 = originalFormat.parse(inputDate1);
            date2 = originalFormat.parse(inputDate2);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        String datefrom = targetFormat.format(date1);
        String dateto = targetFormat.format(date2);

        holder.txtFromDateValue.setText(datefrom);
        holder.txtToDateValue.setText(dateto);
        // A value of 1 shows the sandwich instruction, its divider and the rule row. Any other
        // value hides all three, so a reused holder never keeps them from an earlier item.
        if (leaveList.get(position).getSandwitch_leave_details().getSandwitch_applied() == 1) {
            holder.txtSandwichLeaveInstruction.setVisibility(View.VISIBLE);
            holder.viewComment.setVisibility(View.VISIBLE);
            holder.llSandwichRule.setVisibility(View.VISIBLE);
        } else {
            holder.txtSandwichLeaveInstruction.setVisibility(View.GONE);
            holder.viewComment.setVisibility(View.GONE);
            holder.llSandwichRule.setVisibility(View.GONE);
        }

        // created_at starts with a yyyy-MM-dd date, with the time in characters 11 to 18.
        String inputDate3 = leaveList.get(position).getCreated_at().substring(0, 10);

        try {
            date3 = originalFormat.parse(inputDate3);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String dateApplied = targetFormat.format(date3);
        String timeApplied = leaveList.get(position).getCreated_at().substring(11, 19);

        // Applied-on uses formatDate, giving a day-month-year number form instead of the
        // month-name form used for the range. formatDate returns null if parsing fails.
        holder.txtAppliedOnValue.setText(formatDate(leaveList.get(position).getCreated_at().substring(0, 10)));
        holder.txtPartialLeaveValue.setText(leaveList.get(position).getPartial_leave());

        // Processed leaves always show the applicant's name row and its divider.
        holder.llFacultyName.setVisibility(View.VISIBLE);
        holder.viewFacultyName.setVisibility(View.VISIBLE);

        holder.txtFacultyName.setText(leaveList.get(position).getName());

        // An empty image URL falls back to the bundled user drawable. The placeholder shows while
        // loading and the error icon shows if loading fails.
        if (!leaveList.get(position).getUser_profile_image().isEmpty()){
            Picasso.with(activity).load(leaveList.get(position).getUser_profile_image()).error(R.drawable.ic_user_icon).placeholder(R.drawable.ic_user_icon).into(holder.imgllFacultyNameProfile);
        }
        else {
            Picasso.with(activity).load(R.drawable.user).error(R.drawable.ic_user_icon).placeholder(R.drawable.ic_user_icon).into(holder.imgllFacultyNameProfile);
        }

        holder.txtRoleName.setText(leaveList.get(position).getRole_name());

        // Tapping the name opens that user's profile by user id and name.
        holder.txtFacultyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openUserProfile(String.valueOf(leaveList.get(position).getUser_id()), leaveList.get(position).getName());
            }
        });

        // Opens the comment thread for this leave; the id is sent as a string extra under
        // "leave_id".
        holder.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FacultyLeaveChatCommentListActivity.class);
                intent.putExtra("leave_id", String.valueOf(leaveList.get(position).getLeave_id()));
                activity.startActivity(intent);
            }
        });

        // The count is wrapped in parentheses, so 4 comments show as "(4)".
        holder.txtCommentsValue.setText("(" + leaveList.get(position).getTotal_comments() + ")");

        // The popup is anchored under this icon, and the same icon is passed in so
        // showOptionsPopup can hide it.
        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionsPopup(leaveList.get(position), position, holder.textViewOptions);
            }
        });

        // Status 1 is approved with green styling, 2 rejected with red, 3 cancelled with grey. Any
        // other value leaves the status views as the holder last had them.
        if (leaveList.get(position).getIs_approve() == 1) {
            holder.txtStatus.setText(activity.getResources().getString(R.string.approved));
            holder.constraintCard1.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_sea_green));
            holder.txtStatus.setBackgroundColor(activity.getResources().getColor(R.color.attendance_green));
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_sea_green));
            holder.txtLeaveStatus.setText(activity.getResources().getString(R.string.approved));
        } else if (leaveList.get(position).getIs_approve() == 2) {
            holder.txtStatus.setText(activity.getResources().getString(R.string.rejecteD));
            holder.constraintCard1.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_mandy));
            holder.txtStatus.setBackgroundColor(activity.getResources().getColor(R.color.attendance_red));
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_mandy));
            holder.txtLeaveStatus.setText(activity.getResources().getString(R.string.rejecteD));
        } else if (leaveList.get(position).getIs_approve() == 3) {
            holder.txtStatus.setText(activity.getResources().getString(R.string.cancelleD));
            holder.constraintCard1.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_scampi));
            holder.txtStatus.setBackgroundColor(activity.getResources().getColor(R.color.light_gray));
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_scampi));
            holder.txtLeaveStatus.setText(activity.getResources().getString(R.string.cancelleD));
        }

        // Approve and reject share showRemarkDialog and differ only in the flag: 1 for approve, 0
        // for reject.
        holder.btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                approveFlag = 1;
                showRemarkDialog(leaveList.get(position), approveFlag, position);
            }
        });

        holder.btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                approveFlag = 0;
                showRemarkDialog(leaveList.get(position), approveFlag, position);
            }
        });

        // When is_respective_or_head is 0, statuses 1 to 3 hide approve, reject and options.
        // Values 1 and 2 follow the same rules: approved (1) keeps only the options icon, rejected
        // (2) shows only approve, and cancelled (3) hides all three. Combinations not listed here
        // leave the three views unchanged.
        if (leaveList.get(position).getIs_respective_or_head() == 0) {
            if (leaveList.get(position).getIs_approve() == 1 || leaveList.get(position).getIs_approve() == 2 || leaveList.get(position).getIs_approve() == 3) {
                holder.btnApprove.setVisibility(View.GONE);
                holder.btnReject.setVisibility(View.GONE);
                holder.textViewOptions.setVisibility(View.GONE);
            }

        } else if (leaveList.get(position).getIs_respective_or_head() == 1) {
            if (leaveList.get(position).getIs_approve() == 1) {
                holder.btnApprove.setVisibility(View.GONE);
                holder.btnReject.setVisibility(View.GONE);
                holder.textViewOptions.setVisibility(View.VISIBLE);
            } else if (leaveList.get(position).getIs_approve() == 2) {
                holder.btnApprove.setVisibility(View.VISIBLE);
                holder.btnReject.setVisibility(View.GONE);
                holder.textViewOptions.setVisibility(View.GONE);
            } else if (leaveList.get(position).getIs_approve() == 3) {
                holder.btnApprove.setVisibility(View.GONE);
                holder.btnReject.setVisibility(View.GONE);
                holder.textViewOptions.setVisibility(View.GONE);
            }
        } else if (leaveList.get(position).getIs_respective_or_head() == 2) {
            if (leaveList.get(position).getIs_approve() == 1) {
                holder.btnApprove.setVisibility(View.GONE);
                holder.btnReject.setVisibility(View.GONE);
                holder.textViewOptions.setVisibility(View.VISIBLE);
            } else if (leaveList.get(position).getIs_approve() == 3) {
                holder.btnApprove.setVisibility(View.GONE);
                holder.btnReject.setVisibility(View.GONE);
                holder.textViewOptions.setVisibility(View.GONE);
            } else if (leaveList.get(position).getIs_approve() == 2) {
                holder.btnApprove.setVisibility(View.VISIBLE);
                holder.btnReject.setVisibility(View.GONE);
                holder.textViewOptions.setVisibility(View.GONE);
            }
        }

        // The day count arrives as a number and is shown without trailing decimal zeros.
        String st = String.valueOf(leaveList.get(position).getDays());

        // Strip trailing zeros (and a dangling decimal point) from the day count
        while (st.endsWith("0") && st.contains(".")) {
            st = st.substring(0, st.length() - 1);

            // Dropping the bare dot inside the loop means the next check sees no "." and the loop
            // ends.
            if (st.endsWith(".")) {
                st = st.substring(0, st.length() - 1);
            }
        }
        holder.txtLeaveCount.setText(st);

        // The detail sheet is inflated fresh on every tap, so nothing carries over between
        // openings.
        holder.cardViewLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                // Inflated without a parent because the bottom sheet supplies the container
                // through setContentView.
                View bottomSheetDialogView = LayoutInflater.from(activity).inflate(R.layout.faculty_hrms_my_leave_detail_history, null, false);

                TextView txtLeaveGroup = (TextView) bottomSheetDialogView.findViewById(R.id.txtLeaveGroupValue);
                TextView txtLeaveReason = (TextView) bottomSheetDialogView.findViewById(R.id.txtLeaveReasonData);
                TextView txtReason = (TextView) bottomSheetDialogView.findViewById(R.id.txtReasonValue);

                CardView cardHeadApprover = (CardView) bottomSheetDialogView.findViewById(R.id.cardHeadApprover);
                CardView cardRespective = (CardView) bottomSheetDialogView.findViewById(R.id.cardRespective);
                TextView txtHeadApprovedDate = (TextView) bottomSheetDialogView.findViewById(R.id.txtHeadApprovedDate);
                TextView txtRespectiveApproverDate = (TextView) bottomSheetDialogView.findViewById(R.id.txtRespectiveApprovedDate);
                TextView txtRespectiveApprovedBy = (TextView) bottomSheetDialogView.findViewById(R.id.txtRespectiveApprovedByData);
                TextView txtHeadApprovedBy = (TextView) bottomSheetDialogView.findViewById(R.id.txtHeadApprovedByData);
                TextView txtRemarkHeadApprover = (TextView) bottomSheetDialogView.findViewById(R.id.txtRemarkHeadApproverValue);
                TextView txtRemarkRespectiveApprover = (TextView) bottomSheetDialogView.findViewById(R.id.txtRemarkRespectiveApproverValue);
                CircleImageView imgRespectiveApprover = (CircleImageView) bottomSheetDialogView.findViewById(R.id.imgUserProfileRespectiveApprover);
                CircleImageView imgHeadApprover = (CircleImageView) bottomSheetDialogView.findViewById(R.id.imgUserProfileHeadApprover);

                ImageButton ibClose = (ImageButton) bottomSheetDialogView.findViewById(R.id.ibBottomSheetClose);

                CardView cardAttachment = (CardView) bottomSheetDialogView.findViewById(R.id.cardAttachment);
                ImageView imgAttachment = (ImageView) bottomSheetDialogView.findViewById(R.id.imgAttachment);

                LinearLayout llAttachment = (LinearLayout) bottomSheetDialogView.findViewById(R.id.llAtachment);

                LinearLayout llCardRespectiveApprover = (LinearLayout) bottomSheetDialogView.findViewById(R.id.llCardRespectiveApprover);
                LinearLayout llCardHeaderApprover = (LinearLayout) bottomSheetDialogView.findViewById(R.id.llCardHeaderApprover);

                TextView txtName = (TextView) bottomSheetDialogView.findViewById(R.id.txtNameValue);
                TextView txtRoleName = (TextView) bottomSheetDialogView.findViewById(R.id.txtRoleName);

                CircleImageView imgProfile = (CircleImageView) bottomSheetDialogView.findViewById(R.id.imgllFacultyNameProfile);

                RelativeLayout relativeGrid = (RelativeLayout) bottomSheetDialogView.findViewById(R.id.relativeGrid);
                RelativeLayout relativeChat = (RelativeLayout) bottomSheetDialogView.findViewById(R.id.relativeChat);

                ImageView imgChat = (ImageView) bottomSheetDialogView.findViewById(R.id.imgChat);
                TextView txtChatCount = (TextView) bottomSheetDialogView.findViewById(R.id.txtChatCount);

                txtName.setText(leaveList.get(position).getName());
                txtRoleName.setText(leaveList.get(position).getRole_name());

                // Same rule as the card: an empty URL loads the local user drawable instead.
                if (!leaveList.get(position).getUser_profile_image().isEmpty()){
                    Picasso.with(activity).load(leaveList.get(position).getUser_profile_image()).error(R.drawable.ic_user_icon).placeholder(R.drawable.ic_user_icon).into(imgProfile);
                }
                else {
                    Picasso.with(activity).load(R.drawable.user).error(R.drawable.ic_user_icon).placeholder(R.drawable.ic_user_icon).into(imgProfile);
                }


                // The group is followed by the type in parentheses, so group "A" with type "B"
                // shows "A(B)".
                txtLeaveGroup.setText(leaveList.get(position).getLeave_group() + "(" + leaveList.get(position).getType() + ")");
                txtReason.setText(leaveList.get(position).getReason());
                // An empty selected reason shows " - " instead of a blank field.
                if (leaveList.get(position).getLeave_reason_selected().isEmpty()) {
                    txtLeaveReason.setText(" - ");
                } else {
                    txtLeaveReason.setText(leaveList.get(position).getLeave_reason_selected());
                }

                // With no attachment, both the label row and the preview card are hidden.
                // Otherwise both show and the preview is chosen from the file extension.
                if (leaveList.get(position).getAttachment().isEmpty()) {
                    llAttachment.setVisibility(View.GONE);
                    cardAttachment.setVisibility(View.GONE);
                } else {
                    llAttachment.setVisibility(View.VISIBLE);
                    cardAttachment.setVisibility(View.VISIBLE);

                    String str = leaveList.get(position).getAttachment();
                    // The extension is taken from the last "." and keeps the dot, so
                    // "notes.v2.PDF" gives ".PDF". Matching ignores case, so that example takes
                    // the pdf icon.
                    String ext = leaveList.get(position).getAttachment().substring(leaveList.get(position).getAttachment().lastIndexOf("."));

                    // Images are previewed, other documents get a type icon
                    if (ext.equalsIgnoreCase(".jpg") || ext.equalsIgnoreCase(".JPG") || ext.equalsIgnoreCase(".png")
                            || ext.equalsIgnoreCase(".PNG") || ext.equalsIgnoreCase(".jpeg") || ext.equalsIgnoreCase(".JPEG")
                            || ext.equalsIgnoreCase(".gif") || ext.equalsIgnoreCase(".GIF") || ext.equalsIgnoreCase(".eps")
                            || ext.equalsIgnoreCase(".bmp") || ext.equalsIgnoreCase(".tif") || ext.equalsIgnoreCase(".tiff")) {

                        Glide.with(activity).load(leaveList.get(position).getAttachment()).into(imgAttachment);

                    } else if (ext.equalsIgnoreCase(".pdf") || ext.equalsIgnoreCase(".odf")) {
                        Picasso.with(activity).load(R.drawable.ic_material_pdf).into(imgAttachment);
                    } else if (ext.equalsIgnoreCase(".xls") || ext.equalsIgnoreCase(".xlsx")) {
                        Picasso.with(activity).load(R.drawable.ic_material_xls).into(imgAttachment);
                    } else if (ext.equalsIgnoreCase(".ppt") || ext.equalsIgnoreCase(".pptx")) {
                        Picasso.with(activity).load(R.drawable.ic_material_ppt).into(imgAttachment);
                    } else if (ext.equalsIgnoreCase(".doc") || ext.equalsIgnoreCase(".docx")) {
                        Picasso.with(activity).load(R.drawable.ic_material_doc).into(imgAttachment);
                    } else if (ext.equalsIgnoreCase(".odt") || ext.equalsIgnoreCase(".ods")) {
                        Picasso.with(activity).load(R.drawable.ic_material_doc).into(imgAttachment);
                    } else if (ext.equalsIgnoreCase(".html") || ext.equalsIgnoreCase(".htm")) {
                        Picasso.with(activity).load(R.drawable.ic_material_doc).into(imgAttachment);
                    } else if (ext.equalsIgnoreCase(".txt")) {
                        Picasso.with(activity).load(R.drawable.ic_material_doc).into(imgAttachment);
                    }

                    // Any attachment type, image or document, is opened with the same gallery call
                    // using the attachment URL.
                    cardAttachment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils.openSingleGalleryImage(activity, leaveList.get(position).getAttachment());
                        }
                    });
                }

                // Each approver photo falls back to the bundled user drawable when its URL is
                // empty, just like the applicant photo.
                if (!leaveList.get(position).getRespective_approver_profile_image().isEmpty()) {
                    Picasso.with(activity).load(leaveList.get(position).getRespective_approver_profile_image()).error(R.drawable.ic_user_icon).placeholder(R.drawable.ic_user_icon).into(imgRespectiveApprover);
                } else {
                    Picasso.with(activity).load(R.drawable.user).error(R.drawable.ic_user_icon).placeholder(R.drawable.ic_user_icon).into(imgRespectiveApprover);
                }

                if (!leaveList.get(position).getHead_institute_user_profile_image().isEmpty()) {
                    Picasso.with(activity).load(leaveList.get(position).getHead_institute_user_profile_image()).error(R.drawable.ic_user_icon).placeholder(R.drawable.ic_user_icon).into(imgHeadApprover);
                } else {
                    Picasso.with(activity).load(R.drawable.user).error(R.drawable.ic_user_icon).placeholder(R.drawable.ic_user_icon).into(imgHeadApprover);
                }
                txtRemarkHeadApprover.setText(leaveList.get(position).getRemark());
                txtRemarkRespectiveApprover.setText(leaveList.get(position).getRespective_remark());
                txtRespectiveApprovedBy.setText(leaveList.get(position).getRespective_approver_name());
                txtHeadApprovedBy.setText(leaveList.get(position).getHead_institute_user_name());
                // Dates are prefixed with " on " so each card reads as the approver's name
                // followed by the date.
                txtRespectiveApproverDate.setText(" on " + leaveList.get(position).getRespective_approved_date());
                txtHeadApprovedDate.setText(" on " + leaveList.get(position).getApproved_date());

                // Opens the same comment thread as the card's comment row, with the leave id under
                // "leave_id".
                relativeGrid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, FacultyLeaveChatCommentListActivity.class);
                        intent.putExtra("leave_id", String.valueOf(leaveList.get(position).getLeave_id()));
                        activity.startActivity(intent);
                    }
                });

                txtChatCount.setText(String.valueOf(leaveList.get(position).getTotal_comments()));

                // Builds read-more and read-less labels in the deep blue colour at size 30,
                // without underline, for the reason text.
                expandableTextHelper = new ExpandableTextHelper.ReadMoreBuilder(activity)
                        .moreLabel(activity.getResources().getString(R.string.read_more))
                        .lessLabel(activity.getResources().getString(R.string.read_less_))
                        .moreLabelColor(activity.getResources().getColor(R.color.deep_blue_new))
                        .lessLabelColor(activity.getResources().getColor(R.color.deep_blue_new))
                        .labelUnderline(false)
                        .moreLabelSize(30.0F)
                        .lessLabelSize(30.0F)
                        .build();

                // Applied with the full reason after the plain setText above, so the helper works
                // on that same text view.
                expandableTextHelper.applyTo(txtReason, leaveList.get(position).getReason());

                // Approved uses blue for the respective approver and sea green for the head.
                // Rejected uses the mandy gradient for both. Any other status, including
                // cancelled, uses scampi for both.
                if (leaveList.get(position).getIs_approve() == 1) {
                    llCardRespectiveApprover.setBackground(activity.getDrawable(R.drawable.gradient_blue));
                    llCardHeaderApprover.setBackground(activity.getDrawable(R.drawable.gradient_sea_green));
                } else if (leaveList.get(position).getIs_approve() == 2) {
                    llCardRespectiveApprover.setBackground(activity.getDrawable(R.drawable.gradient_mandy));
                    llCardHeaderApprover.setBackground(activity.getDrawable(R.drawable.gradient_mandy));
                } else {
                    llCardRespectiveApprover.setBackground(activity.getDrawable(R.drawable.gradient_scampi));
                    llCardHeaderApprover.setBackground(activity.getDrawable(R.drawable.gradient_scampi));
                }


                // The respective card shows unless is_respective_approve is "0" or empty, and the
                // head card shows unless is_head_approve is "0". For example, "1" and "0" show
                // only the respective card.
                if (leaveList.get(position).getIs_respective_approve().equalsIgnoreCase("0") || leaveList.get(position).getIs_respective_approve().equalsIgnoreCase("")) {
                    cardRespective.setVisibility(View.GONE);
                    if (leaveList.get(position).getIs_head_approve().equalsIgnoreCase("0")) {
                        cardHeadApprover.setVisibility(View.GONE);
                        cardRespective.setVisibility(View.GONE);
                    } else {
                        cardHeadApprover.setVisibility(View.VISIBLE);
                        cardRespective.setVisibility(View.GONE);
                    }
                } else {
                    cardRespective.setVisibility(View.VISIBLE);
                    if (leaveList.get(position).getIs_head_approve().equalsIgnoreCase("0")) {
                        cardHeadApprover.setVisibility(View.GONE);
                        cardRespective.setVisibility(View.VISIBLE);
                    } else {
                        cardRespective.setVisibility(View.VISIBLE);
                        cardHeadApprover.setVisibility(View.VISIBLE);
                    }
                }

                // The view must be set as content before show(), or the sheet opens empty.
                bottomSheetDialog.setContentView(bottomSheetDialogView);
                bottomSheetDialog.show();

                // The close listener is attached after show(); that still works because it only
                // needs to be in place before the user taps.
                ibClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss() closes the sheet and releases its window.
                        bottomSheetDialog.dismiss();
                    }
                });
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_hrms_proceed_pending_new_leave_adapter, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Reorders a yyyy-MM-dd string into day-month-year joined by hyphens. It returns null when the
     * input does not parse, and it ignores anything after the first ten characters only if the
     * caller trims them, as onBindViewHolder does.
     */
    public String formatDate(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");

        String outputDate;
        try {
            outputDate = outputFormat.format(inputFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            outputDate = null;
        }
        return outputDate;
    }

    /**
     * A fresh popup view is inflated on each call, and its options are labelled and shown from the
     * same is_respective_or_head and is_approve values that onBindViewHolder uses.
     */
    public void showOptionsPopup(facultyHrmsLeaveManagementListModel.DataBean data, int position, ImageView imageView) {
        View popupView = ((LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_faculty_change_status, null, false);

        // If the shared popup is already open, this tap only closes it. The view inflated above is
        // still set up below but is not put on screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
            // A background drawable, together with focusable and outside-touchable, lets a touch
            // outside the popup or the back key close it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(imageView);
        }

        TextView textViewOption1 = popupView.findViewById(R.id.txtOption1);
        TextView textViewOption2 = popupView.findViewById(R.id.txtOption2);
        LinearLayout linearLayout = popupView.findViewById(R.id.viewLine);

        // When is_respective_or_head is 0, statuses 1 to 3 hide both options and the divider. For
        // values 1 and 2: approved leaves only option one, labelled reject. Rejected leaves only
        // option two, labelled cancel, and hides the row's options icon. Cancelled hides both
        // options, the divider and the icon.
        if (leaveList.get(position).getIs_respective_or_head() == 0) {
            if (leaveList.get(position).getIs_approve() == 1 || leaveList.get(position).getIs_approve() == 2 || leaveList.get(position).getIs_approve() == 3) {
                textViewOption1.setVisibility(View.GONE);
                textViewOption2.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
            }
        } else if (leaveList.get(position).getIs_respective_or_head() == 1) {
            if (leaveList.get(position).getIs_approve() == 1) {
                textViewOption1.setText(activity.getResources().getString(R.string.reject));
                textViewOption2.setText(activity.getResources().getString(R.string.cancleCAP));
                textViewOption2.setVisibility(View.GONE);
            } else if (leaveList.get(position).getIs_approve() == 2) {
                textViewOption1.setText(activity.getResources().getString(R.string.reject));
                textViewOption1.setVisibility(View.GONE);
                textViewOption2.setText(activity.getResources().getString(R.string.cancleCAP));
                // Hiding the anchor icon here means the row cannot reopen the popup until it is
                // rebound.
                imageView.setVisibility(View.GONE);
            } else if (leaveList.get(position).getIs_approve() == 3) {
                imageView.setVisibility(View.GONE);
                textViewOption1.setText(activity.getResources().getString(R.string.reject));
                textViewOption2.setText(activity.getResources().getString(R.string.cancleCAP));
                textViewOption1.setVisibility(View.GONE);
                textViewOption2.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
            }
        } else if (leaveList.get(position).getIs_respective_or_head() == 2) {
            if (leaveList.get(position).getIs_approve() == 1) {
                textViewOption1.setText(activity.getResources().getString(R.string.reject));
                textViewOption2.setText(activity.getResources().getString(R.string.cancleCAP));
                textViewOption2.setVisibility(View.GONE);
            } else if (leaveList.get(position).getIs_approve() == 2) {
                textViewOption1.setText(activity.getResources().getString(R.string.reject));
                textViewOption2.setText(activity.getResources().getString(R.string.cancleCAP));
                textViewOption1.setVisibility(View.GONE);
                // Only the value-2 branch also hides the divider for a rejected leave; the value-1
                // branch leaves it as inflated.
                linearLayout.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
            } else if (leaveList.get(position).getIs_approve() == 3) {
                imageView.setVisibility(View.GONE);
                textViewOption1.setText(activity.getResources().getString(R.string.reject));
                textViewOption2.setText(activity.getResources().getString(R.string.cancleCAP));
                textViewOption1.setVisibility(View.GONE);
                textViewOption2.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
            }
        }

        // Option one reports selectedStatus 1 and option two reports 0. Both pass the two labels'
        // current texts, so the listener gets the label text as well as the status.
        textViewOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStatus = 1;
                statusListener.onLeaveAction(data, position, textViewOption1.getText().toString(), textViewOption2.getText().toString(), selectedStatus);
                // Closes the shared popup field, which is the window opened for this view.
                popupWindow.dismiss();
            }
        });

        textViewOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStatus = 0;
                statusListener.onLeaveAction(data, position, textViewOption1.getText().toString(), textViewOption2.getText().toString(), selectedStatus);
                popupWindow.dismiss();
            }
        });

    }

    /**
     * ButterKnife fills each annotated field from the item view by id when the holder is created,
     * so these fields must stay non-private for its generated binder to set them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.constraintCard1)
        CardView constraintCard1;
        @BindView(R.id.txtDay)
        TextView txtDay;
        @BindView(R.id.textViewOptions)
        ImageView textViewOptions;
        @BindView(R.id.txtSandwichLeaveInstruction)
        TextView txtSandwichLeaveInstruction;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.txtFromDateValue)
        TextView txtFromDateValue;
        @BindView(R.id.txtToDateValue)
        TextView txtToDateValue;
        @BindView(R.id.txtAppliedOnValue)
        TextView txtAppliedOnValue;
        @BindView(R.id.txtPartialLeaveValue)
        TextView txtPartialLeaveValue;
        @BindView(R.id.linearTimingParent)
        LinearLayout linearTimingParent;
        @BindView(R.id.linearAppliedOn)
        LinearLayout linearAppliedOn;
        @BindView(R.id.linearLayout4)
        LinearLayout linearLayout4;
        @BindView(R.id.txtPartialLeave)
        TextView txtPartialLeave;
        @BindView(R.id.llSandwichRule)
        LinearLayout llSandwichRule;
        @BindView(R.id.viewComment)
        View viewComment;
        @BindView(R.id.llFacultyName)
        LinearLayout llFacultyName;
        @BindView(R.id.viewFacultyName)
        View viewFacultyName;
        @BindView(R.id.txtFacultyName)
        TextView txtFacultyName;
        @BindView(R.id.llComment)
        LinearLayout llComment;
        @BindView(R.id.txtCommentsValue)
        TextView txtCommentsValue;
        @BindView(R.id.txtComments)
        TextView txtComments;
        @BindView(R.id.btnEditleave)
        TextView btnEditleave;
        @BindView(R.id.btnApprove)
        TextView btnApprove;
        @BindView(R.id.btnReject)
        TextView btnReject;
        @BindView(R.id.llAction)
        LinearLayout llAction;
        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;
        @BindView(R.id.cardViewLeave)
        CardView cardViewLeave;
        @BindView(R.id.imgllFacultyNameProfile)
        CircleImageView imgllFacultyNameProfile;
        @BindView(R.id.txtRoleName)
        TextView txtRoleName;
        @BindView(R.id.txtLeaveStatus)
        TextView txtLeaveStatus;
        @BindView(R.id.viewResult)
        LinearLayout viewResult;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run in the constructor so every bound field is set before onBindViewHolder
            // reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
