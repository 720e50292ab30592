/*
 * Downloads a URL to a local file with Ion and keeps a progress notification up to date, then
 * either swaps it for a failure notice or hands the file to the caller. downloadFile posts the
 * progress notification through showProgressNotification and captures the builder that call
 * created. It then updates that builder from the progress lambda, using sizes from formatSize. On
 * completion the progress notification is cancelled. On failure showNotification posts a notice
 * under the same id, the partial file is deleted after 500 ms and DownloadCallback.onFailure runs
 * after 1000 ms; success calls onSuccess at once and posts no notification.
 */
package com.lorriro.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.facebook.login.widget.ProfilePictureView;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.LoadBuilder;
import com.koushikdutta.ion.builder.Builders;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Shows download progress in a notification and reports the result through a callback; the builder
 * and manager are static, and each download keeps its own reference to the builder it created.
 */
public class DownloadHelper {

    private static NotificationManager notificationManager;
    private static NotificationCompat.Builder builder;
    /**
     * Both notification methods post to this one channel id, so the channel settings made in them
     * apply to every download notification.
     */
    private static String channelId = "NOTIABC";

    /**
     * Parses downloaded and total with Integer.valueOf, so non-empty values must be decimal
     * integers or a NumberFormatException is thrown. For example "0" and "100" give an empty bar
     * with maximum 100 and the text "0 / 100", while an empty total gives maximum 100 and no text.
     * Also reassigns the static builder and manager.
     */
    public static void showProgressNotification(Context context, int notificationId, String downloaded, String total, String url) {
        builder = new NotificationCompat.Builder(context, channelId);
        Uri notificationSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");

        builder.setSmallIcon(R.mipmap.ic_splash_logo);
        builder.setTicker("Downloading...");
        builder.setWhen(0);
        builder.setAutoCancel(false);
        // Ongoing stops the user swiping the progress notification away; the cancel in
        // downloadFile's completion callback removes it.
        builder.setOngoing(true);
        builder.setContentTitle("Downloading...");
        // This later setWhen replaces the 0 set above, so the notification shows the current time.
        builder.setWhen(System.currentTimeMillis());
        builder.setSound(null);
        builder.setSmallIcon(R.mipmap.ic_splash_logo);
        builder.setProgress((total.isEmpty()) ? Integer.valueOf("100") : Integer.valueOf(total), (downloaded.isEmpty()) ? Integer.valueOf("0") : Integer.valueOf(downloaded), false);
        builder.setContentText((total.isEmpty()) ? "" : downloaded + " / " + total);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 a notification needs a channel. Low importance keeps the frequent
            // progress updates silent, and creating the same channel id again on each call is
            // allowed.
            NotificationChannel mChannel = new NotificationChannel(channelId, "My Notifications", NotificationManager.IMPORTANCE_LOW);
            mChannel.setDescription("Edu Portal Notification");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
        }

        builder.setSubText(AppUtils.getFileNameFromUrl(url));
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Posts a plain notification with no progress bar, no ongoing flag and no tap action.
     * downloadFile uses it for the failure notice under the download's own id. It also reassigns
     * the static builder and manager.
     */
    public static void showNotification(Context context, int notificationId, String title, String message) {
        builder = new NotificationCompat.Builder(context, channelId);
        Uri notificationSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");

        builder.setSmallIcon(R.mipmap.ic_splash_logo);
        builder.setTicker("Downloading...");
        builder.setWhen(0);
        builder.setAutoCancel(false);
        builder.setContentTitle(title);
        builder.setWhen(System.currentTimeMillis());
        builder.setSound(null);
        builder.setContentText(message);
        builder.setSmallIcon(R.mipmap.ic_splash_logo);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId, "My Notifications", NotificationManager.IMPORTANCE_LOW);
            mChannel.setDescription("Edu Portal Notification");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
        }
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * The progress notification has to be posted first, because the progress lambda reuses the
     * builder and manager set up by it.
     */
    public static void downloadFile(int notificationId, String url, String filePath, DownloadCallback callback) {
        String filePathTag = ProfilePictureView.TAG;
        String filePathMessage = "downloadFile:filePath = " + filePath;
        String urlTag = ProfilePictureView.TAG;
        String urlMessage = "downloadFile:url = " + url;
        // The bar starts at 0 of 100 until Ion reports real byte counts.
        showProgressNotification(com.facebook.FacebookSdk.getApplicationContext(), notificationId, "0", "100", url);
        NotificationCompat.Builder progressBuilder = builder;
        Toast.makeText(MyApplication.getAppContext(), "Downloading...", Toast.LENGTH_SHORT).show();
        LoadBuilder requestBuilder = Ion.with(MyApplication.getAppContext());
        // The load is configured below with a 100000 ms timeout and a progress handler, and the
        // response is written to filePath.
        requestBuilder.load(AppUtils.encodeSpaces(url));
        ((Builders.Any.B) ((Builders.Any.B) ((Builders.Any.B) requestBuilder).setTimeout(100000))
                .progress((downloaded, total) -> {
                    // Ion reports bytes as longs, which are rounded to int for the bar, while the
                    // text shows megabytes. For example 1572864 of 5242880 bytes reads "1.50 MB /
                    // 5.00 MB".
                    progressBuilder.setProgress(Math.round(total), Math.round(downloaded), false);
                    progressBuilder.setContentText(formatSize(downloaded) + " / " + formatSize(total));

                    String progressTag = ProfilePictureView.TAG;
                    String progressMessage = "onProgress: ==== Downoad ==  " + Math.round(downloaded) + " === Total === " + Math.round(total);
                    // Reposting under the same id updates the existing notification instead of
                    // adding another.
                    notificationManager.notify(notificationId, progressBuilder.build());
                })).write(new File(filePath)).setCallback(new FutureCallback<File>() {
            @Override
            public void onCompleted(Exception e, File file) {
                try {
                    // The progress notification is removed first in every outcome, so afterwards
                    // only a failure notice, if any, shows for this id.
                    notificationManager.cancel(notificationId);
                    // A non-null exception counts as failure even if a partial file was written.
                    if (e != null) {
                        DownloadHelper.showNotification(com.facebook.FacebookSdk.getApplicationContext(), notificationId, AppUtils.getFileNameFromUrl(url), "Download failed");
                        // new Handler() binds to the looper of the thread running this callback.
                        // The file is deleted at 500 ms and the callback runs at 1000 ms, so the
                        // caller sees the partial file already gone.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (file != null && file.exists()) {
                                    file.delete();
                                }
                            }
                        }, 500);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                callback.onFailure(e);
                            }
                        }, 1000);
                    } else if (file == null || !file.exists()) {
                        // Reached when Ion reported no error but the file is missing; e is null
                        // here, so onFailure receives null.
                        DownloadHelper.showNotification(com.facebook.FacebookSdk.getApplicationContext(), notificationId, AppUtils.getFileNameFromUrl(url), "Download failed");
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (file != null && file.exists()) {
                                    file.delete();
                                }
                            }
                        }, 500);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                callback.onFailure(e);
                            }
                        }, 1000);
                    } else {
                        // Success posts no notification, so after the cancel above nothing remains
                        // in the tray for this id.
                        callback.onSuccess(file);
                    }
                } catch (Exception ex) {
                    // Any exception thrown while handling the result, including one from
                    // callback.onSuccess, is reported through onFailure.
                    ex.printStackTrace();
                    callback.onFailure(ex);
                }
            }
        });
    }

    /**
     * Divides bytes by 1024 twice and formats with two decimals, so 5242880 gives "5.00 MB" and 0
     * gives "0.00 MB".
     */
    public static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        String fileSize = format.format(size / 1024.0 / 1024.0);
        fileSize = fileSize + " MB";
        return fileSize;
    }

    /**
     * Implemented by callers of downloadFile. onSuccess receives the written file; onFailure
     * receives the error, which can be null when no file was produced.
     */
    public interface DownloadCallback {
        void onSuccess(File file);

        void onFailure(Exception e);
    }

}
