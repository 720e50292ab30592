/*
 * Carries a transport attendance report: a status string, a message, per-passenger attendance rows
 * as DataBean objects and two int totals for absent and present. The totals are separate fields
 * set directly, not computed from the rows, so nothing here keeps them consistent with the list.
 * DataBean only stores each row's passenger, route, waypoint, classroom and attendance values as
 * given.
 */
package com.lorriro.model;

import java.util.List;

public class TransportationAttendanceReportModel {

    private String msg;
    /**
     * status is a String here, unlike the int status in the other response models, so it must be
     * compared with equals rather than ==.
     */
    private String status;
    private List<DataBean> data;
    /**
     * Both totals read 0 until set; with a non-empty data list that 0 is not recalculated.
     */
    private int total_absent;
    private int total_present;

    public int getTotal_absent() {
        return total_absent;
    }

    public void setTotal_absent(int total_absent) {
        this.total_absent = total_absent;
    }

    public int getTotal_present() {
        return total_present;
    }

    public void setTotal_present(int total_present) {
        this.total_present = total_present;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself; it is null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * passenger_id is the only int field; attendance_id, route_id and waypoint_id are Strings, so
     * matching rows by them means text comparison.
     */
    public static class DataBean {

        /**
         * Kept as one raw string; nothing here splits it into separate check-in and check-out
         * parts.
         */
        private String attendance_checkin_checkout_data;
        /**
         * Date, time and status of the attendance are all plain strings with no parsing or
         * validation here.
         */
        private String attendance_date;
        private String attendance_id;
        private String attendance_status;
        private String attendance_time;
        private String classroom_name;
        /**
         * Stored as text, so leading zeros or symbols in the number are kept.
         */
        private String mobile_number;
        private int passenger_id;
        private String passenger_image;
        private String passenger_name;
        private String route_id;
        private String route_name;
        private String waypoint_id;
        private String waypoint_name;

        public String getAttendance_checkin_checkout_data() {
            return attendance_checkin_checkout_data;
        }

        public String getAttendance_date() {
            return attendance_date;
        }

        public String getAttendance_id() {
            return attendance_id;
        }

        public String getAttendance_status() {
            return attendance_status;
        }

        public String getAttendance_time() {
            return attendance_time;
        }

        public String getClassroom_name() {
            return classroom_name;
        }

        public String getMobile_number() {
            return mobile_number;
        }

        /**
         * Returns 0 when the row never received an id.
         */
        public int getPassenger_id() {
            return passenger_id;
        }

        public String getPassenger_image() {
            return passenger_image;
        }

        public String getPassenger_name() {
            return passenger_name;
        }

        public String getRoute_id() {
            return route_id;
        }

        public String getRoute_name() {
            return route_name;
        }

        public String getWaypoint_id() {
            return waypoint_id;
        }

        public String getWaypoint_name() {
            return waypoint_name;
        }

        public void setAttendance_checkin_checkout_data(String attendance_checkin_checkout_data) {
            this.attendance_checkin_checkout_data = attendance_checkin_checkout_data;
        }

        public void setAttendance_date(String attendance_date) {
            this.attendance_date = attendance_date;
        }

        public void setAttendance_id(String attendance_id) {
            this.attendance_id = attendance_id;
        }

        public void setAttendance_status(String attendance_status) {
            this.attendance_status = attendance_status;
        }

        public void setAttendance_time(String attendance_time) {
            this.attendance_time = attendance_time;
        }

        public void setClassroom_name(String classroom_name) {
            this.classroom_name = classroom_name;
        }

        public void setMobile_number(String mobile_number) {
            this.mobile_number = mobile_number;
        }

        public void setPassenger_id(int passenger_id) {
            this.passenger_id = passenger_id;
        }

        public void setPassenger_image(String passenger_image) {
            this.passenger_image = passenger_image;
        }

        public void setPassenger_name(String passenger_name) {
            this.passenger_name = passenger_name;
        }

        public void setRoute_id(String route_id) {
            this.route_id = route_id;
        }

        public void setRoute_name(String route_name) {
            this.route_name = route_name;
        }

        public void setWaypoint_id(String waypoint_id) {
            this.waypoint_id = waypoint_id;
        }

        /**
         * Like every setter here, stores the value as is, accepting null or empty text.
         */
        public void setWaypoint_name(String waypoint_name) {
            this.waypoint_name = waypoint_name;
        }
    }
}
