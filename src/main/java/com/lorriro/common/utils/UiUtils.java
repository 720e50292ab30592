/*
 * Small static helpers that the screens call directly, with no setup and no order between them.
 * They disable a tapped view for one second, map a file's extension to the type used to open it,
 * show or hide the soft keyboard, and report power-save mode. For the notification bell, they swap
 * the ic_badge layer of a LayerDrawable for a red circle with the count. The shared static state
 * is serviceUrl and isVisible. serviceUrl picks one of two hosts and path suffixes by
 * CommonUtil.flag; a "campus.server" system property can replace its scheme and host, and when
 * that property is unset the replacement "$0" puts back the matched text unchanged.
 */
package com.lorriro.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.PowerManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import com.lorriro.webserviceConstant.ApiUrls;
import com.myclasscampus.lorriro.R;

import java.io.File;
import java.util.Locale;

/** Keyboard, click-guard, badge and file-type helpers of the screens. */
public class UiUtils {

    /** Base of the classroom material services: ApiUrls.apiBaseUrl, worked out as ApiUrls does (ApiUrls reads this field while it starts). */
    public static String serviceUrl = (com.lorriro.classroom.utill.CommonUtil.flag ? "https://institute.example/" : "https://campus.example/")
            .replaceFirst("^https?://[^/]+/*", System.getProperty("campus.server", "$0")) + (com.lorriro.classroom.utill.CommonUtil.flag ? "myccapi/" : "myccapi1/");

    /** True while the dashboard is alive. */
    public static boolean isVisible = false;

    /** How long a tapped view stays disabled, so a double tap opens one dialog or screen. */
    private static final long DISABLE_MILLIS = 1000;

    public static void disableTemporarily(final View view) {
        // Disabling first means a second tap inside the window reaches a disabled view and is
        // dropped. postDelayed runs the re-enable on the view's own thread after DISABLE_MILLIS.
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, DISABLE_MILLIS);
    }

    /** "image/*" and "video/*" for pictures and videos (as the app opens them), else the file's own type. */
    public static String getMimeType(File file) {
        String name = file.getName();
        // lastIndexOf takes only the last suffix: "notes.tar.gz" gives "gz", and a name with no
        // dot gives the empty extension.
        int dot = name.lastIndexOf('.');
        String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ENGLISH);
        if (extension.equals("jpg") || extension.equals("jpeg") || extension.equals("png")) {
            return "image/*";
        }
        if (extension.equals("mp4") || extension.equals("mov")) {
            return "video/*";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type == null ? "application/*" : type;
    }

    public static void hideKeyboard(Activity activity) {
        // With no focused view, the decor view still supplies this window's token, so the keyboard
        // can be hidden anyway.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboardFromContext(Context context) {
        // Only an Activity has a window to take the token from; any other Context is ignored.
        if (context instanceof Activity) {
            hideKeyboard((Activity) context);
        }
    }

    public static void showKeyboard(Context context, EditText editText) {
        // The view is focused first because the input method shows the keyboard for the focused
        // view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** After a successful form submit: the keyboard goes away with the form. */
    public static void handleSuccess(Activity activity) {
        hideKeyboard(activity);
    }

    public static boolean isPowerSaveModeOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as power save off.
        return powerManager != null && powerManager.isPowerSaveMode();
    }

    /** Draws the count in the ic_badge layer of the notification bell. */
    public static void setBadgeCount(Context context, LayerDrawable icon, int count) {
        // mutate() gives this drawable its own state, so replacing the layer does not change other
        // bells loaded from the same resource.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, new BadgeDrawable(context, count));
    }

    private static class BadgeDrawable extends Drawable {
        private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String count;

        BadgeDrawable(Context context, int count) {
            // Counts above 99 show as "99+" so the text fits the circle: 7 shows "7", 150 shows
            // "99+".
            this.count = count > 99 ? "99+" : String.valueOf(count);
            badgePaint.setColor(Color.RED);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // 10 is scaled by scaledDensity, so the text follows the user's font-size setting,
            // like sp.
            textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // The radius is a quarter of the shorter side, so the circle spans half of it. For
            // bounds of 48x48 the radius is 12, and the centre is 12 in from the right edge and 12
            // down from the top, in the top-right corner.
            float radius = Math.min(bounds.width(), bounds.height()) / 4f;
            float cx = bounds.right - radius;
            float cy = bounds.top + radius;
            canvas.drawCircle(cx, cy, radius, badgePaint);
            Rect text = new Rect();
            textPaint.getTextBounds(count, 0, count.length(), text);
            // Text is drawn from its baseline, so adding half the measured text height moves the
            // glyphs down to sit centred on cy. Horizontal centring comes from Align.CENTER.
            canvas.drawText(count, cx, cy + text.height() / 2f, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // UNKNOWN makes no promise of transparency or opacity to the drawable's container.
            return PixelFormat.UNKNOWN;
        }
    }
}
