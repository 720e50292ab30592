/*
 * Holds a parsed transport passenger list: a status string, a total passenger count, and
 * passengers each with an id, name, image, mobile number, classroom, route and waypoint.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class TransportationStudentModel {
    private List<DataBean> data;
    private String status;
    /**
     * An int read as sent, not the size of data; it stays 0 when the key is missing.
     */
    private int total_passenger_count;

    public List<DataBean> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public int getTotal_passenger_count() {
        return total_passenger_count;
    }

    public static class DataBean {
        private String mobile_number;
        private String classroom_name;
        /**
         * passenger_id is a String, so comparing it with the integer user ids of other models
         * needs a conversion.
         */
        private String passenger_id;
        private String passenger_image;
        private String passenger_name;
        private String route_name;
        private String waypoint_name;

        public String getMobile_number() {
            return mobile_number;
        }

        public String getClassroom_name() {
            return classroom_name;
        }

        public String getPassenger_id() {
            return passenger_id;
        }

        public String getPassenger_image() {
            return passenger_image;
        }

        public String getPassenger_name() {
            return passenger_name;
        }

        public String getRoute_name() {
            return route_name;
        }

        public String getWaypoint_name() {
            return waypoint_name;
        }
    }
}
