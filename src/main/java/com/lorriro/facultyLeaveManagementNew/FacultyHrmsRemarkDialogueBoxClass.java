/*
 * Shows a dialog that summarises one leave request, lets the user edit a remark and pick users to
 * get an SMS, and then confirms an approve, cancel or reject action. onCreate inflates the layout,
 * binds and fills the views from leaveData, and wires the expandable checkbox list. It then asks
 * the server for the SMS user list of leaveId and loads the result into allSmsUsers. The row
 * checkboxes and the select-all box both edit selectedSmsUsers, which the header text and the
 * confirm step read. On confirm, actionType picks one of three callbacks and passes it the leave,
 * the remark and the SMS mode; approve and reject also get a selected-ID string and a 0/1 flag.
 */
package com.lorriro.facultyLeaveManagementNew;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.lorriro.Utils.AppUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.facultyLeaveManagementNew.adapter.CheckboxListAdapter;
import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsChatCommentSendSmsUserList;
import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//Dialog for entering a remark when approving, cancelling or rejecting a faculty leave
public class FacultyHrmsRemarkDialogueBoxClass extends Dialog {
    /**
     * Source of string resources and colours for the remark, label and button backgrounds.
     */
    public Activity activity;
    @BindView(R.id.txtBottomSheetToolbarTitle)
    TextView txtBottomSheetToolbarTitle;
    @BindView(R.id.ibBottomSheetClose)
    ImageView ibBottomSheetClose;
    @BindView(R.id.bottom_sheet_toolbar)
    LinearLayout bottomSheetToolbar;
    @BindView(R.id.imgllFacultyNameProfile)
    CircleImageView imgllFacultyNameProfile;
    @BindView(R.id.txtNameValue)
    TextView txtNameValue;
    @BindView(R.id.txtRoleName)
    TextView txtRoleName;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.txtFromDateValue)
    TextView txtFromDateValue;
    @BindView(R.id.txtToDateValue)
    TextView txtToDateValue;
    @BindView(R.id.linearTimingParent)
    LinearLayout linearTimingParent;
    @BindView(R.id.txtAppliedOnValue)
    TextView txtAppliedOnValue;
    @BindView(R.id.txtPartialLeaveValue)
    TextView txtPartialLeaveValue;
    @BindView(R.id.txtPartialLeave)
    TextView txtPartialLeave;
    @BindView(R.id.linearAppliedOn)
    LinearLayout linearAppliedOn;
    @BindView(R.id.txtReason)
    TextView txtReason;
    @BindView(R.id.txtReasonValue)
    TextView txtReasonValue;
    @BindView(R.id.edtRemark)
    TextInputEditText edtRemark;
    @BindView(R.id.txtSmsAvailable)
    TextView txtSmsAvailable;
    @BindView(R.id.txtSmsAvailableValue)
    TextView txtSmsAvailableValue;
    @BindView(R.id.txtSelectSendSMS)
    TextView txtSelectSendSMS;
    @BindView(R.id.btnToggleSendSMS)
    ImageView btnToggleSendSMS;
    @BindView(R.id.cbSelectAllUser)
    CheckBox cbSelectAllUser;
    @BindView(R.id.rvSelectSendSMS)
    RecyclerView rvSelectSendSMS;
    @BindView(R.id.llExpandSendSMS)
    LinearLayout llExpandSendSMS;
    @BindView(R.id.cardSelectSendSMS)
    CardView cardSelectSendSMS;
    @BindView(R.id.nestedSvSendSMS)
    NestedScrollView nestedSvSendSMS;
    @BindView(R.id.txtApprove)
    TextView txtApprove;
    @BindView(R.id.btnApprove)
    LinearLayout btnApprove;
    /**
     * The leave shown in the dialog and handed back unchanged to whichever callback fires.
     */
    public facultyHrmsLeaveManagementListModel.DataBean leaveData;
    /**
     * smsSendMode is passed through to the callbacks as given; smsSelected is set at confirm time
     * to 1 when any IDs are selected and 0 otherwise; leaveId is sent as hrms_leave_id when the
     * user list is fetched.
     */
    int smsSendMode = 0, smsSelected = 0, leaveId;
    /**
     * The same list instance is given to the adapter, so clearing and refilling it and then
     * calling notifyDataSetChanged updates the rows in place.
     */
    ArrayList<facultyHrmsChatCommentSendSmsUserList.DataBean> allSmsUsers = new ArrayList<>();
    /**
     * Membership checks and removals here use DataBean's equals, so that method decides which row
     * counts as selected.
     */
    ArrayList<facultyHrmsChatCommentSendSmsUserList.DataBean> selectedSmsUsers = new ArrayList<>();
    /**
     * 1 selects approve, 2 selects cancel, and any other value selects reject, both in the UI
     * setup and in onViewClicked.
     */
    int actionType;
    private CheckboxListAdapter smsUserAdapter;
    private OnStatusChangeListener approvalListener;
    private OnLeaveUpdateListener rejectionListener;
    private OnLeaveSelectListener cancelListener;
    String selectedIds;
    int smsAvailableCount;

    /**
     * Only stores its arguments; the bound views do not exist until onCreate runs. Per actionType,
     * only one of the three listeners is ever called.
     */
    public FacultyHrmsRemarkDialogueBoxClass(Activity activity, facultyHrmsLeaveManagementListModel.DataBean leaveData, int smsAvailableCount, OnStatusChangeListener approvalListener, OnLeaveUpdateListener rejectionListener, OnLeaveSelectListener cancelListener, int actionType, int smsSendMode, int leaveId) {
        super(activity);
        this.activity = activity;
        this.leaveData = leaveData;
        this.smsAvailableCount = smsAvailableCount;
        this.approvalListener = approvalListener;
        this.rejectionListener = rejectionListener;
        this.cancelListener = cancelListener;
        this.actionType = actionType;
        this.smsSendMode = smsSendMode;
        this.leaveId = leaveId;
    }

    private void fetchSendSmsUsers() {
        {
            // When offline the method returns without any message, so the list stays empty and no
            // SMS users can be picked.
            if (!CommonUtils.isNetworkAvailable(getContext())) return;

            HashMap<String, String> params = new HashMap<>();
            params.put("hrms_leave_id", String.valueOf(leaveId));
            ApiClient.getApiInterface().getSendSMSUserListInComment(params).enqueue(new Callback<facultyHrmsChatCommentSendSmsUserList>() {
                @Override
                public void onResponse(Call<facultyHrmsChatCommentSendSmsUserList> call, Response<facultyHrmsChatCommentSendSmsUserList> response) {
                    // A null body, as Retrofit gives for a non-2xx response, is ignored without
                    // any message.
                    if (response.body() == null) return;

                    facultyHrmsChatCommentSendSmsUserList res = response.body();
                    // A success value of 0 is the case that carries data here; any other value
                    // only shows a toast. This needs smsUserAdapter to exist already, which is why
                    // onCreate calls setupUserList first.
                    if (res.getSuccess() == 0) {
                        allSmsUsers.clear();
                        allSmsUsers.addAll(res.getData());
                        smsUserAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getContext(), "There is no User list", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<facultyHrmsChatCommentSendSmsUserList> call, Throwable t) {
                    AppUtils.handleError(t);
                }
            });
        }
    }

    private void setupSendSmsToggle() {
        // The list starts collapsed, matching the arrow's initial rotation of 0 that rotateArrow
        // reads as collapsed.
        llExpandSendSMS.setVisibility(View.GONE);
        // Both the arrow and the label pass the arrow view, so the rotation state that decides
        // expand or collapse stays a single source.
        btnToggleSendSMS.setOnClickListener(view -> toggleSendSmsList(btnToggleSendSMS));
        txtSelectSendSMS.setOnClickListener(view -> toggleSendSmsList(btnToggleSendSMS));
    }

    private void setupUserList() {
        smsUserAdapter = new CheckboxListAdapter<facultyHrmsChatCommentSendSmsUserList.DataBean>(
                getContext(),
                allSmsUsers,
                new CheckboxListAdapter.ItemBindListener<facultyHrmsChatCommentSendSmsUserList.DataBean>() {
                    @Override
                    public void onItemBind(CheckboxListAdapter.CheckViewHolder<facultyHrmsChatCommentSendSmsUserList.DataBean> holder, facultyHrmsChatCommentSendSmsUserList.DataBean item, int position) {
                        holder.checkBox.setText(item.getTitle());

                        // Detaching the listener before setChecked stops a recycled holder's old
                        // listener from firing and editing the selection for a different item
                        // while the state is restored.
                        holder.checkBox.setOnCheckedChangeListener(null);

                        // Checked state comes from selectedSmsUsers and not from the recycled
                        // view, so a scrolled row shows the right state.
                        if (selectedSmsUsers.contains(item)) {
                            holder.checkBox.setChecked(true);
                        } else {
                            holder.checkBox.setChecked(false);
                        }

                        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    // This guard keeps the selection free of duplicates if the box
                                    // reports checked more than once.
                                    if (!selectedSmsUsers.contains(item)) {
                                        selectedSmsUsers.add(item);
                                    }
                                    String debugMessage = "onCheckedChanged: selectedTypeIds==" + getSelectedIds();
                                } else {
                                    if (selectedSmsUsers.contains(item)) {
                                        selectedSmsUsers.remove(item);
                                    }
                                    String debugMessage = "onCheckedChanged: selectedTypeIds==" + getSelectedIds();
                                }

                                // Select-all is checked only when every user is selected. For
                                // example, with 3 users, checking the third ticks it, and
                                // unchecking any one clears it. setChecked does not fire the box's
                                // OnClickListener, so this does not re-run the select-all logic.
                                cbSelectAllUser.setChecked(selectedSmsUsers.size() == allSmsUsers.size());
                                // The header shows the joined selected titles, or the default
                                // prompt when nothing is selected.
                                txtSelectSendSMS.setText(getSelectedNames().isEmpty() ? getContext().getResources().getString(R.string.select_send_sms) : getSelectedNames());
                            }
                        });
                    }
                }
        );

        rvSelectSendSMS.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSelectSendSMS.setAdapter(smsUserAdapter);
        rvSelectSendSMS.setItemAnimator(new DefaultItemAnimator());
        smsUserAdapter.notifyDataSetChanged();
        // The list sits inside nestedSvSendSMS, so its own nested scrolling is turned off and the
        // outer scroll view moves it.
        rvSelectSendSMS.setNestedScrollingEnabled(false);

        cbSelectAllUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onClick runs after the box has toggled, so isChecked is already the new state.
                // The selection is cleared and then refilled with every user only when the box is
                // ticked.
                selectedSmsUsers.clear();
                if (cbSelectAllUser.isChecked()) {
                    selectedSmsUsers.addAll(allSmsUsers);
                }
                // Rebinding every row applies the new selection, because each bind sets the
                // checkbox from selectedSmsUsers with its listener detached.
                smsUserAdapter.notifyDataSetChanged();
                txtSelectSendSMS.setText(getSelectedNames().isEmpty() ? getContext().getResources().getString(R.string.select_send_sms) : getSelectedNames());
            }
        });
    }

    private void populateViews() {
        // ButterKnife finds the generated _ViewBinding class for this dialog and fills the
        // @BindView fields from the window's views. It must follow setContentView, and every field
        // is null before it runs.
        ButterKnife.bind(this);

        String myDate = leaveData.getDate();
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        // getDate is read as a range: the first 10 characters are the start date and characters 14
        // to 23 are the end date, each in yyyy-MM-dd form with 4 characters between them. The
        // string must therefore be at least 24 characters long, or substring throws.
        String fromDate = leaveData.getDate().substring(0, 10);
        String endDate = leaveData.getDate().substring(14, 24);
        Date dateFrom = null;
        Date dateEnd = null;
        try {
            dateFrom = inputFormat.parse(fromDate);
            dateEnd = inputFormat.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both dates are shown as a two-digit day, an abbreviated month name and the year.
        String newfromDate = outputFormat.format(dateFrom);
        String newendDate = outputFormat.format(dateEnd);
        txtFromDateValue.setText(newfromDate);
        txtToDateValue.setText(newendDate);
        txtAppliedOnValue.setText(leaveData.getCreated_at());
        // Only the first 10 characters of created_at, the yyyy-MM-dd part, are kept and then
        // turned into dd-MM-yyyy.
        txtAppliedOnValue.setText(formatDateForDisplay(leaveData.getCreated_at().substring(0, 10)));
        txtNameValue.setText(leaveData.getName());
        txtPartialLeaveValue.setText(leaveData.getPartial_leave());
        txtReasonValue.setText((leaveData.getReason()));
        txtSmsAvailableValue.setText(String.valueOf(smsAvailableCount));
        // A non-empty image URL is loaded with ic_user_icon as placeholder and error image;
        // otherwise the bundled user drawable is loaded instead.
        if (!leaveData.getUser_profile_image().isEmpty()) {
            RequestCreator creator = Picasso.with(getContext()).load(leaveData.getUser_profile_image());
            creator.error(R.drawable.ic_user_icon);
            creator.placeholder(R.drawable.ic_user_icon);
            creator.into(imgllFacultyNameProfile);
        } else {
            RequestCreator creator = Picasso.with(getContext()).load(R.drawable.user);
            creator.error(R.drawable.ic_user_icon);
            creator.placeholder(R.drawable.ic_user_icon);
            creator.into(imgllFacultyNameProfile);
        }
        ibBottomSheetClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is toggled before dismissing, since the remark field may still have
                // focus.
                AppUtils.toggleKeyboardForced();
                FacultyHrmsRemarkDialogueBoxClass.this.dismiss();
            }
        });

        // actionType picks the prefilled remark, the button label and the gradient shared by the
        // toolbar and the button.
        if (actionType == 1) {
            edtRemark.setText(activity.getString(R.string.editApproved));
            // The cursor goes to the end of the prefilled text, so typing adds to it and does not
            // replace it.
            edtRemark.setSelection(edtRemark.getText().length());
            txtApprove.setText(activity.getString(R.string.approve));
            btnApprove.setBackgroundColor(ContextCompat.getColor(activity, R.color.attendance_green));
            btnApprove.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_sea_green));
            bottomSheetToolbar.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_sea_green));

        } else if (actionType == 2) {
            edtRemark.setText(activity.getString(R.string.editCanceled));
            edtRemark.setSelection(edtRemark.getText().length());
            txtApprove.setText(activity.getString(R.string.cancel_small));
            btnApprove.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_scampi));
            bottomSheetToolbar.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_scampi));
        } else {
            edtRemark.setText(activity.getString(R.string.editRejected));
            edtRemark.setSelection(edtRemark.getText().length());
            txtApprove.setText(activity.getString(R.string.reject_small));
            btnApprove.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_mandy));
            bottomSheetToolbar.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_mandy));
        }

    }

    public static void scrollToBottom(NestedScrollView nestedScrollView, View anchor) {
        // Posting defers the scroll until the view has been laid out, when anchor.getBottom()
        // reflects the expanded height.
        nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.scrollTo(500, anchor.getBottom());
            }
        });
    }

    private String getSelectedIds() {
        // A HashSet drops repeated values, and its iteration order is not guaranteed, so the ID
        // order in the result can vary.
        Set<String> selectedIds = new HashSet<>();
        for (facultyHrmsChatCommentSendSmsUserList.DataBean typePoiContainer : selectedSmsUsers) {
            selectedIds.add(String.valueOf(typePoiContainer.getValue()));
        }
        // Set.toString gives "[a, b]"; the brackets are stripped and the rest goes through
        // AppUtils.removeWhitespace. An empty selection gives "[]", which becomes "".
        return AppUtils.removeWhitespace(selectedIds.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Same joining as getSelectedIds but with titles, trimmed, so a title like "A B" keeps its
     * inner space.
     */
    private String getSelectedNames() {
        // With an empty selection this yields "", which callers treat as the signal to show the
        // default prompt. Repeated titles appear only once.
        Set<String> selectedNames = new HashSet<>();
        for (facultyHrmsChatCommentSendSmsUserList.DataBean typePoiContainer : selectedSmsUsers) {
            selectedNames.add(String.valueOf(typePoiContainer.getTitle()));
        }
        return selectedNames.toString().replace("[", "").replace("]", "").trim();
    }

    private void toggleSendSmsList(View view) {
        // rotateArrow both starts the arrow animation and reports the new state, which decides
        // whether to expand or collapse.
        boolean isExpanded = rotateArrow(view);
        if (isExpanded) {
            ViewAnimation.expand(llExpandSendSMS, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    // The scroll waits until the expand animation has ended, so the anchor's
                    // bottom is final.
                    scrollToBottom(nestedSvSendSMS, llExpandSendSMS);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandSendSMS);
        }
    }
    //Formating date for display
    public String formatDateForDisplay(String dbDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
        // Returns null when dbDate does not parse as yyyy-MM-dd.
        String formattedDate = null;
        try {
            // For example, a year-month-day string becomes day-month-year with dashes.
            formattedDate = outputFormat.format(inputFormat.parse(dbDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }
    //This method is handling arrow rotating func in UI
    public boolean rotateArrow(View view) {
        boolean isExpand;
        // The current rotation is the only state: 0 means collapsed, so the arrow turns to 180
        // over 200 ms and the method reports expanding. A tap during the animation sees a value
        // other than 0 and reports collapsing.
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            isExpand = true;
        } else {
            view.animate().setDuration(200).rotation(0);
            isExpand = false;
        }
        return isExpand;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be removed before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_hrms_faculty_leave_approve);
        // populateViews binds the views that the setup calls after it use, and setupUserList
        // creates the adapter that the fetch callback notifies.
        populateViews();
        setupSendSmsToggle();
        setupUserList();
        fetchSendSmsUsers();
    }

    @OnClick(R.id.btnApprove)
    public void onViewClicked() {
        // The dialog is dismissed first; the bound views remain readable afterwards.
        dismiss();
        String updatedRemark = edtRemark.getText().toString();
        // Keeps the text after the last colon; with no colon, lastIndexOf gives -1 and the whole
        // text is kept. For example, "Label:" yields "", so the default word replaces the whole
        // remark, while "Label: ok" yields " ok" and the full text is sent.
        String result = updatedRemark.substring(updatedRemark.lastIndexOf(":") + 1);
        // Only a truly empty tail counts; a tail of spaces is non-empty and keeps the typed
        // remark.
        if (result.length() == 0) {
            if (actionType == 1)
                updatedRemark = activity.getString(R.string.approved);
            else if (actionType == 2)
                updatedRemark = activity.getString(R.string.cancelleD);
            else
                updatedRemark = activity.getString(R.string.rejecteD);
        }

        // The ID string is rebuilt from the current selection at confirm time.
        selectedIds = getSelectedIds();

        if (actionType == 1) {
            if (selectedIds.isEmpty() || selectedIds.equalsIgnoreCase("")) {
                // No IDs means no SMS recipients, so the flag goes out as 0 together with the
                // empty ID string.
                smsSelected = 0;
                approvalListener.onStatusChange(leaveData, updatedRemark, smsSendMode, smsSelected, selectedIds);
            } else {
                smsSelected = 1;
                approvalListener.onStatusChange(leaveData, updatedRemark, smsSendMode, smsSelected, selectedIds);
            }
        } else if (actionType == 2) {
            // Cancel passes neither the ID string nor the SMS flag.
            cancelListener.onLeaveSelect(leaveData, updatedRemark, smsSendMode);
        } else {
            if (selectedIds.isEmpty() || selectedIds.equalsIgnoreCase("")) {
                smsSelected = 0;
                rejectionListener.onLeaveUpdate(leaveData, updatedRemark, smsSendMode, smsSelected, selectedIds);
            } else {
                smsSelected = 1;
                rejectionListener.onLeaveUpdate(leaveData, updatedRemark, smsSendMode, smsSelected, selectedIds);
            }
        }
    }
}
