// Stand-in for MaterialCalendarView 2.x (com.prolificinteractive:material-calendarview, not served):
// a plain month (or week) grid of day cells that keeps the selection, limits and decorators and calls the listeners.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class MaterialCalendarView extends LinearLayout {
    public static final int SHOW_NONE = 0;
    public static final int SHOW_OTHER_MONTHS = 1;
    public static final int SHOW_OUT_OF_RANGE = 2;
    public static final int SHOW_DECORATED_DISABLED = 4;
    public static final int SHOW_ALL = 7;

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final List<CalendarDay> selectedDates = new ArrayList<>();
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;
    private CalendarDay currentMonth = CalendarDay.from(LocalDate.now().withDayOfMonth(1));
    private CalendarDay minDate, maxDate;
    private CalendarMode mode = CalendarMode.MONTHS;
    private DayOfWeek firstDayOfWeek = DayOfWeek.SUNDAY;
    private int tileWidthDp = 44, tileHeightDp = 44;
    private int showOtherDates;
    private int selectionColor = Color.DKGRAY;
    private final TextView title;
    private final LinearLayout grid;

    public MaterialCalendarView(Context context) { this(context, null); }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> goToPrevious());
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> goToNext());
        bar.addView(previous);
        bar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(next);
        addView(bar);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        render();
    }

    // ---- listeners, decorators, selection ----
    public void setOnDateChangedListener(OnDateSelectedListener listener) { dateListener = listener; }
    public void setOnMonthChangedListener(OnMonthChangedListener listener) { monthListener = listener; }

    public void addDecorator(DayViewDecorator decorator) { decorators.add(decorator); render(); }
    public void addDecorators(DayViewDecorator... more) { addDecorators(Arrays.asList(more)); }
    public void addDecorators(Collection<? extends DayViewDecorator> more) { decorators.addAll(more); render(); }
    public void removeDecorator(DayViewDecorator decorator) { decorators.remove(decorator); render(); }
    public void removeDecorators() { decorators.clear(); render(); }
    public void invalidateDecorators() { render(); }

    public void setSelectedDate(CalendarDay day) {
        selectedDates.clear();
        if (day != null) { selectedDates.add(day); currentMonth = CalendarDay.from(day.getDate().withDayOfMonth(1)); }
        render();
    }
    public void setSelectedDate(LocalDate date) { setSelectedDate(CalendarDay.from(date)); }
    public CalendarDay getSelectedDate() { return selectedDates.isEmpty() ? null : selectedDates.get(selectedDates.size() - 1); }
    public List<CalendarDay> getSelectedDates() { return new ArrayList<>(selectedDates); }
    public void setDateSelected(CalendarDay day, boolean selected) {
        if (day == null) return;
        selectedDates.remove(day);
        if (selected) selectedDates.add(day);
        render();
    }
    public void clearSelection() { selectedDates.clear(); render(); }

    public CalendarDay getCurrentDate() { return currentMonth; }
    public void setCurrentDate(CalendarDay day) { if (day != null) { currentMonth = CalendarDay.from(day.getDate().withDayOfMonth(1)); render(); } }
    public CalendarDay getMinimumDate() { return minDate; }
    public CalendarDay getMaximumDate() { return maxDate; }
    public CalendarMode getCalendarMode() { return mode; }

    /** Taps a day as a user would: selects it and tells the listener. */
    public void onDateClicked(CalendarDay day) {
        if (!day.isInRange(minDate, maxDate)) return;
        selectedDates.clear();
        selectedDates.add(day);
        render();
        if (dateListener != null) dateListener.onDateSelected(this, day, true);
    }

    public void goToNext() { moveMonth(1); }
    public void goToPrevious() { moveMonth(-1); }

    /**
     * Moves past the minimum and maximum dates without limit, where the library disables its
     * arrows at the ends of the range.
     */
    private void moveMonth(int by) {
        LocalDate base = currentMonth.getDate();
        currentMonth = CalendarDay.from(mode == CalendarMode.WEEKS ? base.plusWeeks(by) : base.plusMonths(by).withDayOfMonth(1));
        render();
        if (monthListener != null) monthListener.onMonthChanged(this, currentMonth);
    }

    // ---- appearance (kept, drawn plainly) ----
    public void setTileWidthDp(int dp) { tileWidthDp = dp; render(); }
    public void setTileHeightDp(int dp) { tileHeightDp = dp; render(); }
    /**
     * Only the SHOW_OTHER_MONTHS bit changes drawing here, so out-of-range and disabled days are
     * always drawn greyed whatever the SHOW_OUT_OF_RANGE and SHOW_DECORATED_DISABLED bits say,
     * unlike the library.
     */
    public void setShowOtherDates(int flags) { showOtherDates = flags; render(); }
    public int getShowOtherDates() { return showOtherDates; }
    /**
     * The arrow setters and the date and week-day text appearance setters do nothing here, where
     * the library applies the given resources.
     */
    public void setLeftArrow(int resId) { }
    public void setRightArrow(int resId) { }
    public void setHeaderTextAppearance(int resId) { title.setTextAppearance(resId); }
    public void setDateTextAppearance(int resId) { }
    public void setWeekDayTextAppearance(int resId) { }
    public void setSelectionColor(int color) { selectionColor = color; render(); }

    public State state() { return new State(this); }
    public StateBuilder newState() { return new StateBuilder(this); }

    /** The calendar's settings; edit() starts changing them. */
    public static class State {
        private final MaterialCalendarView view;
        State(MaterialCalendarView view) { this.view = view; }
        public StateBuilder edit() { return new StateBuilder(view); }
    }

    public static class StateBuilder {
        private final MaterialCalendarView view;
        private CalendarMode mode;
        private DayOfWeek firstDay;
        private CalendarDay min, max;

        StateBuilder(MaterialCalendarView view) {
            this.view = view;
            mode = view.mode; firstDay = view.firstDayOfWeek; min = view.minDate; max = view.maxDate;
        }
        public StateBuilder setCalendarDisplayMode(CalendarMode m) { mode = m; return this; }
        public StateBuilder setFirstDayOfWeek(DayOfWeek day) { firstDay = day; return this; }
        public StateBuilder setMinimumDate(CalendarDay day) { min = day; return this; }
        public StateBuilder setMinimumDate(LocalDate date) { return setMinimumDate(CalendarDay.from(date)); }
        public StateBuilder setMaximumDate(CalendarDay day) { max = day; return this; }
        public StateBuilder setMaximumDate(LocalDate date) { return setMaximumDate(CalendarDay.from(date)); }
        public void commit() {
            view.mode = mode; view.firstDayOfWeek = firstDay; view.minDate = min; view.maxDate = max;
            view.render();
        }
    }

    // ---- drawing ----
    private void render() {
        if (grid == null) return;
        grid.removeAllViews();
        LocalDate first = currentMonth.getDate();
        // The title is the month's enum name in capitals and the year, not the library's localized
        // month title.
        title.setText(first.getMonth() + " " + first.getYear());
        int offset = (first.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
        LocalDate start = mode == CalendarMode.WEEKS ? first.minusDays(offset) : first.withDayOfMonth(1)
                .minusDays((first.withDayOfMonth(1).getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7);
        int weeks = mode == CalendarMode.WEEKS ? 1 : 6;
        float density = getResources().getDisplayMetrics().density;
        for (int w = 0; w < weeks; w++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int d = 0; d < 7; d++) {
                LocalDate date = start.plusDays(w * 7L + d);
                row.addView(dayCell(date, date.getMonthValue() == first.getMonthValue() || mode == CalendarMode.WEEKS),
                        new LayoutParams((int) (tileWidthDp * density), (int) (tileHeightDp * density)));
            }
            grid.addView(row);
        }
    }

    private TextView dayCell(LocalDate date, boolean inMonth) {
        final CalendarDay day = CalendarDay.from(date);
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        if (!inMonth && (showOtherDates & SHOW_OTHER_MONTHS) == 0) return cell;
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) decorator.decorate(facade);
        }
        SpannableString text = new SpannableString(String.valueOf(date.getDayOfMonth()));
        for (Object span : facade.spans) text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cell.setText(text);
        boolean enabled = day.isInRange(minDate, maxDate) && !facade.daysDisabled;
        cell.setEnabled(enabled);
        // Day colours are fixed here, where the library takes them from the date text appearance
        // and the selection state.
        cell.setTextColor(enabled ? (inMonth ? Color.BLACK : Color.GRAY) : Color.LTGRAY);
        if (selectedDates.contains(day)) {
            cell.setBackground(facade.selection != null ? facade.selection : new ColorDrawable(selectionColor));
            cell.setTextColor(Color.WHITE);
        } else if (facade.background != null) {
            cell.setBackground(facade.background);
        }
        cell.setTag(day);
        cell.setOnClickListener(v -> onDateClicked(day));
        return cell;
    }
}
