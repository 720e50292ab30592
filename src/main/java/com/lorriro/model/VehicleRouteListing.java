package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class VehicleRouteListing {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String destination_name;
        private String driver_number;
        private String origin_name;
        private String route_id;
        private String route_name;
        private String vehicle_id;
        private String vehicle_name;
        private String vehicle_no;
        private int vehicle_status;
        private List<WaypointsBean> waypoints;

        public String getDestination_name() {
            return destination_name;
        }

        public String getDriver_number() {
            return driver_number;
        }

        public String getOrigin_name() {
            return origin_name;
        }

        public String getRoute_id() {
            return route_id;
        }

        public String getRoute_name() {
            return route_name;
        }

        public String getVehicle_id() {
            return vehicle_id;
        }

        public String getVehicle_name() {
            return vehicle_name;
        }

        public String getVehicle_no() {
            return vehicle_no;
        }

        public int getVehicle_status() {
            return vehicle_status;
        }

        public List<WaypointsBean> getWaypoints() {
            return waypoints;
        }

        public static class WaypointsBean {
            private String waypoint_id;
            private String waypoint_name;

            public String getWaypoint_id() {
                return waypoint_id;
            }

            public String getWaypoint_name() {
                return waypoint_name;
            }
        }
    }
}
