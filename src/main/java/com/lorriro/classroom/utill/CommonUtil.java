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
                name = cursor.getString(0);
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
}
