/*
 * Models a response listing classes. Alongside an id string, a status and a message, it holds two
 * lists: one untyped, and one of CreatedClassBean records, whose fields describe a single class's
 * counts, labels, flags and rights. Everything is plain storage with getters and setters; no
 * method reads another field, converts a value or checks a range. The flags use mixed types, some
 * boolean, some int and some String, so each caller has to know which form a given flag takes and
 * test it that way.
 */
package com.lorriro.model;

import java.util.List;

public class MyClassroomListing {

    private String i_id;
    private int status;
    private String msg;
    /**
     * Declared as List<?>, so its elements come back as Object and must be cast by the caller,
     * since nothing here says what they hold. Through this wildcard type, only null can be added
     * to the list.
     */
    private List<?> default_class;
    /**
     * This is the typed list of class records. It is null until setCreated_class is called, so
     * check for null before iterating.
     */
    private List<CreatedClassBean> created_class;

    public List<CreatedClassBean> getCreated_class() {
        return created_class;
    }

    /**
     * Returns the same wildcard list it was given, not a copy.
     */
    public List<?> getDefault_class() {
        return default_class;
    }

    public String getI_id() {
        return i_id;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setCreated_class(List<CreatedClassBean> created_class) {
        this.created_class = created_class;
    }

    public void setDefault_class(List<?> default_class) {
        this.default_class = default_class;
    }

    public void setI_id(String i_id) {
        this.i_id = i_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One class record made of 36 fields, each with exactly one getter and one setter and no other
     * logic, so changing a field's type means changing its two accessors with it.
     */
    public static class CreatedClassBean {

        private int class_id;
        /**
         * These counts are ints that default to 0, so an unset capacity or member count cannot be
         * told apart from a real value of 0.
         */
        private int members;
        private int capacity;
        private int subject_capacity;
        private String class_name;
        /**
         * Create_By and Profile_pic start with a capital letter, and their accessors keep that
         * spelling: getCreate_By, setCreate_By, getProfile_pic and setProfile_pic.
         */
        private String Create_By;
        private String last_update;
        private String Profile_pic;
        private String description;
        /**
         * is_default, is_joined, verified and is_active are Strings, not booleans. They read null
         * when unset, and any test has to compare text instead of using the value directly as a
         * condition.
         */
        private String is_default;
        private int type;
        /**
         * is_admin is a real boolean, and its getter doubles the prefix to isIs_admin, as
         * isIs_premium does for is_premium. An unset value reads false, the same as a false that
         * was set.
         */
        private boolean is_admin;
        private String tests;
        /**
         * active_discussion is an int and can_post_topic and can_store_mat are ints too, while the
         * can_display_ fields are booleans and can_test is a String, so neighbouring fields of the
         * same kind are read in three different ways.
         */
        private int active_discussion;
        private String stores;
        private String is_joined;
        private String verified;
        private boolean can_display_quiz;
        private String city;
        private boolean can_display_discussion;
        private int can_post_topic;
        private String can_test;
        private int can_store_mat;
        private boolean can_display_library;
        private boolean is_premium;
        /**
         * create_on and last_update are kept as raw Strings. No parsing or ordering happens here,
         * so any date handling is left to the caller.
         */
        private String create_on;
        private String user_id;
        private String user_status;
        private String color_code;
        private String is_active;
        /**
         * The rights and materials fields are single Strings, not lists, so any structure inside
         * them has to be parsed by whoever reads them.
         */
        private String subject_teacher_rights;
        private String class_teacher_rights;
        private String paid_materials;
        private String free_materials;
        private String class_teachers;
        /**
         * members_ios is a String while members is an int. The two are stored independently, and
         * nothing keeps them in step.
         */
        private String members_ios;

        public int getActive_discussion() {
            return active_discussion;
        }

        public int getCan_post_topic() {
            return can_post_topic;
        }

        public int getCan_store_mat() {
            return can_store_mat;
        }

        public String getCan_test() {
            return can_test;
        }

        public int getCapacity() {
            return capacity;
        }

        public String getCity() {
            return city;
        }

        public int getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getClass_teacher_rights() {
            return class_teacher_rights;
        }

        public String getClass_teachers() {
            return class_teachers;
        }

        public String getColor_code() {
            return color_code;
        }

        public String getCreate_By() {
            return Create_By;
        }

        public String getCreate_on() {
            return create_on;
        }

        public String getDescription() {
            return description;
        }

        public String getFree_materials() {
            return free_materials;
        }

        public String getIs_active() {
            return is_active;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getIs_joined() {
            return is_joined;
        }

        public String getLast_update() {
            return last_update;
        }

        public int getMembers() {
            return members;
        }

        public String getMembers_ios() {
            return members_ios;
        }

        public String getPaid_materials() {
            return paid_materials;
        }

        public String getProfile_pic() {
            return Profile_pic;
        }

        public String getStores() {
            return stores;
        }

        public int getSubject_capacity() {
            return subject_capacity;
        }

        public String getSubject_teacher_rights() {
            return subject_teacher_rights;
        }

        public String getTests() {
            return tests;
        }

        public int getType() {
            return type;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_status() {
            return user_status;
        }

        public String getVerified() {
            return verified;
        }

        public boolean isCan_display_discussion() {
            return can_display_discussion;
        }

        public boolean isCan_display_library() {
            return can_display_library;
        }

        public boolean isCan_display_quiz() {
            return can_display_quiz;
        }

        public boolean isIs_admin() {
            return is_admin;
        }

        public boolean isIs_premium() {
            return is_premium;
        }

        public void setActive_discussion(int active_discussion) {
            this.active_discussion = active_discussion;
        }

        public void setCan_display_discussion(boolean can_display_discussion) {
            this.can_display_discussion = can_display_discussion;
        }

        public void setCan_display_library(boolean can_display_library) {
            this.can_display_library = can_display_library;
        }

        public void setCan_display_quiz(boolean can_display_quiz) {
            this.can_display_quiz = can_display_quiz;
        }

        public void setCan_post_topic(int can_post_topic) {
            this.can_post_topic = can_post_topic;
        }

        public void setCan_store_mat(int can_store_mat) {
            this.can_store_mat = can_store_mat;
        }

        public void setCan_test(String can_test) {
            this.can_test = can_test;
        }

        public void setCapacity(int capacity) {
            this.capacity = capacity;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public void setClass_teacher_rights(String class_teacher_rights) {
            this.class_teacher_rights = class_teacher_rights;
        }

        public void setClass_teachers(String class_teachers) {
            this.class_teachers = class_teachers;
        }

        public void setColor_code(String color_code) {
            this.color_code = color_code;
        }

        /**
         * The parameter has the same capitalised name as the field and hides it, so the this.
         * prefix is what makes the assignment reach the field. Without it, the setter would only
         * assign the parameter to itself.
         */
        public void setCreate_By(String Create_By) {
            this.Create_By = Create_By;
        }

        public void setCreate_on(String create_on) {
            this.create_on = create_on;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFree_materials(String free_materials) {
            this.free_materials = free_materials;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public void setIs_admin(boolean is_admin) {
            this.is_admin = is_admin;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public void setIs_joined(String is_joined) {
            this.is_joined = is_joined;
        }

        public void setIs_premium(boolean is_premium) {
            this.is_premium = is_premium;
        }

        public void setLast_update(String last_update) {
            this.last_update = last_update;
        }

        public void setMembers(int members) {
            this.members = members;
        }

        public void setMembers_ios(String members_ios) {
            this.members_ios = members_ios;
        }

        public void setPaid_materials(String paid_materials) {
            this.paid_materials = paid_materials;
        }

        /**
         * The same shadowing applies here, because the parameter Profile_pic matches the field
         * name exactly.
         */
        public void setProfile_pic(String Profile_pic) {
            this.Profile_pic = Profile_pic;
        }

        public void setStores(String stores) {
            this.stores = stores;
        }

        public void setSubject_capacity(int subject_capacity) {
            this.subject_capacity = subject_capacity;
        }

        public void setSubject_teacher_rights(String subject_teacher_rights) {
            this.subject_teacher_rights = subject_teacher_rights;
        }

        public void setTests(String tests) {
            this.tests = tests;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }

        public void setVerified(String verified) {
            this.verified = verified;
        }
    }
}
