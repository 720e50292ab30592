package com.lorriro.lessonPlanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.HomeWorkModule.P8Run;
import com.lorriro.lessonPlanner.activity.LessonPlannerDashboardActivity;
import com.lorriro.lessonPlanner.activity.SyllabusLessonActivity;
import com.lorriro.lessonPlanner.activity.SyllabusSubjectActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


/**
 * Lesson planner (job 3, syllabus): the menu's syllabus entry opens the subjects of the first class
 * of the first department; the teacher switches to Class 5 A in the class sheet, taps Mathematics
 * and its lessons (get_lessons) are listed, a lesson opening to its topics with their status.
 */
@RunWith(RobolectricTestRunner.class)
public class SyllabusTest {

    @Test
    public void aSubjectsLessonsAndTopics() throws Exception {
        P8Run.server();
        P8Run.signIn(102);
        // the stored syllabus of Class 5 A's Mathematics: Fractions (2 topics) and Decimals (1 topic)

        LessonPlannerDashboardActivity menu = P8Run.open(LessonPlannerDashboardActivity.class, new Intent());
        P8Run.rows((RecyclerView) menu.findViewById(R.id.rvLessonPlanner)).get(1).findViewById(R.id.lytPlannerCategory).performClick();
        SyllabusSubjectActivity syllabus = P8Run.follow(menu, SyllabusSubjectActivity.class);

        syllabus.findViewById(R.id.etClass).performClick();
        P8Run.settle();
        click(P8Run.rows((RecyclerView) syllabus.findViewById(R.id.recycleViewElementListing)), "Class 5 A");
        syllabus.findViewById(R.id.txtBottomSheetApply).performClick();
        P8Run.settle();
        assertEquals("Class 5 A", ((TextView) syllabus.findViewById(R.id.etClass)).getText().toString());
        List<View> subjects = P8Run.rows((RecyclerView) syllabus.findViewById(R.id.rvSubject));
        assertEquals(texts(subjects).toString(), 3, subjects.size());
        for (View row : subjects) {
            if (texts(row).contains("Mathematics")) {
                row.findViewById(R.id.lytSubject).performClick();
            }
        }
        SyllabusLessonActivity lessons = P8Run.follow(syllabus, SyllabusLessonActivity.class);
        RecyclerView lessonList = lessons.findViewById(R.id.rvLesson);
        List<View> rows = P8Run.rows(lessonList);
        assertEquals(texts(rows).toString(), 2, rows.size());
        assertTrue(texts(rows).toString(), texts(rows).contains("Fractions - (2)") && texts(rows).contains("Decimals - (1)"));
        rows.get(0).performClick();
        P8Run.settle();
        assertTrue(texts(P8Run.rows(lessonList)).toString(), texts(P8Run.rows(lessonList)).containsAll(java.util.Arrays.asList("Parts of a whole", "Adding fractions")));
    }

    private static void click(List<View> rows, String text) {
        for (View row : rows) {
            TextView title = row.findViewById(R.id.tvGenericTitle);
            if (text.contentEquals(title.getText())) {
                title.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(rows));
    }

    private static List<String> texts(List<View> rows) {
        List<String> all = new ArrayList<>();
        for (View row : rows) {
            all.addAll(texts(row));
        }
        return all;
    }

    private static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        if (view instanceof TextView) {
            all.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }
}
