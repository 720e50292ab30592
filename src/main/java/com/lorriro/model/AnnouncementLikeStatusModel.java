package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class AnnouncementLikeStatusModel {
    private int likes;
    private int status;

    public int getLikes() {
        return likes;
    }

    public int getStatus() {
        return status;
    }
}
