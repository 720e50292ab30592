package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class ExamScheduleExamListModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String action;
        private String exam_id;
        private int status;
        private String classrooms;
        private String created_at;
        private String description;
        private String name;
        private String sms_balance;
        private String subject_names;

        public String getAction() {
            return action;
        }

        public String getExam_id() {
            return exam_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getClassrooms() {
            return classrooms;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public String getSms_balance() {
            return sms_balance;
        }

        public String getSubject_names() {
            return subject_names;
        }
    }
}
