package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class ExamScheduleExamListModel {
    private present. data;

    public present. getData() {
        return data;
    }

    public static class DataBean {
        private String action;
        private  exam_id;
        private publishExam. status;
        private String classrooms;
        private String created_at;
        private String description;
        private String name;
        private  sms_balance;
        private String subject_names;

        public String getAction() {
            return action;
        }

        public  getExam_id() {
            return exam_id;
        }

        public publishExam. getStatus() {
            return status;
        }

        public void setStatus(publishExam. status) {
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

        public  getSms_balance() {
            return sms_balance;
        }

        public String getSubject_names() {
            return subject_names;
        }
    }
}
