/*
 * Runs the inquiry dashboard screen. It shows an InquiryParentFragment for one academic year and
 * uses two bottom sheets: one lists the years, the other holds filters for inquiry type,
 * standards, users and a date range. On creation it binds the views, fetches the standards with a
 * Volley POST, loads users and years through Retrofit, and wires every toggle, checkbox and date
 * picker. Filter choices collect in shared lists and comma-joined id strings. Apply and Clear hand
 * those values, with the date strings and yearId, to the DataSubmitListener registered through
 * setPresenter. Picking a year swaps in a fresh fragment built with that year's id.
 */
package com.lorriro.inquiryModule.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.announcement.adapters.SelectableAdapter;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.expenseModule.adapter.BankListAdapter;
import com.lorriro.inquiryModule.adapter.InquiryYearAdapter;
import com.lorriro.inquiryModule.fragment.InquiryParentFragment;
import com.lorriro.model.CreateInquiryFields;
import com.lorriro.model.InquiryTypeModel;
import com.lorriro.model.InquiryUserModel;
import com.lorriro.model.InquiryYearsList;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.submit.DataSubmitListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements YearSelectListener so the year adapter can report a tapped row back through
 * onYearSelected.
 */
public class InquiryDashboardActivity extends BaseActivity implements InquiryYearAdapter.YearSelectListener {

    @BindView(R.id.textview_custom)
    TextView textviewCustom;
    @BindView(R.id.rlTilteLayout)
    RelativeLayout rlTilteLayout;
    @BindView(R.id.toolBarCustom)
    Toolbar toolBarCustom;
    @BindView(R.id.ivToolbarSpinner)
    ImageButton ivToolbarSpinner;
    @BindView(R.id.lytSpinnerToolBar)
    LinearLayout lytSpinnerToolBar;

    /**
     * Receives the filter values when Apply or Clear is tapped. It stays null until setPresenter
     * is called, so a presenter has to be registered before either button is used.
     */
    DataSubmitListener submitListener;
    private static final String TAG = InquiryDashboardActivity.class.getSimpleName();
    @BindView(R.id.btnToggleInstituteCompany)
    ImageView btnToggleInstituteCompany;
    @BindView(R.id.txtInquiryType)
    TextView txtInquiryType;
    @BindView(R.id.llExpandInstituteCompany)
    LinearLayout llExpandInstituteCompany;
    @BindView(R.id.rvSelectInstituteCompany)
    RecyclerView rvSelectInstituteCompany;
    @BindView(R.id.cardSelectInstituteCompany)
    CardView cardSelectInstituteCompany;
    @BindView(R.id.cardType)
    CardView cardType;
    @BindView(R.id.cardUser)
    CardView cardUser;
    @BindView(R.id.recyclerViewYear)
    RecyclerView recyclerViewYear;
    private InquiryYearAdapter yearAdapter;
    @BindView(R.id.bottomSheet)
    CardView bottomSheet;
    @BindView(R.id.txtApplyFilter)
    TextView txtApplyFilter;
    @BindView(R.id.txtClearFilter)
    TextView txtClearFilter;
    @BindView(R.id.rvStandrads)
    RecyclerView rvStandrads;
    @BindView(R.id.cbSelectAllStandard)
    CheckBox cbSelectAllStandard;
    @BindView(R.id.etSearchUser)
    EditText etSearchUser;
    @BindView(R.id.rvUsers)
    RecyclerView rvUsers;
    @BindView(R.id.cbSelectAllUser)
    CheckBox cbSelectAllUser;
    @BindView(R.id.txtStandrad)
    TextView txtStandrad;
    @BindView(R.id.txtUser)
    TextView txtUser;
    @BindView(R.id.btToggleTypeList)
    ImageView btToggleTypeList;
    @BindView(R.id.lytExpandTypeList)
    LinearLayout lytExpandTypeList;
    @BindView(R.id.btToggleUserList)
    ImageView btToggleUserList;
    @BindView(R.id.lytExpandUserList)
    LinearLayout lytExpandUserList;
    @BindView(R.id.nestedSvInstituteCompany)
    NestedScrollView nestedSvInstituteCompany;
    @BindView(R.id.nsvType)
    NestedScrollView nsvType;
    @BindView(R.id.nsvUser)
    NestedScrollView nsvUser;
    @BindView(R.id.bottom_sheet_calender)
    CardView bottomSheetCalender;
    @BindView(R.id.ic_close_bottomsheet)
    ImageView icCloseBottomsheet;
    private SelectableAdapter standardAdapter;
    private SelectableAdapter userAdapter;
    @BindView(R.id.editFromDate)
    EditText editFromDate;
    @BindView(R.id.editToDate)
    EditText editToDate;
    @BindView(R.id.btFilterFromDateClear)
    ImageView btFilterFromDateClear;
    @BindView(R.id.btFilterToDateClear)
    ImageView btFilterToDateClear;
    /**
     * The most recent picker dialog. Both date fields reuse this one reference, and each show call
     * replaces it.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Set when a from date is picked and reset to null by both clear paths. When it is not null,
     * showToDatePicker uses its time as the picker's minimum date, so the to date cannot fall
     * before it.
     */
    private Calendar fromDateCalendar;
    /**
     * Holds the picked to date, or null after a clear.
     */
    private Calendar toDateCalendar;
    private MenuItem bulkSmsItem;
    /**
     * Read only while the menu is being built, which is why setBulkSmsVisible invalidates the menu
     * after changing it.
     */
    private boolean bulkSmsVisible;
    private int startIndex;
    private int endIndex;
    private MenuItem mySchedulesItem;
    private MenuItem callLogItem;
    /**
     * Starts true. When it is false, onCreateOptionsMenu hides every item after building the menu.
     */
    private boolean menuEnabled = true;
    private MenuItem searchItem;
    private MenuItem filterItem;
    private MenuItem calendarItem;
    private BottomSheetBehavior filterSheetBehavior;
    private BottomSheetBehavior calendarSheetBehavior;
    /**
     * Seeded from the session's selected year in initialization, then replaced by the server's
     * active year and by user picks. It is sent to search, to the submit listener, to
     * SendSMSInBulkActivity and as year_id in fetchDynamicFields.
     */
    int yearId;
    /**
     * A type tap updates the label and typeName only while this is empty.
     */
    String inquiryTypeFilter = "";
    private Activity activity;
    private Context context;
    /**
     * Date bounds in yyyy-MM-dd form, passed straight to the submit listener. An empty string
     * means that side of the range is not set.
     */
    private String fromDate = "";
    private String toDate = "";
    private ArrayList<String> yearNames = new ArrayList<>();
    private ArrayAdapter yearSpinnerAdapter;
    private ArrayList<InquiryYearsList.InstituteYearsBean> yearList = new ArrayList<>();
    String byFilter;
    /**
     * Uses Locale.US so the stored yyyy-MM-dd strings use ASCII digits whatever the device locale.
     * Each date picker rebuilds it before use.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * An empty value selects the create endpoint in fetchDynamicFields; any other value selects
     * the edit endpoint. The value is also posted as inquiry_id.
     */
    private String inquiryId = "";
    /**
     * Comma-joined ids of the checked standards, for example "3,7". getSelectedTypeIds rebuilds it
     * on every checkbox change, so Apply always sends the current selection.
     */
    String selectedTypeIds = "";
    /**
     * Comma-joined ids of the checked users, rebuilt by getSelectedUserIds.
     */
    String selectedCreatorIds = "";
    /**
     * Text of the chosen inquiry type, one of the two strings added in initialization, or empty
     * when none is chosen.
     */
    private String typeName = "";

    private CreateInquiryFields createFields;

    @BindView(R.id.spinnerYearList)
    Spinner spinnerYearList;

    private InquiryParentFragment yearFragment;

    private List<CreateInquiryFields.InputFieldsBean> inputFields = new ArrayList<>();
    private List<CreateInquiryFields.StandardBean> selectedStandards = new ArrayList<>();
    private List<InquiryUserModel.DataBean> selectedUsers = new ArrayList<>();
    /**
     * Backs the standard adapter. fetchDynamicFields appends the server's standards to this list,
     * so the list must be changed in place and never replaced.
     */
    private List<CreateInquiryFields.StandardBean> allStandards = new ArrayList<>();
    /**
     * The full user list from the server. The search filter reads from it and never changes it.
     */
    private ArrayList<InquiryUserModel.DataBean> allUsers = new ArrayList<>();
    /**
     * The list the user adapter displays. filterUsers refills it in place because the adapter
     * keeps a reference to this exact list.
     */
    private ArrayList<InquiryUserModel.DataBean> filteredUsers = new ArrayList<>();
    private ArrayList<InquiryTypeModel> inquiryTypes = new ArrayList<>();
    private BankListAdapter typeAdapter;

    /**
     * Keeps references to the menu items so setBulkSmsVisible and updateFollowupCount can change
     * them after the menu exists. Each item's click listener returns false, which lets
     * onOptionsItemSelected see the same tap afterwards.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_inquiry, menu);
        mySchedulesItem = menu.findItem(R.id.my_schedules);
        callLogItem = menu.findItem(R.id.call_log);
        bulkSmsItem = menu.findItem(R.id.bulk_sms);
        searchItem = menu.findItem(R.id.action_search);
        filterItem = menu.findItem(R.id.action_filter);
        calendarItem = menu.findItem(R.id.action_calender);
        // The call-log item is hidden twice, before and after the bulk-SMS branch. Its case in
        // onOptionsItemSelected is therefore unreachable from this menu.
        callLogItem.setVisible(false);
        if (bulkSmsVisible) {
            bulkSmsItem.setVisible(true);
        } else {
            bulkSmsItem.setVisible(false);
        }
        callLogItem.setVisible(false);

        searchItem.setVisible(true);
        searchItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_search) {
                    Intent intent = new Intent(context, SearchInquiryListActivity.class);
                    // Passes the dashboard's current yearId so the search screen works within the
                    // same year.
                    intent.putExtra("yearId", getYearId());
                    startActivity(intent);
                }
                return false;
            }
        });

        filterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_filter) {
                    toggleFilterSheet();
                }
                return false;
            }
        });

        calendarItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // All five checks read visible text. A filter only counts as unset when each label
                // still shows its exact placeholder and both date fields are empty. clearFilters
                // resets those views and the filter values; it does not call the submit listener.
                if (item.getItemId() == R.id.action_calender) {
                    // Opens the year sheet only when no filter is set, otherwise clears the filters
                    if (txtStandrad.getText().equals("Select Standard") &&
                            txtUser.getText().equals("Select Users") &&
                            txtInquiryType.getText().equals("Select Inquiry Type") &&
                            editFromDate.getText().toString().equals("") &&
                            editToDate.getText().toString().equals("")) {
                        toggleCalendarSheet();
                    } else
                        clearFilters();
                }
                return false;
            }
        });

        // Runs after the listeners are attached, so hidden items keep their listeners and work
        // again when the menu is rebuilt with menuEnabled true.
        if (!menuEnabled) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Goes through the overridden onBackPressed, so Up first closes an expanded sheet
                // instead of leaving the screen.
                onBackPressed();
                break;
            }
            case R.id.bulk_sms: {
                Intent intent = new Intent(activity, InquiryBulkSmsListActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.my_schedules: {
                Intent intent = new Intent(activity, FollowupDashboardActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.item_reports: {
                // Reports are not available yet; the item only shows a toast.
                Toast.makeText(activity, R.string.under_implementation, Toast.LENGTH_SHORT).show();
                break;
            }
            case R.id.call_log: {
                Intent intent = new Intent(activity, CallLogsActivity.class);
                startActivity(intent);
                break;
            }
        }
        return true;
    }

    /**
     * Builds a transaction on R.id.fragment_container. Every call in this class passes false, so
     * the f branch with a null back-stack name is not taken here, and a new year's fragment does
     * not add a back-stack entry.
     */
    public void loadFragment(Fragment fragment, boolean addToBackstack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        if (addToBackstack) {
            fragmentTransaction.addToBackStack(null /* backStackName */);
        }
        fragmentTransaction.commit();
    }

    public int getYearId() {
        return yearId;
    }

    /**
     * Registers the receiver for Apply and Clear. The name says presenter, but the argument is the
     * DataSubmitListener stored in submitListener.
     */
    public void setPresenter(DataSubmitListener listener) {
        submitListener = listener;
    }

    /**
     * Returns true when the arrow was exactly at 0 degrees and starts turning to 180, which
     * callers read as expand. The check is an exact compare, so a tap during the 200 ms animation
     * sees an in-between angle and takes the collapse path.
     */
    public boolean toggleRotation(View arrow) {
        if (arrow.getRotation() == 0) {
            arrow.animate().setDuration(200).rotation(180);
            return true;
        } else {
            arrow.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    public void setBulkSmsVisible(boolean show) {
        bulkSmsVisible = show;
        // Forces onCreateOptionsMenu to run again, which is the only place the new flag takes
        // effect.
        invalidateOptionsMenu();
    }

    public void updateFollowupCount(int followupCount) {
        // Does nothing until the menu has been created. A count of 0 leaves the title as it was; a
        // count of 4 makes the title the myfollowups string followed by " (4)".
        if (mySchedulesItem != null) {
            if (followupCount != 0) {
                mySchedulesItem.setTitle(getString(R.string.myfollowups) + " (" + followupCount + ")");
            }
        }
    }

    @Override
    public void onYearSelected(InquiryYearsList.InstituteYearsBean item) {
        // Posted on the sheet view so the closing steps run on the UI thread after the current
        // event is handled. These are the same setHideable, STATE_HIDDEN and blur-hiding steps
        // the close button uses.
        bottomSheetCalender.post(new Runnable() {
            @Override
            public void run() {
                calendarSheetBehavior.setHideable(true);
                calendarSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                findViewById(R.id.viewBlur).setVisibility(View.GONE);
            }
        });
        // The id is stored before the fragment is built so getYearId, the bulk SMS screen and
        // later submits all agree on the chosen year.
        yearId = item.getId();
        SendSMSInBulkActivity.setYearId(yearId);
        yearFragment = new InquiryParentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("yearId", item.getId());
        yearFragment.setArguments(bundle);

        loadFragment(yearFragment, false);
        // Builds a new adapter over the same year list and sets it on the RecyclerView, which
        // rebinds every row after a pick. This uses the one-argument constructor, unlike the first
        // adapter created in initialization.
        ArrayList<InquiryYearsList.InstituteYearsBean> list = yearAdapter.getYears();
        yearAdapter = new InquiryYearAdapter(this);
        yearAdapter.setListener(this);
        yearAdapter.setYears(list);
        recyclerViewYear.setAdapter(yearAdapter);
    }

    //For loading yesrs
    private void loadInquiryYears() {
        // Returns quietly when offline, before any progress dialog appears.
        if (!CommonUtils.checkNetworkConnected(context)) return;
        showProgressDialog();
        ApiClient.getApiInterface()
                .getInquiryYears(AppUtils.SessionPrefs.getInstituteId())
                .enqueue(new retrofit2.Callback<InquiryYearsList>() {
                    @Override
                    public void onFailure(Call<InquiryYearsList> call, Throwable t) {
                        AppUtils.handleError(t);
                        hideProgressDialog();
                    }

                    @Override
                    public void onResponse(Call<InquiryYearsList> call, Response<InquiryYearsList> response) {
                        hideProgressDialog();
                        // A null body returns after the dialog is already hidden, so the spinner
                        // never stays on screen.
                        if (response.body() == null) return;
                        InquiryYearsList data = response.body();

                        if (data.getStatus() == 1) {
                            // The adapter list is replaced only when the server sends at least one
                            // year; otherwise the previous list stays.
                            if (data.getInstitute_years() != null && data.getInstitute_years().size() > 0) {
                                yearList.clear();
                                yearList.addAll(data.getInstitute_years());
                                yearAdapter.setYears(yearList);
                                hideProgressDialog();
                            }
                            loadFragment(yearFragment, false);

                            // Scans every year for is_active_year equal to 1. If more than one is
                            // flagged, the last one wins, because each match overwrites yearId and
                            // the fragment arguments.
                            for (int i = 0; data.getInstitute_years() != null && i < data.getInstitute_years().size(); i++) {
                                if (data.getInstitute_years().get(i).getIs_active_year() == 1) {
                                    yearId = data.getInstitute_years().get(i).getId();
                                    SendSMSInBulkActivity.setYearId(yearId);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("yearId", yearId);
                                    yearFragment.setArguments(bundle);
                                }
                            }
                        }
                    }
                });
    }

    private void loadInquiryUsers() {
        // Uses the session's selected year id, not the yearId field, so this list follows the
        // stored session year even after a year is picked on this screen.
        ApiClient.getApiInterface()
                .getSearchInquiryUserList(AppUtils.SessionPrefs.getInstituteId(),
                        AppUtils.SessionPrefs.getSelectedYearId(),
                        AppUtils.SessionPrefs.getUserId())
                .enqueue(new Callback<InquiryUserModel>() {
                    @Override
                    public void onFailure(Call<InquiryUserModel> call, Throwable t) {
                        call.toString();
                        t.toString();
                    }

                    @Override
                    public void onResponse(Call<InquiryUserModel> call, Response<InquiryUserModel> response) {
                        hideProgressDialog();
                        if (response.body() == null) return;

                        InquiryUserModel userList = response.body();

                        // Any nonzero status is accepted. Both user lists are refilled together
                        // only when the data is non-empty; otherwise they keep their earlier
                        // contents.
                        if (userList.getStatus() != 0) {
                            if (userList.getData() != null && userList.getData().size() > 0) {
                                allUsers.clear();
                                allUsers.addAll(userList.getData());
                                filteredUsers.clear();
                                filteredUsers.addAll(userList.getData());
                                userAdapter.notifyDataSetChanged();
                                hideProgressDialog();
                            }
                        }
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Needs a focused view, because the window token comes from getCurrentFocus. With a null
     * activity or nothing focused it does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null && inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                inputMethodManager.hideSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Order matters here. activity and context must be set before the network calls that use
     * context, and yearId must be set before fetchDynamicFields posts it. yearFragment must exist
     * before loadInquiryYears, whose callback loads it. The yearAdapter created further down is
     * ready in time because the Retrofit callback runs only after this method returns.
     */
    private void initialization() {
        activity = this;
        context = this;
        textviewCustom.setText(R.string.inquiry_dashboard);
        // Integer.parseInt throws NumberFormatException if the stored session year id is not a
        // plain integer, so a usable session year is a precondition for opening this screen.
        yearId = Integer.parseInt(AppUtils.SessionPrefs.getSelectedYearId());

        yearSpinnerAdapter = new ArrayAdapter(context, R.layout.spinner_item, yearNames);
        spinnerYearList.setAdapter(yearSpinnerAdapter);

        // Starts with no arguments. loadInquiryYears sets its yearId argument once the active year
        // is known.
        yearFragment = new InquiryParentFragment();
        fetchDynamicFields();

        loadInquiryUsers();

        // The setup calls must run before any user interaction, because the filter listeners below
        // touch standardAdapter and userAdapter directly.
        setupTypeToggle();
        setupUserToggle();
        setupInstituteToggle();
        setupStandardList();
        setupUserList();

        //for type filter
        inquiryTypes.add(new InquiryTypeModel("offline"));

        // Only these two fixed type strings exist; they are not fetched from the server.
        inquiryTypes.add(new InquiryTypeModel("online"));
        setupTypeList();

        loadInquiryYears();

        //for filter initialisation
        filterSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Both sheets start out of view so the dashboard opens without overlays. The menu items
        // and onBackPressed check their state later.
        filterSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        filterSheetBehavior.setPeekHeight(0);

        //for calender initialisation
        calendarSheetBehavior = BottomSheetBehavior.from(bottomSheetCalender);
        calendarSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        calendarSheetBehavior.setPeekHeight(0);

        //for year adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewYear.setLayoutManager(layoutManager);
        // Passes an empty anonymous YearAdapterHost, so every host method uses its default
        // behaviour.
        yearAdapter = new InquiryYearAdapter(this, new InquiryYearAdapter.YearAdapterHost() {
        });
        yearAdapter.setListener(this);
        recyclerViewYear.setAdapter(yearAdapter);

        icCloseBottomsheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same three steps close the year sheet in onYearSelected, toggleFilterSheet
                // and onBackPressed. A change to how the sheet closes has to be made in all of
                // them.
                calendarSheetBehavior.setHideable(true);
                calendarSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                findViewById(R.id.viewBlur).setVisibility(View.GONE);
            }
        });

        editFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so it does not cover the dialog. The clear icon
                // appears as soon as the picker opens, even if the dialog is then cancelled.
                hideKeyboard(activity);
                showFromDatePicker();
                btFilterFromDateClear.setVisibility(View.VISIBLE);
            }
        });
        editToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(activity);
                showToDatePicker();
                btFilterToDateClear.setVisibility(View.VISIBLE);
            }
        });

        txtApplyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                filterSheetBehavior.setHideable(true);
                filterSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

                // The mode is the literal "byFilter", not the byFilter field. The id strings are
                // already current because every checkbox change rebuilds them.
                submitListener.onSubmit(selectedTypeIds, selectedCreatorIds, typeName, "byFilter", fromDate, toDate, yearId);

            }
        });

        btFilterFromDateClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editFromDate.setText("");
                // Clears both the label and the string sent to the listener. The two have to stay
                // in step, since Apply reads only the string.
                fromDate = "";
            }
        });

        btFilterToDateClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editToDate.setText("");
                toDate = "";
            }
        });

        txtClearFilter.setOnClickListener(new View.OnClickListener() {
            // Does more than clearFilters. It also resets the index fields, closes the sheet and
            // reports an empty filter to the listener.
            @Override
            public void onClick(View v) {
                // Step 1: Clear Selections
                selectedStandards.clear();
                standardAdapter.notifyDataSetChanged();

                selectedUsers.clear();
                userAdapter.notifyDataSetChanged();

                cbSelectAllStandard.setChecked(false);
                cbSelectAllUser.setChecked(false);

                txtInquiryType.setText("Select Inquiry Type");
                txtStandrad.setText("Select Standard");
                txtUser.setText("Select Users");

                fromDateCalendar = null;
                btFilterFromDateClear.setVisibility(View.GONE);
                btFilterToDateClear.setVisibility(View.GONE);

                fromDate = "";
                editFromDate.setText("");
                editToDate.setText("");
                toDateCalendar = null;
                toDate = "";
                startIndex = 0;
                endIndex = 0;

                //submit
                filterSheetBehavior.setHideable(true);
                filterSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

                selectedTypeIds = "";
                typeName = "";
                selectedCreatorIds = "";
                // Sends "" for the creator ids; this equals selectedCreatorIds, which was emptied
                // just above.
                submitListener.onSubmit(selectedTypeIds, "", typeName, "byFilter", fromDate, toDate, yearId);
            }
        });
    }

    /**
     * Despite the name, this drives the standards section. Both the arrow and a tap on the
     * standard label txtStandrad open it.
     */
    private void setupTypeToggle() {
        // Starts hidden to match the arrow's initial 0 rotation, which toggleRotation reads as
        // collapsed.
        lytExpandTypeList.setVisibility(View.GONE);

        btToggleTypeList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTypeList(btToggleTypeList);
            }
        });

        txtStandrad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTypeList(btToggleTypeList);
            }
        });
    }

    private void setupStandardList() {
        standardAdapter = new SelectableAdapter<>(this, allStandards,
                new SelectableAdapter.ItemClickListener<CreateInquiryFields.StandardBean>() {
                    @Override
                    public void onItemClicked(SelectableAdapter.SelectableHolder<CreateInquiryFields.StandardBean> holder, final CreateInquiryFields.StandardBean type, final int index) {
                        holder.checkBox.setText(type.getStandard_name());
                        // The old listener is removed before setChecked. Otherwise restoring the
                        // state of a recycled row would fire the previous row's listener and
                        // change selectedStandards.
                        holder.checkBox.setOnCheckedChangeListener(null);

                        if (selectedStandards.contains(type)) {
                            holder.checkBox.setChecked(true);
                        } else {
                            holder.checkBox.setChecked(false);
                        }

                        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    if (!selectedStandards.contains(type)) {
                                        selectedStandards.add(type);
                                    }
                                    // refreshes selectedTypeIds
                                    getSelectedTypeIds();
                                } else {
                                    if (selectedStandards.contains(type)) {
                                        selectedStandards.remove(type);
                                    }
                                    getSelectedTypeIds();
                                }
                                // Keeps the select-all box in step by comparing counts. With 5
                                // standards, checking the fifth ticks it and unchecking any one
                                // clears it. Calling setChecked here does not trigger select-all's
                                // OnClickListener, so the two handlers do not loop.
                                cbSelectAllStandard.setChecked(selectedStandards.size() == allStandards.size());

                                // The label shows the joined names, or the selectStandard resource
                                // text when nothing is checked.
                                txtStandrad.setText((getSelectedStandardNames().isEmpty()) ? getResources().getString(R.string.selectStandard) : getSelectedStandardNames());


                            }

                        });
                    }
                }).attachMarker(new SelectableAdapter.SelectionMarker() {
        });

        rvStandrads.setLayoutManager(new LinearLayoutManager(this));
        rvStandrads.setAdapter(standardAdapter);
        rvStandrads.setItemAnimator(new DefaultItemAnimator());
        rvStandrads.setNestedScrollingEnabled(false);

        cbSelectAllStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already flipped when onClick runs, so isChecked gives the new state.
                // The list is cleared first, so checking it selects everything exactly once.
                selectedStandards.clear();

                if (cbSelectAllStandard.isChecked()) {
                    selectedStandards.addAll(allStandards);

                    // After addAll the contains check always finds the element, so this loop only
                    // recomputes selectedTypeIds. It does so once per standard with the same
                    // result.
                    for (int i = 0; i < allStandards.size(); i++) {

                        if (!selectedStandards.contains(allStandards.get(i))) {
                            selectedStandards.add(allStandards.get(i));
                        }
                        getSelectedTypeIds();
                    }
                } else {
                    selectedTypeIds = "";
                }

                // Rebinds every row so each checkbox shows the new selection. The row binder reads
                // selectedStandards while the rows redraw.
                standardAdapter.notifyDataSetChanged();
                txtStandrad.setText((getSelectedStandardNames().isEmpty()) ? getResources().getString(R.string.selectStandard) : getSelectedStandardNames());
            }
        });

        // The user search is attached here, although it affects the users list. It filters on
        // every keystroke through onTextChanged.
        etSearchUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterUsers(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Starts collapsed, and both the arrow and the txtUser label toggle the user section.
     */
    private void setupUserToggle() {
        lytExpandUserList.setVisibility(View.GONE);

        btToggleUserList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleUserList(btToggleUserList);
            }
        });

        txtUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleUserList(btToggleUserList);
            }
        });
    }

    private void setupUserList() {
        userAdapter = new SelectableAdapter<>(context, filteredUsers,
                new SelectableAdapter.ItemClickListener<InquiryUserModel.DataBean>() {
                    @Override
                    public void onItemClicked(final SelectableAdapter.SelectableHolder<InquiryUserModel.DataBean> holder, final InquiryUserModel.DataBean user, final int position) {
                        holder.checkBox.setText(user.getName());
                        holder.checkBox.setOnCheckedChangeListener(null);

                        if (selectedUsers.contains(user)) {
                            holder.checkBox.setChecked(true);
                        } else {
                            holder.checkBox.setChecked(false);
                        }

                        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    if (!selectedUsers.contains(user)) {
                                        selectedUsers.add(user);
                                    }
                                    // refreshes selectedCreatorIds
                                    getSelectedUserIds();
                                } else {
                                    if (selectedUsers.contains(user)) {
                                        selectedUsers.remove(user);
                                    }
                                    getSelectedUserIds();
                                }
                                // Compares against allUsers, not the filtered list. With 10 users
                                // and a search showing 3, checking all 3 gives 3 != 10, so
                                // select-all stays unticked.
                                cbSelectAllUser.setChecked(selectedUsers.size() == allUsers.size());

                                txtUser.setText((getSelectedUserNames().isEmpty()) ? getResources().getString(R.string.Select_Users) : getSelectedUserNames());
                            }
                        });
                    }
                });

        rvUsers.setLayoutManager(new LinearLayoutManager(this));
        rvUsers.setAdapter(userAdapter);
        rvUsers.setItemAnimator(new DefaultItemAnimator());
        rvUsers.setNestedScrollingEnabled(false);

        cbSelectAllUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedUsers.clear();

                if (cbSelectAllUser.isChecked()) {
                    // Select-all only takes the users visible under the current search, not every
                    // user.
                    selectedUsers.addAll(filteredUsers);

                    for (int i = 0; i < filteredUsers.size(); i++) {

                        if (!selectedUsers.contains(filteredUsers.get(i))) {
                            selectedUsers.add(filteredUsers.get(i));
                        }
                        getSelectedUserIds();
                    }
                } else {
                    selectedCreatorIds = "";
                }

                userAdapter.notifyDataSetChanged();
                txtUser.setText((getSelectedUserNames().isEmpty()) ? getResources().getString(R.string.Select_Users) : getSelectedUserNames());
            }
        });
    }

    /**
     * Matches case-insensitively by lower-casing both sides with the default locale. For example,
     * the query "off" matches a user named "Front Office". An empty query restores the full list,
     * and the adapter is notified once after the list is rebuilt.
     */
    void filterUsers(String query) {
        List<InquiryUserModel.DataBean> filteredModelList = new ArrayList<>();

        for (InquiryUserModel.DataBean model : allUsers) {
            final String text = model.getName().toLowerCase();
            if (text.contains(query.toLowerCase())) {
                filteredModelList.add(model);
            }
        }

        filteredUsers.clear();

        if (query.length() == 0) {
            filteredUsers.addAll(allUsers);
        } else {
            filteredUsers.addAll(filteredModelList);
        }
        userAdapter.notifyDataSetChanged();
    }

    /**
     * Despite the name, this drives the inquiry type list. The arrow and a tap on the
     * txtInquiryType label both toggle it.
     */
    private void setupInstituteToggle() {
        llExpandInstituteCompany.setVisibility(View.GONE);

        btnToggleInstituteCompany.setOnClickListener(v -> toggleInstituteList(btnToggleInstituteCompany));

        txtInquiryType.setOnClickListener(v -> toggleInstituteList(btnToggleInstituteCompany));
    }

    /**
     * Reuses BankListAdapter to show the type strings. Each bound row sets its text and a click
     * listener that picks that type.
     */
    private void setupTypeList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSelectInstituteCompany.setLayoutManager(layoutManager);

        typeAdapter = new BankListAdapter<>(context, inquiryTypes, new BankListAdapter.BankClickListener<InquiryTypeModel>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<InquiryTypeModel> holder, final InquiryTypeModel type, final int position) {
                holder.txtBankName.setText(type.getType());

                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inquiryTypeFilter.isEmpty()) {
                            txtInquiryType.setText(type.getType());
                            typeName = inquiryTypes.get(position).getType();
                        }
                        // After 300 ms a simulated arrow click collapses the list. The arrow is at
                        // 180 while the list is open, so toggleRotation takes the collapse path.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleInstituteCompany.performClick();
                            }
                        }, 300);
                    }
                });
            }
        });

        rvSelectInstituteCompany.setAdapter(typeAdapter);
    }

    /**
     * Posted so the scroll runs after layout, when getBottom reflects the expanded height. The
     * fixed x of 500 and the section's bottom edge as y are clamped by NestedScrollView to its
     * scroll range.
     */
    public static void scrollToView(final NestedScrollView scrollViewParent, final View view) {
        scrollViewParent.post(new Runnable() {
            @Override
            public void run() {
                scrollViewParent.scrollTo(500, view.getBottom());
            }
        });
    }

    /**
     * Collects ids into a HashSet, so duplicates merge and the order is not fixed. The set's
     * toString gives, for example, "[3, 7]"; the brackets are then removed before
     * AppUtils.removeWhitespace. An empty selection gives an empty string. The field is the result
     * that matters, and callers ignore the return value.
     */
    private String getSelectedTypeIds() {
        Set<String> indexSet = new HashSet<>();
        for (CreateInquiryFields.StandardBean type : selectedStandards) {
            indexSet.add(String.valueOf(type.getStandard_id()));
        }

        selectedTypeIds = indexSet.toString();
        selectedTypeIds = selectedTypeIds.replace("[", "");
        selectedTypeIds = selectedTypeIds.replace("]", "");

        selectedTypeIds = AppUtils.removeWhitespace(selectedTypeIds);

        return selectedTypeIds;
    }

    /**
     * Builds the standard label the same way as the ids. Two standards with the same name appear
     * once, and an empty selection returns "", which callers swap for a placeholder.
     */
    private String getSelectedStandardNames() {
        Set<String> indexSet = new HashSet<>();
        for (CreateInquiryFields.StandardBean type : selectedStandards) {
            indexSet.add(String.valueOf(type.getStandard_name()));
        }

        String standardNames = indexSet.toString();
        standardNames = standardNames.replace("[", "");
        standardNames = standardNames.replace("]", "");

        return AppUtils.removeWhitespace(standardNames);
    }

    /**
     * Same join as getSelectedTypeIds, but over the checked users; it writes selectedCreatorIds.
     */
    private String getSelectedUserIds() {
        Set<String> indexSet = new HashSet<>();
        for (InquiryUserModel.DataBean user : selectedUsers) {
            indexSet.add(String.valueOf(user.getId()));
        }

        selectedCreatorIds = indexSet.toString();
        selectedCreatorIds = selectedCreatorIds.replace("[", "");
        selectedCreatorIds = selectedCreatorIds.replace("]", "");

        selectedCreatorIds = AppUtils.removeWhitespace(selectedCreatorIds);

        return selectedCreatorIds;
    }

    /**
     * Produces the txtUser label; an empty selection returns "" so callers show the placeholder
     * instead.
     */
    private String getSelectedUserNames() {
        Set<String> indexSet = new HashSet<>();
        for (InquiryUserModel.DataBean user : selectedUsers) {
            indexSet.add(String.valueOf(user.getName()));
        }

        String userNames = indexSet.toString();
        userNames = userNames.replace("[", "");
        userNames = userNames.replace("]", "");

        return AppUtils.removeWhitespace(userNames);
    }

    private void toggleCalendarSheet() {


        // Only an expanded sheet is treated as open. From any other state, including hidden, the
        // call expands it.
        if (calendarSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            calendarSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            getSupportActionBar().show();
            calendarSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        calendarSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        calendarSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float slideOffset) {
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }

            @Override
            public void onStateChanged(View view, int i) {
                if (BottomSheetBehavior.STATE_EXPANDED == i) {
                    getSupportActionBar().show();
                }
                // Collapsed and hidden both remove the blur, so the dashboard is not left dimmed
                // after the sheet goes away.
                if (BottomSheetBehavior.STATE_COLLAPSED == i) {
                    getSupportActionBar().show();
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                }
                if (BottomSheetBehavior.STATE_HIDDEN == i) {
                    getSupportActionBar().show();
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Opening or closing the filter sheet also runs the same setHideable, STATE_HIDDEN and
     * setPeekHeight(0) steps the close paths use on the year sheet, so the two sheets are not
     * both left open.
     */
    private void toggleFilterSheet() {

        if (filterSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            filterSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            filterSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            getSupportActionBar().hide();
        }
        calendarSheetBehavior.setHideable(true);
        calendarSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        calendarSheetBehavior.setPeekHeight(0);

        filterSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        filterSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float slideOffset) {
            }

            @Override
            public void onStateChanged(View view, int i) {
                if (BottomSheetBehavior.STATE_EXPANDED == i) {
                    getSupportActionBar().hide();
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == i) {
                    getSupportActionBar().show();
                }
                if (BottomSheetBehavior.STATE_HIDDEN == i) {
                    getSupportActionBar().show();
                }
            }
        });
    }

    // For From Calender
    private void showFromDatePicker() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        final Calendar cal = Calendar.getInstance();
        // The label is rebuilt from its "dd MMM yyyy" text. Splitting on spaces gives the day, the
        // month abbreviation and the year. Calendar months are zero-based, so a parsed March gives
        // 2. If the month fails to parse, prevMonthNo stays 0.
        if (!editFromDate.getText().toString().isEmpty()) {
            String[] strDate = editFromDate.getText().toString().split(" ");

            int prevMonthNo = 0;
            try {
                // Uses the default locale, the same as the label formatter below, so the month
                // abbreviation it reads back is the one that formatter wrote.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM");
                Date prevDate = simpleDateFormat.parse(strDate[1]);

                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(prevDate);
                prevMonthNo = cal1.get(Calendar.MONTH);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cal.set(Integer.parseInt(strDate[2]), prevMonthNo, Integer.parseInt(strDate[0]));
        }

        datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar fromDateCal = Calendar.getInstance();
                        fromDateCal.set(year, monthOfYear, dayOfMonth);
                        fromDateCalendar = fromDateCal;
                        // The stored value uses the Locale.US yyyy-MM-dd format. It is then parsed
                        // again and formatted as "dd MMM yyyy" only for display, which is the
                        // shape the split above expects next time.
                        fromDate = dateFormat.format(fromDateCal.getTime());

                        SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat dateFormat4 = new SimpleDateFormat("dd MMM yyyy");

                        String inputDateStr = fromDate;
                        Date date = null;
                        try {
                            date = dateFormat3.parse(inputDateStr);
                            String formattedDate = dateFormat4.format(date);
                            editFromDate.setText(formattedDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));

        if (toDateCalendar != null) {
            toDateCalendar.clear();
        }

        datePickerDialog.show();
    }

    // For To Calender
    private void showToDatePicker() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        final Calendar cal = Calendar.getInstance();
        if (!editToDate.getText().toString().isEmpty()) {
            // Same reverse parse of the label as the from-date picker. Day and year must be
            // numeric tokens, because Integer.parseInt throws otherwise.
            String[] strDate = editToDate.getText().toString().split(" ");
            int prevMonthNo = 0;
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM");
                Date prevDate = simpleDateFormat.parse(strDate[1]);

                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(prevDate);
                prevMonthNo = cal1.get(Calendar.MONTH);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cal.set(Integer.parseInt(strDate[2]), prevMonthNo, Integer.parseInt(strDate[0]));
        }

        datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar fromDateCal = Calendar.getInstance();
                        fromDateCal.set(year, monthOfYear, dayOfMonth);
                        // Although the local is named fromDateCal, it holds the picked to date and
                        // is stored in toDateCalendar.
                        toDateCalendar = fromDateCal;
                        toDate = dateFormat.format(fromDateCal.getTime());

                        SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat dateFormat4 = new SimpleDateFormat("dd MMM yyyy");

                        String inputDateStr = toDate;
                        Date date = null;
                        try {
                            date = dateFormat3.parse(inputDateStr);
                            String formattedDate = dateFormat4.format(date);
                            editToDate.setText(formattedDate);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));

        if (fromDateCalendar != null) {
            DatePicker datePicker = datePickerDialog.getDatePicker();
            // Uses the stored from-date calendar as the lower bound, so the to picker greys out
            // earlier days. Without a from date there is no lower bound.
            datePicker.setMinDate(fromDateCalendar.getTimeInMillis());
        }

        datePickerDialog.show();
    }

    private void toggleInstituteList(View arrow) {
        // Scrolling waits for the expand animation to finish so it uses the final height;
        // collapsing needs no scroll.
        if (toggleRotation(arrow)) {
            ViewAnimation.expand(llExpandInstituteCompany, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(nestedSvInstituteCompany, llExpandInstituteCompany);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandInstituteCompany);
        }
    }

    /**
     * Same expand-then-scroll pattern, applied to the standards section inside nsvType.
     */
    private void toggleTypeList(View arrow) {
        if (toggleRotation(arrow)) {
            ViewAnimation.expand(lytExpandTypeList, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(nsvType, lytExpandTypeList);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandTypeList);
        }
    }

    /**
     * Same pattern for the users section inside nsvUser.
     */
    private void toggleUserList(View arrow) {
        if (toggleRotation(arrow)) {
            ViewAnimation.expand(lytExpandUserList, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(nsvUser, lytExpandUserList);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandUserList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_dashboard);

        // Binding has to come before any use of the annotated fields, and setSupportActionBar has
        // to come before getSupportActionBar, or the action bar calls in initialization would
        // fail.
        ButterKnife.bind(this);
        setSupportActionBar(toolBarCustom);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar spinner is hidden on this screen, and the year is chosen from the bottom
        // sheet instead.
        lytSpinnerToolBar.setVisibility(View.GONE);

        initialization();
    }

    private void fetchDynamicFields() {

        // Returns quietly when offline, before the progress dialog is shown.
        if (!CommonUtil.isNetworkConnected(context)) return;

        showProgressDialog();

        String url = "";
        if (inquiryId.length() == 0) {
            url = "https://portal.example/api/inquiry/create_inquiry";
        } else {
            url = "https://portal.example/api/inquiry/edit_inquiry";
        }

        //request body
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppUtils.SessionPrefs.getUserId());
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("department_id", AppUtils.SessionPrefs.getSelectedDeptId());
        // Posts the yearId held when this runs, which is the session year at startup.
        params.put("year_id", "" + yearId);
        params.put("inquiry_id", inquiryId);

        AppUtils.logRequest(TAG, url, params);
        Request<JSONObject> jsonReq = new ReportingJsonRequest(Request.Method.POST, url, params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject JsonObject) {
                hideProgressDialog();

                // Only status 1 is parsed. Input fields are replaced, while standards are
                // appended, and only when the server sent at least one input field.
                if (JsonObject.optInt("status") == 1) {
                    Gson gson = new Gson();
                    createFields = gson.fromJson(JsonObject.toString(), CreateInquiryFields.class);

                    if (createFields.getInput_fields().size() > 0) {
                        inputFields.clear();
                        inputFields.addAll(createFields.getInput_fields());

                        allStandards.addAll(createFields.getStandards());
                        standardAdapter.notifyDataSetChanged();
                    }
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
            }
        });

        // Volley's default policy adds timeout times multiplier on each retry. With 300000 ms, 2
        // retries and a multiplier of 1.0, the waits are 300000, 600000 and 1200000 ms, so one
        // request can take up to 35 minutes before the error listener runs.
        jsonReq.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0F));
        MyApplication.getInstance().addToRequestQueue(jsonReq, "callWebServiceFetchDynamicFields");
    }

    /**
     * Called from the calendar menu item when any filter is set. It resets the checkboxes, labels,
     * date fields, selectedTypeIds, selectedCreatorIds and typeName, but does not notify the
     * submit listener.
     */
    public void clearFilters() {
        // Step 1: Clear Selections
        selectedStandards.clear();
        standardAdapter.notifyDataSetChanged();

        selectedUsers.clear();
        userAdapter.notifyDataSetChanged();

        cbSelectAllStandard.setChecked(false);
        cbSelectAllUser.setChecked(false);

        txtInquiryType.setText("Select Inquiry Type");
        txtStandrad.setText("Select Standard");
        txtUser.setText("Select Users");

        fromDateCalendar = null;
        btFilterFromDateClear.setVisibility(View.GONE);
        btFilterToDateClear.setVisibility(View.GONE);

        fromDate = "";
        editFromDate.setText("");
        editToDate.setText("");
        toDateCalendar = null;
        toDate = "";
        selectedTypeIds = "";
        selectedCreatorIds = "";
        typeName = "";
    }

    @Override
    public void onBackPressed() {
        if (filterSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            filterSheetBehavior.setHideable(true);
            filterSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (calendarSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            calendarSheetBehavior.setHideable(true);
            calendarSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }
}
