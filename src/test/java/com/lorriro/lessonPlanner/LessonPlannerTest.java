package com.lorriro.lessonPlanner;

import static com.lorriro.userDirectoryModule.ScreenSession.next;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.userDirectoryModule.ScreenSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Map;

import campus.server.CampusServer;

/**
 * Lesson planner: the teacher opens the tile's diary, picks Class 5 A in the class sheet and a Monday
 * in the calendar; the timetable's Monday Mathematics lecture is listed, a tap opens it, the teacher marks a
 * topic of each lesson (the second topic of the first) and writes the classwork and homework: all are stored
 * for that lecture and date and shown on its row.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LessonPlannerTest {

    @Test
    public void theDiaryListsALectureAndRecordsIt() throws Exception {
        CampusServer server = AppRun.server();
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.firstInMonth(DayOfWeek.MONDAY));
        DashboardActivity teacher = ScreenSession.dashboard(2);
        Tap.on(teacher, "Lesson planner");
        Activity menu = next(teacher);
        Tap.on(menu, "Teacher's diary");
        Activity diary = next(menu);
        Tap.on(diary, "etFaculty");
        Tap.on(diary, "Class 5 A");
        Tap.on(diary, "Apply");
        Tap.on(diary, String.valueOf(monday.getDayOfMonth()));
        ScreenSession.waitFor(diary, "Faculty - Ravi Deshmukh");
        Tap.on(diary, "Mathematics");
        Activity details = next(diary);
        // the second topic of the first lesson and the second lesson's topic are marked too
        Tap.on(details, "cbCompleted@Adding fractions");
        Tap.on(details, "cbParcel@Tenths and hundredths");
        Tap.type(details, "etClassWork", "Read chapter 4");
        Tap.type(details, "etHomeworkData", "Answer questions 1 to 5");
        Tap.on(details, "btnSubmit");
        AppRun.waitUntil(() -> server.store.first("lectures", "classwork", "Read chapter 4") != null);
        Map<String, Object> recorded = server.store.first("lectures", "classwork", "Read chapter 4");
        assertEquals(monday.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), recorded.get("date"));
        assertEquals("1", String.valueOf(recorded.get("classroom_timeslot_id")));
        assertEquals("Answer questions 1 to 5", recorded.get("homework"));
        assertEquals("801,802", recorded.get("lesson_id"));
        assertEquals("812", recorded.get("topics"));
        assertEquals("821", recorded.get("topics_partial"));
        ScreenSession.backTo(diary, details);
        ScreenSession.waitFor(diary, "Answer questions 1 to 5");
        ScreenSession.waitFor(diary, "Adding fractions");
        ScreenSession.waitFor(diary, "Tenths and hundredths");
    }
}
