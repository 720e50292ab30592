/*
 * Uploads a pending user remark that other code stores in PrefsHelper under the remark_* keys, and
 * reports progress in a notification. onHandleIntent calls publishRemark, which posts a progress
 * notification and reads the stored fields into form parameters. It then turns local attachment
 * paths into files, compressing them where possible, adds up their sizes and queues a multipart
 * Volley request. The request's progress, response and error listeners reuse the static
 * notification builder and manager, so showProgressNotification must run before the request is
 * queued. Every notification uses one ID, so each new one replaces the last.
 */
package com.lorriro.userRemarksModule.services;

import app.storage.prefs.PrefsHelper;
import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.lorriro.Utils.AppUtils;
import com.lorriro.calenderModule.utill.MultipartRequestJson;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.userRemarksModule.RemarksListFacultyAdminActivity;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads a saved user remark with its attachments in the background and
 * reports the upload progress in a notification.
 */
public class PublishUserRemarkService extends IntentService {

    private static final String TAG = PublishUserRemarkService.class.getSimpleName();
    /**
     * Replaced on every show call. The transfer callback in publishRemark updates whichever
     * builder was assigned last.
     */
    private static NotificationCompat.Builder notificationBuilder;
    private static NotificationManager notificationManager;

    /**
     * The name passed to IntentService names its worker thread.
     */
    public PublishUserRemarkService() {
        super(PublishUserRemarkService.class.getSimpleName());
    }

    /**
     * Builds an ongoing, non-cancellable notification with a determinate progress bar. Both counts
     * arrive as strings: an empty dataLength becomes a maximum of 100 and an empty position
     * becomes 0. A non-numeric value makes Integer.valueOf throw NumberFormatException.
     */
    public static void showProgressNotification(Context context, int msgLocalNotificationID,
                                                String currentFilePosition, String dataLength) {

        final String NOTIFICATION_CHANNEL_ID = "UPLOADNOTIFICATIONS";

        notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

        String path = "android.resource://" + context.getPackageName() + "/raw/notification";
        Uri uri = Uri.parse(path);

        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo)
                .setTicker("Uploading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentTitle("Uploading...")
                .setWhen(parseTimestamp(""))
                .setSound(null)
                .setSmallIcon(R.mipmap.ic_splash_logo)
                .setProgress(Integer.valueOf(dataLength.isEmpty() ? "100" : dataLength), Integer.valueOf(currentFilePosition.isEmpty() ? "0" : currentFilePosition), false)
                .setContentText("Preparing...");

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A channel is needed on Android O and up. It shares its ID with the one in
        // showResultNotification, so both notification kinds post to the same channel.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_LOW);
            mChannel.setDescription("School Portal Notification");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
        }
        // Posting with an ID that is already shown replaces that notification rather than adding a
        // second one.
        notificationManager.notify(msgLocalNotificationID, notificationBuilder.build());
    }

    /**
     * Posts a final, dismissable notification with no progress bar. Callers pass the upload ID, so
     * it takes the place of the progress notification.
     */
    public static void showResultNotification(Context context, int msgLocalNotificationID, String title, String message) {

        final String NOTIFICATION_CHANNEL_ID = "UPLOADNOTIFICATIONS";

        notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

        String path = "android.resource://" + context.getPackageName() + "/raw/notification";
        Uri uri = Uri.parse(path);

        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo)
                .setTicker("Uploading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setContentTitle(title)
                .setWhen(parseTimestamp(""))
                .setSound(null)
                .setContentText(message)
                .setSmallIcon(R.mipmap.ic_splash_logo);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("School Portal Notification");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
        }
        notificationManager.notify(msgLocalNotificationID, notificationBuilder.build());
    }

    /**
     * The argument is divided by 1024 twice and shown with two decimals. For example, 1572864
     * gives 1.5, shown as "1.50 MB". DecimalFormat uses the default locale, so the decimal
     * separator may be a comma.
     */
    public static String formatMegabytes(long mbytes) {
        DecimalFormat df = new DecimalFormat("0.00");
        double megabyte = (mbytes / 1024.0) / 1024.0;
        String value = df.format(megabyte);
        return value + " MB";
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" into epoch milliseconds. Any parse failure prints the stack
     * trace and returns 0.
     */
    private static long parseTimestamp(String timestamp) {

        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            Date date = simpleDateFormat.parse(timestamp);
            long time = date.getTime();
            return time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Runs on the IntentService worker thread. It returns once the request is queued, and the
     * network listeners finish the work later.
     */
    public void publishRemark() {

        // A single ID serves the progress, success and failure notifications, so each one replaces
        // the one before.
        int MSG_NOTIFICATION_ID_UPLOAD_USER_REMARK_NEW_MESSAGE = 8002;

        try {

            showProgressNotification(getApplicationContext(), MSG_NOTIFICATION_ID_UPLOAD_USER_REMARK_NEW_MESSAGE, "0", "100");

            Toast.makeText(MyApplication.getAppContext(),"uploading in background",Toast.LENGTH_SHORT).show();

            /* USER REMARK */

            final String remarkId, roleId, fldInstituteId, fldAcademicYearId, fldInstituteUserId, fldCreatedBy, categoryId, typeId, date, isPublic, isInstituteAchievement, title, description, sendNotification, files;
            // The default "0" marks a new remark. Any other stored ID selects the edit endpoint
            // and adds remark_id to the parameters.
            remarkId = PrefsHelper.getString("remark_remark_id", "0");
            roleId = PrefsHelper.getString("remark_role_id", "");
            fldInstituteId = PrefsHelper.getString("remark_institute_id", "");
            fldAcademicYearId = PrefsHelper.getString("remark_year_id", "");
            fldInstituteUserId = PrefsHelper.getString("remark_institute_user_id", "");
            fldCreatedBy = PrefsHelper.getString("remark_creator_id", "");
            categoryId = PrefsHelper.getString("remark_category_id", "");
            typeId = PrefsHelper.getString("remark_type_id", "");
            date = PrefsHelper.getString("remark_date", "");
            isPublic = PrefsHelper.getString("remark_is_public", "");
            isInstituteAchievement = PrefsHelper.getString("remark_institute_achievement", "");
            title = PrefsHelper.getString("remark_title", "");
            description = PrefsHelper.getString("remark_description", "");
            sendNotification = PrefsHelper.getString("remark_send_notification", "");
            files = PrefsHelper.getString("remark_files", "");

            // A files value that is not a JSON array throws JSONException, which skips the whole
            // upload and shows a failure notification.
            JSONArray jsonArray = new JSONArray(files);

            String API = "https://school-portal.example/api/user_remark/add_remark";

            if (!remarkId.equalsIgnoreCase("0")) {
                API = "https://school-portal.example/api/user_remark/edit_remark";
            }

            Map<String, String> param = new HashMap<>();

            if (!remarkId.equalsIgnoreCase("0")) {
                param.put("remark_id", String.valueOf(remarkId));
            }
            param.put("role_id", roleId);
            param.put("institute_id", fldInstituteId);
            param.put("year_id", fldAcademicYearId);
            param.put("institute_user_id", fldInstituteUserId);
            param.put("creator_id", fldCreatedBy);
            param.put("category_id", "" + categoryId);
            param.put("type_id", "" + typeId);
            param.put("date", date);
            param.put("is_public", isPublic);
            param.put("institute_achievement", isInstituteAchievement);
            param.put("remark_title", title);
            param.put("remark_description", description);
            param.put("send_notification", sendNotification);

            // Copies each entry with optJSONObject. An entry that is not a JSON object is stored
            // as null.
            JSONArray attachments = new JSONArray();
            for (int i = 0; i < jsonArray.length(); i++) {
                attachments.put(jsonArray.optJSONObject(i));
            }

            long finalTotalSize = 0;
            // Same length as the attachment list. Remote entries stay null and are left
            // out of the size total.
            File[] userFiles = new File[attachments.length()];
            // userFiles[i] stays aligned with attachments[i]. A path containing one of the four
            // checked URL prefixes counts as remote and gets no file. The check is case-sensitive,
            // so only these exact spellings match.
            for (int i = 0; i < attachments.length(); i++) {
                String path = "";
                // Only local files are compressed and uploaded; remote attachments are skipped
                if (!attachments.optJSONObject(i).optString("file_path").contains("http://") && !attachments.optJSONObject(i).optString("file_path").contains("https://") && !attachments.optJSONObject(i).optString("file_path").contains("HTTP://") && !attachments.optJSONObject(i).optString("file_path").contains("HTTPS://")) {
                    path = attachments.optJSONObject(i).optString("file_path");


                    // The compressor writes a WEBP copy at quality 75 into the compressed
                    // subfolder of the remark directory. Any exception is swallowed and leaves
                    // userFiles[i] null, which the checks below then handle.
                    try {
                        Compressor compressor = new Compressor(getApplicationContext());
                        compressor.setQuality(75);
                        compressor.setCompressFormat(Bitmap.CompressFormat.WEBP);
                        compressor.setDestinationDirectoryPath(CommonUtil.getUserRemarkDirectory(getApplicationContext()) + "/compressed/");
                        userFiles[i] = compressor.compressToFile(new File(path));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A file the compressor cannot read as an image (a document, audio or video)
                    // is sent as it is; a file that is gone stops the upload with a notice.
                    if (userFiles[i] == null && new File(path).isFile()) {
                        userFiles[i] = new File(path);
                    }
                    // Returning here skips the request and leaves the remark_* preferences in
                    // place, so the stored remark is not lost.
                    if (userFiles[i] == null) {
                        showResultNotification(getApplicationContext(), MSG_NOTIFICATION_ID_UPLOAD_USER_REMARK_NEW_MESSAGE, "Remark", getResources().getString(R.string.something_went_wrong_));
                        return;
                    }
                }
            }

            // Adds up only the local files that will be sent. For example, a 1048576-byte and a
            // 524288-byte file give 1572864, the maximum of the progress bar.
            for (int i = 0; i < userFiles.length; i++) {
                if (userFiles[i] != null) {
                    finalTotalSize += userFiles[i].length();
                }
            }

            AppUtils.logRequest("callWebserviceUSerRemarkPublish", API, param);
            // Copied into a variable that is never reassigned, so the anonymous progress listener
            // can capture it.
            long finalTotalSize1 = finalTotalSize;
            // Files are sent under the multipart field name "media[]", next to the form
            // parameters. Slots for remote attachments are still null in userFiles.
            Request<JSONObject> volleyMultipartRequest = new MultipartRequestJson(API, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    // The progress notification is removed before any result is posted, on both
                    // the success and failure paths.
                    notificationManager.cancel(MSG_NOTIFICATION_ID_UPLOAD_USER_REMARK_NEW_MESSAGE);

                    // The code treats a status of 0 in the response as success. Any other value,
                    // or a missing status, shows the server's msg text in a toast.
                    if (response.optInt("status") == 0) {

                        if (remarkId.equalsIgnoreCase("0")) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.remark_published), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.remark_updated), Toast.LENGTH_SHORT).show();
                        }
                        showResultNotification(getApplicationContext(), MSG_NOTIFICATION_ID_UPLOAD_USER_REMARK_NEW_MESSAGE, getResources().getString(R.string.remark), remarkId.equalsIgnoreCase("0") ? getResources().getString(R.string.remark_added_successfully) : getResources().getString(R.string.remark_updated));

                        // The list screen is refreshed only while it is in front. The broadcast is
                        // limited to this app's package.
                        if (RemarksListFacultyAdminActivity.isInFront()) {
                            Intent intent = new Intent("firebaseNotificationResponce");
                            intent.setPackage(getApplicationContext().getPackageName());
                            sendBroadcast(intent);
                        }

                        // The stored remark is cleared only after a successful response. A failed
                        // upload keeps every remark_* key, so the same data can be sent again.
                        PrefsHelper.remove("remark_remark_id");
                        PrefsHelper.remove("remark_role_id");
                        PrefsHelper.remove("remark_institute_id");
                        PrefsHelper.remove("remark_year_id");
                        PrefsHelper.remove("remark_institute_user_id");
                        PrefsHelper.remove("remark_creator_id");
                        PrefsHelper.remove("remark_category_id");
                        PrefsHelper.remove("remark_type_id");
                        PrefsHelper.remove("remark_date");
                        PrefsHelper.remove("remark_is_public");
                        PrefsHelper.remove("remark_institute_achievement");
                        PrefsHelper.remove("remark_title");
                        PrefsHelper.remove("remark_description");
                        PrefsHelper.remove("remark_send_notification");
                        PrefsHelper.remove("remark_files");

                    } else {
                        notificationManager.cancel(MSG_NOTIFICATION_ID_UPLOAD_USER_REMARK_NEW_MESSAGE);
                        showResultNotification(getApplicationContext(), MSG_NOTIFICATION_ID_UPLOAD_USER_REMARK_NEW_MESSAGE, "Remark", getResources().getString(R.string.something_went_wrong_));
                        Toast.makeText(getApplicationContext(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    notificationManager.cancel(MSG_NOTIFICATION_ID_UPLOAD_USER_REMARK_NEW_MESSAGE);
                    showResultNotification(getApplicationContext(), MSG_NOTIFICATION_ID_UPLOAD_USER_REMARK_NEW_MESSAGE, "Remark", getResources().getString(R.string.something_went_wrong_));
                }
            }, userFiles, param, "media[]", new MultipartRequestJson.IMultipartProgressListener() {
                @Override
                public void transferred(long transferred, int progress) {
                    // Math.round turns the long byte counts into ints by way of float. For
                    // example, 786432 of 1572864 bytes fills half the bar and shows "0.75 MB /
                    // 1.50 MB". The progress argument is not used.
                    notificationBuilder.setProgress(Math.round(finalTotalSize1), Math.round(transferred), false);
                    notificationBuilder.setContentText(formatMegabytes(Math.round(transferred)) + " / " + formatMegabytes(finalTotalSize1));
                    notificationManager.notify(MSG_NOTIFICATION_ID_UPLOAD_USER_REMARK_NEW_MESSAGE, notificationBuilder.build());
                }
            });


            // A 20000 ms timeout, 0 retries and a backoff multiplier of 1 mean the upload is tried
            // once only, with no automatic resend.
            volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
            // The tag lets other code cancel this queued request through the application's request
            // queue.
            MyApplication.getInstance().addToRequestQueue(volleyMultipartRequest, "callWebserviceUSerRemarkPublish");
        } catch (JSONException e) {
            e.printStackTrace();
            showResultNotification(getApplicationContext(), MSG_NOTIFICATION_ID_UPLOAD_USER_REMARK_NEW_MESSAGE, "Remark", getResources().getString(R.string.something_went_wrong_));
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        publishRemark();
    }
}
