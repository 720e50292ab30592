/*
 * Serializable wrapper around one string value. toString returns that value, so a tag prints as
 * plain text.
 */
package com.lorriro.classroom.model;

import java.io.Serializable;

public class Tag implements Serializable {
    private String value;

    public Tag(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
