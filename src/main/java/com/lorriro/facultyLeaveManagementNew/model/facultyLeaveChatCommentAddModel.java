package com.lorriro.facultyLeaveManagementNew.model;

/**
 * Response of faculty_leave/add-user-notes. success 1 means the note was stored.
 */
public class facultyLeaveChatCommentAddModel {

    private int success;
    private String message;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
