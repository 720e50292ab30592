package com.lorriro.model;

import app.model.SubjectResponse;
import io.realm.RealmList;

/**
 * A classroom's id, name and subjects, copied from OfflineClassroomResponse rows into a HashSet so
 * that a classroom listed under several standards counts once (equal by class id).
 */
public class ClassObjects {
    private int classId;
    private String className;
    private RealmList<SubjectResponse> subjects2;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public RealmList<SubjectResponse> getSubjects2() {
        return subjects2;
    }

    public void setSubjects2(RealmList<SubjectResponse> subjects2) {
        this.subjects2 = subjects2;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassObjects && ((ClassObjects) o).classId == classId;
    }

    @Override
    public int hashCode() {
        return classId;
    }
}
