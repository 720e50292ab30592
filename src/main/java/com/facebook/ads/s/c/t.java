/*
 * Shows an HTML ad in a web view and turns its link navigations into click actions. The a method
 * stores the context, placement, listener and params, then loadAd reads the "data" payload.
 * Depending on that payload, loadAd either reports com.facebook.ads.b.c and stops, or builds the
 * web view, its viewability tracker and callbacks, loads the HTML and passes the view to the
 * listener. A click is remembered with its time and reported only once the web view becomes
 * visible again. onDestroy releases the view and its callbacks.
 */
package com.facebook.ads.s.c;

import android.content.Context;
import android.net.Uri;

import com.facebook.ads.s.w.b$d;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class t extends b {
    private static final String TAG = t.class.getSimpleName();
    private Context context;
    private long clickTime;
    private c_2 listener;
    private Map<String, Object> params;
    private com.facebook.ads.s.o.c_2 placement;
    private b$d.c_2 webListener;
    private b$d webView;
    /**
     * Kept together with clickTime: both are set when an action runs and cleared once the click is
     * reported.
     */
    private com.facebook.ads.s.l.a.a_2 pendingClick = null;
    private b0 viewabilityTracker = null;

    private void loadAd(com.facebook.ads.s.j.d_2 definition) {
        // Resets the click state so a click from an earlier load is never reported against this
        // one.
        this.clickTime = 0L;
        this.pendingClick = null;
        a0 payload = a0.e((JSONObject) this.params.get("data"));
        // When this check passes, the listener gets the error and no web view is built, so the
        // listener must be non-null here.
        if (com.facebook.ads.s.b.e_2.b(this.context, payload, this.placement)) {
            this.listener.b(this, com.facebook.ads.b.c);
            return;
        }
        this.webListener = new b$d.d_2() {
            @Override
            public void a() {
                t.this.viewabilityTracker.f();
            }

            @Override
            public void b() {
                if (t.this.viewabilityTracker != null) {
                    t.this.viewabilityTracker.a();
                }
            }

            @Override
            public void c(int visibility) {
                // Once visible again, report the pending click together with its timestamp.
                if (visibility == 0 && t.this.clickTime > 0 && t.this.pendingClick != null) {
                    // Visibility 0 is View.VISIBLE; clearing both fields afterwards means each
                    // click is reported at most once.
                    com.facebook.ads.s.l.b.b(com.facebook.ads.s.l.a.a(t.this.clickTime, t.this.pendingClick, payload.k()));
                    t.this.clickTime = 0L;
                    t.this.pendingClick = null;
                }
            }

            @Override
            public void d(String url, Map<String, String> headers) {
                Uri uri = Uri.parse(url);
                // A "fbad" link whose authority c_2.b accepts also notifies the listener, but the
                // action below is resolved either way.
                if ("fbad".equals(uri.getScheme()) && com.facebook.ads.s.b.c_2.b(uri.getAuthority()) && t.this.listener != null) {
                    t.this.listener.d(t.this);
                }
                // A null action means the navigation produces no click.
                com.facebook.ads.s.b.b action = com.facebook.ads.s.b.c_2.a(t.this.context, t.this.placement, payload.d(), uri, headers);
                if (action != null) {
                    try {
                        // The click and its millisecond time are stored before the action runs, so
                        // if b throws, the exception is swallowed and the click is still reported
                        // on the next visible callback.
                        t.this.pendingClick = action.a();
                        t.this.clickTime = System.currentTimeMillis();
                        action.b();
                    } catch (Exception e) {
                        String str = t.TAG;
                    }
                }
            }
        };
        // The web view holds its callbacks only weakly, so the webListener field is what keeps
        // them reachable until onDestroy clears it.
        this.webView = new b$d(this.context, new WeakReference(this.webListener), definition.g());
        this.webView.e(definition.i(), definition.j());
        n_2 viewabilityListener = new n_2() {
            @Override
            public void a() {
                if (t.this.listener != null) {
                    t.this.listener.c(t.this);
                }
            }
        };
        // The viewability listener forwards to listener.c, guarded against a missing listener.
        this.viewabilityTracker = new b0(this.context, this.placement, this.webView, this.webView.getViewabilityChecker(), viewabilityListener);
        this.viewabilityTracker.d(payload);
        // Loads the payload's HTML under the base URL from t.c.b.a(), with no history URL.
        this.webView.loadDataWithBaseURL(com.facebook.ads.s.t.c.b.a(), payload.h(), "text/html", "utf-8", null);
        if (this.listener != null) {
            // The listener receives the web view only after loading has started.
            this.listener.a(this, this.webView);
        }
    }

    @Override
    public void a(Context context, com.facebook.ads.s.o.c_2 placement, com.facebook.ads.s.s.g_2 waterfall, c_2 listener, Map<String, Object> params) {
        this.context = context;
        this.placement = placement;
        this.listener = listener;
        this.params = params;
        // The params map must hold a "definition" of type j.d_2 and a "data" JSONObject, since
        // both are cast without checks.
        loadAd((com.facebook.ads.s.j.d_2) params.get("definition"));
    }

    @Override
    public void onDestroy() {
        // The null check makes a second call, or a call before any load, do nothing.
        if (this.webView != null) {
            this.webView.destroy();
            this.webView = null;
            this.webListener = null;
        }
    }
}
