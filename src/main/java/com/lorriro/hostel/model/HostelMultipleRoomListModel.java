/*
 * Carries status, message and a list of rooms, each an int id and a display name.
 */
package com.lorriro.hostel.model;

import java.util.ArrayList;

/**
 * Reply of institute_hostel/fetch_multiple_room: the rooms of the chosen floors.
 */
public class HostelMultipleRoomListModel {
    private int status;
    private String message = "";
    /**
     * Begins as an empty list rather than null; code looping over it sees zero rooms until values
     * are set.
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
        private String room_name = "";

        public int getId() {
            return id;
        }

        public String getRoom_name() {
            return room_name;
        }
    }
}
