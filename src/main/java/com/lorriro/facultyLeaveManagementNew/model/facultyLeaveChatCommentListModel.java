/*
 * Holds the comment thread for one leave record as plain nested objects. A top-level success code
 * sits beside one DataBean, which carries the requester's name and id, a list of
 * HrmsLeaveCommentsBean entries and a list of ApproverInstituteUserIdsBean title/value pairs. No
 * method computes anything: each getter returns exactly what its setter last stored, so the tree
 * is filled top-down and read back the same way. Until a setter runs, int fields read 0 and object
 * and list fields read null, so readers must check data and both lists before walking them.
 */
package com.lorriro.facultyLeaveManagementNew.model;

import java.util.List;

public class facultyLeaveChatCommentListModel {

    /**
     * An int rather than a boolean, so any numeric code can be stored; a model whose setter never
     * ran reads 0.
     */
    private int success;
    /**
     * Null until setData runs, and every nested value is reached only through this reference.
     */
    private DataBean data;



    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields of the leave's owner plus the two lists; each list is stored and returned as given,
     * with no sorting or filtering.
     */
    public static class DataBean {

        private String name;
        private int institute_user_id;
        /**
         * A String here while HrmsLeaveCommentsBean.hrms_leave_id is an int, so matching comments
         * to this leave needs a conversion, e.g. String.valueOf(12) gives "12" to compare with
         * this value.
         */
        private String hrms_leave_id;
        /**
         * Entries keep the order they were set in; nothing here orders them by comment_date or
         * comment_time.
         */
        private List<HrmsLeaveCommentsBean> hrms_leave_comments;
        private List<ApproverInstituteUserIdsBean> approver_institute_user_ids;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public void setInstitute_user_id(int institute_user_id) {
            this.institute_user_id = institute_user_id;
        }

        public String getHrms_leave_id() {
            return hrms_leave_id;
        }

        public void setHrms_leave_id(String hrms_leave_id) {
            this.hrms_leave_id = hrms_leave_id;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this model.
         */
        public List<HrmsLeaveCommentsBean> getHrms_leave_comments() {
            return hrms_leave_comments;
        }

        public void setHrms_leave_comments(List<HrmsLeaveCommentsBean> hrms_leave_comments) {
            this.hrms_leave_comments = hrms_leave_comments;
        }

        public List<ApproverInstituteUserIdsBean> getApprover_institute_user_ids() {
            return approver_institute_user_ids;
        }

        public void setApprover_institute_user_ids(List<ApproverInstituteUserIdsBean> approver_institute_user_ids) {
            this.approver_institute_user_ids = approver_institute_user_ids;
        }

        /**
         * One comment: the author's id and name, the text, and its moment stored twice, once as
         * separate date and time strings and once as the created_at object, with nothing here
         * keeping the two in agreement.
         */
        public static class HrmsLeaveCommentsBean {

            private int id;
            private int hrms_leave_id;
            private String comments;
            private int institute_user_id;
            private String name;
            /**
             * Both date and time are plain strings with no parsing or validation here; their
             * format is whatever was stored.
             */
            private String comment_date;
            private String comment_time;
            /**
             * Null unless set, so getCreated_at().getDate() needs a null check first.
             */
            private CreatedAtBean created_at;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getHrms_leave_id() {
                return hrms_leave_id;
            }

            public void setHrms_leave_id(int hrms_leave_id) {
                this.hrms_leave_id = hrms_leave_id;
            }

            public String getComments() {
                return comments;
            }

            public void setComments(String comments) {
                this.comments = comments;
            }

            public int getInstitute_user_id() {
                return institute_user_id;
            }

            public void setInstitute_user_id(int institute_user_id) {
                this.institute_user_id = institute_user_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getComment_date() {
                return comment_date;
            }

            public void setComment_date(String comment_date) {
                this.comment_date = comment_date;
            }

            public String getComment_time() {
                return comment_time;
            }

            public void setComment_time(String comment_time) {
                this.comment_time = comment_time;
            }

            public CreatedAtBean getCreated_at() {
                return created_at;
            }

            public void setCreated_at(CreatedAtBean created_at) {
                this.created_at = created_at;
            }

            /**
             * A timestamp split into date text, an int zone type and a zone name; nothing here
             * turns them into a java.time value.
             */
            public static class CreatedAtBean {

                private String date;
                private int timezone_type;
                private String timezone;

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public int getTimezone_type() {
                    return timezone_type;
                }

                public void setTimezone_type(int timezone_type) {
                    this.timezone_type = timezone_type;
                }

                public String getTimezone() {
                    return timezone;
                }

                public void setTimezone(String timezone) {
                    this.timezone = timezone;
                }
            }
        }

        /**
         * A title/value pair; value defaults to 0, so an entry built without setValue looks the
         * same as one whose value really is 0.
         */
        public static class ApproverInstituteUserIdsBean {

            private String title;
            private int value;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Returns the primitive int, so a missing value cannot be told apart from 0.
             */
            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
