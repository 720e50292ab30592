/*
 * Colors one calendar day by attendance status: shouldDecorate matches only the day given to the
 * constructor, and decorate adds a DotSpan of radius 0 and color 0 plus a round background chosen
 * from the status.
 */
package com.lorriro.calenderModule.utill;

import android.content.Context;

import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

public class EventDecoratorForAttendece implements DayViewDecorator {



    private CalendarDay date;
    private Context mContext;
    private String status;
    public EventDecoratorForAttendece(Context context, CalendarDay date,String status) {
        this.mContext=context;
        this.date = date;
        this.status = status;
    }

    @Override
    public void decorate(DayViewFacade view) {

        view.addSpan(new DotSpan(0, 0));

        // Status is compared case-insensitively against "1", "2" and "3", which pick the green,
        // red and yellow drawables. Any other value leaves the background unchanged. Status must
        // not be null.
        if(status.equalsIgnoreCase("1")){
            view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_green_dark));
        } else if(status.equalsIgnoreCase("2")){
            view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_bg_red_x));
        } else if(status.equalsIgnoreCase("3")){
            view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_bg_yellow));
        }

    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return date.equals(day);
    }
}
