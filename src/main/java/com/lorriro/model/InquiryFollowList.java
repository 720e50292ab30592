/*
 * Holds one page of follow-up records returned with a status and a message, plus the page number
 * and page size as text and a list of FollowupListBean entries. There is no behavior beyond
 * getters and setters: nothing parses the numeric-looking strings, converts timestamps or checks
 * the list length against limit.
 */
package com.lorriro.model;

import java.util.List;

public class InquiryFollowList {

    /**
     * status : 1
     * msg : Success.
     * page_no : 1
     * limit : 10
     */

    private int status;
    private String msg;
    /**
     * page_no and limit are Strings even though the sample values are numbers, so paging
     * arithmetic needs Integer.parseInt, which throws NumberFormatException on null or non-numeric
     * text.
     */
    private String page_no;
    private String limit;
    /**
     * Stays null until set, and no shown code checks its size against limit.
     */
    private List<FollowupListBean> followup_list;

    public List<FollowupListBean> getFollowup_list() {
        return followup_list;
    }

    public String getLimit() {
        return limit;
    }

    public String getMsg() {
        return msg;
    }

    public String getPage_no() {
        return page_no;
    }

    public int getStatus() {
        return status;
    }

    public void setFollowup_list(List<FollowupListBean> followup_list) {
        this.followup_list = followup_list;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One follow-up record; its ids are ints, while its texts, including both timestamps, are kept
     * as strings.
     */
    public static class FollowupListBean {
        /**
         * department_id : 2
         * year_id : 2
         * followup_date_time : 20-12-2020 12:19
         * status : Pending
         * institute_id : 1
         * inquiry_id : 54
         * user_id : 9
         * notes_followup_id : 51
         * random_number : pd44j0s76u8
         * created_at : 2020-12-20 11:45:30
         * followup_flag : 1
         */

        private String student_name;
        /**
         * The mobile number is held as text, so leading zeros or a plus sign survive.
         */
        private String student_mobile_no;
        private int department_id;
        private int year_id;
        private String notes;
        /**
         * Stored as raw text. The sample uses day-month-year with hours and minutes, while
         * created_at uses year-month-day with seconds, so the two cannot be compared as strings
         * without parsing each in its own format.
         */
        private String followup_date_time;
        /**
         * A String here, unlike the int status on the outer class and followup_flag below, so
         * comparisons need equals rather than ==.
         */
        private String status;
        private int institute_id;
        private int inquiry_id;
        private int user_id;
        private int notes_followup_id;
        private String random_number;
        private String created_at;
        /**
         * An int kept apart from status; nothing here derives one from the other.
         */
        private int followup_flag;

        public String getCreated_at() {
            return created_at;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public String getFollowup_date_time() {
            return followup_date_time;
        }

        public int getFollowup_flag() {
            return followup_flag;
        }

        public int getInquiry_id() {
            return inquiry_id;
        }

        public int getInstitute_id() {
            return institute_id;
        }

        public String getNotes() {
            return notes;
        }

        public int getNotes_followup_id() {
            return notes_followup_id;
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

        public int getUser_id() {
            return user_id;
        }

        public int getYear_id() {
            return year_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDepartment_id(int department_id) {
            this.department_id = department_id;
        }

        public void setFollowup_date_time(String followup_date_time) {
            this.followup_date_time = followup_date_time;
        }

        public void setFollowup_flag(int followup_flag) {
            this.followup_flag = followup_flag;
        }

        public void setInquiry_id(int inquiry_id) {
            this.inquiry_id = inquiry_id;
        }

        public void setInstitute_id(int institute_id) {
            this.institute_id = institute_id;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setNotes_followup_id(int notes_followup_id) {
            this.notes_followup_id = notes_followup_id;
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

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setYear_id(int year_id) {
            this.year_id = year_id;
        }
    }
}
