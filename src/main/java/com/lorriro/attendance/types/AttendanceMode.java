/*
 * Names three attendance modes so that calling code can branch on which one is active.
 */
package com.lorriro.attendance.types;

public enum AttendanceMode {
    TAKE_ATTENDANCE_SINGLE_CLASS,
    TAKE_ATTENDANCE_BY_ABSENT,
    ATTENDANCE_HISTORY_LOG
}
