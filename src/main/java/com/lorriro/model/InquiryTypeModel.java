package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class InquiryTypeModel {
    private String type;

    public InquiryTypeModel(String type) {
        this.type = type;
    }

    public InquiryTypeModel() {
    }

    public String getType() {
        return type;
    }
}
