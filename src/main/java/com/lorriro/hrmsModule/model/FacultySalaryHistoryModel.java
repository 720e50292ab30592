/*
 * Holds a month-wise salary history reply: a message, an integer status and a list of monthly
 * entries. Every amount in an entry, including net_paid, basic_paid and lwp, is a String. A caller
 * therefore gets the text as it arrived and must parse it before any arithmetic. Nothing here
 * converts, rounds or checks these values.
 */
package com.lorriro.hrmsModule.model;

import java.util.List;

/**
 * Model of the month wise salary history response.
 */
public class FacultySalaryHistoryModel {

    private String message;
    private int status;
    /**
     * Null until setResponce is called, and may also be an empty list.
     */
    private List<ResponceBean> responce;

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


    public List<ResponceBean> getResponce() {
        return responce;
    }


    public void setResponce(List<ResponceBean> responce) {
        this.responce = responce;
    }


    public static class ResponceBean {
        private String month;
        private String net_paid;
        private String lwp;
        /**
         * Kept as a String, so leading zeros or mixed characters are preserved exactly as given.
         */
        private String slip_no;
        private String basic_paid;
        /**
         * A single string covers days or hours worked, and no unit is separated out here.
         */
        private String tot_worked_days_hrs;

        public String getMonth() {
            return month;
        }


        public void setMonth(String month) {
            this.month = month;
        }


        public String getNet_paid() {
            return net_paid;
        }


        public void setNet_paid(String net_paid) {
            this.net_paid = net_paid;
        }


        public String getLwp() {
            return lwp;
        }


        public void setLwp(String lwp) {
            this.lwp = lwp;
        }


        public String getSlip_no() {
            return slip_no;
        }


        public void setSlip_no(String slip_no) {
            this.slip_no = slip_no;
        }


        public String getBasic_paid() {
            return basic_paid;
        }


        public void setBasic_paid(String basic_paid) {
            this.basic_paid = basic_paid;
        }


        public String getTot_worked_days_hrs() {
            return tot_worked_days_hrs;
        }


        public void setTot_worked_days_hrs(String tot_worked_days_hrs) {
            this.tot_worked_days_hrs = tot_worked_days_hrs;
        }
    }
}
