/*
 * Uploads attendance records saved offline to the server, one at a time, as multipart requests.
 * Starting the service runs fetchFromLocalDatabase, which takes the first stored record and hands
 * it to uploadPendingAttendance. That method builds the file parts and text fields and sends them
 * asynchronously. The response callbacks delete the record and fetch the next one, so a chain of
 * callbacks drains the queue rather than a loop. Each upload shows a progress notification with id
 * 0, which is cancelled through the shared notificationManager field.
 */
package com.lorriro.attendance;

import android.app.Activity;
import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.lorriro.Utils.AppUtils;
import com.lorriro.attendance.database.AttendanceDB;
import com.lorriro.attendance.database.model.AttendanceOfflineStore;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.AttendanceSyncData;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceSyncService extends IntentService {

    private static final String TAG = AttendanceSyncService.class.getSimpleName();
    /**
     * Set by showProgressNotification and null until the first upload begins, which is why
     * cancelNotification checks it.
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    public AttendanceSyncService() {
        super(AttendanceSyncService.class.getSimpleName());
    }

    /**
     * Each call queues one intent. The IntentService runs them one after another on its worker
     * thread, and each run starts draining the queue from its first record.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AttendanceSyncService.class);
        activity.startService(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        syncAttendance();
    }

    private void syncAttendance() {
        fetchFromLocalDatabase();
    }

    /**
     * Synchronized on the service, so the worker thread, the main-looper retry and the Retrofit
     * callbacks cannot build two requests at once. The upload itself is asynchronous, so only
     * request building is serialized.
     */
    private synchronized void uploadPendingAttendance(AttendanceOfflineStore attendanceStore) {
        try {
            // No network: look at the local database again after a short delay
            if (!CommonUtils.isNetworkConnected(getApplicationContext()))
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread after 3000 ms. If the network is still down it
                        // posts another retry, so the check repeats every 3 seconds until a
                        // connection appears or the queue is empty.
                        fetchFromLocalDatabase();
                    }
                }, 3000);
            else {
                try {
                    showProgressNotification("Uploading Attendance...", attendanceStore.getAttendanceDate());

                    // Attachment data must be a JSON array of objects with "file_path"; an
                    // unparsable string throws and falls to the inner catch, which drops the
                    // record and moves on to the rest of the queue.
                    JSONArray imageArray = new JSONArray(attendanceStore.getAttachmentData());
                    // An empty array gives zero file parts, and the text fields are still sent.
                    int imageArrLen = imageArray.length();
                    MultipartBody.Part[] docFiles = new MultipartBody.Part[imageArrLen];

                    for (int i = 0; i < imageArrLen; i++) {
                        // optJSONObject returns null for an element that is not an object, so the
                        // next line throws and the inner catch drops the record just as it does
                        // for an unparsable string.
                        JSONObject file = imageArray.optJSONObject(i);
                        File docFile = new File(file.optString("file_path"));
                        // The type is looked up by file name extension only; a name whose
                        // extension the map does not know yields null and falls back to
                        // application/octet-stream.
                        String mimeType = URLConnection.getFileNameMap().getContentTypeFor(docFile.getName());
                        if (mimeType == null) mimeType = "application/octet-stream";
                        // The file is read when the request is written, not here, so a file
                        // missing at that point ends in onFailure rather than in the catch below.
                        RequestBody attachmentBody = RequestBody.create(MediaType.parse(mimeType), docFile);
                        // Every part uses the same field name attendancefile[], so the server
                        // receives the files as one array in attachment order.
                        MultipartBody.Part docFilePart = MultipartBody.Part.createFormData("attendancefile[]", docFile.getName(), attachmentBody);
                        docFiles[i] = docFilePart;
                    }

                    // Each stored text value is sent as its own text/plain part, keyed by the
                    // server's form field name.
                    HashMap<String, RequestBody> map = new HashMap<>();
                    map.put("attendance_date", RequestBody.create(MediaType.parse("text/plain"), attendanceStore.getAttendanceDate()));
                    map.put("class_id", RequestBody.create(MediaType.parse("text/plain"), attendanceStore.getClassId()));
                    map.put("send_sms_non", RequestBody.create(MediaType.parse("text/plain"), attendanceStore.getSendSmsNon()));
                    map.put("send_sms_parent", RequestBody.create(MediaType.parse("text/plain"), attendanceStore.getSendSmsParent()));
                    map.put("send_sms_parent_2", RequestBody.create(MediaType.parse("text/plain"), attendanceStore.getSendSmsParent2()));
                    map.put("send_sms", RequestBody.create(MediaType.parse("text/plain"), attendanceStore.getSendSms()));
                    map.put("timestamp_key", RequestBody.create(MediaType.parse("text/plain"), attendanceStore.getTimestampKey()));
                    map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), attendanceStore.getUserId()));
                    map.put("i_id", RequestBody.create(MediaType.parse("text/plain"), attendanceStore.getIId()));
                    map.put("department_id", RequestBody.create(MediaType.parse("text/plain"), attendanceStore.getDepartmentId()));
                    map.put("faculty_id", RequestBody.create(MediaType.parse("text/plain"), attendanceStore.getFacultyId()));
                    map.put("data", RequestBody.create(MediaType.parse("text/plain"), attendanceStore.getData()));
                    map.put("caption", RequestBody.create(MediaType.parse("text/plain"), attendanceStore.getCaption()));
                    map.put("standard_id", RequestBody.create(MediaType.parse("text/plain"), attendanceStore.getStandardId()));

                    // enqueue returns at once, so onHandleIntent finishes before the response
                    // arrives. Every later record is reached only through the callbacks below
                    // calling fetchFromLocalDatabase.
                    ApiClient.getApiInterface().getUploadAttendanceData(docFiles, map).enqueue(new Callback<AttendanceSyncData>() {
                        @Override
                        public void onResponse(Call<AttendanceSyncData> call, Response<AttendanceSyncData> response) {
                            // Retrofit gives a null body for an unsuccessful HTTP status. In that
                            // case the record stays in the database and the chain stops, so the
                            // record is uploaded again the next time the service starts.
                            if (response.body() == null) {
                                cancelNotification();
                                return;
                            }
                            AttendanceSyncData data = response.body();
                            // Status 0 is taken as success: listeners are told through a local
                            // broadcast and the next queued record is fetched.
                            if (data.getStatus() == 0) {
                                CommonUtil.showNotification(AttendanceSyncService.this, data.getMsg(), "", "12", "");
                                // Deleting before fetching again matters, otherwise findFirst
                                // would return this same record and upload it twice.
                                AttendanceDB.getInstance().getAttendanceOfflineStoreDao().deleteById(attendanceStore.getId());
                                // Receivers registered with LocalBroadcastManager for this action
                                // in this process can refresh after each accepted record.
                                Intent intent = new Intent("ATTENDANCE_UPDATE_BROADCAST_ACTION");
                                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(MyApplication.getAppContext()).sendBroadcast(intent);
                                cancelNotification();
                                fetchFromLocalDatabase();
                                Log.d(TAG, "onNext: " + data.toString());
                            } else {
                                // A non-zero status also deletes the record, so it is not retried,
                                // but the chain stops here and any remaining records wait for the
                                // next start.
                                Toast.makeText(getApplicationContext(), data.getMsg(), Toast.LENGTH_LONG).show();
                                AttendanceDB.getInstance().getAttendanceOfflineStoreDao().deleteById(attendanceStore.getId());
                                cancelNotification();
                            }

                        }

                        @Override
                        public void onFailure(Call<AttendanceSyncData> call, Throwable t) {
                            // On a transport failure the record is kept and fetched again at once,
                            // so findFirst returns the same record and it is retried.
                            AppUtils.handleError(t);
                            cancelNotification();
                            fetchFromLocalDatabase();
                        }
                    });
                } catch (Exception e) {
                    cancelNotification();
                    AttendanceDB.getInstance().getAttendanceOfflineStoreDao().deleteById(attendanceStore.getId());
                    fetchFromLocalDatabase();
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses id 0, the same id that showProgressNotification posts with.
     */
    private void cancelNotification() {
        if (notificationManager != null) notificationManager.cancel(0);
    }

    private void fetchFromLocalDatabase() {
        Log.d(TAG, "databaseOperation: databaseSize >> " + AttendanceDB.getInstance().getAttendanceOfflineStoreDao().getAll().size());
        AttendanceOfflineStore offlineStore = AttendanceDB.getInstance().getAttendanceOfflineStoreDao().findFirst();
        // A null result means the queue is empty, which ends the upload chain.
        if (offlineStore != null) {
            Log.d(TAG, "fetchDataFromLocalDatabase: " + offlineStore.toString());
            uploadPendingAttendance(offlineStore);
        }
    }

    private void showProgressNotification(String title, String date) {
        notificationManager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
        // The same channel id is created below on Android 8.0 and later, where a notification
        // needs its channel to exist.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "video_analysis");
        builder.setContentTitle(title);
        builder.setContentText(date);
        builder.setSmallIcon(R.mipmap.ic_splash_logo);
        builder.setVibrate(new long[]{0L});
        builder.setAutoCancel(true);
        notificationBuilder = builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            // The user-visible name of the channel.
            CharSequence name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel("video_analysis", name, importance);
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            mChannel.setVibrationPattern(new long[]{0L});
            if (notificationManager != null) {
                // Creating a channel that already exists leaves the existing one in place, so this
                // can run on every upload.
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        if (notificationManager != null) {
            // Id 0 replaces the previous progress notification, so only one is shown at a time.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
