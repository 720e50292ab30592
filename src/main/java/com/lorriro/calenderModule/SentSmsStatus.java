/*
 * Shows an event's SMS delivery status rows in a RecyclerView, fetched 40 at a time from the
 * delivery_smsdata endpoint and gathered in finalArray for AdapterSentSms. The title joins the
 * "totalSms" string extra with the "deliverd" int extra. A text watcher runs the adapter's filter
 * and sets isInSearchMode. The scroll listener asks for the next page at the end of the list only
 * when not searching and with no request pending. The response callback advances offset, clears
 * the search text and updates the adapter.
 */
package com.lorriro.calenderModule;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.utils.UiUtils;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SentSmsStatus extends BaseActivity {

    private LinearLayoutManager layoutManager;
    /**
     * offset is where the next page starts, advanced by 40 per successful page; totlaItemInList
     * stores the server's total_data.
     */
    private int offset = 0, totlaItemInList = 0;
    /**
     * True while a request is pending, and kept true after an empty page so that scrolling stops
     * asking for more.
     */
    private boolean isLoading = false;
    private RecyclerView rvSentSMSList;
    /**
     * All report rows loaded so far across pages.
     */
    private JSONArray finalArray = new JSONArray();
    private AdapterSentSms mAdapterSentSms;
    private EditText etSearchText;
    private TextView titleText;
    private boolean isInSearchMode = false;

    /**
     * Posts offset, a limit of 40 and the intent's event_id. Every caller passes the current
     * offset field.
     */
    private void getDeliveryStatus(int pageOffset) {

        CommonUtil.showProgressDialog(SentSmsStatus.this, getString(R.string.loading));
        Map<String, String> param = new HashMap<>();
        param.put("offset", "" + pageOffset);
        param.put("limit", "40");
        param.put("event_id", getIntent().getStringExtra("event_id"));

        // Set before queuing so that scroll callbacks during the call do not start another
        // request.
        isLoading = true;
        Request<JSONObject> reportingJsonRequest = new ReportingJsonRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/delivery_smsdata"), param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Cleared for any response. In the status 0 branch it is then set again from the
                // page size; for other statuses it stays false, so the next scroll retries the
                // same offset.
                isLoading = false;

                if (response != null && response.optInt("status") == 0) {

                    offset += 40;
                    totlaItemInList = response.optInt("total_data", 0);

                    // Clearing the text fires the watcher with empty text, which resets
                    // isInSearchMode, so paging can resume.
                    if (etSearchText.getText().toString().length() > 0)
                        etSearchText.setText("");

                    CommonUtil.dismissProgressDialog();

                    JSONArray deliveryStatusSMS = response.optJSONArray("report");


                    // An empty page stops further paging
                    if (deliveryStatusSMS.length() == 0) {
                        isLoading = true;
                    } else {
                        isLoading = false;
                    }

                    for (int i = 0; i < deliveryStatusSMS.length(); i++) {
                        finalArray.put(deliveryStatusSMS.optJSONObject(i));
                    }


                    if (finalArray != null && finalArray.length() > 0) {
                        // The first page builds the adapter from that page alone, which then
                        // equals finalArray. Later pages hand the whole accumulated finalArray to
                        // updateList.
                        if (mAdapterSentSms == null) {
                            mAdapterSentSms = new AdapterSentSms(deliveryStatusSMS, SentSmsStatus.this);
                            rvSentSMSList.setAdapter(mAdapterSentSms);
                        } else {
                            mAdapterSentSms.updateList(finalArray);
                        }
                    }
                } else {
                    CommonUtil.dismissProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The offset is unchanged on error, so the next end-of-list scroll requests the
                // same page again.
                isLoading = false;
                CommonUtil.dismissProgressDialog();
            }
        });

        reportingJsonRequest.setRetryPolicy(new DefaultRetryPolicy(600000, 0, 1.0F));

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(reportingJsonRequest, "selected_audience");

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sent_sms);

        rvSentSMSList = findViewById(R.id.rv_sent_sms_list);
        layoutManager = new LinearLayoutManager(SentSmsStatus.this);
        rvSentSMSList.setLayoutManager(layoutManager);
        titleText = (TextView) findViewById(R.id.tvTitleDeliveryReport);

        Toolbar toolbar = findViewById(R.id.toolbarDeliveryReport);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // With totalSms "120" and deliverd 95 the title reads sms_sent text, " 120 / ",
        // delivered_sms text, " 95". A missing deliverd extra shows 0.
        titleText.setText(getString(R.string.sms_sent) + " " + getIntent().getStringExtra("totalSms") + " / " + getString(R.string.delivered_sms) + " " + getIntent().getIntExtra("deliverd", 0));

        // The first page is requested only when connected; otherwise the list stays empty and the
        // scroll check never passes.
        if (CommonUtil.isInternetConnected(SentSmsStatus.this)) {
            getDeliveryStatus(offset);
        }


        /**
         *live search
         *
         * **/


        etSearchText = (EditText) findViewById(R.id.etCustomizeAudienceSearch);

        etSearchText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Non-empty text filters the loaded rows through the adapter. Empty text leaves
                // search mode and restores all loaded rows.
                if (s.toString().length() > 0) {
                    isInSearchMode = true;
                    if (mAdapterSentSms != null && mAdapterSentSms.getFilter() != null) {
                        mAdapterSentSms.getFilter().filter(s);
                    }
                } else {
                    isInSearchMode = false;
                    if (mAdapterSentSms != null) {
                        mAdapterSentSms.updateList(finalArray);
                    }
                }
            }

        });


        // The scroll listener registered here checks after every scroll whether the end of the
        // loaded rows has been reached.
        rvSentSMSList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Paging fires when the sum of the first two values read here equals the third and
                // that third value is nonzero.
                int visibleItemCount = SentSmsStatus.this.layoutManager.findFirstVisibleItemPosition();
                int visibleItemCounts = SentSmsStatus.this.layoutManager.getChildCount();
                int totalItemCount = SentSmsStatus.this.layoutManager.getItemCount();

                if (!isInSearchMode) {
                    if (((visibleItemCount + visibleItemCounts) == totalItemCount) && (totalItemCount != 0)) {
                        if (!isLoading) {
                            // Set before the request is queued so that further scroll callbacks
                            // cannot queue a duplicate request.
                            if (CommonUtil.isInternetConnected(SentSmsStatus.this)) {
                                isLoading = true;
                                getDeliveryStatus(offset);
                            }
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }


    @Override
    protected void onDestroy() {
        // The keyboard is hidden as the screen is torn down, whichever way it was left.
        UiUtils.hideKeyboardFromContext(SentSmsStatus.this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow hides the keyboard and finishes directly; returning true marks the event
        // as handled.
        if (item.getItemId() == android.R.id.home) {
            UiUtils.hideKeyboardFromContext(SentSmsStatus.this);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true keeps the options menu enabled, but no menu items are added here.
        return true;

    }
}
