package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class InquiryTypeListModel {
    private String inquiryTypeName;
    private int value0;

    public InquiryTypeListModel(int value0, String inquiryTypeName) {
        this.value0 = value0;
        this.inquiryTypeName = inquiryTypeName;
    }

    public InquiryTypeListModel() {
    }

    public String getInquiryTypeName() {
        return inquiryTypeName;
    }

    public int getValue0() {
        return value0;
    }
}
