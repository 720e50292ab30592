/*
 * Holds one server reply listing voice messages: a numeric status, a message text and a list of
 * entries, each entry held in the nested DataBean. Both classes are plain holders with getters and
 * setters that store and return values without any checks. Nothing is computed or shared between
 * instances; the only logic is DataBean's toString, which renders every field of one entry.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Outer container; an instance starts with status 0 and null msg and data until the setters are
 * called.
 */
public class VoiceMessageListModel {


    private int status;
    private String msg;


    /**
     * Null until setData is called; getData returns this same list reference, so a caller that
     * changes the returned list changes this object's contents.
     */
    private List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * Static nested class, so entries can be created without an outer VoiceMessageListModel
     * instance.
     */
    public static class DataBean {


        private int id;
        private int institute_id;
        private int sms_setting_id;
        /**
         * Unlike the other id fields this one is a String, so it is not limited to numeric values.
         */
        private String announcement_id;
        private String announcement_path;
        private String announcement_name;
        private String voice_file;
        private int status;
        private int created_by;
        private String created_at;
        private String updated_at;
        /**
         * Declared as Object, so any value set is held as-is; toString shows it through string
         * concatenation, and an unset value appears as deleted_at=null.
         */
        private Object deleted_at;
        private String folderPath;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInstitute_id() {
            return institute_id;
        }

        public void setInstitute_id(int institute_id) {
            this.institute_id = institute_id;
        }

        public int getSms_setting_id() {
            return sms_setting_id;
        }

        public void setSms_setting_id(int sms_setting_id) {
            this.sms_setting_id = sms_setting_id;
        }

        public String getAnnouncement_id() {
            return announcement_id;
        }

        public void setAnnouncement_id(String announcement_id) {
            this.announcement_id = announcement_id;
        }

        public String getAnnouncement_path() {
            return announcement_path;
        }

        public void setAnnouncement_path(String announcement_path) {
            this.announcement_path = announcement_path;
        }

        public String getAnnouncement_name() {
            return announcement_name;
        }

        public void setAnnouncement_name(String announcement_name) {
            this.announcement_name = announcement_name;
        }

        public String getVoice_file() {
            return voice_file;
        }

        public void setVoice_file(String voice_file) {
            this.voice_file = voice_file;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCreated_by() {
            return created_by;
        }

        public void setCreated_by(int created_by) {
            this.created_by = created_by;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public Object getDeleted_at() {
            return deleted_at;
        }

        public void setDeleted_at(Object deleted_at) {
            this.deleted_at = deleted_at;
        }

        public String getFolderPath() {
            return folderPath;
        }

        public void setFolderPath(String folderPath) {
            this.folderPath = folderPath;
        }


        /**
         * String fields are wrapped in single quotes and numeric fields are not, so an unset name
         * prints as announcement_name='null'; deleted_at is left unquoted because it is not typed
         * as String.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", institute_id=" + institute_id +
                    ", sms_setting_id=" + sms_setting_id +
                    ", announcement_id='" + announcement_id + '\'' +
                    ", announcement_path='" + announcement_path + '\'' +
                    ", announcement_name='" + announcement_name + '\'' +
                    ", voice_file='" + voice_file + '\'' +
                    ", status=" + status +
                    ", created_by=" + created_by +
                    ", created_at='" + created_at + '\'' +
                    ", updated_at='" + updated_at + '\'' +
                    ", deleted_at=" + deleted_at +
                    ", folderPath='" + folderPath + '\'' +
                    '}';
        }
    }

}
