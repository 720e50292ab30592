/*
 * Stores message-sending settings as Realm-persisted strings: three send_sms flags, a data value,
 * institute, class, department, user, faculty and subject ids, a timestamp key, and course,
 * teacher, session and subject labels. Callers use the public getX/setX pairs, each of which
 * forwards to realmGet$/realmSet$. On a managed proxy the overridden accessors reach the database;
 * on a plain instance they read and write the fields below. subjectId is the one field with no
 * public pair and is reached only through realmGet$subject_id and realmSet$subject_id.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.MessageSettingsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model holding message flags and ids with course, teacher, session and subject labels, with
 * a public getter and setter for each one that forwards to the realmGet$/realmSet$ methods.
 */
public class MessageSettings extends RealmObject implements MessageSettingsRealmProxyInterface {
    /**
     * All sixteen fields are Strings, flags included, so any flag value is kept as text exactly as
     * set; unset fields stay null.
     */
    private String send_sms_non;
    private String send_sms;
    private String send_sms_parent;
    private String data;
    private String class_id;
    private String i_id;
    private String instituteIdAlt;
    private String courseName;
    private String teacherName;
    private String sessionName;
    private String department_id;
    private String user_id;
    private String faculty_id;
    private String timestamp_key;
    /**
     * Named subjectId here but accessed under the subject_id spelling through the interface
     * methods.
     */
    private String subjectId;
    private String subjectLabel;

    /**
     * Realm-generated subclasses get realm$injectObjectContext during construction; plain instances keep every field
     * null.
     */
    public MessageSettings(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each getter below reads through its realmGet$ method instead of the field, so a managed
     * instance returns the persisted value.
     */
    public String getSubjectLabel(){
        return realmGet$subjectLabel();
    }

    public String getInstituteIdAlt(){
        return realmGet$instituteIdAlt();
    }

    public String getClass_id(){
        return realmGet$class_id();
    }

    public String getData() {
        return realmGet$data();
    }

    public String getDepartment_id() {
        return realmGet$department_id();
    }

    public String getFaculty_id() {
        return realmGet$faculty_id();
    }

    public String getI_id() {
        return realmGet$i_id();
    }

    public String getSend_sms() {
        return realmGet$send_sms();
    }

    public String getSend_sms_non() {
        return realmGet$send_sms_non();
    }

    public String getSend_sms_parent() {
        return realmGet$send_sms_parent();
    }

    public String getTimestamp_key() {
        return realmGet$timestamp_key();
    }

    public String getUser_id() {
        return realmGet$user_id();
    }

    public String getCourseName() {
        return realmGet$courseName();
    }

    public String getTeacherName() {
        return realmGet$teacherName();
    }

    /**
     * getSessionName reads through realmGet$sessionName(), which returns sessionName.
     */
    public String getSessionName() {
        return realmGet$sessionName();
    }

    /**
     * realmSet$subjectLabel writes subjectLabel, the value realmGet$subjectLabel and getSubjectLabel return.
     */
    public void setSubjectLabel(String subjectLabel){
        realmSet$subjectLabel(subjectLabel);
    }

    /**
     * realmSet$instituteIdAlt and realmGet$instituteIdAlt work on instituteIdAlt, kept apart from i_id, which realmGet$i_id and
     * realmSet$i_id handle.
     */
    public void setInstituteIdAlt(String instituteIdAlt){
        realmSet$instituteIdAlt(instituteIdAlt);
    }

    /**
     * Each setter below writes through its realmSet$ method. On a managed proxy, Realm accepts
     * such a write only inside a write transaction.
     */
    public void setCourseName(String courseName) {
        realmSet$courseName(courseName);
    }

    public void setTeacherName(String teacherName) {
        realmSet$teacherName(teacherName);
    }

    public void setSessionName(String sessionName) {
        realmSet$sessionName(sessionName);
    }

    public void setClass_id(String class_id) {
        realmSet$class_id(class_id);
    }

    public void setData(String data) {
        realmSet$data(data);
    }

    public void setDepartment_id(String department_id) {
        realmSet$department_id(department_id);
    }

    public void setFaculty_id(String faculty_id) {
        realmSet$faculty_id(faculty_id);
    }

    public void setI_id(String i_id) {
        realmSet$i_id(i_id);
    }

    public void setSend_sms(String send_sms) {
        realmSet$send_sms(send_sms);
    }

    public void setSend_sms_non(String send_sms_non) {
        realmSet$send_sms_non(send_sms_non);
    }

    public void setSend_sms_parent(String send_sms_parent) {
        realmSet$send_sms_parent(send_sms_parent);
    }

    public void setTimestamp_key(String timestamp_key) {
        realmSet$timestamp_key(timestamp_key);
    }

    public void setUser_id(String user_id) {
        realmSet$user_id(user_id);
    }

    /**
     * The snake_case parameter names on this and the next setters differ from the camelCase
     * fields; the values still go into sessionName, courseName and teacherName.
     */
    @Override
    public void realmSet$sessionName(String session_name) {
        this.sessionName = session_name;
    }

    @Override
    public String realmGet$courseName() {
        return courseName;
    }

    @Override
    public String realmGet$sessionName() {
        return sessionName;
    }

    @Override
    public String realmGet$subjectLabel() {
        return subjectLabel;
    }

    @Override
    public void realmSet$courseName(String course_name) {
        this.courseName = course_name;
    }

    @Override
    public void realmSet$teacherName(String teacher_name) {
        this.teacherName = teacher_name;
    }

    @Override
    public String realmGet$instituteIdAlt() {
        return instituteIdAlt;
    }

    @Override
    public void realmSet$subjectLabel(String subjectLabel) {
        this.subjectLabel = subjectLabel;
    }

    @Override
    public void realmSet$instituteIdAlt(String instituteIdAlt) {
        this.instituteIdAlt = instituteIdAlt;
    }

    @Override
    public String realmGet$teacherName() {
        return teacherName;
    }

    @Override
    public String realmGet$class_id() {
        return class_id;
    }

    @Override
    public String realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$department_id() {
        return department_id;
    }

    @Override
    public String realmGet$faculty_id() {
        return faculty_id;
    }

    @Override
    public String realmGet$i_id() {
        return i_id;
    }

    @Override
    public String realmGet$send_sms() {
        return send_sms;
    }

    @Override
    public String realmGet$send_sms_non() {
        return send_sms_non;
    }

    @Override
    public String realmGet$send_sms_parent() {
        return send_sms_parent;
    }

    /**
     * Returns what realmSet$subject_id stored, null on an unmanaged instance until then; no public
     * getter reads it.
     */
    @Override
    public String realmGet$subject_id() {
        return subjectId;
    }

    @Override
    public String realmGet$timestamp_key() {
        return timestamp_key;
    }

    @Override
    public String realmGet$user_id() {
        return user_id;
    }

    /**
     * Setters from here down store their argument unchanged, with no trimming or checks, so null
     * and empty strings are kept as given.
     */
    @Override
    public void realmSet$class_id(String class_id) {
        this.class_id = class_id;
    }

    @Override
    public void realmSet$data(String data) {
        this.data = data;
    }

    @Override
    public void realmSet$department_id(String department_id) {
        this.department_id = department_id;
    }

    @Override
    public void realmSet$faculty_id(String faculty_id) {
        this.faculty_id = faculty_id;
    }

    @Override
    public void realmSet$i_id(String i_id) {
        this.i_id = i_id;
    }

    @Override
    public void realmSet$send_sms(String send_sms) {
        this.send_sms = send_sms;
    }

    @Override
    public void realmSet$send_sms_non(String send_sms_non) {
        this.send_sms_non = send_sms_non;
    }

    @Override
    public void realmSet$send_sms_parent(String send_sms_parent) {
        this.send_sms_parent = send_sms_parent;
    }

    @Override
    public void realmSet$subject_id(String subject_id) {
        this.subjectId = subject_id;
    }

    @Override
    public void realmSet$timestamp_key(String timestamp_key) {
        this.timestamp_key = timestamp_key;
    }

    @Override
    public void realmSet$user_id(String user_id) {
        this.user_id = user_id;
    }
}
