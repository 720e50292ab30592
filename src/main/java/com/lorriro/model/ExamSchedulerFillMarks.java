/*
 * Holds the classes and their students for an exam's mark-entry screen, nested as response, then
 * data, then class_details, then students. ClassDetailsBean and StudentsBean both implement
 * Parcelable so that a class and its student list can travel in a Bundle. ClassDetailsBean writes
 * its students with writeTypedList and reads them back through StudentsBean.CREATOR, so the two
 * parcel formats are chained. StudentsBean.marks is the only field with a setter, so mark entry
 * can change a student in place while every other field stays as received.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class ExamSchedulerFillMarks {
    /**
     * Null when the response carries no data object; callers reach the class list only through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ClassDetailsBean> class_details;

        public List<ClassDetailsBean> getClass_details() {
            return class_details;
        }

        /** One class's students; handed to each class tab as a Parcelable. */
        public static class ClassDetailsBean implements Parcelable {
            private String class_name;
            private List<StudentsBean> students;

            /**
             * Builds the bean with the implicit no-arg constructor and assigns the private fields
             * directly. The read order (class_name, then students) must match writeToParcel, or
             * the string and the list would be read from the wrong positions.
             */
            public static final Creator<ClassDetailsBean> CREATOR = new Creator<ClassDetailsBean>() {
                @Override
                public ClassDetailsBean createFromParcel(Parcel in) {
                    ClassDetailsBean bean = new ClassDetailsBean();
                    bean.class_name = in.readString();
                    // A null list written by writeTypedList comes back as null here, so a class
                    // with no student list stays null after unparceling rather than becoming
                    // empty.
                    bean.students = in.createTypedArrayList(StudentsBean.CREATOR);
                    return bean;
                }

                @Override
                public ClassDetailsBean[] newArray(int size) {
                    return new ClassDetailsBean[size];
                }
            };

            @Override
            public int describeContents() {
                // No file descriptors are written, so no special content flags are reported.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(class_name);
                // Writes a count and then each student through StudentsBean.writeToParcel, which
                // is the format createTypedArrayList expects on the reading side.
                dest.writeTypedList(students);
            }

            public String getClass_name() {
                return class_name;
            }

            public List<StudentsBean> getStudents() {
                return students;
            }

            public static class StudentsBean implements Parcelable {
                private String marks;
                private String name;
                private String classroom_id;
                private String classroom_name;
                private String institute_user_id;
                private String profile_pic;
                private String roll_no;

                public String getMarks() {
                    return marks;
                }

                /**
                 * The only mutator in this model; the mark is stored as the given string with no
                 * parsing or range check.
                 */
                public void setMarks(String marks) {
                    this.marks = marks;
                }

                public String getName() {
                    return name;
                }

                public String getClassroom_id() {
                    return classroom_id;
                }

                public String getClassroom_name() {
                    return classroom_name;
                }

                public String getInstitute_user_id() {
                    return institute_user_id;
                }

                public String getProfile_pic() {
                    return profile_pic;
                }

                public String getRoll_no() {
                    return roll_no;
                }

                public static final Creator<StudentsBean> CREATOR = new Creator<StudentsBean>() {
                    @Override
                    public StudentsBean createFromParcel(Parcel in) {
                        // Reads the seven strings in exactly the order writeToParcel writes them;
                        // adding a field means inserting it at the same position in both methods,
                        // or every later field shifts by one.
                        StudentsBean bean = new StudentsBean();
                        bean.marks = in.readString();
                        bean.name = in.readString();
                        bean.classroom_id = in.readString();
                        bean.classroom_name = in.readString();
                        bean.institute_user_id = in.readString();
                        bean.profile_pic = in.readString();
                        bean.roll_no = in.readString();
                        return bean;
                    }

                    @Override
                    public StudentsBean[] newArray(int size) {
                        return new StudentsBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // This order is the parcel format consumed by CREATOR.createFromParcel; null
                    // strings are written and read back as null.
                    dest.writeString(marks);
                    dest.writeString(name);
                    dest.writeString(classroom_id);
                    dest.writeString(classroom_name);
                    dest.writeString(institute_user_id);
                    dest.writeString(profile_pic);
                    dest.writeString(roll_no);
                }
            }
        }
    }
}
