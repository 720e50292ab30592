/*
 * Lets the user write one SMS and send it, in a single API call, to the student number, the parent
 * number or both from an inquiry's details. onCreate reads the "randomNo" and "sendSms" extras,
 * and then initialization binds the views, hides the sections this screen does not use and
 * attaches two text watchers. The role check boxes add and remove numbers in selectedNumbers, and
 * messageText follows the edit field. Submit checks the input, then sendSingleSms joins the
 * numbers into one string and posts it. If the post succeeds, the server's message is shown and
 * the screen closes. A template picked in InquiryTemplateListActivity under request 9001 replaces
 * the message text.
 */
package com.lorriro.inquiryModule.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.GenericAPIResponse;
import com.lorriro.model.InquiryDetails;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendSingleSMSFromDetailsActivity extends BaseActivity{
    @BindView(R.id.edtMessageEdit)
    AppCompatEditText edtMessageEdit;

    @BindView(R.id.txtChooseTemplate)
    TextView txtChooseTemplate;

    @BindView(R.id.txtWordCount)
    TextView txtWordCount;

    @BindView(R.id.edtSmsFromDate)
    EditText edtSmsFromDate;

    @BindView(R.id.txtSmsFromDate)
    TextInputLayout txtSmsFromDate;

    @BindView(R.id.txtSmsToDate)
    TextInputLayout txtSmsToDate;

    @BindView(R.id.studentCheckBox)
    AppCompatCheckBox studentCheckBox;

    @BindView(R.id.parentCheckBox)
    AppCompatCheckBox parentCheckBox;

    @BindView(R.id.txtSelectAudience)
    TextView txtSelectAudience;

    @BindView(R.id.llSelectAudience)
    LinearLayout llSelectAudience;

    @BindView(R.id.llSendMsgToRole)
    LinearLayout llSendMsgToRole;

    @BindView(R.id.rbPublishLaterNo)
    RadioButton rbPublishLaterNo;

    @BindView(R.id.rbPublishLaterYes)
    RadioButton rbPublishLaterYes;

    @BindView(R.id.edtSmsPublishDate)
    EditText edtSmsPublishDate;

    @BindView(R.id.txtSmsPublishDate)
    TextInputLayout txtSmsPublishDate;

    @BindView(R.id.edtSmsPublishTime)
    EditText edtSmsPublishTime;

    @BindView(R.id.txtSmsPublishTime)
    TextInputLayout txtSmsPublishTime;

    @BindView(R.id.llPublishLater)
    LinearLayout llPublishLater;

    @BindView(R.id.btnInquirySmsSubmit)
    Button btnInquirySmsSubmit;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.llMainContainer)
    LinearLayout llMainContainer;

    @BindView(R.id.edtSmsToDate)
    TextInputEditText edtSmsToDate;

    @BindView(R.id.llSmsCheckbox)
    LinearLayout llSmsCheckbox;

    @BindView(R.id.llPublishRadioGroup)
    LinearLayout llPublishRadioGroup;

    @BindView(R.id.cardTextMessage)
    CardView cardTextMessage;

    @BindView(R.id.txtInquiryType)
    TextView txtInquiryType;

    @BindView(R.id.edtInquiryType)
    TextInputEditText edtInquiryType;

    @BindView(R.id.txtInquiryTypeSpinner)
    TextInputLayout txtInquiryTypeSpinner;

    @BindView(R.id.llInquiryType)
    LinearLayout llInquiryType;




    private String messageText = "";
    /**
     * Taken from the "randomNo" extra in onCreate and passed unchanged as the last argument of the
     * send call.
     */
    String randomNumber;
    /**
     * Numbers of the checked roles. onCheckBoxClick and onRestoreInstanceState keep it in step
     * with the two boxes. If both roles share one number, the list holds it twice.
     */
    private List<String> selectedNumbers = new ArrayList<>();
    /**
     * Parcelable from the "sendSms" extra. It supplies the parent and student numbers.
     */
    private InquiryDetails inquiryDetails;


    private void sendSingleSms() {
            // The list's toString gives "[98, 97]" for two entries, and stripping the brackets
            // leaves "98, 97" before AppUtils.removeWhitespace runs. With no boxes checked the
            // result is empty, but validateAndSend never reaches this point in that case.
            String recipientStudentMap = AppUtils.removeWhitespace(selectedNumbers.toString().replace("[", "").replace("]", ""));
        // When CommonUtils reports no connection, nothing is posted and the screen stays open for
        // another try.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        // Institute and user ids come from the session prefs. messageText is current because the
        // second watcher copies every edit into it.
        ApiClient.getApiInterface().getInquiryDetailSendSingleSMS(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getUserId(),
                recipientStudentMap, messageText, randomNumber).enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();

                if (response == null) {
                    return;
                }

                GenericAPIResponse body = response.body();
                // Retrofit gives a null body for non-2xx responses, so server errors end up on
                // this generic error path.
                if (body == null) {
                    AppUtils.showGenericError();
                    return;
                }

                // Status 1 means success: the server's message is shown and the activity finishes.
                // Any other status shows the message and keeps the screen open so the user can
                // edit and resend.
                if (body.getStatus() == 1) {
                    Toast.makeText(mContext,body.getMsg(),Toast.LENGTH_SHORT).show();
                    finish();

                } else {
                    Toast.makeText(mContext, body.getMsg(), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * The binding class attaches debounced listeners for both ids that call this method.
     */
    @OnClick({R.id.btnInquirySmsSubmit, R.id.txtChooseTemplate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnInquirySmsSubmit:
                validateAndSend();
                break;
            case R.id.txtChooseTemplate:
                openTemplateList();
                break;
        }
    }

    /**
     * Checks run in order and only the first failure shows a toast. The message check reads the
     * edit field itself, and the role check reads the boxes, not selectedNumbers.
     */
    private void validateAndSend() {
        if (edtMessageEdit.getText().toString().isEmpty()) {
            Toast.makeText(mContext, R.string.please_fill_message, Toast.LENGTH_SHORT).show();
        }
        else if ( !studentCheckBox.isChecked() && !parentCheckBox.isChecked() ) {
            Toast.makeText(mContext, R.string.please_select_atleast_one_role, Toast.LENGTH_SHORT).show();
        }
        else {
            sendSingleSms();
        }
    }

    /**
     * Two separate watchers act on every change, including text set from a template through
     * setText: the first updates the counter label and the second copies the text into
     * messageText.
     */
    private void setupMessageWatchers() {
        edtMessageEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Shows "remaining characters / SMS part count" based on 160-character parts
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                String wordCount;

                // Up to 160 characters the label shows the typed length over 1 part. For example,
                // 40 characters gives "40 / 1".
                if (charSequence.length() <= 160) {
                    wordCount = charSequence.length() + " / 1";
                } else {
                    // Above 160 characters, the label shows the characters left in the current
                    // 160-character part and the part count. 200 characters gives "120 / 2", and
                    // exactly 320 gives "0 / 2".
                    wordCount =
                            String.format(
                                    "%d / %d",
                                    159 - ((charSequence.length() - 1) % 160),
                                    ((charSequence.length() - 1) / 160) + 1
                            );
                }

                // 161 characters gives "159 / 2", because the first character of a new part
                // already uses one slot of it.
                txtWordCount.setText(wordCount);
            }

            public void afterTextChanged(Editable editable) {
            }
        });

        edtMessageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Keeps messageText equal to the field so sendSingleSms can post it without
                // reading the view.
                messageText = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void openTemplateList() {
        // Request code 9001 has to match the check in onActivityResult.
        startActivityForResult(new Intent(this, InquiryTemplateListActivity.class), 9001);
    }

    private void initialization() {
        // Set before anything else, because later toasts and the network check use mContext.
        mContext = this;
        mActivity = this;

        // Must run after setContentView and before any bound field is touched.
        ButterKnife.bind(this);
        // Uses OR with the current flags, so the underline is added and the existing paint flags
        // stay.
        txtChooseTemplate.setPaintFlags(txtChooseTemplate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Date, publish-later and inquiry-type inputs are hidden; only the role section stays
        // visible on this screen.
        edtSmsFromDate.setVisibility(View.GONE);
        edtSmsToDate.setVisibility(View.GONE);

        llSendMsgToRole.setVisibility(View.VISIBLE);
        llPublishRadioGroup.setVisibility(View.GONE);
        llPublishLater.setVisibility(View.GONE);
        llInquiryType.setVisibility(View.GONE);

        setupMessageWatchers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the template request counts. Its "message" extra replaces
        // whatever was typed, and the watchers then update the counter and messageText.
        if (requestCode == 9001 && resultCode == RESULT_OK) {
            edtMessageEdit.setText(data.getStringExtra("message"));
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation. Yes sets RESULT_CANCELED and finishes, and cancel only
        // closes the dialog.
        AlertDialog.Builder me = new AlertDialog.Builder(this);
        me.setTitle(getString(R.string.quit_title));
        me.setMessage(getString(R.string.quit_msg));
        me.setPositiveButton(
                getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(RESULT_CANCELED);
                        finish();

                        dialog.cancel();
                        dialog.dismiss();
                    }
                });

        me.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
            }
        });

        me.create();
        me.show();
    }

    /**
     * Checking a box adds that role's number from inquiryDetails; unchecking removes one matching
     * entry, the first occurrence. llSelectAudience ends up GONE on every branch.
     */
    public void onCheckBoxClick(View view) {
        boolean checked = ((CheckBox) view).isChecked();

        switch (view.getId()) {
            case R.id.parentCheckBox:
                if (checked) {
                    llSelectAudience.setVisibility(View.GONE);
                    selectedNumbers.add(inquiryDetails.getData().getParent_number());
                } else {
                    // The contains guard means unchecking a box whose number is missing from the
                    // list does nothing to the list.
                    if (selectedNumbers.contains(inquiryDetails.getData().getParent_number())) {
                        selectedNumbers.remove(inquiryDetails.getData().getParent_number());
                    }

                    if (studentCheckBox.isChecked()) {
                        llSelectAudience.setVisibility(View.GONE);
                    } else {
                        llSelectAudience.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.studentCheckBox:
                if (checked) {
                    llSelectAudience.setVisibility(View.GONE);
                    selectedNumbers.add(inquiryDetails.getData().getStudent_number());
                } else {
                    if (selectedNumbers.contains(inquiryDetails.getData().getStudent_number())) {
                        selectedNumbers.remove(inquiryDetails.getData().getStudent_number());
                    }

                    if (parentCheckBox.isChecked()) {
                        llSelectAudience.setVisibility(View.GONE);
                    } else {
                        llSelectAudience.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_single_smsfrom_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.send_sms_inquiry));
        // getExtras() must be non-null and hold both keys; otherwise these lines throw before the
        // views are bound.
        randomNumber= getIntent().getExtras().getString("randomNo");
        inquiryDetails=getIntent().getExtras().getParcelable("sendSms");
        // Runs after setContentView so ButterKnife can find the layout's views.
        initialization();

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // super restores the boxes' checked states first, so the rebuild below reads the restored
        // values rather than the defaults.
        super.onRestoreInstanceState(savedInstanceState);
        // Rebuild the number list from the restored role boxes.
        selectedNumbers.clear();
        if (parentCheckBox.isChecked()) {
            selectedNumbers.add(inquiryDetails.getData().getParent_number());
        }
        if (studentCheckBox.isChecked()) {
            selectedNumbers.add(inquiryDetails.getData().getStudent_number());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow uses the same confirmation dialog as the back key. super
            // still runs afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
