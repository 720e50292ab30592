/*
 * Models a progress summary in which a status and a message wrap a list of subjects. Each subject
 * carries totals and completed counts for its topics and lessons, plus a list of lessons. Each
 * lesson has its own topic counts, split into pending, partial and completed, and a status string.
 * The classes only store these numbers: nothing here computes, sums or checks them against each
 * other, so the counts are only as consistent as whatever fills them.
 */
package com.lorriro.model;

import java.util.List;

public class LessonSummaryModel {

    private int status;
    private String msg;
    /**
     * The list is null until setData is called, and the setter stores the caller's list without
     * copying it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The subject-level totals are held separately from the lessons list. total_lessons is not
     * taken from lessons.size(), and total_topics is not the sum of each lesson's total_topics, so
     * they may disagree.
     */
    public static class DataBean {

        /**
         * Every count defaults to 0 until set, so a subject that was never filled reads as 0 of 0
         * completed, and an int ratio such as completed_topics / total_topics would then throw
         * ArithmeticException.
         */
        private int total_topics;
        private int total_lessons;
        private int completed_topics;
        private int completed_lessons;
        private int subject_id;
        private String name;
        private List<LessonsBean> lessons;

        public int getCompleted_lessons() {
            return completed_lessons;
        }

        public int getCompleted_topics() {
            return completed_topics;
        }

        public List<LessonsBean> getLessons() {
            return lessons;
        }

        public String getName() {
            return name;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public int getTotal_lessons() {
            return total_lessons;
        }

        public int getTotal_topics() {
            return total_topics;
        }

        public void setCompleted_lessons(int completed_lessons) {
            this.completed_lessons = completed_lessons;
        }

        public void setCompleted_topics(int completed_topics) {
            this.completed_topics = completed_topics;
        }

        public void setLessons(List<LessonsBean> lessons) {
            this.lessons = lessons;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public void setTotal_lessons(int total_lessons) {
            this.total_lessons = total_lessons;
        }

        public void setTotal_topics(int total_topics) {
            this.total_topics = total_topics;
        }

        /**
         * For per-lesson counts such as total 10, pending 4, partial 3 and completed 3, the parts
         * add up, but this class neither enforces that nor rejects negative values.
         */
        public static class LessonsBean {

            private int lesson_id;
            private String name;
            /**
             * Unlike the counts, lesson_no is a String, so comparing two numbers goes by text and
             * "10" sorts before "9".
             */
            private String lesson_no;
            private int total_topics;
            private int pending_topics;
            private int partial_topics;
            private int completed_topics;
            private String status;

            public int getCompleted_topics() {
                return completed_topics;
            }

            public int getLesson_id() {
                return lesson_id;
            }

            public String getLesson_no() {
                return lesson_no;
            }

            public String getName() {
                return name;
            }

            public int getPartial_topics() {
                return partial_topics;
            }

            public int getPending_topics() {
                return pending_topics;
            }

            public String getStatus() {
                return status;
            }

            public int getTotal_topics() {
                return total_topics;
            }

            public void setCompleted_topics(int completed_topics) {
                this.completed_topics = completed_topics;
            }

            public void setLesson_id(int lesson_id) {
                this.lesson_id = lesson_id;
            }

            public void setLesson_no(String lesson_no) {
                this.lesson_no = lesson_no;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPartial_topics(int partial_topics) {
                this.partial_topics = partial_topics;
            }

            public void setPending_topics(int pending_topics) {
                this.pending_topics = pending_topics;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTotal_topics(int total_topics) {
                this.total_topics = total_topics;
            }
        }
    }
}
