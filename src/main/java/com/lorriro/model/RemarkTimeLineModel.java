/*
 * Holds a parsed remark timeline: a numeric status and a list of entries with title, date, month,
 * creator, type and category as text. Its RemarksBean is a separate type from the remark list
 * model's, with a month key and no description or users.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class RemarkTimeLineModel {
    private int status;
    private List<RemarksBean> remarks;

    public int getStatus() {
        return status;
    }

    public List<RemarksBean> getRemarks() {
        return remarks;
    }


    public static class RemarksBean {
        private String category;
        private String creator;
        private String date;
        private int id;
        /**
         * month arrives as its own string beside date; nothing here derives one from the other.
         */
        private String month;
        private String title;
        private String type;

        public String getCategory() {
            return category;
        }

        public String getCreator() {
            return creator;
        }

        public String getDate() {
            return date;
        }

        public int getId() {
            return id;
        }

        public String getMonth() {
            return month;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
