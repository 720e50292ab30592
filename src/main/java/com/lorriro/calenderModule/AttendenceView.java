/*
 * Shows a student's attendance two ways: as a month calendar marked per day, and as a grid of
 * per-class percentages. Both come from POST requests and are narrowed by a class spinner and an
 * optional subject. Loading runs as a chain of callbacks: the class list fills the spinner, the
 * spinner's selection fetches subjects, and the subject response either filters data already held
 * or requests the percentages and the monthly schedule. When the schedule arrives it is stored and
 * the class list is requested again, so the second pass finds both results present and only
 * filters and redraws. The from and to date fields keep their ISO value in the view tag, which
 * every request reads. The toLoadNewData flag stops the month-change listener from reloading after
 * a jump made from the date picker.
 */
package com.lorriro.calenderModule;

import app.storage.prefs.PrefsHelper;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.adapter.AdapterGridView;
import com.lorriro.calenderModule.utill.AttendanceDecoratorObj;
import com.lorriro.calenderModule.utill.EventDecoratorForAttendece;
import com.lorriro.calenderModule.utill.ScrollableGridView;
import com.lorriro.classroom.utill.AppConfig;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.webserviceConstant.ApiUrls;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import org.threeten.bp.LocalDate;

/**
 * When the AdminView intent extra is true, the student id and name come from the intent extras.
 * Otherwise the requests use values tied to the current session.
 */
public class AttendenceView extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public MaterialCalendarView materialCalendarView;
    String currentDate;
    /**
     * One non-cancelable dialog shared by every request on this screen. The first callback to
     * return cancels it, even while other requests are still running.
     */
    private ProgressDialog progress;
    /**
     * Raw attendance entries of the last loaded month. It is null until the first schedule
     * response, and getSubjectList uses that null to choose between fetching the month and only
     * filtering.
     */
    private JSONArray attendenceArray;
    /**
     * The last status-0 percentage response. Once it is non-null, changing the class or subject
     * filters the grid adapter instead of requesting percentages again.
     */
    private JSONObject piChratResponse;
    private TextView textview_custom, tvCalender, tvCalenderNoData;
    private EditText etAttendenceSubject, etCalendarFromDate, etCalendarToDate;
    private ImageView ivStudentArrow;
    private RelativeLayout rlTilteLayout;
    private AdapterGridView adapterGridView;
    private Calendar mCalendar;
    private ScrollableGridView gvViewAttendanceGraph;
    private Spinner classSpinner;
    /**
     * Maps a trimmed class name to its class_id and is rebuilt on every class-list fill.
     * onItemSelected looks up the selected text here, so two classes with the same name resolve to
     * the last id.
     */
    private Map<String, String> spinnerMap;
    private Toolbar toolbarAttendenceView;
    /**
     * Set only when a non-empty subject list arrives. While it is null, clicking the subject field
     * does nothing.
     */
    private JSONArray subjectArray;
    private AlertDialog alert;
    /**
     * Cleared just before the date picker moves the calendar. The month-change listener then skips
     * its reload once and sets the flag back. Every request callback also sets it true.
     */
    private boolean toLoadNewData = true;
    /**
     * Zero-based month at activity start. The month-change listener compares against it to choose
     * between the month's last day and the current moment as the to-date.
     */
    private int mCurrentMonth;

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);
        toolbarAttendenceView = findViewById(R.id.tool_bar_custom);
        setSupportActionBar(toolbarAttendenceView);
        textview_custom = findViewById(R.id.textview_custom);
        setUpCalendar();
        progress = new ProgressDialog(AttendenceView.this);
        progress.setMessage(getString(R.string.get_data));
        ivStudentArrow = findViewById(R.id.ivStudentArrow);
        progress.setCancelable(false);
        progress.cancel();
        rlTilteLayout = findViewById(R.id.rlTilteLayout);
        tvCalenderNoData = findViewById(R.id.tvCalenderNoData);
        tvCalenderNoData.setVisibility(View.GONE);
        // In admin mode the title shows the student's name. Tapping it opens
        // StudentSelectActivity, passes DefaultClass through and finishes this screen.
        if (getIntent().getBooleanExtra("AdminView", false)) {
            textview_custom.setText(getIntent().getStringExtra("studentName"));
            ivStudentArrow.setVisibility(View.VISIBLE);
            rlTilteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AttendenceView.this, StudentSelectActivity.class);
                    intent.putExtra("DefaultClass", getIntent().getStringExtra("DefaultClass"));
                    startActivity(intent);
                    finish();
                }
            });

        } else {
            textview_custom.setText(R.string.attendance_analysis);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvCalender = findViewById(R.id.tvCalender);
        etAttendenceSubject = findViewById(R.id.etCalendarSubject);
        etCalendarFromDate = findViewById(R.id.etCalendarFromDate);
        etCalendarToDate = findViewById(R.id.etCalendarToDate);
        gvViewAttendanceGraph = (ScrollableGridView) findViewById(R.id.gvViewAttendanceGraph);
        gvViewAttendanceGraph.setExpanded(true);
        gvViewAttendanceGraph.setVisibility(View.VISIBLE);
        etAttendenceSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subjectArray != null) {
                    openSelectPopupForSubject(subjectArray);
                }
            }
        });
        // Registered before getClassList is called, because that request's response fills this
        // spinner and so triggers onItemSelected.
        classSpinner = findViewById(R.id.spinner_layout);
        classSpinner.setOnItemSelectedListener(this);
        // Stays hidden until the selected class turns out to have subjects.
        etAttendenceSubject.setVisibility(View.GONE);
        getClassList();
        // The default range runs from the first of the current month to now. For example, opened
        // mid-month, the from-date is day 1 of this month and the to-date is today, both formatted
        // with CommonUtil.isoDateFormat.
        mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mCurrentMonth = mCalendar.get(Calendar.MONTH);
        long startDateMillis = mCalendar.getTimeInMillis();

        SimpleDateFormat monthDate = new SimpleDateFormat("MMMM");
        String monthName = monthDate.format(mCalendar.getTime());

        // The tag holds the month label that onItemSelected splices into the heading.
        tvCalender.setTag(monthName + " month");
        String fromDate = CommonUtil.isoDateFormat.format(startDateMillis);
        String toDate = CommonUtil.isoDateFormat.format(System.currentTimeMillis());
        // The text is what the user sees, while the tag is what every request reads, so the two
        // are always written together.
        etCalendarFromDate.setText("" + fromDate);
        etCalendarFromDate.setTag("" + fromDate);
        etCalendarToDate.setText("" + toDate);
        etCalendarToDate.setTag("" + toDate);
        etCalendarFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePicker(etCalendarFromDate);
            }
        });
        etCalendarToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePicker(etCalendarToDate);
            }
        });


    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Only the refresh action stays visible; the search action from the shared menu is hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem itemMap = menu.findItem(R.id.action_refresh);
        MenuItem itemSearch = menu.findItem(R.id.action_search_1);
        itemSearch.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back. Refresh re-requests percentages for the range in the
        // date tags without reloading the calendar markers.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_refresh) {
            getPieChartAttendance("" + etCalendarFromDate.getTag(), "" + etCalendarToDate.getTag());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the attendance schedule for the given month and year;
     * month 0 stands for December of the previous year.
     *
     * @param monthGet  month number
     * @param yearCount year
     */
    public void getEventList(String monthGet, String yearCount) {
        // Callers pass the Calendar month read after adding one month. That value equals the
        // 1-based month of the original date, except that December wraps to 0. For example,
        // December of year Y arrives as month 0 of Y+1 and is mapped back to 12 and Y.
        int month = Integer.parseInt(monthGet);
        int year = Integer.parseInt(yearCount);
        if (month == 0) {
            month = 12;
            year = year - 1;
        }
        // When offline nothing is requested, and the calendar keeps its current markers.
        if (NetworkUtils.isConnected(this)) {
            if (progress != null && !progress.isShowing()) {
                progress.cancel();
            }
            String url = AppConfig.calendarUrl + "all_schedules.php";
            Map<String, String> params = new HashMap<>();
            if (getIntent().getBooleanExtra("AdminView", false)) {
                params.put("user_id", getIntent().getStringExtra("studentId"));
            } else {
                params.put("user_id", PrefsHelper.getString("user_id", new UserSession(AttendenceView.this).getUserId()));
            }
            params.put("api_key", "126");
            params.put("month", month + "");
            params.put("year", year + "");

            // Each request checks isShowing so the shared dialog is never shown twice.
            if (progress != null && !progress.isShowing()) {
                progress.show();
            }
            final Request<JSONObject> eventList = new ReportingJsonRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Success and error both reset toLoadNewData and close the dialog. Only
                    // responses with status 0 reach fillAttendenceList.
                    toLoadNewData = true;
                    if (progress != null) {
                        progress.cancel();
                    }
                    if (response != null && response.optInt("status") == 0) {
                        fillAttendenceList(response);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    toLoadNewData = true;
                    if (progress != null) {
                        progress.cancel();
                    }
                }
            });
            // A 20-second timeout with zero retries, the same policy as every request on this
            // screen.
            eventList.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
            MyApplication.getInstance().addToRequestQueue(eventList, "getEventList");


        }
    }

    /**
     * Stores the month's attandance array and requests the class list again. That second round
     * reaches getSubjectList with attendance present, so it decorates the calendar instead of
     * fetching again.
     */
    private void fillAttendenceList(JSONObject response) {
        if (response != null && response.optInt("status") == 0 && response.has("attandance")) {
            setAttendenceArray(response.optJSONArray("attandance"));
            getClassList();
        }
    }


    /**
     * Rebuilds the calendar markers. It keeps entries whose class matches, and whose subject
     * matches too when one is chosen, and turns each yyyy-MM-dd date into a CalendarDay. After
     * materialCalendarView.removeDecorators() it adds one EventDecoratorForAttendece per kept day, carrying that
     * day's status. A null or empty array leaves the calendar untouched.
     */
    private void filterClassWiseAttendence(JSONArray attandance, String classId, String subjectId) {
        if (attandance != null && attandance.length() > 0) {
            List<AttendanceDecoratorObj> dates = new ArrayList<>();

            for (int index = 0; index < attandance.length(); index++) {
                JSONObject jsonObject = attandance.optJSONObject(index);
                if (isValid(classId, subjectId, jsonObject)) {
                    String date = jsonObject.optString("date");
                    // A date that cannot be parsed is logged and skipped, and the rest of the
                    // array is still processed.
                    java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd");
                    try {
                        AttendanceDecoratorObj obj = new AttendanceDecoratorObj();
                        java.util.Date dateObject = dateFormat.parse(date);
                        String day = (String) DateFormat.format("dd", dateObject);
                        String monthString = (String) DateFormat.format("MM", dateObject);
                        // Year, month and day are read back from the parsed Date as text, so
                        // LocalDate gets a 1-based month. For example, a date in March formats MM
                        // as 03 and becomes month 3.
                        CalendarDay calendarDay = CalendarDay.from(LocalDate.of(Integer.parseInt((String) DateFormat.format("yyyy", dateObject)), Integer.parseInt(monthString), Integer.parseInt(day)));
                        obj.setCalendarDay(calendarDay);
                        obj.setStatus(jsonObject.optString("status"));
                        List<AttendanceDecoratorObj> list = dates;
                        dates = isValidDate(list, obj);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            materialCalendarView.removeDecorators();
            if (dates.size() > 0) {
                for (AttendanceDecoratorObj obj : dates) {
                    String message = "setStatusOnCalendar AttendanceView: ========== " + obj.getCalendarDay();
                    EventDecoratorForAttendece decorator = new EventDecoratorForAttendece(mContext, obj.getCalendarDay(), obj.getStatus());
                    materialCalendarView.addDecorator(decorator);
                }
            }

        }
    }

    private List<AttendanceDecoratorObj> isValidDate(List<AttendanceDecoratorObj> alreadyAdded, AttendanceDecoratorObj obj) {

        boolean b = true;
        for (AttendanceDecoratorObj obj1 : alreadyAdded) {
            if (obj1.getCalendarDay().equals(obj.getCalendarDay())) {
                alreadyAdded.remove(obj1);
                break;
            }
        }
        if (b) {
            alreadyAdded.add(obj);
        }
        return alreadyAdded;
    }

    private void filterResult() {
    }

    /**
     * To get Subject list from service
     */
    private void getSubjectList(String classId) {
        // The response drives the rest of the load chain. The first subject becomes the default
        // filter, then percentages are either filtered or fetched, and attendance is either
        // filtered or fetched for the current month.
        Map<String, String> params = new HashMap<>();
        params.put("class_ids", classId);
        if (getIntent().getBooleanExtra("AdminView", false)) {
            params.put("user_id", getIntent().getStringExtra("studentId"));
        } else {
            params.put("user_id", new UserSession(this).getUserId());
        }
        params.put("i_id", PrefsHelper.getString("institute_id", ""));

        if (progress != null && !progress.isShowing()) {
            progress.show();
        }
        final Request<JSONObject> subjectList = new ReportingJsonRequest(Request.Method.POST, ApiUrls.classSubjectListUrl, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only status 0 continues the chain. Any other status leaves the subject field and
                // the loaded data as they were.
                if (progress != null) {
                    progress.cancel();
                }
                if (response.optInt("status") == 0) {
                    JSONArray jsonArray = response.optJSONArray("subjects");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        // The first subject is preselected, so a class that has subjects is always
                        // shown filtered by one of them.
                        subjectArray = jsonArray;

                        etAttendenceSubject.setText(subjectArray.optJSONObject(0).optString("subject_name"));
                        etAttendenceSubject.setTag(subjectArray.optJSONObject(0).optString("subject_id"));
                        etAttendenceSubject.setVisibility(View.VISIBLE);

                    } else {
                        // An empty tag makes isValid and the grid filter fall back to matching on
                        // class alone.
                        etAttendenceSubject.setTag("");
                        etAttendenceSubject.setVisibility(View.GONE);
                    }
                    String class_id = (String) classSpinner.getTag();
                    if (getPiChratResponse() != null) {


                        if (adapterGridView != null && adapterGridView != null && adapterGridView.getFilter() != null) {
                            // The grid filter string is either the class id alone or the class id,
                            // a comma and the subject id. For example, class 12 with subject 5
                            // gives "12,5", and with no subject just "12".
                            if ((String) etAttendenceSubject.getTag() != null && !((String) etAttendenceSubject.getTag()).equalsIgnoreCase("")) {
                                class_id = class_id + "," + (String) etAttendenceSubject.getTag();
                            }
                            adapterGridView.getFilter().filter(class_id.trim());
                        }
                    } else {
                        // No percentages are held yet, so they are fetched for the range in the
                        // date tags instead of filtered.
                        getPieChartAttendance("" + etCalendarFromDate.getTag(), "" + etCalendarToDate.getTag());
                    }

                    if (getAttendenceArray() != null) {
                        filterClassWiseAttendence(getAttendenceArray(), (String) classSpinner.getTag(), (String) etAttendenceSubject.getTag());
                    } else {
                        // No attendance is held yet, so the current month is requested. Adding one
                        // month and reading MONTH gives the 1-based month: zero-based 2 becomes 3
                        // for March, and December gives 0 of the next year, which getEventList
                        // maps back.
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.MONTH, 1);
                        getEventList("" + calendar.get(Calendar.MONTH), "" + calendar.get(Calendar.YEAR));
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progress != null) {
                    progress.cancel();
                }
            }
        });
        subjectList.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(subjectList, "subjectList");


    }

    /**
     * Matches one attendance entry to the selection, trimming both sides and ignoring case. A null
     * or blank subjectId lets any subject of the class match; otherwise class_id and subject_id
     * must both match. classId must be non-null, since it is trimmed unconditionally.
     */
    private boolean isValid(String classId, String subjectId, JSONObject jsonObject) {
        if (subjectId == null) {
            subjectId = "";
        }
        if (subjectId.trim().equalsIgnoreCase("")) {
            if (jsonObject.optString("class_id").trim().equalsIgnoreCase(classId.trim())) {
                return true;
            }
        } else {
            if (jsonObject.optString("class_id").trim() != null && jsonObject.optString("class_id").trim().equalsIgnoreCase(classId.trim()) &&
                    jsonObject.optString("subject_id").trim().equalsIgnoreCase(subjectId.trim())) {
                return true;
            }
        }
        return false;
    }

    private boolean isValidFromDate(Calendar cal) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        if (calendar.getTime().after(cal.getTime()) ||
                calendar.getTime().equals(cal.getTime())) {
            return true;
        }
        return false;
    }

    /**
     * Accepts the picked date when the from-date in etCalendarFromDate's tag is on or before it.
     * The from-date parses to midnight, while the picked Calendar keeps the current time of day,
     * so picking the from-date itself is accepted. If the tag cannot be parsed, the date is
     * accepted anyway.
     */
    private boolean isValidDate(Calendar cal) {
        try {
            java.util.Date date = CommonUtil.isoDateFormat.parse((String) etCalendarFromDate.getTag());
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date);
            if (cal1.getTime().before(cal.getTime()) ||
                    cal1.getTime().equals(cal.getTime())) {
                return true;
            }
            return false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    public JSONArray getAttendenceArray() {
        return attendenceArray;
    }

    public void setAttendenceArray(JSONArray attendenceArray) {
        this.attendenceArray = attendenceArray;
    }

    /**
     * Online, it fetches the classes and, on status 0, passes the response string to PrefsHelper.putString
     * under class_list1 before filling the spinner. Offline, it rebuilds the spinner from the
     * string read under that same key when PrefsHelper.contains("class_list1") is true. Any parse failure
     * there is only logged.
     */
    public void getClassList() {
        if (NetworkUtils.isConnected(this)) {
            String url = AppConfig.calendarUrl + "get_class_list.php";
            Map<String, String> params = new HashMap<>();
            if (getIntent().getBooleanExtra("AdminView", false)) {
                params.put("user_id", getIntent().getStringExtra("studentId"));
            } else {
                params.put("user_id", PrefsHelper.getString("user_id", new UserSession(AttendenceView.this).getUserId()));
            }
            params.put("api_key", "125");
            if (progress != null && !progress.isShowing()) {
                progress.show();
            }
            params.put("created", "1");
            final Request<JSONObject> classList = new ReportingJsonRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (progress != null) {
                        progress.cancel();
                    }
                    if (response != null && response.optInt("status") == 0) {
                        CommonUtils.clearCache();
                        PrefsHelper.putString("class_list1", response.toString());
                        PrefsHelper.save();
                        filClassListForAttendence(response);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progress != null) {
                        progress.cancel();
                    }
                }
            });
            classList.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
            MyApplication.getInstance().addToRequestQueue(classList, "getClassList");
        } else {
            try {
                if (PrefsHelper.contains("class_list1")) {
                    JSONObject jsnClassListObj = new JSONObject(PrefsHelper.getString("class_list1", ""));
                    filClassListForAttendence(jsnClassListObj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the spinner entries from the response's info array in server order, together with the
     * name-to-id map, and needs that array to be present. Setting a fresh adapter makes the
     * spinner report its first item through onItemSelected, which restarts subject loading. This
     * also happens when the class list is reloaded after attendance arrives.
     */
    public void filClassListForAttendence(JSONObject response) {
        JSONArray jsonArray = response.optJSONArray("info");
        String[] spinnerArray = new String[jsonArray.length()];
        spinnerMap = new HashMap<String, String>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObjectFaculty = jsonArray.optJSONObject(i);
            spinnerArray[i] = jsonObjectFaculty.optString("class_name");
            spinnerMap.put(jsonObjectFaculty.optString("class_name").trim(), jsonObjectFaculty.optString("class_id"));
        }
        if (getPiChratResponse() != null && getAttendenceArray() != null) {
            if (spinnerArray.length > 0) {
                classSpinner.setSelection(0);
            }
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, spinnerArray);
        classSpinner.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Reads the chosen class from the spinner's displayed child view rather than from position,
     * and restyles it white and centered. It then maps the trimmed text to an id through
     * spinnerMap and keeps that id in the spinner's tag, which every later filter reads.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


        if (((TextView) parent.getChildAt(0)) != null) {
            ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(AttendenceView.this, R.color.white));
            parent.getChildAt(0).setPadding(0, 0, 0, 0);
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);

            String class_id = spinnerMap.get(((TextView) parent.getChildAt(0)).getText().toString().trim());
            classSpinner.setTag(class_id);
            // Starts the subject request, which in turn filters or loads percentages and
            // attendance for this class.
            getSubjectList(class_id);
            String titleClass = ((TextView) parent.getChildAt(0)).getText().toString();
            String month = (String) tvCalender.getTag();

            // The heading combines the label kept in tvCalender's tag with the class name.
            tvCalender.setText(getString(R.string.attendance_analysis_of) + " " + month + " (" + titleClass + ") ");
            // An emptied to-date field is refilled from its tag, since the tag holds the value the
            // requests use.
            if (etCalendarToDate.getText().toString().equalsIgnoreCase("")) {
                etCalendarToDate.setText((String) etCalendarToDate.getTag());
            }


        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public JSONObject getPiChratResponse() {
        return piChratResponse;
    }

    public void setPiChratResponse(JSONObject piChratResponse) {
        this.piChratResponse = piChratResponse;
    }

    /**
     * Fetches per-class attendance percentages for the from and to range. A status-0 response is
     * always stored, even when its info array is empty, so later selections filter instead of
     * fetching. A non-empty info creates the grid adapter once and afterwards only updates it; an
     * empty one replaces the grid with the no-data text.
     */
    public void getPieChartAttendance(String fromDate, String toDate) {
        String url = AppConfig.calendarUrl + "all_class_percentate.php";
        Map<String, String> params = new HashMap<>();
        if (getIntent().getBooleanExtra("AdminView", false)) {
            params.put("stude_id", getIntent().getStringExtra("studentId"));
        } else {
            params.put("stude_id", PrefsHelper.getString("userId1", ""));
        }
        params.put("from", fromDate);
        params.put("to", toDate);
        params.put("api_key", "126");

        if (progress != null && !progress.isShowing()) {
            progress.show();
        }
        final Request<JSONObject> eventList = new ReportingJsonRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (progress != null) {
                    progress.cancel();
                }
                toLoadNewData = true;
                if (response != null && response.optInt("status") == 0) {
                    setPiChratResponse(response);
                    if (response.optJSONArray("info") != null && response.optJSONArray("info").length() > 0) {
                        tvCalenderNoData.setVisibility(View.GONE);
                        gvViewAttendanceGraph.setVisibility(View.VISIBLE);
                        if (adapterGridView == null) {
                            adapterGridView = new AdapterGridView(AttendenceView.this, response.optJSONArray("info"));
                            gvViewAttendanceGraph.setAdapter(adapterGridView);
                        } else {
                            adapterGridView.updateAdapter(response.optJSONArray("info"));
                        }

                    } else {
                        tvCalenderNoData.setText(R.string.no_attendance_found);
                        tvCalenderNoData.setVisibility(View.VISIBLE);
                        gvViewAttendanceGraph.setVisibility(View.GONE);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                toLoadNewData = true;
                if (progress != null) {
                    progress.cancel();
                }
            }
        });
        eventList.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(eventList, "getAttendenceList");
    }

    /**
     * Tile width is the screen width in dp divided among seven columns. For example, 1080 px at
     * density 3.0 gives 360 dp, and integer division gives 51 dp per tile.
     */
    private void setUpCalendar() {
        materialCalendarView = findViewById(R.id.Material_Calendar);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float widthInPixels = dm.widthPixels;
        float widthDpi = widthInPixels / dm.density;
        int widthInDp = (int) widthDpi;
        materialCalendarView.setTileHeightDp(34);
        materialCalendarView.setTileWidthDp(widthInDp / 7);
        materialCalendarView.setSelectedDate(CalendarDay.today());
        materialCalendarView.setHeaderTextAppearance(R.style.TextAppearance_AppCompat_Large);
        materialCalendarView.setDateTextAppearance(R.style.CalendarDateTextBold);
        materialCalendarView.setWeekDayTextAppearance(R.style.CalendarDateText);
        materialCalendarView.setShowOtherDates(4);
        // On a month change, the range becomes the shown month, starting from the CalendarDay the
        // widget reports. It then reloads attendance and percentages and renames the heading after
        // that month, unless the date picker caused the change.
        materialCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            // This field shadows the activity's mCalendar, so the listener never changes the field
            // that datePicker uses.
            Calendar mCalendar;

            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                mCalendar = Calendar.getInstance();
                mCalendar.set(date.getYear(), date.getMonth() - 1, date.getDay());
                java.util.Calendar cal = Calendar.getInstance();
                cal.set(date.getYear(), date.getMonth() - 1, date.getDay());

                String fromDate = String.valueOf(date.getYear()) + '-' + String.valueOf(date.getMonth()) + '-' + String.valueOf(date.getDay());
                String toDate = "";
                // A month other than the starting one ends on its last day through
                // getActualMaximum, which is 28 to 31 days. The starting month ends at the current
                // moment.
                if (cal.get(Calendar.MONTH) != mCurrentMonth) {
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                    toDate = CommonUtil.isoDateFormat.format(cal.getTimeInMillis());
                } else {
                    cal.setTimeInMillis(System.currentTimeMillis());
                    toDate = CommonUtil.isoDateFormat.format(System.currentTimeMillis());
                }

                etCalendarFromDate.setText("" + fromDate);
                etCalendarFromDate.setTag("" + fromDate);
                // When the date picker caused this change, toLoadNewData is false. The from fields
                // are still overwritten above, but the to-date keeps the picked value, nothing
                // reloads, and only the flag is reset.
                if (toLoadNewData) {
                    etCalendarToDate.setText("" + toDate);
                    etCalendarToDate.setTag("" + toDate);
                    // One month is added before reading MONTH, matching the convention
                    // getEventList expects.
                    mCalendar.add(Calendar.MONTH, 1);
                    getEventList("" + mCalendar.get(Calendar.MONTH), "" + mCalendar.get(Calendar.YEAR));
                    getPieChartAttendance("" + etCalendarFromDate.getTag(), "" + etCalendarToDate.getTag());
                    SimpleDateFormat monthDate = new SimpleDateFormat("MMMM");
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String tag = (String) etCalendarFromDate.getTag();
                    try {
                        // The month name comes from parsing the from tag again, so a parse failure
                        // leaves the heading unchanged.
                        String monthName = monthDate.format(formatter.parse(tag));
                        tvCalender.setTag("" + monthName + " month");
                        tvCalender.setText(getString(R.string.attendance_analysis_of) + " " + monthName + " " + getString(R.string.month) + " (" + classSpinner.getSelectedItem() + ") ");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    toLoadNewData = true;
                }
            }
        });


    }

    /**
     * Shows a date picker that opens on today. For the to-date field, a picked date on or after the
     * from-date is accepted; for the from-date field, a date not after today is accepted. The
     * accepted date fills the tapped field, reloads percentages, passes the from-date to
     * materialCalendarView.J and loads that month's attendance. Any other date only shows a toast.
     */
    public void datePicker(final EditText editTextDate) {

        final Calendar c = Calendar.getInstance();
        // Resets the activity-level mCalendar, which onDateSet changes and then reuses for the
        // month arithmetic.
        mCalendar = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);

        DatePickerDialog datePickerDialog = new DatePickerDialog(AttendenceView.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int yr, int mon, int day) {
                mCalendar.set(Calendar.YEAR, yr);
                mCalendar.set(Calendar.MONTH, mon);
                mCalendar.set(Calendar.DAY_OF_MONTH, day);
                if (editTextDate == etCalendarFromDate ? isValidFromDate(mCalendar) : isValidDate(mCalendar)) {
                    editTextDate.setText("" + CommonUtil.isoDateFormat.format(mCalendar.getTime()));
                    editTextDate.setTag("" + CommonUtil.isoDateFormat.format(mCalendar.getTime()));

                    getPieChartAttendance((String) etCalendarFromDate.getTag(), (String) etCalendarToDate.getTag());
                    String tag = (String) etCalendarFromDate.getTag();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");


                    try {
                        java.util.Date dateObject = formatter.parse(tag);
                        String dayStr = (String) DateFormat.format("dd", dateObject);
                        String monthString = (String) DateFormat.format("MM", dateObject);
                        CalendarDay calendarDay = CalendarDay.from(LocalDate.of(Integer.parseInt((String) DateFormat.format("yyyy", dateObject)), Integer.parseInt(monthString), Integer.parseInt(dayStr)));
                        // keeps the month-change listener from reloading the range that was just picked
                        toLoadNewData = false;
                        materialCalendarView.setDateSelected(calendarDay, true);
                        // Reused for the month request. The from-date plus one month, read as
                        // MONTH, gives its 1-based month; a from-date in November has zero-based
                        // 10, so 11 is sent.
                        mCalendar.setTime(dateObject);
                        mCalendar.add(Calendar.MONTH, 1);
                        getEventList("" + mCalendar.get(Calendar.MONTH), "" + mCalendar.get(Calendar.YEAR));
                        // The heading now shows the explicit range instead of a month name. The
                        // tag keeps the same text so that onItemSelected reuses it.
                        tvCalender.setTag(etCalendarFromDate.getTag() + " " + etCalendarToDate.getTag());
                        tvCalender.setText(getString(R.string.attendance_analysis_of) + " " + etCalendarFromDate.getTag() + " " + etCalendarToDate.getTag() + " (" + classSpinner.getSelectedItem() + ") ");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                } else {
                    Toast.makeText(AttendenceView.this, R.string.please_select_valid_date, Toast.LENGTH_SHORT).show();
                }

            }
        }, year, month, day);

        datePickerDialog.show();
        datePickerDialog.setCancelable(false);


    }

    /**
     * Opens a dialog to pick a subject.
     *
     * @param array subject list
     */
    private void openSelectPopupForSubject(JSONArray array) {
        // Reuses the class-selection dialog layout with its OK and Cancel views hidden, so tapping
        // a row is the only way to choose. The dialog is kept in alert so the row click can
        // dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(AttendenceView.this);
        LayoutInflater inflater = LayoutInflater.from(AttendenceView.this);
        View dialogView = inflater.inflate(R.layout.dialog_select_class, null);
        TextView tvOk = (TextView) dialogView.findViewById(R.id.tvDialogClassOK);
        TextView tvCancle = (TextView) dialogView.findViewById(R.id.tvDialogClassCancel);
        tvOk.setVisibility(View.GONE);
        tvCancle.setVisibility(View.GONE);
        TextView textView = (TextView) dialogView.findViewById(R.id.tvDialogClass);
        textView.setText(getString(R.string.select_subject));
        ListView listView = (ListView) dialogView.findViewById(R.id.lvDialogClass);
        listView.setAdapter(new AdapterClass(AttendenceView.this, array, 2));
        CommonUtils.setListViewHeightBasedOnChildren(listView);
        builder.setView(dialogView);
        builder.setCancelable(true);
        alert = builder.create();
        alert.show();

    }

    /**
     * Lists subjects by subject_name for the picker dialog. Each row click applies that subject to
     * the grid filter and to the calendar markers.
     */
    public class AdapterClass extends BaseAdapter {
        private LayoutInflater inflater = null;
        Activity activity;
        private JSONArray data;

        public AdapterClass(Activity a, JSONArray data, int selItemPos) {
            this.data = data;
            activity = a;
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        }


        @Override
        public int getCount() {
            return data.length();
        }

        @Override
        public Object getItem(int position) {
            return data.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled through convertView. The click listener is replaced on every bind,
            // so a reused row always acts on its current subject.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.element_select_class, null);
            }
            CheckBox cbElementClassName = (CheckBox) convertView.findViewById(R.id.cbElementClassName);

            TextView tvElementFacultyName = (TextView) convertView.findViewById(R.id.tvElementFacultyName);

            JSONObject jsonObject = data.optJSONObject(position);

            tvElementFacultyName.setVisibility(View.VISIBLE);
            tvElementFacultyName.setText(jsonObject.optString("subject_name"));


            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes the subject into the shared field and tag, filters the grid with
                    // class and subject, and redraws the markers from the attendance already
                    // loaded. When no attendance is loaded, filterClassWiseAttendence leaves the
                    // calendar as it is.
                    etAttendenceSubject.setText(jsonObject.optString("subject_name"));
                    etAttendenceSubject.setTag(jsonObject.optString("subject_id"));
                    if (etCalendarToDate.getText().toString().equalsIgnoreCase("")) {
                        etCalendarToDate.setText((String) etCalendarToDate.getTag());
                    }
                    alert.dismiss();
                    if (adapterGridView != null && adapterGridView.getFilter() != null) {
                        adapterGridView.getFilter().filter(classSpinner.getTag() + "," + (String) etAttendenceSubject.getTag());
                    }
                    filterClassWiseAttendence(getAttendenceArray(), (String) classSpinner.getTag(), (String) etAttendenceSubject.getTag());

                }
            });

            return convertView;
        }
    }
}
