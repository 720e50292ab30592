/*
 * Declares a realmGet$ and realmSet$ pair for each of sixteen fields, and every one is typed
 * String. An implementer must supply all thirty-two methods. The text after the dollar sign is the
 * field a pair serves, so a getter and its setter must keep the same suffix.
 */
package io.realm;

/**
 * Field accessors of MessageSettings, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface MessageSettingsRealmProxyInterface {
    void realmSet$sessionName(String session_name);
    String realmGet$courseName();
    String realmGet$sessionName();
    String realmGet$subjectLabel();
    void realmSet$courseName(String course_name);
    void realmSet$teacherName(String teacher_name);
    String realmGet$instituteIdAlt();
    void realmSet$subjectLabel(String subjectLabel);
    void realmSet$instituteIdAlt(String instituteIdAlt);
    String realmGet$teacherName();
    String realmGet$class_id();
    String realmGet$data();
    String realmGet$department_id();
    String realmGet$faculty_id();
    String realmGet$i_id();
    /**
     * Even the send_sms values are text, so code that needs a number or a boolean must convert
     * them.
     */
    String realmGet$send_sms();
    String realmGet$send_sms_non();
    String realmGet$send_sms_parent();
    String realmGet$subject_id();
    String realmGet$timestamp_key();
    String realmGet$user_id();
    void realmSet$class_id(String class_id);
    void realmSet$data(String data);
    void realmSet$department_id(String department_id);
    void realmSet$faculty_id(String faculty_id);
    void realmSet$i_id(String i_id);
    void realmSet$send_sms(String send_sms);
    void realmSet$send_sms_non(String send_sms_non);
    void realmSet$send_sms_parent(String send_sms_parent);
    void realmSet$subject_id(String subject_id);
    void realmSet$timestamp_key(String timestamp_key);
    void realmSet$user_id(String user_id);
}
