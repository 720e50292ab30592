package com.lorriro.hostel.model;

/**
 * One custom field of a resident or institute: its label and value.
 */
public class KeyValueData {
    private String key = "";
    private String value = "";

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
