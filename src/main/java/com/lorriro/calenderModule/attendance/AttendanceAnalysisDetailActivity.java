/*
 * Shows the breakdown for one attendance row, which arrives as a JSON string in the "Detail"
 * extra, and marks its days on a calendar. initialization fills the count labels. It then turns
 * the comma-separated presentDate, absentDate and leaveDate lists into a map from date to status.
 * setStatusOnCalendar converts that map into calendar days with one decorator each. The bound view
 * fields stay null until ButterKnife.bind runs in onCreate, so initialization must come after it.
 */
package com.lorriro.calenderModule.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.utill.AttendanceDecoratorObj;
import com.lorriro.calenderModule.utill.EventDecoratorForAttendece;
import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import org.threeten.bp.LocalDate;

public class AttendanceAnalysisDetailActivity extends BaseActivity {

    @BindView(R.id.tvAttendanceAnalysisSubjectName)
    TextView tvAttendanceAnalysisSubjectName;
    @BindView(R.id.tvAttendanceAnalysisClassName)
    TextView tvAttendanceAnalysisClassName;
    @BindView(R.id.tvAttendanceAnalysisAttendanceTaken)
    TextView tvAttendanceAnalysisAttendanceTaken;
    @BindView(R.id.tvAttendanceAnalysisPresent)
    TextView tvAttendanceAnalysisPresent;
    @BindView(R.id.tvAttendanceAnalysisAbsent)
    TextView tvAttendanceAnalysisAbsent;
    @BindView(R.id.tvAttendanceAnalysisLeave)
    TextView tvAttendanceAnalysisLeave;
    @BindView(R.id.tvAttendanceAnalysisPercentage)
    TextView tvAttendanceAnalysisPercentage;
    @BindView(R.id.tvAttendanceAnalysisFullDetail)
    TextView tvAttendanceAnalysisFullDetail;
    /**
     * Shared pattern for parsing the "startDate" extra; each entry date is parsed by its own
     * formatter with the same pattern.
     */
    public static final DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @BindView(R.id.analysisCalendar)
    MaterialCalendarView analysisCalendar;

    /**
     * The calendar is set up before the extras are read, so it is configured even when "Detail" is
     * missing or not valid JSON. In those cases the labels keep their layout text and no day is
     * marked.
     */
    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.detail_analysis);
        }
        setupCalendar();
        tvAttendanceAnalysisFullDetail.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (null != intent) {
            String detail = intent.getStringExtra("Detail");
            if (detail != null) {
                try {
                    JSONObject jsonObject = new JSONObject(detail);
                    // optInt gives 0 for a missing or non-numeric count, so a row without "leave"
                    // shows 0.
                    tvAttendanceAnalysisPresent.setText(jsonObject.optInt("present") + "");
                    tvAttendanceAnalysisAbsent.setText(jsonObject.optInt("absent") + "");
                    tvAttendanceAnalysisLeave.setText(jsonObject.optInt("leave") + "");
                    tvAttendanceAnalysisPercentage.setText(jsonObject.optString("percentage"));
                    // A blank subject marks a whole-class record and shows the class-wise label
                    // instead. Either way " / " is appended so the class name reads after it, e.g.
                    // "Maths / " followed by the class.
                    if (!jsonObject.isNull("subjectName") && !jsonObject.optString("subjectName").trim().equalsIgnoreCase("")) {
                        tvAttendanceAnalysisSubjectName.setText(jsonObject.optString("subjectName") + " / ");
                    } else {
                        tvAttendanceAnalysisSubjectName.setText(getString(R.string.class__wise) + " / ");
                    }
                    tvAttendanceAnalysisClassName.setText(jsonObject.optString("className"));
                    tvAttendanceAnalysisAttendanceTaken.setText(jsonObject.optInt("total") + "");
                    // The date lists come from the same JSON, while the start date comes from a
                    // separate intent extra.
                    setCalendarStatusList(jsonObject,intent.getStringExtra("startDate"), intent.getStringExtra("endDate"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setCalendarStatusList(JSONObject jsonObject,String startDate, String endDate) {

        if (null != jsonObject) {
            // status per date: "1" present, "2" absent, "3" leave; the first list containing a date wins
            Map<String, String> map = new HashMap<>();
            // optString returns "" for a missing key, and "".split(",") yields one empty element,
            // which the blank check skips, so a missing list adds nothing. Entries are not
            // trimmed, so a date with surrounding spaces is stored as it is.
            String[] presentDateArray = jsonObject.optString("presentDate").split(",");
            for (int i = 0; i < presentDateArray.length; i++) {
                if (!map.containsKey(presentDateArray[i]) && !presentDateArray[i].trim().equalsIgnoreCase(""))
                    map.put(presentDateArray[i], "1");
            }
            String[] absentDateArray = jsonObject.optString("absentDate").split(",");
            for (int i = 0; i < absentDateArray.length; i++) {
                if (!map.containsKey(absentDateArray[i]) && !absentDateArray[i].trim().equalsIgnoreCase(""))
                    map.put(absentDateArray[i], "2");
            }
            String[] leaveDateArray = jsonObject.optString("leaveDate").split(",");
            for (int i = 0; i < leaveDateArray.length; i++) {
                if (!map.containsKey(leaveDateArray[i]) && !leaveDateArray[i].trim().equalsIgnoreCase(""))
                    map.put(leaveDateArray[i], "3");
            }
            setStatusOnCalendar(map,startDate,endDate);
        }
    }

    /**
     * Each map key is parsed as "yyyy-MM-dd" and rebuilt as a LocalDate from its day, month and
     * year strings, and a key that fails to parse is dropped before it is added. HashMap iteration
     * order is not defined, so the decorators are added in no fixed order. An empty map leaves the
     * calendar untouched.
     */
    private void setStatusOnCalendar(Map<String, String> dateList,String startDate, String endDate) {

        if (null != dateList) {
            String day = "";
            String month = "";
            String year = "";
            if (dateList.size() > 0){
                List<AttendanceDecoratorObj> ftList = new ArrayList<>();
                for (Map.Entry<String, String> stringStringEntry : dateList.entrySet()) {
                    String strDate = stringStringEntry.getKey();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date d = null;
                    try {
                        AttendanceDecoratorObj ftObj = new AttendanceDecoratorObj();
                        d = sdf.parse(strDate);

                        day = (String) android.text.format.DateFormat.format("dd", d);
                        month = (String) android.text.format.DateFormat.format("MM", d);
                        year = (String) android.text.format.DateFormat.format("yyyy", d);
                        LocalDate localDate = LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
                        ftObj.setCalendarDay(CalendarDay.from(localDate));
                        ftObj.setStatus(stringStringEntry.getValue());


                        ftList.add(ftObj);
                        // The start date is parsed inside the same try, after the entry was added,
                        // so a bad startDate prints an exception without dropping the day. It is
                        // parsed again for every entry and gives the same day each time.
                        d = mDateFormat.parse(startDate);
                        day = (String) android.text.format.DateFormat.format("dd", d);
                        month = (String) android.text.format.DateFormat.format("MM", d);
                        year = (String) android.text.format.DateFormat.format("yyyy", d);
                        localDate = LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
                        analysisCalendar.setDateSelected(CalendarDay.from(localDate), true);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Called once, after every entry is collected and before the decorators below are
                // added.
                analysisCalendar.removeDecorators();


               if (ftList.size() > 0){
                    for (AttendanceDecoratorObj obj : ftList) {
                        String logMessage ="setStatusOnCalendar: " +obj.getCalendarDay();
                       // Adds one decorator per collected day, passing that day's status code "1",
                       // "2" or "3".
                       analysisCalendar.addDecorator(new EventDecoratorForAttendece(mContext,obj.getCalendarDay(),obj.getStatus()));
                    }
                }

            }
        }
    }

    private void setupCalendar() {
        analysisCalendar.setTileHeightDp(34);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Converts the screen width to dp and splits it into seven day columns. A 1080-pixel
        // screen at density 3.0 is 360 dp, which gives 51 dp tiles after the integer cast.
        float width = displayMetrics.widthPixels / displayMetrics.density;
        analysisCalendar.setTileWidthDp((int) width / 7);
        // Today starts out selected, whatever range the record covers.
        analysisCalendar.setSelectedDate(CalendarDay.today());

        analysisCalendar.setHeaderTextAppearance(R.style.TextAppearance_AppCompat_Large);
        analysisCalendar.setDateTextAppearance(R.style.CalendarDateTextBold);
        analysisCalendar.setWeekDayTextAppearance(R.style.CalendarDateText);
        analysisCalendar.setShowOtherDates(4);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_analysis_detail);
        // Binding fills the @BindView fields through AttendanceAnalysisDetailActivity_ViewBinding.
        // initialization dereferences those fields, so this call must come before it.
        ButterKnife.bind(this);
        initialization();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
