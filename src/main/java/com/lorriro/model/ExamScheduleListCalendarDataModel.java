/*
 * Flat list of exam calendar entries, one per DataBean, each holding date, time, exam name and id,
 * subject, total marks, status and the class names it applies to. Every scalar, including exam_id,
 * status and total_marks, is kept as a string, unlike the int ids and statuses of the exam list
 * model. A reader must parse these values before any numeric comparison.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class ExamScheduleListCalendarDataModel {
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
        private String exam_date;
        /**
         * Null when the key is absent; an empty JSON array gives an empty list.
         */
        private List<String> class_names;
        private String exam_id;
        private String exam_name;
        private String exam_time;
        private String status;
        private String subject_name;
        private String total_marks;

        public String getExam_date() {
            return exam_date;
        }

        public List<String> getClass_names() {
            return class_names;
        }

        public String getExam_id() {
            return exam_id;
        }

        public String getExam_name() {
            return exam_name;
        }

        public String getExam_time() {
            return exam_time;
        }

        public String getStatus() {
            return status;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public String getTotal_marks() {
            return total_marks;
        }
    }
}
