package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class InquiryTemplateListModel {
    private List<InquiryTemplateBean> inquiry_template;
    private int status;

    public List<InquiryTemplateBean> getInquiry_template() {
        return inquiry_template;
    }

    public int getStatus() {
        return status;
    }

    public static class InquiryTemplateBean {
        private String message;
        private String title;

        public String getMessage() {
            return message;
        }

        public String getTitle() {
            return title;
        }
    }
}
