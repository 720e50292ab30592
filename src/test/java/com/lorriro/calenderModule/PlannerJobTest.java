/*
 * Walks an admin (dashboard 1) through the planner screens on the test server and checks each
 * saved change in server.store, not only on screen. The first test keeps the created holiday's row
 * and finds it again by its id after the rename and the deletes, while week-off rows are found by
 * day_name. Both tests end by deleting what they made and waiting until the store no longer holds
 * it, so a later test on the same server starts without these rows.
 */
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
 * The academic planner. The admin adds a holiday for every class from the planner's add menu (a first
 * save without holiday or event chosen is refused), renames it from its row's menu, adds Saturday as a week off
 * for students, finds both in the whole-year list and deletes both. Each change reaches the server and
 * the holiday's members are notified (send_create_holiday_notification).
 */
@RunWith(RobolectricTestRunner.class)
public class PlannerJobTest {

    @Test
    public void adminKeepsAHolidayAndAWeekOff() {
        CampusServer server = CalendarRun.server();
        DashboardActivity dashboard = CalendarRun.dashboard(1);
        HolidayCalenderActivity planner = CalendarRun.open(dashboard, "Academic planner");
        Tap.on(planner, "fabCreateHoliday");
        HolidayCalenderCreateActivity create = CalendarRun.open(planner, "Holiday or event");
        Tap.type(create, "Title", "Sports day");
        // Submitting with only a title must leave the form open, because no holiday or event type
        // has been chosen yet.
        Tap.on(create, "btnSubmit");
        assertFalse(create.isFinishing());
        Tap.on(create, "rb_holiday");
        // Each date field opens a picker that is accepted unchanged with OK, so from and to keep
        // the picker's preset day.
        Tap.on(create, "From date");
        Tap.on(create, "OK");
        Tap.on(create, "To date");
        Tap.on(create, "OK");
        Tap.on(create, "cbStudent");
        // The screen is left to settle after students are ticked and before their class list is
        // expanded, so the toggle and the heading check below act on the loaded list.
        CalendarRun.ready();
        Tap.on(create, "bt_toggleText_student");
        // each department's row is headed by its name
        assertTrue(com.lorriro.examSchedulerRevised.ExamInquiryExpenseSession.shows(create, "Primary (3)"));
        // Select-all must reach every class: the store check below expects exactly ids 1 to 4.
        Tap.on(create, "cb_select_all_class");
        Tap.on(create, "btnSubmit");
        CalendarRun.backTo(planner, create);
        CalendarRun.waitFor(planner, "Sports day");
        // The row is held so that its id still finds it after the title changes.
        Map<String, Object> holiday = server.store.first("holidays", "title", "Sports day");
        // Spaces are stripped so that a stored "1, 2, 3, 4" matches as well as "1,2,3,4".
        assertEquals("1,2,3,4", String.valueOf(holiday.get("classroom_ids")).replace(" ", ""));
        // A notification titled like the holiday shows that its members were notified, and it may
        // arrive after the save, hence the wait.
        AppRun.waitUntil(() -> server.store.first("notifications", "title", "Sports day") != null);

        // Row menus are addressed by the title shown on the row.
        Tap.on(planner, "moreOption@Sports day");
        HolidayCalenderCreateActivity edit = CalendarRun.open(planner, "Edit");
        Tap.type(edit, "Title", "Sports and games day");
        Tap.on(edit, "btnSubmit");
        CalendarRun.backTo(planner, edit);
        CalendarRun.waitFor(planner, "Sports and games day");
        // Looking up the first id proves the rename changed that row rather than adding a new one.
        assertEquals("Sports and games day", server.store.byId("holidays", holiday.get("id")).get("title"));

        Tap.on(planner, "fabCreateHoliday");
        HolidayCalenderCreateWeekOffActivity weekOff = CalendarRun.open(planner, "Week off or half day");
        Tap.on(weekOff, "cardSelectDay");
        Tap.on(weekOff, "rbSaturday");
        Tap.on(weekOff, "rbAllOff");
        Tap.on(weekOff, "cbStudent");
        CalendarRun.ready();
        Tap.on(weekOff, "btToggleTextStudent");
        Tap.on(weekOff, "cbSelectAllClass");
        Tap.on(weekOff, "btnSubmit");
        CalendarRun.backTo(planner, weekOff);
        // Week-off rows appear in the whole-year list, titled from the day name in lower case, for
        // example "saturday is Week Off".
        Tap.on(planner, "txtViewAllLeaves");
        CalendarRun.ready();
        CalendarRun.waitFor(planner, "saturday is Week Off");
        Tap.on(planner, "moreOption@saturday is Week Off");
        Tap.on(planner, "Delete");
        Tap.on(planner, "Yes");
        CalendarRun.ready();
        AppRun.waitUntil(() -> server.store.first("holidays", "day_name", "saturday") == null);
        assertNull(server.store.first("holidays", "day_name", "saturday"));
        // Deleting the week off must leave the renamed holiday in place.
        assertEquals("Sports and games day", server.store.byId("holidays", holiday.get("id")).get("title"));
        // today's holiday goes too (a holiday today blocks taking attendance in later tests of this server)
        Tap.on(planner, "moreOption@Sports and games day");
        Tap.on(planner, "Delete");
        Tap.on(planner, "Yes");
        CalendarRun.ready();
        AppRun.waitUntil(() -> server.store.byId("holidays", holiday.get("id")) == null);
        assertNull(server.store.byId("holidays", holiday.get("id")));
    }

    /** A week off kept on all weeks of the month, edited: unticking "All weeks" clears the weeks, so only the one ticked then is saved. */
    @Test
    public void weekOffEditedFromAllWeeksToTheFirst() {
        CampusServer server = CalendarRun.server();
        HolidayCalenderActivity planner = CalendarRun.open(CalendarRun.dashboard(1), "Academic planner");
        Tap.on(planner, "fabCreateHoliday");
        HolidayCalenderCreateWeekOffActivity weekOff = CalendarRun.open(planner, "Week off or half day");
        Tap.on(weekOff, "cardSelectDay");
        Tap.on(weekOff, "rbFriday");
        // Alternate, with the frequency list expanded and all of it ticked, stores every week of
        // the month as "1,2,3,4,5".
        Tap.on(weekOff, "rbAlternate");
        Tap.on(weekOff, "btToggleTextSelectDayFrequency");
        Tap.on(weekOff, "cbSelectAllSelectDayFrequency");
        Tap.on(weekOff, "cbStudent");
        CalendarRun.ready();
        Tap.on(weekOff, "btToggleTextStudent");
        Tap.on(weekOff, "cbSelectAllClass");
        Tap.on(weekOff, "btnSubmit");
        CalendarRun.backTo(planner, weekOff);
        assertEquals("1,2,3,4,5", server.store.first("holidays", "day_name", "friday").get("day_frequency"));

        Tap.on(planner, "txtViewAllLeaves");
        CalendarRun.ready();
        CalendarRun.waitFor(planner, "friday is Week Off");
        Tap.on(planner, "moreOption@friday is Week Off");
        HolidayCalenderCreateWeekOffActivity edit = CalendarRun.open(planner, "Edit");
        Tap.on(edit, "cbSelectAllSelectDayFrequency");
        CalendarRun.ready();
        // The week boxes are labelled by number, so after the clear only week 1 is ticked.
        Tap.on(edit, "1");
        Tap.on(edit, "btnSubmit");
        CalendarRun.backTo(planner, edit);
        // day_frequency is now the single week "1", not "1,2,3,4,5".
        assertEquals("1", server.store.first("holidays", "day_name", "friday").get("day_frequency"));

        CalendarRun.waitFor(planner, "friday is Week Off");
        Tap.on(planner, "moreOption@friday is Week Off");
        Tap.on(planner, "Delete");
        Tap.on(planner, "Yes");
        CalendarRun.ready();
        // The Friday row is deleted so that no week off is left for later tests.
        AppRun.waitUntil(() -> server.store.first("holidays", "day_name", "friday") == null);
    }
}
