/*
 * Holds one row of attendance information: a type label, a check string, a description and an
 * image id, all given to the constructor and changeable later through setters, with no validation
 * or derived values.
 */
package com.lorriro.hrmsModule.model;

/**
 * Item of the attendance info list.
 */
public class FacultyAttandanceInfoList {
    private String attendanceType;
    private String checkString;
    private String description;
    /**
     * A plain int, and nothing here checks what it refers to.
     */
    private int imgId;

    /**
     * @param attendanceType - Type of attendance
     * @param checkString - Check string
     * @param description - Description text
     * @param imgId - Image id
     */
    public FacultyAttandanceInfoList(String attendanceType, String checkString, String description, int imgId) {
        // Arguments are stored exactly as passed, nulls included.
        this.attendanceType = attendanceType;
        this.checkString = checkString;
        this.description = description;
        this.imgId = imgId;
    }

    public String getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(String attendanceType) {
        this.attendanceType = attendanceType;
    }

    public String getCheckString() {
        return checkString;
    }

    public void setCheckString(String checkString) {
        this.checkString = checkString;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
