/*
 * Turns one notification JSON object into a holder of mostly string fields that callers read
 * through getters. The constructor reads every key with opt methods, so an absent key gives empty
 * text or 0 instead of throwing. A null object throws NullPointerException at the first read. The
 * fields are public, so code can also set them without the setters.
 */
package com.lorriro.classroom.model;

import org.json.JSONObject;

public class NotificationItem {
    /**
     * examId starts empty, so getExamId returns "" when the JSON has no exam_id key.
     */
    public String notificationId, notification, viewed, actionId, classId, examId = "",
            identifierId, notificationType, isRead,onCreate,reportUrl;
    /**
     * Stays 0 when the key is missing or not numeric.
     */
    public int notificationInstiUserId = 0;


    public NotificationItem(JSONObject jNotAnn) {

        // Every read below uses an opt method, so none of them can throw and cut off the
        // assignments that follow.
        setNotificationInstiUserId(jNotAnn.optInt("notification_insti_user_id"));
        setNotificationId(jNotAnn.optString("notificaion_id"));
        setClassId(jNotAnn.optString("class_id"));
        setTestId(jNotAnn.optString("test_id"));
        setUserId(jNotAnn.optString("user_id"));
        setNotification(jNotAnn.optString("notification"));
        setViewed(jNotAnn.optString("viewed"));
        setRequestBy(jNotAnn.optString("request_by"));
        setCreatorId(jNotAnn.optString("creator_id"));
        setClassName(jNotAnn.optString("class_name"));
        setIdentifier(jNotAnn.optString("identifier"));
        setIdentifierId(jNotAnn.optString("identifier_id"));
        setActionId(jNotAnn.optString("action_id"));
        setNotificationSubtype(jNotAnn.optString("notification_subtype"));
        setNotificationType(jNotAnn.optString("notification_type"));
        setIsRead(jNotAnn.optString("is_read"));
        setReportUrl(jNotAnn.optString("report_url"));
        setOnCreate(jNotAnn.optString("on_create"));

        // Guarded by has, so an absent key keeps the empty default. A present key is stored as
        // optString renders it, and getExamId then normalizes that text.
        if(jNotAnn.has("exam_id")){
            setExamId(jNotAnn.optString("exam_id"));
        }



    }


    public void setViewed(String s){
        viewed=s;
    }
    public void setRequestBy(String s) {
    }

    public void setCreatorId(String s) {

    }

    public void setClassName(String s) {
    }

    public void setIdentifier(String s) {

    }

    public void setNotificationSubtype(String s) {
    }


    public String getActionId() {return actionId;}

    public String getClassId() {
        return classId;
    }

    public String getExamId() {
        // Maps null, empty text and the literal text "null" to "". For example, an exam_id whose
        // text is "null" yields "", while "42" is returned unchanged.
        if(examId == null || examId.isEmpty() || examId.equals("null")){
            return "";
        }else {
            return examId;
        }
    }

    public String getIdentifierId() {
        return identifierId;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getNotification() {
        return notification;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public  int getNotificationInstiUserId() {
        return notificationInstiUserId;
    }

    public String getOnCreate() {
        return onCreate;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getViewed(){
        return viewed;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * Accepts any value, including null, because getExamId normalizes it on reading.
     */
    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setIdentifierId(String identifierId) {
        this.identifierId = identifierId;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setNotificationInstiUserId(int notificationInstiUserId) {
        this.notificationInstiUserId = notificationInstiUserId;
    }

    public void setOnCreate(String onCreate) {
        this.onCreate = onCreate;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setTestId(String s) {
    }

    public void setUserId(String s) {
    }
}
