/*
 * Runs the login screen: it binds views, sets up an institute sheet and a country sheet, and
 * fetches countries, preselecting the first one and its dialling code. Pressing login validates
 * the form, then either posts the credentials with the chosen country and institute ids or reloads
 * countries if none are held. A status 0 reply either passes the reply to a child-selection screen
 * or stores the session and opens the dashboard. A status 2 reply fills the institute sheet, and
 * the apply button resubmits. Shared fields carry the selections and two flags between these
 * callbacks and the sheet listeners.
 */
package com.lorriro.authenticationModule;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.Utils.AppPreferences;
import com.lorriro.activity.BaseActivity;
import com.lorriro.activityViews.SplashPagerActivity;
import com.lorriro.authenticationModule.adapters.AuthenticationCountryListAdapter;
import com.lorriro.authenticationModule.listeners.OtpEditorActionListener;
import com.lorriro.authenticationModule.statusBarTransparantUtils.ChildrenSelectionActivity;
import com.lorriro.authenticationModule.statusBarTransparantUtils.StatusBarHelper;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.common.GcmMessageHandler;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.SessionManager;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.AuthenticationCountryListModel;
import com.lorriro.model.AuthenticationLoginDataModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import app.core.ui.adapter.GenericAdapter;
import app.socket.ChatSocketManager;
import app.storage.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 *  This class is used for user authentication
 */

public class AuthenticationLoginActivity extends BaseActivity {
    /**
     * Holds the "+code " prefix of the chosen country; initialization makes it non-editable, so
     * only this class writes it.
     */
    @BindView(R.id.edtMobileNumberCountryCode)
    TextInputLayout edtMobileNumberCountryCode;
    @BindView(R.id.edtMobileNumber)
    TextInputLayout edtMobileNumber;
    @BindView(R.id.edtPassword)
    TextInputLayout edtPassword;
    @BindView(R.id.edtCountry)
    TextInputLayout edtCountry;
    @BindView(R.id.rvCountryList)
    RecyclerView rvCountryList;
    @BindView(R.id.countrySearchText)
    EditText countrySearchText;
    /**
     * Last body from the country listing call, kept so onResponse can read its status and country
     * list.
     */
    AuthenticationCountryListModel countryListResponse;
    /**
     * Rebuilt on every showInstituteList call over the shared institutes list.
     */
    GenericAdapter<AuthenticationLoginDataModel.InstitutesBean> instituteAdapter;
    @BindView(R.id.recycleViewElementListing)
    RecyclerView recycleViewElementListing;
    @BindView(R.id.txtBottomSheetTitle)
    TextView txtBottomSheetTitle;
    @BindView(R.id.etSearchElements)
    EditText etSearchElements;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.bottomSheet)
    CardView bottomSheet;
    @BindView(R.id.searchBar)
    CardView searchBar;
    @BindView(R.id.bottomSheetCountryList)
    CardView bottomSheetCountryList;
    @BindView(R.id.txtBottomSheetApply)
    TextView txtBottomSheetApply;
    @BindView(R.id.llLoginPageContainer)
    LinearLayout llLoginPageContainer;
    @BindView(R.id.progressbarLogin)
    ProgressBar progressbarLogin;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.txtJoinNow)
    TextView txtJoinNow;
    @BindView(R.id.txtForgotPassword)
    TextView txtForgotPassword;
    @BindView(R.id.linearListingContainer)
    LinearLayout linearListingContainer;
    @BindView(R.id.pageMessage)
    TextView pageMessage;
    /**
     * Built over the same countries list object, so clearing and refilling that list and then
     * calling notifyDataSetChanged refreshes the sheet.
     */
    AuthenticationCountryListAdapter countryListAdapter;
    /**
     * Full server list; validateLoginForm treats an empty list as a reason to reload countries
     * instead of logging in.
     */
    private List<AuthenticationCountryListModel.CountriesBean> countries = new ArrayList<>();
    /**
     * Filled from a status 2 login reply and emptied by the apply handler once its delayed check
     * runs.
     */
    ArrayList<AuthenticationLoginDataModel.InstitutesBean> institutes = new ArrayList<>();
    /**
     * First argument of the login call; stays empty until a country load succeeds or the user
     * picks a country.
     */
    private String selectedCountryId = "";
    /**
     * An empty value means no institute is chosen, and the apply button refuses to continue while
     * it is empty; this class only compares it, sends it and clears it.
     */
    String selectedInstituteId = "";
    private BottomSheetBehavior instituteSheetBehavior;
    private BottomSheetBehavior countrySheetBehavior;
    private AppPreferences deviceInfo;
    /**
     * Set when the country field is tapped and a load is needed, so that the load's success opens
     * the sheet; failure and the end of onResponse clear it.
     */
    private boolean showCountrySheetAfterLoad = false;
    /**
     * True while a status 2 reply waits for an institute choice; during that time the institute
     * sheet callback calls setState(STATE_EXPANDED) again on collapse, and the runnable posted after
     * every login reply clears it after 1000 ms.
     */
    private boolean isInstituteSelectionPending = false;
    private AuthenticationCountryListModel.CountriesBean selectedCountry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialization, because ButterKnife.bind there looks up
        // the views in it.
        setContentView(R.layout.activity_authentication_login);

        StatusBarHelper.makeStatusBarTransparent(this);

        initialization();
    }

    /**
     * Asynchronous fetch; when offline it returns before showing the progress dialog and leaves
     * showCountrySheetAfterLoad unchanged.
     */
    private void loadCountries() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        showProgressDialog();

        ApiClient.getApiInterface().getAuthenticationCountryListing().enqueue(new Callback<AuthenticationCountryListModel>() {
            @Override
            public void onFailure(Call<AuthenticationCountryListModel> call, Throwable t) {
                hideProgressDialog();
                // Cleared so that a later successful load does not open the sheet for a tap that
                // failed.
                showCountrySheetAfterLoad = false;
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<AuthenticationCountryListModel> call, Response<AuthenticationCountryListModel> response) {
                hideProgressDialog();
                countryListResponse = response.body();

                // A missing body returns before the flag reset at the end, so a pending request to
                // show the sheet carries over to the next load.
                if (countryListResponse == null)
                    return;

                // Only status 0 fills the list; any other status just toasts that no data is
                // available.
                if (countryListResponse.getStatus() == 0) {

                    // An exception while filling the list or the fields is printed and swallowed;
                    // the flag reset below still runs.
                    try {
                        // Clearing and refilling in place keeps the adapter pointed at this same
                        // list.
                        countries.clear();
                        countries.addAll(countryListResponse.getCountries());
                        countryListAdapter.notifyDataSetChanged();

                        // The first country becomes the default: a mobile code of 44 sets the
                        // prefix field to "+44 " with a trailing space, and its id becomes
                        // selectedCountryId.
                        if (countries.size() > 0) {
                            selectedCountry = countries.get(0);
                            edtCountry.getEditText().setText(countries.get(0).getName());
                            selectedCountryId = countries.get(0).getId();
                            edtMobileNumberCountryCode.getEditText().setText("+" + countries.get(0).getMobile_code() + " ");
                        } else {
                            AppUtils.showToast(getResources().getString(R.string.no_data_available));
                        }
                        // Opens the sheet only when a tap on the country field started this load.
                        if (showCountrySheetAfterLoad) {
                            showCountryList();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showToast(getResources().getString(R.string.no_data_available));
                }
                showCountrySheetAfterLoad = false;
            }
        });
    }

    /**
     * Sends the form values with the push key, the token from deviceInfo, the device name, two
     * literal strings and selectedInstituteId, which is empty on a first attempt.
     */
    private void login(String selectedCountryId, String mobileNo, String password, String push_key) {

        // The keyboard is hidden before the network check, so it closes even when the call is
        // skipped.
        AppUtils.hideKeyboard(mActivity);
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        // Swapping the button for the progress bar blocks a second submit while this call runs.
        btnLogin.setVisibility(View.GONE);
        progressbarLogin.setVisibility(View.VISIBLE);

        ApiClient.getApiInterface().getLoginDataCall(selectedCountryId, mobileNo, password, push_key, "android", deviceInfo.getFcmToken(), AppUtils.getDeviceName(), "2", "1.1", selectedInstituteId).enqueue(new Callback<AuthenticationLoginDataModel>() {
            @Override
            public void onFailure(Call<AuthenticationLoginDataModel> call, Throwable t) {
                btnLogin.setVisibility(View.VISIBLE);
                progressbarLogin.setVisibility(View.GONE);

                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<AuthenticationLoginDataModel> call, Response<AuthenticationLoginDataModel> response) {
                // With no body, the button comes back at once and none of the state flags change.
                if (response == null || response.body() == null) {
                    btnLogin.setVisibility(View.VISIBLE);
                    progressbarLogin.setVisibility(View.GONE);
                    return;
                }

                AuthenticationLoginDataModel AuthenticationLoginDataModel = response.body();
                // Status 0 is success; the role id then picks between the child-selection screen
                // and a direct login.
                if (AuthenticationLoginDataModel.getStatus() == 0) {
                    // For role id "4" the whole reply goes to ChildrenSelectionActivity as the
                    // "data" extra, and this activity stays open underneath.
                    if (AuthenticationLoginDataModel.getRole_id().equalsIgnoreCase("4")) {
                        Intent intent = new Intent(mActivity, ChildrenSelectionActivity.class);
                        intent.putExtra("data", AuthenticationLoginDataModel);
                        startActivity(intent);
                    } else {
                        // Session values go into PrefsHelper under fixed keys, and readers
                        // elsewhere must use the same names; "user112" and "user_id" both receive
                        // getID.
                        PrefsHelper.putString("user112", String.valueOf(AuthenticationLoginDataModel.getID()));
                        PrefsHelper.putString("institute_name", AuthenticationLoginDataModel.getInstitute_name());
                        PrefsHelper.putString("institute_id", String.valueOf(AuthenticationLoginDataModel.getInstitute_id()));
                        PrefsHelper.putBoolean("Show_admin_tooltip", true);
                        PrefsHelper.putString("user_name", AuthenticationLoginDataModel.getName());
                        PrefsHelper.putString("cityName1", AuthenticationLoginDataModel.getCityName());
                        PrefsHelper.putString("user_id", String.valueOf(AuthenticationLoginDataModel.getID()));
                        PrefsHelper.putString("institute_logo", AuthenticationLoginDataModel.getInstitute_logo());
                        PrefsHelper.putString("pic111", AuthenticationLoginDataModel.getUser_pic());
                        PrefsHelper.putString("institute_user_id", String.valueOf(AuthenticationLoginDataModel.getInstitute_user_id()));
                        PrefsHelper.putString("countryId", String.valueOf(AuthenticationLoginDataModel.getCountrie_id()));
                        PrefsHelper.putString("token", AuthenticationLoginDataModel.getToken());
                        PrefsHelper.putString("role", String.valueOf(AuthenticationLoginDataModel.getRole_id()));
                        PrefsHelper.putString("subrole", String.valueOf(AuthenticationLoginDataModel.getSubrole_id()));
                        PrefsHelper.putString("student_i_id", String.valueOf(AuthenticationLoginDataModel.getChildren_id()));
                        PrefsHelper.putString("userId1", String.valueOf(AuthenticationLoginDataModel.getID()));
                        PrefsHelper.putString("institute_user_name", AuthenticationLoginDataModel.getName());
                        // Called once, after every put above.
                        PrefsHelper.save();

                        // SessionManager gets a second copy of the name, id, city, picture and
                        // institute.
                        SessionManager sessionManager = new SessionManager(getApplicationContext());
                        sessionManager.setUserNameAndId(AuthenticationLoginDataModel.getName(), String.valueOf(AuthenticationLoginDataModel.getID()));
                        sessionManager.setCity(AuthenticationLoginDataModel.getCityName());
                        sessionManager.setUserName(AuthenticationLoginDataModel.getName());
                        sessionManager.setUserPic(AuthenticationLoginDataModel.getUser_pic());
                        sessionManager.setInstituteId(String.valueOf(AuthenticationLoginDataModel.getInstitute_id()));
                        sessionManager.setInstituteName(AuthenticationLoginDataModel.getInstitute_name());

                        try {
                            // Gson turns the reply into JSON text and org.json parses it back, so
                            // that storeInstitutes gets a JSONObject; a JSONException is only
                            // printed, and the dashboard still opens.
                            JSONObject resObject = new JSONObject(new Gson().toJson(AuthenticationLoginDataModel));

                            DatabaseHelper databaseHelper = new DatabaseHelper();
                            databaseHelper.storeInstitutes(resObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        isInstituteSelectionPending = false;
                        // Runs after the token is saved and before the dashboard starts.
                        ChatSocketManager.getInstance(mActivity).retryConnection();
                        // Finishing this activity keeps back navigation from returning to the
                        // login form.
                        startActivity(new Intent(mContext, DashboardActivity.class)
                                .putExtra("IsOfflineDataCalled", 1));
                        finish();
                    }

                } else if (AuthenticationLoginDataModel.getStatus() == 2) { //multiple institutes are mapped with mobile no.
                    // Pins the institute sheet open and rebuilds it from the reply's institutes.
                    isInstituteSelectionPending = true;
                    institutes.clear();
                    institutes.addAll(AuthenticationLoginDataModel.getInstitutes());
                    showInstituteList();
                } else {
                    // Any other status shows the server message and leaves the form as it was.
                    isInstituteSelectionPending = false;
                    AppUtils.showToast(AuthenticationLoginDataModel.getMsg());
                }
                // Runs 1000 ms after every reply with a body, whatever the status. It restores the
                // button and clears isInstituteSelectionPending, so after a status 2 reply the
                // institute sheet is only pinned open for about a second.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isInstituteSelectionPending = false;
                        btnLogin.setVisibility(View.VISIBLE);
                        progressbarLogin.setVisibility(View.GONE);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Checks run in order, and only the first failure sets an error. For example, "98 76" passes
     * the trimmed emptiness check but fails isDigitsOnly because of the inner space.
     */
    private void validateLoginForm() {
        String mobileNo = edtMobileNumber.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(edtCountry.getEditText().getText().toString())) {
            edtCountry.setError(getResources().getString(R.string.please_select_country));
        } else if (TextUtils.isEmpty(mobileNo)) {
            edtMobileNumber.setError(getResources().getString(R.string.activity_login_mobile_validation));
        } else if (TextUtils.isEmpty(edtPassword.getEditText().getText().toString().trim())) {
            edtPassword.setError(getResources().getString(R.string.activity_login_password_validation));
        } else if (!TextUtils.isDigitsOnly(mobileNo)) {
            edtMobileNumber.setError(getResources().getString(R.string.mobile_validation));
        } else if (NetworkUtils.isInternetAvailable(mContext, false)) {
            // With no countries loaded this reloads them instead of logging in, so the user must
            // press login again afterwards.
            if (countries != null && countries.size() > 0) {
                login(selectedCountryId, mobileNo, edtPassword.getEditText().getText().toString().trim(), GcmMessageHandler.getPushKey(mContext));
            } else {
                loadCountries();
            }
        } else {
            AppUtils.showToast(getString(R.string.msg_no_internet));
        }
    }

    String selectedInstituteName;

    /**
     * ButterKnife routes clicks on these four views here by id.
     */
    @OnClick(value = {R.id.btnLogin, R.id.txtJoinNow, R.id.txtBottomSheetApply, R.id.txtForgotPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // The connectivity check here shows a dialog, and validateLoginForm checks
                // connectivity again.
                if (NetworkUtils.isInternetAvailable(mContext, false)) {
                    validateLoginForm();
                } else {
                    AppUtils.showAlertDialog(mContext, getResources().getString(R.string.app_name), getResources().getString(R.string.msg_no_internet));
                }
                break;
            case R.id.txtJoinNow:
                Intent registerUserRequestIntent = new Intent(mContext, AuthenticationRegisterUserActivity.class);
                registerUserRequestIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // setFlags discards the CLEAR_TOP added just before, so the intent ends with
                // NEW_TASK and CLEAR_TASK, which starts registration in a fresh task.
                registerUserRequestIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                registerUserRequestIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(registerUserRequestIntent);
                finish();
                break;
            case R.id.txtForgotPassword:
                // Not finished, so back returns to this form.
                startActivity(new Intent(mContext, AuthenticationForgotPasswordActivity.class));
                break;
            case R.id.txtBottomSheetApply:
                // The apply button needs a chosen institute, because validateLoginForm resubmits
                // with selectedInstituteId.
                if (selectedInstituteId.isEmpty()) {
                    AppUtils.showToast(getString(R.string.showInstituteSelectionMessage));
                } else {
                    validateLoginForm();
                    // After 2000 ms, when the institute sheet's getState() is STATE_EXPANDED, this
                    // clears the selection and list and calls setPeekHeight(0) and setState(STATE_COLLAPSED); a
                    // new status 2 reply in that window would have its list cleared too.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (instituteSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                                selectedInstituteId = "";
                                selectedInstituteName="";
                                institutes.clear();
                                instituteSheetBehavior.setPeekHeight(0);
                                instituteSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            }
                        }
                    }, 2000);
                }
                break;
        }
    }

    /**
     * Each call builds a fresh adapter over institutes and sets it on the shared RecyclerView.
     */
    private void showInstituteList() {

        instituteAdapter = new GenericAdapter<AuthenticationLoginDataModel.InstitutesBean>(mActivity, institutes, (holder, item, position1) -> {
            // Ids are compared as strings, ignoring case, so institute id 12 matches
            // selectedInstituteId "12". The chosen row gets primaryBlue text at full alpha and a
            // visible check mark.
            if (selectedInstituteId.equalsIgnoreCase(String.valueOf(item.getInstitute_id()))) {
                holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.title.setAlpha(1f);
                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(Color.parseColor("#000000"));
                holder.title.setAlpha(0.54f);
                // INVISIBLE rather than GONE keeps the check mark's space, so rows stay aligned.
                holder.checkMark.setVisibility(View.INVISIBLE);
            }
            holder.title.setText(item.getInstitute_name());
            // Inside the lambda, this is the activity, and InstituteClickListener receives it with
            // the row position and item.
            holder.title.setOnClickListener(new InstituteClickListener(this, position1, item));
        });
        recycleViewElementListing.setAdapter(instituteAdapter);

        // setState(STATE_EXPANDED) is called, then setBottomSheetCallback is given a callback that calls
        // setState(STATE_EXPANDED) again whenever the sheet reaches STATE_COLLAPSED while
        // isInstituteSelectionPending is true.
        instituteSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        instituteSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (isInstituteSelectionPending)
                        instituteSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * When getState() already is STATE_EXPANDED, setPeekHeight(0) and setState(STATE_COLLAPSED) run
     * before setState(STATE_EXPANDED).
     */
    private void showCountryList() {
        if (countrySheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            countrySheetBehavior.setPeekHeight(0);
            countrySheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        countrySheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The callback passed to setBottomSheetCallback disables the login container while the sheet is expanded and
        // enables it again on collapsed or hidden; the blur view is hidden only on collapse.
        countrySheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                    AppUtils.setEnabledRecursive(llLoginPageContainer, true);
                }
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    AppUtils.setEnabledRecursive(llLoginPageContainer, false);
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    AppUtils.setEnabledRecursive(llLoginPageContainer, true);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The blur view is looked up on every slide event; its alpha follows slideOffset.
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }
        });
    }

    private void initialization() {
        // Must run first, because every @BindView field is null until it does.
        ButterKnife.bind(this);

        edtPassword.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/CircularStd_Medium.otf"));
        // The institute sheet starts with setPeekHeight(0) and setState(STATE_COLLAPSED), and gets the same blur
        // and enable callback that showCountryList gives the country sheet.
        instituteSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        instituteSheetBehavior.setPeekHeight(0);
        instituteSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        instituteSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                    AppUtils.setEnabledRecursive(llLoginPageContainer, true);
                }
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    AppUtils.setEnabledRecursive(llLoginPageContainer, false);
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    AppUtils.setEnabledRecursive(llLoginPageContainer, true);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Between collapsed and expanded the offset runs from 0 to 1, so a half-open sheet
                // sets the blur alpha to 0.5.
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }
        });

        // The view is looked up by the same id as the bound bottomSheetCountryList field; this
        // sheet gets no callback until showCountryList runs.
        countrySheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheetCountryList));
        countrySheetBehavior.setPeekHeight(0);
        countrySheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        recycleViewElementListing.setLayoutManager(new LinearLayoutManager(mActivity));
        recycleViewElementListing.setItemAnimator(new DefaultItemAnimator());

        // login reads getFcmToken from this object, so it must exist before the first login.
        deviceInfo = new AppPreferences();
        GcmMessageHandler.getPushKey(mActivity);


        rvCountryList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCountryList.setItemAnimator(new DefaultItemAnimator());

        // A pick updates the country name, selectedCountryId and the dial prefix, then collapses
        // the sheet if getState() is STATE_EXPANDED.
        countryListAdapter = new AuthenticationCountryListAdapter(mContext, countries, new AuthenticationCountryListAdapter.OnCountrySelectedListener() {
            @Override
            public void onCountrySelected(int position, AuthenticationCountryListModel.CountriesBean item) {
                edtCountry.getEditText().setText(item.getName());
                selectedCountryId = item.getId();
                edtMobileNumberCountryCode.getEditText().setText("+" + item.getMobile_code() + " ");
                if (countrySheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    countrySheetBehavior.setPeekHeight(0);
                    countrySheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        rvCountryList.setAdapter(countryListAdapter);

        // Reset before the first load so that the sheet does not pop open on its own at startup.
        showCountrySheetAfterLoad = false;
        loadCountries();

        // TYPE_NULL keeps the soft keyboard from opening, so the country field acts only as a
        // picker.
        edtCountry.getEditText().setInputType(InputType.TYPE_NULL);
        // The country code field is disabled and unfocusable at both the layout and edit-text
        // level, so only code changes its text.
        edtMobileNumberCountryCode.getEditText().setInputType(InputType.TYPE_NULL);
        edtMobileNumberCountryCode.setFocusable(false);
        edtMobileNumberCountryCode.setEnabled(false);
        edtMobileNumberCountryCode.getEditText().setFocusable(false);
        edtMobileNumberCountryCode.getEditText().setEnabled(false);
        edtMobileNumberCountryCode.getEditText().setClickable(false);
        edtMobileNumberCountryCode.setClickable(false);
        edtCountry.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(mActivity);
                // A non-empty country list opens the sheet at once; otherwise the
                // flag is set and a load that succeeds opens it.
                if (countries.size() > 0) {
                    showCountrySheetAfterLoad = false;
                    showCountryList();
                } else {
                    showCountrySheetAfterLoad = true;
                    loadCountries();
                }
            }
        });

        edtCountry.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                    AppUtils.hideKeyboard(mActivity);
            }
        });

        edtMobileNumberCountryCode.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                    AppUtils.hideKeyboard(mActivity);
            }
        });

        edtMobileNumberCountryCode.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(mActivity);
            }
        });

        // Editor actions on the password field go to OtpEditorActionListener.
        edtPassword.getEditText().setOnEditorActionListener(new OtpEditorActionListener());
    }

    @Override
    public void onBackPressed() {
        // Only the country sheet is checked; in every other case, including an expanded institute
        // sheet, back opens SplashPagerActivity and finishes this activity.
        if (countrySheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            countrySheetBehavior.setPeekHeight(0);
            countrySheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            startActivity(new Intent(mContext, SplashPagerActivity.class));
            finish();
        }
    }

    /**
     * Case-insensitive substring match over the full list, which itself stays unchanged: "in"
     * keeps "India" and "Argentina", and empty text keeps every country. The adapter gets the
     * filtered copy through setCountries.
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
     * Bound by ButterKnife, so every keystroke filters the full list again.
     */
    @OnTextChanged(R.id.countrySearchText)
    protected void onTextChanged(CharSequence text) {
        filterCountries(text.toString());
    }
}
