package app.core.common.decorator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Marks the selected day of a calendar with a filled circle.
 */
public class SelectedDateDecorator implements DayViewDecorator {

    private final CalendarDay date;
    private final GradientDrawable circle = new GradientDrawable();

    public SelectedDateDecorator(Context context, CalendarDay date) {
        this.date = date;
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(ContextCompat.getColor(context, R.color.green_700));
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(circle);
    }
}
