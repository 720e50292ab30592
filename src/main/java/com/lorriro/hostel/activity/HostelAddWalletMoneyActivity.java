/*
 * Shows a form that adds money to a user's wallet or deducts money from it, and posts the form to
 * the server. initialization reads the type, student name and user id from the launching intent,
 * picks add or deduct mode, and wires the three expandable lists and the SMS checkboxes; the
 * payment mode list is shown only in add mode. The submit button and the Done menu action both run
 * isDataValidate, and only if it passes, submitWalletMoney. submitWalletMoney builds the request
 * from the form text and from fields set by listeners. A successful reply sets RESULT_OK and
 * closes the screen.
 */
package com.lorriro.hostel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.LookupValues;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.model.GenericAPIResponse;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.walletModule.adapter.CustomChequeStatusAdapter;
import com.lorriro.walletModule.adapter.CustomPaymentModeAdapter;
import com.myclasscampus.lorriro.R;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HostelAddWalletMoneyActivity extends BaseActivity {

    private static final String TAG = HostelAddWalletMoneyActivity.class.getSimpleName();
    @BindView(R.id.txtType)
    TextView txtType;
    @BindView(R.id.recyclerViewPaymentType)
    RecyclerView recyclerViewPaymentType;
    @BindView(R.id.linearPaymentTypeContainer)
    LinearLayout linearPaymentTypeContainer;
    @BindView(R.id.cardType)
    CardView cardType;
    @BindView(R.id.nsvPaymentType)
    NestedScrollView nsvPaymentType;
    @BindView(R.id.etChequeNumber)
    AppCompatEditText etChequeNumber;
    @BindView(R.id.txtChequeDate)
    TextView txtChequeDate;
    @BindView(R.id.etChequeBankName)
    AppCompatEditText etChequeBankName;
    @BindView(R.id.etChequeBankBranchName)
    AppCompatEditText etChequeBankBranchName;
    @BindView(R.id.linearChequeDetailsContainer)
    LinearLayout linearChequeDetailsContainer;
    @BindView(R.id.txtPaymentDate)
    TextView txtPaymentDate;
    @BindView(R.id.cardViewWalletDate)
    CardView cardViewWalletDate;
    @BindView(R.id.etDescription)
    AppCompatEditText etDescription;
    @BindView(R.id.cardViewDescription)
    CardView cardViewDescription;
    @BindView(R.id.etAmount)
    AppCompatEditText etAmount;
    @BindView(R.id.cardViewAmount)
    CardView cardViewAmount;
    @BindView(R.id.txtCollectionCenter)
    TextView txtCollectionCenter;
    @BindView(R.id.imgCollectionCenter)
    ImageView imgCollectionCenter;
    @BindView(R.id.recyclerViewCollectionCenter)
    RecyclerView recyclerViewCollectionCenter;
    @BindView(R.id.linearCollectionCenterContainer)
    LinearLayout linearCollectionCenterContainer;
    @BindView(R.id.cardTypeCollectionCenter)
    CardView cardTypeCollectionCenter;
    @BindView(R.id.nsvCollectionCenter)
    NestedScrollView nsvCollectionCenter;
    @BindView(R.id.imgPaymentModeExpand)
    ImageView imgPaymentModeExpand;
    @BindView(R.id.scrollViewParent)
    ScrollView scrollViewParent;
    @BindView(R.id.btnSubmitPayment)
    Button btnSubmitPayment;
    @BindView(R.id.txtChequeStatus)
    TextView txtChequeStatus;
    @BindView(R.id.imgChequeStatusExpand)
    ImageView imgChequeStatusExpand;
    @BindView(R.id.recyclerViewChequeStatus)
    RecyclerView recyclerViewChequeStatus;
    @BindView(R.id.linearChequeStatusContainer)
    LinearLayout linearChequeStatusContainer;
    @BindView(R.id.nsvChequeStatus)
    NestedScrollView nsvChequeStatus;
    @BindView(R.id.linearPaymentTypeParent)
    LinearLayout linearPaymentTypeParent;
    @BindView(R.id.txtStudentName)
    TextView txtStudentName;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.checkBoxStudent)
    CheckBox checkBoxStudent;
    @BindView(R.id.checkBoxParent1)
    CheckBox checkBoxParent1;
    @BindView(R.id.checkBoxParent2)
    CheckBox checkBoxParent2;
    @BindView(R.id.tvCollectionCenter)
    TextView tvCollectionCenter;
    private CustomPaymentModeAdapter paymentModeAdapter;
    private CustomChequeStatusAdapter chequeStatusAdapter;
    /**
     * The three SMS flags are written only by the checkbox listeners in setupCheckBoxListeners,
     * and are read once, when submitWalletMoney builds the send_sms value.
     */
    private boolean sendSmsToStudent = false;
    private boolean sendSmsToParent1 = false;
    private boolean sendSmsToParent2 = false;
    /**
     * Taken from the intent's userId extra when present, and sent as institute_user_id.
     */
    private String userId;
    /**
     * Stays 0 when the intent has no type extra. It is compared with
     * LookupValues.LookupState.selectedIndex to choose add mode, and is sent unchanged as the
     * request's type.
     */
    private int transactionType;
    /**
     * Starts at -1. Initialization keeps -1 in add mode until a mode is chosen, and sets it to 0
     * for deductions.
     */
    private int selectedPaymentMode = -1;
    private String studentName;

    /**
     * Sends the validated form as one asynchronous request and reacts to the reply on the
     * callback. It should be called only after isDataValidate returns true, because nothing here
     * checks the amount, date or description.
     */
    private void submitWalletMoney() {
        // Returns before showProgressDialog when there is no connection, so no progress dialog is
        // left open without a request behind it.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        // Joins one code per checked box in the fixed order student, parent1, parent2, each
        // followed by a comma. For example, with student and parent2 checked it builds "1,4,", and
        // with nothing checked the string stays empty.
        StringBuilder smsPreference = new StringBuilder();
        if (sendSmsToStudent) {
            smsPreference.append("1").append(",");
        }
        if (sendSmsToParent1) {
            smsPreference.append("2").append(",");
        }
        if (sendSmsToParent2) {
            smsPreference.append("4").append(",");
        }
        // Every value is turned into a String by concatenation with "", because the map only holds
        // strings. The amount and date are sent exactly as typed or picked.
        HashMap<String, String> inputData = new HashMap<>();
        inputData.put("institute_user_id", "" + userId);
        inputData.put("institute_id", "" + AppUtils.SessionPrefs.getInstituteId());
        inputData.put("date", "" + txtPaymentDate.getText().toString());
        inputData.put("amount", "" + etAmount.getText());
        inputData.put("description", "" + etDescription.getText().toString());
        inputData.put("payment_type", "" + selectedPaymentMode);
        inputData.put("type", "" + transactionType);
        inputData.put("creator_id", "" + AppUtils.SessionPrefs.getUserId());
        inputData.put("send_sms", "" + smsPreference.toString());
        inputData.put("default_institute", "2770");

        // enqueue runs the call off the main thread; Retrofit on Android delivers onResponse and
        // onFailure back on the main thread, so the callbacks can touch views and finish the
        // activity.
        Call<GenericAPIResponse> apiResponseCall = ApiClient.getApiInterface().getChangeAmount(inputData);
        apiResponseCall.enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();
                // An empty body ends the callback after the dialog is hidden, with no message and
                // the form left open.
                if (response.body() == null) {
                    return;
                }
                GenericAPIResponse associateProblemResponse = response.body();
                // Only status 1 counts as success; any other status shows the server's message and
                // keeps the form so the user can retry.
                if (associateProblemResponse.getStatus() == 1) {
                    Toast.makeText(mContext, associateProblemResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    // Reports success to the activity that launched this screen for a result, just
                    // before the screen closes.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(mContext, associateProblemResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                // On a network or parsing failure the dialog is hidden first, so the screen stays
                // usable, and the error is passed to AppUtils.handleError.
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });

    }

    /**
     * The cheque status list starts collapsed. Both the arrow image and the status label toggle
     * it, but only a tap on the arrow, including the performClick from the adapter callback, also
     * requests focus for the list.
     */
    private void setupChequeStatusSection() {
        linearChequeStatusContainer.setVisibility(View.GONE);
        imgChequeStatusExpand.setOnClickListener(view -> {
            toggleChequeStatusList(imgChequeStatusExpand);
            recyclerViewChequeStatus.requestFocus();
        });
        txtChequeStatus.setOnClickListener(view -> toggleChequeStatusList(imgChequeStatusExpand));
    }

    /**
     * The collection center list starts collapsed. The arrow and the whole card both toggle it,
     * and the arrow also moves focus to the list.
     */
    private void setupCollectionCenterSection() {
        linearCollectionCenterContainer.setVisibility(View.GONE);
        imgCollectionCenter.setOnClickListener(view -> {
            toggleCollectionCenterList(imgCollectionCenter);
            recyclerViewCollectionCenter.requestFocus();
        });
        cardTypeCollectionCenter.setOnClickListener(view -> toggleCollectionCenterList(imgCollectionCenter));
    }

    /**
     * The payment type list starts collapsed, and the arrow and the card toggle it the same way.
     * Unlike the other two sections, no focus request follows the toggle.
     */
    private void setupPaymentTypeSection() {
        linearPaymentTypeContainer.setVisibility(View.GONE);
        imgPaymentModeExpand.setOnClickListener(view -> togglePaymentTypeList(imgPaymentModeExpand));
        cardType.setOnClickListener(view -> togglePaymentTypeList(imgPaymentModeExpand));
    }

    /**
     * Opens a year-month-day wheel picker and writes the chosen day into the given TextView as
     * yyyy-MM-dd. That text is what isDataValidate checks for emptiness and what submitWalletMoney
     * sends as date.
     */
    private void showDatePicker(TextView editText) {
        TimePickerDialog.Builder datePickerBuilder = new TimePickerDialog.Builder();
        datePickerBuilder.setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog dialog, long milliseconds) {
                try {
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(milliseconds);
                    //update TextField
                    String getText = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                    editText.setText(getText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        datePickerBuilder.setCancelStringId(getString(R.string.cancel_upper));
        datePickerBuilder.setSureStringId(getString(R.string.ok_upper));
        // Empty unit labels keep the year, month and day wheels free of suffix text.
        datePickerBuilder.setYearText("");
        datePickerBuilder.setMonthText("");
        datePickerBuilder.setDayText("");
        // Cyclic wheels wrap from the last value back to the first.
        datePickerBuilder.setCyclic(true);
        datePickerBuilder.setThemeColor(ContextCompat.getColor(mContext, R.color.primary));
        datePickerBuilder.setType(Type.YEAR_MONTH_DAY);
        datePickerBuilder.setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color));
        datePickerBuilder.setWheelItemTextSelectorColor(ContextCompat.getColor(mContext, R.color.primary));
        datePickerBuilder.setWheelItemTextSize(16);
        datePickerBuilder
                .build()
                .show(getSupportFragmentManager(), getString(R.string.all));
    }

    /**
     * Each listener mirrors its checkbox's state into the matching flag, so the flags always
     * reflect the boxes when the request is built.
     */
    private void setupCheckBoxListeners() {
        checkBoxParent1.setOnCheckedChangeListener((compoundButton, b) -> sendSmsToParent1 = b);
        checkBoxParent2.setOnCheckedChangeListener((compoundButton, b) -> sendSmsToParent2 = b);
        checkBoxStudent.setOnCheckedChangeListener((compoundButton, b) -> sendSmsToStudent = b);
    }

    /**
     * Shows or hides the cheque status list depending on the boolean returned by
     * AppUtils.toggleRotation for the arrow. On expand, the nested scroll view scrolls to the
     * list's bottom once the animation ends, so the newly shown items come into view.
     */
    private void toggleChequeStatusList(View imgChequeStatusExpand) {
        if (AppUtils.toggleRotation(imgChequeStatusExpand)) {
            ViewAnimation.expand(linearChequeStatusContainer, () -> AppUtils.scrollToBottom(nsvChequeStatus, linearChequeStatusContainer));

        } else {
            ViewAnimation.collapse(linearChequeStatusContainer);
        }
    }

    /**
     * Works like toggleChequeStatusList, but for the collection center list and its own nested
     * scroll view.
     */
    private void toggleCollectionCenterList(View imgCollectionCenter) {
        if (AppUtils.toggleRotation(imgCollectionCenter)) {
            ViewAnimation.expand(linearCollectionCenterContainer, () -> AppUtils.scrollToBottom(nsvCollectionCenter, linearCollectionCenterContainer));

        } else {
            ViewAnimation.collapse(linearCollectionCenterContainer);
        }
    }

    /**
     * Works like toggleChequeStatusList, but for the payment mode list and its own nested scroll
     * view.
     */
    private void togglePaymentTypeList(View imgPaymentModeExpand) {
        if (AppUtils.toggleRotation(imgPaymentModeExpand)) {
            ViewAnimation.expand(linearPaymentTypeContainer, () -> AppUtils.scrollToBottom(nsvPaymentType, linearPaymentTypeContainer));

        } else {
            ViewAnimation.collapse(linearPaymentTypeContainer);
        }
    }

    /**
     * Sets up the screen once the views are bound. The intent extras must be read before the mode
     * check, because the title, button text and default payment mode all depend on
     * transactionType.
     */
    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The collection center label and list are always hidden here, so that section is never
        // shown on this screen.
        tvCollectionCenter.setVisibility(View.GONE);
        nsvCollectionCenter.setVisibility(View.GONE);
        setupPaymentTypeSection();
        setupCollectionCenterSection();
        setupChequeStatusSection();
        // Each extra is read only when present, so a missing extra leaves the field at its
        // default: 0, null, or an empty student name text.
        if (getIntent().hasExtra("type")) {
            transactionType = getIntent().getIntExtra("type", 0);
        }
        if (getIntent().hasExtra("studentName")) {
            studentName = getIntent().getStringExtra("studentName");
            txtStudentName.setText(studentName);
        }
        if (getIntent().hasExtra("userId")) {
            userId = getIntent().getStringExtra("userId");
        }
        // Any type other than selectedIndex is treated as a deduction, which hides the payment
        // mode section and relabels the title and button.
        if (transactionType == LookupValues.LookupState.selectedIndex) {
            linearPaymentTypeParent.setVisibility(View.VISIBLE);
            getSupportActionBar().setTitle(getString(R.string.addMoney));
            btnSubmitPayment.setText(getString(R.string.add));
        } else {
            linearPaymentTypeParent.setVisibility(View.GONE);
            getSupportActionBar().setTitle(getString(R.string.deductMoney));
            btnSubmitPayment.setText(getString(R.string.deduct));
        }
        // Defaults the payment mode to 0 for deductions, and to -1 in add mode so the "select
        // payment mode" check in isDataValidate asks for a choice.
        selectedPaymentMode = transactionType == LookupValues.LookupState.selectedIndex ? -1 : 0;
        // Picking a mode stores its id, which replaces -1, so the payment mode check in
        // isDataValidate passes. The chosen name is shown on the card.
        paymentModeAdapter = new CustomPaymentModeAdapter(mContext, LookupValues.getPaymentModes(), (paymentModeId, paymentModeName) -> {
            selectedPaymentMode = paymentModeId;
            txtType.setText(paymentModeName);
            imgPaymentModeExpand.performClick(); //to hide
        });

        // The chosen cheque status is only shown in the label; no field keeps its id, so it is not
        // part of the submitted request.
        chequeStatusAdapter = new CustomChequeStatusAdapter(mContext, LookupValues.getChequeStatuses(), (chequeStatusId, chequeStatusName) -> {
            txtChequeStatus.setText(chequeStatusName);
            imgChequeStatusExpand.performClick(); //to hide
        });


        recyclerViewChequeStatus.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewChequeStatus.setAdapter(chequeStatusAdapter);
        recyclerViewPaymentType.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewPaymentType.setAdapter(paymentModeAdapter);
        setupCheckBoxListeners();
    }

    /**
     * ButterKnife.bind must come before initialization, because initialization uses the bound view
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wallet_money);
        ButterKnife.bind(this);
        initialization();
    }

    /**
     * Click entry point for the submit button and the two date fields. The cheque date and payment
     * date each open the shared picker, which writes into the field that was tapped.
     */
    @OnClick({R.id.btnSubmitPayment, R.id.txtChequeDate, R.id.txtPaymentDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmitPayment:
                if (isDataValidate()) {
                    submitWalletMoney();
                }
                break;
            case R.id.txtChequeDate:
                showDatePicker(txtChequeDate);
                break;
            case R.id.txtPaymentDate:
                showDatePicker(txtPaymentDate);
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and shows a toast only for the first failure. The payment
     * mode check applies only in add mode.
     */
    private boolean isDataValidate() {
        {
            if (transactionType == LookupValues.LookupState.selectedIndex && selectedPaymentMode < 0) {
                Toast.makeText(mContext, "Please select payment mode", Toast.LENGTH_SHORT).show();
                return false;
            } else if (txtPaymentDate.getText().length() == 0) {
                Toast.makeText(mContext, "Please select date", Toast.LENGTH_SHORT).show();
                return false;
            } else if (etDescription.getText().length() == 0) {
                Toast.makeText(mContext, "Please add payment description", Toast.LENGTH_SHORT).show();
                return false;
            } else if (etAmount.getText().length() == 0) {
                Toast.makeText(mContext, "Please add payment amount", Toast.LENGTH_SHORT).show();
                return false;
            } else if (parseAmount() <= 0) {
                Toast.makeText(mContext, "Payment amount should be greater than 0", Toast.LENGTH_SHORT).show();
                return false;
            } else if (parseAmount() > (1_00_00_000)) {
                Toast.makeText(mContext, "Payment amount should be less than 1 Cr.", Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        }
    }

    /**
     * Turns the amount text into a double, and returns -1 for text Double.parseDouble rejects.
     * Empty text never reaches this method from isDataValidate, because the length check runs
     * first.
     */
    private double parseAmount() {
        try {
            return Double.parseDouble(etAmount.getText().toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Adds the Done action to the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    /**
     * The Up arrow closes the screen without submitting. Done follows the same
     * validate-then-submit path as the submit button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.actionDone) {
            if (isDataValidate()) {
                submitWalletMoney();
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
