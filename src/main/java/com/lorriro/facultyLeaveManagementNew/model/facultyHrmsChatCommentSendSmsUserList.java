package com.lorriro.facultyLeaveManagementNew.model;

import java.util.List;

/**
 * Response of faculty_leave/ajax-sms-all-user-list: the users an SMS about a leave can go to.
 * success 0 means the list was found.
 */
public class facultyHrmsChatCommentSendSmsUserList {

    private int success;
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One user: the name shown on the checkbox and the user id sent back.
     */
    public static class DataBean {

        private String title;
        private int value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
