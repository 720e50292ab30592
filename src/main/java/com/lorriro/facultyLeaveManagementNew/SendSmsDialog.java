/*
 * Builds a confirmation dialog for approving, rejecting or cancelling a leave, which can also text
 * chosen users. onCreate inflates the layout, and initViews picks the title, message, button label
 * and an action code from the action strings. setupListeners wires the collapsible user panel,
 * setupUserList attaches the checkbox list, and loadSendSmsUsers fetches the users for the leave
 * id. Ticks are kept in selectedUsers, which drives checkbox state, the select-all box and the
 * summary text. The action button reports an SMS flag, the action code and the joined ids to the
 * OnConfirmListener, then closes the dialog.
 */
package com.lorriro.facultyLeaveManagementNew;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.Utils.AppUtils;
import com.lorriro.announcement.adapters.SelectableAdapter;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsChatCommentSendSmsUserList;
import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendSmsDialog extends AppCompatDialog {

    public Activity activity;
    public OnConfirmListener resultListener;
    /**
     * smsCount is only shown as text, actionMode picks between primaryAction and secondaryAction
     * in initViews, and leaveId is sent as hrms_leave_id when users are loaded.
     */
    int smsCount, actionMode, leaveId;
    String primaryAction, secondaryAction;
    TextView titleText, messageText, smsAvailableText, cancelButton, actionButton, selectedText;
    RecyclerView recyclerView;
    ImageView toggleImage;
    LinearLayout expandLayout;
    CheckBox selectAllCheckBox;
    /**
     * Users offered for SMS; refilled with clear and addAll rather than reassigned, so it stays
     * the same object the adapter was built with.
     */
    ArrayList<facultyHrmsChatCommentSendSmsUserList.DataBean> userList = new ArrayList<>();
    /**
     * Users currently ticked, matched with contains and remove, so matching depends on DataBean's
     * equals; adds are guarded and select-all clears first, so no user is held twice.
     */
    ArrayList<facultyHrmsChatCommentSendSmsUserList.DataBean> selectedUsers = new ArrayList<>();
    /**
     * resultFlag is 1 when at least one user is selected and 0 otherwise; actionType is 0 to 2 for
     * the primary action and 3 to 5 for the secondary one, and stays 0 if no label matches.
     */
    int resultFlag, actionType;
    String selectedIds;
    CardView selectCard;
    private SelectableAdapter userAdapter;
    NestedScrollView scrollView;

    /**
     * Only stores arguments, and views are bound later in onCreate. actionMode is taken from
     * position, so position 1 selects the primary action labels and any other value selects the
     * secondary ones.
     */
    public SendSmsDialog(Activity activity, facultyHrmsLeaveManagementListModel.DataBean leave, int smsCount, int actionMode, String positiveAction, String negativeAction,int position,int leaveId, OnConfirmListener resultListener) {
        super(activity);
        this.activity = activity;
        this.resultListener = resultListener;
        this.smsCount = smsCount;
        this.primaryAction = positiveAction;
        this.secondaryAction = negativeAction;
        this.actionMode = position;
        this.leaveId     = leaveId;
    }

    /**
     * Requests the SMS user list for leaveId and, on success, replaces userList and refreshes the
     * adapter. Without a network connection it returns quietly, leaving the list empty.
     * userAdapter must already exist, which onCreate ensures by calling setupUserList first.
     */
    private void loadSendSmsUsers() {
        if (!CommonUtils.checkNetworkConnected(getContext())) {
            return;
        }

        HashMap<String, String> hrmsLeaveId = new HashMap<>();
        hrmsLeaveId.put("hrms_leave_id", String.valueOf(leaveId));

        Call<facultyHrmsChatCommentSendSmsUserList> apiCall = ApiClient.getApiInterface().getSendSMSUserListInComment(hrmsLeaveId);

        apiCall.enqueue(new Callback<facultyHrmsChatCommentSendSmsUserList>() {
            @Override
            public void onFailure(Call<facultyHrmsChatCommentSendSmsUserList> call, Throwable t) {
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<facultyHrmsChatCommentSendSmsUserList> call, Response<facultyHrmsChatCommentSendSmsUserList> response) {

                // A null body, as Retrofit gives for a non-success HTTP status, ends the handling
                // without any message.
                if (response.body() == null) {
                    return;
                }

                facultyHrmsChatCommentSendSmsUserList responseBean = response.body();

                // A success value of 0 is the case that loads users here; any other value shows a
                // toast and keeps the current list.
                if (responseBean.getSuccess() == 0) {
                    userList.clear();
                    userList.addAll(responseBean.getData());
                    userAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), "There is no User list", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setupListeners() {
        // The user panel starts collapsed, matching the unrotated toggle that rotateToggle reads
        // as closed.
        expandLayout.setVisibility(View.GONE);

        toggleImage.setOnClickListener(view -> {
            toggleExpand(toggleImage);
        });

        // Tapping the summary text rotates the same toggle image, so that image's rotation stays
        // the single record of whether the panel is open.
        selectedText.setOnClickListener(view -> {
            toggleExpand(toggleImage);
        });
    }

    /**
     * Creates the adapter over userList and wires the select-all box; it must run after initViews,
     * which binds recyclerView, selectAllCheckBox and selectedText.
     */
    private void setupUserList() {

        userAdapter = new SelectableAdapter<>(getContext(), userList, new SelectableAdapter.ItemClickListener<facultyHrmsChatCommentSendSmsUserList.DataBean>() {
            @Override
            public void onItemClicked(SelectableAdapter.SelectableHolder<facultyHrmsChatCommentSendSmsUserList.DataBean> holder, facultyHrmsChatCommentSendSmsUserList.DataBean item, int position) {

                // For each holder and item the adapter passes, sets the label and restores the
                // checkbox from selectedUsers.
                holder.checkBox.setText(item.getTitle());

                // The old listener is detached first, because setChecked fires it, and a recycled
                // holder would otherwise add or remove the item it showed before.
                holder.checkBox.setOnCheckedChangeListener(null);

                if (selectedUsers.contains(item)) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }

                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            // Guarded add and remove keep selectedUsers free of duplicates even if
                            // the same state is reported twice.
                            if (!selectedUsers.contains(item)) {
                                selectedUsers.add(item);
                            }
                            String debugMessage = "onCheckedChanged: selectedTypeIds==" + getSelectedIds();

                        } else {
                            if (selectedUsers.contains(item)) {
                                selectedUsers.remove(item);
                            }
                            String debugMessage = "onCheckedChanged: selectedTypeIds==" + getSelectedIds();
                        }
                        // The select-all box is ticked only when every listed user is selected;
                        // setChecked does not trigger its click listener, so this sync does not
                        // clear or refill the selection.
                        selectAllCheckBox.setChecked(selectedUsers.size() == userList.size());
                        // The summary shows the joined titles, or the select_send_sms placeholder
                        // when nothing is selected.
                        selectedText.setText(getSelectedTitles().isEmpty() ? getContext().getResources().getString(R.string.select_send_sms) : getSelectedTitles());
                    }
                });
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(userAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        userAdapter.notifyDataSetChanged();
        // Disabling nested scrolling lets the outer NestedScrollView scroll the list together with
        // the rest of the dialog.
        recyclerView.setNestedScrollingEnabled(false);

        // A click listener is used instead of a checked-change listener so that only user taps
        // rebuild the selection.
        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clearing first means ticking adds every user exactly once and unticking leaves
                // none.
                selectedUsers.clear();
                if (selectAllCheckBox.isChecked()) {
                    selectedUsers.addAll(userList);
                }

                // Rebinding all rows updates each checkbox from the new selectedUsers.
                userAdapter.notifyDataSetChanged();
                selectedText.setText(getSelectedTitles().isEmpty() ? getContext().getResources().getString(R.string.select_send_sms) : getSelectedTitles());
            }
        });


    }

    private void initViews() {
        titleText = findViewById(R.id.txtSendSmsTitle);
        messageText = findViewById(R.id.txtSendSmsMessage);
        cancelButton = findViewById(R.id.txtButtonCancel);
        actionButton = findViewById(R.id.txtButtonAction);
        smsAvailableText = findViewById(R.id.txtSmsAvailableValue);
        scrollView = findViewById(R.id.nestedSvSendSMS);
        selectCard = findViewById(R.id.cardSelectSendSMS);
        selectedText = findViewById(R.id.txtSelectSendSMS);
        toggleImage = findViewById(R.id.btnToggleSendSMS);
        expandLayout = findViewById(R.id.llExpandSendSMS);
        selectAllCheckBox = findViewById(R.id.cbSelectAllUser);
        recyclerView = findViewById(R.id.rvSelectSendSMS);

        smsAvailableText.setText(String.valueOf(smsCount));

        // Action strings are compared ignoring case. With actionMode 1 and primaryAction "reject",
        // actionType becomes 1 and the Reject labels are shown; with any other mode and
        // secondaryAction "Approve", it becomes 3.
        if (actionMode == 1) {
            if (primaryAction.equalsIgnoreCase("Approve")) {
                actionType = 0;
                titleText.setText(activity.getResources().getString(R.string.changeStatus));
                messageText.setText(activity.getResources().getString(R.string.confirmApprovedMessage));
                actionButton.setText(activity.getResources().getString(R.string.approve));
            } else if (primaryAction.equalsIgnoreCase("Reject")) {
                actionType = 1;
                titleText.setText(activity.getResources().getString(R.string.changeStatus));
                messageText.setText(activity.getResources().getString(R.string.confirmRejectedMessage));
                actionButton.setText(activity.getResources().getString(R.string.reject));
            } else if (primaryAction.equalsIgnoreCase("Cancel Leave")) {
                actionType = 2;
                titleText.setText(activity.getResources().getString(R.string.changeStatus));
                messageText.setText(activity.getResources().getString(R.string.confirmCancleMessage));
                actionButton.setText(activity.getResources().getString(R.string.cancle));
            }
        } else {

            if (secondaryAction.equalsIgnoreCase("Approve")) {
                actionType = 3;
                titleText.setText(activity.getResources().getString(R.string.changeStatus));
                messageText.setText(activity.getResources().getString(R.string.confirmApprovedMessage));
                actionButton.setText(activity.getResources().getString(R.string.approve));
            } else if (secondaryAction.equalsIgnoreCase("Reject")) {
                actionType = 4;
                titleText.setText(activity.getResources().getString(R.string.changeStatus));
                messageText.setText(activity.getResources().getString(R.string.confirmRejectedMessage));
                actionButton.setText(activity.getResources().getString(R.string.reject));
            } else if (secondaryAction.equalsIgnoreCase("Cancel Leave")) {
                actionType = 5;
                titleText.setText(activity.getResources().getString(R.string.changeStatus));
                messageText.setText(activity.getResources().getString(R.string.confirmCancleMessage));
                // Unlike the primary branch, the secondary cancel uses the cancleCAP string for
                // the button label.
                actionButton.setText(activity.getResources().getString(R.string.cancleCAP));
            }
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Reads the selection at press time, reports it through resultListener, then dismisses, so
        // the listener runs while the dialog is still showing.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIds = getSelectedIds();

                // With no users selected the action is confirmed without SMS
                if (selectedIds.isEmpty() || selectedIds.equalsIgnoreCase("")) {
                    resultFlag = 0;
                    resultListener.onConfirm(resultFlag, actionType, selectedIds);
                } else {
                    resultFlag = 1;
                    resultListener.onConfirm(resultFlag, actionType, selectedIds);
                }

                dismiss();
            }
        });
    }

    /**
     * Scrolls scrollView vertically to the bottom edge of view, run later through post rather than
     * at once.
     */
    public static void scrollToBottom(final NestedScrollView scrollView, final View view) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(500, view.getBottom());
            }
        });
    }

    /**
     * Joins the values of selected users: values 12 and 7 give a set printed as "[12, 7]" or "[7,
     * 12]", stripped to "12, 7", then passed through AppUtils.removeWhitespace. Order follows
     * HashSet iteration, not selection order, and equal values appear once. No selection gives an
     * empty string.
     */
    private String getSelectedIds() {
        HashSet<String> selectedTypeIds = new HashSet<>();
        for (facultyHrmsChatCommentSendSmsUserList.DataBean item : selectedUsers) {
            selectedTypeIds.add(String.valueOf(item.getValue()));
        }
        return AppUtils.removeWhitespace(selectedTypeIds.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Same joining as getSelectedIds but with titles, trimmed, so the spaces inside a title stay.
     */
    private String getSelectedTitles() {
        HashSet<String> selectedTypeIds = new HashSet<>();
        for (facultyHrmsChatCommentSendSmsUserList.DataBean item : selectedUsers) {
            selectedTypeIds.add(String.valueOf(item.getTitle()));
        }
        // Two selected users with the same title show once, because the set drops the repeat.
        return selectedTypeIds.toString().replace("[", "").replace("]", "").trim();
    }


    /**
     * Opens the panel when the toggle turns to 180 degrees and scrolls it into view once the
     * expand animation ends; otherwise collapses it.
     */
    private void toggleExpand(View view) {
        if (rotateToggle(view)) {
            ViewAnimation.expand(expandLayout, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToBottom(scrollView, expandLayout);
                }
            });
        } else {
            ViewAnimation.collapse(expandLayout);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature must be requested before setContentView; the window is then stretched
        // to full width, with a height that fits the content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hrms_new_custom_leave_sms_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        initViews();

        setupListeners();

        setupUserList();

        // The order matters: the fetch callback refreshes userAdapter, which setupUserList
        // creates.
        loadSendSmsUsers();
    }

    // Returns true when the toggle turns to the expanded position
    public boolean rotateToggle(View view) {
        // The animation runs asynchronously, so any non-zero reading, including one taken
        // mid-animation from a quick second tap, counts as open and collapses the panel.
        float rotation = view.getRotation();
        if (rotation == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }
}
