/*
 * Shows download notifications on one low-importance channel and streams a URL to a local file
 * through Ion, mirroring byte progress into both the notification and a DownloadListener.
 * downloadFile first posts a 0 of 100 progress notification, which also sets notificationManager.
 * It then keeps the builder that call created, so later progress callbacks keep updating the same
 * notification id. When Ion finishes, FileDownloadCallback cancels that notification, posts a
 * completed or failed status under the same id, and reports to the listener; on failure it deletes
 * the file after a short delay and only then reports the error. The progress lambda and the
 * callback both read notificationManager, so a show method must have run before either fires.
 */
package com.lorriro.socket.fileUtils;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.facebook.FacebookSdk;
import com.facebook.login.widget.ProfilePictureView;
import com.lorriro.Utils.AppUtils;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.LoadBuilder;
import com.koushikdutta.ion.builder.Builders;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Builds download notifications and runs file downloads. The builder and manager are shared static
 * state; each download keeps its own reference to the builder it created for progress updates.
 */
public class DownloadNotifier {

    /**
     * Replaced by every call to showDownloadProgress or showDownloadStatus, so it refers to the
     * builder of whichever notification was shown last, from any download.
     */
    private static NotificationCompat.Builder notificationBuilder;

    /**
     * Both show methods post to this channel id and recreate the channel with it on each call;
     * recreating an existing channel does not change its importance.
     */
    private static String downloadChannelId = "FILE_DOWNLOADING";

    /**
     * Set by the show methods and read without a null check by the progress lambda and
     * FileDownloadCallback, so it is null until a show method has run in this process.
     */
    static NotificationManager notificationManager;

    /**
     * Every call from downloadFile passes its fileName argument as the String parameter, not a
     * path; onProgress receives the downloaded byte count rounded to an int.
     */
    public interface DownloadListener {
        void onSuccess(File file, String filePath);
        void onError(Exception e, String filePath);
        void onProgress(String filePath, int downloaded);
    }

    // ---------------- JUST UI ---------------- //

    public static void showDownloadProgress(Context context, int notId, String progress,String total,String imageURL) {
        // Each call starts a new builder and stores it in the shared field, so the builder of an
        // earlier notification can no longer be reached from here.
        notificationBuilder =
                new NotificationCompat.Builder(context, downloadChannelId);
        Uri defaultRingtoneUri;
        defaultRingtoneUri = Uri.parse("android.resource://" + context.getPackageName()
                + "/raw/notification");
        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        notificationBuilder.setTicker("Downloading...");
        notificationBuilder.setWhen(0);
        notificationBuilder.setAutoCancel(false);
        // Ongoing keeps the progress notification from being swiped away; the completion callback
        // cancels it explicitly.
        notificationBuilder.setOngoing(true);
        notificationBuilder.setContentTitle("Downloading...");
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setSound(null);
        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        // progress and total must be empty or decimal integers, else Integer.valueOf throws
        // NumberFormatException. An empty total gives a maximum of 100 and no content text, and an
        // empty progress counts as 0. For example, progress "0" and total "100" show an empty bar
        // with the text "0 / 100".
        notificationBuilder.setProgress(Integer.valueOf(total.isEmpty() ? "100" : total), Integer.valueOf(progress.isEmpty() ? "0" : progress), false);
        notificationBuilder.setContentText(total.isEmpty() ? "" : progress +" / "+total);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // On Android O and later a notification on a channel that was never created is not shown,
        // so the channel is created before notify; low importance keeps it silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            CharSequence name = "My Notifications";
            String description = "Example Academy Notification";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(downloadChannelId, name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
        }
        // The sub text is whatever AppUtils derives from imageURL, which downloadFile fills with
        // the download URL.
        notificationBuilder.setSubText(AppUtils.getFileNameFromUrl(imageURL));

        // Posting with an id already in use replaces that notification, which lets the progress
        // and status updates for one download share notId.
        notificationManager.notify(notId, notificationBuilder.build());
    }

    @SuppressLint("NewApi")
    public static void showDownloadStatus(Context context, int notId, String title, String msg) {
        // Same setup as showDownloadProgress, but with no progress bar and not ongoing, so the
        // user can dismiss the final status.
        notificationBuilder =
                new NotificationCompat.Builder(context, downloadChannelId);
        Uri defaultRingtoneUri;
        defaultRingtoneUri = Uri.parse("android.resource://" + context.getPackageName()
                + "/raw/notification");

        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        notificationBuilder.setTicker("Downloading...");
        notificationBuilder.setWhen(0);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setSound(null);
        notificationBuilder.setContentText(msg);
        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            CharSequence name = "My Notifications";
            String description = "Example Academy Notification";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(downloadChannelId, name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
        }

        // Uses the caller's id, so the status replaces any notification already shown under it.
        notificationManager.notify(notId, notificationBuilder.build());
    }

    // ---------------- JUST UI ---------------- //

    // ---------------- DOWNLOADING ---------------- //

    public static void downloadFile(int notifyId, String url, String filePath, String fileName, final DownloadListener listener2) {
        // Debug messages are built here but not written anywhere
        String filePathTag = ProfilePictureView.TAG;
        // filePath and fileName are joined by plain concatenation here and for the output file, so
        // filePath must end with a separator, as in "dir/" plus "a.pdf".
        String filePathMessage = "downloadFile:filePath = " + filePath + fileName;
        String urlTag = ProfilePictureView.TAG;
        String urlMessage = "downloadFile:url = " + url;
        // Must run first: it creates the notification under notifyId and sets notificationManager,
        // which the progress lambda and the completion callback both use.
        showDownloadProgress(FacebookSdk.getApplicationContext(), notifyId, "0", "100",url);
        // Captured at once because another download calling a show method would replace the shared
        // field; the lambda must keep updating this download's own builder.
        final NotificationCompat.Builder progressBuilder = notificationBuilder;
        Toast.makeText(MyApplication.getAppContext(),"Downloading...",Toast.LENGTH_SHORT).show();
        // The result of load is dropped and requestBuilder itself is cast to Builders.Any.B below.
        // This relies on the object returned by Ion.with being the same request that load
        // configured.
        LoadBuilder requestBuilder = Ion.with(MyApplication.getAppContext());
        requestBuilder.load(AppUtils.encodeSpaces(url));
        ((Builders.Any.B) ((Builders.Any.B) requestBuilder)
                .progress((downloaded, total) -> {
                    // Ion reports byte counts, which are rounded through float to int for the bar.
                    // With 524288 of 1048576 bytes, the bar is half full and the text reads "0.50
                    // MB / 1.00 MB".
                    progressBuilder.setProgress(Math.round(total), Math.round(downloaded), false);
                    progressBuilder.setContentText(formatFileSize(downloaded)+" / "+formatFileSize(total));
                    String progressTag = ProfilePictureView.TAG;
                    String progressMessage = "onProgress: ==== Downloaded ==  " + Math.round(downloaded)+" === Total === "+Math.round(total);
                        // The listener gets fileName, matching what onSuccess and onError receive
                        // later.
                        listener2.onProgress(fileName, Math.round(downloaded));
                    // Re-posting under notifyId after each change updates the existing
                    // notification in place rather than adding another.
                    notificationManager.notify(notifyId, progressBuilder.build());
                })).write(new File(filePath + fileName))
                .setCallback(new FileDownloadCallback(notifyId, url, listener2, fileName));
    }

    /**
     * Handles Ion's completion for one download and keeps what is needed to replace the
     * notification and report to the listener.
     */
    static final class FileDownloadCallback implements FutureCallback<File> {
        final int notificationId;
        final String url;
        final DownloadListener listener;
        final String fileName;

        FileDownloadCallback(int notificationId, String url, DownloadListener listener, String fileName) {
            this.notificationId = notificationId;
            this.url = url;
            this.listener = listener;
            this.fileName = fileName;
        }

        @Override
        public void onCompleted(Exception exception, final File downloadedFile) {
            try {
                // The progress notification is cancelled first, then a status notification is
                // posted under the same id.
                notificationManager.cancel(notificationId);
                // Success needs all three conditions: no exception, a file object, and that file
                // present on disk. Otherwise the failure path runs, even when exception is null.
                if (exception == null && downloadedFile != null && downloadedFile.exists()) {
                    showDownloadStatus(FacebookSdk.getApplicationContext(), notificationId, AppUtils.getFileNameFromUrl(url), "Download completed");
                    // If onSuccess throws, the catch below also calls onError, so a listener can
                    // receive both callbacks for one download.
                    listener.onSuccess(downloadedFile, fileName);
                } else {
                    showDownloadStatus(FacebookSdk.getApplicationContext(), notificationId, AppUtils.getFileNameFromUrl(url), "Download failed");
                    // new Handler() binds to the calling thread's Looper; on a thread without one
                    // it throws, and the catch reports onError at once. The file is deleted at 500
                    // ms and the error is delivered at 1000 ms, so the listener hears of the
                    // failure after the partial file is gone.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != downloadedFile && downloadedFile.exists())
                                downloadedFile.delete();
                        }
                    }, 500);
                    // The exception passed on is null when Ion reported no exception but the file
                    // was missing.
                    new Handler().postDelayed(new DownloadFailureTask(this, exception), 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Reports failures raised inside this method, such as from the notification calls,
                // with the caught exception instead of Ion's.
                listener.onError(e, fileName);
            }
        }

        /**
         * Delivers the stored exception and the owner's fileName to the owner's listener when the
         * Handler runs it.
         */
        class DownloadFailureTask implements Runnable {
            final FileDownloadCallback owner;
            final Exception exception;

            DownloadFailureTask(FileDownloadCallback owner, Exception exception) {
                this.owner = owner;
                this.exception = exception;
            }

            @Override
            public void run() {
                owner.listener.onError(exception, owner.fileName);
            }
        }
    }

    /**
     * Converts bytes to mebibytes by dividing by 1024 twice and keeps two decimals, so 1572864
     * bytes gives "1.50 MB". DecimalFormat follows the default locale, so the decimal mark may be
     * a comma.
     */
    public static String formatFileSize(long bytes) {
        return new DecimalFormat("0.00").format(bytes / 1024.0 / 1024.0).concat(" MB");
    }

    // ---------------- DOWNLOADING ---------------- //
}
