package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class UserRemarkFlagForWebviewModel {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private boolean customfield;
        private String url;

        public boolean isCustomfield() {
            return customfield;
        }

        public String getUrl() {
            return url;
        }
    }
}
