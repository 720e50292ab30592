package com.lorriro.attendance;

import static com.lorriro.facultyLeaveManagementNew.P4Session.click;
import static com.lorriro.facultyLeaveManagementNew.P4Session.rows;
import static com.lorriro.facultyLeaveManagementNew.P4Session.shows;
import static com.lorriro.facultyLeaveManagementNew.P4Session.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.lorriro.facultyLeaveManagementNew.P4Session;
import com.myclasscampus.lorriro.R;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What stops absentees from being sent: no time picked, and a holiday of the class on that day. */
@RunWith(RobolectricTestRunner.class)
public class AbsenteeRulesTest {

    private final P4Session session = new P4Session();

    @Before
    public void setUp() {
        P4Session.freshServer();
        P4Session.signIn(102, 2);
    }

    /** The absentee screen as the menu opens it, with the department picked and roll number 2 typed for Class 5 A. */
    private View classWithAbsentee(TakeAttendanceByAbsentActivity[] screenOut, boolean pickTime) {
        TakeAttendanceByAbsentActivity screen = session.open(TakeAttendanceByAbsentActivity.class, new Intent().putExtra("data", new Bundle()));
        screenOut[0] = screen;
        click(view(screen, R.id.cvSelectDepartment));
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (View row : rows(sheet.findViewById(R.id.rvBottomSheetList))) {
            if (shows(row, "Primary")) {
                click(row.findViewById(R.id.tvGenericTitle));
                break;
            }
        }
        if (pickTime) {
            click(view(screen, R.id.cvTimePicker));
            click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        for (View row : rows(view(screen, R.id.rvClassWise))) {
            if (shows(row, "Class 5 A")) {
                ((EditText) row.findViewById(R.id.tagEditTextAbsentNo)).setText("2,");
                P4Session.settle();
                click(row.findViewById(R.id.ivUpload));
                click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
                return row;
            }
        }
        throw new AssertionError("no Class 5 A");
    }

    @Test
    public void withoutATimeNothingIsSent() {
        classWithAbsentee(new TakeAttendanceByAbsentActivity[1], false);
        assertEquals("Please Select Time", ShadowToast.getTextOfLatestToast());
        assertTrue(P4Session.server().store.table("attendance_records").isEmpty());
    }

    @Test
    public void aHolidayOfTheClassBlocksTheDay() {
        String today = LocalDate.now().toString();
        P4Session.server().store.insert("holidays", campus.server.Json.obj("institute_id", 1, "year_id", 1, "title", "Winter break",
                "start", today, "end", today, "type", 1, "classroom_ids", "2"));
        classWithAbsentee(new TakeAttendanceByAbsentActivity[1], true);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shows(shown.getWindow().getDecorView(), "Winter break"));
        assertTrue(P4Session.server().store.table("attendance_records").isEmpty());
    }
}
