package com.lorriro.lessonPlanner;

import static com.lorriro.userDirectoryModule.ScreenSession.next;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.userDirectoryModule.ScreenSession;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import campus.shell.Touch;

/**
 * Lesson planner (syllabus): the menu's syllabus opens the subjects of the department's first class
 * (Apply on the class sheet without a tap keeps that class); the teacher picks Class 5 A in the class sheet
 * and taps Mathematics: its stored lessons are listed with their topic counts (get_lessons), and a lesson
 * opens to its topics with their status, the lessons still numbered in order.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SyllabusTest {

    @Test
    public void aSubjectsLessonsAndTopics() throws Exception {
        AppRun.server();
        DashboardActivity teacher = ScreenSession.dashboard(2);
        Tap.on(teacher, "Lesson planner");
        Activity menu = next(teacher);
        Tap.on(menu, "Syllabus");
        Activity syllabus = next(menu);
        Tap.on(syllabus, "etClass");
        Tap.on(syllabus, "Apply");
        assertEquals("Class 4 A", ((TextView) syllabus.findViewById(R.id.etClass)).getText().toString());
        Tap.on(syllabus, "etClass");
        Tap.on(syllabus, "Class 5 A");
        Tap.on(syllabus, "Apply");
        ScreenSession.waitFor(syllabus, "Mathematics");
        Tap.on(syllabus, "Mathematics");
        Activity lessons = next(syllabus);
        ScreenSession.waitFor(lessons, "Decimals - (1)");
        Tap.on(lessons, "Fractions - (2)");
        ScreenSession.waitFor(lessons, "Parts of a whole");
        ScreenSession.waitFor(lessons, "Adding fractions");
        assertEquals("2.", ((TextView) Touch.find(lessons, "txtLessonCount@Decimals - (1)")).getText().toString());
    }
}
