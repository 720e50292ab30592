/*
 * Loads the shown month's items from all_schedules.php into the static finalDataArray, marks each
 * day that has items with a decorator, and rebuilds the list from that array. Changing the month
 * reloads and clears the day selection, while tapping a day only filters the array again through
 * showList. The "evetnt_upload" broadcast and a return from EventDetails both trigger a reload.
 * notificationTime is a static helper that turns a pushed item's flags into an alarm for
 * AlarmReceiver.
 */
package com.lorriro.calenderModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.Event.AddEvent;
import com.lorriro.calenderModule.adapter.AdapterCalenderRecycler;
import com.lorriro.calenderModule.utill.AlarmReceiver;
import com.lorriro.calenderModule.utill.AlarmUtil;
import com.lorriro.calenderModule.utill.EventDecoratorForCalenderModule;
import com.lorriro.classroom.utill.AppConfig;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.inquiry.listener.ItemClickListener;
import app.storage.prefs.PrefsHelper;

/**
 * The calendar hub: the events, notes, SMS, announcements and targets of the shown month (from
 * all_schedules.php), one dot a day on the calendar, the list below it; a tap on a day shows that
 * day only, a tap on the day again the whole month. finalDataArray holds the month's list for the
 * adapters (search, date page).
 */
public class CalendarActivity extends BaseActivity implements ItemClickListener {

    /**
     * Static, so the last loaded month stays available to other screens and to an offline reload.
     * Each successful load replaces it.
     */
    public static JSONArray finalDataArray = new JSONArray();

    private MaterialCalendarView calendarView;
    private RecyclerView rvCalendarEvents;
    private TextView tvCalendarNoData;
    private AdapterCalenderRecycler adapterCalenderRecycler;
    /**
     * month is 1-based, because it is set from Calendar.MONTH + 1 and later from the calendar's
     * month.
     */
    private int month, year;
    /**
     * null means the whole month is listed.
     */
    private CalendarDay selectedDay;

    /** SyncProcess sends "evetnt_upload" once a queued item reached the server. */
    private final BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateEventList();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_hub);
        calendarView = findViewById(R.id.calendarViewHub);
        rvCalendarEvents = findViewById(R.id.rvCalendarEvents);
        tvCalendarNoData = findViewById(R.id.tvCalendarNoData);
        FloatingActionButton fabAddEvent = findViewById(R.id.fabAddEvent);
        ImageView ivCalendarSearch = findViewById(R.id.ivCalendarSearch);

        Calendar today = Calendar.getInstance();
        month = today.get(Calendar.MONTH) + 1;
        year = today.get(Calendar.YEAR);

        rvCalendarEvents.setLayoutManager(new LinearLayoutManager(this));
        adapterCalenderRecycler = new AdapterCalenderRecycler(this, new JSONArray(), 0, false, rvCalendarEvents, this);
        rvCalendarEvents.setAdapter(adapterCalenderRecycler);

        calendarView.setOnMonthChangedListener((widget, date) -> {
            month = date.getMonth();
            // Changing the month clears the selected day so that the new month is listed in full.
            year = date.getYear();
            selectedDay = null;
            updateEventList();
        });
        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            // Tapping the selected day again sets selectedDay back to null, which returns to the
            // whole month.
            selectedDay = date.equals(selectedDay) ? null : date;
            showList();
        });

        // Students and parents (roles 3 and 4) only read the calendar.
        String role = PrefsHelper.getString("role", "0");
        if (role.equalsIgnoreCase("3") || role.equalsIgnoreCase("4")) {
            fabAddEvent.setVisibility(View.GONE);
        }
        fabAddEvent.setOnClickListener(v -> startActivity(new Intent(this, AddEvent.class).putExtra("checkCalender", true)));
        ivCalendarSearch.setOnClickListener(v -> startActivity(new Intent(this, Search.class)));

        // A push opened this screen: its item opens at once.
        Bundle push = getIntent().getBundleExtra("push");
        if (push != null && push.getString("schedule_id") != null) {
            startActivity(new Intent(this, EventDetails.class).putExtra("eventId", push.getString("schedule_id")).putExtra("check", true));
        }

        // This receiver is not exported, so only broadcasts from this app reach it. It is
        // registered here and unregistered in onDestroy so that it does not outlive the activity.
        registerReceiver(uploadReceiver, new IntentFilter("evetnt_upload"), Context.RECEIVER_NOT_EXPORTED);
        updateEventList();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(uploadReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EventDetails returns here (100) after a change or removal.
        if (requestCode == 100) {
            updateEventList();
        }
    }

    /** Loads the shown month again. */
    public void updateEventList() {
        if (!NetworkUtils.isConnected(this)) {
            // Offline, the list is rebuilt from what finalDataArray already holds.
            showList();
            return;
        }
        String url = AppConfig.calendarUrl + "all_schedules.php";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.getString("user_id", new UserSession(this).getUserId()));
        params.put("api_key", "126");
        params.put("month", month + "");
        params.put("year", year + "");
        showProgressDialog();
        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST, url, params, response -> {
            hideProgressDialog();
            // Status 0 counts as success. Any other status, or no response, is treated as an empty
            // month, which removes the dots and shows the no-data text.
            if (response != null && response.optInt("status") == 0) {
                fillEventList(response.optJSONArray("data"));
            } else {
                fillEventList(new JSONArray());
            }
        }, error -> {
            // On a network error the previous data stays and is only filtered again.
            hideProgressDialog();
            showList();
        });
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "getEventList");
    }

    /** Keeps the month's items in date order, one dot per day with its kind. */
    private void fillEventList(JSONArray data) {
        finalDataArray = data == null ? new JSONArray() : data;
        // The old decorators are removed first so that dots from the previous month or load do not
        // remain.
        calendarView.removeDecorators();
        Map<String, String> dayTypes = new HashMap<>();
        for (int i = 0; i < finalDataArray.length(); i++) {
            JSONObject item = finalDataArray.optJSONObject(i);
            String date = item.optString("event_date");
            String kind = typeName(item.optString("schedule_type"));
            String before = dayTypes.get(date);
            // A day keeps a kind only while all its items share that kind. For example, event then
            // note gives "multi", and a later event leaves it "multi" because it no longer equals
            // "event".
            dayTypes.put(date, before == null || before.equals(kind) ? kind : "multi");
        }
        for (Map.Entry<String, String> day : dayTypes.entrySet()) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(day.getKey());
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                calendarView.addDecorator(new EventDecoratorForCalenderModule(this,
                        CalendarDay.from(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)), day.getValue()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        showList();
    }

    private static String typeName(String scheduleType) {
        // Types 1, 2 and 4 have their own names, and every other value, 21 included, maps to
        // "result".
        switch (scheduleType) {
            case "1":
                return "event";
            case "2":
                return "note";
            case "4":
                return "homework";
            default:
                return "result";
        }
    }

    /** The month's list, or the selected day's; the first item of each date carries the header. */
    private void showList() {
        JSONArray shown = new JSONArray();
        String lastDate = "";
        for (int i = 0; i < finalDataArray.length(); i++) {
            JSONObject item = finalDataArray.optJSONObject(i);
            String date = item.optString("event_date");
            // The selected day is formatted as zero-padded yyyy-MM-dd so it can be compared with
            // event_date as a string, for example month 3 and day 7 become "-03-07".
            if (selectedDay != null && !date.equals(String.format(Locale.ENGLISH, "%04d-%02d-%02d", selectedDay.getYear(), selectedDay.getMonth(), selectedDay.getDay()))) {
                continue;
            }
            try {
                // isFirst is true whenever the date differs from the previous kept item. Dates A,
                // A, B give true, false, true, so headers rely on items of one date being next to
                // each other. The flag is written onto the objects shared with finalDataArray.
                item.put("isFirst", !date.equals(lastDate));
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
            lastDate = date;
            shown.put(item);
        }
        adapterCalenderRecycler.updateAdapter(shown, 0);
        tvCalendarNoData.setVisibility(shown.length() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void ItemClick(int selectId, String selectText, View view, int position) {
        // "pagination": the whole month is loaded at once, there is no next page.
    }

    /**
     * Sets a reminder for a pushed event: flags hold its schedule_id and the time to remind at
     * (notify_time, yyyy-MM-dd HH:mm:ss); AlarmReceiver shows it then. Without a time nothing is set.
     */
    public static void notificationTime(Context context, JSONObject flags) {
        // Missing flags or an empty notify_time set no alarm.
        if (flags == null || flags.optString("notify_time").isEmpty()) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(flags.optString("notify_time")));
        } catch (ParseException pe) {
            pe.printStackTrace();
            // A notify_time that does not parse also sets no alarm.
            return;
        }
        // schedule_id is read with optInt, so a missing or non-numeric id becomes 0.
        AlarmUtil.setAlarm(context, new Intent(context, AlarmReceiver.class), flags.optInt("schedule_id"), flags, calendar);
    }
}
