package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class AnnouncementLikeStatusModel {
    private String likes;
    private int status;

    public String getLikes() {
        return likes;
    }

    public int getStatus() {
        return status;
    }
}
