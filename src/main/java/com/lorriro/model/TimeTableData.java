/*
 * Holds a parsed timetable response: a numeric status, a message string and a list of lecture
 * slots, each with lecture, subject, faculty and class names and its start and end times.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class TimeTableData {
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
        private String lecture_name;
        /**
         * Start and end times stay as the server's strings; nothing here parses or orders them, so
         * sorting or comparing slots needs a parse first.
         */
        private String start_time;
        private String end_time;
        private String subject_name;
        private String faculty_name;
        private String class_name;

        public String getLecture_name() {
            return lecture_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public String getFaculty_name() {
            return faculty_name;
        }

        public String getClass_name() {
            return class_name;
        }
    }
}
