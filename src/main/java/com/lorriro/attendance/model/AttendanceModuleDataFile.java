/*
 * Describes one attendance module entry: an id, title and subtitle text, an AttendanceMode flag,
 * and two int fields for an icon and a background colour. It is a plain holder whose getters and
 * setters read and replace fields without checks, and toString prints all six values.
 */
package com.lorriro.attendance.model;

import com.lorriro.attendance.types.AttendanceMode;

public class AttendanceModuleDataFile {

    private int moduleId = 0;
    private String moduleTitle = "";
    private String moduleSubTitle = "";
    /**
     * Defaults to TAKE_ATTENDANCE_SINGLE_CLASS, so any code reading getFlag sees that mode until
     * setFlag is called; setFlag stores whatever it is given, null included.
     */
    private AttendanceMode flag = AttendanceMode.TAKE_ATTENDANCE_SINGLE_CLASS;

    /**
     * Both of these ints start at -1 rather than 0 and stay -1 until their setters are called.
     */
    private int moduleIconDrawable = -1;
    private int moduleBackgroundColor = -1;

    public AttendanceMode getFlag() {
        return flag;
    }

    public int getModuleBackgroundColor() {
        return moduleBackgroundColor;
    }

    public int getModuleIconDrawable() {
        return moduleIconDrawable;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleSubTitle() {
        return moduleSubTitle;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public void setFlag(AttendanceMode flag) {
        this.flag = flag;
    }

    public void setModuleBackgroundColor(int moduleBackgroundColor) {
        this.moduleBackgroundColor = moduleBackgroundColor;
    }

    public void setModuleIconDrawable(int moduleIconDrawable) {
        this.moduleIconDrawable = moduleIconDrawable;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleSubTitle(String moduleSubTitle) {
        this.moduleSubTitle = moduleSubTitle;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    @Override
    public String toString() {
        return "AttendanceModuleDataFile{" +
                "moduleId=" + moduleId +
                ", moduleTitle='" + moduleTitle + '\'' +
                ", moduleSubTitle='" + moduleSubTitle + '\'' +
                ", flag=" + flag +
                ", moduleIconDrawable=" + moduleIconDrawable +
                ", moduleBackgroundColor=" + moduleBackgroundColor +
                '}';
    }
}
