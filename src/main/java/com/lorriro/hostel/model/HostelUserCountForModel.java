/*
 * Holds status, message, a resident count and three phone lists: one for students and one for each
 * parent.
 */
package com.lorriro.hostel.model;

import java.util.ArrayList;

/**
 * Reply of institute_hostel/user_count: how many residents the chosen wings, floors and rooms
 * hold, with the phones of the students and their parents.
 */
public class HostelUserCountForModel {
    private int status;
    private String message = "";
    /**
     * The count sits at the top level beside data, not inside it, and nothing here ties it to the
     * sizes of the phone lists.
     */
    private int user_count;
    private DataBean data = new DataBean();

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getUser_count() {
        return user_count;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Three lists, one per phone source; each starts as an empty list rather than null.
     */
    public static class DataBean {
        private ArrayList<StudentPhoneBean> student_phone = new ArrayList<>();
        private ArrayList<Parent1PhoneBean> parent1_phone = new ArrayList<>();
        private ArrayList<Parent2PhoneBean> parent2_phone = new ArrayList<>();

        public ArrayList<StudentPhoneBean> getStudent_phone() {
            return student_phone;
        }

        public ArrayList<Parent1PhoneBean> getParent1_phone() {
            return parent1_phone;
        }

        public ArrayList<Parent2PhoneBean> getParent2_phone() {
            return parent2_phone;
        }

        /**
         * StudentPhoneBean, Parent1PhoneBean and Parent2PhoneBean each hold one phone string;
         * because they are separate types, a list of one cannot be passed where another is
         * expected.
         */
        public static class StudentPhoneBean {
            private String phone = "";

            public String getPhone() {
                return phone;
            }
        }

        public static class Parent1PhoneBean {
            private String phone = "";

            public String getPhone() {
                return phone;
            }
        }

        public static class Parent2PhoneBean {
            private String phone = "";

            public String getPhone() {
                return phone;
            }
        }
    }
}
