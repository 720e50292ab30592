/*
 * Shows one calendar item, fetched by its schedule_id, and opens the screens that act on it.
 * onCreate reads eventId from the intent, wires the buttons and calls getEventDetail. That method
 * posts to all_schedules.php, and on a good reply showEvent stores the first returned object in
 * event, fills the views and decides which buttons show. The button handlers read that shared
 * event and return early while it is null, so they do nothing before the first successful load.
 * Returns from the edit and target-audience screens come back through onActivityResult, which
 * fetches the item again.
 */
package com.lorriro.calenderModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.adapter.AdapterCustomiseUploadData;
import com.lorriro.classroom.utill.AppConfig;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.storage.prefs.PrefsHelper;

/**
 * One calendar item (eventId = schedule_id): title, kind, date and time, classes, author, text,
 * place, link and attachments. It reads the item from all_schedules.php by schedule_id (the
 * calendar's month may not hold it when a push or notification opened it). The author and
 * admins also get its delivery report and who is going.
 */
public class EventDetails extends BaseActivity {

    /**
     * Filled by showEvent from the fetched item; apart from the date line and the joined class
     * names, each view shows one JSON field as it arrives.
     */
    private TextView tvEventDetailTitle, tvEventDetailType, tvEventDetailDate, tvEventDetailClasses,
            tvEventDetailCreatedBy, tvEventDetailDescription, tvEventDetailAddress, tvEventDetailWebUrl;
    private ListView lvEventDetailAttachments;
    private Button btnEventDetailDeliveryReport, btnEventDetailGoing, btnEventDetailTargetAudience;
    /**
     * The schedule_id given by the caller; it is sent to the server and passed on to every screen
     * opened from here.
     */
    private String eventId;
    /**
     * The item last shown. It stays null until getEventDetail gets a reply with status 0 and a
     * non-empty data array, and every button handler checks it first.
     */
    JSONObject event;
    /**
     * Request codes that onActivityResult uses to tell the two returns apart.
     */
    private static final int TARGET_AUDIENCE = 21;
    private static final int EDIT = 22;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);
        tvEventDetailTitle = findViewById(R.id.tvEventDetailTitle);
        tvEventDetailType = findViewById(R.id.tvEventDetailType);
        tvEventDetailDate = findViewById(R.id.tvEventDetailDate);
        tvEventDetailClasses = findViewById(R.id.tvEventDetailClasses);
        tvEventDetailCreatedBy = findViewById(R.id.tvEventDetailCreatedBy);
        tvEventDetailDescription = findViewById(R.id.tvEventDetailDescription);
        tvEventDetailAddress = findViewById(R.id.tvEventDetailAddress);
        tvEventDetailWebUrl = findViewById(R.id.tvEventDetailWebUrl);
        lvEventDetailAttachments = findViewById(R.id.lvEventDetailAttachments);
        btnEventDetailDeliveryReport = findViewById(R.id.btnEventDetailDeliveryReport);
        btnEventDetailGoing = findViewById(R.id.btnEventDetailGoing);
        btnEventDetailTargetAudience = findViewById(R.id.btnEventDetailTargetAudience);

        // Read before the listeners are set and before getEventDetail runs, because both use it.
        eventId = getIntent().getStringExtra("eventId");
        btnEventDetailDeliveryReport.setOnClickListener(v -> openDeliveryReport());
        btnEventDetailGoing.setOnClickListener(v -> startActivity(new Intent(this, AudienceVisit.class).putExtra("eventId", eventId)));
        btnEventDetailTargetAudience.setOnClickListener(v -> openTargetAudience());
        findViewById(R.id.btnEventDetailEdit).setOnClickListener(v -> openEdit());
        getEventDetail();
    }

    /** A target's audience and their statuses (TargetAudienceActivity reads the target as targetDetail). */
    private void openTargetAudience() {
        // Nothing is loaded yet, so there is no target to hand over.
        if (event == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("targetTitle", event.optString("title"));
        // The whole item goes as JSON text, so the audience screen has every field without
        // fetching again.
        bundle.putString("targetDetail", event.toString());
        startActivityForResult(new Intent(this, com.lorriro.calenderModule.target.TargetAudienceActivity.class).putExtra("bundle", bundle), TARGET_AUDIENCE);
    }

    /** The author changes the item on the create form (AddEvent edits with schedule_id; SyncProcess sends update_event or update_target). */
    private void openEdit() {
        if (event == null) {
            return;
        }
        String type = event.optString("schedule_type");
        JSONArray classList = event.optJSONArray("class_list");
        // Only some fields are prefilled. note is 21 for a target (type "21") and 0 otherwise, and
        // isForAnnounce is true only for type "2"; a target item gives note 21 and isForAnnounce
        // false.
        Intent intent = new Intent(this, com.lorriro.calenderModule.Event.AddEvent.class).putExtra("schedule_id", eventId)
                .putExtra("event_title", event.optString("title")).putExtra("description", event.optString("description"))
                .putExtra("event_date", event.optString("event_date")).putExtra("start_time", event.optString("start_time"))
                .putExtra("note", type.equals("21") ? 21 : 0).putExtra("isForAnnounce", type.equals("2"));
        // Only the first entry of class_list is handed over; with no classes the class extras are
        // left out.
        if (classList != null && classList.length() > 0) {
            intent.putExtra("class_id", classList.optJSONObject(0).optString("class_id")).putExtra("class_name", classList.optJSONObject(0).optString("class_name"));
        }
        startActivityForResult(intent, EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // statuses saved: the target's counts changed; an edit was sent
        if (requestCode == EDIT || requestCode == TARGET_AUDIENCE && resultCode == RESULT_OK) {
            getEventDetail();
        }
    }

    private void getEventDetail() {
        // Offline, no request is made and no message is shown; the views keep what they had.
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The stored user_id is used, with the session's id as the fallback.
        params.put("user_id", PrefsHelper.getString("user_id", new UserSession(this).getUserId()));
        params.put("api_key", "126");
        params.put("schedule_id", eventId);
        showProgressDialog();
        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST, AppConfig.calendarUrl + "all_schedules.php", params, response -> {
            hideProgressDialog();
            // A null reply, a status other than 0, or a missing or empty data array all end in the
            // not-found title.
            JSONArray data = response == null ? null : response.optJSONArray("data");
            if (response != null && response.optInt("status") == 0 && data != null && data.length() > 0) {
                // Only the first object of data is shown; any others are ignored.
                showEvent(data.optJSONObject(0));
            } else {
                tvEventDetailTitle.setText(R.string.event_not_found);
            }
        }, error -> hideProgressDialog());
        // 20-second timeout and no retries, so a slow reply fails once instead of being sent
        // again.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "getEventDetail");
    }

    void showEvent(JSONObject jsonObject) {
        // Stored first so the buttons act on the item now on screen.
        event = jsonObject;
        tvEventDetailTitle.setText(jsonObject.optString("title"));
        tvEventDetailType.setText(typeText(jsonObject.optString("schedule_type")));
        tvEventDetailDate.setText(jsonObject.optString("event_date") + " " + jsonObject.optString("start_time"));
        StringBuilder classes = new StringBuilder();
        JSONArray classList = jsonObject.optJSONArray("class_list");
        // Class names are joined with ", ": Class A and Class B give "Class A, Class B", and a
        // missing class_list gives an empty line.
        for (int i = 0; classList != null && i < classList.length(); i++) {
            classes.append(i == 0 ? "" : ", ").append(classList.optJSONObject(i).optString("class_name"));
        }
        tvEventDetailClasses.setText(classes.toString());
        tvEventDetailCreatedBy.setText(getString(R.string.by_) + jsonObject.optString("create_by"));
        tvEventDetailDescription.setText(jsonObject.optString("description"));
        tvEventDetailAddress.setText(jsonObject.optString("display_address"));
        tvEventDetailWebUrl.setText(jsonObject.optString("web_url"));
        JSONArray attachments = jsonObject.optJSONArray("attachments");
        // A missing attachments array becomes an empty one, so the list shows nothing instead of
        // failing.
        lvEventDetailAttachments.setAdapter(new AdapterCustomiseUploadData(this, attachments == null ? new JSONArray() : attachments, false, "EventDetails"));

        // The report and the going list are for the author and for admins (role 1).
        boolean mine = jsonObject.optString("user_id").equals(PrefsHelper.getString("user_id", ""))
                || PrefsHelper.getString("role", "0").equalsIgnoreCase("1");
        btnEventDetailDeliveryReport.setVisibility(mine ? View.VISIBLE : View.GONE);
        // The going list shows for any viewer when the type is "1", whoever wrote the item.
        btnEventDetailGoing.setVisibility(jsonObject.optString("schedule_type").equals("1") ? View.VISIBLE : View.GONE);
        // Needs both conditions: the viewer is the author or an admin, and the item is a target
        // (type "21").
        btnEventDetailTargetAudience.setVisibility(mine && jsonObject.optString("schedule_type").equals("21") ? View.VISIBLE : View.GONE);
        // Editing is for the author alone; unlike the report, admins do not get it.
        findViewById(R.id.btnEventDetailEdit).setVisibility(jsonObject.optString("user_id").equals(PrefsHelper.getString("user_id", "")) ? View.VISIBLE : View.GONE);
    }

    private String typeText(String scheduleType) {
        // Maps the schedule_type codes to labels; any code not listed, including an empty one,
        // gets the "other" label.
        switch (scheduleType) {
            case "1":
                return getString(R.string.event_type_event);
            case "2":
                return getString(R.string.event_type_note);
            case "4":
                return getString(R.string.event_type_homework);
            case "21":
                return getString(R.string.event_type_target);
            default:
                return getString(R.string.event_type_other);
        }
    }

    private void openDeliveryReport() {
        // Nothing is loaded yet, so there are no classes to report on.
        if (event == null) {
            return;
        }
        JSONArray classList = event.optJSONArray("class_list");
        // Class ids go as a bracketed list without quotes: ids 5 and 9 give "[5,9]", and no
        // classes give "[]".
        StringBuilder classIds = new StringBuilder("[");
        for (int i = 0; classList != null && i < classList.length(); i++) {
            classIds.append(i == 0 ? "" : ",").append(classList.optJSONObject(i).optString("class_id"));
        }
        classIds.append("]");
        // EventType is the label already on screen, so it is whatever typeText gave for this item.
        startActivity(new Intent(this, DeliveryReport.class).putExtra("event_id", eventId)
                .putExtra("classId", classIds.toString())
                .putExtra("EventType", tvEventDetailType.getText().toString())
                .putExtra("scheduleType", event.optString("schedule_type")));
    }
}
