/*
 * Downloads a URL to a file with Ion and keeps a progress notification up to date, then replaces
 * it with a tappable completion notification or a failure notice. downloadFile starts with
 * showProgressNotification, keeps the builder that call created, and updates it from the progress
 * lambda using formatSize. On success, showDownloadCompleteNotification reuses the same
 * notification id and, depending on pressedPosition, opens the file in PDFActivity or hands it to
 * an external viewer through a FileProvider URI; FileDownloadCallback.onSuccess then runs at once.
 * On failure, showNotification posts the notice, the partial file is deleted after 500 ms and
 * onFailure runs after 1000 ms. Every notification method reassigns the static builder and
 * manager.
 */
package com.lorriro.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.facebook.login.widget.ProfilePictureView;
import com.lorriro.pdfViewer.PDFActivity;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.LoadBuilder;
import com.koushikdutta.ion.builder.Builders;

import java.io.File;
import java.text.DecimalFormat;

public class FileDownloader {

    private static NotificationManager notificationManager;
    private static NotificationCompat.Builder builder;
    /**
     * DownloadHelper uses the same channel id string, so both classes post to one channel with
     * identical settings.
     */
    private static String channelId = "NOTIABC";

    /**
     * Parses downloaded and total with Integer.valueOf, so non-empty values must be decimal
     * integers or a NumberFormatException is thrown. For example "0" and "100" give an empty bar
     * out of 100 labelled "0 / 100", and an empty total gives maximum 100 with no text.
     */
    public static void showProgressNotification(Context context, int notificationId, String downloaded, String total, String url) {
        builder = new NotificationCompat.Builder(context, channelId);
        Uri notificationSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");

        builder.setSmallIcon(R.mipmap.ic_splash_logo);
        builder.setTicker("Downloading...");
        builder.setWhen(0);
        builder.setAutoCancel(false);
        // Ongoing stops the progress notification from being swiped away; the completion callback
        // in downloadFile cancels it.
        builder.setOngoing(true);
        builder.setContentTitle("Downloading...");
        builder.setWhen(System.currentTimeMillis());
        builder.setSound(null);
        builder.setSmallIcon(R.mipmap.ic_splash_logo);
        builder.setProgress((total.isEmpty()) ? Integer.valueOf("100") : Integer.valueOf(total), (downloaded.isEmpty()) ? Integer.valueOf("0") : Integer.valueOf(downloaded), false);
        builder.setContentText((total.isEmpty()) ? "" : downloaded + " / " + total);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android 8.0 a notification needs a channel. Low importance keeps the repeated
        // progress posts silent, and creating the same channel id again on every post is allowed.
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

        builder.setSubText(AppUtils.getFileNameFromUrl(url));
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Posts a plain notification with no progress bar and no tap action; downloadFile uses it for
     * the failure notice under the download's id.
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
     * Builds a completion notification whose tap opens the downloaded file. A pressedPosition of 1
     * selects the in-app PDFActivity, and any other value selects an external viewer chosen by
     * MIME type.
     */
    public static void showDownloadCompleteNotification(Context context, File file, int notificationId, String title, int pressedPosition, String message) {
        builder = new NotificationCompat.Builder(context, channelId);
        String mimeType;
        Intent intent;
        PendingIntent contentIntent;
        Uri notificationSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");

        // The extension is taken from after the last dot, so "a.b.pdf" yields "pdf".
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf(".") + 1));

        // Only the value 1 takes this branch; the file path is passed as a string extra rather
        // than as a URI.
        if (pressedPosition == 1) {
            intent = new Intent(context, PDFActivity.class);
            intent.putExtra("net.sf.andpdf.extra.PDFFILENAME", file.getPath());
            // NEW_TASK is needed because the activity is started from a notification tap through a
            // non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The notification id is used as the request code, so each download gets its own
            // pending intent with current extras.
            contentIntent = PendingIntent.getActivity(com.facebook.FacebookSdk.getApplicationContext(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));

            builder.setSmallIcon(R.mipmap.ic_splash_logo);
            builder.setTicker("Downloading...");
            builder.setWhen(0);
            // Auto-cancel is off, so the notification stays in the tray after it is tapped.
            builder.setAutoCancel(false);
            builder.setContentTitle(title);
            builder.setWhen(System.currentTimeMillis());
            builder.setSound(null);
            builder.setContentText(message);
            builder.setContentIntent(contentIntent);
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
            // It uses the same id as the progress notification, so the completed notice takes that
            // notification's place.
            notificationManager.notify(notificationId, builder.build());

        } else {

            // The file URI set here is replaced by setDataAndType on the next line, so only the
            // content URI reaches the viewer.
            intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
            // The authority has to match a FileProvider declared as the package name plus
            // ".provider", and getUriForFile throws IllegalArgumentException for a file outside
            // that provider's paths. mimeType can be null: for a name with no dot the whole name
            // is looked up as an extension, for example "report".
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file), mimeType);

            // READ_URI_PERMISSION lets the receiving app open the content URI. CLEAR_TOP with
            // SINGLE_TOP reuses a matching activity already at the top instead of stacking
            // another.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // FLAG_IMMUTABLE is added only from API 23, where the constant exists.
            contentIntent = PendingIntent.getActivity(com.facebook.FacebookSdk.getApplicationContext(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));

            builder.setSmallIcon(R.mipmap.ic_splash_logo);
            builder.setTicker("Downloading...");
            builder.setWhen(0);
            builder.setAutoCancel(false);
            builder.setContentTitle(title);
            builder.setWhen(System.currentTimeMillis());
            builder.setSound(null);
            builder.setContentText(message);
            builder.setContentIntent(contentIntent);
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
    }

    /**
     * pressedPosition is passed unchanged to the completion notification. Unlike
     * DownloadHelper.downloadFile, no timeout is set on the request, so Ion's default applies.
     */
    public static void downloadFile(int notificationId, String url, String filePath, int pressedPosition, FileDownloadCallback callback) {
        String filePathTag = ProfilePictureView.TAG;
        String filePathMessage = "downloadFile:filePath = " + filePath;
        String urlTag = ProfilePictureView.TAG;
        String urlMessage = "downloadFile:url = " + url;
        // This call creates the builder captured on the next line, with the bar at 0 of 100 until
        // Ion reports real byte counts.
        showProgressNotification(com.facebook.FacebookSdk.getApplicationContext(), notificationId, "0", "100", url);
        // Kept in a local so progress updates keep editing this download's notification even after
        // another call reassigns the static builder.
        NotificationCompat.Builder progressBuilder = builder;
        Toast.makeText(MyApplication.getAppContext(), "Downloading...", Toast.LENGTH_SHORT).show();
        LoadBuilder requestBuilder = Ion.with(MyApplication.getAppContext());
        requestBuilder.load(AppUtils.encodeSpaces(url));
        ((Builders.Any.B) ((Builders.Any.B) requestBuilder).progress((downloaded, total) -> {
            // Byte counts are rounded to int for the bar and shown in megabytes, so 2621440 of
            // 10485760 reads "2.50 MB / 10.00 MB".
            progressBuilder.setProgress(Math.round(total), Math.round(downloaded), false);
            progressBuilder.setContentText(formatSize(downloaded) + " / " + formatSize(total));

            String progressTag = ProfilePictureView.TAG;
            String progressMessage = "onProgress: ==== Downoad ==  " + Math.round(downloaded) + " === Total === " + Math.round(total);
            // Reposting under the same id updates the notification in place.
            notificationManager.notify(notificationId, progressBuilder.build());
        })).write(new File(filePath)).setCallback(new FutureCallback<File>() {
            @Override
            public void onCompleted(Exception e, File file) {
                try {
                    // The progress notification is cancelled first in every outcome; the success
                    // or failure notice then reuses the id.
                    notificationManager.cancel(notificationId);
                    // Success needs no exception and a file that exists. Otherwise the failure
                    // branch runs, with e null when only the file check failed.
                    if (e == null && file != null && file.exists()) {
                        showDownloadCompleteNotification(com.facebook.FacebookSdk.getApplicationContext(), file, notificationId, AppUtils.getFileNameFromUrl(url), pressedPosition, "Download completed");
                        // onSuccess runs right after the completion notification is posted, with
                        // no delay.
                        callback.onSuccess(file);
                    } else {
                        FileDownloader.showNotification(com.facebook.FacebookSdk.getApplicationContext(), notificationId, AppUtils.getFileNameFromUrl(url), "Download failed");
                        // These Handlers bind to the looper of the thread running this callback.
                        // The partial file is removed at 500 ms and onFailure runs at 1000 ms,
                        // after the deletion.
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
                } catch (Exception ex) {
                    // Exceptions raised while building the notifications, such as a FileProvider
                    // path error, or thrown by onSuccess itself, are reported through onFailure.
                    ex.printStackTrace();
                    callback.onFailure(ex);
                }
            }
        });
    }

    /**
     * Converts bytes to megabytes with two decimals: 1048576 gives "1.00 MB" and 1536000 gives
     * "1.46 MB".
     */
    public static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        String fileSize = format.format(size / 1024.0 / 1024.0);
        fileSize = fileSize + " MB";
        return fileSize;
    }

    /**
     * onFailure can receive null when Ion reported no error but no file was found.
     */
    public interface FileDownloadCallback {
        void onSuccess(File file);

        void onFailure(Exception e);
    }
}
