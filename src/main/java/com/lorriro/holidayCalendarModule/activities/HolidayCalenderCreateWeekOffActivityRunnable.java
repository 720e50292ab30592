package com.lorriro.holidayCalendarModule.activities;

/**
 * Runnable that calls notifyDataSetChanged() on the week-off activity's classAdapter when run.
 */
class HolidayCalenderCreateWeekOffActivityRunnable implements Runnable {
    final HolidayCalenderCreateWeekOffActivity activity;
    HolidayCalenderCreateWeekOffActivityRunnable(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // classAdapter must be set before this runs, or a NullPointerException is thrown.
        activity.classAdapter.notifyDataSetChanged();
    }
};
