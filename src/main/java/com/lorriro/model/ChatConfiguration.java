package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class ChatConfiguration {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private int db_id;
        private int app_identifier_id;

        public int getDb_id() {
            return db_id;
        }

        public int getApp_identifier_id() {
            return app_identifier_id;
        }
    }
}
