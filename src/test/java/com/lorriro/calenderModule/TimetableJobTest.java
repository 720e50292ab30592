package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.timetable.activity.TimeTableActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

/**
 * The timetable. A teacher picks Class 5 A and a Monday of the month shown: its first lecture is
 * Mathematics with her; by teacher, Meera Joshi's Monday holds her Class 5 B lecture.
 */
@RunWith(RobolectricTestRunner.class)
public class TimetableJobTest {

    @Test
    public void aClassAndATeacherDayByDay() {
        CalendarRun.server();
        DashboardActivity dashboard = CalendarRun.dashboard(2);
        TimeTableActivity timetable = CalendarRun.open(dashboard, "Timetable");
        String monday = String.valueOf(LocalDate.now().with(TemporalAdjusters.firstInMonth(DayOfWeek.MONDAY)).getDayOfMonth());
        // the class picked for her at the start stays named when she applies the list without tapping a row
        assertEquals("Class 4 A", CalendarRun.text(timetable, R.id.etClass));
        Tap.on(timetable, "etClass");
        Tap.on(timetable, "txtBottomSheetApply");
        AppRun.waitUntil(() -> "Class 4 A".equals(CalendarRun.text(timetable, R.id.etClass)));
        CalendarRun.ready();
        CalendarRun.pick(timetable, "etClass", "Class 5 A");
        Tap.on(timetable, "txtBottomSheetApply");
        CalendarRun.ready();
        Tap.on(timetable, monday);
        CalendarRun.ready();
        CalendarRun.waitFor(timetable, "Lecture 1");
        CalendarRun.waitFor(timetable, "Mathematics");
        CalendarRun.waitFor(timetable, "Ravi Deshmukh");

        Tap.on(timetable, "action_filter");
        Tap.on(timetable, "txtFacultyWise");
        CalendarRun.ready();
        CalendarRun.pick(timetable, "etClass", "Meera Joshi");
        Tap.on(timetable, "txtBottomSheetApply");
        CalendarRun.ready();
        Tap.on(timetable, monday);
        CalendarRun.ready();
        CalendarRun.waitFor(timetable, "Class 5 B");
    }
}
