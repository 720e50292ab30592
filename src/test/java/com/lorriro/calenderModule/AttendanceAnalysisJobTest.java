package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.calenderModule.attendance.AttendanceAnalysisActivity;
import com.lorriro.calenderModule.attendance.AttendanceAnalysisDetailActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import campus.server.Json;

/**
 * Job: attendance analysis of a user. A student opens the attendance-analysis tile: this month's
 * attendance (calendar/view_user_attendance_analysis2) is computed from the stored attendance
 * records, one row per subject, with the overall percentage; a row opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceAnalysisJobTest {

    @Test
    public void studentSeesThisMonthsAttendanceAndOpensASubject() throws Exception {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // this test's records only
        P2Run.server().store.delete("attendance_records", r -> true);
        for (int day = 0; day < 3; day++) {
            P2Run.server().store.insert("attendance_records", Json.obj("institute_id", 1, "class_id", 2, "subject_id", 1,
                    "attendance_date", first + " 09:00:00", "timestamp_key", "p2-analysis",
                    "entries", Json.list(Json.obj("member_id", 104, "status", day == 2 ? 2 : 1), Json.obj("member_id", 105, "status", 1))));
        }
        P2Run.server().store.insert("attendance_records", Json.obj("institute_id", 1, "class_id", 2, "subject_id", 2,
                "attendance_date", first + " 10:00:00", "timestamp_key", "p2-analysis",
                "entries", Json.list(Json.obj("member_id", 104, "status", 3))));
        P2Run.signIn(104);

        // the dashboard's attendance-analysis tile, for a student
        AttendanceAnalysisActivity screen = P2Run.open(AttendanceAnalysisActivity.class, new Intent());
        assertEquals("Arjun Patil", ((TextView) screen.findViewById(R.id.tvStudentName)).getText().toString());
        assertEquals("50.00% (2/4)", ((TextView) screen.findViewById(R.id.tvAnalysisOverallAttendance)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rvAttendanceAnalysis);
        assertEquals(2, list.getAdapter().getItemCount());
        CalendarHubJobTest.layout(list);
        View maths = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Mathematics / ", ((TextView) maths.findViewById(R.id.tvAttendanceAnalysisSubjectName)).getText().toString());
        assertEquals("2", ((TextView) maths.findViewById(R.id.tvAttendanceAnalysisPresent)).getText().toString());
        assertEquals("1", ((TextView) maths.findViewById(R.id.tvAttendanceAnalysisAbsent)).getText().toString());

        maths.findViewById(R.id.tvAttendanceAnalysisFullDetail).performClick();
        AttendanceAnalysisDetailActivity detail = P2Run.follow(screen, AttendanceAnalysisDetailActivity.class);
        assertEquals("3", ((TextView) detail.findViewById(R.id.tvAttendanceAnalysisAttendanceTaken)).getText().toString());
        assertEquals("66.67%", ((TextView) detail.findViewById(R.id.tvAttendanceAnalysisPercentage)).getText().toString());
    }
}
