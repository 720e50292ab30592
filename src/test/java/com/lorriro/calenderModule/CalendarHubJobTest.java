package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.Event.AddEvent;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import campus.server.CampusServer;

/**
 * Jobs 1 and 5: the calendar and an item's delivery report. A teacher posts an event to Class 5 A and the admin
 * one to Class 5 B. A student of 5 A sees the month's items on the calendar hub, only her class's, and opens the
 * teacher's: its details, no delivery report for her; opening it counts as seen in the app. A push of the
 * item opens it from its notification. The teacher's delivery report then shows the class's two students
 * reached and one view, by the student; a search of the audience reached, once emptied, lists them all again.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarHubJobTest {

    static void post(DashboardActivity dashboard, String className, String title) {
        AddEvent form = P2Run.open(dashboard, "Create event");
        P2Run.pick(form, "tvAddEventClass", className);
                Tap.type(form, "etAddEventTitle", title);
        Tap.type(form, "etAddEventDescription", "Stage practice after lunch");
        Tap.on(form, "btnAddEventSave");
        P2Run.backTo(dashboard, form);
    }

    @Test
    public void studentSeesHerClassesItemsAndTheAuthorSeesWhoOpenedIt() throws Exception {
        CampusServer server = P2Run.server();
        post(P2Run.dashboard(1), "Class 5 B", "Class 5 B trip");
        post(P2Run.dashboard(2), "Class 5 A", "Annual day rehearsal");
        AppRun.waitUntil(() -> server.store.first("schedules", "title", "Annual day rehearsal") != null
                && server.store.first("schedules", "title", "Class 5 B trip") != null);

        DashboardActivity student = P2Run.dashboard(3);
        CalendarActivity hub = P2Run.open(student, "Calendar");
        P2Run.waitFor(hub, "Annual day rehearsal");
        assertFalse(P2Run.shows(hub, "Class 5 B trip"));
        assertEquals(View.GONE, hub.findViewById(R.id.fabAddEvent).getVisibility());
        EventDetails details = P2Run.open(hub, "Annual day rehearsal");
        P2Run.waitFor(details, "Stage practice after lunch");
        assertEquals("Class 5 A", P2Run.text(details, R.id.tvEventDetailClasses));
        assertEquals(View.GONE, details.findViewById(R.id.btnEventDetailDeliveryReport).getVisibility());
        // the item's push (nenc): its notification opens the item
        campus.shell.PushHost.send(java.util.Map.of("notification_type", "nenc", "data", "{\"title\":\"New event\",\"message\":\"Rehearsal\",\"data\":\""
                + server.store.first("schedules", "title", "Annual day rehearsal").get("id") + "\",\"i_id\":\"1\"}"), false, System.out);
        P2Run.ready();
        campus.shell.NotificationShade.open(details, 1);
        P2Run.waitFor(P2Run.next(details), "Stage practice after lunch");

        DashboardActivity teacher = P2Run.dashboard(2);
        CalendarActivity teachersHub = P2Run.open(teacher, "Calendar");
        EventDetails own = P2Run.open(teachersHub, "Annual day rehearsal");
        DeliveryReport report = P2Run.open(own, "btnEventDetailDeliveryReport");
        assertEquals("2", P2Run.text(report, R.id.tv_selected_audience_count));
        AppRun.waitUntil(() -> "1".equals(P2Run.text(report, R.id.tvAppViewsCount)));
        assertEquals("1", P2Run.text(report, R.id.tvAppViewsCount));
        TotalViewsStatus views = P2Run.open(report, "ll_app_views_layout");
        P2Run.waitFor(views, "Arjun Patil");
        // the audience reached: after a search, the emptied search box lists both students again
        views.onBackPressed();
        P2Run.backTo(report, views);
        SelectedAudienceActivity reached = P2Run.open(report, "ll_selected_audience_layout");
        P2Run.waitFor(reached, "Diya Shah");
        Tap.type(reached, "etCustomizeAudienceSearch", "Arjun");
        AppRun.waitUntil(() -> !P2Run.shows(reached, "Diya Shah"));
        Tap.type(reached, "etCustomizeAudienceSearch", "");
        P2Run.waitFor(reached, "Diya Shah");
    }
}
