/*
 * Loads a class's students and their current statuses into audienceResponseList and statusMap,
 * filters the rows by name as the search text changes, and turns the marks into one queued
 * MessageSettings row per submit. The class id lives in the class view's tag as an Integer (-1
 * until one is chosen), and getAudience and submitAttendance both read it from there. The class
 * comes from the intent or from the picker in getClassList, and either path ends in getAudience.
 * submitAttendance writes to Realm, starts SyncProcess when a network is available, and closes the
 * screen.
 */
package com.lorriro.calenderModule;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.adapter.AttendanceListAdapter;
import com.lorriro.calenderModule.utill.SyncProcess;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.model.MessageSettings;
import app.storage.prefs.PrefsHelper;
import io.realm.Realm;

/**
 * The older take-attendance screen (the app shortcut; an entry of the admin history opens it to
 * change that day's attendance). It lists the class's students (calendar/updated_attendance2_data)
 * with the status already taken, each row marks present, absent or leave (statusMap, by
 * institute user id), and the result is queued as MessageSettings in Realm, which SyncProcess
 * sends to calendar/takeattendance2.
 */
public class AttendanceActivity extends BaseActivity {

    TextView etAttendanceClass, etAttendanceSort;
    EditText edtSearchAttendance;
    RecyclerView recycleViewAttendance;
    AttendanceListAdapter attendanceAdapter;
    List<AudienceResponse> audienceResponseList = new ArrayList<>();
    /**
     * Keys are the member id as a string and values the status as a string. These are the same
     * keys that getAudience writes and submitAttendance reads.
     */
    Map<String, String> statusMap = new HashMap<>();
    int offlineAudienceListSize;
    private String attendanceDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_old);
        etAttendanceClass = findViewById(R.id.etAttendanceClass);
        etAttendanceSort = findViewById(R.id.etAttendanceSort);
        edtSearchAttendance = findViewById(R.id.edtSearchAttendance);
        recycleViewAttendance = findViewById(R.id.recycleViewAttendance);
        Button btnAttendanceSubmit = findViewById(R.id.btnAttendanceSubmit);
        recycleViewAttendance.setLayoutManager(new LinearLayoutManager(this));

        String date = getIntent().getStringExtra("date");
        // Only the first ten characters of the date extra are kept, so a "yyyy-MM-dd HH:mm:ss"
        // value keeps its date part. A missing or shorter extra falls back to today.
        attendanceDate = date != null && date.length() >= 10 ? date.substring(0, 10)
                : new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // The tag must always hold an Integer, because the search watcher casts it with (Integer).
        etAttendanceClass.setTag(-1);
        if (getIntent().hasExtra("class_id")) {
            etAttendanceClass.setText(getIntent().getStringExtra("class_name"));
            // The extra is turned into a string and then parsed, so both an int and a numeric
            // string extra work. A non-numeric value throws NumberFormatException.
            etAttendanceClass.setTag(Integer.parseInt(String.valueOf(getIntent().getExtras().get("class_id"))));
            getAudience();
        }
        etAttendanceClass.setOnClickListener(v -> getClassList());
        edtSearchAttendance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (attendanceAdapter != null) {
                    List<AudienceResponse> found = new ArrayList<>();
                    for (AudienceResponse member : audienceResponseList) {
                        // The match is a case-insensitive substring test, so an empty query
                        // matches every member. audienceResponseList stays complete, and clearing
                        // the search shows all rows again.
                        if (member.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                            found.add(member);
                        }
                    }
                    attendanceAdapter.updateAudience(found, (Integer) etAttendanceClass.getTag());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnAttendanceSubmit.setOnClickListener(v -> submitAttendance());
    }

    private void getClassList() {
        // Offline, the tap does nothing and shows no message.
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.getString("user_id", new UserSession(this).getUserId()));
        params.put("api_key", "125");
        params.put("created", "1");
        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST,
                com.lorriro.classroom.utill.AppConfig.calendarUrl + "get_class_list.php", params, response -> {
            JSONArray info = response == null ? null : response.optJSONArray("info");
            // With no "info" array, or an empty one, no picker opens.
            if (info == null || info.length() == 0) {
                return;
            }
            String[] names = new String[info.length()];
            for (int i = 0; i < info.length(); i++) {
                names[i] = info.optJSONObject(i).optString("class_name");
            }
            new AlertDialog.Builder(this).setTitle(R.string.select_class).setItems(names, (dialog, which) -> {
                etAttendanceClass.setText(names[which]);
                // The tag set by optInt is an Integer, which keeps the cast in the search watcher
                // valid.
                etAttendanceClass.setTag(info.optJSONObject(which).optInt("class_id"));
                getAudience();
            }).show();
        }, error -> {
            Toast.makeText(this, error.getMessage() != null ? error.getMessage() : error.toString(), Toast.LENGTH_SHORT).show();
        });
        // The request times out after 20 seconds and is not retried.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "getClassList");
    }

    /** The class's students with the status taken on the date. */
    private void getAudience() {
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.getString("user_id", new UserSession(this).getUserId()));
        // This is the string form of the tag, so it is "-1" if no class has been chosen.
        params.put("class_id", String.valueOf(etAttendanceClass.getTag()));
        params.put("attendance_date", attendanceDate);
        String subjectId = getIntent().getStringExtra("subject_id");
        // Without a subject_id extra, "0" is sent.
        params.put("subject_id", subjectId == null ? "0" : subjectId);
        showProgressDialog();
        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST,
                com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.school.example/api/calendar/updated_attendance2_data"), params, response -> {
            // Both collections are cleared first so that switching class drops the previous
            // class's rows and marks.
            audienceResponseList.clear();
            statusMap.clear();
            JSONArray audience = response == null ? null : response.optJSONArray("audience");
            Gson gson = new Gson();
            for (int i = 0; audience != null && i < audience.length(); i++) {
                AudienceResponse member = gson.fromJson(audience.optJSONObject(i).toString(), AudienceResponse.class);
                audienceResponseList.add(member);
                // A member without a status in the reply counts as 1.
                statusMap.put("" + member.getId(), "" + audience.optJSONObject(i).optInt("status", 1));
            }
            offlineAudienceListSize = audienceResponseList.size();
            // Queued attendance of this class waits in Realm: the UI step offers to send it.
            Realm realm = Realm.getDefaultInstance();
            // Attendance counts as pending if Realm holds at least one queued MessageSettings row
            // whose class_id matches this class.
            boolean pending = realm.where(MessageSettings.class).equalTo("class_id", String.valueOf(etAttendanceClass.getTag())).count() > 0;
            // The transaction is empty. Its only purpose is to have AttendanceSyncCallback run
            // once Realm has executed it, and that callback receives the pending flag and this
            // Realm instance.
            realm.executeTransactionAsync(r -> {
            }, new AttendanceSyncCallback(this, pending, realm));
        }, error -> hideProgressDialog());
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "getAudience");
    }

    /** Asks to send the attendance queued on this device now. */
    void showSyncDataDialog() {
        // OK starts SyncProcess with true, and cancel leaves the queue as it is.
        new AlertDialog.Builder(this).setTitle(R.string.syncTitle).setMessage(R.string.attendance_pending_sync)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> new SyncProcess(this, true).execute(this))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Queues the marked statuses ([institute user id, status] pairs) for SyncProcess. */
    void submitAttendance() {
        if (audienceResponseList.isEmpty()) {
            Toast.makeText(this, R.string.no_student_found_subject, Toast.LENGTH_SHORT).show();
            return;
        }
        JSONArray data = new JSONArray();
        // This walks the full list, not the filtered one, so members hidden by the search are
        // submitted too.
        for (AudienceResponse member : audienceResponseList) {
            String status = statusMap.get("" + member.getId());
            // Each member becomes an [id, status] pair, and an unmarked member gets 1. For
            // example, member 11 marked "2" and an unmarked member 12 give [[11,2],[12,1]].
            data.put(new JSONArray().put(member.getId()).put(Integer.parseInt(status == null ? "1" : status)));
        }
        MessageSettings settings = new MessageSettings();
        // The attendance date is carried in the field set by setInstituteIdAlt.
        settings.setInstituteIdAlt(attendanceDate);
        settings.setClass_id(String.valueOf(etAttendanceClass.getTag()));
        settings.setSend_sms("0");
        settings.setSend_sms_non("0");
        settings.setSend_sms_parent("0");
        settings.setTeacherName("0");
        String timestampKey = getIntent().getStringExtra("timestamp_key");
        // A timestamp_key passed in the intent is reused. Without one, the current time in
        // milliseconds becomes the key.
        settings.setTimestamp_key(timestampKey != null ? timestampKey : String.valueOf(System.currentTimeMillis()));
        settings.setUser_id(PrefsHelper.getString("user_id", new UserSession(this).getUserId()));
        settings.setI_id(PrefsHelper.getString("institute_id", ""));
        settings.setDepartment_id(PrefsHelper.getString("department_id", ""));
        settings.setFaculty_id(PrefsHelper.getString("user_id", ""));
        settings.setData(data.toString());
        String caption = getIntent().getStringExtra("caption");
        settings.setCourseName(caption == null ? "" : caption);
        String standardId = getIntent().getStringExtra("standard_id");
        settings.setSessionName(standardId == null ? "" : standardId);
        settings.setSubjectLabel("[]");
        Realm realm = Realm.getDefaultInstance();
        // A transaction is begun only if none is open, but the commit and close below always run,
        // and close releases the instance from getDefaultInstance.
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealm(settings);
        realm.commitTransaction();
        realm.close();
        // The row is sent now only when a network is available; otherwise it stays queued. The
        // screen closes in both cases.
        if (NetworkUtils.isNetworkAvailable(this)) {
            new SyncProcess(this, false).execute(this);
        }
        finish();
    }
}
