/*
 * Holds status, message and the hostel's staff as StaffData records of name, phone and picture.
 */
package com.lorriro.hostel.model;

import java.util.ArrayList;

/**
 * Reply of institute_hostel/staff_list: the hostel's staff.
 */
public class HostelStaffListDataFile {
    private int status;
    private String message = "";
    /**
     * HostelStaffSummaryActivity hands this list straight to its adapter and checks isEmpty on it
     * to show the empty layout.
     */
    private ArrayList<StaffData> data = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<StaffData> getData() {
        return data;
    }

    /**
     * profile_pic is stored as a string as received; all three strings start empty, not null.
     */
    public static class StaffData {
        private String userName = "";
        private String phone_number = "";
        private String profile_pic = "";

        public String getUserName() {
            return userName;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getProfile_pic() {
            return profile_pic;
        }
    }
}
