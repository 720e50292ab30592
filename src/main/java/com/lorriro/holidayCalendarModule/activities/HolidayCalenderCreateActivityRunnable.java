package com.lorriro.holidayCalendarModule.activities;

/**
 * Runnable that calls p() on the activity's classSelectAllState.
 */
class HolidayCalenderCreateActivityRunnable implements Runnable {
    final HolidayCalenderCreateActivity activity;

    HolidayCalenderCreateActivityRunnable(HolidayCalenderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.classSelectAllState.p();
    }
};
