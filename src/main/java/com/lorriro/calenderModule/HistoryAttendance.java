/*
 * Shows a paged list of attendance records for a date range, fetched by POST from the server, with
 * summary totals, deletion, search filtering and a department filter built from locally stored
 * Realm data. onCreate sets the range from seven days before the intent's date up to that date. It
 * keeps each bound as a yyyy-MM-dd string in the date field's plain tag and then calls
 * getClassList. A first-page load replaces the row list and builds a new adapter, while a scroll
 * to the bottom appends the next page and notifies the existing adapter; page_no, isLoading,
 * isLoadMore and preLast together decide when that next page is requested. A date pick, a
 * department choice or a successful delete resets page_no to 1 and reloads. isStandardAvailable
 * comes from the department data, chooses between two list endpoints and is passed to the adapter.
 */
package com.lorriro.calenderModule;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.adapter.AdapterAdminView;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.AttendanceHistoryModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.model.OfflineDepartmentResponse;
import app.model.YearMapping;
import app.storage.prefs.PrefsHelper;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives delete requests from the row adapter and handles taps on the department filter field.
 */
public class HistoryAttendance extends BaseActivity implements AdapterAdminView.OnDeleteAttendance, View.OnClickListener {
    private String TAG = HistoryAttendance.class.getSimpleName();
    /**
     * Rows for the current range and department; a first-page load replaces it with a new list,
     * and later pages are appended to it.
     */
    private List<AttendanceHistoryModel> attendanceHistoryModels;
    private ListView lvAdminView;
    /**
     * Each date field carries two tags: the plain tag holds the yyyy-MM-dd date sent to the
     * server, and the tag keyed by R.drawable.ic_user holds a display string.
     */
    private EditText etHistoryFromDate, etHistoryToDate, etGalleryDepartmentFilter;
    private TextView tvTotalPercentage, tvTotalAbsentCount, tvTotalPresentCount, tvTotalLeaveCount, tvTotalAttendanceCount;
    private LinearLayout llTotalPercentage, llTotalLeave, llTotlaAbsent, llTotalPresent, llTotalAttendance, linearLayoutParent;
    private AdapterAdminView adapterAdminView;
    /**
     * mlimit is the page size sent as limit, page_no is 1-based, and status keeps the status of
     * the last list response.
     */
    private int mlimit = 10, page_no = 1, status = 0;
    private String searchText = "";
    /**
     * gettingFormat and settingFormat share the yyyy-MM-dd pattern; only gettingFormat pins the
     * English locale, and settingFormat uses the device default.
     */
    public SimpleDateFormat gettingFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public SimpleDateFormat settingFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Pattern with month name, 12-hour clock and AM/PM marker, used only for the keyed display
     * tags.
     */
    public SimpleDateFormat settingFormat1 = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
    public AlertDialog alert;
    private int lastItem; // what is the last item displyed on the screen
    private int preLast; //used to check if the last item is already executed or not
    /**
     * isLoading is true while a list request is in flight, and isLoadMore turns false after an
     * empty page or a status 1 reply; both block scroll paging.
     */
    private boolean isLoading = false, isLoadMore = true, isScrollDown = false;
    private String departmentId = "";
    /**
     * Realm results of year mappings for the institute, whose department items are flattened into
     * departmentResponseList.
     */
    private RealmResults<YearMapping> offlineUserResponses = null;
    private List<app.model.OfflineDepartmentResponse> departmentResponseList = new ArrayList<>();
    /**
     * Chooses the second list endpoint and is handed to each new row adapter.
     */
    private boolean isStandardAvailable = false;

    @Override
    public void onAttendanceDeleted(AttendanceHistoryModel attendanceHistoryModel) {
        // Called by the adapter for the row the user chose to delete.
        callWebServiceDeleteAttendanceHistory(attendanceHistoryModel);
    }

    /**
     * Posts the fields that identify one attendance record. On status 0 it reloads the first page
     * of the current range, which replaces the list and refreshes the totals.
     */
    private void callWebServiceDeleteAttendanceHistory(AttendanceHistoryModel attendanceHistoryModel) {
        Map<String, String> params = new HashMap<>();
        params.put("i_id", PrefsHelper.getString("institute_id", ""));
        // Falls back to the session's user id when no user_id is stored in preferences.
        params.put("user_id", PrefsHelper.getString("user_id", new UserSession(HistoryAttendance.this).getUserId()));
        params.put("class_id", "" + attendanceHistoryModel.getClass_id());
        params.put("subject_id", "" + attendanceHistoryModel.getSubject_id());
        params.put("timestamp_key", "" + attendanceHistoryModel.getTimestamp_key());
        params.put("attendance_date", "" + attendanceHistoryModel.getReal_time());
        params.put("attendance_id", "" + attendanceHistoryModel.getAttendance_id());

        String debugMessage = "callWebServiceDel   eteAttendanceHistory: URL:https://school.example/api/calendar/remove_attendance2| params: " + params;
        CommonUtils.showProgressDialog(HistoryAttendance.this, "Deleting...");
        Request<JSONObject> stringRequest = new ReportingJsonRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/calendar/remove_attendance2"), params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String responseMessage = "Attendance Class list:Response: " + response;
                CommonUtils.dismissProgressDialog();
                // Only status 0 counts as success; any other status just shows a generic error
                // toast.
                if (response.optInt("status") == 0) {
                    page_no = 1;
                    getClassList((String) etHistoryFromDate.getTag(), (String) etHistoryToDate.getTag(), false);
                } else {
                    Toast.makeText(HistoryAttendance.this, getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.dismissProgressDialog();
                CommonUtils.showNoInternetToast(HistoryAttendance.this);
                // Rebuilds the adapter from the current list so the list view is reset after a
                // failed delete.
                notifyRecyclerView();
            }
        });
        // 20-second timeout with zero retries, so a delete POST is sent once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(stringRequest, "callWebServiceDeleteAttendanceHistory");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // One Calendar is shared by every date dialog and starts at now. Each pick moves it, so
        // the next dialog opens on the last chosen date.
        mCalendar = Calendar.getInstance();
        lvAdminView = (ListView) findViewById(R.id.lvAdminView);
        etHistoryFromDate = (EditText) findViewById(R.id.etHistoryFromDate);
        etHistoryToDate = (EditText) findViewById(R.id.etHistoryToDate);
        tvTotalPercentage = (TextView) findViewById(R.id.tvTotalPercentage);
        tvTotalAbsentCount = (TextView) findViewById(R.id.tvTotalAbsentCount);
        tvTotalPresentCount = (TextView) findViewById(R.id.tvTotalPresentCount);
        tvTotalLeaveCount = (TextView) findViewById(R.id.tvTotalLeaveCount);
        llTotalPercentage = (LinearLayout) findViewById(R.id.llTotalPercentage);
        llTotalLeave = (LinearLayout) findViewById(R.id.llTotalLeave);
        llTotlaAbsent = (LinearLayout) findViewById(R.id.llTotlaAbsent);
        llTotalPresent = (LinearLayout) findViewById(R.id.llTotalPresent);
        llTotalAttendance = (LinearLayout) findViewById(R.id.llTotalAttendance);
        linearLayoutParent = findViewById(R.id.linearParent);
        tvTotalAttendanceCount = (TextView) findViewById(R.id.tvTotalAttendanceCount);
        setTitle(R.string.history);
        // Must run before the first load: getClassList reads the department field's tag and
        // isStandardAvailable, and both are set by setDepartments.
        initialization();
        lvAdminView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // One past the last visible row index; for example, first visible 5 plus 6 visible
                // gives 11, which equals a total of 11 rows, so the list is at its bottom.
                lastItem = firstVisibleItem + visibleItemCount;
                if (lastItem == totalItemCount) {
                    // preLast takes lastItem after each successful load, so repeated scroll events
                    // at the same bottom do not request again; new rows raise the total and allow
                    // the next request.
                    if (preLast != lastItem) { //to avoid multiple calls for last item
                        // Paging is suspended while a search query is entered, and while a request
                        // is still loading.
                        if (isLoading == false && isLoadMore && searchText.isEmpty()) {
                            // page_no is raised before the request; a failed paged request lowers
                            // it again so the same page is retried on the next scroll.
                            page_no++;
                            getClassList((String) etHistoryFromDate.getTag(), (String) etHistoryToDate.getTag(), true);
                        }
                    }
                }
            }
        });

        try {
            // The intent's "date" extra is parsed with CommonUtil.isoDateFormat, and the range
            // starts seven days earlier, with Calendar carrying across month and year boundaries.
            Date date1 = CommonUtil.isoDateFormat.parse(getIntent().getStringExtra("date"));
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            c.add(Calendar.DATE, -7);
            etHistoryFromDate.setText(settingFormat.format(c.getTime()));

            // The same extra is parsed again with yyyy-MM-dd, so it must be readable by both
            // formats for the field texts and tags to be set.
            etHistoryToDate.setText(settingFormat.format(gettingFormat.parse(getIntent().getStringExtra("date"))));
            etHistoryFromDate.setTag(R.drawable.ic_user, gettingFormat.format(c.getTime()));
            etHistoryToDate.setTag(R.drawable.ic_user, getIntent().getStringExtra("date"));
            etHistoryFromDate.setTag(gettingFormat.format(c.getTime()));
            // The plain tags set here are what the loads and the paging code read as the range
            // bounds.
            etHistoryToDate.setTag(getIntent().getStringExtra("date"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The initial load asks for page 1 and replaces the list.
        getClassList((String) etHistoryFromDate.getTag(), (String) etHistoryToDate.getTag(), false);
        etHistoryFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                datePicker(etHistoryFromDate);
            }
        });

        etHistoryToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePicker(etHistoryToDate);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_attendnece_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // The query listener is attached when the search item is selected. Each text change
            // stores the query, which also pauses paging while it is non-empty, and filters the
            // current adapter.
            case R.id.action_search_history:
                SearchView searchView = (SearchView) item.getActionView();
                if (searchView != null) {
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String s) {
                            // Returning false leaves submit handling to the SearchView itself.
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String s) {
                            searchText = s;
                            if (adapterAdminView != null) {
                                adapterAdminView.filter(s);
                            }
                            return true;
                        }
                    });
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The caller always gets RESULT_CANCELED when the user leaves by back or by the home
        // button.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Hooks the department field to this activity's click handler and fills the department data
     * before any load.
     */
    private void initialization() {
        etGalleryDepartmentFilter = findViewById(R.id.etGalleryDepartmentFilter);

        etGalleryDepartmentFilter.setOnClickListener(this);
        setDepartments();
    }

    private Calendar mCalendar = null;

    /**
     * Opens a date dialog for either range field, capped at today. For the "to" field it is also
     * bounded below by the from date in the from field's plain tag.
     */
    public void datePicker(final EditText editText) {
        // only the first date chosen in the "to" field reloads the list
        final Boolean[] isFirstDateSet = {true};

        final DatePickerDialog mDatePicker = new DatePickerDialog(HistoryAttendance.this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                mCalendar.set(Calendar.YEAR, selectedyear);
                mCalendar.set(Calendar.MONTH, selectedmonth);
                mCalendar.set(Calendar.DAY_OF_MONTH, selectedday);

                if (editText.getId() == R.id.etHistoryFromDate) {
                    // selectedmonth is zero-based, so month index 2 with day 7 becomes "-3-7"
                    // here. This unpadded tag is replaced three lines below by the zero-padded
                    // yyyy-MM-dd form.
                    editText.setTag(selectedyear + "-" + (selectedmonth + 1) + "-" + selectedday);
                    editText.setText(settingFormat.format(mCalendar.getTime()));
                    editText.setTag(R.drawable.ic_user, settingFormat1.format(mCalendar.getTime()));
                    etHistoryFromDate.setTag(gettingFormat.format(mCalendar.getTime()));
                    // Only the visible "to" text is cleared; its plain tag keeps the previous end
                    // date until a new one is picked.
                    etHistoryToDate.setText("");
                } else {
                    // Built unpadded from the picker values and sent directly as to_date, for
                    // example year-3-7 for month index 2 and day 7.
                    String selectedDate = selectedyear + "-" + (selectedmonth + 1) + "-" + selectedday;
                    editText.setText(settingFormat.format(mCalendar.getTime()));
                    editText.setTag(R.drawable.ic_user, settingFormat1.format(mCalendar.getTime()));
                    etHistoryToDate.setTag(gettingFormat.format(mCalendar.getTime()));
                    // isFirstDateSet belongs to this one dialog instance, so each opened dialog
                    // can trigger at most one reload.
                    if (isFirstDateSet[0]) {
                        page_no = 1;
                        getClassList((String) etHistoryFromDate.getTag(), selectedDate, false);
                        isFirstDateSet[0] = false;
                    }
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

        // Future dates cannot be picked.
        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        if (editText.getId() == R.id.etHistoryToDate) {
            Date d = null;
            try {
                // Reads the from field's plain tag as yyyy-MM-dd. If it cannot be parsed, the
                // stack trace is printed and no lower bound is set.
                d = settingFormat.parse((String) etHistoryFromDate.getTag());
                mDatePicker.getDatePicker().setMinDate(d.getTime());

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        mDatePicker.show();
    }

    /**
     * Posts the range, department, year, page size and page number, and parses each row from the
     * "info" array. When isPagginationOn is false it starts a new list and rebuilds the adapter;
     * when it is true it appends to the current list and notifies the adapter.
     */
    public void getClassList(String from_date, String to_date, final boolean isPagginationOn) {
        isLoading = true;
        // The old adapter still holds the previous list until notifyRecyclerView builds a new one
        // on this list after the reply.
        if (!isPagginationOn) {
            attendanceHistoryModels = new ArrayList<>();
        }

        String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/calendar/get_class_attendance_list");
        // Departments with standards use the second endpoint, whose rows may carry standard_id and
        // standard_name.
        if (isStandardAvailable) {
            url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/calendar/get_class_attendance_list2");
        }

        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.getString("user_id", new UserSession(this).getUserId()));
        params.put("i_id", PrefsHelper.getString("institute_id", ""));
        params.put("year_id", PrefsHelper.getInt("selected_year_id", 0) + "");
        // "0" requests all departments. If the tag was never set, the concatenation sends the text
        // null.
        params.put("department_id", "" + etGalleryDepartmentFilter.getTag());
        params.put("date", from_date);
        params.put("to_date", to_date);
        params.put("limit", "" + mlimit);
        params.put("page_no", "" + page_no);

        String debugMessage = "getClassList: URL:" + url + "| params: " + params;
        // A progress dialog is shown for every load, including paged ones.
        CommonUtils.showProgressDialog(this, getString(R.string.loading));
        Request<JSONObject> stringRequest = new ReportingJsonRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Cleared first so a later scroll can page again whatever the status turns out to
                // be.
                isLoading = false;
                String responseMessage = "Attendance Class list:Response: " + response;
                CommonUtils.dismissProgressDialog();
                status = response.optInt("status");
                if (response.optInt("status") == 0) {
                    linearLayoutParent.setVisibility(View.VISIBLE);
                    isLoadMore = true;
                    JSONArray jsonArray = response.optJSONArray("info");
                    // getInt and getString throw JSONException on a missing key; the catch below
                    // ends the loop, so rows parsed before the bad one are kept and the rest are
                    // skipped.
                    try {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            AttendanceHistoryModel attendanceHistoryModel = new AttendanceHistoryModel();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            attendanceHistoryModel.setClass_id(jsonObject.getInt("class_id"));
                            attendanceHistoryModel.setClass_name(jsonObject.getString("class_name"));
                            attendanceHistoryModel.setTime(jsonObject.getString("time"));
                            attendanceHistoryModel.setAttendance_taken(jsonObject.getInt("attendance_taken"));
                            attendanceHistoryModel.setReal_time(jsonObject.getString("real_time"));
                            attendanceHistoryModel.setTimestamp_key(jsonObject.getString("timestamp_key"));
                            attendanceHistoryModel.setNo(jsonObject.getInt("no"));
                            attendanceHistoryModel.setCreated_by(jsonObject.getString("created_by"));
                            attendanceHistoryModel.setCreated_id(jsonObject.getString("created_id"));
                            attendanceHistoryModel.setTotal_p(jsonObject.getInt("total_p"));
                            attendanceHistoryModel.setTotal_a(jsonObject.getInt("total_a"));
                            attendanceHistoryModel.setTotal_l(jsonObject.getInt("total_l"));
                            attendanceHistoryModel.setPercentage_p(jsonObject.getString("percentage_p"));
                            attendanceHistoryModel.setSubject_id(jsonObject.getInt("subject_id"));
                            // Standard fields are optional and are copied only when present.
                            if (jsonObject.has("standard_id")) {
                                attendanceHistoryModel.setStandard_id(jsonObject.getString("standard_id"));
                            }
                            if (jsonObject.has("standard_name")) {
                                attendanceHistoryModel.setStandard_name(jsonObject.getString("standard_name"));
                            }

                            attendanceHistoryModel.setSubject_name(jsonObject.getString("subject_name"));
                            attendanceHistoryModel.setAttendance_id(jsonObject.getString("attendance_id"));
                            attendanceHistoryModel.setCaption(jsonObject.getString("caption"));
                            attendanceHistoryModel.setDepartmentName(jsonObject.getString("department_name"));
                            attendanceHistoryModel.setDepartment_id(jsonObject.getInt("department_id"));
                            List<AttendanceHistoryModel.DocumentArrayBean> document_array = new ArrayList<>();

                            // getJSONArray throws when the key is missing or is not an array,
                            // which also ends the row loop through the catch.
                            JSONArray document_array1 = jsonObject.getJSONArray("document_array");

                            if (document_array1 != null) {
                                for (int j = 0; j < document_array1.length(); j++) {
                                    JSONObject jsonObject1 = document_array1.getJSONObject(j);
                                    AttendanceHistoryModel.DocumentArrayBean dab = new AttendanceHistoryModel.DocumentArrayBean();
                                    dab.setDocument(jsonObject1.getString("document"));
                                    dab.setDocument_path(jsonObject1.getString("document_path"));
                                    dab.setType(jsonObject1.getString("type"));
                                    dab.setId(jsonObject1.getString("id"));
                                    document_array.add(dab);
                                }
                            }
                            // The cast holds because document_array was created as an ArrayList.
                            attendanceHistoryModel.setDocument_array((ArrayList<AttendanceHistoryModel.DocumentArrayBean>) document_array);
                            attendanceHistoryModels.add(attendanceHistoryModel);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A paged load keeps the existing adapter; a fresh load replaces it so it is
                    // built on the new list.
                    if (isPagginationOn) {
                        notifyDataRecyclerView();
                    } else {
                        notifyRecyclerView();
                    }

                    // Totals are shown whenever rows arrived and hidden only for an empty first
                    // page; an empty later page leaves the totals as they were.
                    if (jsonArray.length() > 0) {
                        fillData(response, true);
                    } else if (!isPagginationOn) {
                        fillData(response, false);
                    }

                    // An empty page stops paging until a later status 0 reply sets isLoadMore back
                    // to true.
                    if (jsonArray.length() == 0) {
                        isLoadMore = false;
                    }
                    preLast = lastItem;
                } else if (response.optInt("status") == 1) {
                    linearLayoutParent.setVisibility(View.GONE);
                    isLoadMore = false;
                    if (adapterAdminView != null) {
                        adapterAdminView.clear();
                    }
                    CommonUtils.showToast(HistoryAttendance.this, response.optString("msg"));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isLoading = false;
                // Undoes the increment made by the scroll listener so the failed page is requested
                // again.
                if (isPagginationOn) {
                    page_no--;
                }
                CommonUtils.dismissProgressDialog();
                CommonUtils.showErrorToast(HistoryAttendance.this);
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(stringRequest, "getClassList");
    }

    /**
     * With isClass true it shows the five total rows and fills them from the response's top-level
     * all_total keys; with false it hides them.
     */
    private void fillData(JSONObject response, boolean isClass) {
        if (isClass) {
            llTotlaAbsent.setVisibility(View.VISIBLE);
            llTotalPresent.setVisibility(View.VISIBLE);
            llTotalLeave.setVisibility(View.VISIBLE);
            llTotalPercentage.setVisibility(View.VISIBLE);
            llTotalAttendance.setVisibility(View.VISIBLE);
            tvTotalPercentage.setText(response.optString("all_total_percentage"));
            tvTotalPresentCount.setText(response.optString("all_total_p"));
            tvTotalAbsentCount.setText(response.optString("all_total_a"));
            tvTotalLeaveCount.setText(response.optString("all_total_l"));
            tvTotalAttendanceCount.setText(response.optString("all_total"));
        } else {
            llTotlaAbsent.setVisibility(View.GONE);
            llTotalPresent.setVisibility(View.GONE);
            llTotalLeave.setVisibility(View.GONE);
            llTotalPercentage.setVisibility(View.GONE);
            llTotalAttendance.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the existing adapter after rows were appended to the list it was built on.
     */
    private void notifyDataRecyclerView() {
        adapterAdminView.notifyDataSetChanged();
    }

    /**
     * Builds a new adapter on the current list, passing the from date tag, the FromClass extra,
     * this activity as delete listener and isStandardAvailable.
     */
    private void notifyRecyclerView() {
        adapterAdminView = new AdapterAdminView(this, attendanceHistoryModels, (String) etHistoryFromDate.getTag(), getIntent().getBooleanExtra("FromClass", false), this, isStandardAvailable);
        lvAdminView.setAdapter(adapterAdminView);
    }

    /**
     * Builds a dialog listing every flattened department plus an "all departments" entry.
     * institute_id must be stored as an integer string, since Integer.valueOf throws
     * NumberFormatException otherwise.
     */
    private void openDepartmentSelectionDialog() {
        int i_id = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
        String year_id = PrefsHelper.getInt("selected_year_id", 0) + "";


        if (departmentResponseList != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater mInflater = (LayoutInflater) HistoryAttendance.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View myView = mInflater.inflate(R.layout.dialog_select_class, null);
            TextView tvEditWallPostOK = (TextView) myView.findViewById(R.id.tvDialogClassOK);
            TextView tvEditWallPostCancel = (TextView) myView.findViewById(R.id.tvDialogClassCancel);
            TextView tv5 = (TextView) myView.findViewById(R.id.tvDialogSelectClassAll);
            final TextView tvDialogClassTitle = (TextView) myView.findViewById(R.id.tvDialogClass);
            tv5.setVisibility(View.VISIBLE);
            tv5.setText(getString(R.string.all_departments));
            tv5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tag "0" is the value sent as department_id to request all departments.
                    etGalleryDepartmentFilter.setTag("0");
                    etGalleryDepartmentFilter.setText(getString(R.string.all_departments));
                    page_no = 1;
                    getClassList((String) etHistoryFromDate.getTag(), (String) etHistoryToDate.getTag(), false);
                    // The dialog is kept in the alert field so that row taps inside AdapterClass
                    // can close it too.
                    alert.dismiss();

                }
            });

            // OK and Cancel are hidden, so the dialog closes on a choice or by cancelling.
            tvEditWallPostOK.setVisibility(View.GONE);
            tvEditWallPostCancel.setVisibility(View.GONE);
            ListView lvDialogClass = (ListView) myView.findViewById(R.id.lvDialogClass);
            lvDialogClass.setAdapter(new AdapterClass(HistoryAttendance.this, null, departmentResponseList));
            CommonUtils.setListViewHeightToContent(lvDialogClass);
            builder.setView(myView);
            builder.setCancelable(true);
            alert = builder.create();
            alert.show();
        }
    }

    /**
     * Loads the institute's year mappings from the local database and flattens their department
     * items into departmentResponseList, then decides isStandardAvailable.
     */
    private void setDepartments() {
        int i_id = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
        String year_id = PrefsHelper.getInt("selected_year_id", 0) + "";
        offlineUserResponses = new DatabaseHelper().getInstituteExams(i_id);

        int i = 0;
        // Each mapping overwrites the field text, so the last mapping decides it: non-null items
        // give "all departments", while null items clear the text but keep any visibility and tag
        // set by an earlier mapping.
        for (; i < offlineUserResponses.size(); i++) {
            if (offlineUserResponses.get(i).getItems() != null) {
                etGalleryDepartmentFilter.setText(R.string.all_departments);
                etGalleryDepartmentFilter.setVisibility(View.VISIBLE);
                etGalleryDepartmentFilter.setTag("0");
            } else {
                etGalleryDepartmentFilter.setText("");
            }
        }

        // Queries the mappings again before flattening; the list is rebuilt from scratch on each
        // call.
        offlineUserResponses = new DatabaseHelper().getInstituteExams(i_id);
        departmentResponseList = new ArrayList<>();
        int index = 0;
        for (; index < offlineUserResponses.size(); index++) {
            departmentResponseList.addAll(offlineUserResponses.get(index).getItems());
        }
        // Runs only after departmentResponseList is complete, since it scans that list.
        checkStandard();
    }

    @Override
    public void onClick(View v) {
        // Only the department field is routed here.
        switch (v.getId()) {
            case R.id.etGalleryDepartmentFilter:
                openDepartmentSelectionDialog();
                break;
        }
    }

    /**
     * Becomes true as soon as any department has at least one standard. It becomes false when none
     * has one, and it is left unchanged when the list is empty.
     */
    private void checkStandard() {
        for (int i = 0; i < departmentResponseList.size(); i++) {
            if (departmentResponseList.get(i).getStandards().size() > 0) {
                isStandardAvailable = true;
                break;
            } else {
                isStandardAvailable = false;
            }
        }
    }

    /**
     * Holder for a class id and class name as strings.
     */
    public class ClassObj {
        private String classId, className;

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }

    /**
     * Lists departments in the selection dialog. Tapping a row sets the filter field's text and id
     * tag, recomputes isStandardAvailable from that department alone, reloads the first page and
     * closes the dialog.
     */
    public class AdapterClass extends BaseAdapter {
        Activity context;
        private RealmList<OfflineDepartmentResponse> departmentList;
        private List<ClassObj> data;
        private List<OfflineDepartmentResponse> departmentResponseList;

        public AdapterClass(Activity context, RealmList<?> departmentList, List<OfflineDepartmentResponse> departmentResponseList) {
            this.context = context;
            this.departmentResponseList = departmentResponseList;
        }

        @Override
        public int getCount() {
            // A null list shows no rows.
            return departmentResponseList == null ? 0 : departmentResponseList.size();
        }

        @Override
        public Object getItem(int position) {
            return departmentResponseList == null ? 0 : departmentResponseList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row's ViewHolder stored in its tag, and inflates a new row only
            // when none is given.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.element_dialog_exam_analysis, parent, false);
                holder = new ViewHolder();
                holder.tvElementExamAnalysisClassName = (TextView) convertView.findViewById(R.id.tvElementExamAnalysisClassName);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvElementExamAnalysisClassName.setText(departmentResponseList.get(position).getName());
            // The department id is kept on the row's text view.
            holder.tvElementExamAnalysisClassName.setTag(departmentResponseList.get(position).getId());
            holder.tvElementExamAnalysisClassName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etGalleryDepartmentFilter.setText(departmentResponseList.get(position).getName());
                    // The id is stored as a string, because the loads read this tag when building
                    // department_id.
                    etGalleryDepartmentFilter.setTag(departmentResponseList.get(position).getId() + "");
                    String admin_id = etGalleryDepartmentFilter.getTag().toString();
                    page_no = 1;
                    // The chosen department's own standards now decide the endpoint for the next
                    // loads, replacing the value checkStandard derived from all departments.
                    if (departmentResponseList.get(position).getStandards().size() == 0) {
                        isStandardAvailable = false;
                    } else {
                        isStandardAvailable = true;
                    }

                    getClassList((String) etHistoryFromDate.getTag(), (String) etHistoryToDate.getTag(), false);
                    alert.dismiss();
                }
            });
            return convertView;
        }

        /**
         * Caches the row's text view so getView avoids repeated lookups on recycled rows.
         */
        private class ViewHolder {
            private TextView tvElementExamAnalysisClassName;
        }
    }
}
