/*
 * Models a lesson-plan lectures response as nested beans. The top level holds status, message and
 * DataBean groups; each group pairs a time string with TimetableListBean entries. Each entry
 * carries lessons with topics, homework and classwork with attachments, and a list of all lessons.
 * The no-arg constructors, except HomeworkAttachmentsBean's, fill strings with empty text, numbers
 * with 0 and lists with empty ArrayLists, so a new bean can be read without null checks.
 * TimetableListBean also has a CREATOR and a Parcel constructor that restore its scalar fields
 * only.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LessonPlanLecturesModel {

  private int status;
  private String msg;
  private List<DataBean> data;




  public int getStatus() {
    return status;
  }

  public String getMsg() {
    return msg;
  }

  public List<DataBean> getData() {
    return data;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setData(List<DataBean> data) {
    this.data = data;
  }

  /**
   * Starts with an empty message, status 0 and an empty list, so getData() returns an empty list
   * rather than null until setData stores something else.
   */
  public LessonPlanLecturesModel() {
    msg = "";
    status = 0;
    data = new ArrayList<>();
  }

  /**
   * One time group: a time string and the timetable entries listed under it.
   */
  public static class DataBean {

    private String time;
    private List<TimetableListBean> timetable_list;

    public String getTime() {
      return time;
    }

    public List<TimetableListBean> getTimetable_list() {
      return timetable_list;
    }

    /**
     * Empty time and an empty list, so looping over getTimetable_list() on a new group does
     * nothing instead of throwing.
     */
    public DataBean() {
      time = "";
      timetable_list = new ArrayList<>();
    }

    public void setTime(String time) {
      this.time = time;
    }

    public void setTimetable_list(List<TimetableListBean> timetable_list) {
      this.timetable_list = timetable_list;
    }

    /**
     * One timetable slot: identifiers, subject, class and standard details, a status string, and
     * five lists for lessons, topics, homework, classwork and all lessons.
     */
    public static class TimetableListBean {

      /**
       * createFromParcel goes through the Parcel constructor, so entries made this way hold null
       * in all five list fields, while new TimetableListBean() gives empty lists. Code that loops
       * over the lists must handle both cases.
       */
      public static final Parcelable.Creator<TimetableListBean> CREATOR = new Parcelable.Creator<TimetableListBean>() {
        @Override
        public TimetableListBean createFromParcel(Parcel source) {
          return new TimetableListBean(source);
        }

        @Override
        public TimetableListBean[] newArray(int size) {
          return new TimetableListBean[size];
        }
      };

      private String classroom_timeslot_id;
      private String time;
      private String subject;
      private String name;
      @SerializedName("class")
      private String classX;
      private int standard_id;
      private String standard_name;
      private String status;
      private List<LessonBean> lesson;
      /**
       * Wildcard element type, so Gson has no target class for these elements and builds generic
       * objects; callers must check each element's type before use.
       */
      private List<?> topics;
      private List<HomeworkBean> homework;
      private List<ClassworkBean> classwork;
      private List<AllLessonBean> all_lessons;

      public String getClassroom_timeslot_id() {
        return classroom_timeslot_id;
      }

      public String getTime() {
        return time;
      }

      public String getSubject() {
        return subject;
      }

      public String getName() {
        return name;
      }

      public String getClassX() {
        return classX;
      }

      public int getStandard_id() {
        return standard_id;
      }

      public String getStandard_name() {
        return standard_name;
      }

      public String getStatus() {
        return status;
      }

      public List<LessonBean> getLesson() {
        return lesson;
      }

      public List<?> getTopics() {
        return topics;
      }

      public List<HomeworkBean> getHomework() {
        return homework;
      }

      public List<ClassworkBean> getClasswork() {
        return classwork;
      }

      public List<AllLessonBean> getAll_lessons() {
        return all_lessons;
      }

      /**
       * Defaults each string to empty, standard_id to 0, and each of the five lists to its own new
       * ArrayList.
       */
      public TimetableListBean() {
        classroom_timeslot_id = "";
        time = "";
        subject = "";
        name = "";
        classX = "";
        standard_id = 0;
        standard_name = "";
        status = "";
        lesson = new ArrayList<>();
        topics = new ArrayList<>();
        homework = new ArrayList<>();
        classwork = new ArrayList<>();
        all_lessons = new ArrayList<>();
      }


      public void setClassroom_timeslot_id(String classroom_timeslot_id) {
        this.classroom_timeslot_id = classroom_timeslot_id;
      }

      public void setTime(String time) {
        this.time = time;
      }

      public void setSubject(String subject) {
        this.subject = subject;
      }

      public void setName(String name) {
        this.name = name;
      }

      public void setClassX(String classX) {
        this.classX = classX;
      }

      public void setStandard_id(int standard_id) {
        this.standard_id = standard_id;
      }

      public void setStandard_name(String standard_name) {
        this.standard_name = standard_name;
      }

      public void setStatus(String status) {
        this.status = status;
      }

      public void setLesson(List<LessonBean> lesson) {
        this.lesson = lesson;
      }

      public void setTopics(List<?> topics) {
        this.topics = topics;
      }

      public void setHomework(List<HomeworkBean> homework) {
        this.homework = homework;
      }

      public void setClasswork(List<ClassworkBean> classwork) {
        this.classwork = classwork;
      }

      public void setAll_lessons(List<AllLessonBean> all_lessons) {
        this.all_lessons = all_lessons;
      }

      // Restores only the scalar fields; the lists are left unset.
      protected TimetableListBean(Parcel in) {
        this.classroom_timeslot_id = in.readString();
        this.time = in.readString();
        this.subject = in.readString();
        this.name = in.readString();
        this.classX = in.readString();
        // The only int among the eight reads. The incoming parcel must hold seven strings with one
        // int in sixth place, in exactly this order.
        this.standard_id = in.readInt();
        this.standard_name = in.readString();
        this.status = in.readString();
      }

      /**
       * One lesson of the slot: id, number, name and its own TopicsBean list, which is typed,
       * unlike the slot's wildcard topics list.
       */
      public static class LessonBean {

        private int lesson_id;
        /**
         * A float, so non-whole lesson numbers such as 2.5 can be held; it starts at 0.
         */
        private float lesson_no;
        private String lesson_name;
        private List<TopicsBean> topics;

        public int getLesson_id() {
          return lesson_id;
        }

        public float getLesson_no() {
          return lesson_no;
        }

        public String getLesson_name() {
          return lesson_name;
        }

        public List<TopicsBean> getTopics() {
          return topics;
        }

        public LessonBean() {
          lesson_id = 0;
          lesson_no = 0;
          lesson_name = "";
          topics = new ArrayList<>();
        }

        public void setLesson_id(int lesson_id) {
          this.lesson_id = lesson_id;
        }

        public void setLesson_no(float lesson_no) {
          this.lesson_no = lesson_no;
        }

        public void setLesson_name(String lesson_name) {
          this.lesson_name = lesson_name;
        }

        public void setTopics(List<TopicsBean> topics) {
          this.topics = topics;
        }

        /**
         * A topic name and a status string, both empty until set.
         */
        public static class TopicsBean {

          private String topicName;
          private String topicStatus;

          public String getTopicName() {
            return topicName;
          }

          public String getTopicStatus() {
            return topicStatus;
          }

          public TopicsBean() {
            topicName = "";
            topicStatus = "";
          }

          public void setTopicName(String topicName) {
            this.topicName = topicName;
          }

          public void setTopicStatus(String topicStatus) {
            this.topicStatus = topicStatus;
          }
        }
      }

      /**
       * One homework item: a title, an attachment list and an int id.
       */
      public static class HomeworkBean {

        private String homeworkTitle;
        private List<HomeworkAttachmentsBean> homeworkAttachments;
        /**
         * Read and written through getInstitute_user_id and setInstitute_user_id, so the accessor
         * names differ from the field name. Gson maps by field, not by accessor, so those names
         * play no part in serialization.
         */
        private int InFaculty_id;

        public String getHomeworkTitle() {
          return homeworkTitle;
        }

        public List<HomeworkAttachmentsBean> getHomeworkAttachments() {
          return homeworkAttachments;
        }

        public int getInstitute_user_id() {
          return InFaculty_id;
        }

        /**
         * Empty title, empty attachment list and id 0.
         */
        public HomeworkBean() {
          homeworkTitle = "";
          homeworkAttachments = new ArrayList<>();
          InFaculty_id = 0;
        }

        public void setHomeworkTitle(String homeworkTitle) {
          this.homeworkTitle = homeworkTitle;
        }

        public void setHomeworkAttachments(List<HomeworkAttachmentsBean> homeworkAttachments) {
          this.homeworkAttachments = homeworkAttachments;
        }

        public void setInstitute_user_id(int InFaculty_id) {
          this.InFaculty_id = InFaculty_id;
        }

        /**
         * Has no constructor, so name and url stay null and attachment_id stays 0 until set.
         * ClassworkAttachmentsBean, by contrast, starts with empty strings.
         */
        public static class HomeworkAttachmentsBean {

          private int attachment_id;
          private String name;
          private String url;

          public int getAttachment_id() {
            return attachment_id;
          }

          public String getName() {
            return name;
          }

          public String getUrl() {
            return url;
          }

          public void setAttachment_id(int attachment_id) {
            this.attachment_id = attachment_id;
          }

          public void setName(String name) {
            this.name = name;
          }

          public void setUrl(String url) {
            this.url = url;
          }
        }
      }

      /**
       * Same shape as HomeworkBean for classwork: a title, an attachment list and the InFaculty_id
       * field behind the institute-user accessors.
       */
      public static class ClassworkBean {

        private String classworkTitle;
        private List<ClassworkAttachmentsBean> classworkAttachments;
        private int InFaculty_id;

        public String getClassworkTitle() {
          return classworkTitle;
        }

        public List<ClassworkAttachmentsBean> getClassworkAttachments() {
          return classworkAttachments;
        }

        public int getInstitute_user_id() {
          return InFaculty_id;
        }



        public ClassworkBean() {
          classworkTitle = "";
          classworkAttachments = new ArrayList<>();
          InFaculty_id = 0;
        }

        public void setClassworkTitle(String classworkTitle) {
          this.classworkTitle = classworkTitle;
        }

        public void setClassworkAttachments(List<ClassworkAttachmentsBean> classworkAttachments) {
          this.classworkAttachments = classworkAttachments;
        }

        public void setInstitute_user_id(int InFaculty_id) {
          this.InFaculty_id = InFaculty_id;
        }

        public static class ClassworkAttachmentsBean {

          private int attachment_id;
          private String name;
          private String url;

          public int getAttachment_id() {
            return attachment_id;
          }

          public String getName() {
            return name;
          }

          public String getUrl() {
            return url;
          }

          /**
           * Defaults to id 0 and an empty name and url, so reading an unset attachment gives empty
           * strings rather than null.
           */
          public ClassworkAttachmentsBean() {
            attachment_id = 0;
            name = "";
            url = "";
          }

          public void setAttachment_id(int attachment_id) {
            this.attachment_id = attachment_id;
          }

          public void setName(String name) {
            this.name = name;
          }

          public void setUrl(String url) {
            this.url = url;
          }
        }
      }

      /**
       * Lesson id, number and name with no topics; this is the element type of the all_lessons
       * list.
       */
      public static class AllLessonBean {

        private int lesson_id;
        private float lesson_no;
        private String lesson_name;

        public int getLesson_id() {
          return lesson_id;
        }

        public float getLesson_no() {
          return lesson_no;
        }

        public String getLesson_name() {
          return lesson_name;
        }

        /**
         * Starts at id 0, number 0 and an empty name.
         */
        public AllLessonBean() {
          lesson_id = 0;
          lesson_no = 0;
          lesson_name = "";
        }

        public void setLesson_id(int lesson_id) {
          this.lesson_id = lesson_id;
        }

        public void setLesson_no(float lesson_no) {
          this.lesson_no = lesson_no;
        }

        public void setLesson_name(String lesson_name) {
          this.lesson_name = lesson_name;
        }
      }
    }
  }
}
