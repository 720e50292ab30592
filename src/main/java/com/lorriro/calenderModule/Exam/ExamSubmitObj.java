/*
 * Holds one exam submission as a Realm model: sixteen text fields, two flags and an int exam id,
 * exposed through plain getters and setters with no validation or conversion. Realm persists the
 * fields directly, so once an instance is managed by Realm its setters must run inside a write
 * transaction. The implicit no-argument constructor is the one Realm uses to create instances.
 */
package com.lorriro.calenderModule.Exam;

import io.realm.RealmObject;

public class ExamSubmitObj extends RealmObject {

    /**
     * Every identifier, date, time and mark count is kept as a String, so callers have to parse
     * values such as total_marks themselves before doing arithmetic with them.
     */
    private String class_id;
    private String department_id;
    private String exam_date;
    private String exam_time;
    private String exam_name;
    private String faculty_id;
    private String i_id;
    /**
     * Free-form text payload; nothing here parses or checks it, so its format is whatever the
     * writer and the reader agree on.
     */
    private String data;
    /**
     * The three send_sms fields are also Strings rather than booleans, so each reader has to
     * compare them against whatever text the writer stored.
     */
    private String send_sms;
    private String send_sms_non;
    private String send_sms_parent;
    private String subject_id;
    private String timestamp_key;
    private String user_id;
    private String year_id;
    private String total_marks;
    /**
     * String exam id, kept separate from the int examSchedulerExamId further down; the two are
     * never linked or kept in step by this class.
     */
    private String examId;
    /**
     * Defaults to false for a new object; Realm stores primitive booleans as non-null columns, so
     * an unset flag reads back as false.
     */
    private boolean isEdit;
    private boolean isFromExamScheduler;
    /**
     * Primitive int, so an unset value reads back as 0 and cannot be told apart from a real id of
     * 0.
     */
    private int examSchedulerExamId;


    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public String getExam_date() {
        return exam_date;
    }

    public void setExam_date(String exam_date) {
        this.exam_date = exam_date;
    }

    public String getExam_time() {
        return exam_time;
    }

    public void setExam_time(String exam_time) {
        this.exam_time = exam_time;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public String getFaculty_id() {
        return faculty_id;
    }

    public void setFaculty_id(String faculty_id) {
        this.faculty_id = faculty_id;
    }

    public String getI_id() {
        return i_id;
    }

    public void setI_id(String i_id) {
        this.i_id = i_id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSend_sms() {
        return send_sms;
    }

    public void setSend_sms(String send_sms) {
        this.send_sms = send_sms;
    }

    public String getSend_sms_non() {
        return send_sms_non;
    }

    public void setSend_sms_non(String send_sms_non) {
        this.send_sms_non = send_sms_non;
    }

    public String getSend_sms_parent() {
        return send_sms_parent;
    }

    public void setSend_sms_parent(String send_sms_parent) {
        this.send_sms_parent = send_sms_parent;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getTimestamp_key() {
        return timestamp_key;
    }

    public void setTimestamp_key(String timestamp_key) {
        this.timestamp_key = timestamp_key;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getYear_id() {
        return year_id;
    }

    public void setYear_id(String year_id) {
        this.year_id = year_id;
    }

    public String getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public boolean isFromExamScheduler() {
        return isFromExamScheduler;
    }

    public void setFromExamScheduler(boolean fromExamScheduler) {
        isFromExamScheduler = fromExamScheduler;
    }

    public int getExamSchedulerExamId() {
        return examSchedulerExamId;
    }

    public void setExamSchedulerExamId(int examSchedulerExamId) {
        this.examSchedulerExamId = examSchedulerExamId;
    }
}
