package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class ClassObjects {
    private String classId;
    private String className;
    private String subjects2;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSubjects2() {
        return subjects2;
    }

    public void setSubjects2(String subjects2) {
        this.subjects2 = subjects2;
    }
}
