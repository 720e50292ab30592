/*
 * Returns, under data, the standard an inquiry was made for, a flag for subject selection, and the
 * classrooms of that standard. Each classroom lists its own subjects. Ids are strings throughout.
 * Nothing has a setter.
 */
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
        private StandardBean standard;
        /**
         * An int flag, not a boolean; a missing key leaves it at 0.
         */
        private int is_subject_selection;
        private List<ClassroomsBean> classrooms;

        public StandardBean getStandard() {
            return standard;
        }

        public int getIs_subject_selection() {
            return is_subject_selection;
        }

        public List<ClassroomsBean> getClassrooms() {
            return classrooms;
        }

        /** The standard the inquiry was made for. */
        public static class StandardBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class ClassroomsBean {
            private String id;
            private String name;
            /**
             * Null when the key is absent; callers must check it before iterating a classroom's
             * subjects.
             */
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

            /**
             * A plain string id and name pair; the subject's classroom is known only from the list
             * that holds it.
             */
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
