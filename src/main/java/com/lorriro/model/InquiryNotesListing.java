package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class InquiryNotesListing {
    private List<InquiryNotesBean> inquiry_notes;
    private int status;

    public List<InquiryNotesBean> getInquiry_notes() {
        return inquiry_notes;
    }

    public int getStatus() {
        return status;
    }

    public static class InquiryNotesBean {
        private String created_at;
        private String followup_date_time;
        private String notes;
        private String profile_name;

        public String getCreated_at() {
            return created_at;
        }

        public String getFollowup_date_time() {
            return followup_date_time;
        }

        public String getNotes() {
            return notes;
        }

        public String getProfile_name() {
            return profile_name;
        }
    }
}
