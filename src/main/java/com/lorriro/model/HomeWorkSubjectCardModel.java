package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class HomeWorkSubjectCardModel {

    public static class DataBean {
        private String description;
        private int description_limit;
        private String homework_given_by;
        private String homework_id;
        private String homework_status;
        private List<MediaBean> media;
        private String subject_id;
        private String subject_name;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getDescription_limit() {
            return description_limit;
        }

        public String getHomework_given_by() {
            return homework_given_by;
        }

        public String getHomework_id() {
            return homework_id;
        }

        public String getHomework_status() {
            return homework_status;
        }

        public List<MediaBean> getMedia() {
            return media;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public static class MediaBean {
            private String path;
            private String type;
            private String uploadFilePath;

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
