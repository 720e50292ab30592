/*
 * Marks the days on a MaterialCalendarView whose attendance record matches one status, giving them
 * bold text and a colored dot. shouldDecorate builds a day/month key for each calendar day, looks
 * it up in attendanceMap and compares that record's attendance string with attendanceStatus,
 * ignoring case. decorate adds the same bold and dot spans to every day that passed.
 */
package com.lorriro.hrmsModule.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.lorriro.hrmsModule.model.FacultyAttandanceHistoryModel;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.HashMap;
import java.util.Objects;

public class AttendanceSpanDecorator implements DayViewDecorator {

    private static final int DEFAULT_DOT_COLOR = Color.parseColor("#228BC34A");
    /**
     * Passed to DotSpan as the dot's radius.
     */
    float sizeProportion;
    /**
     * Holds the constructor's dotColor argument; decorate uses it as the dot's color.
     */
    int textColor;
    private HashMap<String, FacultyAttandanceHistoryModel.ResponceBean.DataBean> attendanceMap = new HashMap<>();
    private String attendanceStatus;

    public AttendanceSpanDecorator(Context context, HashMap<String, FacultyAttandanceHistoryModel.ResponceBean.DataBean> attendanceMap, float sizeProportion, int dotColor, String attendanceStatus) {

        this.textColor = dotColor;
        this.sizeProportion = sizeProportion;
        this.attendanceMap = attendanceMap;
        this.attendanceStatus = attendanceStatus;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        try {
            // map key: two zero-padded date parts joined by '/'
            String tempDay = "";
            // Worked example: getDay() 7 and getMonth() 10 give "07" and "10", so the key is
            // "07/10".
            if (day.getDay() > 9) {
                tempDay = "" + day.getDay();
            } else {
                tempDay += "0" + day.getDay();
            }
            String d = tempDay + "/" + (day.getMonth() > 9 ? "" + day.getMonth() : "0" + day.getMonth());
            // An absent key gives false. A null map, record or attendance string raises
            // NullPointerException, which the catch below turns into false rather than letting it
            // reach the calendar.
            return attendanceMap.containsKey(d) && Objects.requireNonNull(attendanceMap.get(d)).getAttendance().equalsIgnoreCase(attendanceStatus);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.addSpan(new RelativeSizeSpan(1.0f));
        // A new DotSpan is built on each call, using the radius and color fixed at construction.
        view.addSpan(new DotSpan(sizeProportion, textColor));
    }

}
