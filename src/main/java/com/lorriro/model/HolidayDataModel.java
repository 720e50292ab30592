/*
 * Holds a status, a message, four boolean rights flags and two lists, one of DataBean entries
 * (which carry start and end strings) and one of WeekoffDataBean entries, all with plain getters
 * and setters. Only the nested DataBean, WeekoffDataBean and their shared UserRoleBean implement
 * Parcelable. The outer holder does not, so it cannot be written to a Parcel itself, while single
 * entries can. Each bean's writeToParcel and Parcel constructor form a matched pair that must
 * handle the same values in the same order. Both bean types parcel their user_role list through
 * writeList and readList using UserRoleBean's class loader.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Not Parcelable itself; the Parcel and Parcelable imports serve only the nested types. Nothing is
 * validated, so both lists stay null until they are set.
 */
public class HolidayDataModel {

    private int status;
    private String msg;
    /**
     * Four independent booleans, all false on a new instance; nothing in this class relates them
     * to each other or to the lists.
     */
    private boolean all_class_rights;
    private boolean holiday_create_rights;
    private boolean holiday_update_rights;
    private boolean holiday_delete_rights;
    /**
     * The getters return the stored list references themselves, so a caller that modifies a
     * returned list changes this object's state.
     */
    private List<DataBean> data;
    private List<WeekoffDataBean> weekoff_data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isAll_class_rights() {
        return all_class_rights;
    }

    public void setAll_class_rights(boolean all_class_rights) {
        this.all_class_rights = all_class_rights;
    }

    public boolean isHoliday_create_rights() {
        return holiday_create_rights;
    }

    public void setHoliday_create_rights(boolean holiday_create_rights) {
        this.holiday_create_rights = holiday_create_rights;
    }

    public boolean isHoliday_update_rights() {
        return holiday_update_rights;
    }

    public void setHoliday_update_rights(boolean holiday_update_rights) {
        this.holiday_update_rights = holiday_update_rights;
    }

    public boolean isHoliday_delete_rights() {
        return holiday_delete_rights;
    }

    public void setHoliday_delete_rights(boolean holiday_delete_rights) {
        this.holiday_delete_rights = holiday_delete_rights;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<WeekoffDataBean> getWeekoff_data() {
        return weekoff_data;
    }

    public void setWeekoff_data(List<WeekoffDataBean> weekoff_data) {
        this.weekoff_data = weekoff_data;
    }

    /**
     * All sixteen fields take part in the parcel round trip; user_role holds nested UserRoleBean
     * items.
     */
    public static class DataBean implements Parcelable {

        private String id;
        private String title;
        private String description;
        private String start;
        private String end;
        /**
         * Parcelled with writeDouble and readDouble, so a fractional value such as 0.5 comes back
         * unchanged.
         */
        private double days;
        private String applied_classrooms;
        private String applied_classrooms_ids;
        private String job_title_ids;
        /**
         * is_week_off, type and is_halfday are stored and parcelled as ints, so any value, not
         * only 0 or 1, survives the round trip.
         */
        private int is_week_off;
        private int type;
        private int is_halfday;
        private String day_frequency;
        private String day_type;
        private String day_name;
        private List<UserRoleBean> user_role;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
        public String getDay_name() {
            return day_name;
        }

        public void setDay_name(String day_name) {
            this.day_name = day_name;
        }
        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public double getDays() {
            return days;
        }

        public void setDays(double days) {
            this.days = days;
        }

        public String getApplied_classrooms() {
            return applied_classrooms;
        }

        public void setApplied_classrooms(String applied_classrooms) {
            this.applied_classrooms = applied_classrooms;
        }

        public String getApplied_classrooms_ids() {
            return applied_classrooms_ids;
        }

        public void setApplied_classrooms_ids(String applied_classrooms_ids) {
            this.applied_classrooms_ids = applied_classrooms_ids;
        }

        public String getJob_title_ids() {
            return job_title_ids;
        }

        public void setJob_title_ids(String job_title_ids) {
            this.job_title_ids = job_title_ids;
        }

        public int getIs_week_off() {
            return is_week_off;
        }

        public void setIs_week_off(int is_week_off) {
            this.is_week_off = is_week_off;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIs_halfday() {
            return is_halfday;
        }

        public void setIs_halfday(int is_halfday) {
            this.is_halfday = is_halfday;
        }

        public String getDay_frequency() {
            return day_frequency;
        }

        public void setDay_frequency(String day_frequency) {
            this.day_frequency = day_frequency;
        }

        public String getDay_type() {
            return day_type;
        }

        public void setDay_type(String day_type) {
            this.day_type = day_type;
        }

        public List<UserRoleBean> getUser_role() {
            return user_role;
        }

        public void setUser_role(List<UserRoleBean> user_role) {
            this.user_role = user_role;
        }

        /**
         * A two-field Parcelable shared by DataBean and WeekoffDataBean for their user_role lists;
         * it writes role_id and then role_name, and reads them back in that order.
         */
        public static class UserRoleBean  implements Parcelable{

            private int role_id;
            private String role_name;

            public int getRole_id() {
                return role_id;
            }

            public void setRole_id(int role_id) {
                this.role_id = role_id;
            }

            public String getRole_name() {
                return role_name;
            }

            public void setRole_name(String role_name) {
                this.role_name = role_name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.role_id);
                dest.writeString(this.role_name);
            }

            public UserRoleBean() {
            }

            protected UserRoleBean(Parcel in) {
                this.role_id = in.readInt();
                this.role_name = in.readString();
            }

            /**
             * readList in both outer beans finds this field by name through the class loader they
             * pass, so it must remain public static final and be named CREATOR.
             */
            public static final Parcelable.Creator<UserRoleBean> CREATOR = new Parcelable.Creator<UserRoleBean>() {
                @Override
                public UserRoleBean createFromParcel(Parcel source) {
                    return new UserRoleBean(source);
                }

                @Override
                public UserRoleBean[] newArray(int size) {
                    return new UserRoleBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The sequence is id, title, description, day_name, start, end, days, the three classroom
         * and job-title strings, the three ints, day_frequency, day_type and finally user_role.
         * day_name is written fourth although it is declared last, and the constructor reads it
         * fourth as well.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.description);
            dest.writeString(this.day_name);
            dest.writeString(this.start);
            dest.writeString(this.end);
            dest.writeDouble(this.days);
            dest.writeString(this.applied_classrooms);
            dest.writeString(this.applied_classrooms_ids);
            dest.writeString(this.job_title_ids);
            dest.writeInt(this.is_week_off);
            dest.writeInt(this.type);
            dest.writeInt(this.is_halfday);
            dest.writeString(this.day_frequency);
            dest.writeString(this.day_type);
            // writeList stores each element with writeValue, which records a Parcelable's class
            // name before its contents; a null list is written as a -1 marker.
            dest.writeList(this.user_role);
        }

        public DataBean() {
        }

        /**
         * Mirrors writeToParcel's sequence call for call; a mismatch in any position would misread
         * every later field.
         */
        protected DataBean(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.description = in.readString();
            this.day_name = in.readString();
            this.start = in.readString();
            this.end = in.readString();
            this.days = in.readDouble();
            this.applied_classrooms = in.readString();
            this.applied_classrooms_ids = in.readString();
            this.job_title_ids = in.readString();
            this.is_week_off = in.readInt();
            this.type = in.readInt();
            this.is_halfday = in.readInt();
            this.day_frequency = in.readString();
            this.day_type = in.readString();
            // The list is allocated before readList fills it, so user_role is a non-null ArrayList
            // after unparcelling.
            this.user_role = new ArrayList<DataBean.UserRoleBean>();
            // The UserRoleBean class loader lets the reader resolve the class names that writeList
            // recorded, so it can locate UserRoleBean's CREATOR.
            in.readList(this.user_role, DataBean.UserRoleBean.class.getClassLoader());
        }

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


    /**
     * Has the same fields as DataBean except start and end, fourteen in all, and reuses
     * DataBean.UserRoleBean for its roles. Its parcel order differs from DataBean's (type follows
     * day_name, and days comes after is_week_off), so a parcel written by one bean type cannot be
     * read by the other's constructor.
     */
    public static class WeekoffDataBean  implements Parcelable{

        private String id;
        private String title;
        private String description;
        private String day_name;
        private int type;
        private String day_type;
        private String applied_classrooms;
        private String applied_classrooms_ids;
        private String job_title_ids;
        private int is_week_off;
        private double days;
        private String day_frequency;
        private int is_halfday;
        private List<DataBean.UserRoleBean> user_role;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDay_name() {
            return day_name;
        }

        public void setDay_name(String day_name) {
            this.day_name = day_name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDay_type() {
            return day_type;
        }

        public void setDay_type(String day_type) {
            this.day_type = day_type;
        }

        public String getApplied_classrooms() {
            return applied_classrooms;
        }

        public void setApplied_classrooms(String applied_classrooms) {
            this.applied_classrooms = applied_classrooms;
        }

        public String getApplied_classrooms_ids() {
            return applied_classrooms_ids;
        }

        public void setApplied_classrooms_ids(String applied_classrooms_ids) {
            this.applied_classrooms_ids = applied_classrooms_ids;
        }

        public String getJob_title_ids() {
            return job_title_ids;
        }

        public void setJob_title_ids(String job_title_ids) {
            this.job_title_ids = job_title_ids;
        }

        public int getIs_week_off() {
            return is_week_off;
        }

        public void setIs_week_off(int is_week_off) {
            this.is_week_off = is_week_off;
        }

        public double getDays() {
            return days;
        }

        public void setDays(double days) {
            this.days = days;
        }

        public String getDay_frequency() {
            return day_frequency;
        }

        public void setDay_frequency(String day_frequency) {
            this.day_frequency = day_frequency;
        }

        public int getIs_halfday() {
            return is_halfday;
        }

        public void setIs_halfday(int is_halfday) {
            this.is_halfday = is_halfday;
        }

        public List<DataBean.UserRoleBean> getUser_role() {
            return user_role;
        }

        public void setUser_role(List<DataBean.UserRoleBean> user_role) {
            this.user_role = user_role;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This write order follows the field declaration order exactly, and the constructor below
         * mirrors it; any new field has to be added at the same position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.description);
            dest.writeString(this.day_name);
            dest.writeInt(this.type);
            dest.writeString(this.day_type);
            dest.writeString(this.applied_classrooms);
            dest.writeString(this.applied_classrooms_ids);
            dest.writeString(this.job_title_ids);
            dest.writeInt(this.is_week_off);
            dest.writeDouble(this.days);
            dest.writeString(this.day_frequency);
            dest.writeInt(this.is_halfday);
            dest.writeList(this.user_role);
        }

        public WeekoffDataBean() {
        }

        /**
         * Reads the fourteen values in writeToParcel's order; reading days with anything other
         * than readDouble would shift every later field.
         */
        protected WeekoffDataBean(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.description = in.readString();
            this.day_name = in.readString();
            this.type = in.readInt();
            this.day_type = in.readString();
            this.applied_classrooms = in.readString();
            this.applied_classrooms_ids = in.readString();
            this.job_title_ids = in.readString();
            this.is_week_off = in.readInt();
            this.days = in.readDouble();
            this.day_frequency = in.readString();
            this.is_halfday = in.readInt();
            // As in DataBean, the list is created first so readList has a target, which means
            // user_role is never null after unparcelling.
            this.user_role = new ArrayList<DataBean.UserRoleBean>();
            in.readList(this.user_role, DataBean.UserRoleBean.class.getClassLoader());
        }

        /**
         * Used whenever a WeekoffDataBean is read from a Parcel by its class; it must stay public
         * static final and keep the name CREATOR.
         */
        public static final Parcelable.Creator<WeekoffDataBean> CREATOR = new Parcelable.Creator<WeekoffDataBean>() {
            @Override
            public WeekoffDataBean createFromParcel(Parcel source) {
                return new WeekoffDataBean(source);
            }

            @Override
            public WeekoffDataBean[] newArray(int size) {
                return new WeekoffDataBean[size];
            }
        };
    }
}
