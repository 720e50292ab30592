/*
 * Declares 35 fields, each with a realmGet$ reader and a realmSet$ writer, that a concrete
 * implementing class must supply in full. Readers and writers are interleaved in no fixed order,
 * so a method's partner is found by its field name, not by its position. Int and boolean readers
 * return primitives and cannot yield null, while String readers may return null as far as the
 * types allow.
 */
package io.realm;

/**
 * Field accessors that proxies implement for a model with many fields; the setters write to the
 * backing row.
 */
public interface OfflineClassInfoRealmProxyInterface {
    public void realmSet$sortIndex(int value);
    public void realmSet$status(java.lang.String value);
    public java.lang.String realmGet$owner();
    /**
     * instituteId and schoolId are Strings while class_id, sectionId and standardId are ints, so
     * identifiers in this type do not share one representation.
     */
    public void realmSet$instituteId(java.lang.String value);
    public int realmGet$capacity();
    public java.lang.String realmGet$label();
    public void realmSet$roomName(java.lang.String value);
    /**
     * The five boolean fields, published, active, synced, locked and deleted, use realmGet$
     * readers rather than is-prefixed ones, following the same pattern as every other field here.
     */
    public boolean realmGet$published();
    public void realmSet$ownerName(java.lang.String value);
    public void realmSet$schoolId(java.lang.String value);
    public java.lang.String realmGet$roomName();
    public java.lang.String realmGet$color();
    public void realmSet$sectionId(int value);
    public void realmSet$details(java.lang.String value);
    public void realmSet$owner(java.lang.String value);
    public java.lang.String realmGet$code();
    public void realmSet$rollNo(int value);
    public void realmSet$link(java.lang.String value);
    public int realmGet$sortIndex();
    public void realmSet$color(java.lang.String value);
    public void realmSet$active(boolean value);
    public int realmGet$sectionId();
    public java.lang.String realmGet$title();
    public java.lang.String realmGet$courseName();
    public java.lang.String realmGet$note();
    public void realmSet$remark(java.lang.String value);
    public java.lang.String realmGet$ownerName();
    public void realmSet$title(java.lang.String value);
    public java.lang.String realmGet$teacherName();
    public void realmSet$location(java.lang.String value);
    public void realmSet$grade(java.lang.String value);
    /**
     * roomCount and capacity are plain int fields; the contract sets no range on them, so negative
     * values are accepted by the types.
     */
    public int realmGet$roomCount();
    public void realmSet$label(java.lang.String value);
    public int realmGet$standardId();
    public boolean realmGet$active();
    public void realmSet$tag(java.lang.String value);
    public void realmSet$synced(boolean value);
    public void realmSet$published(boolean value);
    public void realmSet$className(java.lang.String value);
    public void realmSet$code(java.lang.String value);
    public void realmSet$teacherName(java.lang.String value);
    public java.lang.String realmGet$location();
    public void realmSet$roomCount(int value);
    public java.lang.String realmGet$link();
    public java.lang.String realmGet$details();
    public int realmGet$rollNo();
    public java.lang.String realmGet$status();
    public java.lang.String realmGet$schoolId();
    public void realmSet$locked(boolean value);
    public boolean realmGet$synced();
    public java.lang.String realmGet$name();
    public void realmSet$courseName(java.lang.String value);
    public void realmSet$deleted(boolean value);
    public void realmSet$name(java.lang.String value);
    public java.lang.String realmGet$remark();
    public java.lang.String realmGet$className();
    public java.lang.String realmGet$grade();
    /**
     * Named accessors for the fields class_id, description and user_id.
     */
    public int realmGet$class_id();
    /**
     * description and user_id, grouped here with class_id, are both Strings; their writers sit
     * just below, while the writer for class_id comes after the deleted reader.
     */
    public java.lang.String realmGet$description();
    public java.lang.String realmGet$user_id();
    public void realmSet$description(java.lang.String value);
    public void realmSet$user_id(java.lang.String value);
    public boolean realmGet$deleted();
    public void realmSet$class_id(int value);
    public boolean realmGet$locked();
    public void realmSet$capacity(int value);
    public java.lang.String realmGet$instituteId();
    public void realmSet$standardId(int value);
    public void realmSet$note(java.lang.String value);
    public java.lang.String realmGet$tag();
  }
