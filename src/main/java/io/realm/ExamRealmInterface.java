/*
 * Declares a getter and setter pair for each stored field of an exam record, and each setter takes
 * the getter's type. Most fields are Strings: identifiers such as i_id, user_id, faculty_id,
 * department_id, class_id, subject_id, year_id and examId, plus data, exam name, date, time, total
 * marks, three send_sms fields and a timestamp key. Only isFromExamScheduler and isEdit are
 * boolean, and examSchedulerExamId is the only int.
 */
package io.realm;

public interface ExamRealmInterface {
    boolean realmGet$isFromExamScheduler();

    void realmSet$isFromExamScheduler(boolean isFromExamScheduler);

    String realmGet$i_id();

    void realmSet$i_id(String i_id);

    String realmGet$data();

    void realmSet$data(String data);

    String realmGet$user_id();

    void realmSet$user_id(String user_id);

    String realmGet$faculty_id();

    void realmSet$faculty_id(String faculty_id);

    String realmGet$department_id();

    void realmSet$department_id(String department_id);

    String realmGet$class_id();

    void realmSet$class_id(String class_id);

    String realmGet$subject_id();

    void realmSet$subject_id(String subject_id);

    String realmGet$year_id();

    void realmSet$year_id(String year_id);

    String realmGet$exam_name();

    void realmSet$exam_name(String exam_name);

    String realmGet$exam_date();

    void realmSet$exam_date(String exam_date);

    String realmGet$exam_time();

    void realmSet$exam_time(String exam_time);

    String realmGet$total_marks();

    void realmSet$total_marks(String total_marks);

    String realmGet$send_sms();

    void realmSet$send_sms(String send_sms);

    String realmGet$send_sms_parent();

    void realmSet$send_sms_parent(String send_sms_parent);

    String realmGet$send_sms_non();

    void realmSet$send_sms_non(String send_sms_non);

    String realmGet$timestamp_key();

    void realmSet$timestamp_key(String timestamp_key);

    boolean realmGet$isEdit();

    void realmSet$isEdit(boolean isEdit);

    String realmGet$examId();

    void realmSet$examId(String examId);

    /**
     * examId, by contrast, is held as a String.
     */
    int realmGet$examSchedulerExamId();

    void realmSet$examSchedulerExamId(int examSchedulerExamId);
}
