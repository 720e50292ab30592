/*
 * Downloads audience data for every standard of one department, one standard at a time, and writes
 * each response into Realm. onHandleIntent reads the department id, and findSelectedDepartment
 * gathers departments from the institute's year mappings and picks the match. collectStandardIds
 * builds a queue of standard ids and starts an AsyncTask. downloadAudienceData requests the head
 * of that queue, removes it in either callback, and calls itself until the queue is empty.
 * Progress notification 101 is shown at the start and cleared when the queue empties, when there
 * is no network, or on destroy if no queue was ever built.
 */
package com.lorriro.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.retrofit.retrofitClasses.ApiClient;

import app.model.YearMapping;
import app.model.OfflineAudienceResponse;
import app.model.OfflineDepartmentResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadAudienceService extends IntentService {

    private static final String TAG = DownloadAudienceService.class.getSimpleName();

    private Context context;

    /**
     * Filled from the item lists of every year mapping of the current session institute.
     */
    private List<OfflineDepartmentResponse> selectedStandards = new ArrayList<>();
    private OfflineDepartmentResponse selectedDepartment;
    /**
     * Queue of pending standard ids whose head is the one being downloaded; it stays null until a
     * department matches.
     */
    ArrayList<String> standardIds;
    String departmentId = "";

    public DownloadAudienceService() {
        super(TAG);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears only when nothing was queued. Queued downloads continue in Retrofit callbacks
        // after onHandleIntent returns, and downloadAudienceData clears the notification once the
        // queue empties.
        if (standardIds == null || standardIds.isEmpty()) {
            CommonUtil.clearNotification(101);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent.hasExtra("id")) {
            // Must hold a numeric string, because the match below compares it with
            // Integer.parseInt.
            departmentId = intent.getStringExtra("id");

            findSelectedDepartment();
        }
    }

    private void findSelectedDepartment() {
        CommonUtil.showDownloadProgressNotification();

        DatabaseHelper helper = new DatabaseHelper();
        RealmResults<YearMapping> instituteDetailList = helper.getInstituteExams(Integer.parseInt(AppUtils.SessionPrefs.getInstituteId()));

        for (int i = 0; i < instituteDetailList.size(); i++) {
            selectedStandards.addAll(instituteDetailList.get(i).getItems());
        }

        // Linear search that stops at the first department whose id equals departmentId. For
        // example, "12" matches getId() == 12. If nothing matches, no download starts and
        // onDestroy clears the notification.
        if (null != selectedStandards && selectedStandards.size() > 0) {
            for (int i = 0; i < selectedStandards.size(); i++) {
                if (!departmentId.isEmpty()) {
                    if (selectedStandards.get(i).getId() == Integer.parseInt(departmentId)) {
                        selectedDepartment = selectedStandards.get(i);
                        collectStandardIds();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // When the app's task is removed, this schedules one restart of the service a second later
        // on the elapsed-time clock. The restart intent carries no "id" extra, so onHandleIntent
        // skips it.
        Intent restartIntent = new Intent(getApplicationContext(), DownloadAudienceService.class);
        restartIntent.setPackage(getPackageName());
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 1, restartIntent,
                PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        alarmService.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 1000,
                pendingIntent);

        super.onTaskRemoved(rootIntent);
    }

    private void collectStandardIds() {
        standardIds = new ArrayList<>();
        // Standard ids are stored as strings, the form the API call takes.
        for (int i = 0; i < selectedDepartment.getStandards().size(); i++) {
            standardIds.add(String.valueOf(selectedDepartment.getStandards().get(i).getStandardId()));
        }
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.execute();
    }

    /**
     * Runs the first request off the main thread; onPostExecute only calls super.
     */
    public class DownloadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            downloadAudienceData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    // Downloads the first pending standard, then recurses until the list is empty
    private void downloadAudienceData() {
        // Without a network the chain stops and the notification is cleared; any remaining ids
        // stay queued but are not retried.
        if (!CommonUtils.checkNetworkConnected(context)) {
            CommonUtil.clearNotification(101);
            return;
        }
        if (standardIds.size() > 0) {
            // enqueue returns at once. On Android, Retrofit delivers the callbacks on the main
            // thread, and each later request is issued from there.
            ApiClient.getApiInterface().getAudienceOfflineData(AppUtils.SessionPrefs.getInstituteId(),
                    AppUtils.SessionPrefs.getSelectedYearId(), AppUtils.SessionPrefs.getUserId(),
                    departmentId, standardIds.get(0)).enqueue(new Callback<OfflineAudienceResponse>() {
                @Override
                public void onFailure(Call<OfflineAudienceResponse> call, Throwable t) {
                    t.printStackTrace();
                    // A failed standard is skipped, not retried, and the chain moves on to the
                    // next id.
                    if (standardIds.size() > 0) {
                        standardIds.remove(0);
                        downloadAudienceData();
                    }
                }

                @Override
                public void onResponse(Call<OfflineAudienceResponse> call, Response<OfflineAudienceResponse> response) {
                    // A null response returns without removing the head, so the chain stops here
                    // and the notification stays shown.
                    if (null == response) {
                        return;
                    }
                    OfflineAudienceResponse audienceResponse = response.body();
                    // body() is null for a non-2xx reply; that standard is then skipped, but the
                    // queue still advances.
                    if (audienceResponse != null) {
                        saveAudienceResponse(audienceResponse);
                    }
                    if (standardIds.size() > 0) {
                        standardIds.remove(0);
                        downloadAudienceData();
                    }
                }
            });
        } else {
            CommonUtil.clearNotification(101);
        }
    }

    private void saveAudienceResponse(OfflineAudienceResponse audienceResponse) {
        // Writes on AsyncTask's background executor with its own Realm instance, closed after the
        // transaction; insertOrUpdate replaces objects that share a primary key.
        AsyncTask.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(bgRealm -> bgRealm.insertOrUpdate(audienceResponse));
            realm.close();
        });
    }
}
