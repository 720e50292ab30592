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

    /** The type dialog ticks the caller's earlier choices by equality: the same type number and name. */
    @Override
    public boolean equals(Object o) {
        return o instanceof InquiryTypeListModel && ((InquiryTypeListModel) o).value0 == value0
                && java.util.Objects.equals(((InquiryTypeListModel) o).inquiryTypeName, inquiryTypeName);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(value0, inquiryTypeName);
    }
}
