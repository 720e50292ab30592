/*
 * Declares a realmGet$ and realmSet$ method pair for each of 33 stored fields of a model: three
 * primitive booleans and thirty Strings. It holds no state and no logic of its own, so an
 * implementing class decides where each value is read from and where it is written to.
 */
package io.realm;

/**
 * Accessor pair for each persisted field of its model.
 */
public interface EventObjRealmProxyInterface {
    /**
     * The first three pairs use primitive boolean, so neither the getter nor the setter of these
     * fields can carry null.
     */
    boolean realmGet$isStandardAdded();

    void realmSet$isStandardAdded(boolean value);

    boolean realmGet$isTarget();

    void realmSet$isTarget(boolean value);

    boolean realmGet$isEdit();

    void realmSet$isEdit(boolean value);

    /**
     * All remaining pairs are typed String, so a setter can be given null and a getter can return
     * it, depending on the implementing class.
     */
    String realmGet$notify_at();

    void realmSet$notify_at(String value);

    String realmGet$user_id();

    void realmSet$user_id(String value);

    String realmGet$institute_userId();

    void realmSet$institute_userId(String value);

    String realmGet$is_published();

    void realmSet$is_published(String value);

    String realmGet$department_ids();

    void realmSet$department_ids(String value);

    String realmGet$faculty_id();

    void realmSet$faculty_id(String value);

    String realmGet$class_id();

    void realmSet$class_id(String value);

    String realmGet$targetId();

    void realmSet$targetId(String value);

    String realmGet$display_address();

    void realmSet$display_address(String value);

    String realmGet$data();

    void realmSet$data(String value);

    String realmGet$subject_ids();

    void realmSet$subject_ids(String value);

    String realmGet$year_id();

    void realmSet$year_id(String value);

    /**
     * e_lat and e_long are declared as String rather than as a number, so any numeric parsing of
     * them is left to the code that calls these accessors.
     */
    String realmGet$e_lat();

    void realmSet$e_lat(String value);

    String realmGet$e_long();

    void realmSet$e_long(String value);

    String realmGet$schedule_date();

    void realmSet$schedule_date(String value);

    String realmGet$start_time();

    void realmSet$start_time(String value);

    String realmGet$description();

    void realmSet$description(String value);

    String realmGet$title();

    void realmSet$title(String value);

    String realmGet$schedule_id();

    void realmSet$schedule_id(String value);

    String realmGet$schedule_type();

    void realmSet$schedule_type(String value);

    String realmGet$i_id();

    void realmSet$i_id(String value);

    String realmGet$timestamp_key();

    void realmSet$timestamp_key(String value);

    String realmGet$attachment();

    void realmSet$attachment(String value);

    String realmGet$deleteAttachments();

    void realmSet$deleteAttachments(String value);

    String realmGet$send_sms();

    void realmSet$send_sms(String value);

    String realmGet$send_sms_parent();

    void realmSet$send_sms_parent(String value);

    String realmGet$send_sms_none();

    void realmSet$send_sms_none(String value);

    String realmGet$web_url();

    void realmSet$web_url(String value);

    /**
     * publish_timestamp is a String as well, so it carries no time type, and any ordering or
     * comparison by time is up to the caller.
     */
    String realmGet$publish_timestamp();

    void realmSet$publish_timestamp(String value);

    String realmGet$address();

    void realmSet$address(String value);
}
