/*
 * Holds the parsed transport dashboard response: a message, a status and a data object with counts
 * of waypoints, vehicles, routes and drivers plus a dashboard flag.
 */
package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class TransportationDashBoardModel {
    private DataBean data;
    private String msg;
    /**
     * status is a String here, unlike the int status of the remark and timetable models, so
     * callers compare it as text.
     */
    private String status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {
        private int total_waypoints;
        private int total_vehicles;
        private int total_routes;
        private int total_drivers;
        private int show_dashboard_flag;

        public int getTotal_waypoints() {
            return total_waypoints;
        }

        public int getTotal_vehicles() {
            return total_vehicles;
        }

        public int getTotal_routes() {
            return total_routes;
        }

        public int getTotal_drivers() {
            return total_drivers;
        }

        public int getShow_dashboard_flag() {
            return show_dashboard_flag;
        }
    }
}
