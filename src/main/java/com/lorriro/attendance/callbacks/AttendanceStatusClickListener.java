/*
 * Passes a clicked item as an untyped Object, so implementers must cast it themselves.
 */
package com.lorriro.attendance.callbacks;

public interface AttendanceStatusClickListener {
    void onItemClick(Object object);
}
