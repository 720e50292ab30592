/*
 * Holds a response with an int status, a message and a list of subjects, where each subject holds
 * lessons and each lesson holds topics, and lets every level travel through an Android Parcel. At
 * each level, writeToParcel writes the fields in a fixed order and the Parcel constructor reads
 * them back in that same order, so the two must always change together. Only the scalar fields
 * cross the parcel. The lists at the three upper levels are left out, so a copy rebuilt through
 * CREATOR has null where those lists were, and only TopicsBean comes back whole.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LessonPlannerSubjectModel implements Parcelable {

    private int status;
    private String msg;
    private List<DataBean> data;


    // Only status and msg are carried through the parcel; data is not.
    public LessonPlannerSubjectModel(Parcel in) {
        // Reads must follow the write order in writeToParcel, the int first and then the string;
        // if the two were swapped or a write were added without a matching read, every later value
        // would be read from the wrong slot.
        status = in.readInt();
        msg = in.readString();
    }

    /**
     * Builds a model around a subject list alone, so status stays 0 and msg stays null. The list
     * is stored by reference and not copied, so later edits the caller makes to it show through
     * getData.
     */
    public LessonPlannerSubjectModel(List<DataBean> data) {
        this.data = data;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     * createFromParcel hands the parcel to the reading constructor, and newArray returns an array
     * of the requested size with every slot null.
     */
    public static final Creator<LessonPlannerSubjectModel> CREATOR = new Creator<LessonPlannerSubjectModel>() {
        @Override
        public LessonPlannerSubjectModel createFromParcel(Parcel in) {
            return new LessonPlannerSubjectModel(in);
        }

        @Override
        public LessonPlannerSubjectModel[] newArray(int size) {
            return new LessonPlannerSubjectModel[size];
        }
    };

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Replaces the reference outright with no copy. Passing null makes getData return null.
     */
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
     * Returns 0 because the parcel carries no file descriptors, only an int and a string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes status and then msg. Because data is skipped, the nested Parcelable code below is
        // never reached from this method.
        dest.writeInt(status);
        dest.writeString(msg);

    }

    /**
     * Describes one subject with an id, a name and its lessons. Its only constructor is the
     * protected Parcel one, so code outside this package and its subclasses cannot call new on it
     * and has to go through CREATOR.
     */
    public static class DataBean implements Parcelable{

        private int subject_id;
        private String subject_name;
        private List<LessonsBean> lessons;


        /**
         * Reads subject_id and then subject_name, matching writeToParcel. Nothing is read for
         * lessons, so a rebuilt subject has lessons null.
         */
        protected DataBean(Parcel in) {
            subject_id = in.readInt();
            subject_name = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public List<LessonsBean> getLessons() {
            return lessons;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public void setLessons(List<LessonsBean> lessons) {
            this.lessons = lessons;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only the id and the name. A subject rebuilt from this parcel returns null
            // from getLessons even if the sender had lessons.
            dest.writeInt(subject_id);
            dest.writeString(subject_name);
        }

        /**
         * Describes one lesson, with its number and status kept as Strings, plus its topics. Like
         * its parent, it parcels its scalars and leaves its list out.
         */
        public static class LessonsBean implements Parcelable {

            private int lesson_id;
            private String lesson_name;
            private String lesson_no;
            private String lesson_status;
            private List<TopicsBean> topics;

            /**
             * Reads four values in the order id, name, number, status, mirroring the four writes
             * in writeToParcel. topics stays null.
             */
            protected LessonsBean(Parcel in) {
                lesson_id = in.readInt();
                lesson_name = in.readString();
                lesson_no = in.readString();
                lesson_status = in.readString();
            }

            public static final Creator<LessonsBean> CREATOR = new Creator<LessonsBean>() {
                @Override
                public LessonsBean createFromParcel(Parcel in) {
                    return new LessonsBean(in);
                }

                @Override
                public LessonsBean[] newArray(int size) {
                    return new LessonsBean[size];
                }
            };

            public int getLesson_id() {
                return lesson_id;
            }

            public String getLesson_name() {
                return lesson_name;
            }

            public String getLesson_no() {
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

            public void setLesson_no(String lesson_no) {
                this.lesson_no = lesson_no;
            }

            public void setLesson_status(String lesson_status) {
                this.lesson_status = lesson_status;
            }

            public void setTopics(List<TopicsBean> topics) {
                this.topics = topics;
            }



            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(lesson_id);
                dest.writeString(lesson_name);
                dest.writeString(lesson_no);
                dest.writeString(lesson_status);
            }


            /**
             * Topics are the only level whose writeToParcel covers every field the class has. A
             * topic with id 7 and three strings therefore comes back from CREATOR with the same
             * four values.
             */
            public static class TopicsBean implements Parcelable {

                private int topic_id;
                private String topic_name;
                private String topic_no;
                private String topic_status;

                /**
                 * Follows the same order as writeToParcel: the int id, then the name, number and
                 * status strings. A null string written with writeString reads back as null.
                 */
                protected TopicsBean(Parcel in) {
                    topic_id = in.readInt();
                    topic_name = in.readString();
                    topic_no = in.readString();
                    topic_status = in.readString();
                }

                public static final Creator<TopicsBean> CREATOR = new Creator<TopicsBean>() {
                    @Override
                    public TopicsBean createFromParcel(Parcel in) {
                        return new TopicsBean(in);
                    }

                    @Override
                    public TopicsBean[] newArray(int size) {
                        return new TopicsBean[size];
                    }
                };

                public int getTopic_id() {
                    return topic_id;
                }

                public String getTopic_name() {
                    return topic_name;
                }

                public String getTopic_no() {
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

                public void setTopic_no(String topic_no) {
                    this.topic_no = topic_no;
                }

                public void setTopic_status(String topic_status) {
                    this.topic_status = topic_status;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(topic_id);
                    dest.writeString(topic_name);
                    dest.writeString(topic_no);
                    dest.writeString(topic_status);
                }
            }
        }
    }
}
