/*
 * Uploads the material-store files listed in the storeFileList preference as one Volley multipart
 * request. The request also carries the comma-joined file names, the per-file secure values and
 * the store, class and user ids. The upload starts from onCreate, so it runs once per service
 * instance on the main thread, and onHandleIntent does nothing. Notification 8003 goes through
 * three states. First an ongoing bar from showProgressNotification, then byte counts from the
 * progress listener editing the shared static builder, then a removable result from
 * showResultNotification on success or failure.
 */
package com.lorriro.services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lorriro.Utils.AppUtils;
import com.lorriro.calenderModule.utill.MultipartRequestJson;
import com.lorriro.materialStoreModule.activity.MaterialFilesListActivity;
import com.lorriro.materialStoreModule.adapter.MaterialStoreListAdapter;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.storage.prefs.PrefsHelper;

import java.io.File;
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

public class UploadMaterialFileService extends IntentService {
    private static final String logTag = UploadMaterialFileService.class.getName();
    /**
     * Shared by both notification methods and the progress listener. Each show call replaces it,
     * so the listener always edits the most recent one.
     */
    private static NotificationCompat.Builder mBuilder;
    /**
     * Assigned by the first notification call in uploadMaterialFiles, before any code path that
     * cancels or notifies through it.
     */
    private static NotificationManager mManager;

    public UploadMaterialFileService() {
        super("UploadMaterialFileService");
    }

    /**
     * Posts an ongoing notification whose bar shows progress out of max, both given as decimal
     * strings. An empty max means 100 and an empty progress means 0. Non-numeric text makes
     * Integer.valueOf throw NumberFormatException.
     */
    public static void showProgressNotification(Context context, int id, String progress, String max) {
        mBuilder = new NotificationCompat.Builder(context, "UPLOADNOTIFICATIONS");
        String SOUNDPATH = "android.resource://" + context.getPackageName() + "/raw/notification";
        Uri soundUri = Uri.parse(SOUNDPATH);
        mBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        mBuilder.setTicker("Uploading...");
        mBuilder.setWhen(0);
        mBuilder.setAutoCancel(false);
        // Ongoing keeps the user from swiping the bar away during the upload. The result
        // notification leaves this unset, so it can be dismissed.
        mBuilder.setOngoing(true);
        mBuilder.setContentTitle("Uploading...");
        mBuilder.setWhen(parseTimestamp(""));
        mBuilder.setSound(null);
        mBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        // For the call in uploadMaterialFiles this is 0 of 100, an empty bar until the first byte
        // count arrives.
        mBuilder.setProgress(Integer.valueOf(max.isEmpty() ? "100" : max), Integer.valueOf(progress.isEmpty() ? "0" : progress), false);
        mBuilder.setContentText("Preparing...");

        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Same channel id and settings as in showResultNotification, so whichever runs first
        // creates the channel and later calls leave it with the same values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "UPLOADNOTIFICATIONS";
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

            channel.enableVibration(false);
            channel.setSound(null, null);

            mManager.createNotificationChannel(channel);
        }

        mManager.notify(id, mBuilder.build());
    }

    /**
     * Replaces the progress notification under the same id with a plain title and message. It has
     * no bar and is not ongoing, so it can be swiped away.
     */
    public static void showResultNotification(Context context, int id, String contentTitle,
                                              String contentText) {
        mBuilder = new NotificationCompat.Builder(context, "UPLOADNOTIFICATIONS");
        String SOUNDPATH = "android.resource://" + context.getPackageName() + "/raw/notification";
        Uri soundUri = Uri.parse(SOUNDPATH);
        mBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        mBuilder.setTicker("Uploading...");
        mBuilder.setWhen(0);
        mBuilder.setAutoCancel(false);
        mBuilder.setContentTitle(contentTitle);
        mBuilder.setWhen(parseTimestamp(""));
        mBuilder.setSound(null);
        mBuilder.setContentText(contentText);
        mBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "UPLOADNOTIFICATIONS";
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

            channel.enableVibration(false);
            channel.setSound(null, null);

            mManager.createNotificationChannel(channel);
        }

        mManager.notify(id, mBuilder.build());
    }

    /**
     * Same conversion as in the gallery service. For example, 524288 bytes / 1024 / 1024 = 0.5,
     * giving "0.50 MB", and 2048 bytes rounds to "0.00 MB".
     */
    public static String formatMegabytes(long bytes) {
        DecimalFormat megabytes = new DecimalFormat("0.00");
        return megabytes.format(((double) bytes / 1024) / 1024).concat(" MB");
    }

    /**
     * Returns epoch milliseconds for yyyy-MM-dd HH:mm:ss text in the default zone. When parsing
     * fails it prints the stack trace and returns 0.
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
     * Reads the list, builds the params and queues the request. Any exception before queuing swaps
     * the bar for a failure notice. The request's own outcome arrives later through the listeners.
     */
    private void uploadMaterialFiles() {
        // Must run first, because it assigns mManager, which the catch block and the callbacks
        // use.
        showProgressNotification(getApplicationContext(), 8003, "0", "100");
        try {
            // Each array entry is an object with file_path and secure keys.
            JSONArray filePathsList = new JSONArray(PrefsHelper.getString("storeFileList", ""));
            File[] file = new File[filePathsList.length()];

            for (int i = 0; i < filePathsList.length(); i++) {
                file[i] = new File(filePathsList.optJSONObject(i).optString("file_path"));
            }

            List<String> filePaths = new ArrayList<>();

            for (int i = 0; i < filePathsList.length(); i++) {
                file[i] = new File(filePathsList.optJSONObject(i).optString("file_path"));
                filePaths.add(file[i].getName());
            }

            // List.toString gives "[a.pdf, b.jpg]". Removing the brackets leaves "a.pdf, b.jpg",
            // with the space after each comma kept. A name that itself contains a bracket loses
            // that bracket too.
            String getFilePaths = filePaths.toString();
            getFilePaths = getFilePaths.replace("[", "");
            getFilePaths = getFilePaths.replace("]", "");

            Map<String, String> params = new HashMap<>();
            // The ids come from the session and from static adapter getters as they stand when the
            // service starts, not from the intent.
            params.put("user_id", AppUtils.SessionPrefs.getUserId());
            params.put("store_id", String.valueOf(MaterialStoreListAdapter.getStoreId()));
            params.put("file_name_list", getFilePaths);
            params.put("class_id", String.valueOf(MaterialStoreListAdapter.getClassId()));
            params.put("name", "demo");
            params.put("types", PrefsHelper.getString("storeType", ""));

            // Secure values are collected in entry order, so the nth value belongs to the nth
            // file.
            List<String> securePaths = new ArrayList<>();

            for (int i = 0; i < filePathsList.length(); i++) {
                file[i] = new File(filePathsList.optJSONObject(i).optString("file_path"));
                filePaths.add(file[i].getName());
                securePaths.add(filePathsList.optJSONObject(i).optString("secure"));
            }

            // From ["1", "0"], toString gives "[1, 0]", which becomes "1,0" once the brackets and
            // every space are stripped. An entry without secure adds an empty item, so ["1", "",
            // "0"] becomes "1,,0".
            String secureList = securePaths.toString();
            secureList = secureList.replace("[", "");
            secureList = secureList.replace("]", "");
            secureList = secureList.replace(" ", "");

            params.put("secure", secureList);

            long totalSize = 0l;

            // Sums the sizes of the files as listed. A missing path has length 0, so it adds
            // nothing to the total used for the bar.
            for (int i = 0; i < filePathsList.length(); i++) {
                if(file[i] != null) {
                    totalSize += file[i].length();

                    String msg = "callWebserviceRemarkPublish: === " + file[i].getName() + " === size === " + file[i].length();
                }
            }

            // Final copy so the anonymous progress listener can read it.
            final long totalBytes = totalSize;

            // The files, the params and the field name materalfile[] go to MultipartRequestJson,
            // and byte progress comes back through the listener below.
            Request<JSONObject> doMaterialUpload = new MultipartRequestJson(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/upload_material"), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The bar is cancelled first. If the response has no msg, the getString call
                    // below throws and no result notification is shown.
                    mManager.cancel(8003);
                    String responseMsg = "onResponse: " + response;
                    try {
                        String testing = "Testing : " + response.getString("msg");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        showResultNotification(getApplicationContext(), 8003, getResources().getString(R.string.material_store), response.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The refresh broadcast is sent only while MaterialFilesListActivity reports
                    // itself in front, and setPackage restricts it to this app's receivers.
                    if (MaterialFilesListActivity.isInFront()) {
                        Intent intent = new Intent("firebaseNotificationResponce");
                        intent.setPackage(getApplicationContext().getPackageName());
                        sendBroadcast(intent);
                    }

                }
            },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Timeouts and server errors both end with the generic failure
                            // message.
                            mManager.cancel(8003);
                            showResultNotification(getApplicationContext(), 8003,"Material Store", getResources().getString(R.string.something_went_wrong_));
                        }
                    },
                    file,
                    params, "materalfile[]",
                    new MultipartRequestJson.IMultipartProgressListener() {
                        @Override
                        public void transferred(long transferred, int progress) {
                            // With 1048576 of 4194304 bytes sent, the bar is a quarter full and
                            // the text reads "1.00 MB / 4.00 MB". setProgress needs ints, so
                            // Math.round on a long goes through float and is capped at
                            // Integer.MAX_VALUE.
                            mBuilder.setProgress(Math.round(totalBytes), Math.round(transferred), false);
                            mBuilder.setContentText(formatMegabytes(Math.round(transferred)) + " / " + formatMegabytes(totalBytes));
                            String msg = "onProgress: ==== transferred ==  " + Math.round(transferred) + " === file === " + totalBytes + " === progress === " + progress;
                            mManager.notify(8003, mBuilder.build());
                        }
                    });

            // Next, the request gets a 20-second timeout with zero retries, so a single failed or
            // slow attempt goes to the error listener. It is then queued under the tag
            // materialStoreUpload.
            String msg = "doMaterialFileUpload: " + params;
            // Setting retry policy...
            doMaterialUpload.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1.0f));
            // Initiating the request execution...
            MyApplication.getInstance().addToRequestQueue(doMaterialUpload, "materialStoreUpload");
        } catch (Exception e) {
            // Catches any exception from reading the list or building the request, including JSON
            // errors, and replaces the ongoing bar with the failure message so it does not stay
            // stuck.
            e.printStackTrace();
            mManager.cancel(8003);
            showResultNotification(getApplicationContext(), 8003, "Material Store", getResources().getString(R.string.something_went_wrong_));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Because the upload starts here and not in onHandleIntent, a start request that reaches
        // an instance already alive does not upload again.
        uploadMaterialFiles();
    }

    /**
     * Empty, so each queued intent only lets IntentService stop itself once all of them are
     * handled.
     */
    @Override
    protected void onHandleIntent(Intent workIntent) {
    }
}
