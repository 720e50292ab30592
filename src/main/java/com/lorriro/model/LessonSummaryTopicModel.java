/*
 * Models a response for one lesson: a status and a message wrap a single DataBean holding the
 * lesson's id, name, float number, status string and list of topics. Each topic has an id, a name,
 * a float number and a status string. It is a plain bean with no parsing, validation or Parcelable
 * support.
 */
package com.lorriro.model;

import java.util.List;

public class LessonSummaryTopicModel {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The lesson's own fields sit directly on DataBean instead of inside a list, so each response
     * describes exactly one lesson. getData returns null until the bean is set.
     */
    public static class DataBean {

        private int lesson_id;
        private String lesson_name;
        /**
         * Because the number is a float, String.valueOf on a stored 3 gives "3.0", not "3".
         */
        private float lesson_no;
        private String lesson_status;
        private List<TopicsBean> topics;

        public int getLesson_id() {
            return lesson_id;
        }

        public String getLesson_name() {
            return lesson_name;
        }

        public float getLesson_no() {
            return lesson_no;
        }

        public String getLesson_status() {
            return lesson_status;
        }

        public List<TopicsBean> getTopics() {
            return topics;
        }

        public void setLesson_id(int lesson_id) {
            this.lesson_id = lesson_id;
        }

        public void setLesson_name(String lesson_name) {
            this.lesson_name = lesson_name;
        }

        public void setLesson_no(float lesson_no) {
            this.lesson_no = lesson_no;
        }

        public void setLesson_status(String lesson_status) {
            this.lesson_status = lesson_status;
        }

        public void setTopics(List<TopicsBean> topics) {
            this.topics = topics;
        }

        /**
         * Each topic keeps its status as a free String, and no set of allowed values is checked
         * here. The enclosing topics list is null, not empty, until setTopics is called.
         */
        public static class TopicsBean {
            private int topic_id;
            private String topic_name;
            /**
             * topic_no defaults to 0.0 when unset, which looks the same as a topic actually
             * numbered zero.
             */
            private float topic_no;
            private String topic_status;

            public int getTopic_id() {
                return topic_id;
            }

            public String getTopic_name() {
                return topic_name;
            }

            public float getTopic_no() {
                return topic_no;
            }

            public String getTopic_status() {
                return topic_status;
            }

            public void setTopic_id(int topic_id) {
                this.topic_id = topic_id;
            }

            public void setTopic_name(String topic_name) {
                this.topic_name = topic_name;
            }

            public void setTopic_no(float topic_no) {
                this.topic_no = topic_no;
            }

            public void setTopic_status(String topic_status) {
                this.topic_status = topic_status;
            }
        }
    }
}
