/*
 * Puts a colored dot of radius 8 under the single day given to the constructor, with the color
 * picked from the event type; a calendar that marks many days needs one instance per day.
 */
package com.lorriro.calenderModule.utill;

import android.content.Context;

import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

public class EventDecoratorForCalenderModule implements DayViewDecorator {
    private CalendarDay date;
    private Context mContext;
    private String eventType;
    public EventDecoratorForCalenderModule(Context context, CalendarDay date, String eventType) {
        this.mContext=context;
        this.date = date;
        this.eventType = eventType;
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Types match case-insensitively, so "Homework" counts as homework. "multi" uses the _red
        // color, and any other type, including an empty string, falls through to the result color.
        // eventType must not be null.
        if(eventType.equalsIgnoreCase("note")) {
            view.addSpan(new DotSpan(8, mContext.getResources().getColor(R.color.note)));
        }  else if(eventType.equalsIgnoreCase("homework")) {
            view.addSpan(new DotSpan( 8, mContext.getResources().getColor(R.color.homework)));
        } else if(eventType.equalsIgnoreCase("event")) {
            view.addSpan( new DotSpan( 8, mContext.getResources().getColor(R.color.event)));
        }else  if(eventType.equalsIgnoreCase("multi")) {
            view.addSpan( new DotSpan( 8, mContext.getResources().getColor(R.color._red)));
        } else {
            view.addSpan( new DotSpan( 8, mContext.getResources().getColor(R.color.result)));
        }
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return date.equals(day);
    }
}
