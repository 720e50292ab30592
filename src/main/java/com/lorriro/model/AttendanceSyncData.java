/*
 * Holds the result of an attendance sync: a status code, a message and two lists of
 * AudienceResponse entries named audience and info. The fields start as status 1, an empty message
 * and empty lists, so a freshly built object reads as status 1 with no entries until setters
 * replace those values. The nested AudienceBean is a separate per-person holder with leave details
 * and a rich-text builder; the two lists are typed to AudienceResponse, not to AudienceBean.
 */
package com.lorriro.model;

import android.text.SpannableStringBuilder;

import com.lorriro.calenderModule.AudienceResponse;

import java.util.ArrayList;
import java.util.List;

public class AttendanceSyncData {
    private int status=1;
    private String msg="";
    /**
     * The setters store whatever list they are given, null included, so these non-null defaults
     * hold only until a setter replaces them.
     */
    private List<AudienceResponse> audience= new ArrayList<>();
    private List<AudienceResponse> info= new ArrayList<>();

    public List<AudienceResponse> getAudience() {
        return audience;
    }

    public List<AudienceResponse> getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setAudience(List<AudienceResponse> audience) {
        this.audience = audience;
    }
    public void setInfo(List<AudienceResponse> info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Each list appears through the list's own toString, which prints every element through
        // that element's toString.
        return "AttendanceSyncData{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", audience=" + audience +
                ", info=" + info +
                '}';
    }

    public static class AudienceBean {
        private String name="";
        private int institute_user_id=0;
        private int user_id=0;
        private String today_attendance_status="";
        /**
         * on_leave is an int that is 0 unless set; nothing here ties it to leave_history.
         */
        private int on_leave=0;
        private String leave_history="";

        /**
         * leaveHistoryBuilder is a separate mutable builder, not built from leave_history; setting
         * one does not change the other, and toString prints leave_history but not this builder.
         */
        private SpannableStringBuilder leaveHistoryBuilder= new SpannableStringBuilder();

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public SpannableStringBuilder getLeaveHistoryBuilder() {
            return leaveHistoryBuilder;
        }

        public String getLeave_history() {
            return leave_history;
        }

        public String getName() {
            return name;
        }

        public int getOn_leave() {
            return on_leave;
        }

        public String getToday_attendance_status() {
            return today_attendance_status;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setInstitute_user_id(int institute_user_id) {
            this.institute_user_id = institute_user_id;
        }

        public void setLeaveHistoryBuilder(SpannableStringBuilder leaveHistoryBuilder) {
            this.leaveHistoryBuilder = leaveHistoryBuilder;
        }

        public void setLeave_history(String leave_history) {
            this.leave_history = leave_history;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOn_leave(int on_leave) {
            this.on_leave = on_leave;
        }

        public void setToday_attendance_status(String today_attendance_status) {
            this.today_attendance_status = today_attendance_status;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        @Override
        public String toString() {
            return "AudienceBean{" +
                    "name='" + name + '\'' +
                    ", institute_user_id=" + institute_user_id +
                    ", user_id=" + user_id +
                    ", today_attendance_status='" + today_attendance_status + '\'' +
                    ", on_leave=" + on_leave +
                    ", leave_history='" + leave_history + '\'' +
                    '}';
        }
    }
}
