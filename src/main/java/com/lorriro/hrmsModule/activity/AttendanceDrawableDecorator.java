/*
 * Marks the days on a MaterialCalendarView whose attendance record matches one status, giving them
 * bold text and an optional background drawable. The calendar calls shouldDecorate for each day.
 * It builds a day/month key, looks it up in attendanceMap and compares that record's attendance
 * string with attendanceStatus, ignoring case. decorate then applies the same spans and drawable
 * to every day that passed.
 */
package com.lorriro.hrmsModule.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.lorriro.hrmsModule.model.FacultyAttandanceHistoryModel;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashMap;
import java.util.Objects;

public class AttendanceDrawableDecorator implements DayViewDecorator {

    private static final int DEFAULT_DOT_COLOR = Color.parseColor("#228BC34A");
    private final Drawable backgroundDrawable;
    /**
     * Keys look like "05/03". The constructor replaces this empty map with the caller's map object
     * itself, not a copy.
     */
    private HashMap<String, FacultyAttandanceHistoryModel.ResponceBean.DataBean> attendanceMap = new HashMap<>();
    private String attendanceStatus;

    public AttendanceDrawableDecorator(Context context, HashMap<String, FacultyAttandanceHistoryModel.ResponceBean.DataBean> attendanceMap, Drawable backgroundDrawable, String attendanceStatus) {

        this.backgroundDrawable = backgroundDrawable;
        this.attendanceMap = attendanceMap;
        this.attendanceStatus = attendanceStatus;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        try {
            // map key: two zero-padded date parts joined by '/'
            String tempDay = "";
            // Worked example: getDay() 5 and getMonth() 3 give "05" and "03", so the key is
            // "05/03"; 12 and 11 give "12/11".
            if (day.getDay() > 9) {
                tempDay = "" + day.getDay();
            } else {
                tempDay += "0" + day.getDay();
            }
            String d = tempDay + "/" + (day.getMonth() > 9 ? "" + day.getMonth() : "0" + day.getMonth());
            // A missing key short-circuits to false, and a null attendanceStatus makes
            // equalsIgnoreCase false. A null map, null record or null attendance string throws
            // NullPointerException, which the catch turns into false.
            return attendanceMap.containsKey(d) && Objects.requireNonNull(attendanceMap.get(d)).getAttendance().equalsIgnoreCase(attendanceStatus);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        // A factor of 1.0 leaves the text size unchanged, so only the bold style alters the text.
        view.addSpan(new RelativeSizeSpan(1.0f));
        // With no drawable the matching day is only bolded.
        if (backgroundDrawable != null) {
            view.setBackgroundDrawable(backgroundDrawable);
        }
    }
}
