/*
 * Holds per-institute counts. The top level has a success code, a message and a DataBean wrapping
 * a list of institutes, and each institute holds a totalCount, an id, a name and a list of roles
 * with their own count. All members are plain getters and setters. Nothing here computes or checks
 * totalCount against the role counts, and none of these types is parcelable or serializable.
 */
package com.lorriro.model;

import java.util.List;

public class AnnouncementUserCountModel {

    private DataBean data;
    private String msg;
    /**
     * The status value is held in a field named success here, not status as in
     * AnnouncementListModel.
     */
    private int success;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getSuccess() {
        return success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public static class DataBean {
        private List<InstituteDetailsBean> institute_details;

        public List<InstituteDetailsBean> getInstitute_details() {
            return institute_details;
        }

        public void setInstitute_details(List<InstituteDetailsBean> institute_details) {
            this.institute_details = institute_details;
        }

        /**
         * Shares its nested name with AnnouncementListModel's InstituteDetailsBean but is a
         * different class with different fields, so imports must name the right outer class.
         */
        public static class InstituteDetailsBean {
            private int totalCount;
            private int institute_id;
            private String name;
            private List<RolesBean> roles;

            public int getTotalCount() {
                return totalCount;
            }

            public int getInstitute_id() {
                return institute_id;
            }

            public String getName() {
                return name;
            }

            public List<RolesBean> getRoles() {
                return roles;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public void setInstitute_id(int institute_id) {
                this.institute_id = institute_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRoles(List<RolesBean> roles) {
                this.roles = roles;
            }

            public static class RolesBean {
                private int count;
                private String name;

                public int getCount() {
                    return count;
                }

                public String getName() {
                    return name;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
