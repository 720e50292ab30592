/*
 * Shows the address passed in the loadUrl extra in a WebView with JavaScript enabled, and hides a
 * progress bar once a page finishes. The back key walks the WebView's history before it closes the
 * activity.
 */
package com.lorriro.activityViews;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lorriro.activity.BaseActivity;
import com.myclasscampus.lorriro.R;

public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private String url = "";
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        Bundle bundle = getIntent().getExtras();
        // The caller must supply extras containing loadUrl; the value is loaded as given.
        url = bundle.getString("loadUrl");
        progressBar = findViewById(R.id.progressBar);

        webView = (WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new PageLoadClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            // Consuming the event keeps the activity open while there are earlier pages to return
            // to.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class PageLoadClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onPageStarted only defers to the superclass, so this is the only place the bar's
            // visibility changes.
            progressBar.setVisibility(View.GONE);
        }
    }
}
