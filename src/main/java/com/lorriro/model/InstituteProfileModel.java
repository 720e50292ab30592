package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class InstituteProfileModel {
    private String info;
    private List<SocialMediaBean> social_media;
    private int status;

    public String getInfo() {
        return info;
    }

    public List<SocialMediaBean> getSocial_media() {
        return social_media;
    }

    public int getStatus() {
        return status;
    }

    public static class SocialMediaBean {
        private String media_name;
        private String url;

        public String getMedia_name() {
            return media_name;
        }

        public String getUrl() {
            return url;
        }
    }
}
