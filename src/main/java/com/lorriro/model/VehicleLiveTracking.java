/*
 * Holds one live position report for a vehicle, made up of coordinates, heading, speed and the
 * time of the fix, together with a status and a message.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class VehicleLiveTracking {
    private DataBean data;
    private String message;
    /**
     * status is a string here, so callers compare it as text and not as a number.
     */
    private String status;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {
        private float heading;
        /**
         * Latitude and longitude arrive as strings and must be parsed, for example with
         * Double.parseDouble, before they can build a map position; heading is a float and speed
         * an int.
         */
        private String latitude;
        private String longitude;
        private int speed;
        private String track_date_time;

        public float getHeading() {
            return heading;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getSpeed() {
            return speed;
        }

        public String getTrack_date_time() {
            return track_date_time;
        }
    }
}
