package com.lorriro.holidayCalendarModule.activities;

/**
 * Runnable that calls p() on the activity's classAdapter when it runs.
 */
class HolidayActivityRunnable implements Runnable {
    final HolidayCalenderActivity activity;

    HolidayActivityRunnable(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.classAdapter.p();
    }
}
