package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.lorriro.holidayCalendarModule.activities.HolidayCalenderActivity;
import com.lorriro.holidayCalendarModule.activities.HolidayCalenderCreateActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import campus.server.Store;

/**
 * Job: the admin creates a holiday in the academic planner (HolidayCalenderActivity's create
 * button, HolidayCalenderCreateActivity): type, dates, title, the students of one class;
 * holiday/create-update-holiday stores it and send_create_holiday_notification tells its members.
 */
@RunWith(RobolectricTestRunner.class)
public class HolidayCreateJobTest {

    @Test
    public void adminCreatesAHolidayForOneClass() throws Exception {
        P2Run.signIn(101);
        HolidayCalenderActivity planner = P2Run.open(HolidayCalenderActivity.class, new Intent());
        planner.findViewById(R.id.fabHolidayEventBtn).performClick();
        HolidayCalenderCreateActivity create = P2Run.follow(planner, HolidayCalenderCreateActivity.class);

        LocalDate day = LocalDate.now().plusDays(10);
        create.findViewById(R.id.rb_holiday).performClick();
        pickDate(((TextInputLayout) create.findViewById(R.id.edt_holiday_from_date)).getEditText(), day);
        pickDate(((TextInputLayout) create.findViewById(R.id.edt_holiday_to_date)).getEditText(), day);
        String title = "Harvest festival " + System.nanoTime();
        ((TextInputLayout) create.findViewById(R.id.edt_holiday_title)).getEditText().setText(title);
        ((EditText) create.findViewById(R.id.edt_holiday_description)).setText("School closed");

        // students of Class 5 A
        create.findViewById(R.id.cbStudent).performClick();
        P2Run.settle();
        RecyclerView classes = create.findViewById(R.id.rv_select_class);
        CalendarHubJobTest.layout(classes);
        CheckBox classBox = null;
        for (int i = 0; i < classes.getChildCount(); i++) {
            CheckBox box = classes.getChildAt(i).findViewById(R.id.checkBox);
            if (box != null && "Class 5 A".contentEquals(box.getText())) classBox = box;
        }
        classBox.performClick();

        int notificationsBefore = P2Run.server().store.table("notifications").size();
        create.findViewById(R.id.btnSubmit).performClick();
        P2Run.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        P2Run.settle();
        assertTrue(create.isFinishing());

        List<Map<String, Object>> saved = P2Run.server().store.where("holidays", h -> title.equals(h.get("title")));
        assertEquals(1, saved.size());
        Map<String, Object> holiday = saved.get(0);
        assertEquals(day.toString(), holiday.get("start"));
        assertEquals(day.toString(), holiday.get("end"));
        assertEquals("2", String.valueOf(holiday.get("classroom_ids")));
        assertTrue(Store.same(holiday.get("type"), 1));
        assertTrue(P2Run.server().store.table("notifications").size() > notificationsBefore);
    }

    private static void pickDate(EditText field, LocalDate day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        P2Run.settle();
    }
}
