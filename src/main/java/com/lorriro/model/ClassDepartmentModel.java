package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class ClassDepartmentModel {
    private List<DataBean> data;
    private  status;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public  getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private selects. id;
        private  name;

        public selects. getId() {
            return id;
        }

        public  getName() {
            return name;
        }
    }
}
