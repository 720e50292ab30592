package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class InquiryTypeModel {
    private  type;
    private String value0;

    public InquiryTypeModel(String value0) {
        this.value0 = value0;
    }

    public InquiryTypeModel() {
    }

    public  getType() {
        return type;
    }

    public String getValue0() {
        return value0;
    }
}
