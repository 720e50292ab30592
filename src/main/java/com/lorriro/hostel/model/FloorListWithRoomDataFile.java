/*
 * Holds a response made of a message, a status code and a list of floors. Each floor has an id, a
 * name and its rooms, and each room has an id, a name, a student count and its HostelStudentData
 * list. Fields start at empty strings, 0, -1 ids and empty lists, but every setter stores what it
 * is given, null included, so readers such as HostelRoomAdapter still check for null.
 */
package com.lorriro.hostel.model;

import java.util.ArrayList;

public class FloorListWithRoomDataFile {
    private String message = "";

    @Override
    public String toString() {
        return "FloorListWithRoomDataFile{" +
                "message='" + message + '\'' +
                ", status=" + status +
                ", data=" + data +
                '}';
    }

    private int status = 0;

    private ArrayList<Data> data = new ArrayList<>();

    public ArrayList<Data> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A non-static inner class, so creating one in Java needs an existing
     * FloorListWithRoomDataFile instance.
     */
    public class Data {
        /**
         * -1 is the default when no floor id has been set.
         */
        private int floor_id = -1;

        @Override
        public String toString() {
            return "Data{" +
                    "floor_id=" + floor_id +
                    ", floor_name='" + floor_name + '\'' +
                    ", room_data=" + room_data +
                    '}';
        }

        private String floor_name = "";

        private ArrayList<RoomData> room_data = new ArrayList<>();

        public int getFloor_id() {
            return floor_id;
        }

        public String getFloor_name() {
            return floor_name;
        }

        public ArrayList<RoomData> getRoom_data() {
            return room_data;
        }

        public void setFloor_id(int floor_id) {
            this.floor_id = floor_id;
        }

        public void setFloor_name(String floor_name) {
            this.floor_name = floor_name;
        }

        public void setRoom_data(ArrayList<RoomData> room_data) {
            this.room_data = room_data;
        }

    }

    /**
     * Also non-static inner. Its toString prints the id, name and count but not the student list.
     */
    public class RoomData {
        @Override
        public String toString() {
            return "RoomData{" +
                    "room_id=" + room_id +
                    ", room_name='" + room_name + '\'' +
                    ", student_count='" + student_count + '\'' +
                    '}';
        }

        private int room_id = -1;
        private String room_name = "";
        /**
         * The count is kept as a String, starts at "0", and is stored separately from data, so it
         * need not match data's size.
         */
        private String student_count = "0";
        /**
         * HostelRoomAdapter treats a null or empty list as not yet loaded and sends the room to
         * its RoomSelectListener.
         */
        private ArrayList<HostelStudentData> data = new ArrayList<>();

        public ArrayList<HostelStudentData> getData() {
            return data;
        }


        public int getRoom_id() {
            return room_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getStudent_count() {
            return student_count;
        }

        public void setData(ArrayList<HostelStudentData> data) {
            this.data = data;
        }


        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public void setStudent_count(String student_count) {
            this.student_count = student_count;
        }

    }

}
