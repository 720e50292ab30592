/*
 * Holds a parsed remark list: a numeric status and a list of remarks, each with its title,
 * description, date, creator, type and category as text, plus the users the remark names. The
 * whole tree has no setters, so it is read-only once Gson fills it, and missing keys leave fields
 * null or zero.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class RemarkListFacultyAdminModel {
    private int status;
    private List<RemarksBean> remarks;

    public int getStatus() {
        return status;
    }

    public List<RemarksBean> getRemarks() {
        return remarks;
    }


    public static class RemarksBean {
        private String category;
        private String creator;
        private String date;
        private String description;
        private int id;
        /**
         * An int flag rather than a boolean, so callers test it against a number; a missing key
         * reads as 0.
         */
        private int is_fillup_by_custom_field;
        private String title;
        private String type;
        private List<UsersBean> users;

        public String getCategory() {
            return category;
        }

        public String getCreator() {
            return creator;
        }

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public int getIs_fillup_by_custom_field() {
            return is_fillup_by_custom_field;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public static class UsersBean {
            private String classroom;
            private String name;
            private String profile_pic;
            /**
             * user_id is a String here, while the remark detail model reads its users' user_id as
             * an int, so matching the two needs a conversion.
             */
            private String user_id;

            public String getClassroom() {
                return classroom;
            }

            public String getName() {
                return name;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
