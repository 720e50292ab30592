package com.lorriro.hostel.model;

/**
 * Reply of institute_hostel/hostel_user_attendance and hostel_user_list (the hostel's residents in data).
 */
public class HostelUserDataFile {
    private int status;
    private String message = "";
    private java.util.ArrayList<HostelStudentData> data = new java.util.ArrayList<>();

    public java.util.ArrayList<HostelStudentData> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
