package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class InquiryUserList {
    private List<InquiryUsersBean> inquiry_users;

    public List<InquiryUsersBean> getInquiry_users() {
        return inquiry_users;
    }

    public static class InquiryUsersBean {
        private String user_name;
        private int user_id;

        public String getUser_name() {
            return user_name;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
