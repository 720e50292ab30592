// Stand-in for MaterialCalendarView 2.x DayViewDecorator (not served).
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);
    void decorate(DayViewFacade view);
}
