package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class UserRemarkDetailsModel {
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

        public static class AttachmentBean {
            private String path;
            private String id;

            public String getPath() {
                return path;
            }

            public String getId() {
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
            private String user_id;
            private String id;

            public String getClassroom() {
                return classroom;
            }

            public String getName() {
                return name;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getId() {
                return id;
            }
        }
    }
}
