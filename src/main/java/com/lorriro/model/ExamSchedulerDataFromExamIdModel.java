/*
 * Holds the record of one exam. It has the summary values of an exam-list entry (name,
 * description, status, SMS balance, permission flags), plus department and standard with their
 * ids, class ids in classrooms_data and a SubjectBean per subject. Only SubjectBean is Parcelable,
 * so one subject can be passed on its own while the rest of DataBean stays where it was parsed.
 * Each SubjectBean carries its date, time, mark limits and two int flags, can_fill_marks and
 * is_marks_filled.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class ExamSchedulerDataFromExamIdModel {
    /**
     * One DataBean, not a list; it is null when the response has no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** What the signed-in user may do with the exam (1 yes, 0 no). */
        public static class ActionBean {
            private int can_publish_exam;
            private int can_edit_exam;
            private int can_delete;
            private int can_delete_result;
            private int can_declare_result;

            public int getCan_publish_exam() {
                return can_publish_exam;
            }

            public int getCan_edit_exam() {
                return can_edit_exam;
            }

            public int getCan_delete() {
                return can_delete;
            }

            public int getCan_delete_result() {
                return can_delete_result;
            }

            public int getCan_declare_result() {
                return can_declare_result;
            }
        }

        private String name;
        private int status;
        /**
         * classrooms holds plain strings while classrooms_data holds class_id values. The model
         * keeps no link between the two lists, so their order is only what the server sends.
         */
        private List<String> classrooms;
        private String description;
        private int exam_id;
        private int sms_balance;
        private String standard;
        private List<SubjectBean> subject;
        /**
         * Has the same five flags as the exam-list ActionBean but is a separate class, so one
         * cannot be assigned to the other.
         */
        private ActionBean action;
        private List<ClassroomsDataBean> classrooms_data;
        private String created_at;
        private String department;
        /**
         * department_id and standard_id are strings here, while exam_id and subject_id are ints.
         */
        private String department_id;
        private String standard_id;
        private List<String> subject_names;

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getClassrooms() {
            return classrooms;
        }

        public String getDescription() {
            return description;
        }

        public int getExam_id() {
            return exam_id;
        }

        public int getSms_balance() {
            return sms_balance;
        }

        public String getStandard() {
            return standard;
        }

        public List<SubjectBean> getSubject() {
            return subject;
        }

        public ActionBean getAction() {
            return action;
        }

        public List<ClassroomsDataBean> getClassrooms_data() {
            return classrooms_data;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDepartment() {
            return department;
        }

        public String getDepartment_id() {
            return department_id;
        }

        public String getStandard_id() {
            return standard_id;
        }

        public List<String> getSubject_names() {
            return subject_names;
        }

        /** One class the exam is held for. */
        public static class ClassroomsDataBean {
            private String class_id;

            public String getClass_id() {
                return class_id;
            }
        }

        /** Handed to the fill-marks screen as an Intent extra, so it is Parcelable. */
        public static class SubjectBean implements Parcelable {
            private int can_fill_marks;
            private String name;
            /**
             * required_marks is a float, so a value such as 33.5 out of a total of 100 survives
             * parsing. total_marks is an int, so a fractional value for it in the JSON fails to
             * parse.
             */
            private float required_marks;
            private int total_marks;
            private String exam_date;
            private String exam_time;
            private int is_marks_filled;
            private int subject_id;

            public int getCan_fill_marks() {
                return can_fill_marks;
            }

            public String getName() {
                return name;
            }

            public float getRequired_marks() {
                return required_marks;
            }

            public int getTotal_marks() {
                return total_marks;
            }

            public String getExam_date() {
                return exam_date;
            }

            public String getExam_time() {
                return exam_time;
            }

            public int getIs_marks_filled() {
                return is_marks_filled;
            }

            public int getSubject_id() {
                return subject_id;
            }

            public SubjectBean() {
            }

            /**
             * Reads the eight fields in the exact order and kind writeToParcel uses: int, string,
             * float, int, string, string, int, int. A read of the wrong kind or in the wrong
             * position misaligns every later value.
             */
            protected SubjectBean(Parcel in) {
                can_fill_marks = in.readInt();
                name = in.readString();
                required_marks = in.readFloat();
                total_marks = in.readInt();
                exam_date = in.readString();
                exam_time = in.readString();
                is_marks_filled = in.readInt();
                subject_id = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // No presence marker is needed here, unlike the exam-list DataBean, because every
                // field is a primitive or a String, and writeString handles null.
                dest.writeInt(can_fill_marks);
                dest.writeString(name);
                dest.writeFloat(required_marks);
                dest.writeInt(total_marks);
                dest.writeString(exam_date);
                dest.writeString(exam_time);
                dest.writeInt(is_marks_filled);
                dest.writeInt(subject_id);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Lets the fill-marks screen rebuild a SubjectBean from its Intent extra; newArray
             * serves the reading of SubjectBean arrays.
             */
            public static final Creator<SubjectBean> CREATOR = new Creator<SubjectBean>() {
                @Override
                public SubjectBean createFromParcel(Parcel in) {
                    return new SubjectBean(in);
                }

                @Override
                public SubjectBean[] newArray(int size) {
                    return new SubjectBean[size];
                }
            };
        }
    }
}
