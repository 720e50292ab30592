/*
 * A Realm-persisted record of one member of a class, holding the member's names, phone numbers,
 * status, picture and admin fields as parsed from a server JSON object. The JSON constructor fills
 * every field except active through the setters. It uses optString and optInt, so no key is
 * required. The no-argument constructor leaves the fields empty for Realm to fill.
 */
package com.lorriro.classroom.model;

import io.realm.RealmObject;

import org.json.JSONObject;

public class ClassMember extends RealmObject {

    private String id;
    private String className;
    private String classImg;
    private String userName;
    private String userStatus;
    private String joinDate;
    private String mobile;
    private boolean active;
    private String parentMobile;
    private String admin;
    private String premiumUser;
    private String profilePic;
    private String city;
    private String userCode;
    private int adminLevel;

    public ClassMember(JSONObject jsonObject) {

        // active never comes from JSON. Both constructors start it as false, and only setActive
        // changes it.
        this.active = false;

        // Every read uses optString or optInt, so a missing key gives an empty string or 0 instead
        // of an exception. The key names differ in case and spacing, for example "ID", "User" and
        // "Premium User".
        this.setId(jsonObject.optString("ID"));
        this.setUserName(jsonObject.optString("User"));
        this.setAdmin(jsonObject.optString("Admin"));
        this.setJoinDate(jsonObject.optString("join_date"));
        this.setPremiumUser(jsonObject.optString("Premium User"));
        this.setClassImg(jsonObject.optString("class_img"));
        this.setClassName(jsonObject.optString("class_name"));
        this.setCity(jsonObject.optString("city"));
        this.setProfilePic(jsonObject.optString("profile_pic"));
        this.setUserStatus(jsonObject.optString("user_status"));
        this.setMobile(jsonObject.optString("mobile"));
        this.setParentMobile(jsonObject.optString("parent_mobile"));
        // "Admin" is read a second time, here as a number. "Admin":"2" stores admin "2" and
        // adminLevel 2, while a non-numeric value leaves adminLevel at 0.
        this.setAdminLevel(jsonObject.optInt("Admin"));
        // userCode comes from "USERID", which is a separate key from the "ID" that fills id.
        this.setUserCode(jsonObject.optString("USERID"));

    }

    /**
     * Realm needs a public no-argument constructor to create and load instances, so this
     * constructor must be kept.
     */
    public ClassMember() {
        this.active = false;
    }

    public boolean isActive() {
        return active;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPremiumUser(String premiumUser) {
        this.premiumUser = premiumUser;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setParentMobile(String parentMobile) {
        this.parentMobile = parentMobile;
    }

    public void setAdminLevel(int adminLevel) {
        this.adminLevel = adminLevel;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClassImg(String classImg) {
        this.classImg = classImg;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }


    public String getMobile() {
        return mobile;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getAdmin() {
        return admin;
    }

    public String getCity() {
        return city;
    }

    public String getUserName() {
        return userName;
    }

    public String getId() {
        return id;
    }

    public String getPremiumUser() {
        return premiumUser;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getParentMobile() {
        return parentMobile;
    }


}
