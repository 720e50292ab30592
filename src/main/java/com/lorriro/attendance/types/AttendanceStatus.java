/*
 * Declares a three-constant attendance status enum, whose constants are used as they stand.
 */
package com.lorriro.attendance.types;

public enum AttendanceStatus {
    P, A , L;
}
