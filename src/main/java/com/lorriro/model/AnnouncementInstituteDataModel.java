/*
 * Wraps a message, a success code and one DataBean that holds three lists: departments, roles and
 * institute details. Each of the three element types overrides equals and hashCode using only its
 * id fields. As a result, list searches and hash-based collections treat two records with the same
 * ids as one entry even when their names or counts differ. InstituteDetailsBean is built through a
 * three-argument constructor, while the other two are filled by setters.
 */
package com.lorriro.model;

import java.util.List;

public class AnnouncementInstituteDataModel {

    private String msg;
    /**
     * data is null until setData runs, and each of its lists is null until its own setter runs, so
     * getData().getRoles() needs two null checks.
     */
    private DataBean data;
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
        private List<DepartmentBean> department;
        private List<RolesBean> roles;
        private List<InstituteDetailsBean> institute_details;

        public List<DepartmentBean> getDepartment() {
            return department;
        }

        public List<InstituteDetailsBean> getInstitute_details() {
            return institute_details;
        }

        public List<RolesBean> getRoles() {
            return roles;
        }

        public void setDepartment(List<DepartmentBean> department) {
            this.department = department;
        }

        public void setInstitute_details(List<InstituteDetailsBean> institute_details) {
            this.institute_details = institute_details;
        }

        public void setRoles(List<RolesBean> roles) {
            this.roles = roles;
        }

        /**
         * Equality looks only at role_id and subrole_id, and name is ignored. hashCode uses the
         * same two fields, so equal roles land in the same hash bucket. Lookups with contains or
         * indexOf on lists work, and so do HashSet and HashMap lookups by value.
         */
        public static class RolesBean {

            private int subrole_id;
            private String name;
            private int role_id;

            public int getSubrole_id() {
                return subrole_id;
            }

            public String getName() {
                return name;
            }

            public int getRole_id() {
                return role_id;
            }

            /**
             * Changing subrole_id or role_id while the bean is in a HashSet, or is a HashMap key,
             * leaves it filed under its old hash, and lookups then miss it. Remove it, change it,
             * then re-add it.
             */
            public void setSubrole_id(int subrole_id) {
                this.subrole_id = subrole_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRole_id(int role_id) {
                this.role_id = role_id;
            }

            @Override
            public boolean equals(Object o) {
                if (!(o instanceof RolesBean)) return false;
                RolesBean r = (RolesBean) o;
                return (r.role_id == role_id && r.subrole_id == subrole_id);
            }

            /**
             * This follows equals: role_id 2 with subrole_id 5 gives 31*2+5 = 67. Different pairs
             * can share a hash, such as (1,0) and (0,31), which both give 31, and equals then
             * tells them apart. Large ids wrap on overflow but stay consistent.
             */
            @Override
            public int hashCode() {
                return 31 * role_id + subrole_id;
            }

            @Override
            public String toString() {
                return "==RoleBean role_id:" + role_id + " - subrole_id:" + subrole_id + " - name:" + name;
            }
        }

        public static class InstituteDetailsBean {

            private int institute_id;
            private int sms_count;
            private String name;

            /**
             * The argument order is id, name, sms_count. Declaring this constructor removes the
             * implicit no-argument one, so every instance needs all three values.
             */
            public InstituteDetailsBean(int institute_id, String name, int sms_count) {
                this.institute_id = institute_id;
                this.name = name;
                this.sms_count = sms_count;
            }

            @Override
            public int hashCode() {
                // The hash is institute_id itself, matching equals. name and sms_count play no
                // part, so a copy with a newer sms_count still matches the older entry.
                return institute_id;
            }

            @Override
            public boolean equals(Object o) {
                if (!(o instanceof InstituteDetailsBean)) return false;
                return ((InstituteDetailsBean) o).institute_id == institute_id;
            }

            public int getInstitute_id() {
                return institute_id;
            }

            public int getSms_count() {
                return sms_count;
            }

            public String getName() {
                return name;
            }

            public void setInstitute_id(int institute_id) {
                this.institute_id = institute_id;
            }

            public void setSms_count(int sms_count) {
                this.sms_count = sms_count;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class DepartmentBean {

            private int department_id;
            private int institute_id;
            private String name;

            /**
             * Equality and hash use department_id alone and ignore institute_id, so two
             * departments with the same department_id under different institutes collapse to one
             * entry in a HashSet.
             */
            @Override
            public int hashCode() {
                return department_id;
            }

            @Override
            public boolean equals(Object o) {
                if (!(o instanceof DepartmentBean)) return false;
                return ((DepartmentBean) o).getDepartment_id() == department_id;
            }

            public int getDepartment_id() {
                return department_id;
            }

            public int getInstitute_id() {
                return institute_id;
            }

            public String getName() {
                return name;
            }

            public void setDepartment_id(int department_id) {
                this.department_id = department_id;
            }

            public void setInstitute_id(int institute_id) {
                this.institute_id = institute_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                // A department with id 3, institute 1 and name Math prints as "==DepartmentBean
                // department_id:3 - institute_id:1 - name:Math".
                return "==DepartmentBean department_id:" + department_id + " - institute_id:" + institute_id + " - name:" + name;
            }
        }
    }
}
