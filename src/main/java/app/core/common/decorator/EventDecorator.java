package app.core.common.decorator;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Puts a dot of each given colour under the given days of a calendar.
 */
public class EventDecorator implements DayViewDecorator {

    private final Set<CalendarDay> dates;
    private final Set<Integer> colors;

    /** One day, one dot per colour. */
    public EventDecorator(CalendarDay date, Set<Integer> colors) {
        this.dates = Collections.singleton(date);
        this.colors = colors;
    }

    /** Several days, one dot of one colour each. */
    public EventDecorator(Context context, int color, Collection<CalendarDay> dates) {
        this.dates = new HashSet<>(dates);
        this.colors = Collections.singleton(color);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        for (Integer color : colors) {
            view.addSpan(new DotSpan(5, color));
        }
    }
}
