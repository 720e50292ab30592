package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class TransportationAttendanceAbsentPresentModel {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total_students;
        private int present;
        private int absent;

        public int getTotal_students() {
            return total_students;
        }

        public int getPresent() {
            return present;
        }

        public int getAbsent() {
            return absent;
        }
    }
}
