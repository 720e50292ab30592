package io.realm;

/**
 * Field accessors of SubjectTeacher, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface v1 {
    int V8();
    String W4();
    void b6(int subjectTeacherId);
    int j();
    void p1(String subjectTeacherName);
    void s(int instituteUserId);
}
