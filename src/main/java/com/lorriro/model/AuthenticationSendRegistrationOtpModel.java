package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class AuthenticationSendRegistrationOtpModel {
    private String msg;
    private int status;
    private List<InstitutesBean> institutes;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public List<InstitutesBean> getInstitutes() {
        return institutes;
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
