/*
 * Holds one attendance history record as a flat set of class, department, subject, timing, creator
 * and totals fields, plus a list of attached documents. It and its nested DocumentArrayBean
 * implement Serializable, so a record can be written out with Java serialization. There is no
 * logic: every member is a getter or setter, and no value is computed from another.
 */
package com.lorriro.model;

import java.io.Serializable;
import java.util.List;

public class AttendanceHistoryModel implements Serializable {
    private int class_id;
    private String class_name;
    private int department_id;
    private String departmentName;
    private int subject_id;
    private String subject_name;
    private String real_time;
    /**
     * caption starts as an empty string while the other String fields start null, so getCaption
     * returns "" for a record whose caption was never set, unless setCaption(null) replaces it.
     */
    private String caption = "";
    private String time;
    private String created_id;
    private String created_by;
    private int no;
    /**
     * The id fields mix types: attendance_id, created_id and standard_id are Strings, while
     * class_id, department_id and subject_id are ints. Callers must read each one with its own
     * type.
     */
    private String attendance_id;
    /**
     * percentage_p is kept as text and is not derived here from total_p, total_l and total_a;
     * setting the totals leaves it unchanged.
     */
    private String percentage_p;
    private int total_p;
    private int total_l;
    private int total_a;
    private String timestamp_key;

    private String standard_id;
    private String standard_name;
    /**
     * An int flag that defaults to 0 until set.
     */
    private int attendance_taken;
    /**
     * Java serialization writes this list object itself, so both the list implementation passed to
     * setDocument_array and each element must be serializable for the record to serialize.
     */
    private List<DocumentArrayBean> document_array;

    public String getAttendance_id() {
        return attendance_id;
    }

    public int getAttendance_taken() {
        return attendance_taken;
    }

    public String getCaption() {
        return caption;
    }

    public int getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_id() {
        return created_id;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public List<DocumentArrayBean> getDocument_array() {
        return document_array;
    }

    public int getNo() {
        return no;
    }

    public String getPercentage_p() {
        return percentage_p;
    }

    public String getReal_time() {
        return real_time;
    }

    public String getStandard_id() {
        return standard_id;
    }

    public String getStandard_name() {
        return standard_name;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getTime() {
        return time;
    }

    public String getTimestamp_key() {
        return timestamp_key;
    }

    public int getTotal_a() {
        return total_a;
    }

    public int getTotal_l() {
        return total_l;
    }

    public int getTotal_p() {
        return total_p;
    }

    public void setAttendance_id(String attendance_id) {
        this.attendance_id = attendance_id;
    }

    public void setAttendance_taken(int attendance_taken) {
        this.attendance_taken = attendance_taken;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_id(String created_id) {
        this.created_id = created_id;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public void setDocument_array(List<DocumentArrayBean> document_array) {
        this.document_array = document_array;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public void setPercentage_p(String percentage_p) {
        this.percentage_p = percentage_p;
    }

    public void setReal_time(String real_time) {
        this.real_time = real_time;
    }

    public void setStandard_id(String standard_id) {
        this.standard_id = standard_id;
    }

    public void setStandard_name(String standard_name) {
        this.standard_name = standard_name;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimestamp_key(String timestamp_key) {
        this.timestamp_key = timestamp_key;
    }

    public void setTotal_a(int total_a) {
        this.total_a = total_a;
    }

    public void setTotal_l(int total_l) {
        this.total_l = total_l;
    }

    public void setTotal_p(int total_p) {
        this.total_p = total_p;
    }

    /**
     * A document entry whose four fields are all strings. It implements Serializable because the
     * outer record serializes the list that holds it.
     */
    public static class DocumentArrayBean implements Serializable {

        private String document;
        private String document_path;
        private String id;
        private String type;

        public String getDocument() {
            return document;
        }

        public String getDocument_path() {
            return document_path;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public void setDocument(String document) {
            this.document = document;
        }

        public void setDocument_path(String document_path) {
            this.document_path = document_path;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
