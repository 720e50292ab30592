/*
 * Holds a response with a message, a status code and a list of DataBean entries. Each entry
 * describes one person by name, institute user id, profile picture, own phone, two parent numbers
 * and a status of its own. All getters and setters read and write fields directly, without checks.
 * toString on the wrapper prints every entry through DataBean's toString.
 */
package com.lorriro.hostel.model;

import java.util.ArrayList;
import java.util.List;

public class HostelAttendanceHistoryModel {
    private String message = "";
    private int status = 0;
    /**
     * Declared as the List interface, and the setter takes any List, including null, replacing the
     * empty default.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "HostelAttendanceHistoryModel{" +
                "message='" + message + '\'' +
                ", status=" + status +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so entries can be created without a wrapper instance.
     */
    public static class DataBean {
        private String name = "";
        /**
         * 0 is the default until a user id is set; no value is treated as invalid here.
         */
        private int institute_user_id = 0;
        private String profile_pic = "";
        private String phone = "";
        private String parent1_number = "";
        private String parent2_number = "";
        /**
         * This entry's status is separate from the response's status field; setting one leaves the
         * other unchanged.
         */
        private int status = 0;

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public String getName() {
            return name;
        }

        public String getParent1_number() {
            return parent1_number;
        }

        public String getParent2_number() {
            return parent2_number;
        }

        public String getPhone() {
            return phone;
        }

        public String getProfile_pic() {
            return profile_pic;
        }

        public int getStatus() {
            return status;
        }

        public void setInstitute_user_id(int institute_user_id) {
            this.institute_user_id = institute_user_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParent1_number(String parent1_number) {
            this.parent1_number = parent1_number;
        }

        public void setParent2_number(String parent2_number) {
            this.parent2_number = parent2_number;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProfile_pic(String profile_pic) {
            this.profile_pic = profile_pic;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // Prints every field, phone numbers included, with string fields in single quotes.
            return "DataBean{" +
                    "name='" + name + '\'' +
                    ", institute_user_id=" + institute_user_id +
                    ", profile_pic='" + profile_pic + '\'' +
                    ", phone='" + phone + '\'' +
                    ", parent1_number='" + parent1_number + '\'' +
                    ", parent2_number='" + parent2_number + '\'' +
                    ", status=" + status +
                    '}';
        }
    }
}
