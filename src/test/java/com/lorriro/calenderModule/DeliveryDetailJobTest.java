package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Map;

import campus.server.Json;

/**
 * Job: the pages behind a delivery report. From an item's report (DeliveryReport, as EventDetails
 * opens it) the author opens the audience it reached (delivery_report_audience2), the SMS sent
 * with their status (delivery_smsdata) and who saw it in the app (delivery_report_app_views).
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryDetailJobTest {

    @Test
    public void authorOpensAudienceSmsAndViewers() throws Exception {
        Map<String, Object> note = P2Run.server().store.insert("schedules", Json.obj("institute_id", 1, "user_id", 2, "schedule_type", "2",
                "title", "Sports day " + System.nanoTime(), "description", "White kit", "event_date", LocalDate.now().toString(), "start_time", "08:00:00",
                "class_ids", "2", "audience", "", "is_published", "1", "send_sms", "1", "sms_sent", 1, "timestamp_key", "",
                "attachments", new ArrayList<>()));
        String id = String.valueOf(((Number) note.get("id")).longValue());
        P2Run.server().store.insert("schedule_views", Json.obj("schedule_id", note.get("id"), "user_id", 5, "viewed_at", LocalDate.now() + " 09:15:00"));
        P2Run.signIn(102);

        // as EventDetails opens the report of a note of class 2
        DeliveryReport report = P2Run.open(DeliveryReport.class, new Intent().putExtra("event_id", id).putExtra("classId", "[2]")
                .putExtra("EventType", "Note").putExtra("scheduleType", "2"));

        report.findViewById(R.id.ll_selected_audience_layout).performClick();
        SelectedAudienceActivity audience = P2Run.follow(report, SelectedAudienceActivity.class);
        ListView people = audience.findViewById(R.id.lvCustomizeAudience);
        assertEquals(2, people.getAdapter().getCount());
        assertEquals("2 " + audience.getString(R.string.people_selected), ((TextView) audience.findViewById(R.id.tvTitleDeliveryReport)).getText().toString());

        report.findViewById(R.id.ll_sms_delivered_layout).performClick();
        SentSmsStatus sms = P2Run.follow(report, SentSmsStatus.class);
        RecyclerView smsList = sms.findViewById(R.id.rv_sent_sms_list);
        CalendarHubJobTest.layout(smsList);
        assertEquals(2, smsList.getAdapter().getItemCount());
        assertEquals("Delivered", ((TextView) smsList.getChildAt(0).findViewById(R.id.tvDelivertDesc)).getText().toString().trim());
        assertEquals("Not Delivered", ((TextView) smsList.getChildAt(1).findViewById(R.id.tvDelivertDesc)).getText().toString().trim());

        report.findViewById(R.id.ll_app_views_layout).performClick();
        TotalViewsStatus views = P2Run.follow(report, TotalViewsStatus.class);
        RecyclerView viewers = views.findViewById(R.id.rv_total_vies_list);
        CalendarHubJobTest.layout(viewers);
        assertEquals(1, viewers.getAdapter().getItemCount());
        View first = viewers.getChildAt(0);
        String viewer = String.valueOf(P2Run.server().store.byId("users", 5).get("name"));
        assertEquals(viewer, ((TextView) first.findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void authorSeesWhoIsGoing() throws Exception {
        Map<String, Object> event = P2Run.server().store.insert("schedules", Json.obj("institute_id", 1, "user_id", 2, "schedule_type", "1",
                "title", "Annual day " + System.nanoTime(), "description", "Hall", "event_date", LocalDate.now().toString(), "start_time", "18:00:00",
                "class_ids", "2", "audience", "", "is_published", "1", "send_sms", "0", "sms_sent", 0, "timestamp_key", "",
                "attachments", new ArrayList<>()));
        P2Run.server().store.insert("schedule_going", Json.obj("schedule_id", event.get("id"), "user_id", 4, "going_status", 1));
        P2Run.server().store.insert("schedule_going", Json.obj("schedule_id", event.get("id"), "user_id", 5, "going_status", 3));
        P2Run.signIn(102);

        EventDetails details = P2Run.open(EventDetails.class, new Intent().putExtra("eventId", String.valueOf(((Number) event.get("id")).longValue())));
        View going = details.findViewById(R.id.btnEventDetailGoing);
        assertEquals(View.VISIBLE, going.getVisibility());
        going.performClick();
        AudienceVisit visit = P2Run.follow(details, AudienceVisit.class);
        ListView people = visit.findViewById(R.id.lvAudienceVisit);
        assertEquals(2, people.getAdapter().getCount());
        View second = people.getAdapter().getView(1, null, people);
        assertEquals(String.valueOf(P2Run.server().store.byId("users", 5).get("name")),
                ((TextView) second.findViewById(R.id.etElementAudienceVisitName)).getText().toString());
        assertEquals(visit.getString(R.string.audienceStatusNo), ((TextView) second.findViewById(R.id.tvElementAudienceVisitSelected)).getText().toString());
    }
}
