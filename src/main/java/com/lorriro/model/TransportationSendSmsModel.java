/*
 * Holds a parsed list of sent transport messages: a status string and entries that each give the
 * message text, who created it, when, and the route and waypoint it went to.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class TransportationSendSmsModel {
    private List<DataBean> data;
    private String status;

    public List<DataBean> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {
        /**
         * created_at stays the server's string; no date parsing happens here.
         */
        private String created_at;
        private String created_by;
        private String message;
        private String route_name;
        private String waypoint_name;

        public String getCreated_at() {
            return created_at;
        }

        public String getCreated_by() {
            return created_by;
        }

        public String getMessage() {
            return message;
        }

        public String getRoute_name() {
            return route_name;
        }

        public String getWaypoint_name() {
            return waypoint_name;
        }
    }
}
