package com.lorriro.lessonPlanner;

import static com.lorriro.userDirectoryModule.P7Session.next;

import android.app.Activity;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.userDirectoryModule.P7Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Lesson planner (job 1, syllabus): the menu's syllabus opens the subjects of the department's first class;
 * the teacher picks Class 5 A in the class sheet and taps Mathematics: its stored lessons are listed with
 * their topic counts (get_lessons), and a lesson opens to its topics with their status.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SyllabusTest {

    @Test
    public void aSubjectsLessonsAndTopics() throws Exception {
        AppRun.server();
        DashboardActivity teacher = P7Session.dashboard(2);
        Tap.on(teacher, "Lesson planner");
        Activity menu = next(teacher);
        Tap.on(menu, "Syllabus");
        Activity syllabus = next(menu);
        Tap.on(syllabus, "etClass");
        Tap.on(syllabus, "Class 5 A");
        Tap.on(syllabus, "Apply");
        P7Session.waitFor(syllabus, "Mathematics");
        Tap.on(syllabus, "Mathematics");
        Activity lessons = next(syllabus);
        P7Session.waitFor(lessons, "Decimals - (1)");
        Tap.on(lessons, "Fractions - (2)");
        P7Session.waitFor(lessons, "Parts of a whole");
        P7Session.waitFor(lessons, "Adding fractions");
    }
}
