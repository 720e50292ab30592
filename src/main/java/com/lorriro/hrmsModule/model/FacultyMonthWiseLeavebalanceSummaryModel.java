/*
 * Holds a month-wise leave balance summary reply: a message, an integer status and a list of
 * entries. Each entry is a key with four double amounts named obl, lt, cbl and lwp. Using doubles
 * lets fractional amounts such as 0.5 survive. No arithmetic relating the four amounts is done
 * here.
 */
package com.lorriro.hrmsModule.model;

import java.util.List;

/**
 * Model of the month wise leave balance summary response.
 */
public class FacultyMonthWiseLeavebalanceSummaryModel {

    private String message;
    private int status;
    /**
     * Null until setData runs, and may be empty; unlike the attendance history model, this class
     * has no toString.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Labels the entry, and nothing enforces that keys are unique across the list.
         */
        private String key;
        private double obl;
        private double lt;
        private double cbl;
        private double lwp;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public double getObl() {
            return obl;
        }

        public void setObl(double obl) {
            this.obl = obl;
        }

        public double getLt() {
            return lt;
        }

        public void setLt(double lt) {
            this.lt = lt;
        }

        public double getCbl() {
            return cbl;
        }

        public void setCbl(double cbl) {
            this.cbl = cbl;
        }

        public double getLwp() {
            return lwp;
        }

        public void setLwp(double lwp) {
            this.lwp = lwp;
        }
    }

}
