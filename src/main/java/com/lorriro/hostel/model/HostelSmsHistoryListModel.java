/*
 * Holds status, message and the sent messages, each with its text, sender, recipient count and
 * creation time.
 */
package com.lorriro.hostel.model;

import java.util.ArrayList;

/**
 * Reply of institute_hostel/sms_history: the SMS sent from the hostel.
 */
public class HostelSmsHistoryListModel {
    private int status;
    private String message = "";
    private ArrayList<DataBean> data = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * One sent message; total_user is an int count, and created_at is kept as a plain string, not
     * parsed into a date.
     */
    public static class DataBean {
        private String sms_message = "";
        private String send_by = "";
        private int total_user;
        private String created_at = "";

        public String getSms_message() {
            return sms_message;
        }

        public String getSend_by() {
            return send_by;
        }

        public int getTotal_user() {
            return total_user;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
