/*
 * Carries a status, a message and a data section whose only content is a list of leave count rows,
 * each naming a leave group and a type. Each row keeps total, taken and available leave plus a
 * separate total_lwp figure as doubles. The class computes nothing from them, so available_leaves
 * is whatever was set and is not derived here from total_leave minus taken_leave.
 */
package com.lorriro.model;

import java.util.List;

public class FacultyLeaveBalanceModel {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return this.status;
    }


    public String getMsg() {
        return this.msg;
    }


    public DataBean getData() {
        return this.data;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public void setMsg(String msg) {
        this.msg = msg;
    }


    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until setLeave_count runs; getLeave_count hands back that same list object, so
         * changes made to it show in this bean.
         */
        private List<LeaveCountBean> leave_count;

        public List<LeaveCountBean> getLeave_count() {
            return this.leave_count;
        }

        public void setLeave_count(List<LeaveCountBean> leave_count) {
            this.leave_count = leave_count;
        }

        public static class LeaveCountBean {

            private String leave_group;
            private String type;
            /**
             * Doubles allow fractional amounts, for example total_leave 12.0 with taken_leave 2.5;
             * each of the four amounts stays 0.0 if never set.
             */
            private double total_leave;
            private double total_lwp;
            private double taken_leave;
            private double available_leaves;

            public String getLeave_group() {
                return this.leave_group;
            }


            public String getType() {
                return this.type;
            }


            public double getTotal_leave() {
                return this.total_leave;
            }

            public double getTotal_lwp() {
                return this.total_lwp;
            }

            public double getTaken_leave() {
                return this.taken_leave;
            }


            public double getAvailable_leaves() {
                return this.available_leaves;
            }

            public void setLeave_group(String leave_group) {
                this.leave_group = leave_group;
            }


            public void setType(String type) {
                this.type = type;
            }


            public void setTotal_leave(double total_leave) {
                this.total_leave = total_leave;
            }


            public void setTotal_lwp(double total_lwp) {
                this.total_lwp = total_lwp;
            }


            public void setTaken_leave(double taken_leave) {
                this.taken_leave = taken_leave;
            }


            public void setAvailable_leaves(double available_leaves) {
                this.available_leaves = available_leaves;
            }
        }
    }
}
