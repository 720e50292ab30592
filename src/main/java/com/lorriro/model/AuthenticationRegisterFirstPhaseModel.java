/*
 * Holds a registration step result: an int status and msg, a group of field_ ints, countyID, and
 * name, mobile and two message strings. It is a plain holder. Every getter returns what the
 * matching setter last stored, and nothing is computed or checked.
 */
package com.lorriro.model;

public class AuthenticationRegisterFirstPhaseModel {

    private int status;
    private String msg;
    /**
     * The seven field_ values are plain ints with no allowed range enforced here. Each reads 0
     * until set, so an unset value and an explicit 0 cannot be told apart.
     */
    private int field_institute_code;
    private int field_name;
    private int field_city;
    private int field_parent_name;
    private int field_parent_number;
    private int field_password;
    private int field_role;
    /**
     * Spelled countyID in the field, getter and setter alike. Code using this model must use that
     * exact spelling.
     */
    private int countyID;
    private String name;
    private String mobile;
    /**
     * The three message Strings (msg, i_code_message and display_message) are stored separately
     * and never merged or defaulted. Any of them may be null.
     */
    private String i_code_message;
    private String display_message;

    public int getCountyID() {
        return countyID;
    }

    public String getDisplay_message() {
        return display_message;
    }

    public int getField_city() {
        return field_city;
    }

    public int getField_institute_code() {
        return field_institute_code;
    }

    public int getField_name() {
        return field_name;
    }

    public int getField_parent_name() {
        return field_parent_name;
    }

    public int getField_parent_number() {
        return field_parent_number;
    }

    public int getField_password() {
        return field_password;
    }

    public int getField_role() {
        return field_role;
    }

    public String getI_code_message() {
        return i_code_message;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setCountyID(int countyID) {
        this.countyID = countyID;
    }

    public void setDisplay_message(String display_message) {
        this.display_message = display_message;
    }

    public void setField_city(int field_city) {
        this.field_city = field_city;
    }

    public void setField_institute_code(int field_institute_code) {
        this.field_institute_code = field_institute_code;
    }

    public void setField_name(int field_name) {
        this.field_name = field_name;
    }

    public void setField_parent_name(int field_parent_name) {
        this.field_parent_name = field_parent_name;
    }

    public void setField_parent_number(int field_parent_number) {
        this.field_parent_number = field_parent_number;
    }

    public void setField_password(int field_password) {
        this.field_password = field_password;
    }

    public void setField_role(int field_role) {
        this.field_role = field_role;
    }

    public void setI_code_message(String i_code_message) {
        this.i_code_message = i_code_message;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
