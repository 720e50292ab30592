/*
 * Shows the comment thread for one faculty leave and lets the user post a new comment, optionally
 * choosing users to notify by SMS. onCreate reads the leave id from the launching intent, sets up
 * the list and the send button, then fetches the comments. Every post, whether stored or rejected,
 * fetches them again. Tapping send opens a bottom sheet whose views are inflated again and
 * reassigned to fields each time, while the fetched SMS user list and the selected users live in
 * activity fields and so persist from one sheet to the next. Every network call is an asynchronous
 * Retrofit request that shows a progress dialog first and hides it in onResponse.
 */
package com.lorriro.facultyLeaveManagementNew.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.announcement.adapters.SelectableAdapter;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.facultyLeaveManagementNew.adapter.FacultyLeaveChatListNewAdapter;
import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsChatCommentSendSmsUserList;
import com.lorriro.facultyLeaveManagementNew.model.facultyLeaveChatCommentAddModel;
import com.lorriro.facultyLeaveManagementNew.model.facultyLeaveChatCommentListModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultyLeaveChatCommentListActivity extends BaseActivity {

    private static final String TAG = FacultyLeaveChatCommentListActivity.class.getSimpleName();
    @BindView(R.id.recyclerViewChatList)
    RecyclerView recyclerViewChatList;
    @BindView(R.id.edtChat)
    EditText edtChat;
    @BindView(R.id.imgChat)
    ImageView imgChat;
    @BindView(R.id.txtWordCountOfchat)
    TextView txtWordCountOfchat;
    ArrayList<facultyHrmsChatCommentSendSmsUserList.DataBean> smsUserList = new ArrayList<>();
    /**
     * Users ticked in the SMS picker. Only the Select All handler and the row checkboxes change
     * it, so a selection survives closing and reopening the sheet; getSelectedUserIds and
     * getSelectedUserTitles read it.
     */
    ArrayList<facultyHrmsChatCommentSendSmsUserList.DataBean> selectedSmsUsers = new ArrayList<>();
    FacultyLeaveChatListNewAdapter chatAdapter;
    /**
     * leaveId is set from the intent extra in setupRecyclerView and sent with every request;
     * selectedUserIds holds the last comma-joined id string passed to sendComment, or an empty
     * string after Cancel.
     */
    String leaveId, selectedUserIds;
    ArrayList<facultyLeaveChatCommentListModel.DataBean.HrmsLeaveCommentsBean> chatComments = new ArrayList<>();
    CheckBox checkBoxEmployeeSms;
    LinearLayout btnYes, btnCancel, linearCheckEmpLoyeeSend;
    NestedScrollView nestedSvSendSMS;
    ImageView btnToggleSendSMS;
    TextView txtSelectSendSMS;
    RecyclerView rvSelectSendSMS;
    LinearLayout llExpandSendSMS;
    CardView cardSelectSendSMS;
    CheckBox cbSelectAllUser;
    /**
     * 1 while the sheet's employee checkbox is ticked, which makes sendComment append the
     * signed-in user's id to the recipients. It is set from the checkbox each time a new sheet
     * opens.
     */
    int sendSmsFlag = 0;
    private SelectableAdapter smsUserAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_leave_chat_comment_list);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.comments_for_faculty_leave));
        // setupRecyclerView must run before loadComments: it creates chatAdapter, which the
        // response callback notifies, and it reads leaveId from the intent extras, which the
        // request sends.
        setupRecyclerView();
        loadComments();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow just closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Posts msg as a new note on the current leave. type is a comma-joined string of recipient
     * user ids and may be empty. When smsFlag is 1 the signed-in user's id is appended, so type
     * "3,7" with user id 12 becomes "3,7,12", and an empty type becomes ",12".
     */
    private void sendComment(final String msg, String type, final int smsFlag) {
        // With no connection the method returns without a message, and the text stays in the input
        // box.
        if (!CommonUtils.checkNetworkConnected(mContext)) return;

        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();

        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
        params.put("hrms_leave_id", leaveId);
        params.put("notes", msg);
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        if (smsFlag == 1) {
            params.put("sms_comment_institute_user_ids", type + "," + AppUtils.SessionPrefs.getInstituteUserId());
        } else {
            params.put("sms_comment_institute_user_ids", type);
        }

        ApiClient.getApiInterface().getAddCommentInFacultyLeaveList(params).enqueue(new Callback<facultyLeaveChatCommentAddModel>() {
            @Override
            public void onResponse(Call<facultyLeaveChatCommentAddModel> call, Response<facultyLeaveChatCommentAddModel> response) {
                hideProgressDialog();

                // A null body leaves both the list and the input box as they were.
                if (response.body() == null) return;

                facultyLeaveChatCommentAddModel model = response.body();
                // success 1 means the note was stored, so only then is the input cleared. In both
                // cases the server message is toasted and the thread is fetched again.
                if (model.getSuccess() == 1) {
                    Toast.makeText(FacultyLeaveChatCommentListActivity.this.mContext, model.getMessage(), Toast.LENGTH_SHORT).show();
                    loadComments();
                    edtChat.setText("");
                } else {
                    Toast.makeText(FacultyLeaveChatCommentListActivity.this.mContext, model.getMessage(), Toast.LENGTH_SHORT).show();
                    loadComments();
                }
            }

            @Override
            public void onFailure(Call<facultyLeaveChatCommentAddModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });

    }

    /**
     * Fetches all comments for leaveId and replaces chatComments with them. This endpoint returns
     * its data with success 0; any other value leaves the shown list as it was.
     */
    private void loadComments() {
        if (!CommonUtils.checkNetworkConnected(mContext)) return;

        showProgressDialog();

        HashMap<String, String> params = new HashMap<>();

        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
        params.put("hrms_leave_id", leaveId);

        String s = "params of callwebServiceSmsHistoryList: " + params;

        ApiClient.getApiInterface().getCommentListInFacultyLeave(params).enqueue(new Callback<facultyLeaveChatCommentListModel>() {
            @Override
            public void onResponse(Call<facultyLeaveChatCommentListModel> call, Response<facultyLeaveChatCommentListModel> response) {
                hideProgressDialog();

                if (response.body() == null) return;

                facultyLeaveChatCommentListModel model = response.body();
                if (model.getSuccess() == 0) {
                    // An empty comment array still clears the list, so the screen shows no rows
                    // rather than the comments from the previous fetch.
                    if (model.getData().getHrms_leave_comments().size() > 0) {
                        chatComments.clear();
                        chatComments.addAll(model.getData().getHrms_leave_comments());
                        chatAdapter.notifyDataSetChanged();
                    } else {
                        chatComments.clear();
                    }
                    chatAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<facultyLeaveChatCommentListModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });

    }

    /**
     * Updates the counter under the input on every keystroke. Up to 138 characters it shows the
     * length and one part, so 5 characters give "5 / 1". From 139 characters on it shows the
     * characters left in the last 140-character part, then the number of parts: 139 gives "1 / 1",
     * 140 gives "0 / 1", and 300 gives 140 - 20 = 120 and 3 parts, so "120 / 3".
     */
    private void setupCommentWatcher() {
        edtChat.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String counterText;
                if (s.length() + 1 < 140) {
                    counterText = s.length() + " / 1";
                } else {
                    int totalCount = s.length();
                    int remaining = (140 - (totalCount % 140)) % 140;
                    int needed = (totalCount + 139) / 140;
                    counterText = String.format("%d / %d", remaining, needed);
                }
                txtWordCountOfchat.setText(counterText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds the comment list, reads the leave id and installs the input watcher and the send
     * handler. getExtras() returns null when the intent has no extras, so the caller must supply a
     * leave_id extra or this line throws.
     */
    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FacultyLeaveChatCommentListActivity.this);
        recyclerViewChatList.setLayoutManager(linearLayoutManager);
        chatAdapter = new FacultyLeaveChatListNewAdapter(FacultyLeaveChatCommentListActivity.this, chatComments);
        recyclerViewChatList.setAdapter(chatAdapter);
        Bundle bundle = getIntent().getExtras();

        leaveId = bundle.getString("leave_id");
        String insti_user_id = bundle.getString("insti_user_id");

        setupCommentWatcher();

        imgChat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // Only an empty box is rejected; whitespace-only text passes, because isEmpty does
                // not trim.
                if (edtChat.getText().toString().isEmpty()) {
                    Toast.makeText(mContext, "Please Enter Comment", Toast.LENGTH_SHORT).show();
                } else {
                    final String SMS;
                    // The text is captured when send is tapped, so edits made while the sheet is
                    // open are not sent.
                    SMS = edtChat.getText().toString();

                    final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);

                    View view = LayoutInflater.from(mContext).inflate(R.layout.popup_hrms_send_sms_comment_leave, null, false);
                    btnYes = view.findViewById(R.id.btnYes);
                    btnCancel = view.findViewById(R.id.btnCancel);
                    linearCheckEmpLoyeeSend = view.findViewById(R.id.linearCheckEmpLoyeeSend);
                    checkBoxEmployeeSms = view.findViewById(R.id.checkBoxEmployeeSms);


                    nestedSvSendSMS = view.findViewById(R.id.nestedSvSendSMS);
                    txtSelectSendSMS = view.findViewById(R.id.txtSelectSendSMS);
                    btnToggleSendSMS = view.findViewById(R.id.btnToggleSendSMS);
                    rvSelectSendSMS = view.findViewById(R.id.rvSelectSendSMS);
                    llExpandSendSMS = view.findViewById(R.id.llExpandSendSMS);
                    cardSelectSendSMS = view.findViewById(R.id.cardSelectSendSMS);
                    cbSelectAllUser = view.findViewById(R.id.cbSelectAllUser);

                    // The views must be looked up before these calls, because the calls attach
                    // listeners to them and to the adapter. loadSmsUserList fetches the recipients
                    // again each time the sheet opens.
                    setupSendSmsViews();
                    setupSmsAdapter();
                    loadSmsUserList();

                    sendSmsFlag = checkBoxEmployeeSms.isChecked() ? 1 : 0;
                    // Only records the choice; Yes or Cancel reads it when it calls sendComment.
                    checkBoxEmployeeSms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                sendSmsFlag = 1;
                            } else {
                                sendSmsFlag = 0;
                            }
                        }
                    });

                    btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The label still reads the default prompt when nothing is selected,
                            // because the selection handlers put the prompt back once the last
                            // user is unticked.
                            if (txtSelectSendSMS.getText().equals("Select Send SMS To")) {
                                Toast.makeText(FacultyLeaveChatCommentListActivity.this, "Please Select User For Send SMS", Toast.LENGTH_SHORT).show();
                            } else {
                                // Yes sends the comment to the ticked users and dismisses the
                                // sheet; the request keeps running after the sheet has closed.
                                selectedUserIds = getSelectedUserIds();
                                sendComment(SMS, selectedUserIds, sendSmsFlag);
                                dialog.cancel();
                            }
                        }
                    });

                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel still posts the comment, only with no chosen recipients. It
                            // skips the SMS selection rather than stopping the send.
                            selectedUserIds = "";
                            sendComment(SMS, "", sendSmsFlag);
                            dialog.cancel();
                        }
                    });

                    dialog.setContentView(view);
                    dialog.show();
                }
            }

            // The user panel starts collapsed. The arrow and the label both toggle it, and both
            // pass the arrow, so the arrow's rotation follows the panel's state.
            private void setupSendSmsViews() {
                llExpandSendSMS.setVisibility(View.GONE);

                btnToggleSendSMS.setOnClickListener(v -> toggleSendSmsPanel(btnToggleSendSMS));

                txtSelectSendSMS.setOnClickListener(v -> toggleSendSmsPanel(btnToggleSendSMS));
            }


            // Binds each recipient row to a checkbox whose state mirrors whether the user is in
            // selectedSmsUsers, so rows stay correct when they are recycled and when Select All
            // rebinds every row.
            private void setupSmsAdapter() {
                smsUserAdapter = new SelectableAdapter<>(mContext, smsUserList, new SelectableAdapter.ItemClickListener<facultyHrmsChatCommentSendSmsUserList.DataBean>() {
                    @Override
                    public void onItemClicked(SelectableAdapter.SelectableHolder<facultyHrmsChatCommentSendSmsUserList.DataBean> holder, facultyHrmsChatCommentSendSmsUserList.DataBean item, int position) {
                        holder.checkBox.setText(item.getTitle());

                        // Prevent recycled checkbox triggering wrong state
                        holder.checkBox.setOnCheckedChangeListener(null);

                        // contains compares with DataBean.equals. The objects added below are the
                        // same ones held in smsUserList, so each row finds its own entry.
                        if (selectedSmsUsers.contains(item)) {
                            holder.checkBox.setChecked(true); // ✅ Set the state directly
                        } else {
                            holder.checkBox.setChecked(false);
                        }

                        // Add the listener after setting the state
                        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    // The contains checks keep duplicates out of the list even if
                                    // the listener fires twice for the same state.
                                    if (!selectedSmsUsers.contains(item)) {
                                        selectedSmsUsers.add(item);
                                    }
                                    String s = "onCheckedChanged: selectedTypeIds==" + getSelectedUserIds();
                                } else {
                                    if (selectedSmsUsers.contains(item)) {
                                        selectedSmsUsers.remove(item);
                                    }
                                    String s = "onCheckedChanged: selectedTypeIds==" + getSelectedUserIds();
                                }

                                // Keep "Select All" in sync with the selection
                                cbSelectAllUser.setChecked(selectedSmsUsers.size() == smsUserList.size());
                                // The label lists the ticked titles, or falls back to the prompt
                                // text that the Yes handler checks for once none remain.
                                txtSelectSendSMS.setText(getSelectedUserTitles().isEmpty() ? getResources().getString(R.string.select_send_sms) : getSelectedUserTitles());
                            }
                        });
                    }
                });

                rvSelectSendSMS.setLayoutManager(new LinearLayoutManager(mContext));
                rvSelectSendSMS.setAdapter(smsUserAdapter);
                rvSelectSendSMS.setItemAnimator(new DefaultItemAnimator());
                smsUserAdapter.notifyDataSetChanged();
                rvSelectSendSMS.setNestedScrollingEnabled(false);

                // A click listener is used rather than a change listener, so the setChecked call
                // in the row handler does not trigger it and wipe the selection.
                cbSelectAllUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing first makes unchecking deselect everyone; checking then adds
                        // every loaded user.
                        selectedSmsUsers.clear();

                        if (cbSelectAllUser.isChecked()) {
                            selectedSmsUsers.addAll(smsUserList);
                        }
                        // Rebinding resets each row's checkbox from selectedSmsUsers with its
                        // listener detached, so no row handler runs during the refresh.
                        smsUserAdapter.notifyDataSetChanged();
                        txtSelectSendSMS.setText(getSelectedUserTitles().isEmpty() ? getResources().getString(R.string.select_send_sms) : getSelectedUserTitles());
                    }
                });

            }

            // Fetches the users who can be notified about this leave and replaces smsUserList with
            // them. success 0 carries the list; any other value only shows a toast and keeps the
            // previous users.
            private void loadSmsUserList() {
                if (!CommonUtils.checkNetworkConnected(mContext)) return;

                showProgressDialog();

                HashMap<String, String> params = new HashMap<>();
                params.put("hrms_leave_id", leaveId);

                String s = "params of callwebServiceUserList: " + params;

                ApiClient.getApiInterface().getSendSMSUserListInComment(params).enqueue(new Callback<facultyHrmsChatCommentSendSmsUserList>() {
                    @Override
                    public void onResponse(Call<facultyHrmsChatCommentSendSmsUserList> call,
                                           Response<facultyHrmsChatCommentSendSmsUserList> response) {
                        hideProgressDialog();

                        if (response.body() == null) return;
                        facultyHrmsChatCommentSendSmsUserList model = response.body();
                        if (model.getSuccess() == 0) {
                            smsUserList.clear();
                            smsUserList.addAll(model.getData());
                            smsUserAdapter.notifyDataSetChanged();

                        } else {
                            Toast.makeText(mContext, "There is no User list", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<facultyHrmsChatCommentSendSmsUserList> call, Throwable t) {
                        hideProgressDialog();
                        AppUtils.handleError(t);
                    }
                });

            }

            // toggleArrow works out the new state from the arrow's rotation, so the arrow and the
            // panel must start in step: rotation 0 with the panel collapsed. After expanding, the
            // sheet scrolls so the opened list can be seen.
            private void toggleSendSmsPanel(View arrow) {
                boolean isExpanded = toggleArrow(arrow);

                if (isExpanded) {
                    ViewAnimation.expand(llExpandSendSMS, new ViewAnimation.AnimationEndListener() {
                        @Override
                        public void onFinish() {
                            scrollToBottom(nestedSvSendSMS, llExpandSendSMS);
                        }
                    });
                } else {
                    ViewAnimation.collapse(llExpandSendSMS);
                }
            }
        });

    }

    /**
     * Posting delays the scroll to a later pass of the view's message queue, after the expanded
     * child has been laid out and its bottom is final. NestedScrollView limits both offsets to its
     * scroll range, so the horizontal 500 cannot scroll past the content.
     */
    public static void scrollToBottom(NestedScrollView scrollViewParent, View contentViewChild) {
        // Scroll Down
        scrollViewParent.post(new Runnable() {
            public void run() {
                scrollViewParent.scrollTo(500, contentViewChild.getBottom());
            }
        });
    }

    /**
     * Joins the values of the selected users into a comma list through HashSet.toString. Values 3
     * and 7 give "[3, 7]", the brackets are stripped to give "3, 7", and the result goes through
     * AppUtils.removeWhitespace. The set drops repeated values and has no fixed order, so the ids
     * may not follow the order of ticking. An empty selection gives an empty string.
     */
    private String getSelectedUserIds() {
        Set<String> uniqueTypes = new HashSet<>();
        for (facultyHrmsChatCommentSendSmsUserList.DataBean smsUser : selectedSmsUsers) {
            uniqueTypes.add(String.valueOf(smsUser.getValue()));
        }
        String smsUsersId = uniqueTypes.toString();
        smsUsersId = smsUsersId.replace("[", "");
        smsUsersId = smsUsersId.replace("]", "");
        return AppUtils.removeWhitespace(smsUsersId);
    }

    /**
     * Builds the label text the same way from titles, so two users with the same title appear
     * once, and the whole string is trimmed so the titles keep their inner spaces.
     */
    private String getSelectedUserTitles() {
        Set<String> uniqueTypes = new HashSet<>();
        for (facultyHrmsChatCommentSendSmsUserList.DataBean smsUser : selectedSmsUsers) {
            uniqueTypes.add(String.valueOf(smsUser.getTitle()));
        }
        String smsUsersTitles = uniqueTypes.toString();
        smsUsersTitles = smsUsersTitles.replace("[", "");
        smsUsersTitles = smsUsersTitles.replace("]", "");
        return smsUsersTitles.trim();
    }

    /**
     * Rotates to 180 and returns true only when the arrow sits at exactly 0. Any other angle,
     * including one partway through the 200 ms animation, rotates it back to 0 and returns false.
     */
    public boolean toggleArrow(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

}
