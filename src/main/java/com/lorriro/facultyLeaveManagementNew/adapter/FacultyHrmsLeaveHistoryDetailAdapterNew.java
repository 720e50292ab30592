/*
 * Binds a list of leave records into history cards. Each card shows day-first dates, a trimmed day
 * count, a comment count and a status style chosen from getIs_approve(). Tapping a card builds a
 * fresh bottom sheet with the leave's type, reasons, attachment preview and approver cards. The
 * options icon opens a popup whose Edit and Cancel entries call the AllLeaveActionListener passed
 * to the constructor. The comment areas in both the card and the sheet open
 * FacultyLeaveChatCommentListActivity with the leave id as a string extra, and one PopupWindow
 * field is shared by every row.
 */
package com.lorriro.facultyLeaveManagementNew.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorriro.Utils.AppUtils;
import com.lorriro.facultyLeaveManagementNew.AllLeaveActionListener;
import com.lorriro.facultyLeaveManagementNew.activity.FacultyLeaveChatCommentListActivity;
import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsMyLeaveListModel;
import com.lorriro.instituteProfile.Utils.ExpandableTextHelper;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Each row reads its record from leaves by the bound position, and click listeners capture that
 * same position when the row is bound.
 */
public class FacultyHrmsLeaveHistoryDetailAdapterNew extends RecyclerView.Adapter<FacultyHrmsLeaveHistoryDetailAdapterNew.LeaveHistoryHolder> {
    /**
     * Used to start activities, read strings, colours and drawables, and build the bottom sheet
     * and image loads, so it must stay valid while rows can still be tapped.
     */
    private Context context;
    /**
     * Kept by reference from the constructor. getItemCount and every bind read it directly, so the
     * list must not be null, and any change to it must be reported to the adapter before rows are
     * rebound.
     */
    private List<facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean> leaves;
    /**
     * Receives the Edit and Cancel choices made in the options popup, together with the leave and
     * its adapter position.
     */
    private AllLeaveActionListener listener;
    /**
     * One popup shared by all rows. showOptionsPopup dismisses it if it is showing and otherwise
     * replaces it with a new one, so a second tap on any options icon closes the open popup
     * instead of opening another.
     */
    PopupWindow popupWindow;
    /**
     * Rebuilt every time a bottom sheet opens, so only the helper from the most recently opened
     * sheet stays referenced here.
     */
    private ExpandableTextHelper expandableHelper;

    /**
     * Stores the three arguments as given; nothing is bound until RecyclerView asks for holders.
     */
    public FacultyHrmsLeaveHistoryDetailAdapterNew(Context context, List<facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean> leaves, AllLeaveActionListener listener) {
        this.context = context;
        this.leaves = leaves;
        this.listener = listener;
    }
    @Override
    public LeaveHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the card's layout params be resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_hrms_leave_new_history_card_new, parent, false);
        return new LeaveHistoryHolder(view);
    }

    @Override
    public int getItemCount() {
        // Throws if the list passed to the constructor was null.
        return leaves.size();
    }

    @Override
    public void onBindViewHolder(LeaveHistoryHolder holder,final int position) {
        // This adapter never makes the faculty name row, the action row or the role name visible,
        // so they are hidden on every bind and stay hidden on recycled holders.
        holder.llFacultyName.setVisibility(View.GONE);
        holder.llAction.setVisibility(View.GONE);
        holder.txtRoleName.setVisibility(View.GONE);

        // Server dates arrive year-first as yyyy-MM-dd and are shown day-first as dd-MM-yyyy; the
        // same pair of patterns is used again in formatDate.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
        String start_date = leaves.get(position).getStart_date();
        String end_date = leaves.get(position).getEnd_date();
        Date date1 = null;
        Date date2 = null;

        // Both dates are parsed in one try block, so if the start date fails to parse, the end
        // date is not attempted and both stay as they were.
        try {
            date1 = inputFormat.parse(start_date);
            date2 = inputFormat.parse(end_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
         // Both branches set all three views because holders are recycled: a row that once showed
         // the sandwich rule must hide it again for a record whose value is not 1.
         if (leaves.get(position).getSandwitch_leave_details().getSandwitch_applied() == 1) {

             holder.txtSandwichLeaveInstruction.setVisibility(View.VISIBLE);
             holder.viewComment.setVisibility(View.VISIBLE);
             holder.llSandwichRule.setVisibility(View.VISIBLE);
         }else{
             holder.txtSandwichLeaveInstruction.setVisibility(View.GONE);
             holder.viewComment.setVisibility(View.GONE);
             holder.llSandwichRule.setVisibility(View.GONE);
         }

        // Format the parsed dates into the output format
        String formattedstartDate = outputFormat.format(date1);
        String formattedEndDate = outputFormat.format(date2);

        // Set the formatted dates to the TextViews
        holder.txtFromDateValue.setText(formattedstartDate);
        holder.txtToDateValue.setText(formattedEndDate);

        leaves.get(position).getCreated_at().substring(11,19);

         // Takes the first ten characters of created_at as a yyyy-MM-dd date, so created_at must
         // be at least ten characters long. formatDate returns null if those characters do not
         // parse.
         holder.txtAppliedOnValue.setText(formatDate(leaves.get(position).getCreated_at().substring(0,10)));

        holder.txtPartialLeaveValue.setText(leaves.get(position).getPartial_leave());


         // The listener captures the position from this bind, so it reads the leave that was at
         // that index when the row was bound.
         holder.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FacultyLeaveChatCommentListActivity.class);
                intent.putExtra("leave_id", String.valueOf(leaves.get(position).getId())); // Pass the clicked leave id

                // Start the FacultyLeaveChatCommentListActivity
                context.startActivity(intent);
            }
        });

        // The total is wrapped in parentheses, so a total of 3 is shown as (3).
        holder.txtCommentsValue.setText("("+leaves.get(position).getTotal_comments()+")");


        // Status 1 uses the approved text and sea-green styling. Whether the options icon shows
        // then depends on how today compares with the start date.
        if (leaves.get(position).getIs_approve() ==1){
            holder.txtStatus.setText(context.getResources().getString(R.string.approved));
            holder.constraintCard1.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_sea_green));
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.attendance_green));
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_sea_green));
            holder.txtLeaveStatus.setText(context.getResources().getString(R.string.approved));
            // Today is formatted to yyyy-MM-dd and parsed back, which drops the time of day. A
            // leave starting today therefore compares equal instead of earlier than now.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date currentDate = new Date();
            String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(currentDate);

            Date date = null;
            Date today = null;
            try {
                today = sdf.parse(formattedDate);
                date = sdf.parse(start_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // If the start date has already passed, the options icon is hidden for everyone. On or
            // before the start date, it is hidden when isRole1() is true and shown otherwise.
            if (today.compareTo(date) > 0) {
                holder.textViewOptions.setVisibility(View.GONE);
            } else if (today.compareTo(date) < 0) {
                if (AppUtils.SessionPrefs.isRole1()) {
                    holder.textViewOptions.setVisibility(View.GONE);
                } else {
                    holder.textViewOptions.setVisibility(View.VISIBLE);
                }
            } else if (today.compareTo(date) == 0) {
                if (AppUtils.SessionPrefs.isRole1()) {
                    holder.textViewOptions.setVisibility(View.GONE);
                } else {
                    holder.textViewOptions.setVisibility(View.VISIBLE);
                }
            }
        } else if (leaves.get(position).getIs_approve() ==2){
                   holder.txtStatus.setText(context.getResources().getString(R.string.rejecteD));
            holder.constraintCard1.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_mandy));
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.attendance_red));
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_mandy));
            holder.txtLeaveStatus.setText(context.getResources().getString(R.string.rejecteD));
        } else if (leaves.get(position).getIs_approve() ==3){
            holder.txtStatus.setText(context.getResources().getString(R.string.cancelleD));
            holder.constraintCard1.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_scampi));
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_scampi));
            holder.txtLeaveStatus.setText(context.getResources().getString(R.string.cancelleD));

        } else if (leaves.get(position).getIs_approve() ==4){
            holder.txtStatus.setText(context.getResources().getString(R.string.partial_approved));
            holder.constraintCard1.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_blue));
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.attendance_yellow));
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_blue));
            holder.txtLeaveStatus.setText(context.getResources().getString(R.string.partial_approved));

        } else {
            // Any other status, including 0, is shown as pending. The isRole1() branch uses the
            // plain yellow button background and hides the options icon.
            if (AppUtils.SessionPrefs.isRole1()) {
            holder.txtStatus.setText(context.getResources().getString(R.string.pending));
            holder.constraintCard1.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.background_button_yellow));
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.attendance_yellow));
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.background_button_yellow));
            holder.txtLeaveStatus.setText(context.getResources().getString(R.string.pending));
            // The same date-only comparison as the approved case runs here, but all three outcomes
            // hide the icon, so for isRole1() the result never depends on the date.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date currentDate = new Date();
            String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(currentDate);

            Date date = null;
            Date today = null;
            try {
                today = sdf.parse(formattedDate);
                date = sdf.parse(start_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (today.compareTo(date) > 0) {
                holder.textViewOptions.setVisibility(View.GONE);
            } else if (today.compareTo(date) < 0) {
                holder.textViewOptions.setVisibility(View.GONE);
            } else if (today.compareTo(date) == 0) {
                holder.textViewOptions.setVisibility(View.GONE);
            }

        }else {
                // Pending for every other role uses the custom pending card background and the
                // HRMS yellow badge. The icon is set visible first and then corrected by the date
                // check below.
                holder.txtStatus.setText(context.getResources().getString(R.string.pending));
                holder.constraintCard1.setBackgroundResource(R.drawable.pending_leave_cardview_custom_background);
                holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.attendance_yellow));
                holder.textViewOptions.setVisibility(View.VISIBLE);
                holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.background_button_yellow_hrms));
                holder.txtLeaveStatus.setText(context.getResources().getString(R.string.pending));
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date currentDate = new Date();
                String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(currentDate);

                Date date = null;
                Date today = null;
                try {
                    today = sdf.parse(formattedDate);
                    date = sdf.parse(start_date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Once the start date has passed, a pending leave loses its options icon; on the
                // start date or before it, the icon stays visible so the leave can still be edited
                // or cancelled.
                if (today.compareTo(date) > 0) {
                    holder.textViewOptions.setVisibility(View.GONE);
                } else if (today.compareTo(date) < 0) {
                    holder.textViewOptions.setVisibility(View.VISIBLE);
                } else if (today.compareTo(date) == 0) {
                    holder.textViewOptions.setVisibility(View.VISIBLE);
                }

            }
        }


        // Opens the options popup anchored under this row's icon, passing the row's leave and its
        // bound position through to the listener callbacks.
        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionsPopup(leaves.get(position),position,holder.textViewOptions);
            }
        });

        // Convert the day count to a String
        String daysString = String.valueOf(leaves.get(position).getDays());

// Remove all trailing zeros after the decimal point
        while (daysString.endsWith("0") && daysString.contains(".")) {
            // Example: 20.50 loses one zero and becomes 20.5, then stops. 20.0 becomes 20. and
            // then 20, and the loop ends because no dot remains, so the zero of 20 itself is kept.
            daysString = daysString.substring(0, daysString.length() - 1);

            // If the last character is a decimal point after removing zeros, remove it too
            if (daysString.endsWith(".")) {
                daysString = daysString.substring(0, daysString.length() - 1);
            }
        }

// Set the cleaned-up number to the TextView
        holder.txtLeaveCount.setText(daysString);

        // Every tap inflates a new layout and creates a new BottomSheetDialog, so nothing from a
        // previous sheet carries over; all views are looked up from this fresh layout.
        holder.cardViewLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
                 View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.faculty_hrms_my_leave_detail_history, null, false);
                TextView txtLeaveGroupValue = bottomSheetView.findViewById(R.id.txtLeaveGroupValue);
                TextView txtLeaveReasonData = bottomSheetView.findViewById(R.id.txtLeaveReasonData);
                TextView txtLeaveReason = bottomSheetView.findViewById(R.id.txtReasonValue);
                FrameLayout cardHeadApprover = bottomSheetView.findViewById(R.id.cardHeadApprover);
                FrameLayout cardRespectiveApprover = bottomSheetView.findViewById(R.id.cardRespective);
                TextView txtHeadApprovedDate = bottomSheetView.findViewById(R.id.txtHeadApprovedDate);
                TextView txtRespectiveApprovedDate = bottomSheetView.findViewById(R.id.txtRespectiveApprovedDate);
                TextView txtRespectiveApprovedByData = bottomSheetView.findViewById(R.id.txtRespectiveApprovedByData);
                TextView txtHeadApprovedByData = bottomSheetView.findViewById(R.id.txtHeadApprovedByData);
                TextView txtRemarkHeadApprover = bottomSheetView.findViewById(R.id.txtRemarkHeadApproverValue);
                TextView txtRemarkRespectiveApprover = bottomSheetView.findViewById(R.id.txtRemarkRespectiveApproverValue);
                CircleImageView imgUserProfileRespectiveApprover = bottomSheetView.findViewById(R.id.imgUserProfileRespectiveApprover);
                CircleImageView imgUserProfileHeadApprover =  bottomSheetView.findViewById(R.id.imgUserProfileHeadApprover);
                ImageButton closeBottomSheetButton = bottomSheetView.findViewById(R.id.ibBottomSheetClose);
                FrameLayout carAttachment = bottomSheetView.findViewById(R.id.cardAttachment);
                ImageView imgAttachment = bottomSheetView.findViewById(R.id.imgAttachment);
                LinearLayout llAtachment = bottomSheetView.findViewById(R.id.llAtachment);
                LinearLayout llCardRespectiveApprover = bottomSheetView.findViewById(R.id.llCardRespectiveApprover);
                LinearLayout llCardHeadApprover = bottomSheetView.findViewById(R.id.llCardHeaderApprover);
                LinearLayout linearApprovedByDataContainer = bottomSheetView.findViewById(R.id.linearApprovedByDataContainer);
                LinearLayout llName = bottomSheetView.findViewById(R.id.llName);
                View viewFacultyName = bottomSheetView.findViewById(R.id.viewFacultyName);
                 TextView  txtRoleName = bottomSheetView.findViewById(R.id.txtRoleName);
                 CircleImageView imgLlFacultyNameProfile = bottomSheetView.findViewById(R.id.imgllFacultyNameProfile);
                RelativeLayout relativeLayout = bottomSheetView.findViewById(R.id.relativeGrid);
                RelativeLayout relativeChat = bottomSheetView.findViewById(R.id.relativeChat);
                ImageView imgChat = bottomSheetView.findViewById(R.id.imgChat);
                TextView txtChatCount = bottomSheetView.findViewById(R.id.txtChatCount);


                // The sheet never shows the faculty name row or its divider for these records.
                llName.setVisibility(View.GONE);
                viewFacultyName.setVisibility(View.GONE);

                // Joins the leave group and the type as group (type), for example a group Casual
                // with type Full gives Casual (Full). It is final so it can be reused by the
                // read-more helper below.
                final String type = leaves.get(position).getLeave_group()+ " ("+leaves.get(position).getType()+")";
                txtLeaveGroupValue.setText(type);

                // getLeave_reason_selected() must not be null; an empty value shows " - ", and
                // the helper below applies the same placeholder.
                if (leaves.get(position).getLeave_reason_selected().isEmpty()) {
                    txtLeaveReasonData.setText(" - ");
                } else {
                    txtLeaveReasonData.setText(leaves.get(position).getLeave_reason_selected());
                }
                final String leaveReason = leaves.get(position).getLeave_reason();
                txtLeaveReason.setText(leaveReason);

                // An empty attachment hides both the label row and the preview card.
                // getAttachment() must not be null, since isEmpty is called on it directly.
                if (leaves.get(position).getAttachment().isEmpty()) {
                    llAtachment.setVisibility(View.GONE);
                    carAttachment.setVisibility(View.GONE);
                }else {
                    llAtachment.setVisibility(View.VISIBLE);
                    carAttachment.setVisibility(View.VISIBLE);

                        String filename = leaves.get(position).getAttachment();
                        // The extension runs from the last dot to the end, dot included, so a name
                        // ending in .PDF yields .PDF; a non-empty attachment name must contain a
                        // dot.
                        String extension = filename.substring(filename.lastIndexOf("."));
                        String message = "onClick: " + extension;

                        // Image extensions are loaded from the attachment value itself with Glide.
                        // The known document groups get a fixed icon through Picasso, and an
                        // extension in none of the lists leaves the freshly inflated preview as
                        // the layout defines it.
                        if (extension.equalsIgnoreCase(".jpg") ||
                                extension.equalsIgnoreCase(".JPG") ||
                                extension.equalsIgnoreCase(".png") ||
                                extension.equalsIgnoreCase(".PNG") ||
                                extension.equalsIgnoreCase(".jpeg") ||
                                extension.equalsIgnoreCase(".JPEG") ||
                                extension.equalsIgnoreCase(".gif") ||
                                extension.equalsIgnoreCase(".GIF") ||
                                extension.equalsIgnoreCase(".eps") ||
                                extension.equalsIgnoreCase(".bmp") ||
                                extension.equalsIgnoreCase(".tif") ||
                                extension.equalsIgnoreCase(".tiff")) {
                            Glide.with(context)
                                    .load(leaves.get(position).getAttachment())
                                    .into(imgAttachment);
                        } else if(extension.equalsIgnoreCase(".pdf") ||
                                extension.equalsIgnoreCase(".odf") ){
                            Picasso.with(context).load(R.drawable.ic_material_pdf).into(imgAttachment);

                        } else if(extension.equalsIgnoreCase(".xls") ||
                                extension.equalsIgnoreCase(".xlsx") ){
                            Picasso.with(context).load(R.drawable.ic_material_xls).into(imgAttachment);
                        }else if(extension.equalsIgnoreCase(".ppt") ||
                                extension.equalsIgnoreCase(".pptx") ){
                            Picasso.with(context).load(R.drawable.ic_material_ppt).into(imgAttachment);
                        }else if(extension.equalsIgnoreCase(".doc") ||
                                extension.equalsIgnoreCase(".docx") ||
                                extension.equalsIgnoreCase(".odt") ||
                                extension.equalsIgnoreCase(".ods") ||
                                extension.equalsIgnoreCase(".html") ||
                                extension.equalsIgnoreCase(".htm") ||
                                extension.equalsIgnoreCase(".txt") ){
                            Picasso.with(context).load(R.drawable.ic_material_doc).into(imgAttachment);
                        }


                    // Tapping the preview hands the raw attachment value to
                    // AppUtils.openSingleGalleryImage, whatever its extension.
                    carAttachment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppUtils.openSingleGalleryImage(context,leaves.get(position).getAttachment());
                        }
                    });
                }

                // The approved-by container is made visible only for statuses 1, 2 and 3; for any
                // other status it keeps the visibility set in the sheet layout.
                if (leaves.get(position).getIs_approve() == 1) {
                    linearApprovedByDataContainer.setVisibility(View.VISIBLE);
                } else if (leaves.get(position).getIs_approve() == 2) {
                    linearApprovedByDataContainer.setVisibility(View.VISIBLE);
                } else if (leaves.get(position).getIs_approve() == 3) {
                    linearApprovedByDataContainer.setVisibility(View.VISIBLE);
                }

                // A non-empty image value is loaded as a URL with the user icon as placeholder and
                // error image; an empty value loads the bundled user drawable instead. The profile
                // image getter must not return null.
                if (!leaves.get(position).getRespective_approver_profile_image().isEmpty()) {

                    RequestCreator respectiveRequest = Picasso.with(context).load(leaves.get(position).getRespective_approver_profile_image());
                    respectiveRequest.error(R.drawable.ic_user_icon);
                    respectiveRequest.placeholder(R.drawable.ic_user_icon);
                    respectiveRequest.into(imgUserProfileRespectiveApprover);

                } else {
                    RequestCreator respectiveRequest = Picasso.with(context).load(R.drawable.user);
                    respectiveRequest.error(R.drawable.ic_user_icon);
                    respectiveRequest.placeholder(R.drawable.ic_user_icon);
                    respectiveRequest.into(imgUserProfileRespectiveApprover);

                }
                // The head approver's image follows the same rule as the respective approver's:
                // load the URL when present, otherwise fall back to the user drawable.
                if (!leaves.get(position).getHead_institute_user_profile_image().isEmpty()) {

                    RequestCreator headRequest = Picasso.with(context).load(leaves.get(position).getHead_institute_user_profile_image());
                    headRequest.error(R.drawable.ic_user_icon);
                    headRequest.placeholder(R.drawable.ic_user_icon);
                    headRequest.into(imgUserProfileHeadApprover);

                } else {
                    RequestCreator headRequest = Picasso.with(context).load(R.drawable.user);
                    headRequest.error(R.drawable.ic_user_icon);
                    headRequest.placeholder(R.drawable.ic_user_icon);
                    headRequest.into(imgUserProfileHeadApprover);

                }

                // Remarks, names and approval dates are set as received; each date is prefixed
                // with " on " so it reads after the approver's name.
                txtRemarkHeadApprover.setText(leaves.get(position).getComment());
                txtRemarkRespectiveApprover.setText(leaves.get(position).getRespective_remark());
                txtRespectiveApprovedByData.setText(leaves.get(position).getRespective_approver_name());
                txtHeadApprovedByData.setText(leaves.get(position).getHead_institute_user_name());
                txtRespectiveApprovedDate.setText(" on " + leaves.get(position).getRespective_approved_date());
                txtHeadApprovedDate.setText( " on " + leaves.get(position).getApproved_date());


                // The chat area in the sheet opens the same comment list as the card's comment
                // row, using the same string form of the leave id.
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, FacultyLeaveChatCommentListActivity.class);
                        intent.putExtra("leave_id", String.valueOf(leaves.get(position).getId())); // Pass the clicked leave id

                        // Start the FacultyLeaveChatCommentListActivity
                        context.startActivity(intent);
                    }
                });

                // Collapsible "read more / read less" text for the long fields
                ExpandableTextHelper.ReadMoreBuilder readMoreBuilder = new ExpandableTextHelper.ReadMoreBuilder(context);
                // Both labels share one colour and a size of 30 with no underline, so read more
                // and read less look alike apart from their text.
                readMoreBuilder.setMoreLabel(context.getResources().getString(R.string.read_more));
                readMoreBuilder.setLessLabel(context.getResources().getString(R.string.read_less_));
                readMoreBuilder.setMoreLabelColor(context.getResources().getColor(R.color.deep_blue_new));
                readMoreBuilder.setLessLabelColor(context.getResources().getColor(R.color.deep_blue_new));
                readMoreBuilder.setLabelUnderline(false);
                readMoreBuilder.setMoreLabelSize(30f);
                readMoreBuilder.setLessLabelSize(30f);

                // Stored in the adapter field, which replaces the helper from any earlier sheet.
                expandableHelper = readMoreBuilder.build();
                // The reason, the selected reason and the group text are passed again with their
                // views, after the plain setText calls above, so the helper works on the same
                // texts already shown.
                expandableHelper.applyText(txtLeaveReason, leaveReason);
                expandableHelper.applyText(txtLeaveReasonData, leaves.get(position).getLeave_reason_selected().isEmpty() ? " - " : leaves.get(position).getLeave_reason_selected());
                expandableHelper.applyText(txtLeaveGroupValue, type);

                // Approver card colours follow the status. 0 is yellow on both cards, 2 is mandy
                // on both, and 3 is scampi on both. 1 and any other value, including 4, give blue
                // for the respective approver and sea green for the head.
                if (leaves.get(position).getIs_approve() == 0) {
                    llCardRespectiveApprover.setBackground(context.getDrawable(R.drawable.background_button_yellow));
                    llCardHeadApprover.setBackground(context.getDrawable(R.drawable.background_button_yellow));
                } else if (leaves.get(position).getIs_approve() == 1) {
                    llCardRespectiveApprover.setBackground(context.getDrawable(R.drawable.gradient_blue));
                    llCardHeadApprover.setBackground(context.getDrawable(R.drawable.gradient_sea_green));
                } else if (leaves.get(position).getIs_approve() == 2) {
                    llCardRespectiveApprover.setBackground(context.getDrawable(R.drawable.gradient_mandy));
                    llCardHeadApprover.setBackground(context.getDrawable(R.drawable.gradient_mandy));
                } else if (leaves.get(position).getIs_approve() == 3) {
                    llCardRespectiveApprover.setBackground(context.getDrawable(R.drawable.gradient_scampi));
                    llCardHeadApprover.setBackground(context.getDrawable(R.drawable.gradient_scampi));
                } else {
                    llCardRespectiveApprover.setBackground(context.getDrawable(R.drawable.gradient_blue));
                    llCardHeadApprover.setBackground(context.getDrawable(R.drawable.gradient_sea_green));
                }

                // The respective approver card shows only when is_respective_approve is neither
                // "0" nor empty. The head card shows whenever is_head_approve is non-empty. Both
                // getters must not return null.
                if (!leaves.get(position).getIs_respective_approve().equalsIgnoreCase("0") && !leaves.get(position).getIs_respective_approve().equalsIgnoreCase("")){
                    cardRespectiveApprover.setVisibility(View.VISIBLE);
                    if (leaves.get(position).getIs_head_approve().equalsIgnoreCase("")){
                        cardHeadApprover.setVisibility(View.GONE);
                        cardRespectiveApprover.setVisibility(View.VISIBLE);
                    }else {
                        cardRespectiveApprover.setVisibility(View.VISIBLE);
                        cardHeadApprover.setVisibility(View.VISIBLE);
                    }
                }else {
                    cardRespectiveApprover.setVisibility(View.GONE);
                    if (leaves.get(position).getIs_head_approve().equalsIgnoreCase("")){
                        cardHeadApprover.setVisibility(View.GONE);
                        cardRespectiveApprover.setVisibility(View.GONE);
                    }else {
                        cardHeadApprover.setVisibility(View.VISIBLE);
                        cardRespectiveApprover.setVisibility(View.GONE);
                    }
                }
                // The content view is set before show so the sheet opens already filled in.
                dialog.setContentView(bottomSheetView);
                dialog.show();

                closeBottomSheetButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A fresh dialog is made per tap, so this one is dismissed when closed.
                        dialog.dismiss();
                    }
                });


            }
        });


    }
    /**
     * Parses a yyyy-MM-dd string and returns it as dd-MM-yyyy. On a ParseException it logs the
     * trace and returns null, so callers receive null rather than the raw input.
     */
    public String formatDate(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");

        try {
            return outputFormat.format(inputFormat.parse(inputDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * ButterKnife binds each annotated field from the inflated card, so every listed id must exist
     * in faculty_hrms_leave_new_history_card_new or binding fails when the holder is created.
     */
    public class LeaveHistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardViewLeave)
        CardView cardViewLeave;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.txtLeaveStatus)
        TextView txtLeaveStatus;
        @BindView(R.id.txtFromDateValue)
        TextView txtFromDateValue;
        @BindView(R.id.txtToDateValue)
        TextView txtToDateValue;
        @BindView(R.id.txtAppliedOnValue)
        TextView txtAppliedOnValue;
        @BindView(R.id.txtPartialLeaveValue)
        TextView txtPartialLeaveValue;
        @BindView(R.id.linearAppliedOn)
        LinearLayout linearAppliedOn;
        @BindView(R.id.linearLayout4)
        LinearLayout linearLayout4;
        @BindView(R.id.linearTimingParent)
        LinearLayout linearTimingParent;
        @BindView(R.id.viewResult)
        LinearLayout viewResult;
        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;
        @BindView(R.id.constraintCard1)
        CardView constraintCard1;
        @BindView(R.id.txtDay)
        TextView txtDay;
        @BindView(R.id.btnApprove)
        TextView btnApprove;

        @BindView(R.id.btnReject)
        TextView btnReject;

        @BindView(R.id.llAction)
        LinearLayout llAction;
        @BindView(R.id.llComment)
        LinearLayout llComment;
        @BindView(R.id.llSandwichRule)
        LinearLayout llSandwichRule;

        @BindView(R.id.txtFacultyName)
        TextView txtFacultyName;

        @BindView(R.id.txtPartialLeave)
        TextView txtPartialLeave;

        @BindView(R.id.txtComments)
        TextView txtComments;
        @BindView(R.id.txtCommentsValue)
        TextView txtCommentsValue;
        @BindView(R.id.txtRoleName)
        TextView txtRoleName;

        @BindView(R.id.textViewOptions)
        ImageView textViewOptions;

        @BindView(R.id.txtSandwichLeaveInstruction)
        TextView txtSandwichLeaveInstruction;
        @BindView(R.id.llFacultyName)
        LinearLayout llFacultyName;
        @BindView(R.id.viewComment)
        View viewComment;
        @BindView(R.id.viewFacultyName)
        View viewFacultyName;
        @BindView(R.id.imgllFacultyNameProfile)
        CircleImageView imgllFacultyNameProfile;


        /**
         * Holds the same view that the base ViewHolder keeps as its itemView.
         */
        View itemView;
        public LeaveHistoryHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            itemView = v;
        }
    }

    /**
     * A new popup view is inflated on every call. If a popup is already showing, it is only
     * dismissed, and the new view is wired below but never shown.
     */
    public void showOptionsPopup(facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean leave, int position, ImageView imageViewOptions) {
        View popupView = ((LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.element_discussion_list_edit, null, false);

        //display the popup window
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            // Focusable plus outside-touchable with a background drawable lets a touch outside the
            // popup close it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(imageViewOptions);
        }
        TextView tvNoticeEdit = (TextView) popupView.findViewById(R.id.tvElementDiscussionListEdit);
        TextView tvNoticeDelete = (TextView) popupView.findViewById(R.id.tvElementDiscussionListDelete);
        TextView tvNoticeWatchList = (TextView) popupView.findViewById(R.id.tvElementDiscussionWatchList);
        LinearLayout viewLine = (LinearLayout) popupView.findViewById(R.id.viewLine);
        LinearLayout viewLine1 = (LinearLayout) popupView.findViewById(R.id.viewLine1);

        // The delete entry is relabelled with the cancel string, and the watch-list entry and its
        // divider are hidden, leaving Edit and Cancel.
        tvNoticeDelete.setText(context.getResources().getString(R.string.cancel));
        tvNoticeWatchList.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);

        // Edit and its divider are offered only for status 0; every other status leaves just
        // Cancel.
        if (leave.getIs_approve() == 0) {
            viewLine1.setVisibility(View.VISIBLE);
            tvNoticeEdit.setVisibility(View.VISIBLE);
        } else {
            viewLine1.setVisibility(View.GONE);
            tvNoticeEdit.setVisibility(View.GONE);
        }

        // Reports the choice to the listener first, then dismisses the shared popup field, which
        // at this point refers to the popup just shown.
        tvNoticeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onLeaveClick(leave, position);
                popupWindow.dismiss();
            }
        });

        // Cancel goes to onLeaveCancel with the same leave and position that were captured when
        // the row was bound.
        tvNoticeDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onLeaveCancel(leave, position);
                popupWindow.dismiss();
            }
        });

    }


}
