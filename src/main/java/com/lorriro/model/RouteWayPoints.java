/*
 * Holds a response with a message, a status and one route object that carries origin and
 * destination names and coordinates plus an ordered list of stops. None of these classes
 * implements Parcelable, so as they stand they cannot be written to a Parcel. Every value is a
 * string, including each stop's is_pickup_point value, and nothing here validates or converts
 * them.
 */
package com.lorriro.model;

import java.util.List;

public class RouteWayPoints {

    /**
     * Null until setData is called; the stored reference is the caller's object, not a copy.
     */
    private DataBean data;
    private String message;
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Route details: origin and destination names and coordinates, all strings, plus the stop
     * list.
     */
    public static class DataBean {

        private String destination_lat;
        private String destination_long;
        private String destination_name;
        private String origin_lat;
        private String origin_long;
        private String origin_name;
        /**
         * Stored exactly as given, so getWaypoints_list returns null if setWaypoints_list was
         * never called, and callers iterating it must allow for that.
         */
        private List<WaypointsListBean> waypoints_list;

        public String getDestination_lat() {
            return destination_lat;
        }

        public String getDestination_long() {
            return destination_long;
        }

        public String getDestination_name() {
            return destination_name;
        }

        public String getOrigin_lat() {
            return origin_lat;
        }

        public String getOrigin_long() {
            return origin_long;
        }

        public String getOrigin_name() {
            return origin_name;
        }

        public List<WaypointsListBean> getWaypoints_list() {
            return waypoints_list;
        }

        public void setDestination_lat(String destination_lat) {
            this.destination_lat = destination_lat;
        }

        public void setDestination_long(String destination_long) {
            this.destination_long = destination_long;
        }

        public void setDestination_name(String destination_name) {
            this.destination_name = destination_name;
        }

        public void setOrigin_lat(String origin_lat) {
            this.origin_lat = origin_lat;
        }

        public void setOrigin_long(String origin_long) {
            this.origin_long = origin_long;
        }

        public void setOrigin_name(String origin_name) {
            this.origin_name = origin_name;
        }

        public void setWaypoints_list(List<WaypointsListBean> waypoints_list) {
            this.waypoints_list = waypoints_list;
        }

        /**
         * One stop; is_pickup_point is kept as a string, so any test of it is a string comparison
         * rather than a boolean check.
         */
        public static class WaypointsListBean {

            private String is_pickup_point;
            private String waypoint_lat;
            private String waypoint_long;
            private String waypoint_name;

            public String getIs_pickup_point() {
                return is_pickup_point;
            }

            public String getWaypoint_lat() {
                return waypoint_lat;
            }

            public String getWaypoint_long() {
                return waypoint_long;
            }

            public String getWaypoint_name() {
                return waypoint_name;
            }

            public void setIs_pickup_point(String is_pickup_point) {
                this.is_pickup_point = is_pickup_point;
            }

            public void setWaypoint_lat(String waypoint_lat) {
                this.waypoint_lat = waypoint_lat;
            }

            public void setWaypoint_long(String waypoint_long) {
                this.waypoint_long = waypoint_long;
            }

            public void setWaypoint_name(String waypoint_name) {
                this.waypoint_name = waypoint_name;
            }
        }
    }
}
