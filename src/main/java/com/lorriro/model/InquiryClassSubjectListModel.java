package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class InquiryClassSubjectListModel {
    private String msg;
    private int status;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public static class ClassroomsBean {
            private String id;
            private String name;
            private List<SubjectsBean> subjects;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<SubjectsBean> getSubjects() {
                return subjects;
            }

            public static class SubjectsBean {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
