/*
 * Shows download notifications on the "FILE_DOWNLOADING" channel, starts Ion downloads into
 * filePath + fileName, and provides a timestamped target path under external storage. downloadFile
 * posts the progress notification first, which assigns the manager that both its progress callback
 * and DownloadCompletionHandler use. Completion is then handled entirely by
 * DownloadCompletionHandler, which calls back into showCompletedNotification or
 * showMessageNotification here.
 */
package com.lorriro.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.facebook.login.widget.ProfilePictureView;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.LoadBuilder;
import com.koushikdutta.ion.builder.Builders;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Same notification flow as DownloadNotifications but on its own channel, reporting progress and
 * results through DownloadListener keyed by file name.
 */
public class FileDownloader2 {
    /**
     * Package-private so DownloadCompletionHandler can cancel the progress notification; null
     * until a show method has run.
     */
    static NotificationManager notificationManager;
    private static NotificationCompat.Builder notificationBuilder;
    private static String channelId = "FILE_DOWNLOADING";
    /**
     * Folder name under the app-name directory that getDownloadFolderPath creates.
     */
    private static String folderName = "Download";


    /**
     * Parses the counts as DownloadNotifications does: empty strings give a bar at 0 of 100 with
     * no text, and non-numeric text throws NumberFormatException. The result is posted under nid
     * and takes its sub text from the file name in fileUrl.
     */
    public static void showProgressNotification(Context context, int requestIdentity, int nid, String progressPercentage, String totalSize, String fileUrl) {
        notificationBuilder = new NotificationCompat.Builder(context, channelId);
        Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + "raw/notification");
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
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationBuilder.setSubText(AppUtils.getFileNameFromUrl(fileUrl));
        notificationManager.notify(nid, notificationBuilder.build());
    }

    /**
     * Posts a non-ongoing notice titled with the fileUrl argument as given;
     * DownloadCompletionHandler uses it for "Download failed".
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
     * Looks up the MIME type with MimeTypeMap from the text after the last dot. A name with no dot
     * yields the whole name as the extension, and the lookup may return null, leaving the intent
     * without a type.
     */
    public static void showCompletedNotification(Context context, File file, int nid, String filePath, String message) {
        notificationBuilder = new NotificationCompat.Builder(context, channelId);
        Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + "raw/notification");
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // The extension is taken after the last dot, so "a.tar.gz" gives "gz".
        String ext = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        String type = mime.getMimeTypeFromExtension(ext);
        // A plain file URI is used on every version here, unlike the content URI built by
        // DownloadNotifications and DownloadCompletionHandler; setDataAndType replaces the data
        // set by the constructor.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
        intent.setDataAndType(Uri.fromFile(file), type);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with no flags, so an existing pending intent for an equal intent is
        // reused.
        PendingIntent pIntent = PendingIntent.getActivity(com.facebook.FacebookSdk.getApplicationContext(), 0, intent, 0);


        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo)
                .setTicker("Downloading...")
                .setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(filePath)
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setContentText(message)
                .setContentIntent(pIntent)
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
     * key is the fileName given to downloadFile; onProgress receives the downloaded byte count,
     * not a percentage.
     */
    public interface DownloadListener {
        void onSuccess(File file, String key);

        void onFailure(Exception error, String key);
        void onProgress(String key, int progress);
    }


    /**
     * filePath and fileName are joined with no separator, so filePath must end with one: "/x/dir/"
     * and "a.pdf" give "/x/dir/a.pdf", while "/x/dir" gives "/x/dira.pdf". nid identifies the
     * progress notification and requestIdentity the result one.
     */
    public static void downloadFile(int requestIdentity, int nid, String url, String filePath, String fileName, DownloadListener listener) {
        // log messages are built but not written
        String logTag = ProfilePictureView.TAG;
        String filePathMessage = "downloadFile:filePath = " +filePath+fileName;
        String urlMessage = "downloadFile:url = " + url;
        // Called first to post the notification and to assign notificationManager, which the
        // progress lambda and DownloadCompletionHandler read.
        showProgressNotification(com.facebook.FacebookSdk.getApplicationContext(),requestIdentity,nid, "0", "100", url);
        final NotificationCompat.Builder progressBuilder = notificationBuilder;
        Toast.makeText(MyApplication.getAppContext(), "Downloading...", Toast.LENGTH_SHORT).show();
        LoadBuilder request = Ion.with(MyApplication.getAppContext());
        request.load(AppUtils.encodeSpaces(url));
        ((Builders.Any.B) ((Builders.Any.B) request).progress((downloaded, total) -> {
            String progressMessage = "onProgress: ==== Downloaded ==  " + Math.round(downloaded) + " === Total === " + Math.round(total);
            // For 524288 of 1048576 bytes the bar is half full, the text reads "0.50 MB / 1.00 MB"
            // and onProgress gets 524288.
            progressBuilder.setProgress(Math.round(total), Math.round(downloaded), false)
                    .setContentText(formatSize(downloaded) + " / " + formatSize(total));
            listener.onProgress(fileName, Math.round(downloaded));
            notificationManager.notify(nid, progressBuilder.build());
        }))
                .write(new File(filePath + fileName))
                .setCallback(new DownloadCompletionHandler(nid,requestIdentity, url, listener, fileName));
    }

    /**
     * Ensures <external storage>/<app_name>/Download/ exists, then returns a path inside it named
     * by the current time in milliseconds; that last component is not created. Because the folder
     * string already ends in a slash, the result contains a double slash before the millisecond
     * name.
     */
    public static String getDownloadFolderPath(Context context) {
        String fileName = context.getResources().getString(R.string.app_name) + "/" + folderName + "/";
        File sdDirectory = new File(Environment.getExternalStorageDirectory(), fileName);
        if (!sdDirectory.exists()) {
            sdDirectory.getParentFile().mkdirs();
            sdDirectory.mkdirs();
        }
        String u = String.valueOf(System.currentTimeMillis());
        String path = Environment.getExternalStorageDirectory() + "/" + fileName + "/" + u;
        return path;
    }


    /**
     * Same conversion as DownloadNotifications.formatSize: 3145728 bytes gives "3.00 MB".
     */
    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");

        double sizeKb = 1024.0;

        return df.format(size / sizeKb / sizeKb).concat(" MB");
    }

}
