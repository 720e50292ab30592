/*
 * Final step of sign-up: it takes the registration details from Intent extras, lets the user enter
 * the OTP sent to their mobile, verifies it with the server and then registers the account.
 * initialization copies the extras into fields and starts a 30-second lockout on the resend link.
 * onViewClicked sends clicks to resendOtp or to verifyOtp. A verify with status 0 goes straight
 * into registerUser, which stores the returned user and institute data in SessionManager,
 * PrefsHelper and DatabaseHelper, then opens AuthenticationRegisterUploadPicActivity and finishes.
 * Each network step hides btnVerify behind progressbarVerify while the call runs.
 */
package com.lorriro.authenticationModule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.authenticationModule.listeners.OtpEditorActionListener;
import com.lorriro.authenticationModule.statusBarTransparantUtils.StatusBarHelper;
import com.lorriro.common.SessionManager;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.AuthenticationSendRegistrationOtpModel;
import com.lorriro.model.AuthenticationUserRegisterModel;
import com.lorriro.model.GenericAPIResponseForCreateMsg;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import app.storage.prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationRegisterVerifyOtpActivity extends BaseActivity {
    private String mobile = "";
    private String countryId = "";
    private String fullName = "";
    private String city = "";
    private String password = "";
    /**
     * Both parent fields stay null unless the matching extra holds a non-empty string, so
     * registerUser gets null for a parent value that was left blank.
     */
    private String parentName = null;
    private String parentMobile = null;
    /**
     * Read only by resendOtp; verifyOtp and registerUser do not send an institute id.
     */
    private String selectedInstituteId = "";
    /**
     * Created in initialization; only the success branch of registerUser writes to it.
     */
    private SessionManager userPreferences;
    @BindView(R.id.pageMessage)
    TextView pageMessage;
    @BindView(R.id.pageMessageSmall)
    TextView pageMessageSmall;
    @BindView(R.id.edtEnterOtp)
    TextInputLayout edtEnterOtp;
    @BindView(R.id.txtResendOtp)
    TextView txtResendOtp;
    @BindView(R.id.txtCountTime)
    TextView txtCountTime;
    @BindView(R.id.llResendOtpContainer)
    LinearLayout llResendOtpContainer;
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.progressbarVerify)
    ProgressBar progressbarVerify;
    @BindView(R.id.llEnterOtpContainer)
    LinearLayout llEnterOtpContainer;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {

    }

    /**
     * initialization must run after setContentView, because ButterKnife.bind looks up views in the
     * inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_register_verify_otp);
        StatusBarHelper.makeStatusBarTransparent(this);
        initialization();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The binding class sends clicks from both views here, and the view id picks the action.
     */
    @OnClick({R.id.txtResendOtp, R.id.btnVerify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtResendOtp:
                resendOtp(mobile, countryId, selectedInstituteId);
                break;
            case R.id.btnVerify:
                // An empty OTP only shows an inline error and sends no request. Any non-empty text
                // is sent as typed, whatever its length.
                if (edtEnterOtp.getEditText().getText().toString().isEmpty()) {
                    edtEnterOtp.setErrorEnabled(true);
                    edtEnterOtp.setError(getResources().getString(R.string.please_enter_otp));
                } else {
                    // countryId goes into verifyOtp's code parameter.
                    verifyOtp(mobile, countryId, edtEnterOtp.getEditText().getText().toString());
                    edtEnterOtp.setError(null);
                    edtEnterOtp.setErrorEnabled(false);
                }

                break;

        }
    }

    /**
     * The resend row is locked and the countdown restarted before the connectivity check, so the
     * 30-second lockout also applies when no request is sent.
     */
    private void resendOtp(String phone, String countryId, String instituteId) {
        AppUtils.hideKeyboard(mActivity);
        AppUtils.setEnabledRecursive(llResendOtpContainer, false);
        txtCountTime.setTextColor(getResources().getColor(R.color.grey_40));
        txtResendOtp.setTextColor(getResources().getColor(R.color.grey_40));
        // Resend stays disabled for 30 seconds
        new CountDownTimer(30 * 1000, 1000) {

            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {

                // For example, millisUntilFinished = 29500 gives minutes "00" and seconds 29500 %
                // 60000 / 1000 = 29, so the label reads " in : 00:29".
                String minutes = String.format("%02d", millisUntilFinished / 60000);
                int seconds = (int) (millisUntilFinished % 60000 / 1000);
                txtCountTime.setText(" in : " + minutes + ":" + String.format("%02d", seconds));
            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                // Unlocks the row and switches both labels from grey to teal, which ends the
                // lockout started above.
                AppUtils.setEnabledRecursive(llResendOtpContainer, true);
                txtCountTime.setText("?");
                txtCountTime.setTextColor(getResources().getColor(R.color.teal_new));
                txtResendOtp.setTextColor(getResources().getColor(R.color.teal_new));
            }
        }.start();



        // When offline, the method returns with the countdown already running and the verify
        // button untouched.
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        btnVerify.setVisibility(View.GONE);
        progressbarVerify.setVisibility(View.VISIBLE);

        Call<AuthenticationSendRegistrationOtpModel> call = ApiClient.getApiInterface().getRegisterSendOtpWithInstituteCall(phone, countryId, instituteId);

        call.enqueue(new Callback<AuthenticationSendRegistrationOtpModel>() {
            @Override
            public void onResponse(Call<AuthenticationSendRegistrationOtpModel> call, Response<AuthenticationSendRegistrationOtpModel> response) {

                if (response == null) {
                    return;
                }

                AuthenticationSendRegistrationOtpModel authenticationSendRegistrationOtpModel = response.body();

                // A toast appears only when there is a body and its status is non-zero. A body
                // with status 0 shows nothing.
                if (authenticationSendRegistrationOtpModel != null && authenticationSendRegistrationOtpModel.getStatus() != 0) {
                    AppUtils.showToast(authenticationSendRegistrationOtpModel.getMsg());
                }

                // The button comes back one second later on the thread that runs the callback,
                // which Retrofit on Android delivers on the main thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnVerify.setVisibility(View.VISIBLE);
                        progressbarVerify.setVisibility(View.GONE);
                    }
                }, 1000);


            }

            @Override
            public void onFailure(Call<AuthenticationSendRegistrationOtpModel> call, Throwable t) {

                // On transport failure the button is restored at once, without the one-second
                // delay.
                btnVerify.setVisibility(View.VISIBLE);
                progressbarVerify.setVisibility(View.GONE);

                AppUtils.handleError(t);

            }


        });
    }

    private void verifyOtp(String mobile, String code, String otp) {

        // Unlike registerUser, this offline check needs no button restore, because the button is
        // hidden only after the check passes.
        AppUtils.hideKeyboard(mActivity);

        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        btnVerify.setVisibility(View.GONE);
        progressbarVerify.setVisibility(View.VISIBLE);

        Call<GenericAPIResponseForCreateMsg> call = ApiClient.getApiInterface().getOtpVerificationForRegistrationCall(mobile, code, otp);

        call.enqueue(new Callback<GenericAPIResponseForCreateMsg>() {
            @Override
            public void onResponse(Call<GenericAPIResponseForCreateMsg> call, Response<GenericAPIResponseForCreateMsg> response) {

                if (response == null) {
                    return;
                }

                GenericAPIResponseForCreateMsg genericAPIResponseForCreateMsg = response.body();

                // A null body, such as an unparsed error response, gives a generic error and then
                // the delayed button restore.
                if (genericAPIResponseForCreateMsg == null) {
                    AppUtils.showToast(getString(R.string.something_wrong));
                } else if (genericAPIResponseForCreateMsg.getStatus() == 0) {

                    // Status 0 means the OTP was accepted. The return skips the delayed restore,
                    // so the progress bar stays up while registerUser runs and takes over the
                    // button state.
                    registerUser(mobile, code, fullName, password, parentMobile, parentName);
                    return;


                } else {
                    AppUtils.showToast(genericAPIResponseForCreateMsg.getMsg());
                }

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnVerify.setVisibility(View.VISIBLE);
                        progressbarVerify.setVisibility(View.GONE);
                    }
                }, 1000);

            }

            @Override
            public void onFailure(Call<GenericAPIResponseForCreateMsg> call, Throwable t) {

                btnVerify.setVisibility(View.VISIBLE);
                progressbarVerify.setVisibility(View.GONE);

                AppUtils.handleError(t);

            }


        });
    }

    /**
     * Runs only from verifyOtp's success branch, which has already hidden btnVerify.
     */
    private void registerUser(String mobile, String countryCode, String name, String password, String mobileParent, String nameParent) {

        AppUtils.hideKeyboard(mActivity);
        // This offline branch restores the button itself, because verifyOtp left it hidden and no
        // callback will restore it.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            btnVerify.setVisibility(View.VISIBLE);
            progressbarVerify.setVisibility(View.GONE);
            return;
        }

        btnVerify.setVisibility(View.GONE);
        progressbarVerify.setVisibility(View.VISIBLE);

        // Along with the form data, it sends the stored "push_key" value and the literal platform
        // "android".
        Call<AuthenticationUserRegisterModel> call = ApiClient.getApiInterface().getUserRegistrationCall(mobile,
                countryCode, name, password, PrefsHelper.getString("push_key", ""), "android", mobileParent, nameParent);

        call.enqueue(new Callback<AuthenticationUserRegisterModel>() {
            @Override
            public void onResponse(Call<AuthenticationUserRegisterModel> call, Response<AuthenticationUserRegisterModel> response) {

                if (response == null) {
                    return;
                }

                AuthenticationUserRegisterModel authenticationUserRegisterModel = response.body();

                if (authenticationUserRegisterModel != null) {
                    if (authenticationUserRegisterModel.getStatus() == 0) {
                        AppUtils.showToast(authenticationUserRegisterModel.getMsg());

                        // The next screen gets the fullName field rather than the name argument,
                        // plus the mobile argument.
                        Intent intent = new Intent(mContext, AuthenticationRegisterUploadPicActivity.class);
                        intent.putExtra("name", fullName);
                        intent.putExtra("mobile", mobile);


                        // The same name, student id and institute values are written to
                        // SessionManager and, below, under separate PrefsHelper keys. Numeric ids
                        // are stored as strings with String.valueOf.
                        userPreferences.setUserNameAndId(authenticationUserRegisterModel.getName(), String.valueOf(authenticationUserRegisterModel.getStud_id()));
                        userPreferences.setCity(city);
                        userPreferences.setUserName(authenticationUserRegisterModel.getName());
                        userPreferences.setInstituteId(String.valueOf(authenticationUserRegisterModel.getInstitute_id()));
                        userPreferences.setInstituteName(authenticationUserRegisterModel.getInstitute_name());

                        PrefsHelper.putString("role", String.valueOf(authenticationUserRegisterModel.getRole_id()));
                        PrefsHelper.putString("institute_name", authenticationUserRegisterModel.getInstitute_name());
                        PrefsHelper.putString("user112", String.valueOf(authenticationUserRegisterModel.getStud_id()));
                        PrefsHelper.putString("user_id", String.valueOf(authenticationUserRegisterModel.getStud_id()));
                        PrefsHelper.putString("institute_logo", authenticationUserRegisterModel.getInstitute_logo());
                        PrefsHelper.putString("institute_id", String.valueOf(authenticationUserRegisterModel.getInstitute_id()));
                        PrefsHelper.putString("institute_user_id", String.valueOf(authenticationUserRegisterModel.getInstitute_user_id()));
                        PrefsHelper.putString("user_name", authenticationUserRegisterModel.getName());
                        // The string writes above are persisted with a single save() after all the
                        // puts.
                        PrefsHelper.save();
                        JSONObject genJsonObject = null;
                        try {
                            // The response model is turned into JSON with Gson and parsed into a
                            // JSONObject for DatabaseHelper.storeInstitutes. A JSONException is
                            // only printed, and navigation still goes ahead.
                            genJsonObject = new JSONObject((new Gson().toJson(authenticationUserRegisterModel)));

                            DatabaseHelper databaseHelper = new DatabaseHelper();
                            databaseHelper.storeInstitutes(genJsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        startActivity(intent);
                        // finish removes this screen, so going back from the upload screen does
                        // not land on OTP entry.
                        finish();


                    } else {
                        AppUtils.showToast(authenticationUserRegisterModel.getMsg());
                    }

                } else {
                    AppUtils.showToast(getString(R.string.something_wrong));
                }


                // This delayed restore runs for every non-null response, including after a
                // successful registration has already started the next activity.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnVerify.setVisibility(View.VISIBLE);
                        progressbarVerify.setVisibility(View.GONE);
                    }
                }, 1000);


            }

            @Override
            public void onFailure(Call<AuthenticationUserRegisterModel> call, Throwable t) {

                btnVerify.setVisibility(View.VISIBLE);
                progressbarVerify.setVisibility(View.GONE);

                AppUtils.handleError(t);

            }


        });
    }

    /**
     * Binds the views first, because every later statement in this method and in the click
     * handlers uses the bound fields.
     */
    private void initialization() {

        ButterKnife.bind(this);
        userPreferences = new SessionManager(getApplicationContext());

        // The seven extras listed here must all be present. selectedInstituteId is not among them,
        // and it is read whenever these seven are present.
        if (getIntent().hasExtra("mobile") &&
                getIntent().hasExtra("countryID") &&
                getIntent().hasExtra("name") &&
                getIntent().hasExtra("password") &&
                getIntent().hasExtra("parentName") &&
                getIntent().hasExtra("parentMobile") &&
                getIntent().hasExtra("city")) {
            mobile = getIntent().getStringExtra("mobile");
            countryId = getIntent().getStringExtra("countryID");
            fullName = getIntent().getStringExtra("name");
            city = getIntent().getStringExtra("city");
            password = getIntent().getStringExtra("password");
            parentName = getIntent().getStringExtra("parentName");
            selectedInstituteId = getIntent().getStringExtra("selectedInstituteId");
            if (parentName.isEmpty()) {
                parentName = null;
            }

            parentMobile = getIntent().getStringExtra("parentMobile");
            if (parentMobile.isEmpty()) {
                parentMobile = null;
            }
        } else {
            // Missing extras fall back to empty strings and null parents, so later requests still
            // run, but with empty values.
            mobile = "";
            countryId = "";
            fullName = "";
            city = "";
            password = "";
            parentName = null;
            parentMobile = null;
            selectedInstituteId = "";
        }

        // The same locked state and 30-second countdown as in resendOtp, so the user cannot ask
        // for a resend as soon as the screen opens.
        AppUtils.setEnabledRecursive(llResendOtpContainer, false);
        txtCountTime.setTextColor(getResources().getColor(R.color.grey_40));
        txtResendOtp.setTextColor(getResources().getColor(R.color.grey_40));
        new CountDownTimer(30 * 1000, 1000) {

            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {

                String minutes = String.format("%02d", millisUntilFinished / 60000);
                int seconds = (int) (millisUntilFinished % 60000 / 1000);
                txtCountTime.setText(" in : " + minutes + ":" + String.format("%02d", seconds));
            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                AppUtils.setEnabledRecursive(llResendOtpContainer, true);
                txtCountTime.setText("?");
                txtCountTime.setTextColor(getResources().getColor(R.color.teal_new));
                txtResendOtp.setTextColor(getResources().getColor(R.color.teal_new));
            }
        }.start();

        // Pressing the keyboard action in the OTP field is handled by OtpEditorActionListener.
        edtEnterOtp.getEditText().setOnEditorActionListener(new OtpEditorActionListener());
    }
}
