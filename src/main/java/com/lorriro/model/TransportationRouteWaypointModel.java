/*
 * Holds a parsed route waypoint response: a status string and a data object whose list of
 * waypoints each carries a name, a passenger total and its passengers. The data nests three levels
 * deep, from response to data to waypoint to passenger, and each level is null where its key is
 * missing.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class TransportationRouteWaypointModel {
    private DataBean data;
    private String status;

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {
        private List<WaypointsBean> waypoints;

        public List<WaypointsBean> getWaypoints() {
            return waypoints;
        }

        public static class WaypointsBean {
            private List<PassengersListBean> passengers_list;
            /**
             * total_passenger is read as sent, not counted from passengers_list, and as a string
             * it needs parsing before any arithmetic.
             */
            private String total_passenger;
            private String waypoint_name;

            public List<PassengersListBean> getPassengers_list() {
                return passengers_list;
            }

            public String getTotal_passenger() {
                return total_passenger;
            }

            public String getWaypoint_name() {
                return waypoint_name;
            }

            public static class PassengersListBean {
                private String classroom_name;
                private String mobile_number;
                private String passenger_image;
                private String passenger_name;

                public String getClassroom_name() {
                    return classroom_name;
                }

                public String getMobile_number() {
                    return mobile_number;
                }

                public String getPassenger_image() {
                    return passenger_image;
                }

                public String getPassenger_name() {
                    return passenger_name;
                }
            }
        }
    }
}
