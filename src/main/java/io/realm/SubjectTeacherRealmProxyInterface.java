package io.realm;

/**
 * Field accessors of SubjectTeacher, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface SubjectTeacherRealmProxyInterface {
    int realmGet$subjectTeacherId();
    String realmGet$subjectTeacherName();
    void realmSet$subjectTeacherId(int subjectTeacherId);
    int realmGet$instituteUserId();
    void realmSet$subjectTeacherName(String subjectTeacherName);
    void realmSet$instituteUserId(int instituteUserId);
}
