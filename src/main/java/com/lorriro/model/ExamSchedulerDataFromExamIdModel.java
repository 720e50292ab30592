package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class ExamSchedulerDataFromExamIdModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private int status;
        private String classrooms;
        private String description;
        private String exam_id;
        private String sms_balance;
        private String standard;
        private List<SubjectBean> subject;
        private String action;
        private String classrooms_data;
        private String created_at;
        private String department;
        private String department_id;
        private String standard_id;
        private String subject_names;

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public String getClassrooms() {
            return classrooms;
        }

        public String getDescription() {
            return description;
        }

        public String getExam_id() {
            return exam_id;
        }

        public String getSms_balance() {
            return sms_balance;
        }

        public String getStandard() {
            return standard;
        }

        public List<SubjectBean> getSubject() {
            return subject;
        }

        public String getAction() {
            return action;
        }

        public String getClassrooms_data() {
            return classrooms_data;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDepartment() {
            return department;
        }

        public String getDepartment_id() {
            return department_id;
        }

        public String getStandard_id() {
            return standard_id;
        }

        public String getSubject_names() {
            return subject_names;
        }

        public static class SubjectBean {
            private int can_fill_marks;
            private String name;
            private String required_marks;
            private String total_marks;
            private String exam_date;
            private String exam_time;
            private int is_marks_filled;
            private String subject_id;

            public int getCan_fill_marks() {
                return can_fill_marks;
            }

            public String getName() {
                return name;
            }

            public String getRequired_marks() {
                return required_marks;
            }

            public String getTotal_marks() {
                return total_marks;
            }

            public String getExam_date() {
                return exam_date;
            }

            public String getExam_time() {
                return exam_time;
            }

            public int getIs_marks_filled() {
                return is_marks_filled;
            }

            public String getSubject_id() {
                return subject_id;
            }
        }
    }
}
