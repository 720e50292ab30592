/*
 * Holds an audience listing as plain mutable objects: a top-level record with two identifiers and
 * a list of audience entries, where each entry holds contact, role and parent details plus its own
 * list of classrooms, and each classroom holds two separate subject lists. No method validates,
 * copies or derives anything. Each setter stores the value or list reference exactly as given, and
 * each getter hands that same reference back. The tree is therefore built by filling inner lists
 * and assigning them upward, and readers walk it from the top down. Fields that are never set keep
 * Java defaults: null for Strings and Lists, 0 for ints.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Top-level record of the tree. i_id and year_id are kept as Strings and never parsed, so any
 * text, including an empty string, is stored unchanged.
 */
public class AudienceDataFromServer {
    private String i_id;
    private String year_id;
    /**
     * Null until setAudience is called. Callers iterating it must allow for null as well as an
     * empty list.
     */
    private List<AudienceBean> audience;

    /**
     * Returns the live list, not a copy. Adding or removing entries through the returned list
     * changes what this object holds.
     */
    public List<AudienceBean> getAudience() {
        return audience;
    }

    public String getI_id() {
        return i_id;
    }

    public String getYear_id() {
        return year_id;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show through
     * getAudience.
     */
    public void setAudience(List<AudienceBean> audience) {
        this.audience = audience;
    }

    public void setI_id(String i_id) {
        this.i_id = i_id;
    }

    public void setYear_id(String year_id) {
        this.year_id = year_id;
    }

    /**
     * One audience member. Identifiers are typed unevenly: id, institute_user_id, role_id and
     * subrole_id are ints, while the parent identifiers and numbers are Strings. Comparing a
     * parent id with an id therefore needs an explicit conversion.
     */
    public static class AudienceBean {
        /**
         * The four parent fields stay null when unset, whereas an int field that is never set
         * reads as 0. A missing parent can be told apart from a real value, but a missing int id
         * cannot be told apart from 0.
         */
        private String parent2_number;
        private String name;
        private String city_name;
        private String parent1_id;
        private String mobile;
        private String parent1_institute_user_id;
        private String parent2_id;
        /**
         * Primitive int, so an entry built without calling setId reports 0.
         */
        private int id;
        private String email;
        private String parent1_number;
        private int role_id;
        private int subrole_id;
        private String profile_pic;
        private int institute_user_id;
        private String role_name;
        private String parent2_institute_user_id;
        /**
         * Classrooms for this member. Null unless setClassrooms is called, and shared by reference
         * with whoever supplied it.
         */
        private List<ClassroomsBean> classrooms;

        public String getCity_name() {
            return city_name;
        }

        public List<ClassroomsBean> getClassrooms() {
            return classrooms;
        }

        public String getEmail() {
            return email;
        }

        public int getId() {
            return id;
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

        public String getParent1_id() {
            return parent1_id;
        }

        public String getParent1_institute_user_id() {
            return parent1_institute_user_id;
        }

        public String getParent1_number() {
            return parent1_number;
        }

        public String getParent2_id() {
            return parent2_id;
        }

        public String getParent2_institute_user_id() {
            return parent2_institute_user_id;
        }

        public String getParent2_number() {
            return parent2_number;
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

        public int getSubrole_id() {
            return subrole_id;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setClassrooms(List<ClassroomsBean> classrooms) {
            this.classrooms = classrooms;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setParent1_id(String parent1_id) {
            this.parent1_id = parent1_id;
        }

        public void setParent1_institute_user_id(String parent1_institute_user_id) {
            this.parent1_institute_user_id = parent1_institute_user_id;
        }

        public void setParent1_number(String parent1_number) {
            this.parent1_number = parent1_number;
        }

        public void setParent2_id(String parent2_id) {
            this.parent2_id = parent2_id;
        }

        public void setParent2_institute_user_id(String parent2_institute_user_id) {
            this.parent2_institute_user_id = parent2_institute_user_id;
        }

        public void setParent2_number(String parent2_number) {
            this.parent2_number = parent2_number;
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

        public void setSubrole_id(int subrole_id) {
            this.subrole_id = subrole_id;
        }

        /**
         * A classroom link for one member. class_id and standard_id are ints, while class_name and
         * roll_no are free text.
         */
        public static class ClassroomsBean {
            private int standard_id;
            /**
             * roll_no is a String, so values such as "07" keep their leading zero and are not
             * ordered numerically.
             */
            private String roll_no;
            private String class_name;
            private int class_id;
            /**
             * subjects and subjects2 are independent lists with distinct element types. Filling
             * one never fills the other, and either may be null.
             */
            private List<SubjectsBean> subjects;
            private List<Subjects2Bean> subjects2;

            public int getClass_id() {
                return class_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getRoll_no() {
                return roll_no;
            }

            public int getStandard_id() {
                return standard_id;
            }

            public List<SubjectsBean> getSubjects() {
                return subjects;
            }

            public List<Subjects2Bean> getSubjects2() {
                return subjects2;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public void setRoll_no(String roll_no) {
                this.roll_no = roll_no;
            }

            public void setStandard_id(int standard_id) {
                this.standard_id = standard_id;
            }

            public void setSubjects(List<SubjectsBean> subjects) {
                this.subjects = subjects;
            }

            public void setSubjects2(List<Subjects2Bean> subjects2) {
                this.subjects2 = subjects2;
            }

            /**
             * Subject entry stored in the subjects list: a name string and an int id, default 0.
             */
            public static class SubjectsBean {
                private String subject_name;
                private int subject_id;

                public int getSubject_id() {
                    return subject_id;
                }

                public String getSubject_name() {
                    return subject_name;
                }

                public void setSubject_id(int subject_id) {
                    this.subject_id = subject_id;
                }

                public void setSubject_name(String subject_name) {
                    this.subject_name = subject_name;
                }
            }

            /**
             * Same two fields as SubjectsBean, but a separate class. A List<SubjectsBean> cannot
             * be passed to setSubjects2, so converting between the two lists means copying each
             * field by hand.
             */
            public static class Subjects2Bean {
                private String subject_name;
                private int subject_id;

                public int getSubject_id() {
                    return subject_id;
                }

                public String getSubject_name() {
                    return subject_name;
                }

                public void setSubject_id(int subject_id) {
                    this.subject_id = subject_id;
                }

                public void setSubject_name(String subject_name) {
                    this.subject_name = subject_name;
                }
            }
        }
    }
}
