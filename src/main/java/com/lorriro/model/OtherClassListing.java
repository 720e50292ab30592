/*
 * Holds a class listing as plain data: an outer status and class count, an InfoBean wrapper, and
 * under it a list of DataBean rows that each describe one class with its settings, counts and
 * flags. The three levels are static nested classes, so each can be built on its own and linked by
 * setInfo and setData. Nothing is computed here: every getter returns its field and every setter
 * stores its argument without checks. Reading the rows means calling getInfo().getData(), and each
 * step can be null until a setter has run. Numeric fields start at 0 and the rest start at null.
 */
package com.lorriro.model;

import java.util.List;

public class OtherClassListing {

    /**
     * Null until setInfo is called, so getInfo().getData() throws NullPointerException on a
     * freshly built listing.
     */
    private InfoBean info;
    /**
     * Status of the listing as a whole; each DataBean row carries its own status field, which is
     * separate from this one.
     */
    private int status;
    /**
     * Stored as given and not derived from the row list, so nothing keeps it equal to
     * getInfo().getData().size(); a listing can report 5 classes while holding 2 rows.
     */
    private int total_class;

    /**
     * May return null, see the info field; callers walking down to the rows must check each level.
     */
    public InfoBean getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal_class() {
        return total_class;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_class(int total_class) {
        this.total_class = total_class;
    }

    /**
     * Wrapper whose only content is the row list; being static, it is created with new
     * OtherClassListing.InfoBean() and needs no outer listing.
     */
    public static class InfoBean {
        private List<DataBean> data;

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through it
         * changes what this InfoBean holds; null if setData was never called.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One class entry, also static so it can be built alone. Many yes/no and rights values are
         * kept as String rather than boolean, so callers compare text, while counts, ids and the
         * split date parts are int.
         */
        public static class DataBean {

            private int class_id;
            private String class_name;
            private String class_teachers;
            private String class_desc;
            private int type;
            private int status;
            /**
             * create_on and last_update stay as raw text; no date parsing happens here.
             */
            private String create_on;
            private String last_update;
            private int user_id;
            /**
             * year, month and day are separate ints with no range check: setMonth(13) or setDay(0)
             * is stored as is, and all three read 0 on a new row.
             */
            private int year;
            private int month;
            private int day;
            /**
             * capacity and members are independent fields; nothing stops members from exceeding
             * capacity, so any limit check is left to the caller.
             */
            private int capacity;
            private String city;
            private String stores;
            private String tests;
            /**
             * String flag whose unset value is null, not false, so calling is_active.equals(...)
             * on a new row throws, while calling equals on a literal with this value as the
             * argument does not.
             */
            private String is_active;
            private int class_type;
            private String free_materials;
            private String paid_materials;
            private String can_test;
            private String can_store_mat;
            private String can_post_topic;
            private String verified;
            /**
             * amount and vendor_percent are plain ints with no range enforced, so a vendor_percent
             * outside 0 to 100 is accepted.
             */
            private int amount;
            private int members;
            private String is_joined;
            private String color_code;
            /**
             * Profile_pic and Create_By keep their capital letters, and their accessors are
             * getProfile_pic/setProfile_pic and getCreate_By/setCreate_By.
             */
            private String Profile_pic;
            private int active_discussion;
            private String Create_By;
            private String user_status;
            private String class_teacher_rights;
            private String default_class;
            private String vendor_code;
            private int vendor_percent;
            private String is_capacity;
            private String subject_teacher_rights;
            private int subject_capacity;
            /**
             * Element type is left open, so items read from this list come back as Object and must
             * be cast by the caller.
             */
            private List<?> keywords;

            public int getClass_id() {
                return class_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getClass_teachers() {
                return class_teachers;
            }

            public String getClass_desc() {
                return class_desc;
            }

            public int getType() {
                return type;
            }

            /**
             * Row-level status, distinct from OtherClassListing.getStatus() on the outer object.
             */
            public int getStatus() {
                return status;
            }

            public String getCreate_on() {
                return create_on;
            }

            public String getLast_update() {
                return last_update;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getYear() {
                return year;
            }

            public int getMonth() {
                return month;
            }

            public int getDay() {
                return day;
            }

            public int getCapacity() {
                return capacity;
            }

            public String getCity() {
                return city;
            }

            public String getStores() {
                return stores;
            }

            public String getTests() {
                return tests;
            }

            public String getIs_active() {
                return is_active;
            }

            public int getClass_type() {
                return class_type;
            }

            public String getFree_materials() {
                return free_materials;
            }

            public String getPaid_materials() {
                return paid_materials;
            }

            public String getCan_test() {
                return can_test;
            }

            public String getCan_store_mat() {
                return can_store_mat;
            }

            public String getCan_post_topic() {
                return can_post_topic;
            }

            public String getVerified() {
                return verified;
            }

            public int getAmount() {
                return amount;
            }

            public int getMembers() {
                return members;
            }

            public String getIs_joined() {
                return is_joined;
            }

            public String getColor_code() {
                return color_code;
            }

            public String getProfile_pic() {
                return Profile_pic;
            }

            public int getActive_discussion() {
                return active_discussion;
            }

            public String getCreate_By() {
                return Create_By;
            }

            public String getUser_status() {
                return user_status;
            }

            public String getClass_teacher_rights() {
                return class_teacher_rights;
            }

            public String getDefault_class() {
                return default_class;
            }

            public String getVendor_code() {
                return vendor_code;
            }

            public int getVendor_percent() {
                return vendor_percent;
            }

            public String getIs_capacity() {
                return is_capacity;
            }

            public String getSubject_teacher_rights() {
                return subject_teacher_rights;
            }

            public int getSubject_capacity() {
                return subject_capacity;
            }

            /**
             * Returns the stored list reference, null until setKeywords runs.
             */
            public List<?> getKeywords() {
                return keywords;
            }

            /**
             * Like every setter in DataBean, this assigns the argument without validation or
             * conversion.
             */
            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public void setClass_teachers(String class_teachers) {
                this.class_teachers = class_teachers;
            }

            public void setClass_desc(String class_desc) {
                this.class_desc = class_desc;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setCreate_on(String create_on) {
                this.create_on = create_on;
            }

            public void setLast_update(String last_update) {
                this.last_update = last_update;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setYear(int year) {
                this.year = year;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public void setCapacity(int capacity) {
                this.capacity = capacity;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setStores(String stores) {
                this.stores = stores;
            }

            public void setTests(String tests) {
                this.tests = tests;
            }

            public void setIs_active(String is_active) {
                this.is_active = is_active;
            }

            public void setClass_type(int class_type) {
                this.class_type = class_type;
            }

            public void setFree_materials(String free_materials) {
                this.free_materials = free_materials;
            }

            public void setPaid_materials(String paid_materials) {
                this.paid_materials = paid_materials;
            }

            public void setCan_test(String can_test) {
                this.can_test = can_test;
            }

            public void setCan_store_mat(String can_store_mat) {
                this.can_store_mat = can_store_mat;
            }

            public void setCan_post_topic(String can_post_topic) {
                this.can_post_topic = can_post_topic;
            }

            public void setVerified(String verified) {
                this.verified = verified;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setMembers(int members) {
                this.members = members;
            }

            public void setIs_joined(String is_joined) {
                this.is_joined = is_joined;
            }

            public void setColor_code(String color_code) {
                this.color_code = color_code;
            }

            public void setProfile_pic(String Profile_pic) {
                this.Profile_pic = Profile_pic;
            }

            public void setActive_discussion(int active_discussion) {
                this.active_discussion = active_discussion;
            }

            public void setCreate_By(String Create_By) {
                this.Create_By = Create_By;
            }

            public void setUser_status(String user_status) {
                this.user_status = user_status;
            }

            public void setClass_teacher_rights(String class_teacher_rights) {
                this.class_teacher_rights = class_teacher_rights;
            }

            public void setDefault_class(String default_class) {
                this.default_class = default_class;
            }

            public void setVendor_code(String vendor_code) {
                this.vendor_code = vendor_code;
            }

            public void setVendor_percent(int vendor_percent) {
                this.vendor_percent = vendor_percent;
            }

            public void setIs_capacity(String is_capacity) {
                this.is_capacity = is_capacity;
            }

            public void setSubject_teacher_rights(String subject_teacher_rights) {
                this.subject_teacher_rights = subject_teacher_rights;
            }

            public void setSubject_capacity(int subject_capacity) {
                this.subject_capacity = subject_capacity;
            }

            /**
             * Keeps the caller's list reference, so later changes to that list show through
             * getKeywords.
             */
            public void setKeywords(List<?> keywords) {
                this.keywords = keywords;
            }
        }
    }
}
