/*
 * Holds a response with a message, a status code and a list of DataBean attendance records. Each
 * record is flat and gives the hostel, wing and floor, the date and times, present and absent
 * counts, user id lists kept as strings, the attendance type and several status values. Unlike the
 * wrapper, the record fields have no initializers: strings start as null and ints as 0 until set.
 * Accessors neither check nor derive anything, so related fields can disagree.
 */
package com.lorriro.hostel.model;

import java.util.ArrayList;
import java.util.List;

public class HostelFloorListDataFile {

    private String message = "";
    private int status = 0;
    /**
     * Declared as the List interface; setData replaces it with whatever List is passed, null
     * included.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }


    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested, so records can be created without a wrapper instance.
     */
    public static class DataBean {

        private int id;
        /**
         * The hostel id is a String while the record, wing, floor and user ids are ints.
         */
        private String hostel_id;
        private int wing_id;

        private String wing_name;
        private int floor_id;
        private String floor_name;
        /**
         * Dates and times are kept as plain strings; nothing here parses or checks their format.
         */
        private String attendance_date;
        private String entry_datetime;
        /**
         * Present, absent and total counts are stored separately; nothing enforces
         * total_attendance equal to present plus absent.
         */
        private int total_present_count;
        private int total_absent_count;
        /**
         * Leave and absent user ids each arrive as one string; nothing here splits them or
         * compares them with the counts.
         */
        private String leave_institute_user_ids;
        private String absent_institute_user_ids;
        private int total_attendance;
        private String taken_by;
        /**
         * The numeric type and its display name are set independently, so one is not derived from
         * the other.
         */
        private int attendance_type;
        private String attendance_type_name;
        private int institute_user_id;
        /**
         * attendance_status, count_flag and status are three separate ints, each defaulting to 0.
         */
        private int attendance_status;
        private String timestamp_key;
        private int count_flag;
        private int status;
        private String created_at;
        private String updated_at;
        private String attendance_time;

        /**
         * Getters return stored values as they are, so any unset String getter returns null.
         */
        public String getAbsent_institute_user_ids() {
            return absent_institute_user_ids;
        }

        public String getAttendance_date() {
            return attendance_date;
        }

        public int getAttendance_status() {
            return attendance_status;
        }

        public String getAttendance_time() {
            return attendance_time;
        }

        public int getAttendance_type() {
            return attendance_type;
        }

        public String getAttendance_type_name() {
            return attendance_type_name;
        }

        public int getCount_flag() {
            return count_flag;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getEntry_datetime() {
            return entry_datetime;
        }

        public int getFloor_id() {
            return floor_id;
        }

        public String getFloor_name() {
            return floor_name;
        }

        public String getHostel_id() {
            return hostel_id;
        }

        public int getId() {
            return id;
        }

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public String getLeave_institute_user_ids() {
            return leave_institute_user_ids;
        }

        public int getStatus() {
            return status;
        }

        public String getTaken_by() {
            return taken_by;
        }

        public String getTimestamp_key() {
            return timestamp_key;
        }

        public int getTotal_absent_count() {
            return total_absent_count;
        }

        public int getTotal_attendance() {
            return total_attendance;
        }

        public int getTotal_present_count() {
            return total_present_count;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public int getWing_id() {
            return wing_id;
        }

        public String getWing_name() {
            return wing_name;
        }

        /**
         * Setters assign without validation or copying, and no setter changes any other field.
         */
        public void setAbsent_institute_user_ids(String absent_institute_user_ids) {
            this.absent_institute_user_ids = absent_institute_user_ids;
        }

        public void setAttendance_date(String attendance_date) {
            this.attendance_date = attendance_date;
        }

        public void setAttendance_status(int attendance_status) {
            this.attendance_status = attendance_status;
        }

        public void setAttendance_time(String attendance_time) {
            this.attendance_time = attendance_time;
        }

        public void setAttendance_type(int attendance_type) {
            this.attendance_type = attendance_type;
        }

        public void setAttendance_type_name(String attendance_type_name) {
            this.attendance_type_name = attendance_type_name;
        }

        public void setCount_flag(int count_flag) {
            this.count_flag = count_flag;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setEntry_datetime(String entry_datetime) {
            this.entry_datetime = entry_datetime;
        }

        public void setFloor_id(int floor_id) {
            this.floor_id = floor_id;
        }

        public void setFloor_name(String floor_name) {
            this.floor_name = floor_name;
        }

        public void setHostel_id(String hostel_id) {
            this.hostel_id = hostel_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInstitute_user_id(int institute_user_id) {
            this.institute_user_id = institute_user_id;
        }

        public void setLeave_institute_user_ids(String leave_institute_user_ids) {
            this.leave_institute_user_ids = leave_institute_user_ids;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTaken_by(String taken_by) {
            this.taken_by = taken_by;
        }

        public void setTimestamp_key(String timestamp_key) {
            this.timestamp_key = timestamp_key;
        }

        public void setTotal_absent_count(int total_absent_count) {
            this.total_absent_count = total_absent_count;
        }

        public void setTotal_attendance(int total_attendance) {
            this.total_attendance = total_attendance;
        }

        public void setTotal_present_count(int total_present_count) {
            this.total_present_count = total_present_count;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * wing_id and wing_name, like floor_id and floor_name, are set by separate calls, and
         * nothing keeps each pair consistent.
         */
        public void setWing_id(int wing_id) {
            this.wing_id = wing_id;
        }

        public void setWing_name(String wing_name) {
            this.wing_name = wing_name;
        }
    }
}
