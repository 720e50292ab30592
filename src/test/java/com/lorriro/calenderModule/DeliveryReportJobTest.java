package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Map;

import campus.server.Json;

/**
 * Job: an item's delivery report. The teacher who wrote a note opens it from the calendar
 * (EventDetails) and its delivery report (DeliveryReport, delivery_report2): the audience the note
 * reached, the SMS sent and who saw it in the app, as stored.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryReportJobTest {

    @Test
    public void authorSeesWhomTheNoteReached() throws Exception {
        String title = "Uniform check " + System.nanoTime();
        Map<String, Object> note = P2Run.server().store.insert("schedules", Json.obj("institute_id", 1, "user_id", 2, "schedule_type", "2",
                "title", title, "description", "Full uniform tomorrow", "event_date", LocalDate.now().toString(), "start_time", "08:00:00",
                "class_ids", "2", "audience", "", "is_published", "1", "send_sms", "1", "sms_sent", 2, "timestamp_key", "",
                "attachments", new ArrayList<>()));
        P2Run.server().store.insert("schedule_views", Json.obj("schedule_id", note.get("id"), "user_id", 4));
        P2Run.signIn(102);

        // the calendar's list item
        EventDetails details = P2Run.open(EventDetails.class, new Intent().putExtra("eventId", String.valueOf(((Number) note.get("id")).longValue()))
                .putExtra("check", true).putExtra("compare", 2));
        View report = details.findViewById(R.id.btnEventDetailDeliveryReport);
        assertEquals(View.VISIBLE, report.getVisibility());
        report.performClick();
        DeliveryReport delivery = P2Run.follow(details, DeliveryReport.class);
        assertEquals(title, ((TextView) delivery.findViewById(R.id.tv_event_title)).getText().toString());
        assertEquals("Class 5 A - By : Ravi Deshmukh", ((TextView) delivery.findViewById(R.id.tvEventClasses)).getText().toString());
        assertEquals("2", ((TextView) delivery.findViewById(R.id.tv_selected_audience_count)).getText().toString());
        assertEquals("2", ((TextView) delivery.findViewById(R.id.tv_sms_delivered_count)).getText().toString());
        assertEquals("1", ((TextView) delivery.findViewById(R.id.tvAppViewsCount)).getText().toString());
        assertEquals(true, ((CheckBox) delivery.findViewById(R.id.cbSMStoStud)).isChecked());
    }
}
