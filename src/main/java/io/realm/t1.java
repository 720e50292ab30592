package io.realm;

import app.model.SubjectTeacher;

/**
 * Accessors that s1 implements for SubjectResponse's four fields.
 */
public interface t1 {
    public RealmList<SubjectTeacher> Bb();
    public void D6(java.lang.String value);
    public void J4(RealmList<SubjectTeacher> value);
    public void J5(boolean value);
    public void f7(int value);
    public boolean pa();
    public int realmGet$subject_id();
    public java.lang.String u4();
  }
