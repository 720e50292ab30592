/*
 * Carries one leave-list result: an int status, a message, an int SMS value and a list of leave
 * records held as DataBean objects. Both the outer class and DataBean implement Parcelable, so
 * each can be placed in an Intent or Bundle and rebuilt on the other side. Every writeToParcel
 * writes its fields in a fixed order, and the matching protected Parcel constructor reads them
 * back in exactly that order. The outer class hands the list to writeList, which parcels each
 * DataBean through its own writeToParcel.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StudentLeaveManagementModel implements Parcelable {

    private int status;
    private int sms_available;
    private String msg;
    /**
     * Leave records; stays null until setData is called. After a parcel round trip a null list
     * comes back as an empty ArrayList, because the Parcel constructor always allocates one before
     * readList.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getSms_available() {
        return sms_available;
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

    public void setSms_available(int sms_available) {
        this.sms_available = sms_available;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One leave record. days is a double, so fractional counts such as 0.5 pass through the parcel
     * unchanged via writeDouble and readDouble.
     */
    public static class DataBean implements Parcelable {

        private int leave_id;
        private int institute_user_id;
        private String date;
        private double days;
        private String name;
        private int user_id;
        private String gr_no;
        private String classroom;
        private String reason;
        private String remark;
        private String created_at;
        private int status;

        public String getClassroom() {
            return classroom;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDate() {
            return date;
        }

        public double getDays() {
            return days;
        }

        public String getGr_no() {
            return gr_no;
        }

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public int getLeave_id() {
            return leave_id;
        }

        public String getName() {
            return name;
        }

        public String getReason() {
            return reason;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setClassroom(String classroom) {
            this.classroom = classroom;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDays(double days) {
            this.days = days;
        }

        public void setGr_no(String gr_no) {
            this.gr_no = gr_no;
        }

        public void setInstitute_user_id(int institute_user_id) {
            this.institute_user_id = institute_user_id;
        }

        public void setLeave_id(int leave_id) {
            this.leave_id = leave_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * Kept explicit because declaring the Parcel constructor removes Java's implicit
         * no-argument constructor; without it new DataBean() would not compile.
         */
        public DataBean() {

        }

        /**
         * 0 means no field is a file descriptor needing special handling.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here is the parcel format: any field added or moved must go at the same
         * position in the Parcel constructor, or every later read shifts to the wrong value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.leave_id);
            dest.writeInt(this.institute_user_id);
            dest.writeString(this.date);
            dest.writeDouble(this.days);
            dest.writeString(this.name);
            dest.writeInt(this.user_id);
            dest.writeString(this.gr_no);
            dest.writeString(this.classroom);
            dest.writeString(this.reason);
            dest.writeString(this.remark);
            dest.writeString(this.created_at);
            dest.writeInt(this.status);
        }

        protected DataBean(Parcel in) {
            this.leave_id = in.readInt();
            this.institute_user_id = in.readInt();
            this.date = in.readString();
            this.days = in.readDouble();
            this.name = in.readString();
            this.user_id = in.readInt();
            this.gr_no = in.readString();
            this.classroom = in.readString();
            this.reason = in.readString();
            this.remark = in.readString();
            this.created_at = in.readString();
            this.status = in.readInt();
        }

        /**
         * Android locates this static field by the exact name CREATOR when unparceling, including
         * for elements read back through readList.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * sms_available is written after the list, not in declaration order, so the constructor must
     * also read it last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.msg);
        dest.writeList(this.data);
        dest.writeInt(this.sms_available);
    }

    /**
     * Needed for the same reason as DataBean's no-argument constructor.
     */
    public StudentLeaveManagementModel() {

    }

    protected StudentLeaveManagementModel(Parcel in) {
        this.status = in.readInt();
        this.msg = in.readString();
        this.data = new ArrayList<DataBean>();
        // DataBean's class loader lets the parcel find the element class when rebuilding each list
        // entry.
        in.readList(this.data, DataBean.class.getClassLoader());
        this.sms_available = in.readInt();
    }

    /**
     * Entry point Android uses to rebuild this model from a Parcel; newArray serves typed array
     * creation.
     */
    public static final Parcelable.Creator<StudentLeaveManagementModel> CREATOR = new Parcelable.Creator<StudentLeaveManagementModel>() {
        @Override
        public StudentLeaveManagementModel createFromParcel(Parcel source) {
            return new StudentLeaveManagementModel(source);
        }

        @Override
        public StudentLeaveManagementModel[] newArray(int size) {
            return new StudentLeaveManagementModel[size];
        }
    };
}
