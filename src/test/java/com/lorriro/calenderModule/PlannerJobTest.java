package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.holidayCalendarModule.activities.HolidayCalenderActivity;
import com.lorriro.holidayCalendarModule.activities.HolidayCalenderCreateActivity;
import com.lorriro.holidayCalendarModule.activities.HolidayCalenderCreateWeekOffActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import campus.server.CampusServer;

/**
 * Job 9: the academic planner. The admin adds a holiday for every class from the planner's add menu (a first
 * save without holiday or event chosen is refused), renames it from its row's menu, adds Saturday as a week off
 * for students, finds both in the whole-year list and deletes both. Each change reaches the server and
 * the holiday's members are notified (send_create_holiday_notification).
 */
@RunWith(RobolectricTestRunner.class)
public class PlannerJobTest {

    @Test
    public void adminKeepsAHolidayAndAWeekOff() {
        CampusServer server = P2Run.server();
        DashboardActivity dashboard = P2Run.dashboard(1);
        HolidayCalenderActivity planner = P2Run.open(dashboard, "Academic planner");
        Tap.on(planner, "fabCreateHoliday");
        HolidayCalenderCreateActivity create = P2Run.open(planner, "Holiday or event");
        Tap.type(create, "Title", "Sports day");
        Tap.on(create, "btnSubmit");
        assertFalse(create.isFinishing());
        Tap.on(create, "rb_holiday");
        Tap.on(create, "From date");
        Tap.on(create, "OK");
        Tap.on(create, "To date");
        Tap.on(create, "OK");
        Tap.on(create, "cbStudent");
        P2Run.ready();
        Tap.on(create, "bt_toggleText_student");
        // each department's row is headed by its name
        assertTrue(com.lorriro.examSchedulerRevised.P6Session.shows(create, "Primary (3)"));
        Tap.on(create, "cb_select_all_class");
        Tap.on(create, "btnSubmit");
        P2Run.backTo(planner, create);
        P2Run.waitFor(planner, "Sports day");
        Map<String, Object> holiday = server.store.first("holidays", "title", "Sports day");
        assertEquals("1,2,3,4", String.valueOf(holiday.get("classroom_ids")).replace(" ", ""));
        AppRun.waitUntil(() -> server.store.first("notifications", "title", "Sports day") != null);

        Tap.on(planner, "moreOption@Sports day");
        HolidayCalenderCreateActivity edit = P2Run.open(planner, "Edit");
        Tap.type(edit, "Title", "Sports and games day");
        Tap.on(edit, "btnSubmit");
        P2Run.backTo(planner, edit);
        P2Run.waitFor(planner, "Sports and games day");
        assertEquals("Sports and games day", server.store.byId("holidays", holiday.get("id")).get("title"));

        Tap.on(planner, "fabCreateHoliday");
        HolidayCalenderCreateWeekOffActivity weekOff = P2Run.open(planner, "Week off or half day");
        Tap.on(weekOff, "cardSelectDay");
        Tap.on(weekOff, "rbSaturday");
        Tap.on(weekOff, "rbAllOff");
        Tap.on(weekOff, "cbStudent");
        P2Run.ready();
        Tap.on(weekOff, "btToggleTextStudent");
        Tap.on(weekOff, "cbSelectAllClass");
        Tap.on(weekOff, "btnSubmit");
        P2Run.backTo(planner, weekOff);
        Tap.on(planner, "txtViewAllLeaves");
        P2Run.ready();
        P2Run.waitFor(planner, "saturday is Week Off");
        Tap.on(planner, "moreOption@saturday is Week Off");
        Tap.on(planner, "Delete");
        Tap.on(planner, "Yes");
        P2Run.ready();
        AppRun.waitUntil(() -> server.store.first("holidays", "day_name", "saturday") == null);
        assertNull(server.store.first("holidays", "day_name", "saturday"));
        assertEquals("Sports and games day", server.store.byId("holidays", holiday.get("id")).get("title"));
        // today's holiday goes too (a holiday today blocks taking attendance in later tests of this server)
        Tap.on(planner, "moreOption@Sports and games day");
        Tap.on(planner, "Delete");
        Tap.on(planner, "Yes");
        P2Run.ready();
        AppRun.waitUntil(() -> server.store.byId("holidays", holiday.get("id")) == null);
        assertNull(server.store.byId("holidays", holiday.get("id")));
    }

    /** A week off kept on all weeks of the month, edited: unticking "All weeks" clears the weeks, so only the one ticked then is saved. */
    @Test
    public void weekOffEditedFromAllWeeksToTheFirst() {
        CampusServer server = P2Run.server();
        HolidayCalenderActivity planner = P2Run.open(P2Run.dashboard(1), "Academic planner");
        Tap.on(planner, "fabCreateHoliday");
        HolidayCalenderCreateWeekOffActivity weekOff = P2Run.open(planner, "Week off or half day");
        Tap.on(weekOff, "cardSelectDay");
        Tap.on(weekOff, "rbFriday");
        Tap.on(weekOff, "rbAlternate");
        Tap.on(weekOff, "btToggleTextSelectDayFrequency");
        Tap.on(weekOff, "cbSelectAllSelectDayFrequency");
        Tap.on(weekOff, "cbStudent");
        P2Run.ready();
        Tap.on(weekOff, "btToggleTextStudent");
        Tap.on(weekOff, "cbSelectAllClass");
        Tap.on(weekOff, "btnSubmit");
        P2Run.backTo(planner, weekOff);
        assertEquals("1,2,3,4,5", server.store.first("holidays", "day_name", "friday").get("day_frequency"));

        Tap.on(planner, "txtViewAllLeaves");
        P2Run.ready();
        P2Run.waitFor(planner, "friday is Week Off");
        Tap.on(planner, "moreOption@friday is Week Off");
        HolidayCalenderCreateWeekOffActivity edit = P2Run.open(planner, "Edit");
        Tap.on(edit, "cbSelectAllSelectDayFrequency");
        P2Run.ready();
        Tap.on(edit, "1");
        Tap.on(edit, "btnSubmit");
        P2Run.backTo(planner, edit);
        assertEquals("1", server.store.first("holidays", "day_name", "friday").get("day_frequency"));

        P2Run.waitFor(planner, "friday is Week Off");
        Tap.on(planner, "moreOption@friday is Week Off");
        Tap.on(planner, "Delete");
        Tap.on(planner, "Yes");
        P2Run.ready();
        AppRun.waitUntil(() -> server.store.first("holidays", "day_name", "friday") == null);
    }
}
