/*
 * Carries one offline attendance record between the DAO and the rest of the app, with one field
 * per column of tbl_room_attendance_offline_store. Every text field starts as an empty string and
 * id starts at 0; the DAO's insert treats id 0 as new and lets the database assign the id, and its
 * queries fill the object with the stored values, nulls included. Fields are public and also
 * reachable through getters and setters, which only read or write the field.
 */
package com.lorriro.attendance.database.model;

public class AttendanceOfflineStore {

    /**
     * Stays 0 until the object is read back from the table; no setter exists, so the DAO writes
     * the field directly, and an object kept with id 0 is inserted as a new row each time.
     */
    public int id;
    /**
     * Empty-string defaults mean a field that was never set is stored as the empty string rather
     * than SQL NULL.
     */
    public String iId = "";
    public String attendanceDate = "";
    public String classId = "";
    public String subjectId = "";
    public String sendSmsNon = "";
    public String sendSmsParent = "";
    public String sendSmsParent2 = "";
    public String sendSms = "";
    public String timestampKey = "";
    public String userId = "";
    public String caption = "";
    public String attachmentData = "";
    public String standardId = "";
    public String facultyId = "";
    public String departmentId = "";
    public String data = "";

    /**
     * The getters and setters below pass values through unchanged; a setter given null makes the
     * insert bind SQL NULL for that column.
     */
    public String getAttachmentData() {
        return attachmentData;
    }

    public void setAttachmentData(String attachmentData) {
        this.attachmentData = attachmentData;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getFacultyId() {
        return facultyId;
    }

    public void setFacultyId(String facultyId) {
        this.facultyId = facultyId;
    }

    public String getIId() {
        return iId;
    }

    public void setIId(String iId) {
        this.iId = iId;
    }

    /**
     * Read-only accessor; the DAO binds this as parameter 1 of the insert.
     */
    public int getId() {
        return id;
    }

    public String getSendSms() {
        return sendSms;
    }

    public void setSendSms(String sendSms) {
        this.sendSms = sendSms;
    }

    public String getSendSmsNon() {
        return sendSmsNon;
    }

    public void setSendSmsNon(String sendSmsNon) {
        this.sendSmsNon = sendSmsNon;
    }

    public String getSendSmsParent() {
        return sendSmsParent;
    }

    public void setSendSmsParent(String sendSmsParent) {
        this.sendSmsParent = sendSmsParent;
    }

    public String getSendSmsParent2() {
        return sendSmsParent2;
    }

    public void setSendSmsParent2(String sendSmsParent2) {
        this.sendSmsParent2 = sendSmsParent2;
    }

    public String getStandardId() {
        return standardId;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getTimestampKey() {
        return timestampKey;
    }

    public void setTimestampKey(String timestampKey) {
        this.timestampKey = timestampKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Labels use the database column names rather than the field names and wrap every value in
     * single quotes, the numeric id included; a null field prints as null.
     */
    @Override
    public String toString() {
        return "AttendanceOfflineStoreTable{" +
                "id='" + id + '\'' +
                ", i_id='" + iId + '\'' +
                ", attendance_date='" + attendanceDate + '\'' +
                ", class_id='" + classId + '\'' +
                ", subject_id='" + subjectId + '\'' +
                ", send_sms_non='" + sendSmsNon + '\'' +
                ", send_sms_parent='" + sendSmsParent + '\'' +
                ", send_sms_parent2='" + sendSmsParent2 + '\'' +
                ", send_sms='" + sendSms + '\'' +
                ", timestamp_key='" + timestampKey + '\'' +
                ", user_id='" + userId + '\'' +
                ", caption='" + caption + '\'' +
                ", attachmentData='" + attachmentData + '\'' +
                ", standard_id='" + standardId + '\'' +
                ", faculty_id='" + facultyId + '\'' +
                ", department_id='" + departmentId + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
