package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.Event.AddEvent;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.userDirectoryModule.activity.SearchUserProfileActivity;
import com.lorriro.userDirectoryModule.activity.UserProfileActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import campus.server.CampusServer;
import campus.shell.FilePickHost;

/**
 * The calendar and an item's delivery report. A teacher posts an event to Class 5 A and the admin
 * one to Class 5 B. A student of 5 A sees the month's items on the calendar hub, only her class's, and opens the
 * teacher's: its details, no delivery report for her; opening it counts as seen in the app. A push of the
 * item opens it from its notification. The teacher's delivery report then shows the class's two students
 * reached and one view, by the student; a search of the audience reached, once emptied, lists them all again.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarHubJobTest {

    static void post(DashboardActivity dashboard, String className, String title) {
        AddEvent form = CalendarRun.open(dashboard, "Create event");
        CalendarRun.pick(form, "tvAddEventClass", className);
                Tap.type(form, "etAddEventTitle", title);
        Tap.type(form, "etAddEventDescription", "Stage practice after lunch");
        Tap.on(form, "btnAddEventSave");
        CalendarRun.backTo(dashboard, form);
    }

    @Test
    public void studentSeesHerClassesItemsAndTheAuthorSeesWhoOpenedIt() throws Exception {
        CampusServer server = CalendarRun.server();
        post(CalendarRun.dashboard(1), "Class 5 B", "Class 5 B trip");
        post(CalendarRun.dashboard(2), "Class 5 A", "Annual day rehearsal");
        AppRun.waitUntil(() -> server.store.first("schedules", "title", "Annual day rehearsal") != null
                && server.store.first("schedules", "title", "Class 5 B trip") != null);

        DashboardActivity student = CalendarRun.dashboard(3);
        CalendarActivity hub = CalendarRun.open(student, "Calendar");
        CalendarRun.waitFor(hub, "Annual day rehearsal");
        assertFalse(CalendarRun.shows(hub, "Class 5 B trip"));
        assertEquals(View.GONE, hub.findViewById(R.id.fabAddEvent).getVisibility());
        EventDetails details = CalendarRun.open(hub, "Annual day rehearsal");
        CalendarRun.waitFor(details, "Stage practice after lunch");
        assertEquals("Class 5 A", CalendarRun.text(details, R.id.tvEventDetailClasses));
        assertEquals(View.GONE, details.findViewById(R.id.btnEventDetailDeliveryReport).getVisibility());
        // the item's push (nenc): its notification opens the item
        campus.shell.PushHost.send(java.util.Map.of("notification_type", "nenc", "data", "{\"title\":\"New event\",\"message\":\"Rehearsal\",\"data\":\""
                + server.store.first("schedules", "title", "Annual day rehearsal").get("id") + "\",\"i_id\":\"1\"}"), false, System.out);
        CalendarRun.ready();
        campus.shell.NotificationShade.open(details, 1);
        CalendarRun.waitFor(CalendarRun.next(details), "Stage practice after lunch");

        DashboardActivity teacher = CalendarRun.dashboard(2);
        CalendarActivity teachersHub = CalendarRun.open(teacher, "Calendar");
        EventDetails own = CalendarRun.open(teachersHub, "Annual day rehearsal");
        DeliveryReport report = CalendarRun.open(own, "btnEventDetailDeliveryReport");
        assertEquals("2", CalendarRun.text(report, R.id.tv_selected_audience_count));
        AppRun.waitUntil(() -> "1".equals(CalendarRun.text(report, R.id.tvAppViewsCount)));
        assertEquals("1", CalendarRun.text(report, R.id.tvAppViewsCount));
        TotalViewsStatus views = CalendarRun.open(report, "ll_app_views_layout");
        CalendarRun.waitFor(views, "Arjun Patil");
        // the audience reached: after a search, the emptied search box lists both students again
        views.onBackPressed();
        CalendarRun.backTo(report, views);
        SelectedAudienceActivity reached = CalendarRun.open(report, "ll_selected_audience_layout");
        CalendarRun.waitFor(reached, "Diya Shah");
        Tap.type(reached, "etCustomizeAudienceSearch", "Arjun");
        AppRun.waitUntil(() -> !CalendarRun.shows(reached, "Diya Shah"));
        Tap.type(reached, "etCustomizeAudienceSearch", "");
        CalendarRun.waitFor(reached, "Diya Shah");
    }

    /** The admin gives Arjun a picture from his profile; in the SMS list of his class's event, a search for Diya, who has none, shows not his. */
    @Test
    public void aSearchedRowWithoutAPictureShowsNoOtherMembersPicture() throws Exception {
        CampusServer server = CalendarRun.server();
        SearchUserProfileActivity search = CalendarRun.open(CalendarRun.dashboard(1), "User profile detail");
        Tap.type(search, "edtSearch", "Arjun");
        CalendarRun.waitFor(search, "Arjun Patil");
        UserProfileActivity profile = CalendarRun.open(search, "Arjun Patil");
        while (profile.findViewById(R.id.material_target_prompt_view) != null) {
            Tap.on(profile, "material_target_prompt_view");
            AppRun.settle();
        }
        Tap.on(profile, "txtChangeProfilePicture");
        FilePickHost.pick(profile, new File("stubs/server/seed/library.png"));
        AppRun.waitUntil(() -> !String.valueOf(server.store.byId("users", 4).get("pic")).isEmpty());

        CalendarActivity hub = CalendarRun.open(CalendarRun.dashboard(2), "Calendar");
        DeliveryReport report = CalendarRun.open(CalendarRun.open(hub, "Science fair"), "btnEventDetailDeliveryReport");
        SentSmsStatus sent = CalendarRun.open(report, "ll_sms_delivered_layout");
        CalendarRun.waitFor(sent, "Diya Shah");
        RecyclerView rows = sent.findViewById(R.id.rv_sent_sms_list);
        AppRun.waitUntil(() -> ((ImageView) rows.getChildAt(0).findViewById(R.id.civUSerPic)).getDrawable() instanceof BitmapDrawable);
        Drawable arjuns = ((ImageView) rows.getChildAt(0).findViewById(R.id.civUSerPic)).getDrawable();
        Tap.type(sent, "etCustomizeAudienceSearch", "Diya");
        AppRun.waitUntil(() -> !CalendarRun.shows(sent, "Arjun Patil"));
        assertTrue(CalendarRun.shows(sent, "Diya Shah"));
        assertNotSame(arjuns, ((ImageView) rows.getChildAt(0).findViewById(R.id.civUSerPic)).getDrawable());
    }
}
