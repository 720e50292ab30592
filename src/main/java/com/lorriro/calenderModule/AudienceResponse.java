/*
 * Holds one person's entry in a calendar audience list as a plain set of fields with getters,
 * setters and a debug toString, and has no logic of its own. Each field starts with a default:
 * ints at 0 or -1, strings at the empty string and lists as new empty ArrayLists. A getter returns
 * null only if a setter stored null. List setters keep the reference they are given, and list
 * getters hand back the stored list itself, so a caller that changes a returned list changes this
 * object too.
 */
package com.lorriro.calenderModule;

import java.util.ArrayList;

/**
 * Setters do not validate, so any value, including null for strings and lists, is stored and later
 * printed by toString as it is.
 */
public class AudienceResponse {
    /**
     * These ints default to 0, so an unset value cannot be told apart from a real 0 returned by a
     * setter call.
     */
    private int role_id = 0, subrole_id = 0, id = 0, institute_user_id = 0;
    /**
     * Declaring every string with an empty default lets callers concatenate or compare without a
     * null check, unless null is set explicitly.
     */
    private String name = "", mobile = "", profile_pic = "", parent1_number = "", parent2_number = "", parent1_id = "", role_name = "",
            parent1_institute_user_id = "", parent2_institute_user_id = "", Obtain_marks = "", city_name = "",
            email = "", parent2_id = "", role_no = "";
    private int status = 0;

    /**
     * leaveHistory, leaveHistoryBuilder and the leave_history string are three independent fields;
     * no code here keeps them in step, so setting one leaves the others unchanged.
     */
    private ArrayList<String> leaveHistory = new ArrayList<>();
    private int userOnLeave = 0;
    private String today_attendance_status = "";

    private ArrayList<String> leaveHistoryBuilder = new ArrayList<>();
    /**
     * Unlike id and institute_user_id, these start at -1, so a caller can tell a value that was
     * never set from a real 0.
     */
    private int user_id = -1;
    private int on_leave = -1;
    private String leave_history = "";

    private int class_id = -1;

    private String timestamp_key="";
    public String getTimestamp_key() {
        return timestamp_key;
    }

    public void setTimestamp_key(String timestamp_key) {
        this.timestamp_key = timestamp_key;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    /**
     * Declared after its accessors; Java lets methods use a field declared later, and it is still
     * initialised to the empty string when the object is built, with the other fields.
     */
    private String class_name = "";

    public String getLeave_history() {
        return leave_history;
    }

    public void setLeave_history(String leave_history) {
        this.leave_history = leave_history;
    }

    public ArrayList<String> getLeaveHistoryBuilder() {
        return leaveHistoryBuilder;
    }

    public void setLeaveHistoryBuilder(ArrayList<String> leaveHistoryBuilder) {
        this.leaveHistoryBuilder = leaveHistoryBuilder;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getOn_leave() {
        return on_leave;
    }

    public void setOn_leave(int on_leave) {
        this.on_leave = on_leave;
    }

    public ArrayList<String> getLeaveHistory() {
        return leaveHistory;
    }

    public void setLeaveHistory(ArrayList<String> leaveHistory) {
        this.leaveHistory = leaveHistory;
    }

    public int getUserOnLeave() {
        return userOnLeave;
    }

    public void setUserOnLeave(int userOnLeave) {
        this.userOnLeave = userOnLeave;
    }

    public String getToday_attendance_status() {
        return today_attendance_status;
    }

    public void setToday_attendance_status(String today_attendance_status) {
        this.today_attendance_status = today_attendance_status;
    }

    public String getRole_no() {
        return role_no;
    }

    public void setRole_no(String role_no) {
        this.role_no = role_no;
    }

    public String getParent2_id() {
        return parent2_id;
    }

    public void setParent2_id(String parent2_id) {
        this.parent2_id = parent2_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getObtain_marks() {
        return Obtain_marks;
    }

    /**
     * The parameter name differs from the capitalised field name only in case, so the field can be
     * assigned without "this".
     */
    public void setObtain_marks(String obtain_marks) {
        Obtain_marks = obtain_marks;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getParent1_institute_user_id() {
        return parent1_institute_user_id;
    }

    public void setParent1_institute_user_id(String parent1_institute_user_id) {
        this.parent1_institute_user_id = parent1_institute_user_id;
    }

    public String getParent2_institute_user_id() {
        return parent2_institute_user_id;
    }

    public void setParent2_institute_user_id(String parent2_institute_user_id) {
        this.parent2_institute_user_id = parent2_institute_user_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getParent1_id() {
        return parent1_id;
    }

    public void setParent1_id(String parent1_id) {
        this.parent1_id = parent1_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInstitute_user_id() {
        return institute_user_id;
    }

    public void setInstitute_user_id(int institute_user_id) {
        this.institute_user_id = institute_user_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public int getSubrole_id() {
        return subrole_id;
    }

    public void setSubrole_id(int subrole_id) {
        this.subrole_id = subrole_id;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getParent1_number() {
        return parent1_number;
    }

    public void setParent1_number(String parent1_number) {
        this.parent1_number = parent1_number;
    }

    public String getParent2_number() {
        return parent2_number;
    }

    public void setParent2_number(String parent2_number) {
        this.parent2_number = parent2_number;
    }


    /**
     * Like class_id, subject_id defaults to -1 so an unset subject is distinct from id 0.
     */
    private int subject_id =-1;
    private String subject_name = "";

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }





    /**
     * Ints and lists print bare, while strings are wrapped in single quotes. A list prints through
     * ArrayList.toString, e.g. [a, b], and a null string prints as 'null'. A fresh object prints
     * role_id=0, name='', user_id=-1, leaveHistory=[].
     */
    @Override
    public String toString() {
        return "AudienceResponse{" +
                "role_id=" + role_id +
                ", subrole_id=" + subrole_id +
                ", id=" + id +
                ", institute_user_id=" + institute_user_id +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", profile_pic='" + profile_pic + '\'' +
                ", parent1_number='" + parent1_number + '\'' +
                ", parent2_number='" + parent2_number + '\'' +
                ", parent1_id='" + parent1_id + '\'' +
                ", role_name='" + role_name + '\'' +
                ", parent1_institute_user_id='" + parent1_institute_user_id + '\'' +
                ", parent2_institute_user_id='" + parent2_institute_user_id + '\'' +
                ", Obtain_marks='" + Obtain_marks + '\'' +
                ", city_name='" + city_name + '\'' +
                ", email='" + email + '\'' +
                ", parent2_id='" + parent2_id + '\'' +
                ", status=" + status +
                ", role_no='" + role_no + '\'' +
                ", leaveHistory=" + leaveHistory +
                ", userOnLeave=" + userOnLeave +
                ", today_attendance_status='" + today_attendance_status + '\'' +
                ", leaveHistoryBuilder=" + leaveHistoryBuilder +
                ", user_id=" + user_id +
                ", on_leave=" + on_leave +
                ", leave_history='" + leave_history + '\'' +
                ", class_id=" + class_id +
                ", class_name='" + class_name + '\'' +
                ", timestamp_key='" + timestamp_key + '\'' +

                ", subject_id=" + subject_id +
                ", subject_name='" + subject_name + '\'' +
                '}';
    }
}
