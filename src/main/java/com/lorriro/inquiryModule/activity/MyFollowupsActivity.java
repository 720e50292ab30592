/*
 * Shows the user's inquiry follow-ups for a date range and lets the rows be narrowed by typed
 * text. initialization fills both date fields with today's date, starts a first fetch, and wires
 * up the list, the search box and the date pickers. fetchFollowups posts the range with ids read
 * from PrefsHelper; on success it refills followupList and allFollowupList, which the adapter
 * shares. datePicker writes the chosen day into a field's text and tags, and bounds each picker by
 * the other field's tag. onClick fetches again once both fields hold text, and the shared calendar
 * carries the last picked day between dialogs.
 */
package com.lorriro.inquiryModule.activity;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.inquiryModule.adapter.InquiryFollowupAdapter;
import com.lorriro.model.InquiryFollowList;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class MyFollowupsActivity extends BaseActivity implements View.OnClickListener {

    private String searchText = "";
    private Context context;
    private Activity activity;
    Toolbar toolbar;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private InquiryFollowupAdapter followupAdapter;
    private TextView noFollowupView;
    private EditText searchEdit;
    private ImageButton searchDateButton;
    /**
     * Passed by reference to the adapter; the response handler and onClick clear and refill this
     * same instance so the adapter sees the new rows.
     */
    private ArrayList<InquiryFollowList.FollowupListBean> followupList = new ArrayList<>();
    /**
     * Gets a full copy of the rows from the latest successful response and is also handed to the
     * adapter together with followupList.
     */
    private ArrayList<InquiryFollowList.FollowupListBean> allFollowupList = new ArrayList<>();
    /**
     * Set back to false when either request callback runs.
     */
    private boolean loading;
    private EditText fromDateEdit,toDateEdit;
    private RelativeLayout rootLayout;
    /**
     * apiDateFormat and dateFormat both produce yyyy-MM-dd, and both pin the locale.
     */
    public SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Uses the device default locale and a 12-hour clock with an AM/PM marker; its output is
     * stored only as a keyed tag on the date fields.
     */
    public SimpleDateFormat displayDateTimeFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
    /**
     * Created in initialization and changed by every date pick, so each picker dialog opens on the
     * last chosen day, whichever field it belongs to.
     */
    private Calendar calendar = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_followups);
        initialization();
    }

    private void initialization() {
        context = this;
        activity = this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        calendar = Calendar.getInstance();
        rootLayout = findViewById(R.id.relativeLayout);
        searchEdit = findViewById(R.id.edtSearchInquiry);
        fromDateEdit = findViewById(R.id.etFollowUpFromDate);
        toDateEdit = findViewById(R.id.etFollowUpToDate);
        noFollowupView = findViewById(R.id.txtNoFollowupFound);

        // Both fields start on today. The text is what gets sent in the request, and the plain tag
        // is what datePicker parses to bound the other field's picker.
        fromDateEdit.setText(dateFormat.format(calendar.getTime()));
        fromDateEdit.setTag(apiDateFormat.format(calendar.getTime()));
        fromDateEdit.setOnClickListener(this);
        toDateEdit.setText(dateFormat.format(calendar.getTime()));
        toDateEdit.setTag(apiDateFormat.format(calendar.getTime()));
        toDateEdit.setOnClickListener(this);

        // The first load uses the text just written, so the initial range runs from today to
        // today. Passing true keeps the followupList instance that the adapter below is given.
        fetchFollowups(fromDateEdit.getEditableText().toString(),toDateEdit.getEditableText().toString(),true);
        searchDateButton = findViewById(R.id.searchFollowupDate);
        searchDateButton.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        followupAdapter = new InquiryFollowupAdapter(context, followupList, allFollowupList);
        recyclerView.setAdapter(followupAdapter);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                searchText = charSequence.toString();
                // Each keystroke re-filters the rows already loaded; no new request is sent.
                followupAdapter.getFilter().filter(searchText.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Replaces the listener set to this activity a few lines above, so taps on either date
        // field open a picker and never reach onClick.
        fromDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker(fromDateEdit);
            }
        });
        toDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker(toDateEdit);
            }
        });
    }

    /**
     * Posts the range, the stored ids and a request for page 1 with a limit of 10 as form fields,
     * and shows a progress dialog that one of the two callbacks dismisses. When isFirstTime is
     * false, a new list is assigned to followupList before the request goes out.
     */
    public void fetchFollowups(String fromDate, String toDate, boolean isFirstTime) {
        if (!isFirstTime)
            followupList = new ArrayList<>();

        Map<String, String> map = new HashMap<>();
        // A missing user or institute id is sent as an empty string, and a missing department or
        // year selection is sent as 0.
        map.put("user_id", PrefsHelper.getString("user112",""));
        map.put("institute_id", PrefsHelper.getString("institute_id",""));
        map.put("department_id", String.valueOf(PrefsHelper.getInt("selected_dept_id",0)));
        map.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id",0)));
        map.put("start_date", fromDate);
        map.put("end_date", toDate);
        map.put("limit", "10");
        map.put("page_no", "1");
        String url = "https://app.school.example/api/inquiry/date_range_followup";
        String paramsLog = "callWebServiceFollowUpList: params >> " + map.toString();


        AppUtils.logRequest("MyFollowups", url,map);

        CommonUtils.showProgressDialog(activity,getString(R.string.loading));

        Request<JSONObject> jsObjRequest = new ReportingJsonRequest(Request.Method.POST, url, map,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String responseLog = "onResponse: >> " + response.toString();
                        loading = false;
                        CommonUtils.dismissProgressDialog();
                        // optInt gives 0 when status is absent or not a number, so such a response
                        // leaves the list unchanged. The status of the parsed bean is then checked
                        // a second time.
                        if (response.optInt("status") == 1) {
                            Gson gson = new Gson();
                            InquiryFollowList bean = gson.fromJson(response.toString(), InquiryFollowList.class);
                            if (bean.getStatus() == 1) {

                                // Clears and refills in place, so allFollowupList ends up holding
                                // the same rows as followupList.
                                followupList.clear();
                                allFollowupList.clear();
                                followupList.addAll(bean.getFollowup_list());
                                allFollowupList.addAll(followupList);

                                followupAdapter.notifyDataSetChanged();
                                // An empty list with status 1 hides the list and shows the
                                // no-follow-up message.
                                if (bean.getFollowup_list().size() > 0) {
                                    noFollowupView.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    noFollowupView.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorLog = "onErrorResponse: " + error;
                loading = false;
                CommonUtils.dismissProgressDialog();
                // Any network or parse failure shows the empty message but leaves the old rows in
                // both lists.
                noFollowupView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

            }
        });

        // 300000 ms gives each attempt a five-minute timeout, with up to 2 retries at the default
        // backoff multiplier.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "getClassList");
    }



    /**
     * Opens a dialog on the shared calendar's date and writes the picked day back into the given
     * field. Min and max limits keep the from date on or before the to date.
     */
    public void datePicker(final EditText editText) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Changing the shared calendar here also decides where the next dialog opens, for
                // either field.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);


                if (editText.getId() == R.id.etFollowUpFromDate) {
                    // monthOfYear is zero-based, so the third month arrives as 2 and this string
                    // holds 3 with no padding. A few lines down, the plain tag is overwritten with
                    // the padded apiDateFormat value.
                    editText.setTag(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    editText.setText(dateFormat.format(calendar.getTime()));
                    // A keyed tag under R.drawable.ic_user holds the day in displayDateTimeFormat,
                    // separate from the plain tag.
                    editText.setTag(R.drawable.ic_user, displayDateTimeFormat.format(calendar.getTime()));
                    fromDateEdit.setTag(apiDateFormat.format(calendar.getTime()));
                    // Picking a new start date empties the end field's text, so onClick asks for a
                    // to-date before fetching again. The end field's tag keeps the previous end
                    // date.
                    toDateEdit.setText("");
                } else {
                    String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    editText.setText(dateFormat.format(calendar.getTime()));
                    editText.setTag(R.drawable.ic_user, displayDateTimeFormat.format(calendar.getTime()));
                    toDateEdit.setTag(apiDateFormat.format(calendar.getTime()));
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // A to-date picker cannot go earlier than the from tag, and a from-date picker cannot go
        // later than the to tag. If a tag cannot be parsed, the exception is printed and the
        // dialog opens without that limit.
        if (editText.getId() == R.id.etFollowUpToDate) {
            try {
                Date date = dateFormat.parse((String) fromDateEdit.getTag());
                datePickerDialog.getDatePicker().setMinDate(date.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Date date = dateFormat.parse((String) toDateEdit.getTag());
                datePickerDialog.getDatePicker().setMaxDate(date.getTime());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        datePickerDialog.show();
    }

    /**
     * Reached through searchDateButton. It needs text in both fields and shows a toast naming the
     * first empty one. Otherwise it clears the shared list and fetches with true, so the adapter
     * keeps its list instance.
     */
    @Override
    public void onClick(View v) {
        String fromDate = fromDateEdit.getEditableText().toString();
        String toDate = toDateEdit.getEditableText().toString();
        if (fromDate.isEmpty())
            Toast.makeText(activity, getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();
        else if (toDate.isEmpty())
            Toast.makeText(activity, getString(R.string.please_select_to_date), Toast.LENGTH_SHORT).show();
        else {
            followupList.clear();
            fetchFollowups(fromDate, toDate, true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as the back button.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
