/*
 * Mutable data holder for one audience member: user id, name, roll number, class, role, mobile,
 * city and picture, plus two parents, each with a mobile number, id and selection flag. A separate
 * flag marks the member as selected. Several fields are public and also have getters and setters,
 * so callers can read or write either way; the accessors do no checks.
 */
package com.lorriro.calenderModule;

public class AudienceObj
{
    private String city;
    public String classId;
    /**
     * The selection flags are false until set.
     */
    public boolean memberSelectionStatus;
    public String mobileNo;
    /**
     * The parent mobile numbers and ids are private and reachable only through their accessors,
     * unlike the public member fields.
     */
    private String parent1MoNo;
    public boolean parent1SelectionStatus;
    private String parent1_id;
    private String parent2MoNo;
    public boolean parent2SelectionStatus;
    private String parent2_id;
    public String profilePic;
    /**
     * roleId is an int that defaults to 0, and roleName is a separate string; nothing here keeps
     * the two consistent.
     */
    public int roleId;
    private String roleName;
    /**
     * Roll number is stored as text, so comparing two values with String methods orders them
     * character by character.
     */
    public String rollNo;
    public String userId;
    public String userName;

    /**
     * Getters return the stored value as is, which is null for any string never set.
     */
    public String getCity() {
        return this.city;
    }

    public String getClassId() {
        return this.classId;
    }

    public String getMobileNo() {
        return this.mobileNo;
    }

    public String getParent1MoNo() {
        return this.parent1MoNo;
    }

    public String getParent1_id() {
        return this.parent1_id;
    }

    public String getParent2MoNo() {
        return this.parent2MoNo;
    }

    public String getParent2_id() {
        return this.parent2_id;
    }

    public String getProfilePic() {
        return this.profilePic;
    }

    public int getRoleId() {
        return this.roleId;
    }

    public String getRoleName() {
        return this.roleName;
    }

    public String getRollNo() {
        return this.rollNo;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public boolean isMemberSelectionStatus() {
        return this.memberSelectionStatus;
    }

    public boolean isParent1SelectionStatus() {
        return this.parent1SelectionStatus;
    }

    public boolean isParent2SelectionStatus() {
        return this.parent2SelectionStatus;
    }

    /**
     * Setters assign without checks; null and empty strings are stored as given.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setMemberSelectionStatus(boolean memberSelectionStatus) {
        this.memberSelectionStatus = memberSelectionStatus;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setParent1MoNo(String parent1MoNo) {
        this.parent1MoNo = parent1MoNo;
    }

    public void setParent1SelectionStatus(boolean parent1SelectionStatus) {
        this.parent1SelectionStatus = parent1SelectionStatus;
    }

    public void setParent1_id(String parent1_id) {
        this.parent1_id = parent1_id;
    }

    public void setParent2MoNo(String parent2MoNo) {
        this.parent2MoNo = parent2MoNo;
    }

    public void setParent2SelectionStatus(boolean parent2SelectionStatus) {
        this.parent2SelectionStatus = parent2SelectionStatus;
    }

    public void setParent2_id(String parent2_id) {
        this.parent2_id = parent2_id;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRollNo(String rollNo) {
        this.rollNo = rollNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
