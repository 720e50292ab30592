package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.timetable.activity.TimeTableActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import campus.server.Json;

/**
 * Job: the timetable, class-wise then faculty-wise. An admin opens the timetable tile: the first
 * department and its first class are chosen (timetable/get_departments, get_classrooms) and today's
 * lectures of that class come from the stored periods (get_classwise_data); faculty-wise shows the
 * first teacher's lectures of today (get_faculties, get_facultywise_data).
 */
@RunWith(RobolectricTestRunner.class)
public class TimetableJobTest {

    @Test
    public void adminSeesTodaysLecturesOfAClassAndOfATeacher() throws Exception {
        int today = LocalDate.now().getDayOfWeek().getValue();
        P2Run.server().store.delete("timetable_periods", p -> "p2-test".equals(p.get("note")));
        P2Run.server().store.insert("timetable_periods", Json.obj("institute_id", 1, "class_id", 1, "subject_id", 1, "faculty_member_id", 102,
                "day", today, "lecture_name", "Lecture 3", "start_time", "11:00", "end_time", "11:45", "note", "p2-test"));
        P2Run.server().store.insert("timetable_periods", Json.obj("institute_id", 1, "class_id", 1, "subject_id", 2, "faculty_member_id", 103,
                "day", today % 7 + 1, "lecture_name", "Lecture 4", "start_time", "12:00", "end_time", "12:45", "note", "p2-test"));
        P2Run.signIn(101);

        // the dashboard's timetable tile
        TimeTableActivity screen = P2Run.open(TimeTableActivity.class, new Intent());
        assertEquals("Primary", ((EditText) screen.findViewById(R.id.etSelectDepartment)).getText().toString());
        assertEquals("Class 4 A", ((EditText) screen.findViewById(R.id.etClass)).getText().toString());
        RecyclerView lectures = screen.findViewById(R.id.recylerViewTimeTableListing);
        assertEquals(View.VISIBLE, lectures.getVisibility());
        assertEquals(1, lectures.getAdapter().getItemCount());
        List<?> shown = org.robolectric.util.ReflectionHelpers.getField(screen, "timeTableList");
        assertEquals("Lecture 3", ((com.lorriro.model.TimeTableData.DataBean) shown.get(0)).getLecture_name());

        screen.findViewById(R.id.txtFacultyWise).performClick();
        P2Run.settle();
        assertEquals("Ravi Deshmukh", ((EditText) screen.findViewById(R.id.etClass)).getText().toString());
        assertEquals("Lecture 3", ((com.lorriro.model.TimeTableData.DataBean) shown.get(0)).getLecture_name());
    }
}
