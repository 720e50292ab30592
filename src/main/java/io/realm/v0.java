package io.realm;

/**
 * Field accessors of OfflineClassTeachers, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface v0 {
    String Pb();
    int Q3();
    void U1(String classteacherName);
    int j();
    void s(int instituteUserId);
    void t2(int classteacherId);
}
