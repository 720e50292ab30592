/*
 * Holds one route's details under data: its number and name, the origin and destination names, the
 * vehicle and driver, and an ordered list of waypoints. Each waypoint carries an id, a name and
 * two flag strings. The notify flag is the only field in the model that has a setter, so it alone
 * can be changed on the client after parsing.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class VehicleRouteInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String destination_name;
        private String driver_mobile;
        private String driver_name;
        private String origin_name;
        /**
         * route_id is an int here while vehicle_id is a string, so matching it against models that
         * hold the route id as text needs a String.valueOf conversion.
         */
        private int route_id;
        private String route_name;
        private String route_no;
        private String vehicle_number;
        private String vehicle_id;
        private List<WaypointsListBean> waypoints_list;

        public String getDestination_name() {
            return destination_name;
        }

        public String getDriver_mobile() {
            return driver_mobile;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public String getOrigin_name() {
            return origin_name;
        }

        public int getRoute_id() {
            return route_id;
        }

        public String getRoute_name() {
            return route_name;
        }

        public String getRoute_no() {
            return route_no;
        }

        public String getVehicle_id() {
            return vehicle_id;
        }

        public String getVehicle_number() {
            return vehicle_number;
        }

        public List<WaypointsListBean> getWaypoints_list() {
            return waypoints_list;
        }

        public static class WaypointsListBean {
            private String waypoint_id;
            /**
             * Both is_ flags are strings, not booleans, so callers compare their text; nothing
             * here gives the values a meaning.
             */
            private String is_notify_waypoint_id;
            private String is_pickup_point;
            private String waypoint_name;

            public String getWaypoint_id() {
                return waypoint_id;
            }

            public String getIs_notify_waypoint_id() {
                return is_notify_waypoint_id;
            }

            /**
             * The only mutator in the model; a value set here lives only in this object.
             */
            public void setIs_notify_waypoint_id(String is_notify_waypoint_id) {
                this.is_notify_waypoint_id = is_notify_waypoint_id;
            }

            public String getIs_pickup_point() {
                return is_pickup_point;
            }

            public String getWaypoint_name() {
                return waypoint_name;
            }
        }
    }
}
