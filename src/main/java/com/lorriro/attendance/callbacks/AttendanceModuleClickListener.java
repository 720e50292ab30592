/*
 * Delivers a loaded AttendanceModuleDataFile to the implementer through a single callback.
 */
package com.lorriro.attendance.callbacks;

import com.lorriro.attendance.model.AttendanceModuleDataFile;

public interface AttendanceModuleClickListener {
    void onModuleDataLoaded(AttendanceModuleDataFile dataFile);
}
