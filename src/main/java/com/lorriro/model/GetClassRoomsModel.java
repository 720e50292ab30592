/*
 * Keeps a status code, a message, an id string, an untyped default_class list and a list of
 * CreatedClassBean entries, and makes the whole tree Parcelable so it can be written into an
 * Android Parcel and rebuilt from one. The outer writeToParcel writes its three scalars, then
 * hands default_class to Parcel.writeList and created_class to writeTypedList, which calls
 * writeToParcel on each CreatedClassBean. The protected Parcel constructors, reached through the
 * CREATOR fields, read the same values back. Every write sequence and its matching read sequence
 * must agree exactly in order and type.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable, so an instance can go into a Bundle or Intent extras; the fields are plain mutable
 * bean properties with no validation, so each may be null except status, which defaults to 0.
 */
public class GetClassRoomsModel implements Parcelable {

    private int status;
    private String msg;
    private String i_id;
    private List<CreatedClassBean> created_class;

    /**
     * The element type is unknown (List<?>); after unparcelling this returns the new ArrayList
     * built by readArrayList, not the list that was originally set.
     */
    public List<?> getDefault_class() {
        return default_class;
    }

    public void setDefault_class(List<?> default_class) {
        this.default_class = default_class;
    }

    /**
     * Parcelled with writeList, so every element must be a type Parcel.writeValue can handle
     * (null, String, boxed primitives, Parcelable, List, Map and similar); an element of any other
     * type makes writeToParcel throw a RuntimeException.
     */
    private List<?> default_class;

    public List<CreatedClassBean> getCreated_class() {
        return created_class;
    }

    public void setCreated_class(List<CreatedClassBean> created_class) {
        this.created_class = created_class;
    }

    public String getI_id() {
        return i_id;
    }

    public void setI_id(String i_id) {
        this.i_id = i_id;
    }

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

    /**
     * Returns 0 because no field holds a file descriptor; the same reasoning applies to
     * CreatedClassBean below.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes status, i_id, msg, default_class, created_class in that order; i_id goes before msg
     * although msg is declared first, and the Parcel constructor must read in this same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.i_id);
        dest.writeString(this.msg);
        // A null default_class is written as a -1 length marker, which readArrayList turns back
        // into null.
        dest.writeList(this.default_class);
        // writeTypedList writes only each bean's contents, with no class name, so the reader must
        // already know the element type; the constructor supplies CreatedClassBean.CREATOR for
        // this.
        dest.writeTypedList(this.created_class);
    }

    /**
     * Leaves every field at its default: status 0 and every reference null.
     */
    public GetClassRoomsModel() {
    }

    /**
     * Reads status, i_id, msg, default_class and created_class in the exact order writeToParcel
     * wrote them; callers normally reach it through CREATOR.
     */
    protected GetClassRoomsModel(Parcel in) {
        this.status = in.readInt();
        this.i_id = in.readString();
        this.msg = in.readString();
        // This class's loader is used to resolve any Parcelable class names that writeList
        // recorded for default_class elements.
        this.default_class = in.readArrayList(GetClassRoomsModel.class.getClassLoader());
        this.created_class = in.createTypedArrayList(CreatedClassBean.CREATOR);
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when unparcelling, so it
     * must keep that name and stay static final.
     */
    public static final Parcelable.Creator<GetClassRoomsModel> CREATOR = new Parcelable.Creator<GetClassRoomsModel>() {
        @Override
        public GetClassRoomsModel createFromParcel(Parcel source) {
            return new GetClassRoomsModel(source);
        }

        @Override
        public GetClassRoomsModel[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for the framework to
            // populate.
            return new GetClassRoomsModel[size];
        }
    };

    /**
     * Holds 35 fields, each a plain property with a getter and setter and each included in the
     * parcel round trip below; several flag-like values are Strings or ints rather than booleans
     * and are stored exactly as given.
     */
    public static class CreatedClassBean implements Parcelable {
        private int class_id;
        private String class_name;
        private String Create_By;
        private String user_status;

        public String getProfile_pic() {
            return Profile_pic;
        }

        public void setProfile_pic(String profile_pic) {
            Profile_pic = profile_pic;
        }

        private String Profile_pic;
        private String last_update;
        private String create_on;
        private String verified;
        private String is_active;
        private String stores;
        private String tests;

        public boolean isIs_admin() {
            return is_admin;
        }

        public void setIs_admin(boolean is_admin) {
            this.is_admin = is_admin;
        }

        public boolean isIs_premium() {
            return is_premium;
        }

        public void setIs_premium(boolean is_premium) {
            this.is_premium = is_premium;
        }

        /**
         * members is an int while members_ios is a separate String; each has its own writeInt or
         * writeString call and matching read, so changing either field's type means changing both
         * its write and its read.
         */
        private int members;
        private String members_ios;
        private String color_code;
        private String paid_materials;
        private String free_materials;
        private int active_discussion;
        private String is_joined;
        private String is_default;
        private String class_teachers;
        private String user_id;

        public String getClass_teacher_rights() {
            return class_teacher_rights;
        }

        public void setClass_teacher_rights(String class_teacher_rights) {
            this.class_teacher_rights = class_teacher_rights;
        }

        public String getSubject_teacher_rights() {
            return subject_teacher_rights;
        }

        public void setSubject_teacher_rights(String subject_teacher_rights) {
            this.subject_teacher_rights = subject_teacher_rights;
        }

        /**
         * Two String fields in one declaration; they are parcelled one after the other, right
         * after color_code.
         */
        private String class_teacher_rights,subject_teacher_rights;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_status() {
            return user_status;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }

        private boolean is_admin;
        private boolean is_premium;

        private String description;
        /**
         * Both ints are parcelled consecutively, capacity first, between description and
         * color_code.
         */
        private int capacity,subject_capacity;

        public int getSubject_capacity() {
            return subject_capacity;
        }

        public void setSubject_capacity(int subject_capacity) {
            this.subject_capacity = subject_capacity;
        }

        public String getDescription() {
            return description;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        private int type;

        public String getColor_code() {
            return color_code;
        }

        public void setColor_code(String color_code) {
            this.color_code = color_code;
        }

        /**
         * can_post_topic and can_store_mat are ints but can_test is a String, so they use
         * writeInt/readInt and writeString/readString respectively.
         */
        private int can_post_topic;

        public int getCan_post_topic() {
            return can_post_topic;
        }

        public void setCan_post_topic(int can_post_topic) {
            this.can_post_topic = can_post_topic;
        }

        public int getCan_store_mat() {
            return can_store_mat;
        }

        public void setCan_store_mat(int can_store_mat) {
            this.can_store_mat = can_store_mat;
        }

        public String getCan_test() {
            return can_test;
        }

        public void setCan_test(String can_test) {
            this.can_test = can_test;
        }

        private int can_store_mat;
        private String can_test;

        public void setDescription(String description) {
            this.description = description;
        }

        public int getCapacity() {
            return capacity;
        }

        public void setCapacity(int capacity) {
            this.capacity = capacity;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getClass_teachers() {
            return class_teachers;
        }

        public void setClass_teachers(String class_teachers) {
            this.class_teachers = class_teachers;
        }

        public String getStores() {
            return stores;
        }

        public void setStores(String stores) {
            this.stores = stores;
        }

        public int getMembers() {
            return members;
        }

        public void setMembers(int members) {
            this.members = members;
        }

        public String getMembers_ios() {
            return members_ios;
        }

        public void setMembers_ios(String members_ios) {
            this.members_ios = members_ios;
        }

        public String getPaid_materials() {
            return paid_materials;
        }

        public void setPaid_materials(String paid_materials) {
            this.paid_materials = paid_materials;
        }

        public String getFree_materials() {
            return free_materials;
        }

        public void setFree_materials(String free_materials) {
            this.free_materials = free_materials;
        }

        public int getActive_discussion() {
            return active_discussion;
        }

        public void setActive_discussion(int active_discussion) {
            this.active_discussion = active_discussion;
        }

        public String getIs_joined() {
            return is_joined;
        }

        public void setIs_joined(String is_joined) {
            this.is_joined = is_joined;
        }

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getCreate_By() {
            return Create_By;
        }

        public void setCreate_By(String Create_By) {
            this.Create_By = Create_By;
        }

        public String getLast_update() {
            return last_update;
        }

        public void setLast_update(String last_update) {
            this.last_update = last_update;
        }

        public String getCreate_on() {
            return create_on;
        }

        public void setCreate_on(String create_on) {
            this.create_on = create_on;
        }

        public String getVerified() {
            return verified;
        }

        public void setVerified(String verified) {
            this.verified = verified;
        }

        public String getIs_active() {
            return is_active;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public String getTests() {
            return tests;
        }

        public void setTests(String tests) {
            this.tests = tests;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 35 fields in a fixed sequence that does not follow declaration order
         * (user_id, for example, is third). Adding, removing or reordering one write without the
         * matching read shifts every later read; an extra writeString before members, for
         * instance, would make readInt for members consume string data.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.class_id);
            dest.writeString(this.class_name);
            dest.writeString(this.user_id);
            dest.writeString(this.Create_By);
            dest.writeString(this.user_status);
            dest.writeString(this.Profile_pic);
            dest.writeString(this.create_on);
            dest.writeString(this.last_update);
            dest.writeString(this.verified);
            dest.writeString(this.is_active);
            dest.writeString(this.stores);
            dest.writeString(this.tests);

            dest.writeInt(this.members);
            dest.writeString(this.members_ios);

            dest.writeString(this.paid_materials);
            dest.writeString(this.free_materials);
            dest.writeInt(this.active_discussion);

            dest.writeString(this.is_joined);
            // Booleans take one byte each: is_admin = true writes 1 and false writes 0.
            dest.writeByte(this.is_admin ? (byte) 1 : (byte) 0);
            dest.writeByte(this.is_premium ? (byte) 1 : (byte) 0);
            dest.writeInt(this.can_post_topic);
            dest.writeInt(this.can_store_mat);
            dest.writeString(this.can_test);
            dest.writeString(this.is_default);
            dest.writeString(this.class_teachers);
            dest.writeString(this.description);
            dest.writeInt(this.capacity);
            dest.writeInt(this.subject_capacity);
            dest.writeString(this.color_code);
            dest.writeString(this.class_teacher_rights);
            dest.writeString(this.subject_teacher_rights);
            dest.writeInt(this.type);
            dest.writeByte(this.can_display_discussion ? (byte) 1 : (byte) 0);
            dest.writeByte(this.can_display_quiz ? (byte) 1 : (byte) 0);
            dest.writeByte(this.can_display_library ? (byte) 1 : (byte) 0);
        }

        /**
         * Leaves all ints at 0, all booleans false and all Strings null.
         */
        public CreatedClassBean() {
        }

        /**
         * Reads the 35 values in exactly writeToParcel's order; the parcel carries no version
         * marker, so data written with a different field layout cannot be detected here and would
         * be misread silently.
         */
        protected CreatedClassBean(Parcel in) {
            this.class_id = in.readInt();
            this.class_name = in.readString();
            this.user_id = in.readString();
            this.Create_By = in.readString();
            this.user_status = in.readString();
            this.Profile_pic = in.readString();
            this.create_on = in.readString();
            this.last_update = in.readString();
            this.verified = in.readString();
            this.is_active = in.readString();
            this.stores = in.readString();
            this.tests = in.readString();
            this.members = in.readInt();
            this.members_ios = in.readString();

            this.paid_materials = in.readString();
            this.free_materials = in.readString();
            this.active_discussion = in.readInt();

            this.is_joined = in.readString();
            // Any nonzero byte reads back as true, so a stored 1 rebuilds is_admin as true.
            this.is_admin = in.readByte() != 0;
            this.is_premium = in.readByte() != 0;
            this.can_post_topic = in.readInt();
            this.can_store_mat = in.readInt();
            this.can_test = in.readString();
            this.is_default = in.readString();
            this.class_teachers = in.readString();
            this.description = in.readString();
            this.capacity = in.readInt();
            this.subject_capacity = in.readInt();
            this.color_code = in.readString();
            this.class_teacher_rights = in.readString();
            this.subject_teacher_rights = in.readString();
            this.type = in.readInt();
            this.can_display_discussion = in.readByte() != 0;
            this.can_display_quiz = in.readByte() != 0;
            this.can_display_library = in.readByte() != 0;
        }

        /**
         * The outer constructor passes this CREATOR to createTypedArrayList to rebuild
         * created_class, so it must stay public static final and keep the name CREATOR.
         */
        public static final Creator<CreatedClassBean> CREATOR = new Creator<CreatedClassBean>() {
            @Override
            public CreatedClassBean createFromParcel(Parcel source) {
                return new CreatedClassBean(source);
            }

            @Override
            public CreatedClassBean[] newArray(int size) {
                return new CreatedClassBean[size];
            }
        };

        public boolean isCan_display_discussion() {
            return can_display_discussion;
        }

        public void setCan_display_discussion(boolean can_display_discussion) {
            this.can_display_discussion = can_display_discussion;
        }

        /**
         * These three flags are the last three values in the parcel, one byte each, written and
         * read after type.
         */
        private boolean can_display_discussion, can_display_quiz, can_display_library;

        public boolean isCan_display_quiz() {
            return can_display_quiz;
        }

        public void setCan_display_quiz(boolean can_display_quiz) {
            this.can_display_quiz = can_display_quiz;
        }

        public boolean isCan_display_library() {
            return can_display_library;
        }

        public void setCan_display_library(boolean can_display_library) {
            this.can_display_library = can_display_library;
        }
    }
}
