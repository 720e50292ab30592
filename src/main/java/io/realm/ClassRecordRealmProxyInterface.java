package io.realm;

/**
 * Field accessors of ClassRecord, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface ClassRecordRealmProxyInterface {
    String realmGet$value();
    void realmSet$value(String value);
    String realmGet$class_id();
    void realmSet$class_id(String classId);
}
