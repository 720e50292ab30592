/*
 * Holds a status code, a message and a data section in which one job id sits beside a list of
 * per-category leave entries, each with a name, a type and two fractional leave amounts. The outer
 * class, DataBean and AllLeaveBean nest three levels deep. Every accessor simply reads or writes
 * its field with no checks or copying, so callers must guard against a null data section or a null
 * list.
 */
package com.lorriro.model;

import java.util.List;

public class FacultyCheckSettingModel {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return this.data;
    }


    public String getMsg() {
        return this.msg;
    }


    public int getStatus() {
        return this.status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public void setMsg(String msg) {
        this.msg = msg;
    }


    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Unset fields keep Java defaults: job_id stays 0 and all_leave stays null, not an empty list,
     * until setAll_leave is called.
     */
    public static class DataBean {

        private int job_id;
        private List<AllLeaveBean> all_leave;

        public int getJob_id() {
            return this.job_id;
        }


        public List<AllLeaveBean> getAll_leave() {
            return this.all_leave;
        }

        public void setJob_id(int job_id) {
            this.job_id = job_id;
        }


        public void setAll_leave(List<AllLeaveBean> all_leave) {
            this.all_leave = all_leave;
        }

        public static class AllLeaveBean {

            private int job_category_id;
            private String name;
            private String type;
            /**
             * Stored as a double so half-day amounts such as 1.5 are kept exactly; both amounts
             * read 0.0 when never set.
             */
            private double availbleLeave;
            private double remainingLeave;

            public int getJob_category_id() {
                return this.job_category_id;
            }


            public String getName() {
                return this.name;
            }


            public String getType() {
                return this.type;
            }

            public double getAvailbleLeave() {
                return this.availbleLeave;
            }


            public double getRemainingLeave() {
                return this.remainingLeave;
            }

            public void setJob_category_id(int job_category_id) {
                this.job_category_id = job_category_id;
            }


            public void setName(String name) {
                this.name = name;
            }


            public void setType(String type) {
                this.type = type;
            }

            public void setAvailbleLeave(double availbleLeave) {
                this.availbleLeave = availbleLeave;
            }


            public void setRemainingLeave(double remainingLeave) {
                this.remainingLeave = remainingLeave;
            }
        }
    }
}
