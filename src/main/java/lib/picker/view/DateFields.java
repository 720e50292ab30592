/*
 * Finds five NumberPicker wheels in the view, gives each a range and a starting value from Params,
 * and keeps the day wheel's maximum matched to the chosen year and month. Only the year wheel
 * honours the min and max dates; the other wheels span their full calendar range.
 */
package lib.picker.view;

import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;

import lib.picker.view.config.Params;

/**
 * The year, month, day, hour and minute wheels of DatePickerDialog2's layout (ids in Ids), set to
 * the Params start date and bounded by its min and max dates (0 = unbounded). month() is 1-based.
 */
public class DateFields {
    static final int DEFAULT_MIN_YEAR = 2015;
    static final int YEAR_COUNT = 50;

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;

    public DateFields(View view, Params params) {
        year = (NumberPicker) view.findViewById(Ids.year);
        month = (NumberPicker) view.findViewById(Ids.month);
        day = (NumberPicker) view.findViewById(Ids.day);
        hour = (NumberPicker) view.findViewById(Ids.hour);
        minute = (NumberPicker) view.findViewById(Ids.minute);

        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(params.startDate.millis);
        Calendar bound = Calendar.getInstance();
        // Without a min date the years start at 2015, or earlier if the start date is earlier: a
        // start in 2010 gives 2010..2060, and a start in 2024 gives 2015..2065.
        int minYear = Math.min(DEFAULT_MIN_YEAR, start.get(Calendar.YEAR));
        // A bound counts only when it is above 0, the Params default, so an unset min or max
        // leaves the defaults in place.
        if (params.minDate.millis > 0) {
            bound.setTimeInMillis(params.minDate.millis);
            minYear = bound.get(Calendar.YEAR);
        }
        int maxYear = minYear + YEAR_COUNT;
        if (params.maxDate.millis > 0) {
            bound.setTimeInMillis(params.maxDate.millis);
            maxYear = bound.get(Calendar.YEAR);
        }
        setRange(year, minYear, maxYear, start.get(Calendar.YEAR));
        // Calendar.MONTH is 0-based, so the wheel shows 1..12 and the listener subtracts 1 again.
        setRange(month, 1, 12, start.get(Calendar.MONTH) + 1);
        setRange(day, 1, start.getActualMaximum(Calendar.DAY_OF_MONTH), start.get(Calendar.DAY_OF_MONTH));
        setRange(hour, 0, 23, start.get(Calendar.HOUR_OF_DAY));
        setRange(minute, 0, 59, start.get(Calendar.MINUTE));

        NumberPicker.OnValueChangeListener monthDays = (picker, oldVal, newVal) -> {
            Calendar calendar = Calendar.getInstance();
            // clear() zeroes every field and day 1 always exists, so getActualMaximum depends only
            // on year and month: February 2024 gives 29, February 2023 gives 28.
            calendar.clear();
            calendar.set(year(), month() - 1, 1);
            day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        year.setOnValueChangedListener(monthDays);
        month.setOnValueChangedListener(monthDays);
    }

    private static void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    public int year() {
        return year.getValue();
    }

    public int month() {
        return month.getValue();
    }

    public int day() {
        return day.getValue();
    }

    public int hour() {
        return hour.getValue();
    }

    public int minute() {
        return minute.getValue();
    }
}
