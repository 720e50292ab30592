package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class LeaveStatus {
    private Data data;
    private int status;

    public Data getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Whether attendance may be taken on the asked date (isAllow 0: no, with the holiday message).
     */
    public static class Data {
        private int isAllow;
        private String holidayMsg;

        public int getIsAllow() {
            return isAllow;
        }

        public String getHolidayMsg() {
            return holidayMsg;
        }
    }
}
