package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class LeaveStatus {
    private List<String> data;
    private int status;

    public List<String> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
