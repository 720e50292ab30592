package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class AnnouncementDashboardModel {
    private List<DataBean> data;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /** The newest announcement of the dashboard block and how many the user has not seen. */
    public static class DataBean {
        private String description;
        private int new_announcement_count;
        private String audio_name;

        public String getDescription() {
            return description;
        }

        public int getNew_announcement_count() {
            return new_announcement_count;
        }

        public String getAudio_name() {
            return audio_name;
        }
    }
}
