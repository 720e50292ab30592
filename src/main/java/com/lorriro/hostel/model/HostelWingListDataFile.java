/*
 * Holds status, message and the hostel's wings, each an int id with a name.
 */
package com.lorriro.hostel.model;

import java.util.ArrayList;

/**
 * Reply of institute_hostel/wing_list: the hostel's wings.
 */
public class HostelWingListDataFile {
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
     * One wing: an int id and wing_name, which starts empty rather than null.
     */
    public static class DataBean {
        private int id;
        private String wing_name = "";

        public int getId() {
            return id;
        }

        public String getWing_name() {
            return wing_name;
        }
    }
}
