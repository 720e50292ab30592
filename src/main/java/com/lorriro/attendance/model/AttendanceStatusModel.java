/*
 * Holds a status entry of title, status name and an int colour, with plain getters and setters;
 * the fields start as empty strings and 0, and toString prints all three.
 */
package com.lorriro.attendance.model;

public class AttendanceStatusModel {

    private String title = "";
    private String statusName = "";
    /**
     * Stored as given; nothing here checks its range.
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

    @Override
    public String toString() {
        return "AttendanceStatusModel{" +
                "title='" + title + '\'' +
                ", statusName='" + statusName + '\'' +
                ", statusColor=" + statusColor +
                '}';
    }
}
