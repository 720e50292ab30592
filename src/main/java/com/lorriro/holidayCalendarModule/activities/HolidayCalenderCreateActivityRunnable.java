/*
 * Keeps one create activity and, on every run, tells that activity's class adapter its whole data
 * set changed, so its items rebind.
 */
package com.lorriro.holidayCalendarModule.activities;

/**
 * Runnable that calls notifyDataSetChanged() on the activity's classAdapter.
 */
class HolidayCalenderCreateActivityRunnable implements Runnable {
    final HolidayCalenderCreateActivity activity;

    HolidayCalenderCreateActivityRunnable(HolidayCalenderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.classAdapter.notifyDataSetChanged();
    }
};
