package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.Event.AddEvent;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import campus.server.CampusServer;

/**
 * A note with SMS to a class, then changed. From the send-SMS tile a teacher saves without a class
 * (refused, nothing sent), picks Class 5 A and saves: the server keeps the note and counts an SMS for each of
 * the class's two students (calendar/create_event_notes). She opens it from the calendar and edits its title:
 * the same note changes (update_event).
 */
@RunWith(RobolectricTestRunner.class)
public class AddEventJobTest {

    @Test
    public void teacherSendsANoteWithSmsAndEditsIt() {
        CampusServer server = CalendarRun.server();
        DashboardActivity dashboard = CalendarRun.dashboard(2);
        AddEvent form = CalendarRun.open(dashboard, "Send SMS note");
        assertTrue(((android.widget.CheckBox) form.findViewById(R.id.cbAddEventSendSms)).isChecked());
        Tap.type(form, "etAddEventTitle", "Fees due on Monday");
        Tap.on(form, "btnAddEventSave");
        assertTrue(!form.isFinishing() && server.store.first("schedules", "title", "Fees due on Monday") == null);
        CalendarRun.pick(form, "tvAddEventClass", "Class 5 A");
                Tap.type(form, "etAddEventDescription", "Please pay the term fees.");
        Tap.on(form, "btnAddEventSave");
        CalendarRun.backTo(dashboard, form);
        AppRun.waitUntil(() -> server.store.first("schedules", "title", "Fees due on Monday") != null);
        AppRun.waitUntil(() -> ((Number) server.store.first("schedules", "title", "Fees due on Monday").get("sms_sent")).intValue() == 2);
        Map<String, Object> note = server.store.first("schedules", "title", "Fees due on Monday");
        assertEquals("2", String.valueOf(note.get("schedule_type")));
        assertEquals(2, ((Number) note.get("sms_sent")).intValue());

        CalendarActivity calendar = CalendarRun.open(dashboard, "Calendar");
        CalendarRun.waitFor(calendar, "Fees due on Monday");
        EventDetails details = CalendarRun.open(calendar, "Fees due on Monday");
        AddEvent edit = CalendarRun.open(details, "btnEventDetailEdit");
        assertEquals("Please pay the term fees.", CalendarRun.text(edit, R.id.etAddEventDescription));
        Tap.type(edit, "etAddEventTitle", "Fees due on Tuesday");
        Tap.on(edit, "btnAddEventSave");
        CalendarRun.backTo(details, edit);
        AppRun.waitUntil(() -> "Fees due on Tuesday".equals(server.store.byId("schedules", note.get("id")).get("title")));
        CalendarRun.waitFor(details, "Fees due on Tuesday");
        assertEquals(String.valueOf(note.get("event_date")), String.valueOf(server.store.byId("schedules", note.get("id")).get("event_date")));
    }
}
