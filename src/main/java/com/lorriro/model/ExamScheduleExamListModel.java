/*
 * Lists exams, each as a DataBean with name, description, creation time, status, SMS balance,
 * class and subject string lists, and an ActionBean of permission flags. DataBean's Parcel
 * constructor and writeToParcel must stay in step. ActionBean is not itself Parcelable, so its
 * five flags are written inline behind a 1/0 presence marker, and the remaining fields follow in a
 * fixed order. Only status has a setter, so a holder can change an exam's status in place without
 * replacing the object.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class ExamScheduleExamListModel {
    /**
     * Only data is mapped; a status or msg key in the JSON is skipped by Gson because no field
     * matches it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** Handed to the details screen as an Intent extra, so it is Parcelable. */
    public static class DataBean implements Parcelable {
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

        private ActionBean action;
        private int exam_id;
        private int status;
        private List<String> classrooms;
        private String created_at;
        private String description;
        private String name;
        private int sms_balance;
        private List<String> subject_names;

        public ActionBean getAction() {
            return action;
        }

        public int getExam_id() {
            return exam_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<String> getClassrooms() {
            return classrooms;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public int getSms_balance() {
            return sms_balance;
        }

        public List<String> getSubject_names() {
            return subject_names;
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // Reads the marker that writeToParcel writes first: 1 means the five action flags
            // follow, 0 means action stays null. For example, with action present the Parcel
            // begins 1, publish, edit, delete, delete_result, declare_result, then exam_id.
            if (in.readInt() == 1) {
                action = new ActionBean();
                action.can_publish_exam = in.readInt();
                action.can_edit_exam = in.readInt();
                action.can_delete = in.readInt();
                action.can_delete_result = in.readInt();
                action.can_declare_result = in.readInt();
            }
            exam_id = in.readInt();
            status = in.readInt();
            // createStringArrayList gives null where writeStringList wrote a null list, so a
            // missing classrooms or subject_names list stays null after the trip.
            classrooms = in.createStringArrayList();
            created_at = in.readString();
            description = in.readString();
            name = in.readString();
            sms_balance = in.readInt();
            subject_names = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The marker comes first so that the reader knows whether to read five flag ints.
            // Without it, every later value would shift by five slots whenever action is present.
            dest.writeInt(action == null ? 0 : 1);
            if (action != null) {
                dest.writeInt(action.can_publish_exam);
                dest.writeInt(action.can_edit_exam);
                dest.writeInt(action.can_delete);
                dest.writeInt(action.can_delete_result);
                dest.writeInt(action.can_declare_result);
            }
            dest.writeInt(exam_id);
            dest.writeInt(status);
            dest.writeStringList(classrooms);
            dest.writeString(created_at);
            dest.writeString(description);
            dest.writeString(name);
            dest.writeInt(sms_balance);
            dest.writeStringList(subject_names);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets Android rebuild a DataBean from the Intent extra; newArray serves the reading of
         * DataBean arrays.
         */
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
    }
}
