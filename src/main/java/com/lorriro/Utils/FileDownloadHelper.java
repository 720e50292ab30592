/*
 * Downloads a URL to a local file with Ion and reports its progress, its result and an
 * open-the-file action as notifications on one channel. downloadFile first posts an ongoing
 * progress notification and updates it from Ion's progress callback. On completion it cancels that
 * notification, posts either a failure notice or a notification whose tap opens the file, and then
 * calls the caller's DownloadCallback. The three show methods each replace the static builder and
 * manager fields, and each creates the channel on Android O and later before posting. One
 * notification id ties together a download's progress, failure and completion notices, because
 * posting with the same id replaces the earlier one.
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

public class FileDownloadHelper {
    /**
     * One channel id serves the progress, failure and completion notifications.
     */
    private static String CHANNEL_ID = "NOTIABC";
    /**
     * Shared static builder and manager; each show call replaces them, so each download keeps its
     * own reference to the builder it created for progress updates.
     */
    private static NotificationCompat.Builder notificationBuilder;
    private static NotificationManager notificationManager;

    /**
     * onSuccess receives the written file. onFailure receives Ion's exception, which is null when
     * Ion reported no error but the file is missing, or the exception thrown while handling a
     * completed download.
     */
    public interface DownloadCallback {
        void onSuccess(File file);

        void onFailure(Exception ex);
    }

    /**
     * progress and total are decimal integer strings. An empty total gives a bar maximum of 100
     * and no text, and an empty progress gives 0; any other non-numeric value makes
     * Integer.valueOf throw NumberFormatException. With progress "30" and total "100", the bar
     * shows 30 of 100 and the text reads "30 / 100". Because the notification is ongoing, it stays
     * until it is cancelled.
     */
    public static void showProgressNotification(Context context, int id, String progress, String total, String url) {
        notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
        String packageName = context.getPackageName();
        Uri uri = Uri.parse("android.resource://" + packageName + "/raw/notification");

        notificationBuilder
                .setSmallIcon(R.mipmap.ic_splash_logo)
                .setTicker("Downloading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentTitle("Downloading...")
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setSmallIcon(R.mipmap.ic_splash_logo)
                .setProgress(Integer.valueOf(total.isEmpty() ? "100" : total),
                        Integer.valueOf(progress.isEmpty() ? "0" : progress),
                        false)
                .setContentText(total.isEmpty() ? "" : progress + " / " + total);


        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int importance = NotificationManager.IMPORTANCE_LOW;

        // Creating a channel whose id already exists only updates its name and description;
        // importance, sound and vibration keep the values from the first creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "My Notifications", importance);
            notificationChannel.setDescription("My Class Campus Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationBuilder.setSubText(AppUtils.getFileNameFromUrl(url));
        notificationManager.notify(id, notificationBuilder.build());
    }

    /**
     * Posts a plain notification that is not ongoing; using a download's id replaces that
     * download's progress notification in place.
     */
    public static void showNotification(Context context, int id, String title, String message) {
        notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
        String packageName = context.getPackageName();
        Uri uri = Uri.parse("android.resource://" + packageName + "/raw/notification");

        notificationBuilder
                .setSmallIcon(R.mipmap.ic_splash_logo)
                .setTicker("Downloading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setContentText(message)
                .setSmallIcon(R.mipmap.ic_splash_logo);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int importance = NotificationManager.IMPORTANCE_LOW;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "My Notifications", importance);
            notificationChannel.setDescription("My Class Campus Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(id, notificationBuilder.build());
    }

    /**
     * Builds a notification that, when tapped, opens saved_file in an app able to view its type
     * and then dismisses itself.
     */
    public static void showFileNotification(Context context, File saved_file, int id, String title, String message) {
        notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
        String packageName = context.getPackageName();
        Uri uri = Uri.parse("android.resource://" + packageName + "/raw/notification");

        String extension = AppUtils.getFileExtension(saved_file.getPath());
        String mimeType = "application/*";
        if (extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png")) {
            mimeType = "image/*";
        } else if (extension.equalsIgnoreCase("mov") || extension.equalsIgnoreCase("mp4")) {
            mimeType = "video/*";
        } else if (extension.length() > 0) {
            if (extension.equals("doc")) {
                mimeType = "application/msword";
            } else if (extension.equals("docx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            } else if (extension.equals("ppt") || extension.equals("pptx")) {
                mimeType = "application/vnd.ms-powerpoint";
            } else if (extension.equals("pdf")) {
                mimeType = "application/pdf";
            } else if (extension.equals("xlsx") || extension.equals("xls")) {
                mimeType = "application/vnd.ms-excel";
            } else if (extension.equals("rtf")) {
                mimeType = "application/rtf";
            }
        }


        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        Uri desuri;
        // From Android M on, a content URI is taken from the FileProvider registered under the
        // package name plus ".provider". FileProvider throws IllegalArgumentException for a file
        // outside that provider's configured paths. Older versions get a plain file URI.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            desuri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", saved_file);
        } else {
            desuri = Uri.fromFile(saved_file);
        }

        intent.setDataAndType(desuri, mimeType);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Every app that can handle the intent gets read and write access to the URI, because
        // other apps cannot open a content URI without a grant.
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName1 = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName1, desuri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(com.facebook.FacebookSdk.getApplicationContext(), 0, intent, 0);

        notificationBuilder
                .setSmallIcon(R.mipmap.ic_splash_logo)
                .setTicker("Downloading...")
                .setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_splash_logo);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int importance = NotificationManager.IMPORTANCE_LOW;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "My Notifications", importance);
            notificationChannel.setDescription("My Class Campus Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(id, notificationBuilder.build());

    }


    /**
     * Downloads url into filePath and reports through the notification with the given id; the
     * callback fires once the request finishes.
     */
    public static void downloadFile(int id, String url, String filePath, DownloadCallback callback) {

        String tag = ProfilePictureView.TAG;
        String msg = "downloadFile:filePath = " + filePath;

        String tag2 = ProfilePictureView.TAG;
        String msg2 = "downloadFile:url = " + url;

        // The progress notification must exist before any callback, because the callback updates
        // the builder and manager captured here.
        FileDownloadHelper.showProgressNotification(com.facebook.FacebookSdk.getApplicationContext(), id, "0", "100", url);
        // Local copies are needed because any later show call, such as another download starting,
        // overwrites the static fields. The progress lambda therefore keeps updating this
        // download's own notification.
        final NotificationCompat.Builder progressBuilder = FileDownloadHelper.notificationBuilder;
        final NotificationManager progressManager = FileDownloadHelper.notificationManager;

        Toast.makeText(MyApplication.getAppContext(), "Downloading...", Toast.LENGTH_SHORT).show();
        LoadBuilder requestBuilder = Ion.with(MyApplication.getAppContext());
        String url2 = AppUtils.encodeSpaces(url);
        requestBuilder.load(url2);
        ((Builders.Any.B) ((Builders.Any.B) requestBuilder).progress((downloaded, total) -> {

            // The bar uses raw byte counts while the text uses megabytes: 5242880 of 10485760
            // bytes shows a half-full bar and "5.00 MB / 10.00 MB".
            int viewDownloaded = Math.round(downloaded);
            int viewTotal = Math.round(total);
            String progressPerTotal = formatMegabytes(downloaded) + " / " + formatMegabytes(total);

            progressBuilder
                    .setProgress(viewTotal, viewDownloaded, false)
                    .setContentText(progressPerTotal);

            String tag3 = ProfilePictureView.TAG;
            String msgLog3 = "onProgress: ==== Downoad ==  " + viewDownloaded + " === Total === " + viewTotal;


            progressManager.notify(id, progressBuilder.build());

        })).write(new File(filePath)).setCallback(new FutureCallback<File>() {
            @Override
            public void onCompleted(Exception e, File file) {
                try {
                    FileDownloadHelper.notificationManager.cancel(id);
                    // A download counts as failed when Ion reports an error, returns no file, or
                    // the file does not exist on disk.
                    if (e != null || file == null || !file.exists()) {
                        FileDownloadHelper.showNotification(com.facebook.FacebookSdk.getApplicationContext(), id, AppUtils.getFileNameFromUrl(url), "Download failed");
                        // Any partial file is deleted after 500 ms and the caller gets onFailure
                        // after 1000 ms, so the file is already gone when the callback runs.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (file != null && file.exists()) {
                                    file.delete();
                                }
                            }
                        }, 500);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(e);
                            }
                        }, 1000);
                        return;
                    } else {
                        // onSuccess runs after the open-file notification is posted; if building
                        // that notification throws, the catch below reports onFailure instead. An
                        // exception thrown by onSuccess itself is also caught, so a caller may
                        // receive onFailure after onSuccess.
                        FileDownloadHelper.showFileNotification(com.facebook.FacebookSdk.getApplicationContext(), file, id, AppUtils.getFileNameFromUrl(url), "Download completed");
                        callback.onSuccess(file);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    callback.onFailure(ex);
                }
            }
        });
    }

    /**
     * Converts bytes to binary megabytes with two decimals, so 1572864 becomes "1.50 MB".
     * DecimalFormat follows the default locale, so the decimal separator may be a comma.
     */
    public static String formatMegabytes(long bytes) {
        double megabytes = bytes / 1024.0 / 1024.0;
        return new DecimalFormat("0.00").format(megabytes).concat(" MB");
    }
}
