/*
 * Holds one parsed institute profile response: a status code, an info object with the institute's
 * contact details, location, logo and string lists, and a list of social media links. Every field
 * is private with a getter and no setter, so callers can only read the object once Gson fills it.
 * Any key the JSON lacks leaves its field at null or zero.
 */
package com.lorriro.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class InstituteProfileModel {
    /**
     * Stays null when the response has no info object, so a chain such as getInfo().getPhone()
     * needs that key present.
     */
    private InfoBean info;
    private List<SocialMediaBean> social_media;
    private int status;

    public InfoBean getInfo() {
        return info;
    }

    public List<SocialMediaBean> getSocial_media() {
        return social_media;
    }

    public int getStatus() {
        return status;
    }

    /** The institute itself, as InstituteProfileActivity shows it. */
    public static class InfoBean {
        private String institute_name;
        private String about;
        private String address;
        private String phone;
        private String email;
        private String institute_logo;
        private String web_url;
        private String lat;
        /**
         * The JSON key long is a Java keyword and cannot name a field, so the annotation maps it
         * onto longX; lat and longX stay strings, so any numeric use must parse them first.
         */
        @SerializedName("long")
        private String longX;
        private int remarks_count;
        /**
         * These three lists hold plain strings as sent, and each is null rather than empty when
         * its key is missing.
         */
        private List<String> infrastructure;
        private List<String> achivement;
        private List<String> downloads;

        public String getInstitute_name() {
            return institute_name;
        }

        public String getAbout() {
            return about;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getInstitute_logo() {
            return institute_logo;
        }

        public String getWeb_url() {
            return web_url;
        }

        public String getLat() {
            return lat;
        }

        public String getLongX() {
            return longX;
        }

        public int getRemarks_count() {
            return remarks_count;
        }

        public List<String> getInfrastructure() {
            return infrastructure;
        }

        public List<String> getAchivement() {
            return achivement;
        }

        public List<String> getDownloads() {
            return downloads;
        }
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
