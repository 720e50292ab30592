package com.lorriro.hostel.model;

/**
 * Reply of institute_hostel/hostel_user_attendance and hostel_user_list.
 */
public class HostelUserDataFile {
    private int status;
    private String message = "";

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
