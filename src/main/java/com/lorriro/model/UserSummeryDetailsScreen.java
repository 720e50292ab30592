/*
 * Holds a server reply that lists the people of one group under data in three lists: class
 * teachers, subject teachers and members. Each entry has a name, mobile, picture and two ids.
 * Members also carry a roll number, "gr_no" and a role name, and subject teachers carry a subjects
 * string. Only getters exist, so the model is read-only after parsing.
 */
package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class UserSummeryDetailsScreen {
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

    /**
     * Each of the three lists can be null on its own when its key is absent, while an empty JSON
     * array gives an empty list.
     */
    public static class DataBean {
        private java.util.List<ClassteacherBean> classteacher;
        /**
         * The field keeps the JSON key's underscore spelling, and that spelling is what binds it;
         * renaming the field would leave it null.
         */
        private java.util.List<SubjectTeachersBean> subject_teachers;
        private java.util.List<MemberBean> member;

        public java.util.List<ClassteacherBean> getClassteacher() {
            return classteacher;
        }

        public java.util.List<SubjectTeachersBean> getSubject_teachers() {
            return subject_teachers;
        }

        public java.util.List<MemberBean> getMember() {
            return member;
        }

        public static class ClassteacherBean {
            private String user;
            private String mobile;
            private String profile_pic;
            /**
             * unique_id and user_id are both strings, so any numeric comparison needs the caller
             * to parse them first.
             */
            private String unique_id;
            private String user_id;

            public String getUser() {
                return user;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getUnique_id() {
                return unique_id;
            }

            public String getUser_id() {
                return user_id;
            }
        }

        public static class MemberBean {
            /**
             * roll_no and gr_no are strings, so values with leading zeros or letters arrive
             * unchanged and sort as text rather than as numbers.
             */
            private String roll_no;
            private String user;
            private String gr_no;
            private String mobile;
            private String profile_pic;
            private String role_name;
            private String unique_id;
            private String user_id;

            public String getRoll_no() {
                return roll_no;
            }

            public String getUser() {
                return user;
            }

            public String getGr_no() {
                return gr_no;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getRole_name() {
                return role_name;
            }

            public String getUnique_id() {
                return unique_id;
            }

            public String getUser_id() {
                return user_id;
            }
        }

        public static class SubjectTeachersBean {
            private String user;
            private String mobile;
            private String profile_pic;
            /**
             * subjects is one string rather than a list, so any splitting into single subjects is
             * left to the caller.
             */
            private String subjects;
            private String unique_id;
            private String user_id;

            public String getUser() {
                return user;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getSubjects() {
                return subjects;
            }

            public String getUnique_id() {
                return unique_id;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
