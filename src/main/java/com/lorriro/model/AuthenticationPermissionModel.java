/*
 * Holds four values set together by one constructor: two ints and two Strings. Getters return them
 * unchanged and setters replace them one at a time. Nothing here interprets the ints, so any
 * meaning comes from the code that reads them.
 */
package com.lorriro.model;

public class AuthenticationPermissionModel {

    private int mDrawable;
    private int backgroundColor;
    private String permissionName;
    private String permissionDescription;

    /**
     * Arguments are stored exactly as passed, with no null or range checks.
     */
    public AuthenticationPermissionModel(int mDrawable, int backgroundColor, String permissionName, String permissionDescription) {
        this.mDrawable = mDrawable;
        this.backgroundColor = backgroundColor;
        this.permissionName = permissionName;
        this.permissionDescription = permissionDescription;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * The getter and setter drop the field's m prefix: mDrawable is exposed as getDrawable and
     * setDrawable.
     */
    public int getDrawable() {
        return mDrawable;
    }

    public String getPermissionDescription() {
        return permissionDescription;
    }

    public String getPermissionName() {

        return permissionName;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setDrawable(int mDrawable) {
        this.mDrawable = mDrawable;
    }

    public void setPermissionDescription(String permissionDescription) {
        this.permissionDescription = permissionDescription;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }
}
