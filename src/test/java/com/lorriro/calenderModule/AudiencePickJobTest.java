/*
 * Two teacher tests of the event form's audience picker, both run on the shared server through
 * CalendarRun. The first checks that the picker opens only once a class is chosen, then unticks
 * two of three members and checks that the saved event keeps one member and counts one SMS. The
 * second posts an event and checks that reopening it for editing still lists its class's members.
 */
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
 * An event's audience. A teacher asks for members before choosing a class (refused), chooses Class 5 A,
 * sees all three of its members listed, leaves Diya and her father Sunil out and saves with SMS: the event
 * reaches only Arjun (one SMS).
 */
@RunWith(RobolectricTestRunner.class)
public class AudiencePickJobTest {

    @Test
    public void teacherLeavesTwoMembersOutOfTheAudience() {
        CampusServer server = CalendarRun.server();
        DashboardActivity dashboard = CalendarRun.dashboard(2);
        AddEvent form = CalendarRun.open(dashboard, "Create event");
        Tap.on(form, "tvAddEventAudience");
        // Nothing started means the picker was refused, since no class is chosen yet.
        assertEquals(null, org.robolectric.Shadows.shadowOf(form).peekNextStartedActivity());
        CalendarRun.pick(form, "tvAddEventClass", "Class 5 A");
                CustomizeAudience1 audience = CalendarRun.open(form, "tvAddEventAudience");
        assertTrue(CalendarRun.shows(audience, "Arjun Patil") && CalendarRun.shows(audience, "Diya Shah") && CalendarRun.shows(audience, "Sunil Patil"));
        // Each key names a member's checkbox as the box id, an at sign and the shown name; tapping
        // unticks that member.
        Tap.on(audience, "cbElementCustomizeAudienceChild@Diya Shah");
        Tap.on(audience, "cbElementCustomizeAudienceChild@Sunil Patil");
        Tap.on(audience, "action_done");
        // Hands the picker's result back to the form and resumes it, so the audience label is
        // updated before it is read.
        CalendarRun.backTo(form, audience);
        assertTrue(CalendarRun.text(form, R.id.tvAddEventAudience).startsWith("1 "));

        Tap.type(form, "etAddEventTitle", "Chess club trial");
        // The tap must leave SMS ticked, since one SMS is expected.
        Tap.on(form, "cbAddEventSendSms");
        Tap.on(form, "btnAddEventSave");
        AppRun.waitUntil(() -> server.store.first("schedules", "title", "Chess club trial") != null);
        // The SMS count is awaited on its own, apart from the stored row.
        AppRun.waitUntil(() -> ((Number) server.store.first("schedules", "title", "Chess club trial").get("sms_sent")).intValue() == 1);
        Map<String, Object> stored = server.store.first("schedules", "title", "Chess club trial");
        // Only one member's id stays, followed by a comma; the users row with id 4 is the one the
        // profile test ties to Arjun.
        assertEquals("4,", String.valueOf(stored.get("audience")).replace(" ", ""));
        assertEquals(1, ((Number) stored.get("sms_sent")).intValue());
    }

    @Test
    public void anEventOpenedForEditingListsItsClassMembers() {
        CalendarRun.server();
        DashboardActivity teacher = CalendarRun.dashboard(2);
        // Posted through the dashboard as in the calendar hub test, with Class 5 A as its class.
        CalendarHubJobTest.post(teacher, "Class 5 A", "Sports day");
        CalendarActivity calendar = CalendarRun.open(teacher, "Calendar");
        CalendarRun.waitFor(calendar, "Sports day");
        AddEvent edit = CalendarRun.open(CalendarRun.open(calendar, "Sports day"), "btnEventDetailEdit");
        CustomizeAudience1 audience = CalendarRun.open(edit, "tvAddEventAudience");
        assertTrue(CalendarRun.shows(audience, "Arjun Patil") && CalendarRun.shows(audience, "Diya Shah"));
    }
}
