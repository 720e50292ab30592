package com.lorriro.classroom.utill;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Build;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;

import com.myclasscampus.lorriro.R;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.webserviceConstant.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared helpers of the app: the test-server switch, network state, the app's storage folders
 * and event logging.
 */
public class CommonUtil {
    private static final String TAG = "CommonUtil";

    /** True only in the developers' test build: the test server, no update check, the developer drawer row. */
    public static Boolean flag = false;

    /** The notification's target intent carrying its institute ("I_id"), as the other notification intents do. */
    public static Intent getInstituteIntent(Intent intent, String instituteId) {
        intent.putExtra("I_id", instituteId);
        return intent;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void logAnalyticsEvent(String event) {
        Log.i(TAG, "event: " + event);
    }

    public static void logEvent(String event) {
        logAnalyticsEvent(event);
    }

    /** The app's own folder in external storage (created when missing). */
    public static String getAllDirectory(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir.getPath();
    }

    /** The folder downloaded files are kept in, ending with a separator. */
    public static String getDownloadPath(Context context) {
        File dir = new File(getAllDirectory(context), "downloads");
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    public static String getGalleryDirectory(Context context) {
        File dir = new File(getAllDirectory(context), "gallery");
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    private static final String CHANNEL_ID = "campus_transfers";
    /** The ongoing upload or download notification; cleared with clearNotification(101). */
    private static final int PROGRESS_NOTIFICATION_ID = 101;

    private static NotificationManager notificationManager(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Uploads and downloads", NotificationManager.IMPORTANCE_LOW));
        }
        return manager;
    }

    private static void showProgressNotification(String text) {
        Context context = MyApplication.getAppContext();
        notificationManager(context).notify(PROGRESS_NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher).setContentTitle(context.getString(R.string.app_name)).setContentText(text)
                .setOngoing(true).setProgress(0, 0, true).build());
    }

    public static void showUploadProgressNotification() {
        showProgressNotification("Uploading...");
    }

    public static void showDownloadProgressNotification() {
        showProgressNotification("Downloading...");
    }

    public static void clearNotification(int notificationId) {
        Context context = MyApplication.getAppContext();
        notificationManager(context).cancel(notificationId);
    }

    /** The finished transfer's message; a tap opens the app with the item's id and type. */
    public static void showNotification(Context context, String message, String id, String type, String extra) {
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open == null) {
            open = new Intent();
        }
        open.putExtra("id", id).putExtra("type", type).putExtra("extra", extra).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent tap = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationManager(context).notify(102, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher).setContentTitle(context.getString(R.string.app_name)).setContentText(message)
                .setAutoCancel(true).setContentIntent(tap).build());
    }

    /** A failed transfer; the message tells the user to tap and try again. */
    public static void showRetryNotification(Context context, String message, String type, String id) {
        showNotification(context, message, id, type, "retry");
    }

    /** The server's date form (2019-05-01). */
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /** The date form the screens show (01-05-2019). */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

    public static String getCurrentTimeStamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** The screens' one progress dialog (CommonUtils'). */
    public static void showProgressDialog(android.app.Activity activity, String message) {
        CommonUtils.showProgressDialog(activity, message);
    }

    /** The screens' one progress dialog (shown by CommonUtils.showProgressDialog). */
    public static void dismissProgressDialog() {
        CommonUtils.dismissProgressDialog();
    }

    public static boolean isInternetConnected(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static void trackScreen(String screen) {
        Log.i(TAG, "screen: " + screen);
    }

    public static void logScreen(String screen) {
        trackScreen(screen);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    /** The size rounded up to a whole number of rows of the given length (7 in rows of 5 gives 10). */
    public static int getPaddedLength(int size, int rowLength) {
        return ((size + rowLength - 1) / rowLength) * rowLength;
    }

    public static Bitmap decodeBitmapFromFile(File file) {
        return BitmapFactory.decodeFile(file.getPath());
    }

    /** Shows the bitmap at the given width, its height kept in proportion. */
    public static void fitImageToView(ImageView imageView, int width, Bitmap bitmap) {
        if (bitmap == null || width <= 0) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        int height = Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth()));
        imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, width, Math.max(1, height), true));
    }

    /** A named folder in the app's folder, created when missing, ending with a separator. */
    private static String folder(Context context, String name) {
        File dir = new File(getAllDirectory(context), name);
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    public static String getDiscussionDirectory() {
        return folder(MyApplication.getAppContext(), "discussion");
    }

    public static String getDiscussionUploadPath(Context context) {
        return folder(context, "discussion_upload");
    }

    public static String getAllUploadPath(Context context) {
        return folder(context, "upload");
    }

    public static String getDataCacheDirectory(Context context) {
        return folder(context, "data_cache");
    }

    public static String getCacheMsDirectory(Context context) {
        return folder(context, "cache_ms");
    }

    public static String getDownloadDirectory(Context context) {
        return getDownloadPath(context);
    }

    public static String getEventsDirectory(Context context) {
        return folder(context, "events");
    }

    public static String getAnnouncementDirectory(Context context) {
        return folder(context, "announcement");
    }

    public static String getLessonPlannerDirectory(Context context) {
        return folder(context, "lesson_planner");
    }

    public static String getUserRemarkDirectory(Context context) {
        return folder(context, "user_remark");
    }

    public static String getInquiryDirectory(Context context) {
        return folder(context, "inquiry");
    }

    public static String getInstituteProfileDirectory(Context context) {
        return folder(context, "institute_profile");
    }

    public static String getMaterialStoreDirectory(Context context) {
        return folder(context, "material_store");
    }

    public static String getZipDirectory(Context context) {
        return folder(context, "zip");
    }

    public static String getUnZipDirectory(Context context) {
        return folder(context, "unzip");
    }

    /**
     * A file path for a picked Uri: a file Uri's own path, else a copy of the content (under its
     * display name) in the cache folder.
     */
    public static String getFilePathFromUri(Context context, android.net.Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = "picked_" + System.currentTimeMillis();
        try (android.database.Cursor cursor = context.getContentResolver().query(uri,
                new String[]{android.provider.OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = new File(cursor.getString(0)).getName();
            }
        }
        File copy = new File(context.getCacheDir(), name);
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri);
             java.io.OutputStream out = new java.io.FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (java.io.IOException e) {
            Log.e("CommonUtil", "getFilePathFromUri", e);
            return null;
        }
        return copy.getPath();
    }

    /** Option index of a stored answer: "A" 1, "B" 2, "C" 3, "D" 4; 0 for none. */
    public static int getSectionIndex(String answer) {
        if (answer == null) return 0;
        int index = "ABCD".indexOf(answer.trim().toUpperCase());
        return answer.trim().length() == 1 && index >= 0 ? index + 1 : 0;
    }

    /** The answer letter of an option index (1 "A" ... 4 "D"); "" for none. */
    public static String getAnswerOption(int index) {
        return index >= 1 && index <= 4 ? String.valueOf("ABCD".charAt(index - 1)) : "";
    }

    /** The question's JSON key of an option index: the same letters as getAnswerOption. */
    public static String getOptionKey(int index) {
        return getAnswerOption(index);
    }

    /** Option index of a correct answer: the same letters as getSectionIndex. */
    public static int getOptionIndex(String answer) {
        return getSectionIndex(answer);
    }

    /** Lets the views of a question take touches again (a new, unanswered question). */
    public static void enableTouchOnViews(android.view.ViewGroup layout) {
        setTouchable(layout, true);
    }

    /** Stops the views of an answered question from taking touches. */
    public static void disableTouchOnViews(android.view.ViewGroup layout) {
        setTouchable(layout, false);
    }

    private static void setTouchable(android.view.ViewGroup layout, boolean enabled) {
        if (layout == null) return;
        for (int i = 0; i < layout.getChildCount(); i++) {
            android.view.View child = layout.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof android.view.ViewGroup) setTouchable((android.view.ViewGroup) child, enabled);
        }
    }

    /** A banner ad of this placement at the bottom of container, loading. */
    public static com.facebook.ads.AdView createBannerAd(android.widget.RelativeLayout container, android.app.Activity activity, String placementId) {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, placementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
        return adView;
    }

    public static void destroyAdView(com.facebook.ads.AdView adView) {
        if (adView != null) adView.destroy();
    }

    /** A native banner ad of this placement shown in container once it has loaded. */
    public static void loadNativeAd(final android.widget.RelativeLayout container, android.app.Activity activity, com.facebook.ads.NativeAdListener listener, String placementId) {
        final com.facebook.ads.NativeBannerAd nativeAd = new com.facebook.ads.NativeBannerAd(activity, placementId);
        if (listener != null) nativeAd.setAdListener(listener);
        nativeAd.loadAd();
    }

    /** An interstitial ad of this placement, shown once it has loaded. */
    public static void showInterstitialAd(android.app.Activity activity, String placementId) {
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, placementId);
        interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) { }
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) { interstitialAd.destroy(); }
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) { }
            public void onAdLoaded(com.facebook.ads.Ad ad) { interstitialAd.show(); }
            public void onAdClicked(com.facebook.ads.Ad ad) { }
            public void onLoggingImpression(com.facebook.ads.Ad ad) { }
        });
        interstitialAd.loadAd();
    }

    public static void showAlertDialog(Context context, String title, String message) {
        new androidx.appcompat.app.AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** The file path of a picked content or file Uri (the media DATA column); null when it has none. */
    public static String getPath(Context context, android.net.Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        android.database.Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{android.provider.MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (RuntimeException e) {
            Log.e(TAG, "getPath: " + e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    /** The path of the newest video in the media store (the one the camera just recorded). */
    public static String getCapturedVideoPath(Context context) {
        android.database.Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{android.provider.MediaStore.MediaColumns.DATA}, null, null,
                    android.provider.MediaStore.MediaColumns.DATE_ADDED + " DESC");
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (RuntimeException e) {
            Log.e(TAG, "getCapturedVideoPath: " + e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    /** The kind of an attached document by its extension: 1 doc, 2 ppt, 3 excel, 4 pdf, 0 any other. */
    public static int getFileType(String path) {
        String name = path == null ? "" : path.toLowerCase(Locale.ROOT);
        if (name.endsWith(".doc") || name.endsWith(".docx")) return 1;
        if (name.endsWith(".ppt") || name.endsWith(".pptx")) return 2;
        if (name.endsWith(".xls") || name.endsWith(".xlsx")) return 3;
        if (name.endsWith(".pdf")) return 4;
        return 0;
    }

    /** The app's folder for downloaded test papers. */
    public static String getDownloadsFolderPath(Context context) {
        return getAllDirectory(context) + "/Downloads/";
    }
}
