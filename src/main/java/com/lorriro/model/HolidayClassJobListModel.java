package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class HolidayClassJobListModel {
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

        public static class ClassroomsBean {
            private String department_id;
            private String id;
            private String class_name;

            public String getDepartment_id() {
                return department_id;
            }

            public String getId() {
                return id;
            }

            public String getClass_name() {
                return class_name;
            }
        }

        public static class JobtitlesBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
