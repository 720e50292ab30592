// Stand-in for MaterialCalendarView 2.x DayViewFacade (not served).
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;
import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {
    final List<Object> spans = new ArrayList<>();
    Drawable background;
    Drawable selection;
    boolean daysDisabled;

    public void addSpan(Object span) { spans.add(span); }
    /**
     * A null drawable is stored here, where the library throws IllegalArgumentException.
     */
    public void setBackgroundDrawable(Drawable drawable) { background = drawable; }
    public void setSelectionDrawable(Drawable drawable) { selection = drawable; }
    public void setDaysDisabled(boolean disabled) { daysDisabled = disabled; }
}
