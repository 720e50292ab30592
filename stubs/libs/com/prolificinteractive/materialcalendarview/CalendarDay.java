// Stand-in for MaterialCalendarView 2.x CalendarDay (com.prolificinteractive:material-calendarview, not served).
package com.prolificinteractive.materialcalendarview;

import org.threeten.bp.LocalDate;

public final class CalendarDay {
    private final LocalDate date;

    private CalendarDay(LocalDate date) { this.date = date; }

    public static CalendarDay today() { return from(LocalDate.now()); }
    public static CalendarDay from(int year, int month, int day) { return new CalendarDay(LocalDate.of(year, month, day)); }
    public static CalendarDay from(LocalDate date) { return date == null ? null : new CalendarDay(date); }

    public LocalDate getDate() { return date; }
    public int getYear() { return date.getYear(); }
    /** 1 = January, as in 2.x. */
    public int getMonth() { return date.getMonthValue(); }
    public int getDay() { return date.getDayOfMonth(); }
    public boolean isBefore(CalendarDay other) { return date.isBefore(other.date); }
    public boolean isAfter(CalendarDay other) { return date.isAfter(other.date); }
    public boolean isInRange(CalendarDay min, CalendarDay max) {
        return !(min != null && min.isAfter(this)) && !(max != null && max.isBefore(this));
    }

    @Override public boolean equals(Object o) { return o instanceof CalendarDay && date.equals(((CalendarDay) o).date); }
    @Override public int hashCode() { return date.hashCode(); }
    @Override public String toString() { return "CalendarDay{" + date.getYear() + "-" + date.getMonthValue() + "-" + date.getDayOfMonth() + "}"; }
}
