/*
 * Pairs a calendar day with a status string; AttendeceDecorator reads only the day, so the status
 * plays no part in its dots.
 */
package com.lorriro.calenderModule.utill;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public class AttendanceDecoratorObj {
    private CalendarDay calendarDay;
    private String status;

    public CalendarDay getCalendarDay() {
        return calendarDay;
    }

    public String getStatus() {
        return status;
    }

    public void setCalendarDay(CalendarDay calendarDay) {
        this.calendarDay = calendarDay;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
