/*
 * Lets a user write one SMS and send it to the student, the parent, or both numbers of a single
 * inquiry passed in through the launching intent. onCreate reads the inquiry, then initialization
 * binds the layout, hides the date, scheduling and inquiry type sections, and installs two text
 * watchers. The watchers keep a character counter and the message field current. The role check
 * boxes add or remove the inquiry's numbers in selectedNumbers, which is rebuilt from the boxes
 * after state restore. Submit validates the text and role choice, then sendSingleSMS posts the
 * joined numbers, the message and the inquiry's random number, finishing the screen when the
 * server reports status 1.
 */
package com.lorriro.inquiryModule.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import androidx.annotation.Nullable;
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
import com.lorriro.model.InquiryListModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendSMSInInquiryActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult so that only the template picker's result fills the
     * message box.
     */
    private static final int SELECT_TEMPLATE_REQUEST_CODE = 9001;

    @BindView(R.id.edtMessageEdit)
    AppCompatEditText edtMessageEdit;
    @BindView(R.id.txtChooseTemplate)
    TextView txtChooseTemplate;
    @BindView(R.id.txtWordCount)
    TextView txtWordCount;
    @BindView(R.id.cardTextMessage)
    CardView cardTextMessage;
    @BindView(R.id.edtSmsFromDate)
    EditText edtSmsFromDate;
    @BindView(R.id.txtSmsFromDate)
    TextInputLayout txtSmsFromDate;
    @BindView(R.id.txtSmsToDate)
    TextInputLayout txtSmsToDate;
    @BindView(R.id.edtSmsToDate)
    TextInputEditText edtSmsToDate;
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
    @BindView(R.id.llSmsCheckbox)
    LinearLayout llSmsCheckbox;
    @BindView(R.id.llPublishRadioGroup)
    LinearLayout llPublishRadioGroup;
    @BindView(R.id.txtInquiryType)
    TextView txtInquiryType;
    @BindView(R.id.edtInquiryType)
    TextInputEditText edtInquiryType;
    @BindView(R.id.txtInquiryTypeSpinner)
    TextInputLayout txtInquiryTypeSpinner;
    @BindView(R.id.llInquiryType)
    LinearLayout llInquiryType;

    /**
     * Inquiry read from the "audience" extra. It supplies both mobile numbers and the random
     * number sent with the request, so every role and send action depends on onCreate having set
     * it.
     */
    private InquiryListModel.InquiryBean inquiry;
    /**
     * Numbers of the ticked roles in tick order, joined into one string by sendSingleSMS.
     */
    private List<String> selectedNumbers = new ArrayList<>();
    /**
     * Last text seen by the second watcher. This value, not a fresh read of the edit box, is what
     * sendSingleSMS sends.
     */
    private String message = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialization, because ButterKnife.bind looks up views in
        // the content view.
        setContentView(R.layout.activity_inquiry_single_sms);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.send_sms_inquiry));

        // The launching intent must carry extras holding an "audience" parcelable; getExtras
        // returns null when the intent has no extras.
        Bundle audienceExtra = getIntent().getExtras();
        inquiry = audienceExtra.getParcelable("audience");

        initialization();
    }

    private void sendSingleSMS() {
        // List.toString gives "[111, 222]"; stripping the brackets leaves "111, 222", which is
        // then passed through AppUtils.removeWhitespace. An empty list becomes an empty string.
        String numbers = selectedNumbers.toString().replace("[", "")
                .replace("]", "");
        numbers = AppUtils.removeWhitespace(numbers);

        // Without a connection the method returns before any request is made, so nothing is sent
        // and the screen stays open.
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        // The call is asynchronous: the callbacks below run later, after this method has returned.
        ApiClient.getApiInterface().getInquirySendSingleSMS(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getUserId(),
                numbers, message, inquiry.getRandom_number())
                .enqueue(new Callback<GenericAPIResponse>() {
                    @Override
                    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                        // The progress dialog is hidden before the result is examined, so it is
                        // dismissed on every response path, including a null response.
                        hideProgressDialog();
                        if (response == null)
                            return;

                        GenericAPIResponse genericResponse = response.body();

                        // A missing body, such as Retrofit gives for a non-2xx reply, shows the
                        // generic error. Status 1 counts as success and closes the screen. Any
                        // other status shows the server's message and keeps the form open for
                        // another try.
                        if (genericResponse == null) {
                            AppUtils.showGenericError();
                        } else if (genericResponse.getStatus() == 1) {
                            Toast.makeText(mContext, genericResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, genericResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                        // Network or parsing failures go to the shared error handler, and the
                        // screen stays open.
                        AppUtils.handleError(t);
                    }
                });
    }

    /**
     * Checks run in order, so an empty message is reported before a missing role. Roles are judged
     * by the check boxes, while the numbers actually sent come from selectedNumbers.
     */
    private void validateAndSend() {
        // This local shadows the message field and is used only for the emptiness check. That
        // check is on the raw text, so a message of only spaces passes.
        String message = edtMessageEdit.getText().toString();
        if (message.isEmpty()) {
            Toast.makeText(mContext, R.string.please_fill_message, Toast.LENGTH_SHORT).show();
        } else if (!studentCheckBox.isChecked() && !parentCheckBox.isChecked()) {
            Toast.makeText(mContext, R.string.please_select_atleast_one_role, Toast.LENGTH_SHORT).show();
        } else {
            sendSingleSMS();
        }
    }

    private void setupMessageWatchers() {
        // First watcher: refreshes the counter on every edit, including text set from a template.
        edtMessageEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String message;

                // Shows the length for a single SMS, else remaining characters and part count of 160-character parts
                if (s.length() <= 160) {
                    // Up to 160 characters the counter shows the plain length; for example, 45
                    // characters gives "45 / 1".
                    message = s.length() + " / 1";
                } else {
                    // For more than 160 characters the counter shows remaining characters in the
                    // current part and the part number. For example length 170 gives 10 over, 1
                    // full part, so "150 / 2". Lengths up to 160 take the first branch, so 160
                    // shows "160 / 1".
                    int x = s.length() % 160;
                    // An exact multiple above 160 has a remainder of zero. For example, 320 gives
                    // x 0, y 2, z 160 and c 3, shown as "160 / 3".
                    int y = s.length() / 160;
                    int z = 160 - x;
                    int c = y + 1;
                    message = String.format("%d / %d", z, c);
                }

                txtWordCount.setText(message);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Second watcher: mirrors the text into the message field, so the request uses what is on
        // screen, including template text applied through setText.
        edtMessageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                message = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The picked template comes back through onActivityResult with this request code.
     */
    private void openTemplateList() {
        Intent intent = new Intent(this, InquiryTemplateListActivity.class);
        startActivityForResult(intent, SELECT_TEMPLATE_REQUEST_CODE);
    }

    private void initialization() {
        // Set before anything uses mContext, such as the toasts and the network check.
        mContext = this;
        mActivity = this;

        // Binding happens here, after setContentView in onCreate, so every bound field below is
        // non-null. A missing view makes bind throw.
        ButterKnife.bind(this);

        // ORs the underline into the existing paint flags rather than replacing them, so the
        // template link keeps its other text styling.
        txtChooseTemplate.setPaintFlags(txtChooseTemplate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The layout also holds date range, scheduling and inquiry type sections. This screen
        // sends once and immediately, so those are hidden and only the role chooser is shown.
        edtSmsFromDate.setVisibility(View.GONE);
        edtSmsToDate.setVisibility(View.GONE);
        llSendMsgToRole.setVisibility(View.VISIBLE);
        llPublishRadioGroup.setVisibility(View.GONE);
        llPublishLater.setVisibility(View.GONE);
        llInquiryType.setVisibility(View.GONE);


        // Watchers are added after binding because they need edtMessageEdit, and before any
        // template result can set text.
        setupMessageWatchers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result from the template picker is used. setText then fires both
        // watchers, which updates the counter and the message field.
        if (requestCode == SELECT_TEMPLATE_REQUEST_CODE && resultCode == RESULT_OK) {
            edtMessageEdit.setText(data.getStringExtra("message"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: super is not called, and the screen closes only through the
        // dialog's yes button.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));

        builder.setPositiveButton(getString(R.string.yes), (dialog, id) -> {
            // Yes reports RESULT_CANCELED to the caller and finishes the screen; cancel only
            // closes the dialog.
            setResult(Activity.RESULT_CANCELED);
            finish();
            dialog.cancel();
            dialog.dismiss();
        });

        builder.setNegativeButton(getString(R.string.cancel), (dialog, id) -> {
            dialog.cancel();
            dialog.dismiss();
        });

        builder.create();
        builder.show();
    }

    @OnClick({R.id.txtChooseTemplate, R.id.btnInquirySmsSubmit})
    public void onViewClicked(View view) {
        // The ids come from the two click listeners installed by the view binding.
        switch (view.getId()) {
            case R.id.txtChooseTemplate:
                openTemplateList();
                break;
            case R.id.btnInquirySmsSubmit:
                validateAndSend();
                break;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Rebuild the number list from the restored role boxes.
        selectedNumbers.clear();
        if (parentCheckBox.isChecked()) {
            selectedNumbers.add(inquiry.getParent_mobile_no());
        }
        if (studentCheckBox.isChecked()) {
            selectedNumbers.add(inquiry.getStudent_mobile_no());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through the same quit confirmation as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes the clicked role box, and the cast assumes it is a CheckBox. Ticking appends that
     * role's number; unticking removes one matching entry if present. If both roles share a
     * number, the list holds it twice, and unticking one role leaves the other's copy.
     */
    public void onCheckBoxClick(View view) {
        boolean checked = ((CheckBox) view).isChecked();

        switch (view.getId()) {
            case R.id.parentCheckBox:
                if (checked) {
                    // The select audience prompt is set to GONE on every branch of both cases.
                    llSelectAudience.setVisibility(View.GONE);
                    selectedNumbers.add(inquiry.getParent_mobile_no());
                } else {
                    if (selectedNumbers.contains(inquiry.getParent_mobile_no()))
                        selectedNumbers.remove(inquiry.getParent_mobile_no());

                    if (studentCheckBox.isChecked())
                        llSelectAudience.setVisibility(View.GONE);
                    else
                        llSelectAudience.setVisibility(View.GONE);
                }
                break;

            case R.id.studentCheckBox:
                if (checked) {
                    llSelectAudience.setVisibility(View.GONE);
                    selectedNumbers.add(inquiry.getStudent_mobile_no());
                } else {
                    if (selectedNumbers.contains(inquiry.getStudent_mobile_no()))
                        selectedNumbers.remove(inquiry.getStudent_mobile_no());

                    if (parentCheckBox.isChecked())
                        llSelectAudience.setVisibility(View.GONE);
                    else
                        llSelectAudience.setVisibility(View.GONE);
                }
                break;
        }
    }
}
