package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.calenderModule.Event.AddEvent;
import com.lorriro.calenderModule.Event.EventObj;
import com.lorriro.calenderModule.Exam.StudentExamAnalysis;
import com.lorriro.calenderModule.attendance.AttendanceAnalysisActivity;
import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;

import campus.server.Json;
import io.realm.Realm;

/**
 * The rules the P2 jobs rest on: what the event form refuses, how the calendar narrows to a day,
 * whose results a parent sees, and what the analyses leave out.
 */
@RunWith(RobolectricTestRunner.class)
public class P2RulesTest {

    @Test
    public void theEventFormNeedsATitleAndAClassAndQueuesNothingWithout() throws Exception {
        P2Run.signIn(102);
        long queued = Realm.getDefaultInstance().where(EventObj.class).count();
        AddEvent form = P2Run.open(AddEvent.class, new Intent().putExtra("checkCalender", true).putExtra("fromParentDashboard", true));
        form.findViewById(R.id.btnAddEventSave).performClick();
        assertNotNull(((EditText) form.findViewById(R.id.etAddEventTitle)).getError());
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.etAddEventTitle)).setText("Picnic");
        form.findViewById(R.id.btnAddEventSave).performClick();
        assertEquals(form.getString(R.string.select_class_first), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // the audience needs a class first too
        form.findViewById(R.id.tvAddEventAudience).performClick();
        assertNull(org.robolectric.Shadows.shadowOf(form).peekNextStartedActivity());
        assertEquals(queued, Realm.getDefaultInstance().where(EventObj.class).count());
    }

    @Test
    public void aTappedDayShowsOnlyItsItemsAndATapAgainTheWholeMonth() throws Exception {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        LocalDate second = first.plusDays(1);
        String early = "Library hour " + System.nanoTime();
        String later = "Art exhibition " + System.nanoTime();
        for (Object[] item : new Object[][]{{early, first}, {later, second}}) {
            P2Run.server().store.insert("schedules", Json.obj("institute_id", 1, "user_id", 1, "schedule_type", "1", "title", item[0],
                    "description", "", "event_date", item[1].toString(), "start_time", "08:00:00", "class_ids", "3", "audience", "",
                    "is_published", "1", "send_sms", "0", "sms_sent", 0, "timestamp_key", "", "attachments", new ArrayList<>()));
        }
        P2Run.signIn(103);
        CalendarActivity hub = P2Run.open(CalendarActivity.class, new Intent());
        // a teacher may add items
        assertEquals(View.VISIBLE, hub.findViewById(R.id.fabAddEvent).getVisibility());
        RecyclerView list = hub.findViewById(R.id.rvCalendarEvents);
        CalendarHubJobTest.layout(list);
        assertNotNull(CalendarHubJobTest.withText(list, early));
        assertNotNull(CalendarHubJobTest.withText(list, later));

        MaterialCalendarView calendar = hub.findViewById(R.id.calendarViewHub);
        calendar.onDateClicked(CalendarDay.from(second.getYear(), second.getMonthValue(), second.getDayOfMonth()));
        P2Run.settle();
        CalendarHubJobTest.layout(list);
        assertNull(CalendarHubJobTest.withText(list, early));
        assertNotNull(CalendarHubJobTest.withText(list, later));

        calendar.onDateClicked(CalendarDay.from(second.getYear(), second.getMonthValue(), second.getDayOfMonth()));
        P2Run.settle();
        CalendarHubJobTest.layout(list);
        assertNotNull(CalendarHubJobTest.withText(list, early));
    }

    @Test
    public void aParentSeesTheChildsAttendanceAndResultsAndOnlyTheRangeCounts() throws Exception {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        P2Run.server().store.delete("attendance_records", r -> true);
        P2Run.server().store.insert("attendance_records", Json.obj("institute_id", 1, "class_id", 2, "subject_id", 3,
                "attendance_date", first + " 09:00:00", "timestamp_key", "p2-rules", "entries", Json.list(Json.obj("member_id", 104, "status", 1))));
        // last month's record is outside the screen's range (this month)
        P2Run.server().store.insert("attendance_records", Json.obj("institute_id", 1, "class_id", 2, "subject_id", 3,
                "attendance_date", first.minusDays(3) + " 09:00:00", "timestamp_key", "p2-rules", "entries", Json.list(Json.obj("member_id", 104, "status", 2))));
        P2Run.server().store.delete("exams", e -> true);
        P2Run.server().store.insert("exams", Json.obj("institute_id", 1, "year_id", "1", "user_id", "2", "class_id", "2", "subject_id", "3",
                "exam_name", "Science test", "exam_date", first.toString(), "total_marks", "40", "marks", Json.obj("104", "30", "105", "36")));
        P2Run.server().store.insert("exams", Json.obj("institute_id", 1, "year_id", "1", "user_id", "2", "class_id", "2", "subject_id", "3",
                "exam_name", "Old test", "exam_date", first.minusDays(3).toString(), "total_marks", "40", "marks", Json.obj("104", "10")));
        P2Run.signIn(106);

        AttendanceAnalysisActivity attendance = P2Run.open(AttendanceAnalysisActivity.class, new Intent());
        assertEquals("Arjun Patil", ((TextView) attendance.findViewById(R.id.tvStudentName)).getText().toString());
        assertEquals("100.00% (1/1)", ((TextView) attendance.findViewById(R.id.tvAnalysisOverallAttendance)).getText().toString());

        StudentExamAnalysis results = P2Run.open(StudentExamAnalysis.class, new Intent());
        results.findViewById(R.id.btExamAnalysisSubmit).performClick();
        P2Run.settle();
        assertEquals("1/1", ((TextView) results.findViewById(R.id.tvTotalTaken)).getText().toString());
        assertEquals("75.0 / 100%", ((TextView) results.findViewById(R.id.tvTotalAvg)).getText().toString());
    }

    @Test
    public void staffGetTheClassAveragesInsteadOfOwnMarks() throws Exception {
        P2Run.server().store.delete("exams", e -> true);
        P2Run.server().store.insert("exams", Json.obj("institute_id", 1, "year_id", "1", "user_id", "2", "class_id", "2", "subject_id", "1",
                "exam_name", "Tables test", "exam_date", LocalDate.now().toString(), "total_marks", "20", "marks", Json.obj("104", "10", "105", "20", "106", "Absent")));
        P2Run.signIn(102);
        // the result-analysis tile, for staff
        com.lorriro.calenderModule.Exam.ExamAnalysis screen = P2Run.open(com.lorriro.calenderModule.Exam.ExamAnalysis.class, new Intent());
        screen.findViewById(R.id.tvExamAnalysisClass).performClick();
        P2Run.settle();
        android.widget.ListView classes = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        classes.performItemClick(classes.getAdapter().getView(0, null, classes), 0, 0);
        P2Run.settle();
        // (10 + 20) / 2 of 20, the absent one left out
        assertEquals(screen.getString(R.string.exam_analysis_summary, "1", "75"),
                ((TextView) screen.findViewById(R.id.tvExamAnalysisSummary)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rvExamAnalysis);
        CalendarHubJobTest.layout(list);
        assertEquals("15.00/20", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvMarks)).getText().toString());
        assertEquals("20", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvHighest)).getText().toString());
    }
}
