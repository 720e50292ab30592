package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class ExamSchedulerFillMarks {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public static class ClassDetailsBean {
            private String class_name;
            private List<StudentsBean> students;

            public String getClass_name() {
                return class_name;
            }

            public List<StudentsBean> getStudents() {
                return students;
            }

            public static class StudentsBean {
                private String marks;
                private String name;
                private String classroom_id;
                private String classroom_name;
                private String institute_user_id;
                private String profile_pic;
                private String roll_no;

                public String getMarks() {
                    return marks;
                }

                public void setMarks(String marks) {
                    this.marks = marks;
                }

                public String getName() {
                    return name;
                }

                public String getClassroom_id() {
                    return classroom_id;
                }

                public String getClassroom_name() {
                    return classroom_name;
                }

                public String getInstitute_user_id() {
                    return institute_user_id;
                }

                public String getProfile_pic() {
                    return profile_pic;
                }

                public String getRoll_no() {
                    return roll_no;
                }
            }
        }
    }
}
