/*
 * Holds a class-wise attendance response: a status, a message and a list of ClassWiseDataModel
 * rows. Each row carries class identifiers and a name, a SubData summary (attendance time, takenBy
 * text, and present, absent and leave counts), an AttendanceHistoryModel.Info record, and a list
 * of tag strings. Getters return the stored objects themselves, and setters replace them without
 * copying or checks. ClassWiseDataModel and SubData are inner classes, so their instances are tied
 * to an enclosing ClasswiseAttendanceModel.
 */
package com.lorriro.attendance.model;

import java.util.ArrayList;
import java.util.List;

public class ClasswiseAttendanceModel {

    /**
     * Defaults to 1, while each row's own status defaults to 0; the two are separate values and
     * neither is derived from the other.
     */
    private int status = 1;
    private String msg = "";
    private ArrayList<ClassWiseDataModel> data = new ArrayList<>();

    public ArrayList<ClassWiseDataModel> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(ArrayList<ClassWiseDataModel> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Every value, including the int status and the data list, is wrapped in single quotes, so
        // an empty list prints as data = '[]'.
        return "ClasswiseAttendanceModel{" +
                "status = '" + status + '\'' +
                ",msg = '" + msg + '\'' +
                ",data = '" + data + '\'' +
                '}';
    }

    /**
     * Inner class: instances need an enclosing ClasswiseAttendanceModel and are created as
     * model.new ClassWiseDataModel().
     */
    public class ClassWiseDataModel {

        private int status = 0;
        private int classId = 0;
        private int standard_id = 0;
        private String className = "";
        /**
         * new SubData() needs no qualifier here because SubData is also inner to
         * ClasswiseAttendanceModel, so it reuses this row's enclosing instance; each row gets its
         * own SubData.
         */
        private SubData sub_data = new SubData();
        /**
         * Info is a static nested class, so a fresh one is built for each row with no
         * AttendanceHistoryModel instance needed, starting with all of Info's default values.
         */
        private AttendanceHistoryModel.Info info = new AttendanceHistoryModel.Info();
        /**
         * Declared as List, so setTagList accepts any List implementation, and getTagList returns
         * whichever one was stored.
         */
        private List<String> tagList = new ArrayList<>();

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public AttendanceHistoryModel.Info getInfo() {
            return info;
        }

        public int getStandard_id() {
            return standard_id;
        }

        public int getStatus() {
            return status;
        }

        public SubData getSub_data() {
            return sub_data;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setInfo(AttendanceHistoryModel.Info info) {
            this.info = info;
        }

        public void setStandard_id(int standard_id) {
            this.standard_id = standard_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSub_data(SubData sub_data) {
            this.sub_data = sub_data;
        }

        public void setTagList(List<String> tagList) {
            this.tagList = tagList;
        }

        @Override
        public String toString() {
            return "ClassWiseDataModel{" +
                    "status=" + status +
                    ", classId=" + classId +
                    ", standard_id=" + standard_id +
                    ", className='" + className + '\'' +
                    ", sub_data=" + sub_data +
                    ", info=" + info +
                    ", tagList=" + tagList +
                    '}';
        }
    }

    /**
     * Inner class like ClassWiseDataModel. Its three counts are separate ints stored as given, not
     * summed or checked against each other, and both strings start empty.
     */
    public class SubData {

        private String attendanceTime = "";
        private String takenBy = "";
        private int totalPresent = 0;
        private int totalAbsent = 0;
        private int totalLeave = 0;

        public String getAttendanceTime() {
            return attendanceTime;
        }

        public String getTakenBy() {
            return takenBy;
        }

        public int getTotalAbsent() {
            return totalAbsent;
        }

        public int getTotalLeave() {
            return totalLeave;
        }

        public int getTotalPresent() {
            return totalPresent;
        }

        public void setAttendanceTime(String attendanceTime) {
            this.attendanceTime = attendanceTime;
        }

        public void setTakenBy(String takenBy) {
            this.takenBy = takenBy;
        }

        public void setTotalAbsent(int totalAbsent) {
            this.totalAbsent = totalAbsent;
        }

        public void setTotalLeave(int totalLeave) {
            this.totalLeave = totalLeave;
        }

        public void setTotalPresent(int totalPresent) {
            this.totalPresent = totalPresent;
        }

        @Override
        public String toString() {
            return "SubData{" +
                    "attendanceTime='" + attendanceTime + '\'' +
                    ", takenBy='" + takenBy + '\'' +
                    ", totalPresent=" + totalPresent +
                    ", totalAbsent=" + totalAbsent +
                    ", totalLeave=" + totalLeave +
                    '}';
        }
    }

}
