/*
 * Holds a response with an int status, a msg and a list of user entries, each with ids, role,
 * name, mobile, classroom, profile picture and a unique_id string. Only the entry class is
 * Parcelable, so single entries or lists of them can go into a Parcel but the outer response
 * cannot. Entries compare equal and hash by institute_user_id alone, so collections treat two
 * entries with the same institute_user_id as one element even when other fields differ.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchUserProfile {

    private int status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean implements Parcelable {

        private int user_id;
        private String gr_no;
        private int role_id;
        private int institute_user_id;
        private String name;
        private String mobile;
        private String role_name;
        private String classroom;
        private String profile_pic;

        public String getUnique_id() {
            return unique_id;
        }

        public void setUnique_id(String unique_id) {
            this.unique_id = unique_id;
        }

        /**
         * Initialised at declaration, so every constructor, the Parcel one included, starts with
         * this value, and getUnique_id returns null only after setUnique_id is given null.
         */
        private String unique_id = "";

        /**
         * Fills five fields; gr_no, mobile and role_name stay null and role_id stays 0.
         */
        public DataBean(int user_id,
                 int institute_user_id,
                 String name,
                 String profile_pic,
                 String classroom)
        {
            this.user_id = user_id;
            this.institute_user_id = institute_user_id;
            this.name = name;
            this.classroom = classroom;
            this.profile_pic = profile_pic;
        }

        @Override
        public boolean equals(Object obj) {
            // instanceof is false for null, so equals(null) returns false without a separate null
            // check.
            if (!(obj instanceof DataBean))
                return false;
            DataBean o = (DataBean) obj;
            // Only institute_user_id is compared, so two entries with id 42 but different names
            // are equal, and List.contains, indexOf and remove match on that id alone.
            return (o.getInstitute_user_id() == this.institute_user_id);
        }

        @Override
        public int hashCode() {
            // Returns the id itself, which keeps hashCode consistent with equals: equal ids give
            // equal hashes, so a HashSet or HashMap holds at most one entry per institute_user_id.
            return institute_user_id;
        }


        public String getClassroom() {
            return classroom;
        }

        public String getGr_no() {
            return gr_no;
        }

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getProfile_pic() {
            return profile_pic;
        }

        public int getRole_id() {
            return role_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setClassroom(String classroom) {
            this.classroom = classroom;
        }

        public void setGr_no(String gr_no) {
            this.gr_no = gr_no;
        }

        public void setInstitute_user_id(int institute_user_id) {
            this.institute_user_id = institute_user_id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProfile_pic(String profile_pic) {
            this.profile_pic = profile_pic;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Nine fields in fixed order, with ints in the first, third and fourth slots; the
            // Parcel constructor reads the same sequence, so both sides must change together.
            dest.writeInt(this.user_id);
            dest.writeString(this.gr_no);
            dest.writeInt(this.role_id);
            dest.writeInt(this.institute_user_id);
            dest.writeString(this.name);
            dest.writeString(this.mobile);
            dest.writeString(this.role_name);
            dest.writeString(this.classroom);
            dest.writeString(this.profile_pic);
        }

        /**
         * Leaves the ints at 0 and the strings null, apart from the field initialised at
         * declaration.
         */
        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.user_id = in.readInt();
            this.gr_no = in.readString();
            this.role_id = in.readInt();
            this.institute_user_id = in.readInt();
            this.name = in.readString();
            this.mobile = in.readString();
            this.role_name = in.readString();
            this.classroom = in.readString();
            this.profile_pic = in.readString();
        }

        /**
         * Lets the platform rebuild entries from a Parcel, one at a time or through typed list
         * reads that take this CREATOR.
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
}
