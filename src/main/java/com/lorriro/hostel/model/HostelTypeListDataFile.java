/*
 * Holds status, message and the attendance types, each an int id with a label.
 */
package com.lorriro.hostel.model;

import java.util.ArrayList;

/**
 * Reply of institute_hostel/attendance_type_list: the kinds of hostel attendance.
 */
public class HostelTypeListDataFile {
    private int status;
    private String message = "";
    private ArrayList<DataBean> data = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * One attendance type: id is its number and attendance_type_label its text, which starts as an
     * empty string.
     */
    public static class DataBean {
        private int id;
        private String attendance_type_label = "";

        public int getId() {
            return id;
        }

        public String getAttendance_type_label() {
            return attendance_type_label;
        }
    }
}
