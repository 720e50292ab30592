/*
 * Holds one response: a status code and message beside a data object whose users_list gives, per
 * user, a name, role, profile picture string and a date-time string. Nothing is parsed, so
 * date_time stays as text, and a key missing from the JSON leaves its field null, or 0 for status.
 */
package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class AnnouncementLikeViewModel {
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        /**
         * Null when the JSON has no users_list key; an empty JSON array gives an empty list
         * instead.
         */
        private java.util.List<UsersListBean> users_list;

        public java.util.List<UsersListBean> getUsers_list() {
            return users_list;
        }

        public static class UsersListBean {
            private String date_time;
            private String name;
            private String profile_pic;
            private String role;

            public String getDate_time() {
                return date_time;
            }

            public String getName() {
                return name;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getRole() {
                return role;
            }
        }
    }
}
