/*
 * Holds a response made of a message, an integer status, four separate integer counters and a list
 * of per-entry DataBean records, each reached through plain getter/setter pairs. Nothing here
 * computes or checks a value: every field keeps whatever was last set, unset ints read 0, and
 * unset strings and the list read null.
 */
package com.lorriro.model;

import java.util.List;

public class HomeWorkStudentModel {


    /**
     * msg : Success
     * status : 1
     */

    private String msg;
    private int status;
    /**
     * The four counters are set independently, and no shown code ties them to each other or to the
     * size of data, so a caller cannot assume they add up to data.size().
     */
    private int completed, partial, not_completed, pending;
    /**
     * Stays null until set, so callers that iterate getData() need a null check.
     */
    private List<DataBean> data;

    public int getCompleted() {
        return completed;
    }

    public int getPartial() {
        return partial;
    }

    public int getNot_completed() {
        return not_completed;
    }

    public int getPending() {
        return pending;
    }


    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it is seen through this
     * object too.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public void setPartial(int partial) {
        this.partial = partial;
    }

    public void setNot_completed(int not_completed) {
        this.not_completed = not_completed;
    }

    public void setPending(int pending) {
        this.pending = pending;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * One record in the outer data list; its own status field is separate from the outer status,
     * and neither reads the other.
     */
    public static class DataBean {


        /**
         * parent_phone :
         * parent2_phone :
         * instituteUserId : 145
         * status : 1/2/3/3
         * phone_no :
         * profile_pic :
         * roll_no : 0004
         */


        private String parent_phone;
        private String parent2_phone;
        private int instituteUserId;
        private String name;
        private String phone_no;
        private String profile_pic;
        /**
         * Kept as text so a value like 0004 keeps its leading zeros; stored as an int it would
         * become 4.
         */
        private String roll_no;
        private int status;

        public int getInstituteUserId() {
            return instituteUserId;
        }

        public String getName() {
            return name;
        }

        public String getParent2_phone() {
            return parent2_phone;
        }

        public String getParent_phone() {
            return parent_phone;
        }

        public String getPhone_no() {
            return phone_no;
        }

        public String getProfile_pic() {
            return profile_pic;
        }

        public String getRoll_no() {
            return roll_no;
        }

        public int getStatus() {
            return status;
        }

        public void setInstituteUserId(int instituteUserId) {
            this.instituteUserId = instituteUserId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParent2_phone(String parent2_phone) {
            this.parent2_phone = parent2_phone;
        }

        public void setParent_phone(String parent_phone) {
            this.parent_phone = parent_phone;
        }

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }

        public void setProfile_pic(String profile_pic) {
            this.profile_pic = profile_pic;
        }

        public void setRoll_no(String roll_no) {
            this.roll_no = roll_no;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
