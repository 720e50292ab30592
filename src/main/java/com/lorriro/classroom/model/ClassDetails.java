/*
 * Builds a classroom record from one JSON object and keeps its values, mostly as text, behind
 * getters and setters. The JSON constructor fills the fields in a fixed order through the setters.
 * Required keys are read with getString, and the rest with opt methods that fall back to empty
 * text, false or zero. A missing required key throws inside the constructor; the exception is
 * caught and printed, and every later field is left unset. The no-argument constructor leaves all
 * fields at their defaults, for callers that fill them through setters.
 */
package com.lorriro.classroom.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassDetails {
    // classType starts out holding the JSON key under which the class type is read
    private String classId, className, classType = "class_type", classDesc, createdBy,canPostTopic,isDefault
            ,canStoreMat,freeMaterials,paidMaterials,members,keywords,userId,city,
            canTest,tests,profilePic,countrieId,cityId;
    /**
     * Public, so callers may read or write it directly as well as through the accessors.
     */
    public String userStatus;
    /**
     * Stays false unless the JSON holds can_display_library.
     */
    private boolean canDisplayLibrary=false;
    private int type;
    /**
     * Public like userStatus. When read from JSON they are false if the key is absent or does not
     * hold a boolean-like value.
     */
    public boolean isPremium, isAdmin;

    public ClassDetails(JSONObject json) {
        // A null object leaves the instance as blank as the no-argument constructor would, with
        // classType still holding its key text.
        if (json != null) {
            try {
                // The getString reads for class_id, Create_By, class_name, free_materials and
                // paid_materials throw when their key is missing. Because they come first, one
                // missing key skips every later assignment. For example, with no paid_materials
                // key, userId, type and all the flags stay at their defaults.
                setClassId(json.getString("class_id"));
                setCreatedBy(json.getString("Create_By"));
                setClassName(json.getString("class_name"));
                setCity(json.optString("city"));
                setFreeMaterials(json.getString("free_materials"));
                setPaidMaterials(json.getString("paid_materials"));
                setMembers(json.optString("members"));
                setClassDesc(json.optString("class_desc"));
                // Keywords are kept as the array's JSON text, such as ["math","exam"]. A missing
                // key or a value that is not an array leaves keywords null.
                if(json.optJSONArray("keywords") != null){
                    setKeywords(json.optJSONArray("keywords").toString());
                }
                // The nested object is read only when the key holds an object. A present key whose value is
                // not an object gives null from optJSONObject.
                if(json.optJSONObject("city_ios") != null){
                    setCityId(json.optJSONObject("city_ios").optString("city_id"));
                }
                // The field serves as the lookup key before it is overwritten. If the key is
                // absent, getClassType later returns the key text itself.
                if(json.has(classType)){
                    setClassType(json.getString(classType));
                }
                if(json.optJSONObject("countrie_ios") != null){
                    // Unlike city_ios, this nested object is read under the id key countrieId.
                    setCountrieId(json.optJSONObject("countrie_ios").optString("countrieId"));
                }
                if(json.has("is_default")){
                    setIsDefault(json.optString("is_default"));
                }
                setUserId(json.optString("user_id"));
                setCreateOn(json.optString("create_on"));
                setVerified(json.optString("verified"));
                setIsActive(
                        json.optString("is_active"));

                        setStores(json.optString("stores"));
                        setTests(json.optString("tests"));
                        setCanPostTopic(json.optString("can_post_topic"));
                        setCanStoreMat(json.optString("can_store_mat"));
                        setCanTest(json.optString("can_test"));
                        setActiveDiscussion(json.optString("active_discussion"));
                        setProfilePic(json.optString("Profile_pic"));
                        setUserStatus(json.optString("user_status"));
                        // optBoolean and optInt fall back to false and 0 when the key is absent.
                        setIsAdmin(json.optBoolean("is_admin"));
                        setIsPremium(json.optBoolean("is_premium"));
                        setType(json.optInt("type"));

                        // getBoolean throws for values that are neither booleans nor the strings
                        // true or false. These checks come last, so such a failure skips only the
                        // flags after it.
                        if(json.has("can_display_discussion")){
                            setCanDisplayDiscussion   (json.getBoolean("can_display_discussion"));
                        }
                        if (json.has("can_display_quiz")) {
                            setCanDisplayQuiz(json.getBoolean("can_display_quiz"));
                        }
                        if (json.has("can_display_library")) {
                            setCanDisplayLibrary(json.getBoolean("can_display_library"));
                        }

            } catch (JSONException e) {
                // The exception is only printed, so callers get a partly filled object instead of
                // an error.
                e.printStackTrace();
            }

        }
    }

    public ClassDetails() {

    }

    public void setCityId(String s){
        cityId = s;
    }

    public void setCanDisplayDiscussion(boolean b) {
    }

    public void setCanDisplayLibrary(boolean b) {
        canDisplayLibrary=b;
    }

    public void setCanDisplayQuiz(boolean b) {
    }

    public void setCreateOn(String s) {
    }

    public void setIsActive(String s) {
    }

    public void setStores(String s) {
    }

    public void setVerified(String s) {
    }

    public void setActiveDiscussion(String s) {
    }


    public void setCity(String s){
        city = s;
    }

    public void setClassType(String s){
        classType = s;
    }
    public void setClassName(String s) {
        className = s;
    }

    public void setCountrieId(String s) {
        countrieId = s;
    }

    public void setClassDesc(String s) {
        classDesc = s;
    }

    public void setCanPostTopic(String s) {
        canPostTopic = s;
    }

    public void setFreeMaterials(String s) {
        freeMaterials=s;
    }

    public void setIsAdmin(boolean b) {
        isAdmin = b;
    }

    public void setIsDefault(String s) {
        isDefault = s;
    }

    public void setIsPremium(boolean b) {
        isPremium = b;
    }

    public void setKeywords(String s) {
        keywords = s;
    }

    public void setCanStoreMat(String s) {
        canStoreMat = s;
    }

    public void setPaidMaterials(String s) {
        paidMaterials= s;
    }
    public void setProfilePic(String s) {
        profilePic = s;
    }

    public void setMembers(String s){
        members = s;
    }
    public void setCanTest(String s){
        canTest = s;
    }

    public void setTests(String s) {
        tests = s;
    }

    public void setType(int i) {
        type=i;
    }

    public void setClassId(String s) {
        classId = s;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getCityId() {
        return cityId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCity() {
        return city;
    }
    public String getClassType(){
        return classType;
    }
    public String getClassName() {
        return className;
    }

    public String getCountrieId() {
        return countrieId;
    }

    public String getClassDesc() {
        return classDesc;
    }
    public String getCanPostTopic(){
        return canPostTopic;
    }
    public String getFreeMaterials() {
        return freeMaterials;
    }

    public String  getIsDefault() {
        return isDefault;
    }

    public String getKeywords() {
        // String.valueOf turns an unset keywords field into the four-character text null instead
        // of returning null.
        return String.valueOf(keywords);
    }

    public String getCanStoreMat() {
        return canStoreMat;
    }

    public String getPaidMaterials() {
        return paidMaterials;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getMembers(){
        return members;
    }

    public String getCanTest(){
        return canTest;
    }

    public String getTests() {
        return tests;
    }
    public  int getType() {
        return type;
    }
    public String getClassId() {
        return classId;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getUserId() {
        return userId;
    }

    public boolean getIsAdmin() {
        return isAdmin;
    }
    public boolean getCanDisplayLibrary(){
        return canDisplayLibrary;
    }
    public boolean getIsPremium() {
        return isPremium;
    }

    public void setCreatedBy(String s) {
        createdBy=s;
    }
}
