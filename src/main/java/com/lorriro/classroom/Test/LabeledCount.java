/*
 * Pairs a text label with an integer count through plain accessors; until they are set, the label
 * is null and the count is 0.
 */
package com.lorriro.classroom.Test;

public class LabeledCount {

    private String label;
    private int count;

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
