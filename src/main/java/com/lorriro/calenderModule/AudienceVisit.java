/*
 * Shows one list screen, filled from one of three POST endpoints chosen by intent extras in
 * onCreate: the event going list, discussion viewers, or users who liked a discussion or comment.
 * Each fetch puts its parameters in a map, shows a progress dialog and queues a
 * ReportingJsonRequest through MyApplication with a 20-second timeout. The response hides the
 * dialog, checks status 0 and binds an adapter to the ListView. The first two fetches use inline
 * listeners, while the likes fetch passes the activity itself, so its reply lands in onResponse
 * and onErrorResponse below.
 */
package com.lorriro.calenderModule;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.lorriro.activity.BaseActivity;
import com.lorriro.activityViews.DiscussionAdapter;
import com.lorriro.calenderModule.adapter.AdapterAudienceVisit;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.utils.CommonUtils;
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

/**
 * The listener interfaces are used only by thanksList; the other two requests supply their own
 * anonymous listeners.
 */
public class AudienceVisit extends BaseActivity implements Response.Listener<JSONObject>, Response.ErrorListener {
    private ListView lvAudienceVisit;
    AdapterAudienceVisit adapterCustomizeAudience;
    /**
     * Holds the last array bound by audienceVisit or onResponse; each new reply replaces it along
     * with the adapter.
     */
    JSONArray jsonArray;

    /**
     * Sends event_id and, on status 0, binds user_list with the adapter flag false. A non-zero
     * status shows a no-data toast, and a network error shows a no-internet toast.
     */
    public void audienceVisit(String eventId) {
        Map<String, String> sendGetStudentParams = new HashMap<>();
        sendGetStudentParams.put("event_id", eventId);

        CommonUtils.showProgressDialog(this, getString(R.string.get_data));
        ReportingJsonRequest sendGetStudentRequest = new ReportingJsonRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://campus.example/api/calendar/event_going_list"), sendGetStudentParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                CommonUtils.dismissProgressDialog();
                if (response != null) {
                    // optInt gives 0 when status is absent or not numeric, so such a reply is
                    // handled as success.
                    if (response.optInt("status") == 0) {
                         jsonArray = response.optJSONArray("user_list");
                        adapterCustomizeAudience = new AdapterAudienceVisit(AudienceVisit.this, jsonArray,false);
                        lvAudienceVisit.setAdapter(adapterCustomizeAudience);
                    }else{
                        CommonUtils.showNoDataToast(AudienceVisit.this);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.dismissProgressDialog();
                CommonUtils.showNoInternetToast(AudienceVisit.this);
            }
        });
        // 20000 ms timeout with 0 retries, so the backoff multiplier of 1.0 has no effect and a
        // timeout goes straight to the error listener.
        sendGetStudentRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        // Uses the same tag as getViewList, so both requests share one tag in the queue.
        MyApplication.getInstance().addToRequestQueue(sendGetStudentRequest, "getEventList");
    }
    /**
     * Sends the id as d_id and binds viewers through DiscussionAdapter. An empty or missing
     * viewers array leaves the list unbound, and an error only hides the dialog, with no toast.
     */
    public void getViewList(String eventId) {


        Map<String, String> sendGetStudentParams = new HashMap<>();
        sendGetStudentParams.put("d_id", eventId);

        CommonUtils.showProgressDialog(this, getString(R.string.get_data));
        ReportingJsonRequest sendGetStudentRequest = new ReportingJsonRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://campus.example/api/get_discussion_view"), sendGetStudentParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                CommonUtils.dismissProgressDialog();

                if (response.optInt("status") == 0) {
                    if (response.optInt("status") == 0) {
                        // Both a non-null and a non-empty array are required before binding, so
                        // zero viewers shows an empty screen.
                        if (response.optJSONArray("viewers") != null && response.optJSONArray("viewers").length() > 0) {
                            DiscussionAdapter fileUrlAdapter = new DiscussionAdapter(AudienceVisit.this, response.optJSONArray("viewers"));
                            lvAudienceVisit.setAdapter(fileUrlAdapter);
                        }
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.dismissProgressDialog();
            }
        });
        sendGetStudentRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(sendGetStudentRequest, "getEventList");

    }

    /**
     * The list view must be found before any fetch starts, because the callbacks bind adapters to
     * it. OpenForComment is tested first, so if both it and check are true, the viewers list is
     * shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audience_visit);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lvAudienceVisit =(ListView)findViewById(R.id.lvAudienceVisit);

        if (getIntent().getBooleanExtra("OpenForComment",false)){
            getViewList(getIntent().getStringExtra("eventId"));
            getSupportActionBar().setTitle(R.string.viewers);

        }else if (getIntent().getBooleanExtra("check",false)){
            getSupportActionBar().setTitle(R.string.likes);
            // The comment extra defaults to false, which sends comment_id with type 1.
            thanksList(getIntent().getStringExtra("eventId"),getIntent().getBooleanExtra("comment",false));
        }else {
            audienceVisit(getIntent().getStringExtra("eventId"));
        }

    }

    /**
     * Receives network failures from thanksList, which passes this as its error listener.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showNoInternetToast(AudienceVisit.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returning true without inflating anything yields an empty options menu, while the Up arrow
     * is still handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }
    //for thanks Api hit
    public void thanksList(String eventId,Boolean comment) {
        // api_key is always 128. With comment true the id goes as did and type "0"; with false it
        // goes as comment_id and type "1", so id 5 with false sends comment_id=5 and type=1.
        Map<String, String> sendGetStudentParams = new HashMap<>();
        sendGetStudentParams.put("api_key", "128");
        if (comment){
            sendGetStudentParams.put("did", (eventId));
            sendGetStudentParams.put("type", (""+0));
        }else {
            sendGetStudentParams.put("comment_id", (eventId));
            sendGetStudentParams.put("type", (""+1));
        }


        CommonUtils.showProgressDialog(this, getString(R.string.get_data));
        // Passing this for both listeners routes the reply to this activity's onResponse and
        // onErrorResponse.
        ReportingJsonRequest sendGetStudentRequest = new ReportingJsonRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://campus.example/api/view_liked_user"), sendGetStudentParams, this, this);
        sendGetStudentRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(sendGetStudentRequest, "thanksby_list");
    }
    /**
     * Called only for the likes request. It binds info with the adapter flag true when status is 0
     * and API_key is 128. Status 0 with any other API_key does nothing and shows no toast.
     */
    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        if (response.optInt("status") == 0) {
            if (response.optInt("API_key")==128) {

                jsonArray = response.optJSONArray("info");
                adapterCustomizeAudience = new AdapterAudienceVisit(AudienceVisit.this, jsonArray,true);
                lvAudienceVisit.setAdapter(adapterCustomizeAudience);
            }
        }else{
            CommonUtils.showNoDataToast(AudienceVisit.this);
        }
    }

}
