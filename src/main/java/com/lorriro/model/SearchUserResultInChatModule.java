/*
 * Holds a parsed user search result: a numeric status and a list of matching users, each with two
 * integer ids, a name, picture, classroom, mobile number and role name.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class SearchUserResultInChatModule {
    private List<DataBean> data;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        /**
         * Two separate integer ids arrive per user, institute_user_id and user_id; a missing one
         * reads as 0, which cannot be told apart from a 0 the server sent.
         */
        private int institute_user_id;
        private String name;
        private String profile_pic;
        private int user_id;
        private String classroom;
        private String mobile;
        private String role_name;

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public String getName() {
            return name;
        }

        public String getProfile_pic() {
            return profile_pic;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getClassroom() {
            return classroom;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRole_name() {
            return role_name;
        }
    }
}
