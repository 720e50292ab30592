package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class AuthenticationSendOtpModel {
    private List<InstitutesBean> institutes;
    private String msg;
    private int status;
    private int user_id;

    public List<InstitutesBean> getInstitutes() {
        return institutes;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public int getUser_id() {
        return user_id;
    }

    public static class InstitutesBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
