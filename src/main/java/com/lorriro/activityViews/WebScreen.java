/*
 * Asks a web service for an address, then loads a per-user page from it in a WebView. onCreate
 * configures the WebView and then starts loadAddUserUrl. The Volley response listener reads
 * add_user.url, builds a token from stored user data and today's date, and appends institute id,
 * user id and token as path segments. A request error only shows a toast and leaves the WebView
 * empty.
 */
package com.lorriro.activityViews;

import app.storage.prefs.PrefsHelper;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.Utils.AppUtils;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.webserviceConstant.ApiUrls;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class WebScreen extends BaseActivity {

    private WebView webView;
    /**
     * Locale.US keeps the digits and separators of the hashed date in one fixed form whatever the
     * device language. It is only used from the response listener, which Volley delivers on the
     * main thread.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private void loadAddUserUrl() {

        HashMap<String, String> params = new HashMap<>();
        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.GET, ApiUrls.getApiUrlsUrl, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        if (response != null) {
                            // optJSONObject returns null when add_user is absent or not an object,
                            // and then nothing loads and no toast is shown.
                            JSONObject locationUrl = response.optJSONObject("add_user");
                            if (locationUrl != null) {
                                String url = locationUrl.optString("url");
                                if (url != null) {

                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTimeInMillis(System.currentTimeMillis());
                                    // The date is the device's local calendar day, so the token
                                    // changes at local midnight.
                                    String currentDate = dateFormat.format(calendar.getTime());
                                    // Token: hash of user id, mobile number and current date
                                    String token = AppUtils.md5Hex(PrefsHelper.getString("user_id", new UserSession(WebScreen.this).getUserId()) +
                                            PrefsHelper.getString("mobile", "") + currentDate);

                                    // With an institute id of 12 and a user id of 34, the final
                                    // address is the service URL followed by 12/34/ and the
                                    // lowercased token, so the service URL must already end in a
                                    // separator if one is needed. The institute id falls back to
                                    // empty and the user id to the session's id.
                                    webView.loadUrl(url + PrefsHelper.getString("institute_id", "") + "/" +
                                            PrefsHelper.getString("user_id", new UserSession(WebScreen.this).getUserId()) + "/" +
                                            token.toLowerCase());
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            // A failed request shows a message so the blank WebView is explained.
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(WebScreen.this, "Unable to load page. Please try again.", Toast.LENGTH_LONG).show();
            }
        });

        // A 20000 ms timeout with zero retries, so a slow server produces a single error toast
        // instead of repeated requests.
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getInstance().addToRequestQueue(request, "vasti_patrak_url");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_screen);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView = (WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new LoadingWebViewClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Called after the WebView is configured, because the response listener loads into it.
        loadAddUserUrl();

        getSupportActionBar().setTitle(R.string.add_users);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private class LoadingWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link followed inside the page loads in this same WebView, and returning true
            // marks the navigation as handled here.
            view.loadUrl(url);
            return true;
        }
    }
}
