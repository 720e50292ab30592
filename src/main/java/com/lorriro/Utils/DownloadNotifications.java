/*
 * Shows download notifications on the "NOTIABC" channel and runs an Ion download that drives them.
 * downloadFile first posts a 0 of 100 progress notification, which also sets the static manager
 * that the progress and completion callbacks use. Each tick then updates that notification, and
 * completion cancels it and posts a completed or failed notification under the same id. Results
 * reach the caller through DownloadCallback, with a failure delivered at 1000 ms, after the
 * partial file's deletion at 500 ms.
 */
package com.lorriro.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.facebook.login.widget.ProfilePictureView;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.LoadBuilder;
import com.koushikdutta.ion.builder.Builders;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Download notifications share one static builder and manager; each download keeps its own
 * reference to the builder it created for progress updates.
 */
public class DownloadNotifications {
    /**
     * Null until one of the show methods runs; the progress and completion callbacks in
     * downloadFile rely on showProgressNotification having assigned it first.
     */
    private static NotificationManager notificationManager;
    private static NotificationCompat.Builder notificationBuilder;
    /**
     * All three kinds of notification share this channel id; on Android O and later each show call
     * creates the channel again, with low importance and no sound, before notifying.
     */
    private static String channelId = "NOTIABC";


    /**
     * Parses both counts with Integer.valueOf, so they must be decimal integers. An empty
     * totalSize gives a bar of 100 with no text, and an empty progressPercentage gives 0. For
     * example "40" and "200" show a bar at 40 of 200 with the text "40 / 200", while "abc" throws
     * NumberFormatException before anything is posted.
     */
    public static void showProgressNotification(Context context, int nid, String progressPercentage, String totalSize, String fileUrl) {
        notificationBuilder = new NotificationCompat.Builder(context, channelId);
        Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + "raw/notification");
        // Flagged ongoing and not auto-cancelled; downloadFile removes it by cancelling nid when
        // the download ends.
        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo)
                .setTicker("Downloading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentTitle("Downloading...")
                .setWhen(System.currentTimeMillis())
                .setSound(null).setSmallIcon(R.mipmap.ic_splash_logo)
                .setProgress(Integer.valueOf(totalSize.isEmpty() ? "100" : totalSize),
                        Integer.valueOf(progressPercentage.isEmpty() ? "0" : progressPercentage), false)
                .setContentText(totalSize.isEmpty() ? "" : progressPercentage + " / " + totalSize);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "My Notifications", importance);
            notificationChannel.setDescription("My Class Campus Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            // On Android O and later the channel must exist before notify, or the notification is
            // not shown.
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationBuilder.setSubText(AppUtils.getFileNameFromUrl(fileUrl));
        // Posting under nid means later notify or cancel calls with the same id replace or remove
        // this notification.
        notificationManager.notify(nid, notificationBuilder.build());
    }

    /**
     * Posts a plain, non-ongoing notice with no tap action, whose title is the fileUrl argument as
     * given; downloadFile passes the file name taken from the URL there.
     */
    public static void showMessageNotification(Context context, int nid, String fileUrl, String message) {
        notificationBuilder = new NotificationCompat.Builder(context, channelId);
        Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + "raw/notification");
        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo)
                .setTicker("Downloading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setContentTitle(fileUrl)
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setContentText(message)
                .setSmallIcon(R.mipmap.ic_splash_logo);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "My Notifications", importance);
            notificationChannel.setDescription("My Class Campus Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(nid, notificationBuilder.build());
    }

    /**
     * Picks a MIME type from the file's extension, then builds a tap action that opens the file
     * with any app able to view that type.
     */
    public static void showCompletedNotification(Context context, File file, int nid, String filePath, String message) {
        notificationBuilder = new NotificationCompat.Builder(context, channelId);
        Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + "raw/notification");
        String mimetype, filename = null;
        filename = file.getPath();
        String fileExtension = AppUtils.getFileExtension(filename);
        if (fileExtension.equalsIgnoreCase("jpeg") || fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("png")) {
            mimetype = "image/*";
        } else if (fileExtension.equalsIgnoreCase("mov") || fileExtension.equalsIgnoreCase("mp4")) {
            mimetype = "video/*";
        } else if (fileExtension.length() > 0) {
            switch (fileExtension) {
                case "doc":
                    mimetype = "application/msword";
                    break;
                case "docx":
                    mimetype = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    break;
                case "ppt":
                case "pptx":
                    mimetype = "application/vnd.ms-powerpoint";
                    break;
                case "xls":
                case "xlsx":
                    mimetype = "application/vnd.ms-excel";
                    break;
                case "rtf":
                    mimetype = "application/rtf";
                    break;
                case "pdf":
                    mimetype = "application/pdf";
                    break;
                default:
                    mimetype = "application/*";
                    break;
            }
        } else {
            mimetype = "application/*";
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        // From Android M a content URI from the FileProvider authority <package>.provider is used;
        // older versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, mimetype);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent itself carries no grant flag, so read and write access to the URI is granted
        // one by one to every package with a matching activity.
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // With request code 0 and no flags, a pending intent that already exists for an equal
        // intent (same action, data and type) is reused rather than created anew.
        PendingIntent pIntent = PendingIntent.getActivity(com.facebook.FacebookSdk.getApplicationContext(), 0, intent, 0);

        // Auto-cancel removes the notification once it is tapped to open the file.
        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo)
                .setTicker("Downloading...")
                .setWhen(0)
                .setAutoCancel(true)
                .setContentIntent(pIntent)
                .setContentTitle(filePath)
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setContentText(message)
                .setSmallIcon(R.mipmap.ic_splash_logo);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "My Notifications", importance);
            notificationChannel.setDescription("My Class Campus Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(nid, notificationBuilder.build());
    }

    /**
     * onFailure may receive null when Ion reported no error but the file is missing.
     */
    public interface DownloadCallback {
        void onSuccess(File file);

        void onFailure(Exception error);
    }

    /**
     * filePath is the full target path the response is written to; nid identifies every
     * notification this download posts.
     */
    public static void downloadFile(int nid, String url, String filePath, DownloadCallback callback) {
        // log messages are built but not written
        String logTag = ProfilePictureView.TAG;
        String filePathMessage = "downloadFile:filePath = " + filePath;
        String urlMessage = "downloadFile:url = " + url;
        // Must run before the request is built: it posts the initial notification and assigns the
        // static manager and builder read below.
        showProgressNotification(com.facebook.FacebookSdk.getApplicationContext(), nid, "0", "100", url);
        final NotificationCompat.Builder progressBuilder = notificationBuilder;
        Toast.makeText(MyApplication.getAppContext(), "Downloading...", Toast.LENGTH_SHORT).show();
        LoadBuilder request = Ion.with(MyApplication.getAppContext());
        request.load(AppUtils.encodeSpaces(url));
        ((Builders.Any.B) ((Builders.Any.B) request).progress((downloaded, total) -> {
            String progressMessage = "onProgress: ==== Downoad ==  " + Math.round(downloaded) + " === Total === " + Math.round(total);
            progressBuilder.setProgress(Math.round(total), Math.round(downloaded), false)
                    .setContentText(formatSize(downloaded) + " / " + formatSize(total));
            // Re-posting under nid updates the existing notification in place.
            notificationManager.notify(nid, progressBuilder.build());
        }))
                .write(new File(filePath))
                .setCallback(new FutureCallback<File>() {

                    @Override
                    public void onCompleted(Exception e, File file) {
                        try {
                            // The ongoing progress notification is removed before either result
                            // notification is posted under the same id.
                            notificationManager.cancel(nid);

                            // Success needs no error, a non-null file and that file present on
                            // disk; anything else counts as failure.
                            if (e == null && file != null && file.exists()) {
                                showCompletedNotification(com.facebook.FacebookSdk.getApplicationContext(), file, nid, AppUtils.getFileNameFromUrl(url), "Download completed");
                                callback.onSuccess(file);
                            } else {
                                showMessageNotification(com.facebook.FacebookSdk.getApplicationContext(), nid, AppUtils.getFileNameFromUrl(url), "Download failed");

                                // Both runnables use the calling thread's looper, so the deletion
                                // at 500 ms runs before the failure callback at 1000 ms.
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
                            }

                        } catch (Exception ee) {
                            ee.printStackTrace();
                            // Any exception from the notification code or from callback.onSuccess
                            // is reported here, so a caller can get onSuccess followed by
                            // onFailure.
                            callback.onFailure(ee);
                        }
                    }
                });
    }

    /**
     * Converts bytes to megabytes with two decimals by dividing by 1024 twice: 1572864 gives "1.50
     * MB" and 0 gives "0.00 MB". The decimal separator follows the default locale.
     */
    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");

        double sizeKb = 1024.0;

        return df.format(size / sizeKb / sizeKb).concat(" MB");
    }

}
