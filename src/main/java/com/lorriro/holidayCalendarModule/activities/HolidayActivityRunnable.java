package com.lorriro.holidayCalendarModule.activities;

/**
 * Runnable that calls notifyDataSetChanged() on the activity's classAdapter when it runs.
 */
class HolidayActivityRunnable implements Runnable {
    final HolidayCalenderActivity activity;

    HolidayActivityRunnable(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.classAdapter.notifyDataSetChanged();
    }
}
