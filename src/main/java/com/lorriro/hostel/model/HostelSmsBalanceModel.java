/*
 * Holds status, message and the remaining SMS count, wrapped in data.
 */
package com.lorriro.hostel.model;

/**
 * Reply of institute_hostel/sms_balance: the institute's remaining SMS.
 */
public class HostelSmsBalanceModel {
    private int status;
    private String message = "";
    /**
     * Starts as a DataBean with a count of 0, so getData on an object left as constructed returns
     * that bean, not null.
     */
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

    public static class DataBean {
        private int remaining_sms;

        public int getRemaining_sms() {
            return remaining_sms;
        }
    }
}
