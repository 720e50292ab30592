/*
 * Plain data holders for a per-classroom, per-subject mark summary: a status number and message
 * plus a list of classroom entries. Each classroom holds subject rows, and each subject row holds
 * the exam entries behind its totals. Nothing here computes totals or percentages; every value is
 * stored exactly as it is given. Obtained marks use the boxed Float type, so they can be null
 * where the other numbers can't.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Envelope whose payload is a list, so there can be many classroom entries at the top level.
 */
public class ExamResultSubjectwiseSummeryModel {

    /**
     * No initializers: status reads 0, and msg and data read null until set.
     */
    private int status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One classroom: its name, numeric id and subject rows.
     */
    public static class DataBean {

        private String classroom_name;
        private int id;
        /**
         * Null until set; the getter returns the stored list itself, so changes to it show up in
         * this bean.
         */
        private List<SubjectWiseDataBean> subject_wise_data;

        public String getClassroom_name() {
            return classroom_name;
        }

        public int getId() {
            return id;
        }

        public List<SubjectWiseDataBean> getSubject_wise_data() {
            return subject_wise_data;
        }

        public void setClassroom_name(String classroom_name) {
            this.classroom_name = classroom_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSubject_wise_data(List<SubjectWiseDataBean> subject_wise_data) {
            this.subject_wise_data = subject_wise_data;
        }

        /**
         * Subject totals for one classroom, holding the exam entries that make up those totals.
         */
        public static class SubjectWiseDataBean {

            private int subject_id;
            private String subject_name;
            private int total_marks;
            /**
             * Boxed Float so it can hold null; unboxing a null into a float throws
             * NullPointerException, so read it into a Float or check it first.
             */
            private Float obtained_marks;
            /**
             * Stored as given; nothing here works it out from total_marks and obtained_marks.
             */
            private double percentage;
            private List<ExamDetailBean> exam_detail;

            public List<ExamDetailBean> getExam_detail() {
                return exam_detail;
            }

            public Float getObtained_marks() {
                return obtained_marks;
            }

            public double getPercentage() {
                return percentage;
            }

            public int getSubject_id() {
                return subject_id;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public int getTotal_marks() {
                return total_marks;
            }

            public void setExam_detail(List<ExamDetailBean> exam_detail) {
                this.exam_detail = exam_detail;
            }

            public void setObtained_marks(Float obtained_marks) {
                this.obtained_marks = obtained_marks;
            }

            public void setPercentage(double percentage) {
                this.percentage = percentage;
            }

            public void setSubject_id(int subject_id) {
                this.subject_id = subject_id;
            }

            public void setSubject_name(String subject_name) {
                this.subject_name = subject_name;
            }

            public void setTotal_marks(int total_marks) {
                this.total_marks = total_marks;
            }

            /**
             * One exam's entry for a subject: names, date and time text, and mark values.
             */
            public static class ExamDetailBean {

                private String name;
                private String exam_name;
                /**
                 * Date and time are kept as raw Strings with no parsing or format check.
                 */
                private String exam_date;
                private String exam_time;
                private int subject_id;
                /**
                 * Primitive floats read 0 when never set, which can't be told apart from a real
                 * value of 0.
                 */
                private float total_marks;
                private float required_marks;
                /**
                 * Boxed like the subject-level value, so it can be null, for example for an exam
                 * with no mark recorded, and must be null-checked before unboxing.
                 */
                private Float obtained_marks;

                public String getExam_date() {
                    return exam_date;
                }

                public String getExam_name() {
                    return exam_name;
                }

                public String getExam_time() {
                    return exam_time;
                }

                public String getName() {
                    return name;
                }

                public Float getObtained_marks() {
                    return obtained_marks;
                }

                public float getRequired_marks() {
                    return required_marks;
                }

                public int getSubject_id() {
                    return subject_id;
                }

                public float getTotal_marks() {
                    return total_marks;
                }

                public void setExam_date(String exam_date) {
                    this.exam_date = exam_date;
                }

                public void setExam_name(String exam_name) {
                    this.exam_name = exam_name;
                }

                public void setExam_time(String exam_time) {
                    this.exam_time = exam_time;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setObtained_marks(Float obtained_marks) {
                    this.obtained_marks = obtained_marks;
                }

                public void setRequired_marks(float required_marks) {
                    this.required_marks = required_marks;
                }

                public void setSubject_id(int subject_id) {
                    this.subject_id = subject_id;
                }

                public void setTotal_marks(float total_marks) {
                    this.total_marks = total_marks;
                }
            }
        }
    }
}
