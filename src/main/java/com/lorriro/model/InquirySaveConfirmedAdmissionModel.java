package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class InquirySaveConfirmedAdmissionModel {
    private List<String> msg;
    private int status;

    public List<String> getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
