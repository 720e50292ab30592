package com.lorriro.classroom.utill;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.File;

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
}
