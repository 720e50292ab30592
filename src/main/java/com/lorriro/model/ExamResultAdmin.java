/*
 * Plain data holders for an exam result: a status number, a message and a payload with exam
 * details, view settings, class entries, per-subject mark summaries and toppers. The per-subject
 * summary, the exam details and the settings implement Android's Parcelable. Each writes its
 * fields to a Parcel in a fixed order and rebuilds itself through a constructor that reads them
 * back in that same order, and a CREATOR field lets the framework call that constructor. Student
 * rows are Serializable, so the per-subject summary can pass its student list through
 * Parcel.writeList. Fields have no initial values, so object fields stay null until set.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Envelope type that only stores what it is given; nothing here checks status against msg or data.
 */
public class ExamResultAdmin {

    /**
     * No initializers: status starts at 0, and msg and data are null until their setters run.
     */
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
     * Payload grouping five parts, each null until set, since none is given a starting value.
     */
    public static class DataBean {

        private ExamDetailsBean exam_details;
        private RightSettings rights_setting;
        private List<ClassDataBean> class_data;
        private List<MarksDataBean> marks_data;
        private List<ToppersBean> toppers;

        /**
         * Each getter here returns the stored reference, so changes made to a returned list show
         * up in this bean.
         */
        public List<ClassDataBean> getClass_data() {
            return class_data;
        }

        public ExamDetailsBean getExam_details() {
            return exam_details;
        }

        public List<MarksDataBean> getMarks_data() {
            return marks_data;
        }

        public RightSettings getRights_setting() {
            return rights_setting;
        }

        public List<ToppersBean> getToppers() {
            return toppers;
        }

        public void setClass_data(List<ClassDataBean> class_data) {
            this.class_data = class_data;
        }

        public void setExam_details(ExamDetailsBean exam_details) {
            this.exam_details = exam_details;
        }

        public void setMarks_data(List<MarksDataBean> marks_data) {
            this.marks_data = marks_data;
        }

        public void setRights_setting(RightSettings rights_setting) {
            this.rights_setting = rights_setting;
        }

        public void setToppers(List<ToppersBean> toppers) {
            this.toppers = toppers;
        }

        /**
         * Per-subject mark summary that can travel through a Parcel; only the fields written in
         * writeToParcel survive that trip.
         */
        public static class MarksDataBean implements Parcelable {

            private String subject_id;
            private String subject_name;
            /**
             * Highest and lowest marks are doubles, while maximum_marks is an int and
             * passing_marks a float, so comparing them mixes numeric types.
             */
            private double highest_mark;
            private double lowest_mark;
            /**
             * Counts and the average are held as Strings, so any arithmetic needs parsing first,
             * and parsing non-numeric text throws NumberFormatException.
             */
            private String present;
            private String total_students;
            private int maximum_marks;
            private float passing_marks;
            private String average_marks;
            private int rank;
            /**
             * Student rows for this subject; null until set or read from a Parcel.
             */
            private List<StudentsBean> students;
            private String total_student_count;
            /**
             * Declared explicitly because the Parcel constructor below removes Java's implicit
             * no-argument constructor.
             */
            public MarksDataBean() {
            }


            public String getAverage_marks() {
                return average_marks;
            }

            public double getHighest_mark() {
                return highest_mark;
            }

            public double getLowest_mark() {
                return lowest_mark;
            }

            public int getMaximum_marks() {
                return maximum_marks;
            }

            public float getPassing_marks() {
                return passing_marks;
            }

            public String getPresent() {
                return present;
            }

            public int getRank() {
                return rank;
            }

            /**
             * Returns the stored list itself, or null for a bean built with the no-argument
             * constructor and never given students.
             */
            public List<StudentsBean> getStudents() {
                return students;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public String getTotal_student_count() {
                return total_student_count;
            }

            public String getTotal_students() {
                return total_students;
            }

            public void setAverage_marks(String average_marks) {
                this.average_marks = average_marks;
            }

            public void setHighest_mark(double highest_mark) {
                this.highest_mark = highest_mark;
            }

            public void setLowest_mark(double lowest_mark) {
                this.lowest_mark = lowest_mark;
            }

            public void setMaximum_marks(int maximum_marks) {
                this.maximum_marks = maximum_marks;
            }

            public void setPassing_marks(float passing_marks) {
                this.passing_marks = passing_marks;
            }

            public void setPresent(String present) {
                this.present = present;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public void setStudents(List<StudentsBean> students) {
                this.students = students;
            }

            public void setSubject_id(String subject_id) {
                this.subject_id = subject_id;
            }

            public void setSubject_name(String subject_name) {
                this.subject_name = subject_name;
            }

            public void setTotal_student_count(String total_student_count) {
                this.total_student_count = total_student_count;
            }

            public void setTotal_students(String total_students) {
                this.total_students = total_students;
            }

            /**
             * Student row implementing Serializable, which is what lets Parcel.writeList and
             * readList carry these objects inside MarksDataBean.
             */
            public static class StudentsBean implements Serializable {

                /**
                 * Every id, mark, percentage, rank and percentile here is a String, unlike the
                 * numeric types used for the same ideas in ToppersBean.
                 */
                private String gr_no;
                private String roll_no;
                private String name;
                private String institute_user_id;
                private String user_id;
                private String profile_pic;
                private String obtained_marks;
                private String total_marks;
                private String percentage;
                private String rank;
                private String percentile;
                /**
                 * Primitive boolean, so it reads false until set.
                 */
                private boolean pass;
                /**
                 * Classroom names as plain strings; with the subjects list, Java serialization
                 * must be able to write these lists for a student to go through a Parcel.
                 */
                private List<String> classroom;
                private List<SubjectsBeanX> subjects;

                public List<String> getClassroom() {
                    return classroom;
                }

                public String getGr_no() {
                    return gr_no;
                }

                public String getInstitute_user_id() {
                    return institute_user_id;
                }

                public String getName() {
                    return name;
                }

                public String getObtained_marks() {
                    return obtained_marks;
                }

                public String getPercentage() {
                    return percentage;
                }

                public String getPercentile() {
                    return percentile;
                }

                public String getProfile_pic() {
                    return profile_pic;
                }

                public String getRank() {
                    return rank;
                }

                public String getRoll_no() {
                    return roll_no;
                }

                public List<SubjectsBeanX> getSubjects() {
                    return subjects;
                }

                public String getTotal_marks() {
                    return total_marks;
                }

                public String getUser_id() {
                    return user_id;
                }

                public boolean isPass() {
                    return pass;
                }

                public void setClassroom(List<String> classroom) {
                    this.classroom = classroom;
                }

                public void setGr_no(String gr_no) {
                    this.gr_no = gr_no;
                }

                public void setInstitute_user_id(String institute_user_id) {
                    this.institute_user_id = institute_user_id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setObtained_marks(String obtained_marks) {
                    this.obtained_marks = obtained_marks;
                }

                public void setPass(boolean pass) {
                    this.pass = pass;
                }

                public void setPercentage(String percentage) {
                    this.percentage = percentage;
                }

                public void setPercentile(String percentile) {
                    this.percentile = percentile;
                }

                public void setProfile_pic(String profile_pic) {
                    this.profile_pic = profile_pic;
                }

                public void setRank(String rank) {
                    this.rank = rank;
                }

                public void setRoll_no(String roll_no) {
                    this.roll_no = roll_no;
                }

                public void setSubjects(List<SubjectsBeanX> subjects) {
                    this.subjects = subjects;
                }

                public void setTotal_marks(String total_marks) {
                    this.total_marks = total_marks;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                /**
                 * Per-subject mark for one student; Serializable so that a StudentsBean holding
                 * these entries can be serialized as a whole.
                 */
                public static class SubjectsBeanX implements Serializable {

                    /**
                     * Only the id is numeric; the three mark values stay as Strings.
                     */
                    private int id;
                    private String name;
                    private String total_marks;
                    private String obtained_marks;
                    private String passing_marks;

                    public int getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getObtained_marks() {
                        return obtained_marks;
                    }

                    public String getPassing_marks() {
                        return passing_marks;
                    }

                    public String getTotal_marks() {
                        return total_marks;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setObtained_marks(String obtained_marks) {
                        this.obtained_marks = obtained_marks;
                    }

                    public void setPassing_marks(String passing_marks) {
                        this.passing_marks = passing_marks;
                    }

                    public void setTotal_marks(String total_marks) {
                        this.total_marks = total_marks;
                    }
                }
            }

            /**
             * Zero tells the framework the parcel holds no special objects such as file
             * descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {

                // Any exception is rethrown, so a partly written parcel is never passed on
                // silently.
                try {
                    dest.writeString(this.subject_id);
                    dest.writeString(this.subject_name);
                    dest.writeDouble(this.highest_mark);
                    dest.writeDouble(this.lowest_mark);
                    dest.writeString(this.present);
                    dest.writeString(this.total_students);
                    dest.writeInt(this.maximum_marks);
                    dest.writeFloat(this.passing_marks);
                    dest.writeString(this.average_marks);
                    dest.writeInt(this.rank);
                    // Parcel.writeList writes a length and then each element through the Parcel's
                    // generic value writer, which accepts StudentsBean because it is Serializable.
                    dest.writeList(students);
                }catch (Exception ex){
                    throw new RuntimeException(ex);
                }
            }

            /**
             * Mirror of writeToParcel: each read must match the type and position of the matching
             * write, so a field added on one side must go in at the same place on the other.
             */
            protected MarksDataBean(Parcel in) {
                // Any exception is rethrown, so a partly read object is never returned.
                try {
                    this.subject_id = in.readString();
                    this.subject_name = in.readString();
                    this.highest_mark = in.readDouble();
                    this.lowest_mark = in.readDouble();
                    this.present = in.readString();
                    this.total_students = in.readString();
                    this.maximum_marks = in.readInt();
                    this.passing_marks = in.readFloat();
                    this.average_marks = in.readString();
                    this.rank = in.readInt();
                    // A fresh list is created first because readList appends into the list it is
                    // given rather than returning a new one, which also leaves students non-null
                    // once this constructor completes.
                    this.students = new ArrayList<StudentsBean>();
                    // The class loader is passed so that StudentsBean objects can be resolved when
                    // Java serialization reads them back.
                    in.readList(this.students, StudentsBean.class.getClassLoader());
                }catch (Exception ex){
                    throw new RuntimeException(ex);
                }
            }

            /**
             * Android looks for a public static CREATOR field when it rebuilds a Parcelable, and
             * this one sends each Parcel to the constructor above.
             */
            public static final Parcelable.Creator<MarksDataBean> CREATOR = new Parcelable.Creator<MarksDataBean>() {
                @Override
                public MarksDataBean createFromParcel(Parcel source) {
                    return new MarksDataBean(source);
                }

                @Override
                public MarksDataBean[] newArray(int size) {
                    return new MarksDataBean[size];
                }
            };
        }

        /**
         * Topper row implementing neither Parcelable nor Serializable, so it cannot go into a
         * Parcel or Bundle as it is.
         */
        public static class ToppersBean {

            private String name;
            /**
             * Ids, total marks and rank are ints here, and obtained marks and percentage are
             * doubles, while StudentsBean keeps the same kinds of value as Strings.
             */
            private int institute_user_id;
            private int user_id;
            private String profile_pic;
            private int total_marks;
            private double obtained_marks;
            private String gr_no;
            /**
             * Primitive boolean and numbers default to false and 0 until set, while the name,
             * picture, gr_no and both lists start null.
             */
            private boolean pass;
            private double percentage;
            private int rank;
            private List<String> classroom;
            private List<SubjectsBean> subjects;

            public List<String> getClassroom() {
                return classroom;
            }

            public String getGr_no() {
                return gr_no;
            }

            public int getInstitute_user_id() {
                return institute_user_id;
            }

            public String getName() {
                return name;
            }

            public double getObtained_marks() {
                return obtained_marks;
            }

            public double getPercentage() {
                return percentage;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public int getRank() {
                return rank;
            }

            public List<SubjectsBean> getSubjects() {
                return subjects;
            }

            public int getTotal_marks() {
                return total_marks;
            }

            public int getUser_id() {
                return user_id;
            }

            public boolean isPass() {
                return pass;
            }

            public void setClassroom(List<String> classroom) {
                this.classroom = classroom;
            }

            public void setGr_no(String gr_no) {
                this.gr_no = gr_no;
            }

            public void setInstitute_user_id(int institute_user_id) {
                this.institute_user_id = institute_user_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setObtained_marks(double obtained_marks) {
                this.obtained_marks = obtained_marks;
            }

            public void setPass(boolean pass) {
                this.pass = pass;
            }

            public void setPercentage(double percentage) {
                this.percentage = percentage;
            }

            public void setProfile_pic(String profile_pic) {
                this.profile_pic = profile_pic;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public void setSubjects(List<SubjectsBean> subjects) {
                this.subjects = subjects;
            }

            public void setTotal_marks(int total_marks) {
                this.total_marks = total_marks;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            /**
             * Same five fields as SubjectsBeanX, but not Serializable, so topper subject rows
             * can't take the serialization path that student rows use.
             */
            public static class SubjectsBean {

                private int id;
                private String name;
                private String total_marks;
                private String obtained_marks;
                private String passing_marks;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getObtained_marks() {
                    return obtained_marks;
                }

                public String getPassing_marks() {
                    return passing_marks;
                }

                public String getTotal_marks() {
                    return total_marks;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setObtained_marks(String obtained_marks) {
                    this.obtained_marks = obtained_marks;
                }

                public void setPassing_marks(String passing_marks) {
                    this.passing_marks = passing_marks;
                }

                public void setTotal_marks(String total_marks) {
                    this.total_marks = total_marks;
                }
            }
        }

        /**
         * Exam header of six Strings that can travel through a Parcel.
         */
        public static class ExamDetailsBean implements Parcelable {

            /**
             * Subjects are held as one String here, not as a list.
             */
            private String subjects;
            private String presence;
            private String name;
            private String description;
            private String standard;
            private String result;

            public String getDescription() {
                return description;
            }

            public String getName() {
                return name;
            }

            public String getPresence() {
                return presence;
            }

            public String getResult() {
                return result;
            }

            public String getStandard() {
                return standard;
            }

            public String getSubjects() {
                return subjects;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPresence(String presence) {
                this.presence = presence;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public void setSubjects(String subjects) {
                this.subjects = subjects;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.subjects);
                dest.writeString(this.presence);
                dest.writeString(this.name);
                dest.writeString(this.description);
                dest.writeString(this.standard);
                dest.writeString(this.result);
            }

            /**
             * Needed explicitly because declaring the Parcel constructor removes Java's implicit
             * no-argument constructor.
             */
            public ExamDetailsBean() {
            }

            /**
             * Reads the six strings in the order writeToParcel wrote them.
             */
            protected ExamDetailsBean(Parcel in) {
                this.subjects = in.readString();
                this.presence = in.readString();
                this.name = in.readString();
                this.description = in.readString();
                this.standard = in.readString();
                this.result = in.readString();
            }

            /**
             * Framework entry point for rebuilding ExamDetailsBean from a Parcel through the
             * constructor above.
             */
            public static final Parcelable.Creator<ExamDetailsBean> CREATOR = new Parcelable.Creator<ExamDetailsBean>() {
                @Override
                public ExamDetailsBean createFromParcel(Parcel source) {
                    return new ExamDetailsBean(source);
                }

                @Override
                public ExamDetailsBean[] newArray(int size) {
                    return new ExamDetailsBean[size];
                }
            };
        }

        /**
         * Three permission-style settings held as ints rather than booleans; nothing here limits
         * which int values they can hold.
         */
        public static class RightSettings implements Parcelable {

            private int can_view_toppers;
            private int can_view_ranks;
            private int can_view_percentile;

            public int getCan_view_percentile() {
                return can_view_percentile;
            }

            public int getCan_view_ranks() {
                return can_view_ranks;
            }

            public int getCan_view_toppers() {
                return can_view_toppers;
            }

            public void setCan_view_percentile(int can_view_percentile) {
                this.can_view_percentile = can_view_percentile;
            }

            public void setCan_view_ranks(int can_view_ranks) {
                this.can_view_ranks = can_view_ranks;
            }

            public void setCan_view_toppers(int can_view_toppers) {
                this.can_view_toppers = can_view_toppers;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.can_view_toppers);
                dest.writeInt(this.can_view_ranks);
                dest.writeInt(this.can_view_percentile);
            }

            public RightSettings() {
            }

            /**
             * Any change to the order in writeToParcel must be made here too, since Parcel reads
             * are positional.
             */
            protected RightSettings(Parcel in) {
                this.can_view_toppers = in.readInt();
                this.can_view_ranks = in.readInt();
                this.can_view_percentile = in.readInt();
            }

            /**
             * Lets the framework rebuild RightSettings from a Parcel by handing it to the
             * constructor above.
             */
            public static final Parcelable.Creator<RightSettings> CREATOR = new Parcelable.Creator<RightSettings>() {
                @Override
                public RightSettings createFromParcel(Parcel source) {
                    return new RightSettings(source);
                }

                @Override
                public RightSettings[] newArray(int size) {
                    return new RightSettings[size];
                }
            };
        }

        /**
         * Class entry pairing a name with a numeric id.
         */
        public static class ClassDataBean {

            /**
             * No access modifier, so other classes in this package can read and write these fields
             * directly, bypassing the setters.
             */
            String class_name;
            int id;

            public String getClass_name() {
                return class_name;
            }

            public int getId() {
                return id;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
