/*
 * Holds attendance history as plain mutable data. At the top level it keeps a status, the overall
 * present, leave and absent counts, and a percentage stored as text. It also keeps a list of Info
 * records: each one describes a single attendance entry with its class, subject, department and
 * counts, plus any attached DocumentArray items. No method computes or checks anything; each
 * getter returns the stored field and each setter replaces it. Every field starts at a default (0,
 * empty string, empty list, or 1 for status), so a fresh object reads as an empty result rather
 * than holding nulls.
 */
package com.lorriro.attendance.model;

import java.util.ArrayList;

public class AttendanceHistoryModel {

    /**
     * status starts at 1, not 0 like the counts, and keeps that value until setStatus changes it.
     */
    private int status = 1;
    private int total_class = 0;
    /**
     * all_total and the three per-status totals are independent fields. Nothing here makes
     * all_total equal all_total_p + all_total_l + all_total_a, so setting one leaves the others
     * unchanged.
     */
    private int all_total = 0;
    private int all_total_p = 0;
    private int all_total_l = 0;
    private int all_total_a = 0;
    /**
     * Kept as a string exactly as set and never derived from the counts; with the empty default,
     * toString prints all_total_percentage=''.
     */
    private String all_total_percentage = "";
    private ArrayList<Info> info = new ArrayList<>();

    public int getAll_total() {
        return all_total;
    }

    public int getAll_total_a() {
        return all_total_a;
    }

    public int getAll_total_l() {
        return all_total_l;
    }

    public int getAll_total_p() {
        return all_total_p;
    }

    public String getAll_total_percentage() {
        return all_total_percentage;
    }

    /**
     * Returns the live list, not a copy, so adding or removing items through it changes this
     * model.
     */
    public ArrayList<Info> getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal_class() {
        return total_class;
    }

    public void setAll_total(int all_total) {
        this.all_total = all_total;
    }

    public void setAll_total_a(int all_total_a) {
        this.all_total_a = all_total_a;
    }

    public void setAll_total_l(int all_total_l) {
        this.all_total_l = all_total_l;
    }

    public void setAll_total_p(int all_total_p) {
        this.all_total_p = all_total_p;
    }

    public void setAll_total_percentage(String all_total_percentage) {
        this.all_total_percentage = all_total_percentage;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through getInfo. Passing null makes getInfo return null and toString print info=null.
     */
    public void setInfo(ArrayList<Info> info) {
        this.info = info;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_class(int total_class) {
        this.total_class = total_class;
    }

    @Override
    public String toString() {
        // The info part goes through ArrayList.toString, which calls Info.toString on each
        // element, so one call prints the whole tree including every nested DocumentArray.
        return "AttendanceHistoryModel{" +
                "status=" + status +
                ", total_class=" + total_class +
                ", all_total=" + all_total +
                ", all_total_p=" + all_total_p +
                ", all_total_l=" + all_total_l +
                ", all_total_a=" + all_total_a +
                ", all_total_percentage='" + all_total_percentage + '\'' +
                ", info=" + info +
                '}';
    }

    /**
     * Static nested class, so it can be created without an AttendanceHistoryModel instance, as new
     * AttendanceHistoryModel.Info(); ClasswiseAttendanceModel builds one per row this way.
     */
    public static class Info {

        private int class_id = 0;
        private int standard_id = 0;
        private String class_name = "";
        private String standard_name = "";
        /**
         * time and real_time are two separate strings stored as given; nothing here converts,
         * parses or compares them.
         */
        private String time = "";
        private String real_time = "";
        private String timestamp_key = "";
        private int no = 0;
        /**
         * A plain int; no method here limits it to 0 or 1 or to any range.
         */
        private int attendance_taken = 0;
        private String created_by = "";
        private String created_id = "";
        /**
         * Like the top-level totals, these per-entry counts are stored as given, and percentage_p
         * is not worked out from them.
         */
        private int total_p = 0;
        private int total_a = 0;
        private int total_l = 0;
        private String percentage_p = "";
        private int subject_id = 0;
        private String subject_name = "";
        private int attendance_id = 0;
        /**
         * Each Info gets its own empty list at creation, so getDocument_array returns null only
         * after setDocument_array(null).
         */
        private ArrayList<DocumentArray> document_array = new ArrayList<>();
        private String caption = "";
        private String department_name = "";
        private int department_id = 0;

        public int getAttendance_id() {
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

        public int getDepartment_id() {
            return department_id;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public ArrayList<DocumentArray> getDocument_array() {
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

        public int getStandard_id() {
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

        public void setAttendance_id(int attendance_id) {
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

        public void setDepartment_id(int department_id) {
            this.department_id = department_id;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        /**
         * Keeps the caller's list reference rather than copying it.
         */
        public void setDocument_array(ArrayList<DocumentArray> document_array) {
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

        public void setStandard_id(int standard_id) {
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

        @Override
        public String toString() {
            return "Info{" +
                    "class_id=" + class_id +
                    ", standard_id=" + standard_id +
                    ", class_name='" + class_name + '\'' +
                    ", standard_name='" + standard_name + '\'' +
                    ", time='" + time + '\'' +
                    ", real_time='" + real_time + '\'' +
                    ", timestamp_key='" + timestamp_key + '\'' +
                    ", no=" + no +
                    ", attendance_taken=" + attendance_taken +
                    ", created_by='" + created_by + '\'' +
                    ", created_id=" + created_id +
                    ", total_p=" + total_p +
                    ", total_a=" + total_a +
                    ", total_l=" + total_l +
                    ", percentage_p='" + percentage_p + '\'' +
                    ", subject_id=" + subject_id +
                    ", subject_name='" + subject_name + '\'' +
                    ", attendance_id=" + attendance_id +
                    ", document_array=" + document_array +
                    ", caption='" + caption + '\'' +
                    ", department_name='" + department_name + '\'' +
                    ", department_id=" + department_id +
                    '}';
        }
    }

    /**
     * Inner (non-static) class: each instance holds a reference to an enclosing
     * AttendanceHistoryModel and must be created through one, as model.new DocumentArray(). Unlike
     * Info, it cannot be built on its own from a static context.
     */
    public class DocumentArray {

        /**
         * id starts at -1 rather than 0 and stays -1 until setId is called.
         */
        private int id = -1;
        private String document = "";
        private String type = "";
        private String document_path = "";

        public String getDocument() {
            return document;
        }

        public String getDocument_path() {
            return document_path;
        }

        public int getId() {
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

        public void setId(int id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // An id that was never set prints as id=-1.
            return "DocumentArray{" +
                    "id=" + id +
                    ", document='" + document + '\'' +
                    ", type='" + type + '\'' +
                    ", document_path='" + document_path + '\'' +
                    '}';
        }
    }
}
