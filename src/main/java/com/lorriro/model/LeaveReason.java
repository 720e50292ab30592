/*
 * Models a leave-reason response: status, message and an int hrms_id at the top level, with data
 * listing DataBean entries that pair an int id with a reason name. Every member is a plain field
 * with a getter and setter and no initial value, so data stays null until set.
 */
package com.lorriro.model;

import java.util.List;

public class LeaveReason {

    private int hrms_id;
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getHrms_id() {
        return hrms_id;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setHrms_id(int hrms_id) {
        this.hrms_id = hrms_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String reason_name;

        public int getId() {
            return id;
        }

        public String getReason_name() {
            return reason_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReason_name(String reason_name) {
            this.reason_name = reason_name;
        }
    }
}
