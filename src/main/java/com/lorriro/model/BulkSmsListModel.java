/*
 * Holds a list of message records with an outer int status. Each DataBean carries the message
 * text, its own int status, a transfer_status String, an int audience count and two time values
 * kept as raw Strings. Getters return stored references, so the list can be changed in place
 * through getData.
 */
package com.lorriro.model;

import java.util.List;

public class BulkSmsListModel {

    /**
     * This outer status is separate from DataBean.status. Setting one never changes the other.
     */
    private int status;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One message record. created_at and publish_timestamp are never parsed, so sorting or
     * comparing them as Strings follows character order, not time.
     */
    public static class DataBean {
        private String message;
        /**
         * There are two status values with different types: the int status and the String
         * transfer_status. Both are stored independently.
         */
        private int status;
        private String transfer_status;
        /**
         * Plain int count, default 0. Nothing here checks it against any list size.
         */
        private int audience_count;
        private String created_at;
        private String publish_timestamp;

        public int getAudience_count() {
            return audience_count;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getMessage() {
            return message;
        }

        public String getPublish_timestamp() {
            return publish_timestamp;
        }

        public int getStatus() {
            return status;
        }

        public String getTransfer_status() {
            return transfer_status;
        }

        public void setAudience_count(int audience_count) {
            this.audience_count = audience_count;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPublish_timestamp(String publish_timestamp) {
            this.publish_timestamp = publish_timestamp;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTransfer_status(String transfer_status) {
            this.transfer_status = transfer_status;
        }
    }
}
