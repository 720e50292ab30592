/*
 * Pushes records that were saved on the device while offline up to the server, and clears each
 * local copy once the server accepts it. The constructor reads three Realm tables right away:
 * attendance rows go out as multipart uploads on the application's request queue, and event and
 * exam rows each get a nested AsyncTask that blocks on a RequestFuture and handles the reply on
 * the main thread. When the task itself is executed, doInBackground walks the SQLite tables event
 * and marks one row at a time, waiting on each reply before moving on. A status of "0" counts as
 * success: the local record is deleted, remaining_sms is stored in preferences and a notification
 * is shown. Any other status raises a retry notification and leaves the record in place. The
 * queue, future and ctx fields are shared by all of these paths, and onPostExecute closes the
 * progress dialog that the constructor opened.
 */
package com.lorriro.calenderModule.utill;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.calenderModule.Event.EventObj;
import com.lorriro.calenderModule.Exam.ExamSubmitObj;
import com.lorriro.classroom.utill.AppConfig;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.model.MessageSettings;
import app.storage.prefs.PrefsHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use for Syncing Local Database and server Once internet Available.
 */
public class SyncProcess extends AsyncTask<Object, Void, String> {

  /**
   * Log tag, used both by this task and by the nested upload tasks.
   */
  private String TAG = SyncProcess.class.getSimpleName();

  /**
   * Filled by syncData from a Realm query over every MessageSettings row. Each row is read as one
   * pending attendance upload.
   */
  RealmResults<MessageSettings> attendanceSubmitObjs;

  Context ctx;
  /**
   * Shared by the nested tasks and by doInBackground. Each one assigns a fresh future just before
   * it queues its request, because a RequestFuture completes only once and cannot be reused for
   * the next reply.
   */
  RequestFuture<JSONObject> future;
  /**
   * Volley queue for the event, exam and SQLite uploads. Attendance uploads do not use it; they go
   * to the application-wide queue instead.
   */
  RequestQueue queue;
  /**
   * data decides whether the constructor shows a blocking progress dialog. fail is set to TRUE
   * when either SQLite pass in doInBackground throws.
   */
  Boolean data, fail = Boolean.FALSE;
  /**
   * Created in doInBackground on the background thread and used by both SQLite passes.
   */
  DataBaseHelper dbHelper;
  /**
   * Reused for the event table first and then for the marks table.
   */
  Cursor cursor;
  Realm realm;
  /**
   * Supplies queryData and executeSql, both of which run against dbHelper.
   */
  CommonUtils commonUtil = new CommonUtils();

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
  }

  /**
   * Starts the Realm uploads from inside the constructor, so they are sent even if execute is
   * never called. The SQLite pass starts only when execute runs. The nested tasks are started with
   * AsyncTask.execute from here, so the constructor has to run on the main thread.
   */
  public SyncProcess(Context context, Boolean data) {
    this.data = data;
    this.ctx = context;
    // The HurlStack passes every request URL through ApiUrls.serverUrl before it connects. The
    // URLs built below have already been through serverUrl, so each one is rewritten a second time
    // here.
    queue = Volley.newRequestQueue(context, new com.android.volley.toolbox.HurlStack(com.lorriro.webserviceConstant.ApiUrls::serverUrl));
    if (data) {
      // Opens an indeterminate dialog that the user cannot cancel. The only place that dismisses
      // it is onPostExecute.
      progressDialog = ProgressDialog.show(context, context.getString(R.string.syncTitle),
          context.getString(R.string.syncMessage), true, false);
    }
    syncData();
  }

  /**
   * Stays null when data is false, which is why onPostExecute checks it for null before
   * dismissing.
   */
  ProgressDialog progressDialog;

  /**
   * Sends one attendance record as a multipart request, with each file added as an
   * "attendancefile[]" part. The call returns at once, and Volley delivers the reply on the main
   * thread. timestamp is the key used to delete the matching local record when the upload
   * succeeds.
   */
  private void syncAttendance(final String timestamp /*right now used for remove from local DB*/,
      Map<String, String> params, File[] files) {

    // Logs the same URL and params that the request below is built from.
    AppUtils.logRequest("syncAttendance", com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://sync-api.example/api/calendar/takeattendance2"), params);
    String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://sync-api.example/api/calendar/takeattendance2");
    MultipartRequestJson jsonObjectRequest =
        new MultipartRequestJson(url, new Response.Listener<JSONObject>() {
          @Override public void onResponse(JSONObject response) {
            Log.d(TAG, "syncAttendance : onResponse: " + response);
            Log.d(TAG, "onPostExecute: " + response);

            // Success means status equals "0", ignoring case. Any other status, and any null
            // response, falls through to the retry notification.
            if (response != null && response.optString("status")
                .equalsIgnoreCase("0")) {
              // Attendance or report uploaded successfully

              CommonUtil.showNotification(ctx, response.optString("msg"), "",
                  "12", "");
              // The local record is deleted only on success, so a failed record is still there the
              // next time a sync runs.
              new DatabaseHelper().deleteCourseByTimestamp(timestamp);
              //to change the reamining count..
              PrefsHelper.putInt("remainingBalance",
                  response.optInt("remaining_sms"));
              // Persists the balance written above. optInt returns 0 when remaining_sms is
              // missing, so a success reply without that key sets the stored balance to 0.
              PrefsHelper.save();

              // This listener runs on the main thread, where Volley delivers, so the broadcast and
              // toast are posted 5 seconds later instead of holding the screen that long.
              new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Intent intent = new Intent();
                intent.setAction("12");
                intent.putExtra("12", response.toString());
                ctx.sendBroadcast(intent);

                Toast.makeText(ctx, response.optString("msg"),
                    Toast.LENGTH_SHORT).show();
              }, 5000);
            } else {
              // The raw response is passed along with the retry notification; a null response is
              // passed as an empty string.
              CommonUtil.showRetryNotification(ctx,
                  "Attendance update failed. Click to retry.",
                  "10",
                  response != null ? response.toString() : "");
            }
          }
        }, new Response.ErrorListener() {
          // A transport error is only logged. No notification is shown and the local record is
          // kept, so the next sync sends it again.
          @Override public void onErrorResponse(VolleyError error) {

            Log.d(TAG, "syncAttendance : onErrorResponse: >> " + error.getMessage());
            error.printStackTrace();
            return;
          }
        }, files, params, "attendancefile[]");
    Log.d(TAG, "c: " + params);
    // Volley adds timeout times the multiplier on each retry, so a multiplier of 1 doubles the
    // timeout. The three attempts wait up to 300000, then 600000, then 1200000 ms, which is 35
    // minutes in the worst case.
    jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1));

    // Adding request to request queue
    MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "syncAttendance");
  }

  /**
   * Share Home Work, Event, Note and Target to Server...
   */
  private class SyncEvents extends AsyncTask<Map<String, String>, Map<String, String>, JSONObject> {
    /**
     * Key of the local event record, deleted after the server accepts it.
     */
    private String timeStampKey;
    /**
     * isAttachments chooses a multipart request over a plain POST. isTarget chooses the target
     * endpoints over the calendar ones, and isEdit chooses update over create within each pair.
     */
    private boolean isAttachments, isEdit, isTarget;
    /**
     * Null when isAttachments is false; it is read only on the multipart path.
     */
    private File[] files;

    public SyncEvents(String timeStampKey, File[] files, boolean isAttachments, boolean isEdit,
        boolean isTarget) {
      this.timeStampKey = timeStampKey;
      this.isAttachments = isAttachments;
      this.isEdit = isEdit;
      this.files = files;
      this.isTarget = isTarget;
    }

    @Override protected void onPreExecute() {
      super.onPreExecute();
    }

    /**
     * Chooses one of four endpoints from isTarget and isEdit; for example, isTarget false with
     * isEdit true gives the update-event endpoint. The request is queued, and this background
     * thread then blocks until Volley resolves the future. Only the first params map is used.
     */
    @Override protected JSONObject doInBackground(Map<String, String>... strings) {
      // The future serves as both the success listener and the error listener, so a Volley error
      // comes back as an ExecutionException from get.
      future = RequestFuture.newFuture();
      String url;
      if (isTarget) {
        if (isEdit) {
          url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://sync-api.example/api/target/update_target");
        } else {
          url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://sync-api.example/api/target/add_target");
        }
      } else {
        if (isEdit) {
          url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://sync-api.example/api/calendar/update_event");
        } else {
          url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://sync-api.example/api/calendar/create_event_notes");
        }
      }
      Log.d(TAG, "doInBackground: syncEvent == url == " + url);
      if (isAttachments) {
        MultipartRequestJson request =
            new MultipartRequestJson(url, future, future, files, strings[0], "attachment[]");
        // A single attempt with a 100000 ms timeout; with zero retries the multiplier never
        // applies.
        request.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1));
        queue.add(request);
      } else {
        ReportingJsonRequest request = new ReportingJsonRequest(Request.Method.POST, url, strings[0], future, future);
        request.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1));
        queue.add(request);
      }

      // get has no timeout of its own here, so the request timeout above is what limits how long
      // the wait can last. An interrupt or a request error returns null.
      try {
        return future.get();
      } catch (InterruptedException e) {
        e.printStackTrace();
        return null;
      } catch (ExecutionException e) {
        e.printStackTrace();
        return null;
      }
    }

    /**
     * A null result, from a Volley error or an interrupt, does nothing at all: there is no
     * notification and the local row stays.
     */
    @Override protected void onPostExecute(JSONObject jsonObject) {
      Log.d(TAG, "Event Response: " + jsonObject);
      if (jsonObject != null) {
        if (jsonObject.optString("status").equalsIgnoreCase("0")) {

          PrefsHelper.putInt("remainingBalance",
              jsonObject.optInt("remaining_sms"));
          PrefsHelper.save();

          // Targets pass "21" as the notification's last argument, while calendar items pass the
          // server's schedule_type.
          if (isTarget) {
            CommonUtil.showNotification(ctx, jsonObject.optString("msg"),
                jsonObject.optInt("schedule_id") + "", "10",
                "21");
          } else {
            CommonUtil.showNotification(ctx, jsonObject.optString("msg"),
                jsonObject.optInt("schedule_id") + "", "10",
                jsonObject.optString("schedule_type"));
          }

          // The local event is deleted before the delayed toast and broadcast are posted.
          new DatabaseHelper().deleteEventByTimestamp(timeStampKey);

          // This runs on the main thread, so the toast and broadcast are posted 5 seconds later
          // instead of holding the UI that long.
          new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Toast.makeText(ctx, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction("evetnt_upload");
            intent.putExtra("evetnt_upload", jsonObject.toString());
            ctx.sendBroadcast(intent);
          }, 5000);
        } else {
          // The failure message names the item from schedule_type: "1" gives Event, "2" gives Note
          // and "4" gives Homework. Any other value leaves the label empty; for example, "3"
          // yields " posting failed. Click to retry."
          String custom = "";
          String scheduleType = jsonObject.optString("schedule_type");
          if (scheduleType.equalsIgnoreCase("1")) {
            custom = "Event";
          } else if (scheduleType.equalsIgnoreCase("2")) {
            custom = "Note";
          } else if (scheduleType.equalsIgnoreCase("4")) {
            custom = "Homework";
          }

          CommonUtil.showRetryNotification(ctx, custom + " posting failed. Click to retry.",
              "10", jsonObject.toString());
        }
      }
      super.onPostExecute(jsonObject);
    }
  } // class Syn event

  /**
   * Share Exam result to server if device was offline while adding.
   */
  private class SyncExams
      extends AsyncTask<Map<String, String>, Map<String, String>, JSONObject> {
    /**
     * Key of the local ExamSubmitObj, deleted when the upload succeeds.
     */
    private String time_Stamp;
    private boolean isEdit;

    public SyncExams(String time_Stamp, boolean isEdit) {
      this.time_Stamp = time_Stamp;
      this.isEdit = isEdit;
    }

    /**
     * Posts to the edit-marks endpoint when isEdit is true and to the add-exam endpoint otherwise,
     * then blocks on the future. Both an interrupt and a request error fall through to return
     * null.
     */
    @Override protected JSONObject doInBackground(Map<String, String>... maps) {

      future = RequestFuture.newFuture();
      String url;
      try {

        if (isEdit) {
          url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://sync-api.example/api/examscheduler/edit_marks");
        } else {
          url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://sync-api.example/api/examscheduler/add_exam");
        }
        Log.d(TAG, "doInBackground: SyncExams == url == " + url);
        ReportingJsonRequest stringRequest =
            new ReportingJsonRequest(Request.Method.POST, url, maps[0], future, future);
        Log.d(TAG, "SyncExams: Request " + url + " params" + maps[0]);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1));
        queue.add(stringRequest);

        return future.get();
      } catch (InterruptedException e) {
        e.printStackTrace();
      } catch (ExecutionException e) {
        e.printStackTrace();
      }
      return null;
    }

    /**
     * Unlike SyncEvents, a null result still reaches the retry notification, with an empty
     * payload. The toast here shows at once rather than after a delay.
     */
    @Override protected void onPostExecute(JSONObject jsonObject) {
      super.onPostExecute(jsonObject);
      Log.d(TAG, "onPostExecute: jsonObject >> " + jsonObject);
      if (jsonObject != null && jsonObject.optString("status")
          .equalsIgnoreCase("0")) { //sucess
        PrefsHelper.putInt("remainingBalance",
            jsonObject.optInt("remaining_sms"));
        PrefsHelper.save();

        CommonUtil.showNotification(ctx, jsonObject.optString("msg"),
            jsonObject.optString("exam_id"), "11", "");
        Toast.makeText(ctx, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
        // The local exam row is removed only after a successful reply.
        new DatabaseHelper().deleteExamByTimestamp(time_Stamp);
      } else {//some error

        CommonUtil.showRetryNotification(ctx, "Exam result posting failed. Click to retry.",
            "10", jsonObject != null ? jsonObject.toString() : "");
      }
    }
  } // class Sync Exams

  /**
   * Share Attendance to server if device was offline while adding...
   */
  private class SyncAttendance
      extends AsyncTask<Map<String, String>, Map<String, String>, JSONObject> {
    private String timeStampKey;

    public SyncAttendance(String timeStampKey) {
      this.timeStampKey = timeStampKey;
    }

    @Override protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override protected JSONObject doInBackground(Map<String, String>... strings) {
      future = RequestFuture.newFuture();

      try {
        ReportingJsonRequest stringRequest =
            new ReportingJsonRequest(Request.Method.POST,
                com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://sync-api.example/api/calendar/takeattendance2"), strings[0], future,
                future);
        Log.d(TAG, "SyncAttendance:Requesthttps://sync-api.example/api/calendar/takeattendance2params"
            + strings[0]);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1));
        queue.add(stringRequest);
        return future.get();
      } catch (InterruptedException e) {
        e.printStackTrace();
        return null;
      } catch (ExecutionException e) {
        e.printStackTrace();
        return null;
      }
    }

    @Override protected void onPostExecute(JSONObject o) {

      Log.d(TAG, "onPostExecute: " + o);
      if (o != null && o.optString("status").equalsIgnoreCase("0")) {

        CommonUtil.showNotification(ctx, o.optString("msg"), "", "12",
            "");

        new DatabaseHelper().deleteCourseByTimestamp(timeStampKey);
        //to change the reamining count..
        PrefsHelper.putInt("remainingBalance", o.optInt("remaining_sms"));
        PrefsHelper.save();

        // Posted 5 seconds later, as onPostExecute runs on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
          Intent intent = new Intent();
          intent.setAction("12");
          intent.putExtra("12", o.toString());
          ctx.sendBroadcast(intent);

          Toast.makeText(ctx, o.optString("msg"), Toast.LENGTH_SHORT).show();
        }, 5000);
      } else {

        CommonUtil.showRetryNotification(ctx, "Attendance update failed. Click to retry.",
            "10", o != null ? o.toString() : "");
      }
      super.onPostExecute(o);
    }
  } // class Sync Attendance

  /**
   * share data to server
   */
  private void syncData() {

    // Uses the default Realm configuration on the constructor's thread. Each findAll below returns
    // every stored row of its type.
    Realm realm = Realm.getDefaultInstance();
    attendanceSubmitObjs =
        realm.where(MessageSettings.class).findAll();

    //share Attendance
    if (attendanceSubmitObjs != null && attendanceSubmitObjs.size() > 0) {
      // Each stored row becomes its own multipart upload, so with three rows syncAttendance is
      // called three times and three requests go out in parallel on the app queue.
      for (int i = 0; i < attendanceSubmitObjs.size(); i++) {
        Map<String, String> params = new HashMap<>();

        // Some keys are filled from getters whose names differ from the key. attendance_date comes
        // from getInstituteIdAlt, send_sms_parent_2 from getTeacherName, caption from
        // getCourseName and standard_id from getSessionName. Keep these pairings if you edit the
        // mapping.
        params.put("attendance_date", attendanceSubmitObjs.get(i).getInstituteIdAlt());
        params.put("class_id", attendanceSubmitObjs.get(i).getClass_id());
        params.put("send_sms_non", attendanceSubmitObjs.get(i).getSend_sms_non());

        params.put("send_sms_parent", attendanceSubmitObjs.get(i).getSend_sms_parent());
        params.put("send_sms_parent_2", attendanceSubmitObjs.get(i).getTeacherName());
        params.put("send_sms", attendanceSubmitObjs.get(i).getSend_sms());
        params.put("timestamp_key", attendanceSubmitObjs.get(i).getTimestamp_key());
        params.put("user_id", attendanceSubmitObjs.get(i).getUser_id());
        params.put("i_id", attendanceSubmitObjs.get(i).getI_id());
        params.put("department_id", attendanceSubmitObjs.get(i).getDepartment_id());
        params.put("faculty_id", attendanceSubmitObjs.get(i).getFaculty_id());
        params.put("data", attendanceSubmitObjs.get(i).getData());
        params.put("caption", attendanceSubmitObjs.get(i).getCourseName());
        params.put("standard_id", attendanceSubmitObjs.get(i).getSessionName());
        JSONArray jsonArray = null;
        try {
          // getSubjectLabel holds a JSON array of objects, each carrying a file_path. For example,
          // [{"file_path":"/a.jpg"}] gives a one-element files array.
          String data = attendanceSubmitObjs.get(i).getSubjectLabel();
          jsonArray = new JSONArray(data);
        } catch (JSONException e) {
          e.printStackTrace();
        }

        File[] files = new File[jsonArray.length()];
        for (int j = 0; j < jsonArray.length(); j++) {
          // optString returns "" when file_path is absent, which produces a File with an empty
          // path.
          String s = jsonArray.optJSONObject(j).optString("file_path");
          files[j] = new File(s);
        }

        // The timestamp key is passed through so that only this record is deleted on success.
        syncAttendance(attendanceSubmitObjs.get(i).getTimestamp_key(), params, files);
      }
    }

    //share event to server
    RealmResults<EventObj> eventObjs = realm.where(EventObj.class).findAll();

    if (eventObjs != null && eventObjs.size() > 0) {
      for (int i = 0; i < eventObjs.size(); i++) {
        Map<String, String> params = new HashMap<>();
        EventObj eventObj = eventObjs.get(i);
        // Targets and calendar items use separate sets of keys and go to separate endpoints; the
        // choice is made again in SyncEvents from isTarget.
        if (eventObj.isTarget()) {
          params.put("institute_id", eventObj.getI_id());
          params.put("institute_user_id", eventObj.getInstitute_userId());
          params.put("user_id", eventObj.getUser_id());

          // Editing a target sends only target_id plus the common target fields below. Creating
          // one also sends the year, department, classroom, subject, audience, faculty and notify
          // scope.
          if (eventObj.isEdit()) {
            params.put("target_id", eventObj.getTargetId());
          } else {
            params.put("year_id", eventObj.getYear_id());
            params.put("department_id", eventObj.getDepartment_ids());
            params.put("classroom_id", eventObj.getClass_id());

            // The same subject id value is sent under subject_ids2 when isStandardAdded is true
            // and under subject_ids otherwise.
            if (eventObj.isStandardAdded()) {
              params.put("subject_ids2", eventObj.getSubject_ids());
            } else {
              params.put("subject_ids", eventObj.getSubject_ids());
            }

            params.put("audience_id", eventObj.getData());
            params.put("faculty_id", eventObj.getFaculty_id());
            params.put("notify_duration", eventObj.getNotify_at());
          }

          // These fields are sent for both new and edited targets.
          params.put("target_name", eventObj.getTitle()); // title
          params.put("target_desc", eventObj.getDescription());
          params.put("due_date", eventObj.getSchedule_date());
          params.put("due_time", eventObj.getStart_time());
          params.put("send_sms_student", eventObj.getSend_sms());
        } else {
          // For calendar items the optional fields are sent only when they are non-null and
          // non-empty, so a blank field is left out of the request instead of being sent as "".
          params.put("user_id", eventObj.getUser_id());
          params.put("title", eventObj.getTitle());

          if (eventObj.getDescription() != null && !eventObj.getDescription()
              .equalsIgnoreCase("")) {
            params.put("description", eventObj.getDescription());
          }
          if (eventObj.getSchedule_date() != null && !eventObj.getSchedule_date()
              .equalsIgnoreCase("")) {
            params.put("schedule_date", eventObj.getSchedule_date());
          }
          if (eventObj.getStart_time() != null && !eventObj.getStart_time()
              .equalsIgnoreCase("")) {
            // eventObjs.get(i) is the same row as eventObj, so this is the same start time checked
            // just above.
            params.put("start_time", eventObjs.get(i).getStart_time());
          }
          params.put("send_sms", eventObj.getSend_sms());
          params.put("send_sms_none", eventObj.getSend_sms_none());
          if (eventObj.getE_lat() != null && !eventObj.getE_lat().equalsIgnoreCase("")) {
            params.put("e_lat", eventObj.getE_lat());
          }
          if (eventObj.getE_long() != null && !eventObj.getE_long().equalsIgnoreCase("")) {
            params.put("e_long", eventObj.getE_long());
          }
          if (eventObj.getAddress() != null && !eventObj.getAddress().equalsIgnoreCase("")) {
            params.put("address", eventObj.getAddress());
          }
          if (eventObj.getDisplay_address() != null && !eventObj.getDisplay_address()
              .equalsIgnoreCase("")) {
            params.put("display_address", eventObj.getDisplay_address());
          }
          if (eventObj.getWeb_url() != null && !eventObj.getWeb_url().equalsIgnoreCase("")) {
            params.put("web_url", eventObj.getWeb_url());
          }

          // An edit sends schedule_id and the deleted-attachment list. A create sends the type,
          // class, notify time, timestamp key and scope ids instead.
          if (eventObj.isEdit()) {
            params.put("schedule_id", eventObj.getSchedule_id());
            params.put("del_attachments", eventObj.getDeleteAttachments());
          } else {
            params.put("schedule_type", eventObj.getSchedule_type());
            params.put("class_id", eventObj.getClass_id());
            params.put("notify_at", eventObj.getNotify_at());

            params.put("timestamp_key", eventObj.getTimestamp_key());
            params.put("i_id", eventObj.getI_id());
            params.put("year_id", eventObj.getYear_id());
            params.put("department_ids", eventObj.getDepartment_ids());

            // On create, data is always present in the request, as an empty string when the stored
            // value is null or empty.
            if (eventObj.getData() != null && !eventObj.getData().equalsIgnoreCase("")) {
              params.put("data", eventObj.getData());
            } else {
              params.put("data", "");
            }

            // is_published is sent whenever it is non-null, even when it is empty.
            if (eventObj.getIs_published() != null) {
              params.put("is_published", eventObj.getIs_published());
            }
            if (eventObj.getPublish_timestamp() != null && !eventObj.getPublish_timestamp()
                .equalsIgnoreCase("")) {
              params.put("publish_timestamp", eventObj.getPublish_timestamp());
            }
            if (eventObj.getSubject_ids() != null
                && !eventObj.getSubject_ids().equalsIgnoreCase("")) {
              if (eventObj.isStandardAdded()) {
                params.put("subject_ids2", eventObj.getSubject_ids());
              } else {
                params.put("subject_ids", eventObj.getSubject_ids());
              }
            }
          }
        }

        Log.d(TAG, "eventParams" + params);

        // The attachment column is a JSON array of objects with file_path, each turned into a File
        // for the multipart request. If the array fails to parse, the error is logged and no
        // upload starts for this record, so it stays stored locally.
        if (eventObj.getAttachment() != null && !eventObj.getAttachment().equalsIgnoreCase("")) {

          JSONArray jsonArray = null;
          try {
            String data = eventObj.getAttachment();
            jsonArray = new JSONArray(data);

            File[] files = new File[jsonArray.length()];
            for (int j = 0; j < jsonArray.length(); j++) {
              JSONObject jsonObj = jsonArray.optJSONObject(j);
              String filePath = jsonObj.optString("file_path");

              files[j] = new File(filePath);
            }

            // Each record gets its own SyncEvents. On current platforms AsyncTask.execute uses one
            // serial executor, so these uploads, the exam uploads and this task's doInBackground
            // run one after another.
            new SyncEvents(eventObjs.get(i).getTimestamp_key(), files, true, eventObj.isEdit(),
                eventObj.isTarget()).execute(params);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        } else {
          new SyncEvents(eventObjs.get(i).getTimestamp_key(), null, false, eventObj.isEdit(),
              eventObj.isTarget()).execute(params);
        }
      }
    }

    //Share Exam
    RealmResults<ExamSubmitObj> examObjs = realm.where(ExamSubmitObj.class).findAll();

    if (examObjs != null && examObjs.size() > 0) {
      for (int i = 0; i < examObjs.size(); i++) {
        Map<String, String> params = new HashMap<>();
        ExamSubmitObj eView = examObjs.get(i);
        // A new exam sends its scheduling fields and timestamp key. An edit sends only exam_id
        // plus the shared fields below.
        if (!eView.isEdit()) {
          // subject_id is left out when it is null or empty.
          if (eView.getSubject_id() != null
              && !eView.getSubject_id().equalsIgnoreCase("")) {
            params.put("subject_id", eView.getSubject_id());
          }
          params.put("year_id", eView.getYear_id());
          params.put("faculty_id", eView.getFaculty_id());
          params.put("exam_time", eView.getExam_time());
          params.put("exam_date", eView.getExam_date());
          params.put("class_id", eView.getClass_id());
          params.put("department_id", eView.getDepartment_id());
          params.put("timestamp_key", eView.getTimestamp_key());
        } else {
          params.put("exam_id", eView.getExamId());
        }
        params.put("exam_name", eView.getExam_name());
        params.put("send_sms", eView.getSend_sms());
        params.put("send_sms_parent", eView.getSend_sms_parent());
        params.put("send_sms_non", eView.getSend_sms_non());

        params.put("user_id", eView.getUser_id());
        params.put("i_id", eView.getI_id());
        params.put("data", eView.getData());
        params.put("total_marks", eView.getTotal_marks());

        // Appending "" turns the scheduler exam id into a string for the params map; it is added
        // only for exams that came from the scheduler.
        if (eView.isFromExamScheduler()) params.put("declare_exam_id", eView.getExamSchedulerExamId() + "");

        // Reads the same row as eView to get the deletion key and the endpoint choice for
        // SyncExams.
        String timestamp_key = examObjs.get(i).getTimestamp_key();
        boolean isEdit = examObjs.get(i).isEdit();

        new SyncExams(timestamp_key, isEdit).execute(params);
      }
    }
  }

  /**
   * Runs on the background thread after execute and makes two passes, one over the event table and
   * one over the marks table. Each request is sent and awaited before the next row is read. An
   * exception stops the rest of that pass, sets fail and moves on to the next pass. The method
   * returns "Executed" in every case.
   */
  @Override protected String doInBackground(Object... objects) {
    dbHelper = new DataBaseHelper(ctx);
    try {
      cursor = commonUtil.queryData(dbHelper, "SELECT * FROM event");
      // The cursor is stepped with moveToFirst and then one moveToNext per loop, so the loop
      // visits getCount rows in order.
      if (cursor != null && cursor.getCount() > 0) {
        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {
          Map<String, String> map = new HashMap<>();
          map.put("user_id",
              cursor.getString(cursor.getColumnIndexOrThrow("addevent_userid")));
          // A fixed api_key value is sent with every row in this pass.
          map.put("api_key", "123");

          map.put("schedule_type", cursor.getString(cursor.getColumnIndexOrThrow("schdual_type")));

          map.put("schedule_date",
              cursor.getString(cursor.getColumnIndexOrThrow("addevent_date_id")));
          map.put("title", cursor.getString(cursor.getColumnIndexOrThrow("addevent_tital")));
          map.put("description",
              cursor.getString(cursor.getColumnIndexOrThrow("addevent_description")));
          map.put("start_time",
              cursor.getString(cursor.getColumnIndexOrThrow("addevent_startdate_id")));

          map.put("send_sms", cursor.getString(cursor.getColumnIndexOrThrow("addevenet_send_sms")));
          map.put("send_sms_non",
              cursor.getString(cursor.getColumnIndexOrThrow("addevenet_send_sms_non")));

          // The item type decides which extra fields are sent. Type "5" adds web_url, and type "1"
          // adds end_time plus the location fields.
          if (cursor.getString(cursor.getColumnIndexOrThrow("schdual_type"))
              .equalsIgnoreCase("5")) {
            map.put("web_url",
                cursor.getString(cursor.getColumnIndexOrThrow("add_event_advertise_url")));
          }
          map.put("send_sms_non",
              cursor.getString(cursor.getColumnIndexOrThrow("addevenet_send_sms_non")));

          if (cursor.getString(cursor.getColumnIndexOrThrow("schdual_type"))
              .equalsIgnoreCase("1")) {
            map.put("end_time",
                cursor.getString(cursor.getColumnIndexOrThrow("addevent_enddate_id")));

            // Longitude and address are sent only together with a non-empty latitude.
            if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("addevent_location_latitute")))) {
              map.put("e_lat",
                  cursor.getString(cursor.getColumnIndexOrThrow("addevent_location_latitute")));
              map.put("e_long",
                  cursor.getString(cursor.getColumnIndexOrThrow("addevent_location_longitute")));
              map.put("address", cursor.getString(cursor.getColumnIndexOrThrow("address")));
            }
          }

          // addevent_id is sent as timestamp_key and is also the key used below to delete the row.
          map.put("timestamp_key",
              cursor.getString(cursor.getColumnIndexOrThrow("addevent_id")));

          if (!cursor.getString(cursor.getColumnIndexOrThrow("addevent_notification_id"))
              .equalsIgnoreCase("")) {
            map.put("notify_at",
                cursor.getString(cursor.getColumnIndexOrThrow("addevent_notification_id")));
          }

          // The value is trimmed and compared ignoring case, so " TRUE " counts as true. When it
          // does, published_at is added and the URL switches to the publish-later endpoint.
          if (cursor.getString(cursor.getColumnIndexOrThrow("isPublishLater")).trim()
              .equalsIgnoreCase("true")) {
            map.put("published_at",
                cursor.getString(cursor.getColumnIndexOrThrow("later_publish_time")));
          }

          String url;

          //need to change end point based on publish later..
          if (cursor.getString(cursor.getColumnIndexOrThrow("isPublishLater")).trim()
              .equalsIgnoreCase("true")) {

            //changing end point for published later..
            url = AppConfig.BASE_URL + "create_event_notes_with_publish.php";
          } else {
            url = AppConfig.BASE_URL + "create_event_notes.php";
          }

          map.put("class_id",
              cursor.getString(cursor.getColumnIndexOrThrow("addevenet_class_id")));
          map.put("data", cursor.getString(cursor.getColumnIndexOrThrow("data")));
          map.put("total_sms", cursor.getString(cursor.getColumnIndexOrThrow("total_sms")));
          // A fresh future is needed for each row. The get call below blocks this thread, and a
          // request error there throws ExecutionException, which ends the event pass.
          future = RequestFuture.newFuture();

          // The attachment column is parsed the same way as in syncData. The file names are then
          // joined into file_name_list: files /x/a.jpg and /y/b.pdf give "[a.jpg, b.pdf]", and
          // removing the brackets leaves "a.jpg, b.pdf".
          if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("attechment")))) {

            List<String> l = new ArrayList<>();

            JSONArray jsonArray =
                new JSONArray(cursor.getString(cursor.getColumnIndexOrThrow("attechment")));

            File[] files = new File[jsonArray.length()];
            for (int j = 0; j < jsonArray.length(); j++) {
              JSONObject jsonObj = jsonArray.optJSONObject(j);
              String filePath = jsonObj.optString("file_path");

              files[j] = new File(filePath);
            }

            for (int x = 0; x < files.length; x++) {
              l.add(files[x].getName());
            }

            map.put("file_name_list",
                l.toString().replace("[", "").replace("]", ""));
            // The att_type column is sent unchanged as types.
            map.put("types", cursor.getString(cursor.getColumnIndexOrThrow("att_type")));

            MultipartRequestJson CsvNotiCtnobjectRequest =
                new MultipartRequestJson(url, future, future, files, map, "attachment[]");
            CsvNotiCtnobjectRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1));
            queue.add(CsvNotiCtnobjectRequest);
          } else {
            ReportingJsonRequest jsonObjectRequest =
                new ReportingJsonRequest(Request.Method.POST, url, map, future, future);

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1));
            queue.add(jsonObjectRequest);
          }
          //Taking Response
          JSONObject JSONResponse = future.get();
          // Success means status equals "0", ignoring case. On success the row is deleted; any
          // other status leaves it for the next sync.
          if (JSONResponse.optString("status").equalsIgnoreCase("0")) {//sucess

            CommonUtil.showNotification(ctx, JSONResponse.optString("msg"),
                JSONResponse.optString("schedule_id"),
                "10", JSONResponse.optString("schedule_type"));
            // The event row is removed only on success, as the marks rows are.
            dbHelper.getWritableDatabase().execSQL("Delete from event WHERE addevent_id=?",
                new Object[] {cursor.getString(cursor.getColumnIndexOrThrow("addevent_id"))});
            // Sleeping on the background thread delays the broadcast and also the next row, so
            // three successful rows take at least 15 seconds.
            Thread.sleep(5000);

            Intent intent = new Intent();
            intent.setAction("evetnt_upload");
            intent.putExtra("evetnt_upload", JSONResponse.toString());
            ctx.sendBroadcast(intent);
          } else {//some error
            String custom = null;
            String scheduleType = JSONResponse.optString("schedule_type");
            if (scheduleType.equalsIgnoreCase("1")) {
              custom = "Event";
            } else if (scheduleType.equalsIgnoreCase("2")) {
              custom = "Note";
            } else if (scheduleType.equalsIgnoreCase("4")) {
              custom = "Homework";
            }

            CommonUtil.showRetryNotification(ctx, custom + " posting failed. Click to retry.",
                "10", JSONResponse.toString());
          }

          // The cursor advances after both success and failure, so one rejected row does not stop
          // the rows after it.
          cursor.moveToNext();
        }
        cursor.close();
      }
    } catch (Exception e) {
      // Once this catch runs, the remaining event rows are skipped, but the marks pass below still
      // runs.
      fail = Boolean.TRUE;
      e.printStackTrace();
    }

    // Exam marks code...
    try {
      // The marks pass reuses the same cursor field and dbHelper as the event pass.
      cursor = commonUtil.queryData(dbHelper, "SELECT * FROM marks");
      if (cursor != null && cursor.getCount() > 0) {
        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {
          Map<String, String> map = new HashMap<>();
          map.put("api_key", "123");
          map.put("data", cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_data")));
          map.put("timestamp_key",
              cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_id")));

          map.put("send_sms",
              cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_sms_student")));
          map.put("send_sms_parent",
              cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_parent")));
          map.put("send_sms_non",
              cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_sms_non")));

          String url;
          // A value of "1" sends the row to the edit-marks endpoint; any other value sends it to
          // the add-details endpoint.
          if (cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_add_edit"))
              .equalsIgnoreCase("1")) {
            url = AppConfig.BASE_URL + "edit_marks.php";
          } else {
            url = AppConfig.BASE_URL + "add_exam_details.php";
          }
          future = RequestFuture.newFuture();
          ReportingJsonRequest jsonObjectRequest =
              new ReportingJsonRequest(Request.Method.POST, url, map, future, future);

          jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1));
          queue.add(jsonObjectRequest);

          JSONObject JSONResponse = null;

          JSONResponse = future.get();
          // This pass has no delay on success, so marks rows go out back to back.
          if (JSONResponse.optString("status").equalsIgnoreCase("0")) {//sucess

            CommonUtil.showNotification(ctx, JSONResponse.optString("msg"),
                JSONResponse.optString("exam_id"), "11", "");

            // sqlEscapeString wraps the id in single quotes and doubles any quote inside it, so
            // the id is built into the DELETE statement as a string literal.
            commonUtil.executeSql(dbHelper,
                "Delete from marks WHERE exam_marks_id=" + DatabaseUtils.sqlEscapeString(
                    String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_id")))));
          } else {
            CommonUtil.showRetryNotification(ctx,
                "Exam result posting failed. Click to retry.", "10",
                JSONResponse.toString());
          }

          cursor.moveToNext();
        }
        cursor.close();
      }
    } catch (Exception e) {
      fail = Boolean.TRUE;
      e.printStackTrace();
    }

    return "Executed";
  }

  /**
   * Runs on the main thread after both SQLite passes have finished. The dialog is dismissed only
   * if it exists and is still showing.
   */
  @Override protected void onPostExecute(String v) {
    super.onPostExecute(v);
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

}
