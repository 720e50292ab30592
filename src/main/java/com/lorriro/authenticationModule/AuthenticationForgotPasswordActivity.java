/*
 * Runs the forgot-password screen. The user picks a country from a fetched list shown in a bottom
 * sheet, enters a mobile number, and submitMobileNumber validates it before sendOtp asks the
 * server for an OTP. A status 0 reply switches to OTP entry and locks resend for 30 seconds. A
 * status 2 reply fills a second sheet with institutes; the chosen one is kept in
 * selectedInstituteId and in the "MyPrefs" preferences, then the number is submitted again.
 * verifyOtp checks the code against forgotUserId and opens AuthenticationPasswordChange.
 * initialization must run after setContentView, because it binds the views and builds the adapters
 * and sheet behaviors that every later step uses.
 */
package com.lorriro.authenticationModule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.authenticationModule.adapters.AuthenticationCountryListAdapter;
import com.lorriro.authenticationModule.listeners.OtpEditorActionListener;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.AuthenticationCountryListModel;
import com.lorriro.model.AuthenticationSendOtpModel;
import com.lorriro.model.GenericAPIResponseForCreateMsg;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import app.core.ui.adapter.GenericAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationForgotPasswordActivity extends BaseActivity {
    @BindView(R.id.txtCountTime)
    TextView txtCountTime;
    @BindView(R.id.txtResendOtp)
    TextView txtResendOtp;
    @BindView(R.id.llEnterOtpContainer)
    LinearLayout llEnterOtpContainer;
    @BindView(R.id.edtMobileNumber)
    TextInputLayout edtMobileNumber;
    @BindView(R.id.edtEnterOtp)
    TextInputLayout edtEnterOtp;
    @BindView(R.id.pageMessage)
    TextView pageMessage;
    @BindView(R.id.pageMessageSmall)
    TextView pageMessageSmall;
    @BindView(R.id.llResendOtpContainer)
    LinearLayout llResendOtpContainer;
    @BindView(R.id.llForgotPasswordContainer)
    LinearLayout llForgotPasswordContainer;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.progressbar_submit)
    ProgressBar progressbarSubmit;
    @BindView(R.id.progressbar_verify)
    ProgressBar progressbarVerify;

    @BindView(R.id.edtMobileNumberCountryCode)
    TextInputLayout edtMobileNumberCountryCode;




    @BindView(R.id.edtCountry)
    TextInputLayout edtCountry;
    @BindView(R.id.bottomSheetCountryList)
    CardView bottomSheetCountryList;
    @BindView(R.id.rvCountryList)
    RecyclerView rvCountryList;
    @BindView(R.id.bottomSheetInstitute)
    CardView bottomSheetInstitute;
    @BindView(R.id.rvInstituteListing)
    RecyclerView rvInstituteListing;
    @BindView(R.id.linearInstituteList)
    LinearLayout linearInstituteList;
    @BindView(R.id.txtBottomSheetInstituteTitle)
    TextView txtBottomSheetInstituteTitle;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.txtBottomSheetInstituteApply)
    TextView txtBottomSheetInstituteApply;
    @BindView(R.id.btnLoginFloatingContainer)
    LinearLayout llForgotPasswordPageContainer;
    @BindView(R.id.searchBar)
    CardView searchBar;
    @BindView(R.id.countrySearchText)
    EditText countrySearchText;
    @BindView(R.id.etSearchInstituteElements)
    EditText etSearchInstituteElements;
    @BindView(R.id.viewBlur)
    View viewBlur;
    /**
     * Filled in onCreate with the configuration locale's country code; it is only read there, to
     * build a local string.
     */
    private String localeCountry = "";
    /**
     * Built in initialization from bottomSheetInstitute; setupInstituteList and the Apply handler
     * reuse this same instance.
     */
    private BottomSheetBehavior instituteListBehavior;

    /**
     * Constructed once in initialization over the countries list, so fetchCountries refreshes it
     * by changing that list in place.
     */
    private AuthenticationCountryListAdapter countryListAdapter;
    private GenericAdapter<AuthenticationSendOtpModel.InstitutesBean> instituteAdapter;
    /**
     * Full, unfiltered country list. filterCountries builds a separate list from it for the
     * adapter and never changes this one.
     */
    private List<AuthenticationCountryListModel.CountriesBean> countries = new ArrayList<>();
    /**
     * Set to the first fetched country or the tapped one. Its name and mobile code fill the two
     * read-only fields.
     */
    private AuthenticationCountryListModel.CountriesBean selectedCountry;

    AuthenticationCountryListModel countryListModel;

    /**
     * Built in initialization from bottomSheetCountryList. It is shared by showCountryBottomSheet,
     * the country-selected callback and onBackPressed.
     */
    private BottomSheetBehavior countryListBehavior;
    /**
     * Set true only by the resend tap. It makes sendOtp keep the OTP view visible and show the
     * verify progress bar, and it is reset by every sendOtp outcome and by the offline branch of
     * submitMobileNumber.
     */
    private boolean isResendRequest = false;
    /**
     * An empty string means no institute is chosen, which the sheet callback and the Apply handler
     * both test for. The value is sent as the third argument of the send-OTP call.
     */
    private String selectedInstituteId = "", selectedInstituteName;
    /**
     * The institute id sent by the last request made from the number form; resend sends it again.
     */
    private String lastSentInstituteId = "";
    /**
     * Taken from a successful send-OTP reply. verifyOtp sends it as a string and passes it on as
     * the "FORGOT_USER_ID" extra.
     */
    private int forgotUserId;
    /**
     * Replaced in place when the server answers with status 2. It backs instituteAdapter, and the
     * tap handler reads names from it by position.
     */
    private ArrayList<AuthenticationSendOtpModel.InstitutesBean> institutes = new ArrayList<>();
    /**
     * Opened on "MyPrefs" in initialization. Institute taps write "instituteId" here.
     */
    SharedPreferences preferences;


    /**
     * Set true when the user taps the country field before a list is available. fetchCountries
     * opens the sheet after a successful load and clears the flag in every outcome, so later
     * fetches do not pop the sheet open.
     */
    private boolean showCountrySheetAfterFetch = false;



    /**
     * Loads the country list. It fills countries, selects the first entry by default and opens the
     * sheet if a tap asked for it. When the network check fails it returns before showing the
     * progress dialog, so nothing is left to hide.
     */
    private void fetchCountries() {
        if (!CommonUtils.checkNetworkConnected(mContext)) return;
        showProgressDialog();
        ApiClient.getApiInterface().getAuthenticationCountryListing().enqueue(new Callback<AuthenticationCountryListModel>() {
            @Override
            public void onResponse(Call<AuthenticationCountryListModel> call, Response<AuthenticationCountryListModel> response) {
                // Hidden before any branch so that every response path, including an early return,
                // closes the dialog.
                hideProgressDialog();
                if (response == null) return;
                countryListModel = response.body();
                // Status 0 is treated as success. A null body or any other status only shows the
                // no-data toast and keeps the old list.
                if (countryListModel != null && countryListModel.getStatus() == 0) {
                    try {
                                // Clearing and refilling the same list object keeps the adapter's
                                // reference valid, so notifyDataSetChanged is enough to redraw it.
                                countries.clear();
                                countries.addAll(countryListModel.getCountries());
                                countryListAdapter.notifyDataSetChanged();

                                // The first entry becomes the default. For example, a mobile code
                                // of 44 puts "+44 " in the code field, with a trailing space
                                // before the number.
                                if (countries.size() > 0) {
                                    selectedCountry = countries.get(0);
                                    edtCountry.getEditText().setText(countries.get(0).getName());
                                    edtMobileNumberCountryCode.getEditText().setText("+" + countries.get(0).getMobile_code() + " ");
                                } else {
                                    AppUtils.showToast(getResources().getString(R.string.no_data_available));
                                }

                                // Only true when the country-field tap triggered this fetch, so a
                                // load at startup does not open the sheet.
                                if (showCountrySheetAfterFetch) {
                                    showCountryBottomSheet();
                                }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showToast(getResources().getString(R.string.no_data_available));
                }
                showCountrySheetAfterFetch = false;
            }

            @Override
            public void onFailure(Call<AuthenticationCountryListModel> call, Throwable t) {
                // Cleared on failure too, so a later successful fetch does not open the sheet
                // unasked.
                showCountrySheetAfterFetch = false;
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }



    /**
     * Requests an OTP for the given number. The screen is prepared in one of two ways: in resend
     * mode it keeps the OTP view and spins the verify bar, otherwise it keeps the number form and
     * spins the submit bar. The reply then chooses between OTP entry, institute selection or an
     * error.
     */
    private void sendOtp(String mobileNumber) {
        AppUtils.hideKeyboard(mActivity);
        if (!CommonUtils.checkNetworkConnected(mContext)) return;

        if(isResendRequest) {
            llEnterOtpContainer.setVisibility(View.VISIBLE);
            llForgotPasswordContainer.setVisibility(View.GONE);
            bottomSheetInstitute.setVisibility(View.GONE);

            // On resend the institute id is the one sent by the last request from the number form,
            // because the Apply handler clears the field two seconds after submitting.
            selectedInstituteId = lastSentInstituteId;

            btnVerify.setVisibility(View.GONE);
            progressbarVerify.setVisibility(View.VISIBLE);
        } else {
            llEnterOtpContainer.setVisibility(View.GONE);
            llForgotPasswordContainer.setVisibility(View.VISIBLE);
            lastSentInstituteId = selectedInstituteId;

            btnSubmit.setVisibility(View.GONE);
            progressbarSubmit.setVisibility(View.VISIBLE);
        }

        // The second argument is always an empty string. selectedInstituteId is read here, at call
        // time, so later changes to the field do not affect this request.
        ApiClient.getApiInterface().getAuthenticationSendOtpModelCall(mobileNumber,"",selectedInstituteId).enqueue(new Callback<AuthenticationSendOtpModel>() {
            @Override
            public void onResponse(Call<AuthenticationSendOtpModel> call, Response<AuthenticationSendOtpModel> response) {
                // Both buttons are restored and the resend flag is cleared on this path and the
                // null-body path.
                if (response == null) {
                    btnSubmit.setVisibility(View.VISIBLE);
                    progressbarSubmit.setVisibility(View.GONE);
                    btnVerify.setVisibility(View.VISIBLE);
                    progressbarVerify.setVisibility(View.GONE);
                    isResendRequest = false;
                    return;
                }
                AuthenticationSendOtpModel model = response.body();
                if (model == null) {
                    btnSubmit.setVisibility(View.VISIBLE);
                    progressbarSubmit.setVisibility(View.GONE);
                    btnVerify.setVisibility(View.VISIBLE);
                    progressbarVerify.setVisibility(View.GONE);
                    isResendRequest = false;
                    return;
                }
                // Success: the returned user id is stored and the screen switches to OTP entry
                // with both buttons restored.
                if (Objects.requireNonNull(model).getStatus() == 0) {
                    forgotUserId = model.getUser_id();
                    llEnterOtpContainer.setVisibility(View.VISIBLE);
                    llForgotPasswordContainer.setVisibility(View.GONE);
                    bottomSheetInstitute.setVisibility(View.GONE);

                    btnVerify.setVisibility(View.VISIBLE);
                    progressbarVerify.setVisibility(View.GONE);

                    btnSubmit.setVisibility(View.VISIBLE);
                    progressbarSubmit.setVisibility(View.GONE);

                    pageMessage.setText(getResources().getString(R.string.verify_mobile_number));
                    pageMessageSmall.setText(getResources().getString(R.string.pleaseEnterOTPCode));

                    // Greys out and disables the resend container until the countdown finishes.
                    AppUtils.setEnabledRecursive(llResendOtpContainer, false);
                    txtCountTime.setTextColor(getResources().getColor(R.color.grey_40));
                    txtResendOtp.setTextColor(getResources().getColor(R.color.grey_40));

                    // Counts 30 seconds in 1-second ticks. For example, at 29000 ms left, min is
                    // "00" and sec is 29, giving " in : 00:29".
                    new CountDownTimer(30000, 1000) { // countdown timer
                        public void onTick(long millisUntilFinished) {
                            String min = String.format("%02d", (millisUntilFinished / 60000));
                            int sec = (int) ((millisUntilFinished % 60000) / 1000);
                            txtCountTime.setText(" in : " + min + ":" + String.format("%02d",sec));
                            txtResendOtp.setEnabled(false);
                            txtResendOtp.setClickable(false);
                        }

                        // Waits one more second after the last tick before re-enabling resend and
                        // restoring the teal colours.
                        public void onFinish() {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    AppUtils.setEnabledRecursive(llResendOtpContainer, true);
                                    txtCountTime.setText("?");
                                    txtCountTime.setTextColor(getResources().getColor(R.color.teal_new));
                                    txtResendOtp.setTextColor(getResources().getColor(R.color.teal_new));
                                    txtResendOtp.setEnabled(true);
                                    txtResendOtp.setClickable(true);
                                }
                            }, 1000);
                        }
                    }.start();
                    // Cleared so the next submit from the number form uses the form layout again.
                    isResendRequest = false;
                } else if(model.getStatus() == 2){
                    // the server asks to choose an institute first
                    institutes.clear();
                    // The server's list replaces the previous one in place. setupInstituteList
                    // then builds a fresh adapter over it and opens the institute sheet.
                    institutes.addAll(model.getInstitutes());
                    setupInstituteList();

                } else {
                    // Any status other than 0 or 2 returns to the number form with resend enabled
                    // and shows the server's message.
                    btnVerify.setVisibility(View.VISIBLE);
                    progressbarVerify.setVisibility(View.GONE);

                    btnSubmit.setVisibility(View.VISIBLE);
                    progressbarSubmit.setVisibility(View.GONE);

                    llEnterOtpContainer.setVisibility(View.GONE);
                    llForgotPasswordContainer.setVisibility(View.VISIBLE);

                    AppUtils.setEnabledRecursive(llResendOtpContainer, true);
                    txtCountTime.setText("?");
                    txtCountTime.setTextColor(getResources().getColor(R.color.teal_new));
                    txtResendOtp.setTextColor(getResources().getColor(R.color.teal_new));
                    isResendRequest = false;

                    AppUtils.showToast(model.getMsg());
                }
            }

            @Override
            public void onFailure(Call<AuthenticationSendOtpModel> call, Throwable t) {
                // Restores both buttons and the resend controls, whichever mode started the
                // request, then hands the error to AppUtils.
                btnVerify.setVisibility(View.VISIBLE);
                progressbarVerify.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.VISIBLE);
                progressbarSubmit.setVisibility(View.GONE);
                AppUtils.setEnabledRecursive(llResendOtpContainer, true);
                txtCountTime.setText("?");
                txtCountTime.setTextColor(getResources().getColor(R.color.teal_new));
                txtResendOtp.setTextColor(getResources().getColor(R.color.teal_new));
                isResendRequest = false;
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Checks the entered OTP against forgotUserId. On status 0 it opens the password-change screen
     * and finishes this one; otherwise it shows the server message and stays on OTP entry.
     */
    private void verifyOtp(String otp) {
        AppUtils.hideKeyboard(mActivity);
        if (!CommonUtils.checkNetworkConnected(mContext)) return;

        llEnterOtpContainer.setVisibility(View.VISIBLE);
        llForgotPasswordContainer.setVisibility(View.GONE);
        bottomSheetInstitute.setVisibility(View.GONE);

        btnVerify.setVisibility(View.GONE);
        progressbarVerify.setVisibility(View.VISIBLE);

        // forgotUserId comes from the last successful sendOtp. If that never succeeded, the int
        // field still holds its default of 0.
        ApiClient.getApiInterface().getOtpVerificationCall(String.valueOf(forgotUserId), otp).enqueue(new Callback<GenericAPIResponseForCreateMsg>() {
            @Override
            public void onResponse(Call<GenericAPIResponseForCreateMsg> call, Response<GenericAPIResponseForCreateMsg> response) {
                if (response == null) {
                    btnVerify.setVisibility(View.VISIBLE);
                    progressbarVerify.setVisibility(View.GONE);
                    return;
                }
                GenericAPIResponseForCreateMsg model = response.body();
                if (model == null) {
                    btnVerify.setVisibility(View.VISIBLE);
                    progressbarVerify.setVisibility(View.GONE);
                    return;
                }
                // The user id is passed along so the password-change screen knows which account to
                // update.
                if (model.getStatus() == 0) {
                    Intent intent = new Intent(mContext, AuthenticationPasswordChange.class);
                    intent.putExtra("FORGOT_USER_ID", forgotUserId);
                    startActivity(intent);
                    finish();
                } else {
                    AppUtils.showToast(model.getMsg());
                }
                // Runs after either branch and restores the verify button and OTP layout.
                llEnterOtpContainer.setVisibility(View.VISIBLE);
                llForgotPasswordContainer.setVisibility(View.GONE);
                bottomSheetInstitute.setVisibility(View.GONE);

                btnVerify.setVisibility(View.VISIBLE);
                progressbarVerify.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<GenericAPIResponseForCreateMsg> call, Throwable t) {
                // A failed call leaves the user on OTP entry with the verify button usable again.
                llEnterOtpContainer.setVisibility(View.VISIBLE);
                llForgotPasswordContainer.setVisibility(View.GONE);
                bottomSheetInstitute.setVisibility(View.GONE);

                btnVerify.setVisibility(View.VISIBLE);
                progressbarVerify.setVisibility(View.GONE);
                AppUtils.handleError(t);
            }
        });
    }





    /**
     * Validates the inputs in a fixed order: country present, number present, digits only, then
     * length between 7 and 15. Only the first failing rule sets an error. For example, "12345"
     * passes the first three checks and fails the length check; "1234567" reaches sendOtp.
     */
    private void submitMobileNumber() {
        String mobileNumber = edtMobileNumber.getEditText().getText().toString().trim();
        // The country field is read-only, so it is only non-empty after fetchCountries or a sheet
        // selection has filled it.
        if (TextUtils.isEmpty(edtCountry.getEditText().getText().toString())) {
            edtCountry.setError(null);
            edtCountry.setErrorEnabled(false);
            edtCountry.setError(getResources().getString(R.string.please_select_country));
        } else if (TextUtils.isEmpty(mobileNumber)) {
            edtCountry.setError(null);
            edtCountry.setErrorEnabled(false);
            edtMobileNumber.setErrorEnabled(true);
            edtMobileNumber.setError(getResources().getString(R.string.activity_login_mobile_validation));
        } else if (!TextUtils.isDigitsOnly(mobileNumber)) {
            edtCountry.setError(null);
            edtCountry.setErrorEnabled(false);
            edtMobileNumber.setErrorEnabled(true);
            edtMobileNumber.setError(getResources().getString(R.string.mobile_validation));
        } else if (edtMobileNumber.getEditText().getText().toString().trim().length() < 7 || edtMobileNumber.getEditText().getText().toString().trim().length() > 15) {
            edtMobileNumber.setError(null);
            edtCountry.setErrorEnabled(false);
            edtMobileNumber.setErrorEnabled(true);
            edtMobileNumber.setError(getResources().getString(R.string.mobile_must_7_to_15));
        } else {
            // Offline, the resend flag is cleared here because sendOtp is never reached to reset
            // it.
            if (NetworkUtils.isNetworkAvailable(mContext)) {
                sendOtp(mobileNumber);
            } else {
                isResendRequest = false;
                AppUtils.showToast(getString(R.string.msg_no_internet));
            }
        }
    }




    /**
     * Builds a new adapter over institutes each time the server asks for a choice. It highlights
     * the row whose id matches selectedInstituteId, and a tap stores the chosen id so that the
     * Apply button can resubmit the number with it.
     */
    private void setupInstituteList() {
        instituteAdapter = new GenericAdapter<>(mActivity, institutes, new GenericAdapter.OnItemClickListener<AuthenticationSendOtpModel.InstitutesBean>() {
            @Override
            public void bindItem(GenericAdapter.ViewHolder<AuthenticationSendOtpModel.InstitutesBean> holder, AuthenticationSendOtpModel.InstitutesBean institute, final int position) {
                // Ids are compared as strings, ignoring case. With the field empty, no row is
                // highlighted.
                if (selectedInstituteId.equalsIgnoreCase(String.valueOf(institute.getId()))) {
                    holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                    holder.title.setAlpha(1f);
                    holder.checkMark.setVisibility(View.VISIBLE);
                } else {
                    holder.title.setTextColor(Color.parseColor("#000000"));
                    holder.title.setAlpha(0.54f);
                    holder.checkMark.setVisibility(View.INVISIBLE);
                }
                holder.title.setText(institute.getName());
                holder.title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The id is stored both in the field and in preferences. commit writes
                        // synchronously, so a resend read straight afterwards sees the new value.
                        selectedInstituteId = String.valueOf(institute.getId());
                        SharedPreferences.Editor editor;
                        editor = preferences.edit();
                        editor.putString("instituteId", selectedInstituteId);
                        editor.commit();
                        // The name is read by adapter position from institutes, so this relies on
                        // the list not being changed while the sheet is shown.
                        selectedInstituteName = institutes.get(position).getName();
                        // Redraws every row so the highlight moves to the tapped institute.
                        instituteAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        rvInstituteListing.setAdapter(instituteAdapter);

        instituteListBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        instituteListBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // keep the sheet open until an institute is chosen
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    // With an empty id the branch chooses STATE_EXPANDED, so the sheet cannot be
                    // dismissed without a choice. Once an id is set it chooses STATE_HIDDEN.
                    if (selectedInstituteId.isEmpty()) {
                        instituteListBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        instituteListBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                }
            }
        });
    }




    /**
     * Opens the country sheet and attaches a callback that dims the page with viewBlur while the
     * sheet slides, and disables the page controls while the sheet is expanded.
     */
    private void showCountryBottomSheet() {
        if (countryListBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            countryListBehavior.setPeekHeight(0);
            countryListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        countryListBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        countryListBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                // The blur view's alpha follows the slide offset, so a sheet halfway open gives
                // alpha 0.5.
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // when collapsed
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    // Collapsing and hiding both re-enable the page controls, so the form is
                    // usable again whichever way the sheet closes.
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                    AppUtils.setEnabledRecursive(llForgotPasswordPageContainer, true);
                }
                // when expanded
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    AppUtils.setEnabledRecursive(llForgotPasswordPageContainer, false);
                }
                // when completely hidden
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    AppUtils.setEnabledRecursive(llForgotPasswordPageContainer, true);
                }
            }
        });
    }



    /**
     * Binds the views, sets up both sheets and both lists, starts the first country fetch and
     * wires the field listeners. The views are only usable after ButterKnife.bind, which is why it
     * runs first.
     */
    private void initialization() {
        ButterKnife.bind(this);

        llEnterOtpContainer.setVisibility(View.GONE);
        llForgotPasswordContainer.setVisibility(View.VISIBLE);

        // The country sheet is made visible here; its position is then controlled through
        // countryListBehavior.
        bottomSheetCountryList.setVisibility(View.VISIBLE);

        // The "MyPrefs" file that institute taps write to.
        preferences = this.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        rvCountryList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCountryList.setItemAnimator(new DefaultItemAnimator());
        // A country tap updates selectedCountry and both read-only fields, then closes the sheet
        // if it is expanded.
        countryListAdapter = new AuthenticationCountryListAdapter(mContext, countries, new AuthenticationCountryListAdapter.OnCountrySelectedListener() {
            @Override
            public void onCountrySelected(int position, AuthenticationCountryListModel.CountriesBean country) {
                selectedCountry = country;
                edtCountry.getEditText().setText(selectedCountry.getName());
                edtMobileNumberCountryCode.getEditText().setText("+" + selectedCountry.getMobile_code() + " ");
                if (countryListBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    countryListBehavior.setPeekHeight(0);
                    countryListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        rvCountryList.setAdapter(countryListAdapter);

        // Set up before any server reply can call setupInstituteList, which relies on this
        // behavior existing.
        instituteListBehavior = BottomSheetBehavior.from(bottomSheetInstitute);
        instituteListBehavior.setPeekHeight(0);
        instituteListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // Gives the institute sheet the same blur and enable or disable handling as the country
        // sheet. The callback is attached once here.
        instituteListBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // when collapsed
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                    AppUtils.setEnabledRecursive(llForgotPasswordPageContainer, true);
                }
                // when expanded
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    AppUtils.setEnabledRecursive(llForgotPasswordPageContainer, false);
                }
                // when completely hidden
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    AppUtils.setEnabledRecursive(llForgotPasswordPageContainer, true);
                }
            }
        });


        // Assigned before fetchCountries is called, because a fetch that should show the sheet
        // reaches showCountryBottomSheet, which uses this behavior.
        countryListBehavior = BottomSheetBehavior.from(bottomSheetCountryList);
        countryListBehavior.setPeekHeight(0);
        countryListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        rvInstituteListing.setLayoutManager(new LinearLayoutManager(mActivity));
        rvInstituteListing.setItemAnimator(new DefaultItemAnimator());


        // Loads the countries at startup with the show flag false, so the sheet stays closed.
        fetchCountries();


            //countries
        edtCountry.getEditText().setInputType(InputType.TYPE_NULL);

        // If countries are already loaded, the sheet opens at once over the current list.
        // Otherwise a fetch runs first and the flag makes it open the sheet when the list arrives.
        edtCountry.getEditText().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppUtils.hideKeyboard(mActivity);

            if (countries.size() > 0) {
                showCountrySheetAfterFetch = false;
                showCountryBottomSheet();
            } else {

                showCountrySheetAfterFetch = true;
                fetchCountries();
            }
        }
        });

        // The field takes focus without opening a keyboard, and any keyboard already shown is
        // hidden.
        edtCountry.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                AppUtils.hideKeyboard(mActivity);
            }
        }
        });

        // The code field shows the chosen country's prefix, so focusing or tapping it only hides
        // the keyboard.
        edtMobileNumberCountryCode.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                AppUtils.hideKeyboard(mActivity);
            }
        }
        });

        edtMobileNumberCountryCode.getEditText().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppUtils.hideKeyboard(mActivity);
        }
        });



        // Each field gets its own OtpEditorActionListener instance for keyboard actions.
        edtMobileNumber.getEditText().setOnEditorActionListener(new OtpEditorActionListener());
        edtEnterOtp.getEditText().setOnEditorActionListener(new OtpEditorActionListener());
        }





    /**
     * Re-filters the country sheet on every change to the search text.
     */
    @OnTextChanged(value = R.id.countrySearchText, callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void onTextChanged(CharSequence s) {
        filterCountries(s.toString());
    }

    /**
     * Keeps countries whose name contains the text, ignoring case; empty text matches every
     * country. For example, "ind" keeps "India". The adapter gets a new list, and countries stays
     * complete for the next search.
     */
    public void filterCountries(String text) {
        List<AuthenticationCountryListModel.CountriesBean> filteredList = new ArrayList<>();
        for (AuthenticationCountryListModel.CountriesBean item : countries) {
            if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        countryListAdapter.setCountries(filteredList);
    }



    /**
     * Back closes an expanded country sheet first, then returns from OTP entry to the number form,
     * and only then finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (countryListBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            countryListBehavior.setPeekHeight(0);
            countryListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (llEnterOtpContainer.getVisibility() == View.VISIBLE) {
            llEnterOtpContainer.setVisibility(View.GONE);
            llForgotPasswordContainer.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    /**
     * Sets the layout before initialization, because ButterKnife.bind there needs the inflated
     * views.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_forgot_password);
        com.lorriro.authenticationModule.statusBarTransparantUtils.StatusBarHelper.makeStatusBarTransparent(this);

        // Reads the country from the configuration locale; the string built from it is not used
        // afterwards.
        localeCountry = mContext.getResources().getConfiguration().locale.getCountry();
        String locale = "onCreate: ===========locale ======== "+localeCountry;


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
     * Routes the four clickable views. Submit and resend both go through submitMobileNumber;
     * resend differs only in the isResendRequest flag set first.
     */
    @OnClick({R.id.btnSubmit, R.id.btnVerify, R.id.txtResendOtp, R.id.txtBottomSheetInstituteApply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                submitMobileNumber();
                break;
            case R.id.btnVerify:
                // Only an empty OTP is rejected here; its length and format are left to the
                // server.
                String otp = edtEnterOtp.getEditText().getText().toString().trim();
                if (NetworkUtils.isNetworkAvailable(mContext)) {
                    if (!otp.isEmpty()) {
                        verifyOtp(otp);
                    } else {
                        edtEnterOtp.setError(getResources().getString(R.string.plz_enter_otp));
                    }
                } else {
                    Toast.makeText(mContext, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txtResendOtp:
                isResendRequest = true;
                submitMobileNumber();
                break;

            // Without a chosen institute only a toast is shown. Otherwise the number is
            // resubmitted with the chosen id, and two seconds later the selection and the list are
            // cleared if the institute sheet is still expanded. The request has already read the
            // id by then, so clearing it does not change what was sent.
            case R.id.txtBottomSheetInstituteApply:
                if (selectedInstituteId.isEmpty()) {
                    AppUtils.showToast(getString(R.string.showInstituteSelectionMessage));
                } else {
                    submitMobileNumber();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // reset the institute selection and close the sheet
                            if (instituteListBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                                selectedInstituteId = "";
                                selectedInstituteName = "";
                                institutes.clear();
                                instituteListBehavior.setBottomSheetCallback(null);
                                instituteListBehavior.setPeekHeight(0);
                                instituteListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            }
                        }
                    }, 2000);
                }
                break;
        }
    }



}
