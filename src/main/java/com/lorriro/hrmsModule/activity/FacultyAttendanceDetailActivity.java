/*
 * Shows one staff member's attendance for a month on the calendar, with a four-row legend beneath
 * it. onCreate reads the hrmsId and institute_user_id extras, which every request reuses, and then
 * loads the calendar's current month. Each later month change calls loadAttendance again for the
 * new month. A successful reply goes to showMonth, which rebuilds the calendar decorators and
 * replaces the legend adapter, so each reply fully replaces what the previous month drew.
 */
package com.lorriro.hrmsModule.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.hrmsModule.adapter.FacultyAttandanceDetailInformationListAdapter;
import com.lorriro.hrmsModule.model.FacultyAttandanceHistoryModel;
import com.lorriro.hrmsModule.model.FacultyAttandanceInfoList;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A staff member's attendance month by month (hrms/attendnace_history): the month's days marked on
 * the calendar by state (AttendanceDrawableDecorator) and a legend with the month's counts
 * (FacultyAttandanceDetailInformationListAdapter). Opened from the profile's attendance card with
 * the hrmsId and institute_user_id extras that the other HRMS screens read.
 */
public class FacultyAttendanceDetailActivity extends BaseActivity {

    MaterialCalendarView calendarViewFacultyAttendance;
    RecyclerView rvFacultyAttendanceInfo;
    String hrmsId, instituteUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_attendance_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.faculty_attendance_detail));
        hrmsId = getIntent().getStringExtra("hrmsId");
        instituteUserId = getIntent().getStringExtra("institute_user_id");
        calendarViewFacultyAttendance = findViewById(R.id.calendarViewFacultyAttendance);
        rvFacultyAttendanceInfo = findViewById(R.id.rvFacultyAttendanceInfo);
        rvFacultyAttendanceInfo.setLayoutManager(new LinearLayoutManager(this));
        // The listener is registered before the first load so that every month the user moves to
        // gets its own request; the month shown first is loaded directly on the next line.
        calendarViewFacultyAttendance.setOnMonthChangedListener((widget, month) -> loadAttendance(month));
        loadAttendance(calendarViewFacultyAttendance.getCurrentDate());
    }

    private void loadAttendance(CalendarDay month) {
        // Offline, the method returns before any dialog opens, so the calendar keeps whatever it
        // last showed.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        HashMap<String, String> param = new HashMap<>();
        param.put("institute_user_id", instituteUserId);
        param.put("hrms_id", hrmsId);
        param.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        // The month and year are sent exactly as the calendar reports them, with no offset applied
        // here.
        param.put("month", String.valueOf(month.getMonth()));
        param.put("year", String.valueOf(month.getYear()));
        ApiClient.getApiInterface().getFacultyAttandanceHistoryDetail(param).enqueue(new Callback<FacultyAttandanceHistoryModel>() {
            @Override
            public void onResponse(Call<FacultyAttandanceHistoryModel> call, Response<FacultyAttandanceHistoryModel> response) {
                hideProgressDialog();
                // A reply without a body closes the dialog silently and leaves the previous
                // month's marks in place.
                if (response.body() == null) {
                    return;
                }
                // Only status 1 with a response object is drawn; any other reply shows the
                // server's message instead.
                if (response.body().getStatus() != 1 || response.body().getResponce() == null) {
                    AppUtils.showToast(response.body().getMessage());
                    return;
                }
                showMonth(response.body().getResponce());
            }

            @Override
            public void onFailure(Call<FacultyAttandanceHistoryModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    /** Marks the days (keyed dd/MM, as the decorators read them) and lists the month's counts. */
    private void showMonth(FacultyAttandanceHistoryModel.ResponceBean month) {
        // Keys are day/month: for a yyyy-MM-dd value, characters 8-9 give dd and characters 5-6
        // give MM. If a date repeats in the data, the last entry wins.
        HashMap<String, FacultyAttandanceHistoryModel.ResponceBean.DataBean> days = new HashMap<>();
        for (FacultyAttandanceHistoryModel.ResponceBean.DataBean day : month.getData()) {
            days.put(day.getDate().substring(8, 10) + "/" + day.getDate().substring(5, 7), day);
        }
        // states, backgrounds, counts and the faculty_attendance_states names are parallel arrays
        // read at the same index i. Adding or reordering a state means changing its code, colour,
        // total and label together in all four.
        String[] states = {"P", "H", "A", "L"};
        int[] backgrounds = {R.drawable.gradient_sea_green, R.drawable.gradient_blue, R.drawable.gradient_mandy, R.drawable.gradient_scampi};
        FacultyAttandanceHistoryModel.ResponceBean.AdditionalDataBean totals = month.getAdditional_data();
        int[] counts = {totals.getTotal_present(), totals.getTotal_halfday(), totals.getTotal_absent(), totals.getTotal_leave_taken()};
        String[] names = getResources().getStringArray(R.array.faculty_attendance_states);
        FacultyAttandanceInfoList[] legend = new FacultyAttandanceInfoList[states.length];
        // Clearing first keeps the previous month's decorators from stacking under the new ones.
        calendarViewFacultyAttendance.removeDecorators();
        for (int i = 0; i < states.length; i++) {
            // Each state gets its own decorator over the same day map, carrying that state's code
            // and background.
            calendarViewFacultyAttendance.addDecorator(new AttendanceDrawableDecorator(mContext, days, getDrawable(backgrounds[i]), states[i]));
            // The state code fills both of the first two slots. The third slot is
            // faculty_attendance_days formatted with the state's name and its count from
            // additional_data.
            legend[i] = new FacultyAttandanceInfoList(states[i], states[i], getString(R.string.faculty_attendance_days, names[i], counts[i]), backgrounds[i]);
        }
        rvFacultyAttendanceInfo.setAdapter(new FacultyAttandanceDetailInformationListAdapter(mContext, legend));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow simply closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
