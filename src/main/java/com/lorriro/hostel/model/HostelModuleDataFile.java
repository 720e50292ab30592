/*
 * Holds the display data for one module entry. It stores an integer id, a title and a subtitle,
 * two integer values for an icon and a background colour, and a ModuleFlag. It is a plain mutable
 * holder with one getter and one setter per field, and its toString prints every field.
 */
package com.lorriro.hostel.model;

import app.hostel.attendance.model.ModuleFlag;

public class HostelModuleDataFile {
    private int moduleId;
    private String moduleTitle;
    private String moduleSubTitle;
    private int moduleIconDrawable;
    private int moduleBackgroundColor;
    private ModuleFlag flag;

    /**
     * The strings start empty, and the two integer visuals start at -1 instead of 0. The flag is
     * not set here, so it stays null until setFlag is called, and toString then prints flag=null.
     */
    public HostelModuleDataFile() {
        moduleId = 0;
        moduleTitle = "";
        moduleSubTitle = "";
        moduleIconDrawable = -1;
        moduleBackgroundColor = -1;
    }

    public ModuleFlag getFlag() {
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

    public void setFlag(ModuleFlag flag) {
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
        // Joins the fields in declaration order. A null title or subtitle stored through a setter
        // prints as the text null instead of throwing.
        return "HostelModuleDataFile{" +
                "moduleId=" + moduleId +
                ", moduleTitle='" + moduleTitle + '\'' +
                ", moduleSubTitle='" + moduleSubTitle + '\'' +
                ", moduleIconDrawable=" + moduleIconDrawable +
                ", moduleBackgroundColor=" + moduleBackgroundColor +
                ", flag=" + flag +
                '}';
    }
}
