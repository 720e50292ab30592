/*
 * Builds one upload from the gallery selection stored in preferences. A listed path is used as is
 * when its extension is a video type; any other file is first recompressed to JPEG. The sizes of
 * the resulting files are summed, and the files and album fields go into a Volley multipart
 * request. The static builder and manager are shared by showNotification and the request
 * callbacks, so progress updates edit whichever notification showNotification built last. The
 * response and error callbacks replace the progress display with a result message under the same
 * id.
 */
package com.lorriro.services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lorriro.Utils.AppUtils;
import com.lorriro.calenderModule.utill.MultipartRequestJson;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.galleryModule.GalleryListActivity;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.storage.prefs.PrefsHelper;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads every gallery file listed in the "g_file_list" preference as one multipart request and
 * shows its progress in notification 8008. The work starts in onHandleIntent, so it runs on the
 * service's worker thread for each start request.
 */
public class UploadGalleryFileServiceNew extends IntentService {
    private static final String logTag = UploadGalleryFileServiceNew.class.getSimpleName();
    /**
     * Shared by every call and by the upload callbacks. showNotification replaces it on each call,
     * and the progress listener keeps changing the latest one.
     */
    private static NotificationCompat.Builder mBuilder;
    /**
     * Set by showNotification. The callbacks call cancel and notify on it, so showNotification has
     * to run before any request is queued.
     */
    private static NotificationManager mManager;
    public UploadGalleryFileServiceNew() {
        // The name labels the IntentService worker thread that runs onHandleIntent.
        super("UploadGalleryFileServiceNew");
    }
    /**
     * Builds a new notification with the given title and text on the UPLOADNOTIFICATIONS channel
     * and posts it under id. On Android 8.0 and later it creates the channel first. Posting again
     * with the same id replaces the notification already shown.
     */
    public static void showNotification(Context context, int id, String contentTitle,
                                        String contentText) {
        mBuilder = new NotificationCompat.Builder(context, "UPLOADNOTIFICATIONS");
        String SOUNDPATH = "android.resource://" + context.getPackageName() + "/raw/notification";
        Uri soundUri = Uri.parse(SOUNDPATH);
        mBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        mBuilder.setTicker("Uploading...");
        mBuilder.setWhen(0);
        mBuilder.setAutoCancel(false);
        mBuilder.setContentTitle(contentTitle);
        // The empty text does not match the date pattern, so parseTimestamp returns 0 here.
        mBuilder.setWhen(parseTimestamp(""));
        mBuilder.setSound(null);
        mBuilder.setContentText(contentText);
        mBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Creating a channel whose id already exists is allowed,
        // so this step runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "UPLOADNOTIFICATIONS";
            // Low importance posts without sound or heads-up display, which suits a notification
            // that is updated many times during one upload.
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "My Notifications", NotificationManager.IMPORTANCE_LOW);

            // Configure the notification channel.
            channel.setDescription("Example School Notification");

            channel.enableLights(true);

            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            channel.setLightColor(Color.RED);

            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});

            // With vibration off and no sound, the repeated progress posts stay silent.
            channel.enableVibration(false);
            channel.setSound(null, null);

            mManager.createNotificationChannel(channel);
        }

        mManager.notify(id, mBuilder.build());
    }

    /**
     * Converts bytes to megabytes with two decimals. For example, 1572864 / 1024 / 1024 = 1.5,
     * which is formatted as "1.50 MB". DecimalFormat uses the default locale, so the decimal
     * separator may be a comma.
     */
    public static String formatMegabytes(long bytes) {
        DecimalFormat megabytes = new DecimalFormat("0.00");
        return megabytes.format(((double) bytes / 1024) / 1024).concat(" MB");
    }
    /**
     * Parses yyyy-MM-dd HH:mm:ss text into epoch milliseconds in the default time zone. Any
     * failure, including null or text that does not match, prints the stack trace and yields 0.
     */
    private static long parseTimestamp(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            return sdf.parse(timestamp).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Posts the starting notification, then builds and queues the request. The outcome is reported
     * later by the listeners, not by this method's return.
     */
    public void uploadGalleryFiles() {
        showNotification(getApplicationContext(), 8008, getResources().getString(R.string.gallery), "Uploading...");
        try {
            // The preference holds a JSON array of objects with a file_path key. An empty or
            // malformed value throws JSONException, which the outer catch only prints, so the
            // Uploading... notification stays in place.
            JSONArray filePathsList = new JSONArray(PrefsHelper.getString("g_file_list",""));
            // One slot per entry, filled in the same order, so file[i] always matches entry i.
            File[] file = new File[filePathsList.length()];
            List<String> filePaths = new ArrayList<>();

            for (int i = 0; i < filePathsList.length(); i++) {
                // The comparisons below ignore case, so "MP4" and "mp4" both count as video.
                String extension = AppUtils.getFileExtension(filePathsList.optJSONObject(i).optString("file_path"));

                // Videos are sent as they are, everything else is compressed to JPEG first
                if (extension.equalsIgnoreCase("avi") ||
                        extension.equalsIgnoreCase("flv") ||
                        extension.equalsIgnoreCase("wmv") ||
                        extension.equalsIgnoreCase("mov") ||
                        extension.equalsIgnoreCase("mp4") ||
                        extension.equalsIgnoreCase("mpg") ||
                        extension.equalsIgnoreCase("mpeg") ||
                        extension.equalsIgnoreCase("3g2") ||
                        extension.equalsIgnoreCase("flv") ||
                        extension.equalsIgnoreCase("3gp")) {
                    file[i] = new File(filePathsList.optJSONObject(i).optString("file_path"));
                } else {
                    try {
                        Compressor imageCompressor = new Compressor(getApplicationContext());
                        // Quality 100 asks Compressor for the highest JPEG quality. The output is
                        // written to a compressed folder under CommonUtil.getAllDirectory.
                        imageCompressor.setQuality(100)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(CommonUtil.getAllDirectory(getApplicationContext()) + "/compressed/");

                        // If compression throws, the original file is sent uncompressed
                        // instead.
                        file[i] = imageCompressor.compressToFile(new File(filePathsList.optJSONObject(i).optString("file_path")));

                    } catch (IOException e) {
                        e.printStackTrace();
                        file[i] = new File(filePathsList.optJSONObject(i).optString("file_path"));
                    }
                }
                filePaths.add(file[i].getName());
            }

            long totalSize = 0l;

            // Sums the sizes of the files that will actually be sent, so compressed images count
            // at their new size. File.length() is 0 for a path that does not exist, so such a path
            // adds nothing.
            for (int i = 0; i < filePathsList.length(); i++) {
                if(file[i] != null) {
                    totalSize += file[i].length();

                    String msg = "callWebserviceRemarkPublish: === " + file[i].getName() + " === size === " + file[i].length();
                }
            }

            // Copied into a final local so the anonymous progress listener can read it.
            final long totalBytes = totalSize;

            Map<String, String> params = new HashMap<>();

            params.put("types", PrefsHelper.getString("g_type",""));
            params.put("albumId", PrefsHelper.getString("g_albumid",""));
            params.put("title", PrefsHelper.getString("g_title",""));
            params.put("user_id", PrefsHelper.getString( "user112", ""));

            // The file array, the text params and the field name image[] are handed to
            // MultipartRequestJson, which reports bytes sent through the progress listener below.
            Request<JSONObject> doGalleryPhotos = new MultipartRequestJson(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/upload_images"), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The progress notification is removed before the result is posted under the
                    // same id. If the response has no msg, getString throws and no result
                    // notification appears.
                    mManager.cancel(8008);
                    try {
                        String testing = "Testing : " + response.getString("msg");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        showNotification(getApplicationContext(), 8008, getResources().getString(R.string.gallery), response.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The refresh broadcast is sent only while the gallery list is in the
                    // foreground, and setPackage limits delivery to receivers in this app.
                    if(GalleryListActivity.isInForeground()){
                        Intent intent = new Intent("firebaseNotificationResponce");
                        intent.setPackage(getApplicationContext().getPackageName());
                        sendBroadcast(intent);
                    }
                }
            },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            String msg = "onErrorResponse: " + error;
                            // Every Volley failure, including a timeout, ends here with the fixed
                            // title Gallery and a generic message.
                            mManager.cancel(8008);
                            showNotification(getApplicationContext(), 8008,"Gallery", getResources().getString(R.string.something_went_wrong_));
                        }
                    },
                    file,
                    params,"image[]",
                    new MultipartRequestJson.IMultipartProgressListener() {
                        @Override
                        public void transferred(long transferred, int progress) {
                            // The bar and the text both use byte counts. With 3145728 of 6291456
                            // bytes sent, the bar is half full and the text reads "3.00 MB / 6.00
                            // MB". Math.round on a long picks the float overload, so the counts
                            // pass through float and are clamped at Integer.MAX_VALUE.
                            mBuilder.setProgress(Math.round(totalBytes), Math.round(transferred), false);
                            mBuilder.setContentText(formatMegabytes(Math.round(transferred)) + " / " + formatMegabytes(totalBytes));
                            String msg = "onProgress: ==== transferred ==  " + Math.round(transferred) + " === file === " + totalBytes + " === progress === " + progress;
                            // Notifying again under 8008 with the shared builder updates the
                            // existing notification instead of adding a new one.
                            mManager.notify(8008, mBuilder.build());
                        }
                    });

            // Below, the request gets a 20-second timeout with zero retries, so one slow or failed
            // attempt goes straight to the error listener. It is then queued under the tag
            // doUpload1.
            String msg = "doGalleryPhotos: params >> " + params;
            // Setting retry policy...
            doGalleryPhotos.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1.0f));
            // Initiating the request execution...
            MyApplication.getInstance().addToRequestQueue(doGalleryPhotos, "doUpload1");
        } catch (JSONException e) {
            // Only JSON errors are caught here, and the notification posted at the start is left
            // unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        // Intent extras are not read. Each queued start rereads the preferences when its turn
        // comes on the worker thread.
        uploadGalleryFiles();
    }


}
