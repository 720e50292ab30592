/*
 * Holds one event record as a Realm-persisted object: a flat set of fields, almost all Strings,
 * each with a matching getter and setter and no logic of its own. Identifiers, flags, dates, times
 * and coordinates are all kept as text, so any parsing or validation is left to the code that
 * reads or writes them.
 */
package com.lorriro.calenderModule.Event;

import io.realm.RealmObject;

/**
 * Realm stores each non-static field as a column. No field carries a primary-key annotation, so
 * Realm does not keep schedule_id or any other field unique across stored copies.
 */
public class EventObj extends RealmObject {
    private String schedule_id;
    private String timestamp_key;
    private String title;
    private String description;
    /**
     * Boolean fields start as false on a new object, while every String field starts as null until
     * its setter runs.
     */
    private boolean isStandardAdded;
    /**
     * Multi-valued names such as department_ids and subject_ids are still single Strings. How
     * several ids are packed into one is decided by callers, not by this class.
     */
    private String department_ids;
    private String class_id;
    private String subject_ids;
    private String faculty_id;

    private boolean isEdit;
    private String targetId;
    private String data;
    private boolean isTarget;
    /**
     * The three SMS fields are Strings here, whereas EditExamResultObj keeps fields with the same
     * names as ints, so values copied between the two need converting.
     */
    private String send_sms;
    private String send_sms_parent;
    private String send_sms_none;
    private String year_id;
    private String user_id;
    private String schedule_type;
    private String attachment;
    private String deleteAttachments;
    private String web_url;
    private String schedule_date;
    private String start_time;
    private String notify_at;
    private String display_address;
    private String address;
    private String is_published;
    private String i_id;
    /**
     * Coordinates are text as well, and an empty or malformed value is stored exactly as given.
     */
    private String e_long;
    private String e_lat;
    private String publish_timestamp;
    private String institute_userId;

    /**
     * Realm needs a public no-argument constructor to create instances and its generated proxies,
     * so this constructor has to stay even though it is empty.
     */
    public EventObj() {
    }

    /**
     * On a managed object, Realm's generated subclass overrides these accessors to read from the
     * database. Each one therefore stays a plain field access with no extra logic.
     */
    public String getAddress() {
        return address;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getData() {
        return data;
    }

    public String getDeleteAttachments() {
        return deleteAttachments;
    }

    public String getDepartment_ids() {
        return department_ids;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplay_address() {
        return display_address;
    }

    public String getE_lat() {
        return e_lat;
    }

    public String getE_long() {
        return e_long;
    }

    public String getFaculty_id() {
        return faculty_id;
    }

    public String getI_id() {
        return i_id;
    }

    public String getInstitute_userId() {
        return institute_userId;
    }

    public String getIs_published() {
        return is_published;
    }

    public String getNotify_at() {
        return notify_at;
    }

    public String getPublish_timestamp() {
        return publish_timestamp;
    }

    public String getSchedule_date() {
        return schedule_date;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public String getSchedule_type() {
        return schedule_type;
    }

    public String getSend_sms() {
        return send_sms;
    }

    public String getSend_sms_none() {
        return send_sms_none;
    }

    public String getSend_sms_parent() {
        return send_sms_parent;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getSubject_ids() {
        return subject_ids;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTimestamp_key() {
        return timestamp_key;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getWeb_url() {
        return web_url;
    }

    public String getYear_id() {
        return year_id;
    }

    /**
     * The boolean getters use the is prefix and the setters drop it (setEdit, setTarget,
     * setStandardAdded), so bean-style tools see properties named edit, target and standardAdded.
     */
    public boolean isEdit() {
        return isEdit;
    }

    public boolean isStandardAdded() {
        return isStandardAdded;
    }

    public boolean isTarget() {
        return isTarget;
    }

    /**
     * Calling any setter on a managed instance outside a Realm write transaction throws. On an
     * unmanaged instance a setter only changes the field, until the object is copied into Realm.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDeleteAttachments(String deleteAttachments) {
        this.deleteAttachments = deleteAttachments;
    }

    public void setDepartment_ids(String department_ids) {
        this.department_ids = department_ids;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplay_address(String display_address) {
        this.display_address = display_address;
    }

    public void setE_lat(String e_lat) {
        this.e_lat = e_lat;
    }

    public void setE_long(String e_long) {
        this.e_long = e_long;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setFaculty_id(String faculty_id) {
        this.faculty_id = faculty_id;
    }

    public void setI_id(String i_id) {
        this.i_id = i_id;
    }

    public void setInstitute_userId(String institute_userId) {
        this.institute_userId = institute_userId;
    }

    public void setIs_published(String is_published) {
        this.is_published = is_published;
    }

    public void setNotify_at(String notify_at) {
        this.notify_at = notify_at;
    }

    public void setPublish_timestamp(String publish_timestamp) {
        this.publish_timestamp = publish_timestamp;
    }

    public void setSchedule_date(String schedule_date) {
        this.schedule_date = schedule_date;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public void setSchedule_type(String schedule_type) {
        this.schedule_type = schedule_type;
    }

    public void setSend_sms(String send_sms) {
        this.send_sms = send_sms;
    }

    public void setSend_sms_none(String send_sms_none) {
        this.send_sms_none = send_sms_none;
    }

    public void setSend_sms_parent(String send_sms_parent) {
        this.send_sms_parent = send_sms_parent;
    }

    public void setStandardAdded(boolean standardAdded) {
        isStandardAdded = standardAdded;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setSubject_ids(String subject_ids) {
        this.subject_ids = subject_ids;
    }

    public void setTarget(boolean target) {
        isTarget = target;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTimestamp_key(String timestamp_key) {
        this.timestamp_key = timestamp_key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public void setYear_id(String year_id) {
        this.year_id = year_id;
    }
}
