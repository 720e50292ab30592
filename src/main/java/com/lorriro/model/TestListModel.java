/*
 * Carries a test listing: the server's date-time string, an int status and a list of InfoBean
 * records, one per test. Each InfoBean keeps a test's schedule, marks, counts and flags, almost
 * all as Strings, plus a list of SectionBean sections; only is_appear, test_given and test_view
 * are ints. Nothing here converts or checks values, so callers that need numbers or times must
 * parse the strings themselves and cope with null for anything never set.
 */
package com.lorriro.model;

import java.util.List;

public class TestListModel {

    /**
     * One combined date-time string for the whole response, while each InfoBean also carries
     * separate server_date and server_time strings.
     */
    private String server_date_time;
    private int status;
    private List<InfoBean> info;

    public String getServer_date_time() {
        return server_date_time;
    }

    public void setServer_date_time(String server_date_time) {
        this.server_date_time = server_date_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this model; it is
     * null until setInfo is called.
     */
    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * Numeric-looking values such as no_of_ques, neg_mark_count, test_duration and totla_marks are
     * Strings here, so a call like Integer.parseInt on them can throw NumberFormatException for
     * empty or non-numeric text.
     */
    public static class InfoBean {

        /**
         * class_id and create_by are Strings even though they look like ids, so sorting them
         * orders as text, e.g. "10" before "9".
         */
        private String class_id;
        private String create_by;
        private String end_time;
        private String in_time;
        private String is_accesible;
        private String is_active;
        /**
         * is_negative_mark, is_premium, is_active and is_accesible are String flags, so they must
         * be compared as text, unlike the int flags below.
         */
        private String is_negative_mark;
        private String is_premium;
        private String neg_mark_count;
        private String no_of_ques;
        private String notifiy_at;
        private String start_time;
        /**
         * test_date is kept separate from start_time and end_time; combining them into one moment
         * is left to callers.
         */
        private String test_date;
        private String test_description;
        private String test_duration;
        /**
         * Kept as a plain string; nothing here fetches or validates it.
         */
        private String test_file;
        private String test_id;
        private String test_name;
        private String totla_marks;
        private String total_appear;
        /**
         * actual_end_time is its own field and is not derived from end_time here.
         */
        private String actual_end_time;
        /**
         * These three flags are ints, read as 0 when never set, and compare numerically.
         */
        private int is_appear;
        private int test_given;
        private int test_view;
        private String server_date;
        private String server_time;

        public String getActual_end_time() {
            return actual_end_time;
        }

        public void setActual_end_time(String actual_end_time) {
            this.actual_end_time = actual_end_time;
        }

        public int getTest_view() {
            return test_view;
        }

        public void setTest_view(int test_view) {
            this.test_view = test_view;
        }

        public int getTest_given() {
            return test_given;
        }

        public void setTest_given(int test_given) {
            this.test_given = test_given;
        }

        public int getIs_appear() {
            return is_appear;
        }

        public void setIs_appear(int is_appear) {
            this.is_appear = is_appear;
        }

        /**
         * Declared after the int flags but part of the same InfoBean; stays null until setSection
         * is called.
         */
        private List<SectionBean> section;

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getCreate_by() {
            return create_by;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getIn_time() {
            return in_time;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public String getIs_accesible() {
            return is_accesible;
        }

        public void setIs_accesible(String is_accesible) {
            this.is_accesible = is_accesible;
        }

        public String getIs_active() {
            return is_active;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public String getIs_negative_mark() {
            return is_negative_mark;
        }

        public void setIs_negative_mark(String is_negative_mark) {
            this.is_negative_mark = is_negative_mark;
        }

        public String getIs_premium() {
            return is_premium;
        }

        public void setIs_premium(String is_premium) {
            this.is_premium = is_premium;
        }

        public String getNeg_mark_count() {
            return neg_mark_count;
        }

        public void setNeg_mark_count(String neg_mark_count) {
            this.neg_mark_count = neg_mark_count;
        }

        public String getNo_of_ques() {
            return no_of_ques;
        }

        public void setNo_of_ques(String no_of_ques) {
            this.no_of_ques = no_of_ques;
        }

        public String getNotifiy_at() {
            return notifiy_at;
        }

        public void setNotifiy_at(String notifiy_at) {
            this.notifiy_at = notifiy_at;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getTest_date() {
            return test_date;
        }

        public void setTest_date(String test_date) {
            this.test_date = test_date;
        }

        public String getTest_description() {
            return test_description;
        }

        public void setTest_description(String test_description) {
            this.test_description = test_description;
        }

        public String getTest_duration() {
            return test_duration;
        }

        public void setTest_duration(String test_duration) {
            this.test_duration = test_duration;
        }

        public String getTest_file() {
            return test_file;
        }

        public void setTest_file(String test_file) {
            this.test_file = test_file;
        }

        public String getTest_id() {
            return test_id;
        }

        public void setTest_id(String test_id) {
            this.test_id = test_id;
        }

        public String getTest_name() {
            return test_name;
        }

        public void setTest_name(String test_name) {
            this.test_name = test_name;
        }

        public String getTotla_marks() {
            return totla_marks;
        }

        public void setTotla_marks(String totla_marks) {
            this.totla_marks = totla_marks;
        }

        public String getTotal_appear() {
            return total_appear;
        }

        public void setTotal_appear(String total_appear) {
            this.total_appear = total_appear;
        }

        public List<SectionBean> getSection() {
            return section;
        }

        /**
         * Stores the given list reference directly; later changes to that list show through
         * getSection.
         */
        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        /**
         * Per-test server date, kept apart from server_time; nothing here joins them into one
         * value.
         */
        public String getServer_date() {
            return server_date;
        }

        public void setServer_date(String server_date) {
            this.server_date = server_date;
        }

        public String getServer_time() {
            return server_time;
        }

        public void setServer_time(String server_time) {
            this.server_time = server_time;
        }

        /**
         * One section of a test; all four values, including marks_per_question and sectional_cut,
         * are Strings and need parsing before any arithmetic.
         */
        public static class SectionBean {

            private String id;
            private String marks_per_question;
            private String name;
            private String sectional_cut;

            /**
             * id is a String here, unlike the int ids in the other models, so comparisons must use
             * equals rather than ==.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMarks_per_question() {
                return marks_per_question;
            }

            public void setMarks_per_question(String marks_per_question) {
                this.marks_per_question = marks_per_question;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSectional_cut() {
                return sectional_cut;
            }

            public void setSectional_cut(String sectional_cut) {
                // Stored as given; no check that sectional_cut parses as a number.
                this.sectional_cut = sectional_cut;
            }
        }
    }
}
