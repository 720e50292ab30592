/*
 * Builds one EventObj from the form fields and queues it in Realm, then closes. The intent chooses
 * the mode: note 21 makes a target, isForAnnounce makes a note, schedule_id makes it an edit, and
 * class_id preselects the class. The four static fields carry the audience and attachments between
 * this screen, CustomizeAudience1 and the attachment adapter, so onCreate resets them before
 * anything else runs. Picking a class loads its members, all of them selected. CustomizeAudience1
 * (request 2) returns the chosen user ids and a label, and TemplateListingActivity (request 3)
 * returns a title and description.
 */
package com.lorriro.calenderModule.Event;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.AudienceObj;
import com.lorriro.calenderModule.CustomizeAudience1;
import com.lorriro.calenderModule.adapter.AdapterCustomiseUploadData;
import com.lorriro.calenderModule.templetModule.TemplateListingActivity;
import com.lorriro.calenderModule.utill.SyncProcess;
import com.lorriro.classroom.utill.AppConfig;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.storage.prefs.PrefsHelper;
import io.realm.Realm;

/**
 * Creates (or, with schedule_id, edits) an event, a note, an SMS/announcement or a target (note
 * 21) for a class and, optionally, chosen members of it (CustomizeAudience1 works on
 * audienceObjList). The item is queued as an EventObj in Realm; SyncProcess sends it
 * (calendar/create_event_notes, update_event, target/add_target, update_target) when online,
 * and at once when the device is online now.
 */
public class AddEvent extends BaseActivity {

    public static List<AudienceObj> audienceObjList = new ArrayList<>();
    /** attachment_ids of server attachments removed while editing. */
    public static ArrayList<String> deletedFiles = new ArrayList<>();
    /** the device files picked, parallel to uploadFileArray. */
    public static ArrayList<String> tempArraySelectFile = new ArrayList<>();
    /** the attachments shown: {file_name, file_path, type} picked, or server items while editing. */
    public static JSONArray uploadFileArray = new JSONArray();

    private EditText etAddEventTitle, etAddEventDescription;
    private TextView tvAddEventDate, tvAddEventTime, tvAddEventClass, tvAddEventAudience;
    private CheckBox cbAddEventSendSms;
    private ListView lvAddEventAttachments;
    private String classId = "", selectedUserIds = "", scheduleDate = "", startTime = "";
    private boolean isTarget, isForAnnounce, isEdit;
    private String scheduleType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_event);
        etAddEventTitle = findViewById(R.id.etAddEventTitle);
        etAddEventDescription = findViewById(R.id.etAddEventDescription);
        tvAddEventDate = findViewById(R.id.tvAddEventDate);
        tvAddEventTime = findViewById(R.id.tvAddEventTime);
        tvAddEventClass = findViewById(R.id.tvAddEventClass);
        tvAddEventAudience = findViewById(R.id.tvAddEventAudience);
        cbAddEventSendSms = findViewById(R.id.cbAddEventSendSms);
        lvAddEventAttachments = findViewById(R.id.lvAddEventAttachments);
        Button btnAddEventSave = findViewById(R.id.btnAddEventSave);
        TextView tvAddEventHeader = findViewById(R.id.tvAddEventHeader);

        // The statics are replaced on every creation so that the audience or attachments of an
        // earlier AddEvent do not carry over.
        audienceObjList = new ArrayList<>();
        deletedFiles = new ArrayList<>();
        tempArraySelectFile = new ArrayList<>();
        uploadFileArray = new JSONArray();

        Intent intent = getIntent();
        // isTarget is checked before isForAnnounce, so an intent that sets both produces a target.
        isTarget = intent.getIntExtra("note", 0) == 21;
        isForAnnounce = intent.getBooleanExtra("isForAnnounce", false);
        // Any schedule_id extra, even an empty one, puts the screen in edit mode.
        isEdit = intent.hasExtra("schedule_id");
        // Announcements, notes and SMS are notes (2); targets 21; the rest events (1).
        scheduleType = isTarget ? "21" : isForAnnounce ? "2" : "1";
        cbAddEventSendSms.setChecked(intent.getBooleanExtra("isMessage", false));
        if (intent.hasExtra("title")) {
            tvAddEventHeader.setText(intent.getStringExtra("title"));
        } else {
            tvAddEventHeader.setText(isTarget ? R.string.event_type_target : R.string.event_type_event);
        }
        if (intent.hasExtra("class_id")) {
            // String.valueOf accepts the extra whether it was put as a number or as a string.
            classId = String.valueOf(intent.getExtras().get("class_id"));
            tvAddEventClass.setText(intent.getStringExtra("class_name"));
            getAudienceList();
        }
        if (isEdit) {
            etAddEventTitle.setText(intent.getStringExtra("event_title"));
            etAddEventDescription.setText(intent.getStringExtra("description"));
        }

        Calendar now = Calendar.getInstance();
        // The fields start at the current date and time. Calendar's 0-based month is handed to
        // setDate, which adds one.
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        setTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        // an edit keeps the item's own date and time
        if (isEdit && intent.hasExtra("event_date")) {
            scheduleDate = intent.getStringExtra("event_date");
            startTime = intent.getStringExtra("start_time");
            tvAddEventDate.setText(scheduleDate);
            tvAddEventTime.setText(startTime);
        }
        // Both pickers open at the moment the screen was created, not at the value shown in the
        // field.
        tvAddEventDate.setOnClickListener(v -> new DatePickerDialog(this, (view, y, m, d) -> setDate(y, m, d),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show());
        tvAddEventTime.setOnClickListener(v -> new TimePickerDialog(this, (view, h, min) -> setTime(h, min),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show());
        tvAddEventClass.setOnClickListener(v -> getClassList());
        tvAddEventAudience.setOnClickListener(v -> {
            // With no members loaded but a class known, the tap only fetches them again, so a
            // second tap opens the chooser. With no class, a hint is shown instead.
            if (audienceObjList == null || audienceObjList.isEmpty()) {
                if (!TextUtils.isEmpty(classId)) {
                    getAudienceList();
                    return;
                }
                Toast.makeText(this, R.string.select_class_first, Toast.LENGTH_SHORT).show();
                return;
            }
            startActivityForResult(new Intent(this, CustomizeAudience1.class).putExtra("target", isTarget), 2);
        });
        // The adapter is given this screen's uploadFileArray, the same array that is reset above.
        lvAddEventAttachments.setAdapter(new AdapterCustomiseUploadData(this, uploadFileArray, true, "AddEvent"));
        btnAddEventSave.setOnClickListener(v -> saveEvent());
        // a saved template fills the title and description (TemplateListingActivity hands them back)
        findViewById(R.id.tvAddEventTemplate).setOnClickListener(v ->
                startActivityForResult(new Intent(this, TemplateListingActivity.class), 3));
    }

    private void setDate(int year, int month, int day) {
        // The month is shifted from 0-based to 1-based and all parts are zero-padded, so month 0
        // and day 5 give "-01-05".
        scheduleDate = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day);
        tvAddEventDate.setText(scheduleDate);
    }

    private void setTime(int hour, int minute) {
        // Seconds are always 00, so hour 9 and minute 5 give "09:05:00".
        startTime = String.format(Locale.ENGLISH, "%02d:%02d:00", hour, minute);
        tvAddEventTime.setText(startTime);
    }

    /** The user's classes (get_class_list.php, "info"), to pick the audience's class. */
    private void getClassList() {
        // Offline, nothing happens and no message is shown.
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.getString("user_id", new UserSession(this).getUserId()));
        params.put("api_key", "125");
        params.put("created", "1");
        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST, AppConfig.calendarUrl + "get_class_list.php", params, response -> {
            JSONArray info = response == null ? null : response.optJSONArray("info");
            if (info == null || info.length() == 0) {
                return;
            }
            String[] names = new String[info.length()];
            for (int i = 0; i < info.length(); i++) {
                names[i] = info.optJSONObject(i).optString("class_name");
            }
            new AlertDialog.Builder(this).setTitle(R.string.select_class).setItems(names, (dialog, which) -> {
                classId = info.optJSONObject(which).optString("class_id");
                // A new class clears the earlier member choice and resets its label, because those
                // ids belonged to the old class.
                selectedUserIds = "";
                tvAddEventAudience.setText(R.string.add_event_audience);
                tvAddEventClass.setText(names[which]);
                getAudienceList();
            }).show();
        }, error -> {
        });
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "getClassList");
    }

    /** The class's members (class_member_info.php), all selected, for CustomizeAudience1. */
    private void getAudienceList() {
        // Unlike the class list, this request does not check connectivity first. A failure leaves
        // audienceObjList as it was.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.getString("user_id", new UserSession(this).getUserId()));
        params.put("api_key", "1");
        params.put("unique_member", "1");
        params.put("class_ids", classId);
        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST, AppConfig.calendarUrl + "class_member_info.php", params, response -> {
            // A new list is built rather than clearing the old one, so an earlier reference to the
            // old list still sees the old members.
            audienceObjList = new ArrayList<>();
            JSONArray info = response == null ? null : response.optJSONArray("info");
            for (int i = 0; info != null && i < info.length(); i++) {
                JSONObject member = info.optJSONObject(i);
                AudienceObj audience = new AudienceObj();
                audience.setUserId(member.optString("user_id"));
                audience.setUserName(member.optString("name"));
                audience.classId = classId;
                audience.roleId = member.optInt("role_id");
                audience.rollNo = member.optString("roll_no");
                audience.mobileNo = member.optString("mobile_no");
                audience.setRoleName(member.optString("role_name"));
                // Every member starts out selected, and CustomizeAudience1 works from this list.
                audience.memberSelectionStatus = true;
                audienceObjList.add(audience);
            }
        }, error -> {
        });
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "getAudienceList");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            // selectedUserIds is stored as returned and later becomes the EventObj's data.
            selectedUserIds = data.getStringExtra("selectedUserIds");
            tvAddEventAudience.setText(data.getStringExtra("Selection"));
        }
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            etAddEventTitle.setText(data.getStringExtra("title"));
            etAddEventDescription.setText(data.getStringExtra("description"));
        }
    }

    /** Queues the item in Realm and sends it at once when online. */
    void saveEvent() {
        String title = etAddEventTitle.getText().toString().trim();
        // An empty or blank title puts an error on the field and stops the save.
        if (TextUtils.isEmpty(title)) {
            etAddEventTitle.setError(getString(R.string.enter_title));
            return;
        }
        // A new item needs a class, but an edit may be saved with classId still empty.
        if (!isEdit && TextUtils.isEmpty(classId)) {
            Toast.makeText(this, R.string.select_class_first, Toast.LENGTH_SHORT).show();
            return;
        }
        EventObj eventObj = new EventObj();
        // The current time in milliseconds becomes the queued item's key.
        eventObj.setTimestamp_key(String.valueOf(System.currentTimeMillis()));
        eventObj.setTitle(title);
        eventObj.setDescription(etAddEventDescription.getText().toString().trim());
        eventObj.setSchedule_date(scheduleDate);
        eventObj.setStart_time(startTime);
        eventObj.setSend_sms(cbAddEventSendSms.isChecked() ? "1" : "0");
        eventObj.setSend_sms_none("0");
        eventObj.setUser_id(PrefsHelper.getString("user_id", new UserSession(this).getUserId()));
        eventObj.setI_id(PrefsHelper.getString("institute_id", ""));
        eventObj.setInstitute_userId(PrefsHelper.getString("institute_user_id", ""));
        // The selected year id is stored as an int preference and sent as its string form, "0"
        // when unset.
        eventObj.setYear_id(String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
        eventObj.setDepartment_ids(PrefsHelper.getString("department_id", ""));
        eventObj.setClass_id(classId);
        eventObj.setSubject_ids("");
        eventObj.setFaculty_id(PrefsHelper.getString("user_id", ""));
        // When no audience was chosen, data is an empty string.
        eventObj.setData(selectedUserIds == null ? "" : selectedUserIds);
        eventObj.setNotify_at("");
        eventObj.setSchedule_type(scheduleType);
        eventObj.setIs_published("1");
        eventObj.setTarget(isTarget);
        eventObj.setEdit(isEdit);
        if (isEdit) {
            eventObj.setSchedule_id(getIntent().getStringExtra("schedule_id"));
            // When editing, the same schedule_id is set as both the schedule id and the target id.
            // Removed attachment ids are joined with commas, so ["4","9"] becomes "4,9".
            eventObj.setTargetId(getIntent().getStringExtra("schedule_id"));
            eventObj.setDeleteAttachments(TextUtils.join(",", deletedFiles));
        }
        Realm realm = Realm.getDefaultInstance();
        // A transaction is begun only if none is open, but the commit and close always run, and
        // close releases the instance from getDefaultInstance.
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealm(eventObj);
        realm.commitTransaction();
        realm.close();
        // With a network, SyncProcess starts at once; otherwise the item waits in Realm. The
        // screen closes either way.
        if (NetworkUtils.isNetworkAvailable(this)) {
            new SyncProcess(AddEvent.this, false).execute(AddEvent.this);
        }
        finish();
    }
}
