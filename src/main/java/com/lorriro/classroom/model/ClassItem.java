/*
 * Parses one class listing from a server JSON object into a holder of strings, counts and flags
 * that are read back through getters. The JSON constructor does all parsing in one pass by calling
 * the setters. Some keys are read twice in different forms. setKeywords turns the keyword array
 * into a list of strings. Several keys are read with getString, which throws, so the order of the
 * reads decides how much of the object is filled when one of them is missing.
 */
package com.lorriro.classroom.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassItem {


    /**
     * classImage and keywords are public and also have accessors, so code can change them directly
     * without going through the setters.
     */
    public String classImage;
    public ArrayList<String> keywords;


    private int type;
    private int amount;
    private int year, month, day;
    private boolean joined;

    /**
     * The JSON key under which the type is read. Changing this value changes which key the
     * constructor looks up.
     */
    private String typeKey = "type";
    private String classId, classDesc, className, createBy, tests, userStatus,city, capacity,canPostTopic,canStoreMat,canTest, userId, profilePic, freeMaterials, paidMaterials, members;
    private String vendorCode;
    private double vendorPercent;
    private int memberCount;


    /**
     * The getString and getJSONArray calls throw JSONException when their key is absent. The catch
     * only logs the error, so every setter after the failing read is skipped. For example, a
     * missing "Profile_pic" leaves className, city, keywords and all later fields at null or zero,
     * while classId, userId, createBy and userStatus are already set.
     */
    public ClassItem(JSONObject postObject) {

        try {

            this.setClassId(postObject.getString("class_id"));
            this.setUserId(postObject.getString("user_id"));
            this.setCreateBy(postObject.getString("Create_By"));
            this.setUserStatus(postObject.optString("user_status"));
            this.setProfilePic(postObject.getString("Profile_pic"));
            this.setClassName(postObject.getString("class_name"));
            this.setCity(postObject.optString("city"));
            this.setTests(postObject.optString("tests"));
            this.setFreeMaterials(postObject.getString("free_materials"));
            this.setPaidMaterials(postObject.getString("paid_materials"));
            this.setMembers(postObject.optString("members"));
            // "is_joined" is read twice: here as a string, and again below as a boolean for
            // joined.
            this.setJoinStatus(postObject.optString("is_joined"));
            this.setType(postObject.optInt(typeKey));

            // optBoolean returns true for a boolean true or for the string "true" in any case. It
            // returns false for anything else, including a missing key or the number 1.
            this.setJoined(postObject.optBoolean("is_joined"));
            this.setCanPostTopic(postObject.optString("can_post_topic"));
            this.setCanStoreMat(postObject.optString("can_store_mat"));
            this.setCanTest(postObject.optString("can_test"));
            // optInt gives 0 for a missing key and converts numeric strings, so "amount":"250"
            // becomes 250.
            this.setAmount(postObject.optInt("amount"));
            this.setMonth(postObject.optInt("month"));
            this.setYear(postObject.optInt("year"));
            this.setDay(postObject.optInt("day"));
            this.setCapacity(postObject.optString("is_capacity"));
            // The same "members" key was stored as text above; here it becomes a count. For
            // example, "members":"12" yields members "12" and memberCount 12, and the count is 0
            // when the key is absent or not numeric.
            this.setMemberCount(postObject.optInt("members"));
            this.setVendorCode(postObject.optString("vendor_code"));
            // optDouble returns NaN, not 0, when "vendor_percent" is absent or not numeric. Any
            // arithmetic done with getVendorPercent must allow for NaN.
            this.setVendorPercent(postObject.optDouble("vendor_percent"));
            this.setClassDesc(postObject.optString("class_desc"));
            // A missing "keywords" array throws here. That skips the class image read below,
            // leaving both keywords and classImage null.
            this.setKeywords(postObject.getJSONArray("keywords"));
            this.setClassImage(postObject.optString("class_image"));


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public String getClassImage() {
        return classImage;
    }

    public void setClassImage(String classImage) {
        this.classImage = classImage;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassDesc(String classDesc) {
        this.classDesc = classDesc;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setCanPostTopic(String canPostTopic) {
        this.canPostTopic = canPostTopic;
    }

    public void setFreeMaterials(String freeMaterials) {
        this.freeMaterials = freeMaterials;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    /**
     * Builds a fresh list from the string form of each element, so the number 5 becomes "5". An
     * element whose read fails is logged and left out, which makes the list shorter than the
     * array. The new list replaces any earlier one rather than adding to it.
     */
    public void setKeywords(JSONArray array) {
        ArrayList<String> keywords = new ArrayList<>();
        for (int i=0; i<array.length(); i++) {
            try {
                keywords.add(array.get(i).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        this.keywords = keywords;
    }

    public void setCanStoreMat(String canStoreMat) {
        this.canStoreMat = canStoreMat;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPaidMaterials(String paidMaterials) {
        this.paidMaterials = paidMaterials;

    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public void setCanTest(String canTest) {
        this.canTest = canTest;
    }


    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public void setVendorPercent(double vendorPercent) {
        this.vendorPercent = vendorPercent;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setTests(String tests) {
        this.tests = tests;
    }

    public String getCity() {
        return city;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassDesc() {
        return classDesc;
    }

    public String getClassName() {
        return className;
    }

    public int getDay() {
        return day;
    }

    public String getCanPostTopic() {
        return canPostTopic;
    }

    public String getFreeMaterials() {
        return freeMaterials;
    }

    public String getCapacity() {
        return capacity;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this item's keywords.
     */
    public ArrayList<String> getKeywords() {
        return keywords;
    }

    public String getCanStoreMat() {
        return canStoreMat;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getMonth() {
        return month;
    }

    public String getPaidMaterials() {
        return paidMaterials;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getMembers() {
        return members;
    }

    public void setJoinStatus(String join_status) {

    }

    public String getCanTest() {
        return canTest;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public double getVendorPercent() {
        return vendorPercent;
    }

    public int getYear() {
        return year;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getTests() {
        return tests;
    }

    public String getUserStatus() {
        return userStatus;
    }



}
