package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.calenderModule.target.TargetAudienceActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import campus.server.Json;

/**
 * Job: a target's audience. The teacher who set a target opens it from the calendar (EventDetails),
 * then its audience (TargetAudienceActivity, target/get_target_audience), marks the whole class
 * complete, one student partly, and saves (target/save_student_status).
 */
@RunWith(RobolectricTestRunner.class)
public class TargetAudienceJobTest {

    @Test
    public void authorMarksTheClassAndSaves() throws Exception {
        String title = "Read chapter 4 " + System.nanoTime();
        Map<String, Object> target = P2Run.server().store.insert("schedules", Json.obj("institute_id", 1, "user_id", 2, "schedule_type", "21",
                "title", title, "description", "Whole chapter", "event_date", LocalDate.now().toString(), "start_time", "17:00:00",
                "class_ids", "2", "audience", "", "is_published", "1", "send_sms", "0", "sms_sent", 0, "timestamp_key", "",
                "attachments", new ArrayList<>()));
        Object targetId = target.get("id");
        P2Run.signIn(102);

        EventDetails details = P2Run.open(EventDetails.class, new Intent().putExtra("eventId", String.valueOf(((Number) targetId).longValue())));
        View audience = details.findViewById(R.id.btnEventDetailTargetAudience);
        assertEquals(View.VISIBLE, audience.getVisibility());
        audience.performClick();
        Intent started = shadowOf(details).peekNextStartedActivity();
        TargetAudienceActivity screen = P2Run.follow(details, TargetAudienceActivity.class);
        assertEquals("2", ((TextView) screen.findViewById(R.id.tvTargetPendingCount)).getText().toString());
        assertEquals("P", ((TextView) screen.findViewById(R.id.tvTargetSelect)).getText().toString());

        // all complete, then the first student (by name) partly
        screen.findViewById(R.id.tvTargetSelect).performClick();
        RecyclerView list = screen.findViewById(R.id.rvTargetAudience);
        CalendarHubJobTest.layout(list);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertEquals("1", ((TextView) screen.findViewById(R.id.tvTargetCompleteCount)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.tvTargetPartialCount)).getText().toString());

        screen.findViewById(R.id.btnSubmitAndContinueTarget).performClick();
        AlertDialog submit = (AlertDialog) ShadowDialog.getLatestDialog();
        submit.findViewById(R.id.btElementSubmit).performClick();
        P2Run.settle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        List<Map<String, Object>> saved = P2Run.server().store.where("target_statuses", t -> campus.server.Store.same(t.get("target_id"), targetId));
        assertEquals(2, saved.size());
        int complete = 0;
        int partly = 0;
        for (Map<String, Object> row : saved) {
            complete += campus.server.Store.same(row.get("status"), 1) ? 1 : 0;
            partly += campus.server.Store.same(row.get("status"), 2) ? 1 : 0;
            assertEquals(LocalDate.now().toString(), row.get("due_date"));
        }
        assertEquals(1, complete);
        assertEquals(1, partly);

        // back on the target: it reloads with the new counts
        P2Run.returnResult(details, screen, started);
        assertEquals(title, ((TextView) details.findViewById(R.id.tvEventDetailTitle)).getText().toString());
        assertEquals(1, details.event.optInt("completed"));
    }
}
