package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class ClassroomListing {
    private List<DataBean> data;
    private String msg;
    private  status;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public  getStatus() {
        return status;
    }

    public static class DataBean {
        private String total;
        private String class_teacher;
        private selects. id;
        private String name;

        public String getTotal() {
            return total;
        }

        public String getClass_teacher() {
            return class_teacher;
        }

        public selects. getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
