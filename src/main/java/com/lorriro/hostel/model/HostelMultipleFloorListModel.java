/*
 * Carries status, message and a list of floors, each an int id and a name.
 */
package com.lorriro.hostel.model;

import java.util.ArrayList;

/**
 * Reply of institute_hostel/fetch_multiple_floor: the floors of the chosen wings.
 */
public class HostelMultipleFloorListModel {
    private int status;
    private String message = "";
    /**
     * Starts as an empty list, not null, so a reader can loop over it before any floors are set.
     */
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

    public static class DataBean {
        private int id;
        private String floor_name = "";

        public int getId() {
            return id;
        }

        public String getFloor_name() {
            return floor_name;
        }
    }
}
