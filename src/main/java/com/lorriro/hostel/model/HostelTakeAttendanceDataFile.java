/*
 * Carries only status and message; the reply has no data part.
 */
package com.lorriro.hostel.model;

/**
 * Reply of institute_hostel/take_attendance.
 */
public class HostelTakeAttendanceDataFile {
    private int status;
    private String message = "";

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
