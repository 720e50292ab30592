package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class ClassroomListing {
    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private int total;
        private String class_teacher;
        private int id;
        private String name;

        public int getTotal() {
            return total;
        }

        public String getClass_teacher() {
            return class_teacher;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
