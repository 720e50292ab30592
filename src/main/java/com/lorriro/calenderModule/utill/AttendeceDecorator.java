/*
 * Calendar decorator that marks the days listed in AttendanceDecoratorObj entries, or every day
 * when the toRemove flag is set, by adding a DotSpan of radius 0 and color 0.
 */
package com.lorriro.calenderModule.utill;

import android.app.Activity;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class AttendeceDecorator implements DayViewDecorator {


    private Activity context;
    private HashSet<CalendarDay> dates;
    private List<AttendanceDecoratorObj> CalendarDaysList;
    private Boolean toRemove;

    public AttendeceDecorator(List<AttendanceDecoratorObj> array, Activity context, boolean toReomve) {
        this.CalendarDaysList = array;
        // The days are copied into a HashSet once, so shouldDecorate is a constant-time lookup,
        // and later changes to the list or its entries do not change which days match.
        Collection<CalendarDay> calendarDays = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            calendarDays.add(array.get(i).getCalendarDay());

        }

        this.dates = new HashSet<>(calendarDays);
        this.context = context;
        this.toRemove = toReomve;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(0, 0));
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // With toRemove true, every day matches regardless of dates.
        if (toRemove)
            return true;
        else
            return dates.contains(day);
    }
}
