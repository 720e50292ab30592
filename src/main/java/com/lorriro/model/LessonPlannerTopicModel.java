/*
 * Models a response whose data is one object holding a list of lessons, each with its own list of
 * topics, where lesson and topic numbers are floats. Besides the status strings, each topic
 * carries two booleans, partially selected and completed selected, which only their own setters
 * change, so a caller can mark a topic's state in memory. None of these classes implements
 * Parcelable or has logic beyond getters, setters and the toString in TopicsBean.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Here data is a single DataBean, not a list. Until it is set, getData returns null, so reaching
 * lessons through getData().getLessons() needs a null check first.
 */
public class LessonPlannerTopicModel {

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

    public static class DataBean {
        /**
         * The list is null rather than empty until setLessons is called.
         */
        private List<LessonsBean> lessons;

        public List<LessonsBean> getLessons() {
            return lessons;
        }

        public void setLessons(List<LessonsBean> lessons) {
            this.lessons = lessons;
        }

        public static class LessonsBean {

            private int lesson_id;
            private String lesson_name;
            /**
             * Lesson numbers are floats here, so a lesson numbered 2.5 keeps its fraction and a
             * lesson numbered 2 is held as 2.0.
             */
            private float lesson_no;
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

            public void setTopics(List<TopicsBean> topics) {
                this.topics = topics;
            }

            public static class TopicsBean {

                private int topic_id;
                private String name;
                /**
                 * topic_no is also a float, so two topics compare by numeric value and not as
                 * text; 1.10f and 1.1f are the same number.
                 */
                private float topic_no;
                private String completed_status;
                private String partial_status;
                /**
                 * The two flags are independent of each other and of the status strings. Nothing
                 * here clears one when the other is set or derives either one from partial_status
                 * or completed_status, so both can be true at once.
                 */
                private boolean isPartiallySelected;
                private boolean isCompletedSelected;

                public String getCompleted_status() {
                    return completed_status;
                }

                public String getName() {
                    return name;
                }

                public String getPartial_status() {
                    return partial_status;
                }

                public int getTopic_id() {
                    return topic_id;
                }

                public float getTopic_no() {
                    return topic_no;
                }

                public boolean isCompletedSelected() {
                    return isCompletedSelected;
                }

                public boolean isPartiallySelected() {
                    return isPartiallySelected;
                }

                public void setCompletedSelected(boolean completedSelected) {
                    isCompletedSelected = completedSelected;
                }

                public void setCompleted_status(String completed_status) {
                    this.completed_status = completed_status;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPartial_status(String partial_status) {
                    this.partial_status = partial_status;
                }

                public void setPartiallySelected(boolean partiallySelected) {
                    isPartiallySelected = partiallySelected;
                }

                public void setTopic_id(int topic_id) {
                    this.topic_id = topic_id;
                }

                public void setTopic_no(float topic_no) {
                    this.topic_no = topic_no;
                }

                @Override
                public String toString() {
                    // Prints the fields in a fixed order that puts partial_status before
                    // completed_status, the reverse of their declaration. Nulls print as the word
                    // null, so a fresh topic gives TopicsBean{topic_id=0, name='null',
                    // topic_no=0.0, partial_status='null', completed_status='null',
                    // isPartiallySelected=false, isCompletedSelected=false}.
                    return "TopicsBean{" +
                            "topic_id=" + topic_id +
                            ", name='" + name + '\'' +
                            ", topic_no=" + topic_no +
                            ", partial_status='" + partial_status + '\'' +
                            ", completed_status='" + completed_status + '\'' +
                            ", isPartiallySelected=" + isPartiallySelected +
                            ", isCompletedSelected=" + isCompletedSelected +
                            '}';
                }
            }
        }
    }
}
