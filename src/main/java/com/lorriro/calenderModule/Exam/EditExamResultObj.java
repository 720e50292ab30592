/*
 * Holds one exam record as a Realm-persisted object, with text fields for name, date, total and
 * average, int SMS options and count, and a list of OfflineAudienceResponse rows.
 */
package com.lorriro.calenderModule.Exam;

import app.model.OfflineAudienceResponse;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Only getters are declared, so the fields can be filled only by Realm or by code that writes
 * fields directly. An object built with the constructor keeps zeros and nulls.
 */
public class EditExamResultObj extends RealmObject {
    private int exam_id ;
    private String exam_name ;
    private String exam_date ;
    private String total_mark ;
    private String average ;
    private int send_sms ;
    private int send_sms_parent;
    private int send_sms_none;
    private int sms_deducted;
    /**
     * May be null on an unmanaged instance that was never filled.
     */
    private RealmList<OfflineAudienceResponse> info;


    public EditExamResultObj() {
    }


    public String getAverage() {
        return average;
    }

    public String getExam_date() {
        return exam_date;
    }

    public int getExam_id() {
        return exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public RealmList<OfflineAudienceResponse> getInfo() {
        return info;
    }

    public int getSend_sms() {
        return send_sms;
    }

    public int getSend_sms_none() {
        return send_sms_none;
    }

    public int getSend_sms_parent() {
        return send_sms_parent;
    }

    public int getSms_deducted() {
        return sms_deducted;
    }

    public String getTotal_mark() {
        return total_mark;
    }
}
