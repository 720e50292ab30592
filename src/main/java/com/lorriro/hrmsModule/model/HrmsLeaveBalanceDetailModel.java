/*
 * Holds a leave balance detail reply: a message, an integer status and a list of per-leave-type
 * entries. Each entry carries allocated and available_balance amounts stored as float. The setters
 * for those amounts take int, so any value that comes in through them is a whole number.
 */
package com.lorriro.hrmsModule.model;

import java.util.List;

/**
 * Model of the leave balance detail response.
 */
public class HrmsLeaveBalanceDetailModel {

    private String message;
    private int status;
    private List<ResponceBean> responce;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ResponceBean> getResponce() {
        return responce;
    }

    public void setResponce(List<ResponceBean> responce) {
        this.responce = responce;
    }

    public static class ResponceBean {

        private String leave_type;
        /**
         * Both amounts are 0.0f until set.
         */
        private float allocated,available_balance;

        public String getLeave_type() {
            return leave_type;
        }

        public void setLeave_type(String leave_type) {
            this.leave_type = leave_type;
        }

        public float getAllocated() {
            return allocated;
        }

        /**
         * The int argument is widened to float, so setAllocated(12) reads back as 12.0f from
         * getAllocated.
         */
        public void setAllocated(int allocated) {
            this.allocated = allocated;
        }

        public float getAvailable_balance() {
            return available_balance;
        }

        public void setAvailable_balance(int available_balance) {
            this.available_balance = available_balance;
        }
    }
}
