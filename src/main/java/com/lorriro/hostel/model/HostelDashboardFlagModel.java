/*
 * Holds the status, the message and the per-tile rights that the hostel menu reads; status 1 means
 * the rights in data apply.
 */
package com.lorriro.hostel.model;

/**
 * Reply of institute_hostel/hostel_staff_right: which hostel jobs the signed-in staff may do.
 */
public class HostelDashboardFlagModel {
    private int status;
    private String message = "";
    private DataBean data = new DataBean();

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each flag allows its tile only when it equals 1; data starts as a fresh DataBean whose flags
     * are all 0, so an object left as constructed shows no tile.
     */
    public static class DataBean {
        private int take_attendance;
        private int in_out_attendance;
        private int user_summary;
        private int send_sms;
        private int user_directory;

        public int getTake_attendance() {
            return take_attendance;
        }

        public int getIn_out_attendance() {
            return in_out_attendance;
        }

        public int getUser_summary() {
            return user_summary;
        }

        public int getSend_sms() {
            return send_sms;
        }

        public int getUser_directory() {
            return user_directory;
        }
    }
}
