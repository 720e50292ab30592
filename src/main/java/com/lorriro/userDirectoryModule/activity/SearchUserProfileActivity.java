/*
 * Lets the user look up people in the directory by name, mobile number, GR number or unique id, or
 * open a QR scanner or the user summary filter screen instead. onCreate inflates the layout and
 * calls initialization, which sets the adapter over userList and installs the text watcher. Every
 * edit goes through the watcher, which switches between the idle layout (QR card, 'or' text,
 * summary link) and the results layout. Once the text reaches the minimum length for the chosen
 * type, the watcher calls searchUserProfiles, which posts the query and refills userList from the
 * reply. searchType, picked from the category popup, decides both that minimum length and the
 * request key.
 */
package com.lorriro.userDirectoryModule.activity;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.model.SearchUserProfile;
import com.lorriro.userDirectoryModule.adapters.SearchItemListAdapter;
import com.lorriro.userSummery.activity.UserSummeryFilterActivity;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SearchUserProfileActivity extends BaseActivity {

    private Context context;
    private Activity activity;
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvSearchResult)
    RecyclerView rvSearchResult;
    @BindView(R.id.imgCancle)
    ImageView imgCancle;
    @BindView(R.id.imgQRCode)
    ImageView imgQRCode;

    @BindView(R.id.main_container)
    LinearLayout mainContainer;
    @BindView(R.id.cardCategory)
    CardView cardCategory;
    @BindView(R.id.qrCard)
    CardView qrCard;
    @BindView(R.id.txtNoDataAvailable)
    TextView txtNoDataAvailable;
    @BindView(R.id.txtOr)
    TextView txtOr;

    @BindView(R.id.cardViewBottomSheet)
    CardView cardViewBottomSheet;
    @BindView(R.id.linearRecyclerView)
    LinearLayout linearRecyclerView;
    @BindView(R.id.viewBlur)
    View viewBlur;

    /**
     * Text of the most recent query long enough to be sent; it is written just before each search
     * request and cleared when the text drops below the minimum length.
     */
    private String lastQuery = "";
    private SearchItemListAdapter adapter;
    /**
     * Rows shown by the adapter. It is never reassigned: every path clears or refills this same
     * list and then calls notifyDataSetChanged.
     */
    private List<SearchUserProfile.DataBean> userList = new ArrayList<>();
    private SearchUserProfile profileResponse;
    /**
     * 1 name, 2 mobile, 3 GR number, 4 unique id. initialization sets it to 1, and only the
     * category popup changes it; any other value falls through to the unique_id key in
     * searchUserProfiles.
     */
    private int searchType;
    /**
     * Scanner activity to start once camera permission is granted; it is set only when a
     * permission request has to be made.
     */
    private Class<?> pendingScannerClass;

    private BottomSheetBehavior bottomSheetBehavior;


    @BindView(R.id.txtUserSummery)
    TextView txtUserSummery;
    @BindView(R.id.ll_viewUsersSummery)
    LinearLayout ll_viewUsersSummery;
    @BindView(R.id.cardViewUserSummery)
    CardView cardViewUserSummery;

    // 0: idle (no query, no results shown), 1: editing (searching / results shown)
    private int searchMode = 0;


    /**
     * Sends one POST search for query and updates the list from the reply. With no network it
     * shows a toast and returns before the spinner appears, leaving the current list as it is. The
     * query goes under a key chosen by searchType, alongside the institute, user and year ids from
     * the session; for example searchType 2 with "987" sends mobile=987. A reply that is not for
     * lastQuery is ignored. A reply with status 0 replaces userList with its rows; any other status
     * empties the list and shows the empty-state text, and a network error empties the list, logs
     * the error and shows an error toast.
     */
    private void searchUserProfiles(String query) {
        if (!CommonUtils.checkNetworkConnected(context)) {
            Toast.makeText(context, "Internet Not Available", Toast.LENGTH_SHORT).show();
            return;
        }
        setProgressVisible(true);

        HashMap<String, String> requestParamsMap = new HashMap<>();
        if (searchType == 1) {
            requestParamsMap.put("name", query);
        } else if (searchType == 2) {
            requestParamsMap.put("mobile", query);
        } else if (searchType == 3) {
            requestParamsMap.put("gr_no", query);
        } else {
            requestParamsMap.put("unique_id", query);
        }
        requestParamsMap.put("institute_id", PrefsHelper.getString("institute_id", ""));
        requestParamsMap.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());
        requestParamsMap.put("user_id", AppUtils.SessionPrefs.getUserId());
        requestParamsMap.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());

        String url = "https://directory.example/api/search_users_2";
        AppUtils.logRequest("SearchUserProfile", url, requestParamsMap);
        Request<JSONObject> request = new JsonObjectRequest(
                Request.Method.POST,
                url,
                requestParamsMap,
                response -> {
                    if (!query.equals(lastQuery)) {
                        return;
                    }
                    String responseStr = "callWebServiceFetchNotesListing : onResponse: >> " + response.toString();
                    // Status 0 is the success path; the whole JSON reply is parsed again with Gson
                    // into SearchUserProfile to get typed rows, and the empty-state text shows
                    // only when zero rows came back.
                    if (response.optInt("status") == 0) {
                        setProgressVisible(false);
                        profileResponse = new Gson().fromJson(response.toString(), SearchUserProfile.class);
                        userList.clear();
                        userList.addAll(profileResponse.getData());
                        adapter.notifyDataSetChanged();
                        if (profileResponse.getData().size() == 0) {
                            txtNoDataAvailable.setVisibility(View.VISIBLE);
                        } else {
                            txtNoDataAvailable.setVisibility(View.GONE);
                        }
                    } else {
                        setProgressVisible(false);
                        userList.clear();
                        adapter.notifyDataSetChanged();
                        txtNoDataAvailable.setVisibility(View.VISIBLE);
                        // For a non-zero status, the server's msg field is shown to the user.
                        Toast.makeText(context, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    // A Volley error empties the list, logs the error and shows an error toast
                    // instead of the empty-state text.
                    if (!query.equals(lastQuery)) {
                        return;
                    }
                    setProgressVisible(false);
                    userList.clear();
                    adapter.notifyDataSetChanged();
                    txtNoDataAvailable.setVisibility(View.GONE);
                    String str = "Error" + error.getMessage();
                    Log.e("SearchUserProfile", str, error);
                    Toast.makeText(context, "Search failed, please try again", Toast.LENGTH_SHORT).show();
                }

        );
        // Volley retry policy: 300000 ms initial timeout, up to 2 retries, and a backoff
        // multiplier of 1.0, so the timeout stays the same on each retry.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceProfile");
    }

    /**
     * Drives the screen from the search field; it runs on every edit, including the setText("")
     * done by the cancel icon.
     */
    private void setupSearchWatcher() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Minimum characters before a search is sent: 3 for name and mobile, 1 for GR
                // number, 5 for unique id. For example, "ab" typed by name is below 3, so the list
                // is emptied and hidden with no request, and "abc" sends the first request.
                int minLength = 3;
                if (searchType == 3) {
                    minLength = 1;
                } else if (searchType == 4) {
                    minLength = 5;
                }
                txtNoDataAvailable.setVisibility(View.GONE);
                // Empty text returns to idle (searchMode 0) and brings back the QR card, the 'or'
                // text and the summary link. Any text switches to searchMode 1 and shows the
                // cancel icon instead. The QR icon is hidden either way.
                if (s.length() == 0) {

                    searchMode = 0;
                    userList.clear();
                    adapter.notifyDataSetChanged();
                    imgCancle.setVisibility(View.GONE);
                    imgQRCode.setVisibility(View.GONE);
                    qrCard.setVisibility(View.VISIBLE);
                    txtOr.setVisibility(View.VISIBLE);
                    ll_viewUsersSummery.setVisibility(View.VISIBLE);

                    rvSearchResult.getRecycledViewPool().clear();
                } else {
                    searchMode = 1;
                    imgCancle.setVisibility(View.VISIBLE);
                    imgQRCode.setVisibility(View.GONE);
                    qrCard.setVisibility(View.GONE);
                    txtOr.setVisibility(View.GONE);
                    ll_viewUsersSummery.setVisibility(View.GONE);
                }
                if (s.length() < minLength) {
                    lastQuery = "";
                    setProgressVisible(false);
                    userList.clear();
                    rvSearchResult.setVisibility(View.GONE);
                    linearRecyclerView.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    rvSearchResult.getRecycledViewPool()
                            .clear();
                } else {
                    // Every edit at or above the minimum sends its own request, so typing a long
                    // name issues one search per keystroke.
                    lastQuery = s.toString();
                    linearRecyclerView.setVisibility(View.VISIBLE);
                    rvSearchResult.setVisibility(View.VISIBLE);
                    rvSearchResult.getRecycledViewPool()
                            .clear();
                    searchUserProfiles(lastQuery);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only refreshes the adapter; onTextChanged decides what the list holds.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setProgressVisible(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);

        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the idle starting state: cancel icon, QR icon, results list and its container hidden,
     * search by name, spinner off. The adapter is set before setupSearchWatcher because the
     * watcher's callbacks call adapter.notifyDataSetChanged. The filter bottom sheet starts
     * hidden.
     */
    private void initialization() {
        activity = this;
        context = this;
        ButterKnife.bind(this);
        imgCancle.setVisibility(View.GONE);
        rvSearchResult.setVisibility(View.GONE);
        imgQRCode.setVisibility(View.GONE);
        linearRecyclerView.setVisibility(View.GONE);
        searchType = 1;// by name
        setProgressVisible(false);

        rvSearchResult.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SearchItemListAdapter(context, userList);

        rvSearchResult.setAdapter(adapter);
        setupSearchWatcher();

        bottomSheetBehavior = BottomSheetBehavior.from(cardViewBottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void closeFilter() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Starts scannerClass at once if camera permission is already held. Otherwise it stores the
     * class and requests the permission with request code 1; onRequestPermissionsResult matches
     * that code and starts the stored scanner after a grant.
     */
    public void openScannerWithPermission(Class<?> scannerClass) {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            pendingScannerClass = scannerClass;
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.CAMERA},
                    1);
        } else {
            startActivity(new Intent(this, scannerClass));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_profile);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.user_profile_detail));
        getSupportActionBar().setElevation(0.0f);
        // Asks for the soft keyboard to stay visible so the search field can be typed into at
        // once; the category popup sets the same mode again after each choice.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Runs after setContentView and binding, because it uses the bound views.
        initialization();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                AppUtils.hideKeyboard(activity);
                onBackPressed();
                return true;

            // Toggles the filter sheet: from hidden it expands, and from any other state (expanded
            // or collapsed) it hides. The keyboard is hidden before the sheet moves.
            case R.id.action_filter:
                AppUtils.hideKeyboard(activity);
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }

                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only request code 1, the camera request from openScannerWithPermission, is handled. An
        // empty grantResults array, which Android returns when the request is interrupted, counts
        // as a denial and shows the toast.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (pendingScannerClass != null) {
                        startActivity(new Intent(this, pendingScannerClass));
                    }
                } else {
                    Toast.makeText(this, "Please grant camera permission to use the QR Scanner",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * One click handler for five views, registered by the binding class. The QR icon and the QR
     * card open the same scanner through the permission check.
     */
    @OnClick({R.id.imgCancle,R.id.imgQRCode, R.id.cardCategory, R.id.qrCard, R.id.cardViewUserSummery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgCancle:
                // In searchMode 0 there is no text, so only the icons are hidden. In searchMode 1,
                // setText("") fires the watcher, which resets searchMode to 0 and restores the
                // idle layout; the lines after it clear and hide the list again.
                if (searchMode == 0) {
                    imgQRCode.setVisibility(View.GONE);
                    imgCancle.setVisibility(View.GONE);
                } else {
                    edtSearch.setText("");
                    userList.clear();
                    adapter.notifyDataSetChanged();
                    rvSearchResult.setVisibility(View.GONE);
                    linearRecyclerView.setVisibility(View.GONE);
                }
                break;
            case R.id.imgQRCode:
                openScannerWithPermission(CustomViewFinderScannerActivity.class);
                break;

            case R.id.cardCategory:
                showPopup(cardCategory);
                break;
            case R.id.qrCard:
                openScannerWithPermission(CustomViewFinderScannerActivity.class);
                break;
            case R.id.cardViewUserSummery:
                startActivity(new Intent(activity, UserSummeryFilterActivity.class));
                break;
        }
    }

    /**
     * Shows the category menu anchored on view; picking an item sets searchType and the label
     * text. The current text is not searched again, so the new key and minimum length apply from
     * the next edit. For example, switching from name to unique id with "abc" typed leaves the
     * name results on screen until the text changes.
     */
    public void showPopup(View view) {

        PopupMenu popup = new PopupMenu(context, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_search_userprofileby, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.name:
                        searchType = 1;
                        txtCategory.setText(item.getTitle());
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        return true;
                    case R.id.mobile:
                        searchType = 2;
                        txtCategory.setText(item.getTitle());
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        return true;
                    case R.id.grNumber:
                        searchType = 3;
                        txtCategory.setText(item.getTitle());
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        return true;
                    case R.id.uniqueId:
                        searchType = 4;
                        txtCategory.setText(item.getTitle());
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        return true;
                    // Any other item is consumed without changing the search type.
                    default:
                        return true;
                }
            }
        });


    }


}
