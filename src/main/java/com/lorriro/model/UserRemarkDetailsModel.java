/*
 * Holds the parsed details of one remark: a numeric status, a message and a remark object. The
 * remark carries its text fields, integer flags, its type and category as id-and-name objects, and
 * lists of attachments, named users and custom fields. Nothing has a setter, so everything is
 * read-only once Gson fills it.
 */
package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class UserRemarkDetailsModel {
    /**
     * Null when the response carries no remarks object, so callers reading fields through
     * getRemarks() need it present.
     */
    private RemarksBean remarks;
    private int status;
    private String msg;

    public RemarksBean getRemarks() {
        return remarks;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public static class RemarksBean {
        private String title;
        private String description;
        private String creator;
        private String date;
        /**
         * Two date strings arrive under separate keys, date and select_date; neither is parsed
         * here.
         */
        private String select_date;
        /**
         * These three are int flags, not booleans, so callers test them against numbers; a missing
         * key reads as 0.
         */
        private int is_public;
        private int institute_achievement;
        private int is_fillup_by_custom_field;
        /**
         * type and category share TypeBean, so both arrive as objects with an id and a name,
         * unlike the plain strings the remark list model reads for the same keys.
         */
        private TypeBean type;
        private TypeBean category;
        private java.util.List<AttachmentBean> attachment;
        private java.util.List<UsersBean> users;
        /**
         * Each custom field gives its name, type and value as strings; what a type string means is
         * left to callers.
         */
        private java.util.List<CustomFieldsBean> custom_fields;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCreator() {
            return creator;
        }

        public String getDate() {
            return date;
        }

        public String getSelect_date() {
            return select_date;
        }

        public int getIs_public() {
            return is_public;
        }

        public int getInstitute_achievement() {
            return institute_achievement;
        }

        public int getIs_fillup_by_custom_field() {
            return is_fillup_by_custom_field;
        }

        public TypeBean getType() {
            return type;
        }

        public TypeBean getCategory() {
            return category;
        }

        public java.util.List<AttachmentBean> getAttachment() {
            return attachment;
        }

        public java.util.List<UsersBean> getUsers() {
            return users;
        }

        public java.util.List<CustomFieldsBean> getCustom_fields() {
            return custom_fields;
        }

        /** The remark's type or category: its id and name. */
        public static class TypeBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class AttachmentBean {
            private String path;
            private int id;

            public String getPath() {
                return path;
            }

            public int getId() {
                return id;
            }
        }

        public static class CustomFieldsBean {
            private String field_name;
            private String field_type;
            private String field_value;

            public String getField_name() {
                return field_name;
            }

            public String getField_type() {
                return field_type;
            }

            public String getField_value() {
                return field_value;
            }
        }

        public static class UsersBean {
            private String classroom;
            private String name;
            private String profile_pic;
            /**
             * Each user carries two integer ids, user_id and id, read from separate keys; user_id
             * is an int here but a String in the remark list model.
             */
            private int user_id;
            private int id;

            public String getClassroom() {
                return classroom;
            }

            public String getName() {
                return name;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getId() {
                return id;
            }
        }
    }
}
