package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class AnnouncementDashboardModel {
    private List<String> data;
    private String status;

    public List<String> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
