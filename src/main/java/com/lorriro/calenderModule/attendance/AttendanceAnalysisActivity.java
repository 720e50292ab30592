/*
 * Shows one user's attendance analysis for a date range. The From and To fields each hold two
 * values: a display text and a "yyyy-MM-dd" tag, and both the pickers and the request read only
 * the tags. onCreate sets the range to run from the first of the current month to today, and
 * fetches once if the network is up. getAttendanceList posts the user, institute, department and
 * range, then fills the profile header, the overall percentage and a list adapter that is built
 * once and refreshed afterwards. Picking a new end date fetches again, and the search action
 * filters whatever the adapter holds.
 */
package com.lorriro.calenderModule.attendance;

import app.storage.prefs.PrefsHelper;
import android.app.DatePickerDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.activity.BaseActivity;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class AttendanceAnalysisActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Format for the text the user sees; nothing in this class parses this text back, since every
     * parse reads the tag written with sendDateFormat.
     */
    public DateFormat displayDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    /**
     * The English locale keeps the tag in ASCII digits whatever the device language, because every
     * parse in this class reads the tag with this same pattern.
     */
    public DateFormat sendDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private Calendar mCalendar;
    private EditText etAttendanceAnalysisFromDate, etAttendanceAnalysisToDate;
    private RecyclerView rvAttendanceAnalysis;
    private AttendanceAnalysisListAdapter adapter;
    private TextView tvAnalysisOverallAttendance;
    private TextView tvEmptyData, tvStudentName;
    private LinearLayout llOverAllAttendanceLabel, llStudentProfile;
    private CircleImageView ivStudentPic;
    private String TAG = AttendanceAnalysisActivity.class.getSimpleName();

    /**
     * Picks the user id in order of precedence. An "Admin" intent extra sends the integer
     * "studentId" extra, or 0 when it is absent. Otherwise role "4" sends the stored
     * "student_i_id", and any other role sends the stored "institute_user_id". The range comes
     * from the two tags, so both must be set before this runs, as onCreate and the To picker
     * ensure.
     */
    private void getAttendanceList() {
        Map<String, String> params = new HashMap();
        if (getIntent().getBooleanExtra("Admin", false))
            params.put("institute_user_id", getIntent().getIntExtra("studentId", 0) + "");
        else if (PrefsHelper.getString("role", "0").equalsIgnoreCase("4"))
            params.put("institute_user_id", PrefsHelper.getString("student_i_id", ""));
        else
            params.put("institute_user_id", PrefsHelper.getString("institute_user_id", ""));
        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        params.put("department_id", String.valueOf(PrefsHelper.getInt("selected_dept_id", 0)));
        params.put("from_date", (String) etAttendanceAnalysisFromDate.getTag());
        params.put("to_date", (String) etAttendanceAnalysisToDate.getTag());
        // Both the success and the error listener dismiss this dialog, so every way out of the
        // request closes it.
        CommonUtils.showProgressDialog(this, getString(R.string.please_wait));
        String logMessage = "getAttendanceList: URL: https://campus.example/api/calendar/view_user_attendance_analysis2 | params: " + params;
        // The first argument, 1, is the code Volley's Request.Method uses for POST.
        Request request = new JsonObjectRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://campus.example/api/calendar/view_user_attendance_analysis2"), params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                CommonUtils.dismissProgressDialog();
                String logMessage = "onResponse: " + response;
                if (null != response) {
                    // A status of 0 counts as success. Any other status, or a null response, takes
                    // the branches that hide the overall line and list and show the empty text.
                    // Those branches leave llStudentProfile as it was, so a header from an earlier
                    // success stays visible.
                    if (response.optInt("status") == 0) {
                        llStudentProfile.setVisibility(View.VISIBLE);
                        llOverAllAttendanceLabel.setVisibility(View.VISIBLE);

                        // optString returns "" for a missing key, so the name, percentage and
                        // ratio fall back to empty text rather than null.
                        tvStudentName.setText(response.optJSONObject("total_attendance").optString("name"));
                        // optString never returns null here, so the trim check decides. A blank or
                        // missing picture value skips the call below and leaves the image view
                        // unchanged, so any earlier picture stays.
                        if (response.optJSONObject("total_attendance").optString("profile_pic") != null && !response.optJSONObject("total_attendance").optString("profile_pic").trim().equalsIgnoreCase("")) {
                            Picasso.with(
                                    AttendanceAnalysisActivity.this)
                                    .load(Uri.parse(response.optJSONObject("total_attendance").optString("profile_pic")))
                                    .into(ivStudentPic);
                        }
                        tvAnalysisOverallAttendance.setVisibility(View.VISIBLE);
                        // Shows the percentage followed by the ratio in parentheses; for example,
                        // "85%" and "17/20" give "85% (17/20)".
                        tvAnalysisOverallAttendance.setText(response.optJSONObject("total_attendance").optString("percentage") + " (" + response.optJSONObject("total_attendance").optString("ratio") + ")");
                        // When "data" is missing rather than empty, visibility and the adapter are
                        // left untouched, so the previous list stays on screen.
                        if (null != response.optJSONArray("data")) {
                            if (response.optJSONArray("data").length() > 0) {
                                tvEmptyData.setVisibility(View.GONE);
                                rvAttendanceAnalysis.setVisibility(View.VISIBLE);
                            } else {
                                tvEmptyData.setVisibility(View.VISIBLE);
                                rvAttendanceAnalysis.setVisibility(View.GONE);
                            }

                            // The adapter is created once and then refreshed in place, so the
                            // search listener, which reads this field, always filters the list on
                            // screen. Both paths also pass in the current range tags.
                            if (adapter == null) {
                                adapter = new AttendanceAnalysisListAdapter(response.optJSONArray("data"), AttendanceAnalysisActivity.this, ((String) etAttendanceAnalysisFromDate.getTag()), ((String) etAttendanceAnalysisToDate.getTag()));
                                rvAttendanceAnalysis.setAdapter(adapter);
                            } else {
                                adapter.updateData(response.optJSONArray("data"), (String) etAttendanceAnalysisFromDate.getTag(), ((String) etAttendanceAnalysisToDate.getTag()));
                            }
                        }
                    } else {
                        tvAnalysisOverallAttendance.setVisibility(View.GONE);
                        tvEmptyData.setVisibility(View.VISIBLE);
                        rvAttendanceAnalysis.setVisibility(View.GONE);
                        llOverAllAttendanceLabel.setVisibility(View.GONE);
                    }
                } else {
                    tvAnalysisOverallAttendance.setVisibility(View.GONE);
                    tvEmptyData.setVisibility(View.VISIBLE);
                    rvAttendanceAnalysis.setVisibility(View.GONE);
                    llOverAllAttendanceLabel.setVisibility(View.GONE);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error closes the progress dialog, hides the header, the overall line and the
                // list, and shows the empty text, so no earlier range's data stays on screen.
                CommonUtils.dismissProgressDialog();
                llOverAllAttendanceLabel.setVisibility(View.GONE);
                llStudentProfile.setVisibility(View.GONE);
                tvAnalysisOverallAttendance.setVisibility(View.GONE);
                rvAttendanceAnalysis.setVisibility(View.GONE);
                tvEmptyData.setVisibility(View.VISIBLE);
            }
        });
        // Sets a 20000 ms timeout with zero retries and a backoff multiplier of 1, so a slow
        // response fails once after 20 seconds and is not resent.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        // The request joins the app-wide queue under the "AttendanceAnalysis" tag.
        MyApplication.getInstance().addToRequestQueue(request, "AttendanceAnalysis");
    }

    /**
     * Opens a picker seeded from the field's tag. If the tag fails to parse, the ParseException is
     * only printed and the picker opens on today.
     */
    public void datePicker(final EditText editText) {
        Calendar strtDate = Calendar.getInstance();
        try {
            strtDate.setTime(sendDateFormat.parse((String) editText.getTag()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int pYear = strtDate.get(Calendar.YEAR);
        int pMonth = strtDate.get(Calendar.MONTH);
        int pDay = strtDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(AttendanceAnalysisActivity.this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datepicker, int selectedYear,
                                          int selectedMonth, int selectedDay) {
                        // DatePicker months are zero-based, like Calendar.MONTH, so selectedMonth
                        // is set unchanged. The time of day stays at the current time, which both
                        // date-only formats drop.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, selectedYear);
                        calendar.set(Calendar.MONTH, selectedMonth);
                        calendar.set(Calendar.DATE, selectedDay);

                        // Picking a start date updates only the From field and blanks the To text;
                        // nothing is fetched until an end date is picked. The To tag keeps its
                        // previous value, so the To picker opens on that old end date.
                        if (editText.getId() == R.id.etAttendanceAnalysisFromDate) {
                            etAttendanceAnalysisFromDate.setText(displayDateFormat.format(calendar.getTime()));
                            etAttendanceAnalysisFromDate.setTag(sendDateFormat.format(calendar.getTime()));
                            etAttendanceAnalysisToDate.setText("");
                        } else {
                            etAttendanceAnalysisToDate.setText(displayDateFormat.format(calendar.getTime()));
                            etAttendanceAnalysisToDate.setTag(sendDateFormat.format(calendar.getTime()));
                            getAttendanceList();
                        }

                    }
                }, pYear, pMonth, pDay);
        // The end date cannot come before the start: the To picker's minimum is the From tag's
        // date. If that tag fails to parse, no minimum is set.
        if (editText.getId() == R.id.etAttendanceAnalysisToDate) {
            try {
                strtDate.setTime(sendDateFormat.parse((String) etAttendanceAnalysisFromDate.getTag()));
                long sDate = ((strtDate.getTime()).getTime());
                datePickerDialog.getDatePicker().setMinDate(sDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Both pickers stop at today, so a future date cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
        // Called after show(). From then on the dialog ignores back presses and outside touches,
        // so only its own buttons close it.
        datePickerDialog.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // Only the two date fields are given this listener in onCreate, so these are the only ids
        // that arrive here.
        switch (v.getId()) {
            case R.id.etAttendanceAnalysisFromDate:
                datePicker(etAttendanceAnalysisFromDate);
                break;
            case R.id.etAttendanceAnalysisToDate:
                datePicker(etAttendanceAnalysisToDate);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_analysis);
        tvEmptyData = (TextView) findViewById(R.id.tvEmptyData);
        tvEmptyData.setVisibility(View.GONE);

        llStudentProfile = (LinearLayout) findViewById(R.id.llStudentProfile);
        llStudentProfile.setVisibility(View.GONE);

        getSupportActionBar().setTitle(getString(R.string.attendanceAnalysisTitle));
        etAttendanceAnalysisFromDate = (EditText) findViewById(R.id.etAttendanceAnalysisFromDate);
        llOverAllAttendanceLabel = (LinearLayout) findViewById(R.id.llOverAllAttendanceLabel);

        etAttendanceAnalysisFromDate.setOnClickListener(this);
        tvAnalysisOverallAttendance = (TextView) findViewById(R.id.tvAnalysisOverallAttendance);
        rvAttendanceAnalysis = (RecyclerView) findViewById(R.id.rvAttendanceAnalysis);
        ivStudentPic = (CircleImageView) findViewById(R.id.ivStudentPic);
        tvStudentName = (TextView) findViewById(R.id.tvStudentName);
        rvAttendanceAnalysis.setLayoutManager(new LinearLayoutManager(this));
        etAttendanceAnalysisToDate = (EditText) findViewById(R.id.etAttendanceAnalysisToDate);
        etAttendanceAnalysisToDate.setOnClickListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // From defaults to the first day of the current month; if today is the 17th, the range
        // runs from the 1st to the 17th. mCalendar is then replaced with a fresh instance so the
        // To field gets today's date.
        mCalendar = Calendar.getInstance(Locale.getDefault());
        mCalendar.set(Calendar.DATE, 1);
        etAttendanceAnalysisFromDate.setText(displayDateFormat.format(mCalendar.getTime()));
        etAttendanceAnalysisFromDate.setTag(sendDateFormat.format(mCalendar.getTime()));
        mCalendar = Calendar.getInstance();
        etAttendanceAnalysisToDate.setText(displayDateFormat.format(mCalendar.getTime()));
        etAttendanceAnalysisToDate.setTag(sendDateFormat.format(mCalendar.getTime()));
        // Without a network only a toast appears. The header and empty text stay hidden, and
        // nothing is fetched until the user picks an end date.
        if (NetworkUtils.isNetworkAvailable(this)) {
            getAttendanceList();
        } else {
            Toast.makeText(AttendanceAnalysisActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.exam_analysis_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_exam_analysis) {
            // The query listener is attached when the search item is selected, not when the menu
            // is created, so filtering starts only after the item has been tapped once.
            SearchView searchView = (SearchView) item.getActionView();
            if (searchView != null) {
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        // Returning false lets the SearchView run its default submit handling;
                        // filtering already happens on every text change.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {
                        // Until the first successful response the adapter is null, so typed text
                        // is ignored.
                        if (null != adapter) {
                            if (null != adapter.getFilter())
                                adapter.getFilter().filter(s);
                        }
                        return true;
                    }
                });
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
