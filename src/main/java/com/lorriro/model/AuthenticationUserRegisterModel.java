/*
 * Holds a registration result: msg and status, the registered name, int role, student and
 * institute ids, and the institute's logo and name as Strings. The accessors store and return
 * values as given, with 0 for any int and null for any String never set.
 */
package com.lorriro.model;

public class AuthenticationUserRegisterModel {

    private String msg;
    private int status;
    private String name;
    private int role_id;
    /**
     * stud_id and institute_user_id are separate ints. Neither is derived from the other, so both
     * must be set explicitly.
     */
    private int stud_id;
    private int institute_user_id;
    private int institute_id;
    /**
     * Logo and name are Strings, while institute_id is an int. Comparing institute_id with String
     * ids from other models needs a conversion.
     */
    private String institute_logo;
    private String institute_name;


   public int getInstitute_id() {
        return institute_id;
    }

    public String getInstitute_logo() {
        return institute_logo;
    }

    public String getInstitute_name() {
        return institute_name;
    }

    public int getInstitute_user_id() {
        return institute_user_id;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public int getRole_id() {
        return role_id;
    }

    public int getStatus() {
        return status;
    }

    public int getStud_id() {
        return stud_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setInstitute_logo(String institute_logo) {
        this.institute_logo = institute_logo;
    }

    public void setInstitute_name(String institute_name) {
        this.institute_name = institute_name;
    }

    public void setInstitute_user_id(int institute_user_id) {
        this.institute_user_id = institute_user_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStud_id(int stud_id) {
        this.stud_id = stud_id;
    }
}
