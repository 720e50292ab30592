package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class RoleList {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String name;
        private boolean subrole_id;

        public String getName() {
            return name;
        }

        public boolean getSubrole_id() {
            return subrole_id;
        }
    }
}
