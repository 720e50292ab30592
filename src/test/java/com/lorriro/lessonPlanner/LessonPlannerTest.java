package com.lorriro.lessonPlanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.HomeWorkModule.P8Run;
import com.lorriro.lessonPlanner.activity.LessonDetailsInfoActivity;
import com.lorriro.lessonPlanner.activity.LessonPlannerDashboardActivity;
import com.lorriro.lessonPlanner.activity.LessonPlannerTimeTableListActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import campus.server.CampusServer;
import campus.server.Json;

/**
 * Lesson planner (job 1): the tile's menu opens the teacher's diary, which lists today's lecture
 * of the first class of the department (Class 4 A) from the timetable; a tap on the lecture opens its details, where the
 * teacher writes classwork and homework and submits them for that lecture and date.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonPlannerTest {

    @Test
    public void theDiaryListsTodaysLectureAndRecordsIt() throws Exception {
        CampusServer server = P8Run.server();
        P8Run.signIn(102);
        String today = LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        server.store.insert("timetable_periods", Json.obj("id", 8101, "institute_id", 1, "class_id", 1, "subject_id", 3, "faculty_member_id", 102,
                "day", LocalDate.now().getDayOfWeek().getValue(), "lecture_name", "Lecture 5", "start_time", "13:00", "end_time", "13:45"));

        LessonPlannerDashboardActivity menu = P8Run.open(LessonPlannerDashboardActivity.class, new Intent());
        RecyclerView items = menu.findViewById(R.id.rvLessonPlanner);
        assertEquals(3, items.getAdapter().getItemCount());
        P8Run.rows(items).get(0).findViewById(R.id.lytPlannerCategory).performClick();
        LessonPlannerTimeTableListActivity diary = P8Run.follow(menu, LessonPlannerTimeTableListActivity.class);

        RecyclerView lectures = diary.findViewById(R.id.recyclerView);
        List<View> rows = P8Run.rows(lectures);
        View science = null;
        for (View row : rows) {
            if ("Science".equals(((TextView) row.findViewById(R.id.txtTimeTableSubjectName)).getText().toString())) {
                science = row;
            }
        }
        assertTrue("today's Science lecture is listed", science != null);

        science.performClick();
        LessonDetailsInfoActivity details = P8Run.follow(diary, LessonDetailsInfoActivity.class);
        ((EditText) details.findViewById(R.id.etClassWork)).setText("Read chapter 4");
        ((EditText) details.findViewById(R.id.etHomeworkData)).setText("Answer questions 1 to 5");
        details.findViewById(R.id.btnSubmit).performClick();
        P8Run.settle();

        List<Map<String, Object>> recorded = server.store.where("p8_lectures", l -> "8101".equals(String.valueOf(l.get("classroom_timeslot_id"))));
        assertEquals(1, recorded.size());
        assertEquals(today, recorded.get(0).get("date"));
        assertEquals("Read chapter 4", recorded.get(0).get("classwork"));
        assertEquals("Answer questions 1 to 5", recorded.get(0).get("homework"));
        assertTrue(details.isFinishing());
    }
}
