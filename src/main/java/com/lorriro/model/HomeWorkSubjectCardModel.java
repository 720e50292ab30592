/*
 * Lists homework cards, one per homework entry, each tied to a subject by id and name. A card
 * carries its description, a description length limit, its status, who gave it and a list of
 * attached media. MediaBean has two constructors. The no-arg one leaves every field null for
 * filling from the response. The two-arg one marks a local file by setting uploadFilePath and type
 * while path stays null, so an item's origin shows in which of the two paths is set.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class HomeWorkSubjectCardModel {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String description;
        /**
         * An int limit reported with the card; setDescription does not check it, so any length
         * passes through this model.
         */
        private int description_limit;
        private String homework_given_by;
        private int homework_id;
        private String homework_status;
        private List<MediaBean> media;
        private int subject_id;
        private String subject_name;

        public String getDescription() {
            return description;
        }

        /**
         * The only setter on a card; replaces the description text on this object only.
         */
        public void setDescription(String description) {
            this.description = description;
        }

        public int getDescription_limit() {
            return description_limit;
        }

        public String getHomework_given_by() {
            return homework_given_by;
        }

        public int getHomework_id() {
            return homework_id;
        }

        public String getHomework_status() {
            return homework_status;
        }

        public List<MediaBean> getMedia() {
            return media;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public static class MediaBean {
            private String path;
            private String type;
            private String uploadFilePath;

            /**
             * Declaring the two-arg constructor removes the implicit no-arg one, so this explicit
             * constructor keeps a no-arg form available.
             */
            public MediaBean() {
            }

            /** A file picked on this device, not yet uploaded. */
            public MediaBean(String uploadFilePath, String type) {
                // path is left null here; only items received from the server have it set.
                this.uploadFilePath = uploadFilePath;
                this.type = type;
            }

            public String getPath() {
                return path;
            }

            public String getType() {
                return type;
            }

            public String getUploadFilePath() {
                return uploadFilePath;
            }
        }
    }
}
