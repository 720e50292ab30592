/*
 * Sets up the toolbar and a WebView with JavaScript on, then picks the page. A direct "webUrl"
 * extra wins. Otherwise the screen code and URL parameter extras go to loadScreenPage, which
 * fetches the server's URL list and lets WebViewLauncher.buildUrl build the address. The progress
 * bar hides when a page finishes, or through showNoPage when no address can be built or the
 * request fails.
 */
package com.lorriro.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.webserviceConstant.ApiUrls;
import com.lorriro.webserviceConstant.MyApplication;
import com.lorriro.webview.WebViewLauncher;
import com.myclasscampus.lorriro.R;

import org.json.JSONObject;

import java.util.HashMap;

import com.android.volley.Request;

/**
 * Shows a web page under a toolbar title: the address given as "webUrl", or the page of a
 * WebViewLauncher screen code, looked up in the server's URL list.
 */
public class ChooseWebviewActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private TextView txtNoPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_webview);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra("toolBarTitle"));
        }
        progressBar = findViewById(R.id.progressBar);
        txtNoPage = findViewById(R.id.txtNoPage);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The bar is only ever hidden here and never shown again, so later navigations inside the
        // page run without it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });

        String webUrl = getIntent().getStringExtra("webUrl");
        if (webUrl != null) {
            webView.loadUrl(webUrl);
        } else {
            // Without the extra the screen code is -1; if buildUrl returns null, the no-page text
            // is shown.
            loadScreenPage(getIntent().getIntExtra(WebViewLauncher.EXTRA_SCREEN_CODE, -1),
                    getIntent().getStringExtra(WebViewLauncher.EXTRA_URL_PARAM));
        }
    }

    private void loadScreenPage(int screenCode, String urlParam) {
        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.GET, ApiUrls.getApiUrlsUrl, new HashMap<>(),
                response -> {
                    String url = WebViewLauncher.buildUrl(response, screenCode, urlParam);
                    if (url != null) {
                        webView.loadUrl(url);
                    } else {
                        showNoPage();
                    }
                }, error -> showNoPage());
        // The request goes through the app's shared queue under the "webPages" tag.
        MyApplication.getInstance().addToRequestQueue(request, "webPages");
    }

    private void showNoPage() {
        progressBar.setVisibility(View.GONE);
        txtNoPage.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages visited inside the WebView before it closes the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
