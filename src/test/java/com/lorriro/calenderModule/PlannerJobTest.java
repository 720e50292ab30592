package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.holidayCalendarModule.activities.HolidayCalenderActivity;
import com.lorriro.model.HolidayDataModel;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.List;

import campus.server.Json;

/**
 * Job: the academic planner. An admin opens the planner from the dashboard: the month's holidays
 * and events come from holiday/list1 as stored, each listed below the calendar, and the admin may
 * create more (the create button shows).
 */
@RunWith(RobolectricTestRunner.class)
public class PlannerJobTest {

    @Test
    public void adminSeesTheMonthsHolidaysAndMayCreate() throws Exception {
        String day = LocalDate.now().withDayOfMonth(Math.min(LocalDate.now().lengthOfMonth(), 25)).toString();
        String title = "Founders day " + System.nanoTime();
        P2Run.server().store.insert("holidays", Json.obj("institute_id", 1, "year_id", 1, "title", title, "description", "School closed",
                "start", day, "end", day, "type", 1, "is_halfday", 0, "is_week_off", 0, "classroom_ids", "1,2,3", "job_title_ids", "1,2,3"));
        P2Run.signIn(101);

        // the dashboard's academic-planner link
        HolidayCalenderActivity planner = P2Run.open(HolidayCalenderActivity.class, new Intent());
        List<HolidayDataModel.DataBean> month = ReflectionHelpers.getField(planner, "holidayEvents");
        boolean listed = false;
        for (HolidayDataModel.DataBean holiday : month) {
            listed |= title.equals(holiday.getTitle());
        }
        assertTrue("the stored holiday is listed", listed);
        RecyclerView events = planner.findViewById(R.id.rvEvents);
        assertEquals(View.VISIBLE, events.getVisibility());
        assertEquals(month.size(), events.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, planner.findViewById(R.id.fabCreateHoliday).getVisibility());
    }
}
