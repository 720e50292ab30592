/*
 * Holds a test list response with the same shape as QuizListModel, but every field starts with a
 * value: empty strings, 0 and empty ArrayLists, so a freshly built object yields no nulls until a
 * setter stores one. The top level carries status, msg, server_date_time and a list of Data rows;
 * each Data holds test details and a list of Section entries. Data and Section are inner,
 * non-static classes, so each instance is tied to an enclosing QuizListNewDataFile and is created
 * as outer.new Data(). All three types override toString, and the outer one prints its whole tree
 * because the lists print each element.
 */
package com.lorriro.model;

import java.util.ArrayList;

public class QuizListNewDataFile {
    /**
     * These defaults mean getStatus() returns 0, getMsg() returns "" and getData() returns an
     * empty list on a new object, instead of null.
     */
    private int status = 0;
    private String msg = "";
    private String server_date_time = "";
    /**
     * getData returns this same ArrayList, so rows added to the returned list become part of this
     * object; setData(null) brings back the null case the default avoids.
     */
    private ArrayList<Data> data = new ArrayList<>();

    public ArrayList<Data> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getServer_date_time() {
        return server_date_time;
    }

    public int getStatus() {
        return status;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setServer_date_time(String server_date_time) {
        this.server_date_time = server_date_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Builds one line from all four fields; data is printed through ArrayList.toString, which
     * calls Data.toString for each row, so one row gives QuizListNewDataFile{status=0, msg='',
     * server_date_time='', data=[Data{...}]}.
     */
    @Override
    public String toString() {
        return "QuizListNewDataFile{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", server_date_time='" + server_date_time + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Inner class: its constructor implicitly takes the enclosing QuizListNewDataFile, so new
     * Data() works only inside that outer instance's code and elsewhere it must be outer.new
     * Data().
     */
    public class Data {
        /**
         * Text fields start as "" so concatenation and calling methods on them works on a new row;
         * counts and marks such as no_of_ques and totla_marks are still Strings that must be
         * parsed.
         */
        private String test_id = "";
        private String class_id = "";
        private String test_name = "";
        private String create_by = "";
        private String test_description = "";
        private String test_date = "";
        private String notifiy_at = "";
        private String start_time = "";
        private String end_time = "";
        private String actual_end_time = "";
        private String test_duration = "";
        private String server_time = "";
        private String server_date = "";
        private String no_of_ques = "";
        private String is_negative_mark = "";
        private String neg_mark_count = "";
        private String totla_marks = "";
        private String is_premium = "";
        private String is_active = "";
        private String is_accesible = "";
        private String total_appear = "";
        /**
         * is_appear, test_given and test_view are the only int fields in Data; they start at 0 and
         * print unquoted in toString.
         */
        private int is_appear = 0;
        private int test_given = 0;
        private String in_time = "";
        private int test_view = 0;
        private String test_file = "";
        /**
         * Starts empty; getSection returns this list itself and setSection replaces it, so passing
         * null makes getSection return null.
         */
        private ArrayList<Section> section = new ArrayList<>();

        public String getActual_end_time() {
            return actual_end_time;
        }

        public String getClass_id() {
            return class_id;
        }

        public String getCreate_by() {
            return create_by;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getIn_time() {
            return in_time;
        }

        public String getIs_accesible() {
            return is_accesible;
        }

        public String getIs_active() {
            return is_active;
        }

        public int getIs_appear() {
            return is_appear;
        }

        public String getIs_negative_mark() {
            return is_negative_mark;
        }

        public String getIs_premium() {
            return is_premium;
        }

        public String getNeg_mark_count() {
            return neg_mark_count;
        }

        public String getNo_of_ques() {
            return no_of_ques;
        }

        public String getNotifiy_at() {
            return notifiy_at;
        }

        public ArrayList<Section> getSection() {
            return section;
        }

        public String getServer_date() {
            return server_date;
        }

        public String getServer_time() {
            return server_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getTest_date() {
            return test_date;
        }

        public String getTest_description() {
            return test_description;
        }

        public String getTest_duration() {
            return test_duration;
        }

        public String getTest_file() {
            return test_file;
        }

        public int getTest_given() {
            return test_given;
        }

        public String getTest_id() {
            return test_id;
        }

        public String getTest_name() {
            return test_name;
        }

        public int getTest_view() {
            return test_view;
        }

        public String getTotal_appear() {
            return total_appear;
        }

        public String getTotla_marks() {
            return totla_marks;
        }

        public void setActual_end_time(String actual_end_time) {
            this.actual_end_time = actual_end_time;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public void setIs_accesible(String is_accesible) {
            this.is_accesible = is_accesible;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public void setIs_appear(int is_appear) {
            this.is_appear = is_appear;
        }

        public void setIs_negative_mark(String is_negative_mark) {
            this.is_negative_mark = is_negative_mark;
        }

        public void setIs_premium(String is_premium) {
            this.is_premium = is_premium;
        }

        public void setNeg_mark_count(String neg_mark_count) {
            this.neg_mark_count = neg_mark_count;
        }

        public void setNo_of_ques(String no_of_ques) {
            this.no_of_ques = no_of_ques;
        }

        public void setNotifiy_at(String notifiy_at) {
            this.notifiy_at = notifiy_at;
        }

        public void setSection(ArrayList<Section> section) {
            this.section = section;
        }

        public void setServer_date(String server_date) {
            this.server_date = server_date;
        }

        public void setServer_time(String server_time) {
            this.server_time = server_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setTest_date(String test_date) {
            this.test_date = test_date;
        }

        public void setTest_description(String test_description) {
            this.test_description = test_description;
        }

        public void setTest_duration(String test_duration) {
            this.test_duration = test_duration;
        }

        public void setTest_file(String test_file) {
            this.test_file = test_file;
        }

        public void setTest_given(int test_given) {
            this.test_given = test_given;
        }

        /**
         * Plain assignment; test_id is not checked for uniqueness across the rows in the data
         * list.
         */
        public void setTest_id(String test_id) {
            this.test_id = test_id;
        }

        public void setTest_name(String test_name) {
            this.test_name = test_name;
        }

        public void setTest_view(int test_view) {
            this.test_view = test_view;
        }

        public void setTotal_appear(String total_appear) {
            this.total_appear = total_appear;
        }

        public void setTotla_marks(String totla_marks) {
            this.totla_marks = totla_marks;
        }

        /**
         * Lists every field in declaration order, with Strings in single quotes and ints bare;
         * section prints through ArrayList.toString, giving section=[] for a row with no sections.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "test_id='" + test_id + '\'' +
                    ", class_id='" + class_id + '\'' +
                    ", test_name='" + test_name + '\'' +
                    ", create_by='" + create_by + '\'' +
                    ", test_description='" + test_description + '\'' +
                    ", test_date='" + test_date + '\'' +
                    ", notifiy_at='" + notifiy_at + '\'' +
                    ", start_time='" + start_time + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", actual_end_time='" + actual_end_time + '\'' +
                    ", test_duration='" + test_duration + '\'' +
                    ", server_time='" + server_time + '\'' +
                    ", server_date='" + server_date + '\'' +
                    ", no_of_ques='" + no_of_ques + '\'' +
                    ", is_negative_mark='" + is_negative_mark + '\'' +
                    ", neg_mark_count='" + neg_mark_count + '\'' +
                    ", totla_marks='" + totla_marks + '\'' +
                    ", is_premium='" + is_premium + '\'' +
                    ", is_active='" + is_active + '\'' +
                    ", is_accesible='" + is_accesible + '\'' +
                    ", total_appear='" + total_appear + '\'' +
                    ", is_appear=" + is_appear +
                    ", test_given=" + test_given +
                    ", in_time='" + in_time + '\'' +
                    ", test_view=" + test_view +
                    ", test_file='" + test_file + '\'' +
                    ", section=" + section +
                    '}';
        }
    }

    /**
     * Inner class of QuizListNewDataFile, not of Data, so it is created as outer.new Section() and
     * then added to a Data's section list.
     */
    public class Section {
        /**
         * All four values start as "" and stay Strings, so marks_per_question must be parsed
         * before arithmetic.
         */
        private String id = "";
        private String name = "";
        private String marks_per_question = "";
        private String sectional_cut = "";

        public String getId() {
            return id;
        }

        public String getMarks_per_question() {
            return marks_per_question;
        }

        public String getName() {
            return name;
        }

        public String getSectional_cut() {
            return sectional_cut;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMarks_per_question(String marks_per_question) {
            this.marks_per_question = marks_per_question;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Stores the argument as is; passing null undoes the empty default and toString then
         * prints sectional_cut='null'.
         */
        public void setSectional_cut(String sectional_cut) {
            this.sectional_cut = sectional_cut;
        }

        /**
         * Worked example: a new Section after setId("3") and setName("A") prints Section{id='3',
         * name='A', marks_per_question='', sectional_cut=''}.
         */
        @Override
        public String toString() {
            return "Section{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", marks_per_question='" + marks_per_question + '\'' +
                    ", sectional_cut='" + sectional_cut + '\'' +
                    '}';
        }
    }
}
