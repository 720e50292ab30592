package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.LocalDate;
import java.util.ArrayList;

import campus.server.Json;

/**
 * Job: the calendar hub. A student opens the calendar from the dashboard's quick link, sees the
 * month's items of the class (Calander/all_schedules), and opens one: EventDetails shows it as the
 * server stored it. An item of another class stays out of the student's calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarHubJobTest {

    /** The view showing exactly this text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, view.getMeasuredHeight());
    }

    @Test
    public void studentSeesTheMonthsItemsAndOpensOne() throws Exception {
        String day = LocalDate.now().withDayOfMonth(Math.min(LocalDate.now().lengthOfMonth(), 27)).toString();
        String title = "Annual day rehearsal " + System.nanoTime();
        String otherClass = "Class 8 trip " + System.nanoTime();
        P2Run.server().store.insert("schedules", Json.obj("institute_id", 1, "user_id", 2, "schedule_type", "1", "title", title,
                "description", "Stage practice after lunch", "event_date", day, "start_time", "14:00:00", "class_ids", "2",
                "audience", "", "is_published", "1", "send_sms", "0", "sms_sent", 0, "timestamp_key", "", "attachments", new ArrayList<>()));
        P2Run.server().store.insert("schedules", Json.obj("institute_id", 1, "user_id", 3, "schedule_type", "2", "title", otherClass,
                "description", "", "event_date", day, "start_time", "09:00:00", "class_ids", "4", "audience", "", "is_published", "1",
                "send_sms", "0", "sms_sent", 0, "timestamp_key", "", "attachments", new ArrayList<>()));
        P2Run.signIn(104);

        // the dashboard's calendar quick link
        CalendarActivity hub = P2Run.open(CalendarActivity.class, new Intent());
        assertEquals(View.GONE, hub.findViewById(R.id.fabAddEvent).getVisibility());
        RecyclerView list = hub.findViewById(R.id.rvCalendarEvents);
        layout(list);
        View shown = withText(list, title);
        assertNotNull("the class's event is listed", shown);
        assertEquals(null, withText(list, otherClass));

        View row = shown;
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent opened = Shadows.shadowOf(hub).peekNextStartedActivity();
        EventDetails details = P2Run.follow(hub, EventDetails.class);
        assertTrue(opened.getBooleanExtra("check", false));
        assertEquals(title, ((TextView) details.findViewById(R.id.tvEventDetailTitle)).getText().toString());
        assertEquals("Stage practice after lunch", ((TextView) details.findViewById(R.id.tvEventDetailDescription)).getText().toString());
        assertEquals("Class 5 A", ((TextView) details.findViewById(R.id.tvEventDetailClasses)).getText().toString());
        // a student neither wrote it nor runs the institute: no delivery report
        assertEquals(View.GONE, details.findViewById(R.id.btnEventDetailDeliveryReport).getVisibility());
    }
}
