/*
 * Collects an SMS text, an audience, an inquiry date range, inquiry types and an optional publish
 * date and time, and posts them all in one bulk SMS request. initialization wires up every view.
 * The template list fills the message through onActivityResult, both the type dialogue and the
 * chip adapter update selectedInquiryTypes, and the date and time pickers write API-formatted text
 * straight into their fields. validateAndSend checks the form and hands it to sendBulkSMS, which
 * reads the fields again when it builds the request. setYearId must be called before this screen
 * starts, because the request sends whatever the static yearId holds.
 */
package com.lorriro.inquiryModule.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.inquiryModule.activityDialogue.InquiryListTypeDialogue;
import com.lorriro.inquiryModule.adapter.InquiryTypeSelectAdapter;
import com.lorriro.model.BulkSmsPublishModel;
import com.lorriro.model.InquiryTypeListModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one SMS to the students and/or parents of every inquiry of the dashboard's year, narrowed
 * by a date range and by inquiry types, now or at a chosen date and time. Started from the bulk SMS
 * history (InquiryBulkSmsListActivity), which reloads its list when this returns RESULT_OK.
 */
public class SendSMSInBulkActivity extends BaseActivity {

    /**
     * Matches the template list's reply to this screen in onActivityResult.
     */
    private static final int SELECT_TEMPLATE_REQUEST_CODE = 9001;

    /**
     * The year chosen on the inquiry dashboard, set there before this screen can be opened.
     */
    private static int yearId;

    AppCompatEditText edtMessageEdit;
    TextView txtChooseTemplate;
    TextView txtWordCount;
    CardView cardTextMessage;
    EditText edtSmsFromDate;
    LinearLayout remarkFromDateCard;
    LinearLayout remarkToDateCard;
    LinearLayout lytChooseType;
    EditText edtSmsToDate;
    TextView txtHide;
    LinearLayout llInquiryType;
    RecyclerView rvSelectInquiryType;
    AppCompatCheckBox cbStudent;
    AppCompatCheckBox cbParent;
    LinearLayout llAudienceContainer;
    LinearLayout llSendMsgToRole;
    RadioButton rbPublishLaterNo;
    RadioButton rbPublishLaterYes;
    RadioGroup radioGroup;
    LinearLayout llPublishRadioGroup;
    EditText edtSmsPublishDate;
    EditText edtSmsPublishTime;
    LinearLayout llPublishLater;
    Button btnInquirySmsSubmit;
    LinearLayout llMainContainer;

    /**
     * Locale.ENGLISH keeps the digits Western whatever the device language, because these strings
     * are sent to the server as dates and times.
     */
    private final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private final SimpleDateFormat apiTimeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

    /**
     * These two lists are two views of one selection: the models, which the type dialogue starts
     * from, and their names, which the chips display and the request sends.
     */
    private List<InquiryTypeListModel> selectedInquiryTypes = new ArrayList<>();
    private List<String> selectedTypeNames = new ArrayList<>();
    private InquiryTypeSelectAdapter typeSelectAdapter;

    /**
     * yearId is static, so it is shared by every instance and outlives any one of them; if
     * setYearId was never called, the request sends 0.
     */
    public static void setYearId(int id) {
        yearId = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_bulk_sms);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.send_bulk_sms));
        initialization();
    }

    private void initialization() {
        // mContext and mActivity point at this screen before any toast or progress call uses them.
        mContext = this;
        mActivity = this;

        ButterKnife.bind(this);

        txtChooseTemplate.setPaintFlags(txtChooseTemplate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The publish-later date and time fields stay hidden until Yes is checked in radioGroup.
        llPublishLater.setVisibility(View.GONE);

        // The adapter is given selectedTypeNames itself. That list must be cleared and refilled in
        // place, never replaced, or the chips would stop following the selection.
        typeSelectAdapter = new InquiryTypeSelectAdapter(selectedTypeNames, updatedItems -> {
            // A removed chip drops its type from the selection sent to the server.
            List<InquiryTypeListModel> kept = new ArrayList<>();
            for (InquiryTypeListModel type : selectedInquiryTypes) {
                // Matching is by name: a model whose name is still in updatedItems stays, so two
                // types with the same name are kept or dropped together.
                if (updatedItems.contains(type.getInquiryTypeName()))
                    kept.add(type);
            }
            selectedInquiryTypes = kept;
            showSelectedTypes();
        });
        rvSelectInquiryType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSelectInquiryType.setAdapter(typeSelectAdapter);
        // This first call shows the hint and hides the chip row before anything is chosen.
        showSelectedTypes();

        txtChooseTemplate.setOnClickListener(view -> openTemplateList());
        lytChooseType.setOnClickListener(view -> openTypeDialogue());
        edtSmsFromDate.setOnClickListener(view -> pickDate(edtSmsFromDate));
        edtSmsToDate.setOnClickListener(view -> pickDate(edtSmsToDate));
        edtSmsPublishDate.setOnClickListener(view -> pickDate(edtSmsPublishDate));
        edtSmsPublishTime.setOnClickListener(view -> pickTime(edtSmsPublishTime));
        radioGroup.setOnCheckedChangeListener((group, checkedId) ->
                llPublishLater.setVisibility(checkedId == R.id.rbPublishLaterYes ? View.VISIBLE : View.GONE));
        btnInquirySmsSubmit.setOnClickListener(view -> validateAndSend());

        setupMessageWatcher();
    }

    private void showSelectedTypes() {
        // Refills the list the adapter holds from the current models, then redraws the chips.
        selectedTypeNames.clear();
        for (InquiryTypeListModel type : selectedInquiryTypes)
            selectedTypeNames.add(type.getInquiryTypeName());
        typeSelectAdapter.notifyDataSetChanged();
        // The hint shows while no type is chosen; the chips replace it.
        txtHide.setVisibility(selectedTypeNames.isEmpty() ? View.VISIBLE : View.GONE);
        rvSelectInquiryType.setVisibility(selectedTypeNames.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void openTypeDialogue() {
        // The dialogue starts from the current selection. Its result is copied into a fresh list,
        // so the list kept here is separate from the one the dialogue returned.
        new InquiryListTypeDialogue(this, selectedInquiryTypes, inquiryTypeListModels -> {
            selectedInquiryTypes = new ArrayList<>(inquiryTypeListModels);
            showSelectedTypes();
        }).show();
    }

    private void openTemplateList() {
        Intent intent = new Intent(this, InquiryTemplateListActivity.class);
        startActivityForResult(intent, SELECT_TEMPLATE_REQUEST_CODE);
    }

    private void pickDate(final EditText target) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today. Its month is 0-based, as Calendar.set expects, so no
        // adjustment is needed before formatting to yyyy-MM-dd.
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            target.setText(apiDateFormat.format(picked.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickTime(final EditText target) {
        Calendar calendar = Calendar.getInstance();
        // The dialog shows a 12-hour clock (the last argument is false), but the text is written
        // as 24-hour HH:mm, so 2:30 PM becomes 14:30.
        new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
            picked.set(Calendar.MINUTE, minute);
            target.setText(apiTimeFormat.format(picked.getTime()));
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }

    private void setupMessageWatcher() {
        edtMessageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same counter as the single-inquiry SMS: length for one part, else remaining
                // characters and part count of 160-character parts.
                String counter;
                // For example, 200 characters gives 160 - 200 % 160 = 120 remaining and 200 / 160
                // + 1 = 2 parts, shown as "120 / 2". Up to 160 characters, the counter shows the
                // length over 1.
                if (s.length() <= 160) {
                    counter = s.length() + " / 1";
                } else {
                    counter = String.format("%d / %d", 160 - s.length() % 160, s.length() / 160 + 1);
                }
                txtWordCount.setText(counter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void validateAndSend() {
        String message = edtMessageEdit.getText().toString();
        // The choice is read once and passed on, so the check and the request agree on whether the
        // publish-later fields apply.
        boolean publishLater = rbPublishLaterYes.isChecked();
        // Checks run in order and only the first failure is shown: message, then at least one
        // role, then date and time when publishing later. The from and to dates are not checked
        // and are sent empty when unpicked.
        if (message.isEmpty()) {
            Toast.makeText(mContext, R.string.please_fill_message, Toast.LENGTH_SHORT).show();
        } else if (!cbStudent.isChecked() && !cbParent.isChecked()) {
            Toast.makeText(mContext, R.string.please_select_atleast_one_role, Toast.LENGTH_SHORT).show();
        } else if (publishLater && (edtSmsPublishDate.getText().toString().isEmpty() || edtSmsPublishTime.getText().toString().isEmpty())) {
            Toast.makeText(mContext, R.string.please_select_publish_date_time, Toast.LENGTH_SHORT).show();
        } else {
            sendBulkSMS(message, publishLater);
        }
    }

    private void sendBulkSMS(String message, boolean publishLater) {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        // Joined below as "student", "parent" or "student,parent".
        List<String> audience = new ArrayList<>();
        if (cbStudent.isChecked())
            audience.add("student");
        if (cbParent.isChecked())
            audience.add("parent");

        showProgressDialog();
        // Arguments follow the interface's order: institute, user, year, from date, to date,
        // audience, "1" or "0" for publish later, message, comma-joined type names, then publish
        // date and time, both empty when sending now.
        ApiClient.getApiInterface().getInquirySendBulkSMS(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getUserId(),
                yearId, edtSmsFromDate.getText().toString(), edtSmsToDate.getText().toString(),
                android.text.TextUtils.join(",", audience), publishLater ? "1" : "0", message,
                android.text.TextUtils.join(",", selectedTypeNames),
                publishLater ? edtSmsPublishDate.getText().toString() : "",
                publishLater ? edtSmsPublishTime.getText().toString() : "")
                .enqueue(new Callback<BulkSmsPublishModel>() {
                    @Override
                    public void onResponse(Call<BulkSmsPublishModel> call, Response<BulkSmsPublishModel> response) {
                        hideProgressDialog();
                        BulkSmsPublishModel result = response.body();
                        // A reply without a body keeps the screen open with the form intact, so it
                        // can be sent again.
                        if (result == null) {
                            AppUtils.showGenericError();
                        } else if (result.getStatus() == 1) {
                            Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                            // RESULT_OK is what makes the history list reload; any other status
                            // leaves the user here to change the form and resend.
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BulkSmsPublishModel> call, Throwable t) {
                        hideProgressDialog();
                        AppUtils.handleError(t);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == SELECT_TEMPLATE_REQUEST_CODE && resultCode == RESULT_OK) {
            // The template's text replaces whatever was typed, and the message watcher then
            // updates the counter.
            edtMessageEdit.setText(data.getStringExtra("message"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Leaving always asks first, and a confirmed exit returns RESULT_CANCELED, so the history
        // does not reload.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes), (dialog, id) -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
            dialog.dismiss();
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, id) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow goes through the same confirmation as Back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
