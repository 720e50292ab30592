/*
 * Groups a title, a subtitle and an integer count, set in the constructor and read through
 * getters; the class has no setters.
 */
package com.lorriro.classroom.model;

public class TitledCount {
    int count;
    String title;
    String subtitle;

    public TitledCount(String title, String subtitle, int count) {
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;

    }


    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
