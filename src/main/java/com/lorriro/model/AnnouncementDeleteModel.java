package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class AnnouncementDeleteModel {
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    /** Who deleted the announcement and when. */
    public static class DataBean {
        private String deleted_by;
        private String deleted_at;

        public String getDeleted_by() {
            return deleted_by;
        }

        public String getDeleted_at() {
            return deleted_at;
        }
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
