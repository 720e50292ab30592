/*
 * Holds a faculty attendance history reply as plain getter and setter beans. The top level keeps a
 * message and an integer status, and its nested bean pairs a block of summary totals with a list
 * of per-day entries. Nothing is computed or checked here: every value arrives through a setter
 * and comes back unchanged. The toString methods chain through the nesting, so printing the outer
 * object also prints the inner bean and each day entry.
 */
package com.lorriro.hrmsModule.model;

import java.util.List;

/**
 * Model of the faculty attendance history response.
 */
public class FacultyAttandanceHistoryModel {

    private String message;
    private int status;
    /**
     * A single nested object, unlike the list-typed responce in the salary history and leave
     * balance models; it is null until setResponce is called.
     */
    private ResponceBean responce;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResponceBean getResponce() {
        return responce;
    }

    public void setResponce(ResponceBean responce) {
        this.responce = responce;
    }

    @Override
    public String toString() {
        // String concatenation calls toString on responce, so its nested output is included; a
        // null responce prints as the text null instead of throwing.
        return "FacultyAttandanceHistoryModel{" +
                "message='" + message + '\'' +
                ", status=" + status +
                ", responce=" + responce +
                '}';
    }

    public static class ResponceBean {

        /**
         * Period totals are kept apart from the per-day list, and nothing here checks that the two
         * agree.
         */
        private AdditionalDataBean additional_data;
        /**
         * Holds one entry per day; it is null until setData runs and may be empty.
         */
        private List<DataBean> data;

        public AdditionalDataBean getAdditional_data() {
            return additional_data;
        }

        public void setAdditional_data(AdditionalDataBean additional_data) {
            this.additional_data = additional_data;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            // AdditionalDataBean has no toString override, so it prints as the default class name
            // and hash, while each DataBean in data prints through its own override.
            return "ResponceBean{" +
                    "additional_data=" + additional_data +
                    ", data=" + data +
                    '}';
        }

        public static class AdditionalDataBean {

            /**
             * Each counter is an int and stays 0 when its setter is never called.
             */
            private int total_present_days;
            private int total_present;
            private int total_halfday;
            private int total_leave_taken;
            private int total_absent;

            public int getTotal_present_days() {
                return total_present_days;
            }

            public void setTotal_present_days(int total_present_days) {
                this.total_present_days = total_present_days;
            }

            public int getTotal_present() {
                return total_present;
            }

            public void setTotal_present(int total_present) {
                this.total_present = total_present;
            }

            public int getTotal_halfday() {
                return total_halfday;
            }

            public void setTotal_halfday(int total_halfday) {
                this.total_halfday = total_halfday;
            }

            public int getTotal_leave_taken() {
                return total_leave_taken;
            }

            public void setTotal_leave_taken(int total_leave_taken) {
                this.total_leave_taken = total_leave_taken;
            }

            public int getTotal_absent() {
                return total_absent;
            }

            public void setTotal_absent(int total_absent) {
                this.total_absent = total_absent;
            }
        }

        public static class DataBean {

            private String day_name;
            private String date;
            /**
             * Attendance is free text, and no set of allowed values is enforced here.
             */
            private String attendance;

            public String getDay_name() {
                return day_name;
            }

            public void setDay_name(String day_name) {
                this.day_name = day_name;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getAttendance() {
                return attendance;
            }

            public void setAttendance(String attendance) {
                this.attendance = attendance;
            }

            @Override
            public String toString() {
                // Each string field is wrapped in single quotes, so a null prints as 'null' and an
                // empty value as ''.
                return "DataBean{" +
                        "day_name='" + day_name + '\'' +
                        ", date='" + date + '\'' +
                        ", attendance='" + attendance + '\'' +
                        '}';
            }
        }
    }
}
