package io.realm;

/**
 * Field accessors of OfflineClassTeachers, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface OfflineClassTeachersRealmProxyInterface {
    String realmGet$classteacherName();
    int realmGet$classteacherId();
    void realmSet$classteacherName(String classteacherName);
    int realmGet$instituteUserId();
    void realmSet$instituteUserId(int instituteUserId);
    void realmSet$classteacherId(int classteacherId);
}
