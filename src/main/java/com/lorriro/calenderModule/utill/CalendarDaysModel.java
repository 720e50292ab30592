/*
 * Plain holder pairing a calendar day with an event string; the fields are public, so the getters
 * and setters are not the only way to change them.
 */
package com.lorriro.calenderModule.utill;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public class CalendarDaysModel {
    public CalendarDay calendarDay;
    public String event;

    public CalendarDay getCalendarDay() {
        return calendarDay;
    }

    public String getEvent() {
        return event;
    }

    public void setCalendarDay(CalendarDay calendarDay) {
        this.calendarDay = calendarDay;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
