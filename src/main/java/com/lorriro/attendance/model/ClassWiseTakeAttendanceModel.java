package com.lorriro.attendance.model;

/**
 * Reply of attendance/classwise_take_attendance: whether the absentees of one class were saved.
 */
public class ClassWiseTakeAttendanceModel {
    private int status;
    private String msg = "";

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
