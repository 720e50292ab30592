/*
 * Declares the accessors for an attendance submission object. It has String fields read and
 * written through realmGet$/realmSet$ pairs, and plain get/set pairs for submit date, submit time,
 * remark, submitter and student name.
 */
package io.realm;

public interface AttendanceSubmitObjInterface {
    /**
     * Getters and setters are interleaved, so find a field's pair by its name rather than its
     * position.
     */
    public String realmGet$subject_id();
    public String realmGet$class_id();
    public void realmSet$user_id(String value);
    public void realmSet$faculty_id(String value);
    public void realmSet$timestamp_key(String value);
    public void realmSet$data(String value);
    public void realmSet$department_id(String value);
    public void realmSet$send_sms_parent(String value);
    public void realmSet$subject_id(String value);
    public void realmSet$i_id(String value);
    public void realmSet$send_sms(String value);
    public void realmSet$send_sms_non(String value);
    public String realmGet$send_sms();
    public void realmSet$class_id(String value);
    public String realmGet$i_id();
    public String realmGet$send_sms_parent();
    
    public String realmGet$send_sms_non();
    public String realmGet$timestamp_key();
    public String realmGet$data();
    public String realmGet$user_id();
    public String realmGet$faculty_id();
    public String realmGet$department_id();
    /**
     * Every value here is a String, including date and time, so callers do their own parsing and
     * formatting. These accessors use plain bean names instead of the realmGet$/realmSet$ style.
     */
    public String getSubmitDate();
    public void setSubmitDate(String submitDate);
    public String getSubmitTime();
    public void setSubmitTime(String submitTime);
    public String getRemark();
    public void setRemark(String remark);
    public void setSubmitter(String submitter);
    public String getStudentName();
    public void setStudentName(String studentName);
    public String getSubmitter();
}
