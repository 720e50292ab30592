/*
 * Value holder of a title, a status name and an int status color, which start as empty strings and
 * 0. Every setter stores its value as given, and toString prints all three.
 */
package com.lorriro.hostel.model;

public class HostelAttendanceStatusModel {
    private String title = "";
    private String statusName = "";

    @Override
    public String toString() {
        return "HostelAttendanceStatusModel{" +
                "title='" + title + '\'' +
                ", statusName='" + statusName + '\'' +
                ", statusColor=" + statusColor +
                '}';
    }

    /**
     * Declared after toString but still included in it; 0 is the default until a color is set.
     */
    private int statusColor = 0;

    public int getStatusColor() {
        return statusColor;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTitle() {
        return title;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
