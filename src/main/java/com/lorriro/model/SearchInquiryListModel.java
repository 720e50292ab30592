/*
 * Holds a response with an int status, a msg and a data object wrapping a list of inquiry records.
 * Each record has a numeric id and inquiry number, student and parent names and phone numbers, a
 * profile picture string, a status string and a random_number string. It is a plain holder with
 * getters and setters and no Parcelable support, and nothing validates or converts the values.
 */
package com.lorriro.model;

import java.util.List;

public class SearchInquiryListModel {

    /**
     * The top-level status is an int, while each inquiry record has its own separate status held
     * as a string.
     */
    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Adds one wrapper level: the list sits below data, so callers reach it through
     * getData().getInquiry_detail(), and either step may return null.
     */
    public static class DataBean {
        private List<InquiryDetailBean> inquiry_detail;

        public List<InquiryDetailBean> getInquiry_detail() {
            return inquiry_detail;
        }

        public void setInquiry_detail(List<InquiryDetailBean> inquiry_detail) {
            this.inquiry_detail = inquiry_detail;
        }

        public static class InquiryDetailBean {

            /**
             * id and inquiry_no are ints and default to 0 when never set, so a 0 cannot be told
             * apart from an absent value.
             */
            private int id;
            private int inquiry_no;
            private String student_name;
            private String student_mobile_no;
            private String parent_name;
            private String parent_mobile_no;
            private String profile_pic;
            private String status;
            /**
             * Held as a string, so leading zeros and any non-digit content are kept as given.
             */
            private String random_number;

            public int getId() {
                return id;
            }

            public int getInquiry_no() {
                return inquiry_no;
            }

            public String getParent_mobile_no() {
                return parent_mobile_no;
            }

            public String getParent_name() {
                return parent_name;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getRandom_number() {
                return random_number;
            }

            public String getStatus() {
                return status;
            }

            public String getStudent_mobile_no() {
                return student_mobile_no;
            }

            public String getStudent_name() {
                return student_name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInquiry_no(int inquiry_no) {
                this.inquiry_no = inquiry_no;
            }

            public void setParent_mobile_no(String parent_mobile_no) {
                this.parent_mobile_no = parent_mobile_no;
            }

            public void setParent_name(String parent_name) {
                this.parent_name = parent_name;
            }

            public void setProfile_pic(String profile_pic) {
                this.profile_pic = profile_pic;
            }

            public void setRandom_number(String random_number) {
                this.random_number = random_number;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStudent_mobile_no(String student_mobile_no) {
                this.student_mobile_no = student_mobile_no;
            }

            public void setStudent_name(String student_name) {
                this.student_name = student_name;
            }
        }
    }
}
