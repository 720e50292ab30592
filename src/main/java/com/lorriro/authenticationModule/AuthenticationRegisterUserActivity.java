/*
 * Runs a two-step sign-up screen. The user picks a country from a bottom-sheet list and enters a
 * mobile number, which is checked and posted to the server. A successful reply shows a second
 * form, and flags in that reply decide which of its fields appear. Submitting that form asks for
 * an OTP: status 0 opens the OTP verification screen with every entered value as an extra, and
 * status 2 opens an institute-picker sheet whose choice goes out with a repeated request. The
 * country list loads once at start into `countries`, which the adapter, the search filter and
 * validation all share, and `countryLoadPending` marks that the country sheet should open when
 * that load ends.
 */
package com.lorriro.authenticationModule;

import app.storage.prefs.PrefsHelper;
import app.core.ui.adapter.GenericAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.lorriro.activityViews.CitySelectActivity;
import com.lorriro.activityViews.WebViewActivity;
import com.lorriro.authenticationModule.adapters.AuthenticationCountryListAdapter;
import com.lorriro.authenticationModule.listeners.OtpEditorActionListener;
import com.lorriro.authenticationModule.statusBarTransparantUtils.StatusBarHelper;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.AuthenticationCountryListModel;
import com.lorriro.model.AuthenticationRegisterFirstPhaseModel;
import com.lorriro.model.AuthenticationSendRegistrationOtpModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationRegisterUserActivity extends BaseActivity {


    @BindView(R.id.edtCountryCode)
    TextInputLayout edtCountryCode;
  @BindView(R.id.edtInstituteCode)
  TextInputLayout edtInstituteCode;
  @BindView(R.id.edtMobileNumber)
  TextInputLayout edtMobileNumber;
  @BindView(R.id.btnRegisterSecondPhase)
  Button btnRegisterSecondPhase;
  @BindView(R.id.searchBar)
  CardView searchBar;
  @BindView(R.id.etSearchInstituteName)
  EditText etSearchInstituteName;
  @BindView(R.id.txtBottomSheetInstituteTitle)
  TextView txtBottomSheetInstituteTitle;
  @BindView(R.id.txtBottomSheetInstituteApply)
  TextView txtBottomSheetInstituteApply;
  @BindView(R.id.rvInstituteListing)
  RecyclerView rvInstituteListing;
  @BindView(R.id.linearInstituteListingContainer)
  LinearLayout linearInstituteListingContainer;
  @BindView(R.id.bottomSheetInstituteList)
  CardView bottomSheetInstituteList;
  @BindView(R.id.txtLoginHere)
  TextView txtLoginHere;
  @BindView(R.id.progressbarRegister)
  ProgressBar progressbarRegister;
  @BindView(R.id.llRegisterFirstPhaseContainer)
  LinearLayout llRegisterFirstPhaseContainer;
  @BindView(R.id.edtMobileNumberCountryCode)
  TextInputLayout edtMobileNumberCountryCode;
  @BindView(R.id.llRegisterSecondPhaseContainer)
  LinearLayout llRegisterSecondPhaseContainer;
  @BindView(R.id.viewBlur)
  View viewBlur;
  @BindView(R.id.llRegisterPageContainer)
  LinearLayout llRegisterPageContainer;
  @BindView(R.id.edtUSerName)
  TextInputLayout edtUSerName;
  @BindView(R.id.edtPassword)
  TextInputLayout edtPassword;
  @BindView(R.id.edtCountry)
  TextInputLayout edtCountry;
  @BindView(R.id.edtCity)
  TextInputLayout edtCity;
  @BindView(R.id.edtParentName)
  TextInputLayout edtParentName;
  @BindView(R.id.edtParentMobileNumber)
  TextInputLayout edtParentMobileNumber;
  @BindView(R.id.termsConditionMessage)
  TextView termsConditionMessage;
  @BindView(R.id.txtPrivacyPolicy)
  TextView txtPrivacyPolicy;
  @BindView(R.id.txtTermsCondition)
  TextView txtTermsCondition;
  @BindView(R.id.llParentMobileNumberContainer)
  LinearLayout llParentMobileNumberContainer;
  @BindView(R.id.txtInstituteCodeMessage)
  TextView txtInstituteCodeMessage;
  @BindView(R.id.progressbarRegisterSecondPhase)
  ProgressBar progressbarRegisterSecondPhase;
  @BindView(R.id.scrollViewRegisterSecondPhase)
  ScrollView scrollViewRegisterSecondPhase;
  @BindView(R.id.pageMessageSmall)
  TextView pageMessageSmall;
  @BindView(R.id.countrySearchText)
  EditText countrySearchText;
  @BindView(R.id.rvCountryList)
  RecyclerView rvCountryList;
  @BindView(R.id.bottomSheetCountryList)
  CardView bottomSheetCountryList;
  @BindView(R.id.coordinatorLayout)
  CoordinatorLayout coordinatorLayout;
  @BindView(R.id.btnRegister)
  Button btnRegister;
  /**
   * Both behaviours are created in initialization and stay null until it runs, so every sheet call
   * depends on onCreate having finished.
   */
  private BottomSheetBehavior countryListBehavior;
    private BottomSheetBehavior instituteListBehavior;
    private AuthenticationCountryListAdapter countryListAdapter;

    /**
     * Full country list as last loaded; loadCountries refills it in place, and searching builds a
     * separate list, so a search never narrows this one.
     */
    private List<AuthenticationCountryListModel.CountriesBean> countries = new ArrayList<>();
    /**
     * Stays null until a country is loaded or tapped; the city picker and both validation steps
     * read its id.
     */
    private AuthenticationCountryListModel.CountriesBean selectedCountry;
    private AuthenticationCountryListModel countryListModel;
    /**
     * True only while a load started by tapping the country field is in flight; when that load
     * succeeds, the sheet opens automatically.
     */
    private boolean countryLoadPending = false;
    /**
     * Recreated on every showInstituteList call over the shared institutes list.
     */
    private GenericAdapter<AuthenticationSendRegistrationOtpModel.InstitutesBean> instituteAdapter;
    /**
     * An empty string means no institute has been chosen; it is sent with every OTP request, and
     * the apply button and the sheet callback test it for emptiness.
     */
    private String selectedInstituteId = "";
    private String selectedInstituteName;
    private ArrayList<AuthenticationSendRegistrationOtpModel.InstitutesBean> institutes = new ArrayList<>();

    /**
     * Holds the device locale's country code (for example "GB"), set in onCreate.
     */
    String localeCountry = "";


    /**
     * One handler for six views, chosen by view id.
     */
    @OnClick({R.id.txtLoginHere,
        R.id.btnRegister,
        R.id.btnRegisterSecondPhase,
        R.id.txtPrivacyPolicy,
        R.id.txtTermsCondition,
        R.id.txtBottomSheetInstituteApply
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.txtLoginHere:
                // Opens the login screen without finishing this one, so this screen stays on the
                // back stack.
                startActivity(new Intent(mContext, AuthenticationLoginActivity.class));
                break;
            case R.id.btnRegister:
                AppUtils.hideKeyboard(mActivity);
                // Runs first-phase checks only; the network call happens inside
                // validateMobileNumber once every check passes.
                validateMobileNumber();
                break;
            case R.id.btnRegisterSecondPhase:
                AppUtils.hideKeyboard(mActivity);
                validateSecondPhaseFields();
                break;
            case R.id.txtPrivacyPolicy:

                // Both links open the in-app web view and pass the page address as the "loadUrl"
                // extra.
                Intent intentPrivacy = new Intent(mContext, WebViewActivity.class);
                intentPrivacy.putExtra("loadUrl", com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/Privacy"));
                startActivity(intentPrivacy);

                break;
            case R.id.txtTermsCondition:

                Intent intentTerms = new Intent(mContext, WebViewActivity.class);
                intentTerms.putExtra("loadUrl", com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/Privacy"));
                startActivity(intentTerms);

                break;

            case R.id.txtBottomSheetInstituteApply:
                // Apply needs a tapped institute first; otherwise a toast appears and the sheet
                // stays open.
                if (selectedInstituteId.isEmpty()){
                    AppUtils.showToast(getString(R.string.showInstituteSelectionMessage));
                }else {
                    // Re-running validation resends the OTP request, which now carries
                    // selectedInstituteId.
                    validateSecondPhaseFields();
                    // 2000 ms later, if the sheet is still expanded, the chosen institute and the
                    // list are cleared before the sheet is collapsed with zero peek height.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (instituteListBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                                selectedInstituteId = "";
                                selectedInstituteName = "";
                                institutes.clear();
                                instituteListBehavior.setPeekHeight(0);
                                instituteListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            }
                        }
                    }, 2000);
                }
                break;
        }
    }

    /**
     * Fetches the country list asynchronously and returns silently when offline; the progress
     * dialog is hidden in both callbacks before anything else runs.
     */
    private void loadCountries() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        Call<AuthenticationCountryListModel> call = ApiClient.getApiInterface().getAuthenticationCountryListing();
        call.enqueue(new Callback<AuthenticationCountryListModel>() {
            @Override
            public void onFailure(Call<AuthenticationCountryListModel> call, Throwable t) {
                hideProgressDialog();
                // Clearing the flag on failure means a later tap on the country field has to start
                // a new load.
                countryLoadPending = false;
                AppUtils.handleError(t);
            }
            @Override
            public void onResponse(Call<AuthenticationCountryListModel> call, Response<AuthenticationCountryListModel> response) {
                hideProgressDialog();
                if (response == null) return;
                countryListModel = response.body();
                // Status 0 means success here, as in the other two calls in this class.
                if (countryListModel != null && countryListModel.getStatus() == 0) {
                    try {
                        // Empties and refills the shared list, then notifies the adapter so the
                        // sheet shows the new rows.
                        countries.clear();
                        countries.addAll(countryListModel.getCountries());
                        countryListAdapter.notifyDataSetChanged();
                        if (countries.size() > 0) {
                            // Preselects the first country and fills in its name and dialing
                            // prefix; for example, mobile code 44 gives "+44 " with a trailing
                            // space, and that exact text is later copied into the second form.
                            selectedCountry = countries.get(0);
                            edtCountry.getEditText().setText(countries.get(0).getName());
                            edtMobileNumberCountryCode.getEditText().setText("+" + countries.get(0).getMobile_code()+" ");
                            PrefsHelper.putString("SelectedResponse", selectedCountry.getName());
                            PrefsHelper.save();

                        } else {
                            AppUtils.showToast(getResources().getString(R.string.no_data_available));
                        }

                        // Opens the sheet if the user tapped the country field before the list
                        // existed.
                        if (countryLoadPending) {
                            showCountryList();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showToast(getResources().getString(R.string.no_data_available));
                }

                countryLoadPending = false;
            }
        });
    }

    /**
     * Posts the mobile number and country id, and returns silently when offline. The register
     * button is swapped for the progress bar until a reply arrives.
     */
    private void sendFirstPhaseRegistration(String mobile_number, String countryID) {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }


        btnRegister.setVisibility(View.GONE);
        progressbarRegister.setVisibility(View.VISIBLE);
        Call<AuthenticationRegisterFirstPhaseModel> call = ApiClient.getApiInterface()
                .getRegisterFirstPhaseCall(mobile_number, countryID);
        call.enqueue(new Callback<AuthenticationRegisterFirstPhaseModel>() {
            @Override
            public void onFailure(Call<AuthenticationRegisterFirstPhaseModel> call, Throwable t) {

                // On failure the first form stays visible and the button comes back at once, with
                // no delay.
                scrollViewRegisterSecondPhase.setVisibility(View.GONE);
                llRegisterFirstPhaseContainer.setVisibility(View.VISIBLE);
                btnRegister.setVisibility(View.VISIBLE);
                progressbarRegister.setVisibility(View.GONE);

                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<AuthenticationRegisterFirstPhaseModel> call, Response<AuthenticationRegisterFirstPhaseModel> response) {

                if (response == null) return;


                AuthenticationRegisterFirstPhaseModel authenticationRegisterFirstPhase = response.body();
                if (authenticationRegisterFirstPhase == null) {
                    btnRegister.setVisibility(View.VISIBLE);
                    progressbarRegister.setVisibility(View.GONE);
                    return;
                }
                // On status 0 the second form is prepared, and then it is shown in place of the
                // first.
                if (authenticationRegisterFirstPhase.getStatus() == 0) {
                    txtInstituteCodeMessage.setText(authenticationRegisterFirstPhase.getI_code_message());
                    // Copies the dialing prefix text, such as "+44 ", into the second form's
                    // locked code field.
                    edtCountryCode.getEditText().setText(edtMobileNumberCountryCode.getEditText().getText());
                    // A name returned by the server is shown and locked; if none comes back, the
                    // field stays editable so the user can type one.
                    if(!TextUtils.isEmpty(authenticationRegisterFirstPhase.getName())) {
                        edtUSerName.getEditText().setText(authenticationRegisterFirstPhase.getName());
                        edtUSerName.getEditText().setEnabled(false);
                    }else {
                        edtUSerName.getEditText().setEnabled(true);
                    }
                    // Each field_* flag equal to 1 shows its field, and any other value hides it.
                    // validateSecondPhaseFields checks only visible fields, so the password and
                    // city flags also decide which of those fields are required.
                    if (authenticationRegisterFirstPhase.getField_password()==1){
                        edtPassword.setVisibility(View.VISIBLE);
                    }else {
                        edtPassword.setVisibility(View.GONE);
                    }
                    if (authenticationRegisterFirstPhase.getField_city()==1){
                        edtCity.setVisibility(View.VISIBLE);
                    }else {
                        edtCity.setVisibility(View.GONE);
                    }
                    if (authenticationRegisterFirstPhase.getField_institute_code()==1){
                        edtInstituteCode.setVisibility(View.GONE);
                    }else {
                        edtInstituteCode.setVisibility(View.GONE);
                    }
                    // The parent-number flag toggles the whole container and the parent-name flag
                    // toggles the input itself; both values are sent as typed, with no check.
                    if (authenticationRegisterFirstPhase.getField_parent_number()==1){
                        llParentMobileNumberContainer.setVisibility(View.VISIBLE);
                    }else {
                        llParentMobileNumberContainer.setVisibility(View.GONE);
                    }
                    if (authenticationRegisterFirstPhase.getField_parent_name()==1){
                        edtParentName.setVisibility(View.VISIBLE);
                    }else {
                        edtParentName.setVisibility(View.GONE);
                    }
                    scrollViewRegisterSecondPhase.setVisibility(View.VISIBLE);
                    llRegisterFirstPhaseContainer.setVisibility(View.GONE);
                } else {
                    // Any other status keeps the first form visible and shows the server's
                    // message.
                    scrollViewRegisterSecondPhase.setVisibility(View.GONE);
                    llRegisterFirstPhaseContainer.setVisibility(View.VISIBLE);
                    AppUtils.showToast(authenticationRegisterFirstPhase.getMsg());
                }

                // The button returns 1000 ms after any reply, success or not, so the progress bar
                // stays visible during the form switch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnRegister.setVisibility(View.VISIBLE);
                        progressbarRegister.setVisibility(View.GONE);
                    }
                }, 1000);

            }
        });
    }

    /**
     * Reached only from validateSecondPhaseFields. It sends the current selectedInstituteId, which
     * is empty on the first attempt, and returns silently when offline.
     */
    private void sendRegistrationOtp(String mobile_number, String countryID) {
        AppUtils.hideKeyboard(mActivity);
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        btnRegisterSecondPhase.setVisibility(View.GONE);
        progressbarRegisterSecondPhase.setVisibility(View.VISIBLE);
        Call<AuthenticationSendRegistrationOtpModel> call = ApiClient.getApiInterface()
                .getRegisterSendOtpWithInstituteCall(mobile_number, countryID, selectedInstituteId);
        call.enqueue(new Callback<AuthenticationSendRegistrationOtpModel>() {
            @Override
            public void onFailure(Call<AuthenticationSendRegistrationOtpModel> call, Throwable t) {
                btnRegisterSecondPhase.setVisibility(View.VISIBLE);
                progressbarRegisterSecondPhase.setVisibility(View.GONE);
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<AuthenticationSendRegistrationOtpModel> call, Response<AuthenticationSendRegistrationOtpModel> response) {

                if (response == null) return;


                AuthenticationSendRegistrationOtpModel authenticationSendRegistrationOtp = response.body();
                if (authenticationSendRegistrationOtp == null) {
                    btnRegisterSecondPhase.setVisibility(View.VISIBLE);
                    progressbarRegisterSecondPhase.setVisibility(View.GONE);
                    return;
                }
                // On success every form value goes to the verification screen as an extra; hidden
                // fields still send whatever text they hold.
                if (authenticationSendRegistrationOtp.getStatus() == 0) {
                    Intent intent = new Intent(mContext, AuthenticationRegisterVerifyOtpActivity.class);
                    intent.putExtra("mobile", mobile_number);
                    intent.putExtra("countryID", countryID);
                    intent.putExtra("name", edtUSerName.getEditText().getText().toString().trim());
                    intent.putExtra("city", edtCity.getEditText().getText().toString().trim());
                    intent.putExtra("password", edtPassword.getEditText().getText().toString().trim());
                    intent.putExtra("parentName", edtParentName.getEditText().getText().toString().trim());
                    intent.putExtra("parentMobile", edtParentMobileNumber.getEditText().getText().toString().trim());
                    intent.putExtra("selectedInstituteId", selectedInstituteId);
                    startActivity(intent);
                }else if(authenticationSendRegistrationOtp.getStatus()==2){
                    // The number is linked to several institutes: let the user pick one
                    institutes.clear();
                    // Replaces the institute list with the server's entries and opens the picker;
                    // the pick is then sent through the apply button.
                    institutes.addAll(authenticationSendRegistrationOtp.getInstitutes());
                    showInstituteList();
                } else {
                    AppUtils.showToast(authenticationSendRegistrationOtp.getMsg());
                }

                // Same 1000 ms delay before the second-phase button returns, whatever the status.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnRegisterSecondPhase.setVisibility(View.VISIBLE);
                        progressbarRegisterSecondPhase.setVisibility(View.GONE);
                    }
                }, 1000);

            }
        });
    }

    /**
     * Runs checks in a fixed order and shows only the first failure: a country is chosen, the
     * number is not empty, its length is 7 to 15, and it has digits only. Only then are the
     * network and the cached country list checked.
     */
    private void validateMobileNumber() {

        String mobileNumber = edtMobileNumber.getEditText().getText().toString().trim();

        if (TextUtils.isEmpty(edtCountry.getEditText().getText().toString())) {

            edtCountry.setErrorEnabled(true);
            edtCountry.setError(getResources().getString(R.string.please_select_country));

        } else if (TextUtils.isEmpty(mobileNumber)) {

            edtCountry.setError(null);
            edtCountry.setErrorEnabled(false);
            edtMobileNumber.setErrorEnabled(true);
            edtMobileNumber.setError(getResources().getString(R.string.activity_login_mobile_validation));

        } else if (edtMobileNumber.getEditText().getText().toString().trim().length() < 7 ||
                edtMobileNumber.getEditText().getText().toString().trim().length() > 15) {

            edtMobileNumber.setError(null);
            edtCountry.setErrorEnabled(false);
            edtMobileNumber.setErrorEnabled(true);
            edtMobileNumber.setError(getResources().getString(R.string.mobile_must_7_to_15));
        } else {
            edtMobileNumber.setError(null);
            edtMobileNumber.setErrorEnabled(false);
            // The digit test comes after the length test, so "12-345678" passes the length check
            // (9 characters) but fails here.
            if (!TextUtils.isDigitsOnly(mobileNumber)) {
                edtMobileNumber.setErrorEnabled(true);
                edtMobileNumber.setError(getResources().getString(R.string.mobile_validation));
            } else {
                edtMobileNumber.setError(null);
                edtMobileNumber.setErrorEnabled(false);
                if (NetworkUtils.isNetworkAvailable(mContext)) {
                    // With no countries cached, this press only starts a load and no pending flag
                    // is set, so the user has to press Register again once it finishes.
                    if (countries != null && countries.size() > 0) {
                        sendFirstPhaseRegistration(mobileNumber, String.valueOf(selectedCountry.getId()));
                    } else {
                        loadCountries();
                    }
                } else {
                    AppUtils.showToast(getString(R.string.msg_no_internet));
                }
            }

        }
    }

    /**
     * Marks every empty visible field rather than stopping at the first, and sends the OTP request
     * only when none failed.
     */
    private void validateSecondPhaseFields() {
        boolean isError = false;
      if (edtUSerName.getVisibility()==View.VISIBLE) {
        if (edtUSerName.getEditText().getText().toString().isEmpty()) {
            edtUSerName.setErrorEnabled(true);
            edtUSerName.setError(getResources().getString(R.string.enter_your_name));
            isError = true;
        } else {
            edtUSerName.setError(null);
            edtUSerName.setErrorEnabled(false);
        }
      }
        if (edtPassword.getVisibility()==View.VISIBLE) {
            if (edtPassword.getEditText().getText().toString().isEmpty()) {
                edtPassword.setErrorEnabled(true);
                edtPassword.setError(getResources().getString(R.string.enter_password));
                isError = true;
            } else {
                edtPassword.setError(null);
                edtPassword.setErrorEnabled(false);
            }
        }


        if (edtCity.getVisibility()==View.VISIBLE) {
            if (edtCity.getEditText().getText().toString().isEmpty()) {
                edtCity.setErrorEnabled(true);
                edtCity.setError(getResources().getString(R.string.enter_city));
                isError = true;
            } else {
                edtCity.setError(null);
                edtCity.setErrorEnabled(false);
            }
        }

        if (!isError){
            // The mobile number is read again from the first form, and the country id comes from
            // selectedCountry as it is now.
            sendRegistrationOtp(edtMobileNumber.getEditText().getText().toString().trim(), String.valueOf(selectedCountry.getId()));
        }

    }

    /**
     * Converts dp to pixels using the display density; for example, 200 dp at density 2.0 gives
     * 400 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    @Override
    public void onBackPressed() {

      // From the second form, Back clears its error marks and shows the first form again, keeping
      // the entered text. Otherwise it opens login and finishes this screen.
      if (scrollViewRegisterSecondPhase.getVisibility()==View.VISIBLE){

          edtUSerName.setError(null);
          edtUSerName.setErrorEnabled(false);
          edtPassword.setError(null);
          edtPassword.setErrorEnabled(false);
          edtCity.setError(null);
          edtCity.setErrorEnabled(false);
          edtParentMobileNumber.setError(null);
          edtParentMobileNumber.setErrorEnabled(false);
          edtParentName.setError(null);
          edtParentName.setErrorEnabled(false);

          scrollViewRegisterSecondPhase.setVisibility(View.GONE);
          llRegisterFirstPhaseContainer.setVisibility(View.VISIBLE);

      }else {
          startActivity(new Intent(mContext, AuthenticationLoginActivity.class));
          finish();
      }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife binds the fields; initialization binds again
        // and then starts the country load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_register_user);
        ButterKnife.bind(this);
        StatusBarHelper.makeStatusBarTransparent(this);
        localeCountry = mContext.getResources().getConfiguration().locale.getCountry();

        String name = "onCreate: ===========locale ======== " + localeCountry;
        initialization();
    }

    /**
     * Builds a new adapter over the shared institutes list. The row whose id matches
     * selectedInstituteId is drawn in primary blue at full opacity, and all other rows in black at
     * 0.54 opacity.
     */
    private void showInstituteList() {

        instituteAdapter = new GenericAdapter<>(mActivity, institutes, new GenericAdapter.OnItemClickListener<AuthenticationSendRegistrationOtpModel.InstitutesBean>() {
            @Override
            public void bindItem(GenericAdapter.ViewHolder<AuthenticationSendRegistrationOtpModel.InstitutesBean> holder, AuthenticationSendRegistrationOtpModel.InstitutesBean institute, int position) {
                // The id is compared as a string because selectedInstituteId stores String.valueOf
                // of the institute id.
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
                    public void onClick(View v) {
                        // Tapping a row stores its id and name and redraws all rows, so only the
                        // new choice is highlighted.
                        selectedInstituteId = String.valueOf(institute.getId());
                        selectedInstituteName = institutes.get(position).getName();
                        instituteAdapter.notifyDataSetChanged();


                    }
                });

            }
        });
        rvInstituteListing.setAdapter(instituteAdapter);


        // Opens the sheet; the callback below stops it from collapsing while no institute is
        // chosen.
        instituteListBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        instituteListBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The sheet cannot be dismissed until an institute has been chosen
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    // A collapse after a choice has been made turns into hidden instead.
                    if (selectedInstituteId.isEmpty() && !institutes.isEmpty()) {
                        instituteListBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        instituteListBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });


    }

    private void initialization() {
        ButterKnife.bind(this);
        // The password field uses a font loaded from the app's assets.
        edtPassword.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/CircularStd_Medium.otf"));

        // Both sheets start collapsed with zero peek height, so neither shows until it is
        // expanded.
        instituteListBehavior = BottomSheetBehavior.from(bottomSheetInstituteList);
        instituteListBehavior.setPeekHeight(0);
        instituteListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        instituteListBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {

                // While a sheet is expanded the page behind it is disabled; collapsing or hiding
                // enables it again, and collapsing also removes the blur.
                if (BottomSheetBehavior.STATE_COLLAPSED == i) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                    AppUtils.setEnabledRecursive(llRegisterPageContainer, true);
                }
                if (BottomSheetBehavior.STATE_EXPANDED == i) {
                    AppUtils.setEnabledRecursive(llRegisterPageContainer, false);
                }
                if (BottomSheetBehavior.STATE_HIDDEN == i) {
                    AppUtils.setEnabledRecursive(llRegisterPageContainer, true);
                }

            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                // The blur opacity follows the slide offset, which reaches 1 when the sheet is
                // fully expanded.
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(v);
            }
        });


        countryListBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheetCountryList));
        countryListBehavior.setPeekHeight(0);
        countryListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        rvCountryList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCountryList.setItemAnimator(new DefaultItemAnimator());
        // Choosing a country updates selectedCountry, the name field and the "+code " prefix, then
        // collapses the sheet if it is open.
        countryListAdapter = new AuthenticationCountryListAdapter(mContext, countries,new AuthenticationCountryListAdapter.OnCountrySelectedListener() {
            @Override
            public void onCountrySelected(int position,AuthenticationCountryListModel.CountriesBean country) {
                selectedCountry = country;
                edtCountry.getEditText().setText(selectedCountry.getName());
                edtMobileNumberCountryCode.getEditText().setText("+" + selectedCountry.getMobile_code()+" ");
                if (countryListBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    countryListBehavior.setPeekHeight(0);
                    countryListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        rvCountryList.setAdapter(countryListAdapter);


        rvInstituteListing.setLayoutManager(new LinearLayoutManager(mActivity));
        rvInstituteListing.setItemAnimator(new DefaultItemAnimator());


        // Cleared so the startup load fills the list without opening the sheet.
        countryLoadPending = false;
        loadCountries();
        // TYPE_NULL stops the soft keyboard for these fields; the country sheet, the city picker
        // or this code fills them instead.
        edtCountry.getEditText().setInputType(InputType.TYPE_NULL);
        edtCity.getEditText().setInputType(InputType.TYPE_NULL);
        edtMobileNumberCountryCode.getEditText().setInputType(InputType.TYPE_NULL);
        edtCountryCode.getEditText().setInputType(InputType.TYPE_NULL);

        // Both dialing-code fields are fully locked and only display the prefix set from the
        // chosen country.
        edtCountryCode.setFocusable(false);
        edtCountryCode.setEnabled(false);
        edtCountryCode.getEditText().setEnabled(false);
        edtCountryCode.getEditText().setFocusable(false);
        edtMobileNumberCountryCode.setFocusable(false);
        edtMobileNumberCountryCode.setEnabled(false);
        edtMobileNumberCountryCode.getEditText().setFocusable(false);
        edtMobileNumberCountryCode.getEditText().setEnabled(false);
        edtMobileNumberCountryCode.getEditText().setClickable(false);
        edtMobileNumberCountryCode.setClickable(false);
        edtCountryCode.getEditText().setClickable(false);
        edtCountryCode.setClickable(false);



        edtCountry.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(mActivity);
                // A non-empty country list opens the sheet at once; an empty one loads the
                // countries and opens the sheet when they arrive.
                if (countries.size() > 0) {

                    countryLoadPending = false;
                    showCountryList();
                } else {
                    // Open the list once the countries have been loaded
                    countryLoadPending = true;
                    loadCountries();
                }

            }
        });

        edtCountry.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    AppUtils.hideKeyboard(mActivity);
                }

            }
        });
        edtMobileNumberCountryCode.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    AppUtils.hideKeyboard(mActivity);
                }

            }
        });


        edtMobileNumberCountryCode.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(mActivity);
            }
        });
        edtCountryCode.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    AppUtils.hideKeyboard(mActivity);
                }
            }
        });

        edtCountryCode.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(mActivity);
            }
        });

        // Focus and click on the city field both open CitySelectActivity with request code 1 and
        // the selected country's id; onActivityResult reads the result.
        edtCity.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    AppUtils.hideKeyboard(mActivity);
                    Intent cityIntent = new Intent(mContext, CitySelectActivity.class);
                    cityIntent.putExtra("countryId", selectedCountry.getId());
                    startActivityForResult(cityIntent, 1);
                }
            }
        });
        edtCity.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(mActivity);
                Intent cityIntent = new Intent(mContext, CitySelectActivity.class);
                cityIntent.putExtra("countryId", selectedCountry.getId());
                startActivityForResult(cityIntent, 1);
            }
        });




        coordinatorLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        int heightDiff = coordinatorLayout.getRootView()
                                .getHeight() - coordinatorLayout.getHeight();
                        float contentViewTop = dpToPx(mContext, 200);

                    }
                });
        // Both mobile-number fields share the same editor-action listener type.
        edtMobileNumber.getEditText().setOnEditorActionListener(new OtpEditorActionListener());
        edtParentMobileNumber.getEditText().setOnEditorActionListener(new OtpEditorActionListener());
    }

    /**
     * If the sheet is already expanded it is collapsed first and then expanded again; its callback
     * mirrors the institute sheet's handling of blur and page enabling.
     */
    private void showCountryList() {
        if (countryListBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            countryListBehavior.setPeekHeight(0);
            countryListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        countryListBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        countryListBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {

                if (BottomSheetBehavior.STATE_COLLAPSED == i) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                    AppUtils.setEnabledRecursive(llRegisterPageContainer, true);
                }
                if (BottomSheetBehavior.STATE_EXPANDED == i) {
                    AppUtils.setEnabledRecursive(llRegisterPageContainer, false);
                }
                if (BottomSheetBehavior.STATE_HIDDEN == i) {
                    AppUtils.setEnabledRecursive(llRegisterPageContainer, true);
                }

            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(v);
            }
        });
    }


    @OnTextChanged(R.id.countrySearchText)
    protected void onTextChanged(CharSequence text) {
        // Runs on every edit of the search box, so the list narrows as the user types.
        filterCountries(text.toString());
    }

    /**
     * Case-insensitive substring match on the country name; "ind" matches both "India" and
     * "Indonesia", and empty text matches every country, which restores the full list.
     */
    public void filterCountries(String text) {
        List<AuthenticationCountryListModel.CountriesBean> filteredList = new ArrayList<>();
        for (AuthenticationCountryListModel.CountriesBean item : countries) {
            if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        // Only the adapter gets the filtered list; `countries` is left whole for validation and
        // later searches.
        countryListAdapter.setCountries(filteredList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 is the city picker, so only a confirmed city choice fills the field from
        // the "city_name" extra.
        if (resultCode == RESULT_OK && requestCode == 1) {
            edtCity.getEditText().setText(data.getStringExtra("city_name"));
            String cityId = data.getStringExtra("city_id");
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

}
