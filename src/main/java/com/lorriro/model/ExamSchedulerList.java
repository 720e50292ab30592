/*
 * Describes one scheduled exam as a flat set of string fields. Classroom, department, faculty and
 * subject each appear as an id paired with a display name, alongside the exam's own id, its name
 * and two date fields. The outer class declares nothing but the nested ExamsBean, so it only
 * groups that type. No field has a setter, so an exam's values stay as received.
 */
package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class ExamSchedulerList {

    public static class ExamsBean {
        private String classroom_id;
        private String classroom_name;
        private String department_id;
        private String department_name;
        private String examDateAndTime;
        private String exam_date;
        private String faculty_id;
        private String faculty_name;
        private String id;
        private String name;
        private String subject_id;
        private String subject_name;

        public String getClassroom_id() {
            return classroom_id;
        }

        public String getClassroom_name() {
            return classroom_name;
        }

        public String getDepartment_id() {
            return department_id;
        }

        public String getDepartment_name() {
            return department_name;
        }

        /**
         * examDateAndTime and exam_date are separate keys, both kept as unparsed strings; nothing
         * here derives one from the other.
         */
        public String getExamDateAndTime() {
            return examDateAndTime;
        }

        public String getExam_date() {
            return exam_date;
        }

        public String getFaculty_id() {
            return faculty_id;
        }

        public String getFaculty_name() {
            return faculty_name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getSubject_name() {
            return subject_name;
        }
    }
}
