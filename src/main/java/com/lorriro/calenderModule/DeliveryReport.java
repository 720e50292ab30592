/*
 * Shows the delivery report for one scheduled item: how many people were selected, how many viewed
 * it in the app, how many SMS were delivered, and which SMS options were used. onCreate binds the
 * views, reads the intent extras and, when a network is available, posts the item's event_id to
 * the report service. The response callback fills the counters and SMS checkboxes through
 * updateView, then stores the report and app-view arrays in static fields. Tapping a counter tile
 * opens a detail screen with the ids and counts gathered here.
 */
package com.lorriro.calenderModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.utils.UiUtils;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeliveryReport extends BaseActivity implements View.OnClickListener {

    private TextView tvTitleText;
    private LinearLayout llEvetntDetailSmsStatus, llEventDetailSMSText;
    private LinearLayout ll_audience_selected;
    private LinearLayout ll_sms_delivered;
    private CheckBox cbParent, cbMember, cbNone;
    private TextView tvSMSDeduction, tvAppViewsCount;
    private TextView tvSelectedAudience_count;
    private TextView tvSMSDelivered_count;
    private TextView tvEventTitle;

    private String TAG = getClass().getSimpleName();

    private String event_type;
    private LinearLayout ll_evetn_type_layout;

    private String selectedAudienceCount;
    private TextView tvEventClasses;

    /**
     * Static, so the latest report's app-view count stays readable without an instance of this
     * activity; updateView overwrites it on every successful response.
     */
    public static String mApp_view_count = "";
    /**
     * Set only when a response carries a non-empty app_data array, so a later empty or missing
     * array leaves the earlier value in place.
     */
    public static JSONArray AppViewersArray;
    public static JSONArray DeleverSMSArray;
    /**
     * Comma-separated class ids from the classId extra with square brackets removed; passed on to
     * the selected-audience screen.
     */
    public String classIds;
    /**
     * Kept as the raw sms_deducted string and forwarded as the totalSms extra to the SMS status
     * screen.
     */
    public String smsDeducted;
    /**
     * Parsed with optInt from audience_selected, so a missing or non-numeric value becomes 0.
     */
    public int totalSentSms;
    public int smsDelivered;
    /**
     * Never assigned here, so it stays false and onCreate takes the result branch.
     */
    private boolean check;
    /**
     * Empty by default, so the "22" check in updateView fails unless the intent supplies
     * scheduleType.
     */
    private String scheduleType = "";

    public String getClassIds() {
        return classIds;
    }

    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }

    public String getSmsDeducted() {
        return smsDeducted;
    }

    public void setSmsDeducted(String smsDeducted) {
        this.smsDeducted = smsDeducted;
    }

    public int getTotalSentSms() {
        return totalSentSms;
    }

    public void setTotalSentSms(int totalSentSms) {
        this.totalSentSms = totalSentSms;
    }

    public int getSmsDelivered() {
        return smsDelivered;
    }

    public void setSmsDelivered(int smsDelivered) {
        this.smsDelivered = smsDelivered;
    }

    public String getSelectedAudienceCount() {
        return selectedAudienceCount;
    }

    public void setSelectedAudienceCount(String selectedAudienceCount) {
        this.selectedAudienceCount = selectedAudienceCount;
    }

    public static JSONArray getAppViewersArray() {
        return AppViewersArray;
    }

    public static void setAppViewersArray(JSONArray appViewersArray) {
        AppViewersArray = appViewersArray;
    }

    public static JSONArray getDeleverSMSArray() {
        return DeleverSMSArray;
    }

    public static void setDeleverSMSArray(JSONArray deleverSMSArray) {
        DeleverSMSArray = deleverSMSArray;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_delivery_report);

        // The request is asynchronous, so its callback runs after onCreate returns, by which time
        // every view field below has been assigned. Without a network no request is sent and the
        // counters keep their layout defaults.
        if (CommonUtil.isNetworkAvailable(this)) {
            getDeliveryReport();
        }

        Toolbar toolbar = findViewById(R.id.toolbarDeliveryReport);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvTitleText = findViewById(R.id.tvTitleDeliveryReport);

        tvTitleText.setText(R.string.delivery_report);

        cbParent = findViewById(R.id.cbSMSParants);
        cbMember = findViewById(R.id.cbSMStoStud);
        cbNone = findViewById(R.id.cbSMSnonApp);
        tvEventTitle = findViewById(R.id.tv_event_title);
        tvEventClasses = findViewById(R.id.tvEventClasses);
        tvAppViewsCount = findViewById(R.id.tvAppViewsCount);
        tvSelectedAudience_count = findViewById(R.id.tv_selected_audience_count);
        tvSMSDelivered_count = findViewById(R.id.tv_sms_delivered_count);

        ll_evetn_type_layout = findViewById(R.id.ll_event_type_layout);
        ll_app_views = findViewById(R.id.ll_app_views_layout);
        // ll_app_views is declared further down in the class, but as a field it is already usable
        // here.
        ll_app_views.setOnClickListener(this);


        tvSMSDeduction = findViewById(R.id.tvSMSDeduction);

        ll_audience_selected = findViewById(R.id.ll_selected_audience_layout);
        ll_audience_selected.setOnClickListener(this);

        ll_sms_delivered = findViewById(R.id.ll_sms_delivered_layout);
        ll_sms_delivered.setOnClickListener(this);

        llEventDetailSMSText = findViewById(R.id.llEventDetailSMSText);


        // strip list brackets from the class id string
        String strClassId = getIntent().getStringExtra("classId");
        if (strClassId.contains("["))
            strClassId = strClassId.replace("[", "");
        if (strClassId.contains("]"))
            strClassId = strClassId.replace("]", "");

        setClassIds(strClassId);

        // Chooses one background drawable for all four tiles. Matching ignores case, and any
        // unlisted type falls back to the result style. With no EventType extra the layout
        // backgrounds stay as they are.
        event_type = getIntent().getStringExtra("EventType");
        if (event_type != null) {
            if (event_type.equalsIgnoreCase("note")) {
                ll_audience_selected.setBackgroundResource(R.drawable.corner_note);
                ll_app_views.setBackgroundResource(R.drawable.corner_note);
                ll_sms_delivered.setBackgroundResource(R.drawable.corner_note);
                ll_evetn_type_layout.setBackgroundResource(R.drawable.corner_note);

            } else if (event_type.equalsIgnoreCase("homework")) {

                ll_audience_selected.setBackgroundResource(R.drawable.corner_homework);
                ll_app_views.setBackgroundResource(R.drawable.corner_homework);
                ll_sms_delivered.setBackgroundResource(R.drawable.corner_homework);
                ll_evetn_type_layout.setBackgroundResource(R.drawable.corner_homework);

            } else if (event_type.equalsIgnoreCase("event")) {
                ll_audience_selected.setBackgroundResource(R.drawable.corner_event);
                ll_app_views.setBackgroundResource(R.drawable.corner_event);
                ll_sms_delivered.setBackgroundResource(R.drawable.corner_event);
                ll_evetn_type_layout.setBackgroundResource(R.drawable.corner_event);
            } else if (event_type.equalsIgnoreCase("advertise")) {
                ll_audience_selected.setBackgroundResource(R.drawable.corner_advertise);
                ll_app_views.setBackgroundResource(R.drawable.corner_advertise);
                ll_sms_delivered.setBackgroundResource(R.drawable.corner_advertise);
                ll_evetn_type_layout.setBackgroundResource(R.drawable.corner_advertise);

            } else if (event_type.equalsIgnoreCase("target")) {

                ll_audience_selected.setBackgroundResource(R.drawable.corner_target);
                ll_app_views.setBackgroundResource(R.drawable.corner_target);
                ll_sms_delivered.setBackgroundResource(R.drawable.corner_target);
                ll_evetn_type_layout.setBackgroundResource(R.drawable.corner_target);
            } else {

                ll_audience_selected.setBackgroundResource(R.drawable.corner_result);
                ll_app_views.setBackgroundResource(R.drawable.corner_result);
                ll_sms_delivered.setBackgroundResource(R.drawable.corner_result);
                ll_evetn_type_layout.setBackgroundResource(R.drawable.corner_result);
            }

        }

        // Only the title and which checkboxes start visible differ between the two branches.
        // updateView may hide them again once the response arrives.
        if (check) {
            tvEventTitle.setText(R.string.event);
            cbMember.setVisibility(View.VISIBLE);

            cbMember.setText(R.string.sms);

        } else {
            tvEventTitle.setText(R.string.result);
            cbParent.setVisibility(View.VISIBLE);
            cbMember.setVisibility(View.VISIBLE);

            cbMember.setText(R.string.sms);

        }

        llEvetntDetailSmsStatus = findViewById(R.id.llEvetntDetailSmsStatus);

        // Read after the request is queued, which still works because updateView reads
        // scheduleType only when the response arrives.
        if(getIntent().hasExtra("scheduleType")){
            scheduleType=getIntent().getStringExtra("scheduleType");
        }

        AppUtils.hideKeyboard(this);
    }

    /**
     * Shows a progress dialog and posts event_id as a form parameter. Both the success and error
     * listeners dismiss the dialog. On error nothing else changes on screen.
     */
    private void getDeliveryReport() {
        CommonUtil.showProgressDialog(DeliveryReport.this, getString(R.string.loading));

        String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school-portal.example/api/delivery_report2");
        Map<String, String> params = new HashMap<>();
        params.put("event_id", getIntent().getStringExtra("event_id"));

        ReportingJsonRequest jsonRequest = new ReportingJsonRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                CommonUtil.dismissProgressDialog();

                // Only status 0 counts as success. Any other status, or a null response, leaves
                // the screen unchanged apart from the dismissed dialog.
                if (response != null) {
                    if (response.optInt("status") == 0) {
                        JSONArray report_arr = response.optJSONArray("report");
                        // Runs before the arrays are stored, so the counters update even when
                        // report or app_data is missing or empty.
                        updateView(response);

                        if (report_arr != null && report_arr.length() > 0) {
                            DeliveryReport.setDeleverSMSArray(report_arr);
                        }

                        JSONArray app_view_arr = response.optJSONArray("app_data");

                        if (app_view_arr != null && app_view_arr.length() > 0) {
                            DeliveryReport.setAppViewersArray(app_view_arr);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtil.dismissProgressDialog();
            }
        });

        // 600000 ms is a ten-minute socket timeout. A retry count of 0 means a slow or failed
        // request is not resent, so the backoff multiplier has no effect.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(600000, 0, 1.0f));
        // The "deliveryReport" tag lets queued requests from this screen be identified in the
        // shared request queue.
        MyApplication.getInstance().addToRequestQueue(jsonRequest, "deliveryReport");
    }

    /**
     * Copies the response fields into views and fields. optString returns an empty string for a
     * missing key, so absent counters show as blank text rather than failing.
     */
    private void updateView(JSONObject response) {
        setSmsDeducted(response.optString("sms_deducted"));
        tvSelectedAudience_count.setText(response.optString("audience_selected"));
        tvAppViewsCount.setText(response.optString("app_views"));
        mApp_view_count = response.optString("app_views");
        setSelectedAudienceCount(response.optString("audience_selected"));
        tvSMSDelivered_count.setText(response.optString("sms_delivered"));
        tvEventTitle.setText(response.optString("event_name"));
        // For example class_name "5A" and creater_name "Asha" give "5A - By : Asha". If both are
        // missing it shows " - By : ".
        tvEventClasses.setText(response.optString("class_name") + " - By : " + response.optString("creater_name"));

        // The SMS section is shown when at least one of the three send flags is non-empty. Each
        // flag then maps the same way: empty hides its checkbox, "1" shows it checked, and any
        // other value, such as "0", shows it unchecked.
        if (!response.optString("send_sms").equalsIgnoreCase("")
                || !response.optString("send_sms_parent").equalsIgnoreCase("")
                || !response.optString("send_sms_none").equalsIgnoreCase("")) {
            llEventDetailSMSText.setVisibility(View.VISIBLE);

            // sms_status is concatenated directly with the number, so any separator must be part
            // of the string resource.
            tvSMSDeduction.setText(getString(R.string.sms_status) + response.optString("sms_deducted"));
            if (response.optString("send_sms").equalsIgnoreCase("")) {

                cbMember.setVisibility(View.GONE);
            } else if (response.optString("send_sms").equalsIgnoreCase("1")) {

                cbMember.setChecked(true);
                cbMember.setVisibility(View.VISIBLE);
            } else {
                cbMember.setVisibility(View.VISIBLE);
                cbMember.setChecked(false);
            }
            if (response.optString("send_sms_parent").equalsIgnoreCase("")) {
                cbParent.setVisibility(View.GONE);
            } else if (response.optString("send_sms_parent").equalsIgnoreCase("1")) {

                cbParent.setVisibility(View.VISIBLE);
                cbParent.setChecked(true);

            } else {
                cbParent.setVisibility(View.VISIBLE);
                cbParent.setChecked(false);
            }

            if (response.optString("send_sms_none").equalsIgnoreCase("")) {
                cbNone.setVisibility(View.GONE);
            } else if (response.optString("send_sms_none").equalsIgnoreCase("1")) {

                cbNone.setVisibility(View.VISIBLE);
                cbNone.setChecked(true);

            } else {
                cbNone.setVisibility(View.VISIBLE);
                cbNone.setChecked(false);
            }

        }
        // These are the same keys shown as text above, read again as ints. For example
        // audience_selected "40" gives 40, while a missing or non-numeric value gives 0.
        setTotalSentSms(response.optInt("audience_selected"));
        setSmsDelivered(response.optInt("sms_delivered"));

        // schedule type 22 shows no SMS details
        if(scheduleType.equalsIgnoreCase("22")){
            ll_sms_delivered.setVisibility(View.GONE);
            llEventDetailSMSText.setVisibility(View.GONE);
            llEvetntDetailSmsStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    private LinearLayout ll_app_views;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes this screen. The
        // superclass is still called for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();

                break;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onClick(View v) {
        // Each tile opens a detail screen for the same event_id. The audience and SMS screens also
        // get values filled in by updateView, so a tap before the response arrives sends null or 0
        // for them.
        switch (v.getId()) {
            case R.id.ll_selected_audience_layout:
                UiUtils.disableTemporarily(v);
                // The selectedAudience extra carries the raw audience_selected string, not the
                // parsed totalSentSms int.
                startActivity(new Intent(this, SelectedAudienceActivity.class)
                        .putExtra("classIds", getClassIds())
                        .putExtra("event_id", getIntent().getStringExtra("event_id"))
                        .putExtra("selectedAudience",
                                getSelectedAudienceCount()));

                break;
            case R.id.ll_app_views_layout:
                UiUtils.disableTemporarily(v);
                startActivity(new Intent(this, TotalViewsStatus.class).putExtra("ScheduleType", event_type)
                        .putExtra("event_id", getIntent().getStringExtra("event_id")));

                break;
            case R.id.ll_sms_delivered_layout:
                UiUtils.disableTemporarily(v);
                // totalSms carries the sms_deducted string, while deliverd carries the parsed int
                // sms_delivered.
                startActivity(new Intent(this, SentSmsStatus.class).
                        putExtra("ScheduleType", event_type).putExtra("totalSms", getSmsDeducted())
                        .putExtra("deliverd", getSmsDelivered()).putExtra("event_id", getIntent().getStringExtra("event_id")));
                break;
        }
    }

}
