/*
 * Models a leave-history response: a status code and message wrapping a DataBean that holds
 * summary counts and a list of leave records. The wrapper, DataBean and CountsBean are plain
 * get/set beans with no defaults, so their object and list fields stay null until set.
 * AllLeaveBean alone is Parcelable, which lets a single record travel through an Android Parcel.
 * Its writeToParcel and Parcel constructor share one fixed field order that must stay in step.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LeaveHistoryModel {

    private DataBean data;
    private String msg;
    private int status;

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
     * Pairs the counts with the record list; both references are null until their setters run.
     */
    public static class DataBean {

        private CountsBean counts;
        private List<AllLeaveBean> all_leave;

        public CountsBean getCounts() {
            return counts;
        }

        public List<AllLeaveBean> getAll_leave() {
            return all_leave;
        }

        public void setCounts(CountsBean counts) {
            this.counts = counts;
        }

        public void setAll_leave(List<AllLeaveBean> all_leave) {
            this.all_leave = all_leave;
        }

        /**
         * Four independent int tallies; total is stored as given and is not computed from
         * approved, disapproved and pending, so the numbers can disagree.
         */
        public static class CountsBean {

            private int total;
            private int approved;
            private int disapproved;
            private int pending;

            public int getTotal() {
                return total;
            }

            public int getApproved() {
                return approved;
            }

            public int getDisapproved() {
                return disapproved;
            }

            public int getPending() {
                return pending;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setApproved(int approved) {
                this.approved = approved;
            }

            public void setDisapproved(int disapproved) {
                this.disapproved = disapproved;
            }

            public void setPending(int pending) {
                this.pending = pending;
            }
        }

        /**
         * One leave record, written into and rebuilt from a Parcel through writeToParcel, the
         * protected Parcel constructor and CREATOR.
         */
        public static class AllLeaveBean implements Parcelable {

            private int id;
            private String leave_reason;
            private String start_date;
            private String end_date;
            /**
             * A double, so fractional values such as 0.5 are kept; it is parcelled with
             * writeDouble and readDouble, which keeps its full precision.
             */
            private double days;
            private int is_approve;
            private String created_at;
            private String comment;
            private int institute_user_id;
            private int classroom_id;
            private String classroom_name;

            public int getId() {
                return id;
            }

            public String getLeave_reason() {
                return leave_reason;
            }

            public String getStart_date() {
                return start_date;
            }

            public String getEnd_date() {
                return end_date;
            }

            public double getDays() {
                return days;
            }

            public int getIs_approve() {
                return is_approve;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getComment() {
                return comment;
            }

            public int getInstitute_user_id() {
                return institute_user_id;
            }

            public int getClassroom_id() {
                return classroom_id;
            }

            public String getClassroom_name() {
                return classroom_name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLeave_reason(String leave_reason) {
                this.leave_reason = leave_reason;
            }

            public void setStart_date(String start_date) {
                this.start_date = start_date;
            }

            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }

            public void setDays(double days) {
                this.days = days;
            }

            public void setIs_approve(int is_approve) {
                this.is_approve = is_approve;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setInstitute_user_id(int institute_user_id) {
                this.institute_user_id = institute_user_id;
            }

            public void setClassroom_id(int classroom_id) {
                this.classroom_id = classroom_id;
            }

            public void setClassroom_name(String classroom_name) {
                this.classroom_name = classroom_name;
            }

            /**
             * Public no-arg constructor for building a record field by field through the setters,
             * separate from the Parcel path.
             */
            public AllLeaveBean() {
            }


            @Override
            public int describeContents() {
                // 0 means the parcel carries no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order is id, start_date, end_date, days, leave_reason, comment,
                // is_approve, created_at, institute_user_id, classroom_id, classroom_name, which
                // differs from declaration order. The Parcel constructor reads the same sequence,
                // so adding or moving a field means changing both places.
                dest.writeInt(this.id);
                dest.writeString(this.start_date);
                dest.writeString(this.end_date);
                dest.writeDouble(this.days);
                dest.writeString(this.leave_reason);
                dest.writeString(this.comment);
                dest.writeInt(this.is_approve);
                dest.writeString(this.created_at);
                dest.writeInt(this.institute_user_id);
                dest.writeInt(this.classroom_id);
                dest.writeString(this.classroom_name);


            }

            /**
             * A Parcel holds values without names, so each read takes the next value by type.
             * Reading out of order, e.g. readString where writeInt put id, shifts every later
             * field.
             */
            protected AllLeaveBean(Parcel in) {

                this.id = in.readInt();
                this.start_date = in.readString();
                this.end_date = in.readString();
                this.days = in.readDouble();
                this.leave_reason = in.readString();
                this.comment = in.readString();
                this.is_approve = in.readInt();
                this.created_at = in.readString();
                this.institute_user_id = in.readInt();
                this.classroom_id = in.readInt();
                this.classroom_name = in.readString();

            }

            /**
             * Static CREATOR required by Parcelable; Android calls it to rebuild records and
             * record arrays from a Parcel.
             */
            public static final Parcelable.Creator<AllLeaveBean> CREATOR = new Parcelable.Creator<AllLeaveBean>() {
                @Override
                public AllLeaveBean createFromParcel(Parcel source) {
                    return new AllLeaveBean(source);
                }

                @Override
                public AllLeaveBean[] newArray(int size) {
                    // newArray(3) yields an array of three nulls that the framework then fills.
                    return new AllLeaveBean[size];
                }
            };
        }
    }
}
