/*
 * Each field has exactly one getter and one setter: the teachers as a RealmList of SubjectTeacher,
 * plus a String name, an int subject id and a boolean setup flag.
 */
package io.realm;

import app.model.SubjectTeacher;

/**
 * Accessors that SubjectResponseRealmProxy implements for SubjectResponse's four fields.
 */
public interface SubjectResponseRealmProxyInterface {
    public RealmList<SubjectTeacher> realmGet$subjectTeachers();
    public void realmSet$subjectName(java.lang.String value);
    public void realmSet$subjectTeachers(RealmList<SubjectTeacher> value);
    public void realmSet$isSubjectDataSetup(boolean value);
    public void realmSet$subject_id(int value);
    public boolean realmGet$isSubjectDataSetup();
    public int realmGet$subject_id();
    public java.lang.String realmGet$subjectName();
  }
