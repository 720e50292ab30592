/*
 * Shows the people an event reached, loading them 40 at a time from the delivery-report audience
 * endpoint into a ListView through SelectedAdapter. onCreate hides the selection controls, sets
 * the title from the "selectedAudience" extra, requests the first page and installs a search
 * watcher and a scroll listener. Each successful page is appended to finalArray and handed to the
 * adapter. The fields offset, isLoading and isInSearchMode are shared by the response callbacks,
 * the scroll listener and the search watcher to decide when the next page is fetched. Typing
 * filters only the rows already loaded, and no page is fetched while the search box has text.
 */
package com.lorriro.calenderModule;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.NetworkUtils;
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

public class SelectedAudienceActivity extends BaseActivity {

    private LinearLayout llSelectAll;
    /**
     * True while a request is pending, and left true after an empty page so that reaching the end
     * of the list no longer triggers a fetch.
     */
    private boolean isLoading = false;
    /**
     * offset is where the next page starts and grows by 40 per successful page; totlaItemInList
     * stores the server's total_data.
     */
    private int offset = 0, totlaItemInList;
    private EditText etCustomizeAudienceSearch;
    private CheckBox cbCustomizeAudienceParent, cbCustomizeAudienceChild, cbCustomizeAudienceParent2;
    private TextView tvSelectAllText, tvMember;
    private SelectedAdapter adapter;
    private ListView lvCustomizeAudience;
    private TextView titleText;
    /**
     * Every row loaded so far across all pages; after each page the adapter is pointed at this
     * whole array.
     */
    private JSONArray finalArray = new JSONArray();
    /**
     * True while the search box holds text; scroll-driven paging is paused meanwhile.
     */
    private boolean isInSearchMode;

    /**
     * Posts class_ids, offset, a limit of 40, the intent's event_id and the session user id. The
     * progress dialog shown here is dismissed in the error callback and in the response callback.
     */
    private void getSelectedAudience(String classId, int offset) {

        CommonUtil.showProgressDialog(SelectedAudienceActivity.this, getString(R.string.loading));
        Map<String, String> param = new HashMap<>();

        param.put("class_ids", classId);
        param.put("offset", "" + offset);
        param.put("limit", "40");
        param.put("event_id", getIntent().getStringExtra("event_id"));

        param.put("user_id", AppUtils.SessionPrefs.getUserId());
        // Set before the request is queued so that scroll callbacks arriving during the call do
        // not start a second one.
        isLoading = true;

        AppUtils.logRequest("selected_audience", com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/delivery_report_audience2"), param);

        Request<JSONObject> reportingJsonRequest = new ReportingJsonRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/delivery_report_audience2"), param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                String responseLog = "selected_audience : onResponse: >> " + response.toString();
                // This value is provisional; the success branch overwrites it based on the size of
                // the page.
                if (finalArray.length() == 0) {
                    isLoading = true;
                } else {
                    isLoading = false;
                }
                // Status 0 is the success case; any other status leaves offset, finalArray and the
                // adapter unchanged.
                if (response != null && response.optInt("status") == 0) {

                    // The offset advances before rows are appended: after the pages at 0 and 40,
                    // the next request asks for 80.
                    SelectedAudienceActivity.this.offset += 40;
                    // Clearing the search text fires the watcher with empty text, which sets
                    // isInSearchMode to false, so paging resumes and the full list shows.
                    if (!SelectedAudienceActivity.this.etCustomizeAudienceSearch.getText().toString().equalsIgnoreCase(""))
                        etCustomizeAudienceSearch.setText("");
                    totlaItemInList = response.optInt("total_data", 0);
                    CommonUtil.dismissProgressDialog();
                    JSONArray audience = response.optJSONArray("info");

                    // An empty page stops further paging
                    if (audience.length() == 0) {
                        isLoading = true;
                    } else {
                        isLoading = false;
                    }

                    for (int i = 0; i < audience.length(); i++) {
                        finalArray.put(audience.optJSONObject(i));
                    }

                    if (finalArray != null && finalArray.length() > 0) {
                        // On the first page, audience holds the same rows as finalArray, so the
                        // new adapter starts with them. Later pages pass all of finalArray through
                        // updateList, which also resets the adapter's search source.
                        if (adapter == null) {
                            adapter = new SelectedAdapter(SelectedAudienceActivity.this, audience);
                            lvCustomizeAudience.setAdapter(adapter);
                        } else {
                            adapter.updateList(finalArray);
                        }
                    }
                } else {
                    CommonUtil.dismissProgressDialog();
                    isLoading = false;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtil.dismissProgressDialog();
                // The offset is untouched on error, so the next scroll to the end asks for the
                // same page again.
                isLoading = false;

                if (!etCustomizeAudienceSearch.getText().toString().equalsIgnoreCase(""))
                    etCustomizeAudienceSearch.setText("");
            }
        });

        reportingJsonRequest.setRetryPolicy(new DefaultRetryPolicy(600000, 0, 1.0F));

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(reportingJsonRequest, "selected_audience");

    }


    @Override
    public void onBackPressed() {
        AppUtils.toggleKeyboardForced();
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_audience);

        lvCustomizeAudience = findViewById(R.id.lvCustomizeAudience);
        llSelectAll = findViewById(R.id.llSelectAll);

        Toolbar toolbar = findViewById(R.id.toolbarDeliveryReport);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        titleText = findViewById(R.id.tvTitleDeliveryReport);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        etCustomizeAudienceSearch = findViewById(R.id.etCustomizeAudienceSearch);
        cbCustomizeAudienceChild = findViewById(R.id.cbCustomizeAudienceChild);
        cbCustomizeAudienceParent = findViewById(R.id.cbCustomizeAudienceParent);
        // The check boxes and select-all text from the layout are hidden; this screen only lists
        // and searches recipients.
        cbCustomizeAudienceChild.setVisibility(View.GONE);
        cbCustomizeAudienceParent2 = findViewById(R.id.cbCustomizeAudienceParent2);
        cbCustomizeAudienceParent2.setVisibility(View.GONE);
        cbCustomizeAudienceParent.setVisibility(View.GONE);
        tvMember = findViewById(R.id.tvMember);
        tvMember.setText(R.string.aud_student);
        tvSelectAllText = findViewById(R.id.tvSelectAllText);
        tvSelectAllText.setVisibility(View.GONE);

        etCustomizeAudienceSearch.addTextChangedListener(new TextWatcher() {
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
                    // The adapter is null until the first page arrives, so typing before then
                    // filters nothing.
                    if (adapter != null && adapter.getFilter() != null) {
                        adapter.getFilter().filter(s);
                    }
                } else {
                    isInSearchMode = false;
                    if (adapter != null) {
                        adapter.updateList(finalArray);
                    }
                }
            }

        });

        titleText.setText(getIntent().getStringExtra("selectedAudience") + " " + getString(R.string.people_selected));
        // The first page is requested only when connected; with no rows, totalItemCount stays 0
        // and the scroll listener never fetches.
        if (CommonUtil.isInternetConnected(SelectedAudienceActivity.this)) {
            getSelectedAudience(getIntent().getStringExtra("classIds"), offset);
        }

        lvCustomizeAudience.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                if (!isInSearchMode) {
                    // The end of the list is reached when the first visible index plus the visible
                    // count equals the total: with 40 rows, first 32 and 8 visible, 32 + 8 = 40
                    // requests the next page. The nonzero check keeps an empty list from firing.
                    if (((firstVisibleItem + visibleItemCount) == totalItemCount) && totalItemCount != 0) {
                        if (!isLoading) {
                            // Set before the network check so that repeated scroll callbacks in
                            // the same position cannot queue a second request.
                            isLoading = true;
                            if (NetworkUtils.isNetworkAvailable(SelectedAudienceActivity.this)) {
                                getSelectedAudience(getIntent().getStringExtra("classIds"), offset);
                            } else {
                                isLoading = false;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's home arrow goes through onBackPressed, so it follows the same keyboard and
        // finish steps as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
