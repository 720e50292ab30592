/*
 * Holds status, message, one resident's record in data and that resident's extra label-value
 * fields in customdata; both sit side by side at the top level.
 */
package com.lorriro.hostel.model;

import java.util.ArrayList;

/**
 * Reply of institute_hostel/user_detail_data: a resident's profile, room and parents.
 */
public class UserDetailDataFile {
    private int status;
    private String message = "";
    private DataBean data = new DataBean();
    /**
     * Uses the same KeyValueData pairs as InstituteDetailDataFile and starts as an empty list.
     */
    private ArrayList<KeyValueData> customdata = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public ArrayList<KeyValueData> getCustomdata() {
        return customdata;
    }

    /**
     * Every field starts set, the strings as empty and the int as 0, so a getter on a record left
     * as constructed returns "" or 0, never null.
     */
    public static class DataBean {
        private String user_id = "";
        private String institute_user_id = "";
        /**
         * The only number among the ids: user_id, institute_user_id and active_year_id are
         * strings, while user_institute_id is an int, so compare each by its own type.
         */
        private int user_institute_id = 0;
        private String user_institute_name = "";
        private String active_year_id = "";
        private String userName = "";
        private String email = "";
        private String phone_number = "";
        private String unique_code = "";
        /**
         * dob and joining_date are plain strings, not parsed into dates here.
         */
        private String dob = "";
        private String joining_date = "";
        /**
         * Two parents, each a name and number pair; the parent2 fields stay "" unless set.
         */
        private String parent1_name = "";
        private String parent1_number = "";
        private String parent2_name = "";
        private String parent2_number = "";
        /**
         * The resident's place from wing down to floor, room and bed, all stored as names rather
         * than ids.
         */
        private String wing_name = "";
        private String floor_name = "";
        private String room_name = "";
        private String bed_name = "";

        public String getUser_id() {
            return user_id;
        }

        public String getInstitute_user_id() {
            return institute_user_id;
        }

        public int getUser_institute_id() {
            return user_institute_id;
        }

        public String getUser_institute_name() {
            return user_institute_name;
        }

        public String getActive_year_id() {
            return active_year_id;
        }

        public String getUserName() {
            return userName;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getUnique_code() {
            return unique_code;
        }

        public String getDob() {
            return dob;
        }

        public String getJoining_date() {
            return joining_date;
        }

        public String getParent1_name() {
            return parent1_name;
        }

        public String getParent1_number() {
            return parent1_number;
        }

        public String getParent2_name() {
            return parent2_name;
        }

        public String getParent2_number() {
            return parent2_number;
        }

        public String getWing_name() {
            return wing_name;
        }

        public String getFloor_name() {
            return floor_name;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getBed_name() {
            return bed_name;
        }
    }
}
