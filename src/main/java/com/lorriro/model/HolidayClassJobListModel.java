/*
 * Returns two lists under data: classrooms, each tagged with the department it belongs to, and job
 * titles. Every id in this model is an int, and every entry keeps its display name beside its id.
 * No setters exist.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class HolidayClassJobListModel {
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private List<ClassroomsBean> classrooms;
        private List<JobtitlesBean> jobtitles;

        public List<ClassroomsBean> getClassrooms() {
            return classrooms;
        }

        public List<JobtitlesBean> getJobtitles() {
            return jobtitles;
        }

        /**
         * Uses class_name rather than name for the classroom label; the department's id and name
         * are repeated on every classroom, not grouped.
         */
        public static class ClassroomsBean {
            private int department_id;
            private String department_name;
            private int id;
            private String class_name;

            public int getDepartment_id() {
                return department_id;
            }

            public String getDepartment_name() {
                return department_name;
            }

            public int getId() {
                return id;
            }

            public String getClass_name() {
                return class_name;
            }
        }

        /**
         * A plain int id and name pair; a missing id becomes 0, which cannot be told apart from a
         * real id of 0.
         */
        public static class JobtitlesBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
