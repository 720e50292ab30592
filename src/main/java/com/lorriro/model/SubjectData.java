/*
 * Holds one subject's id, name, total and passing marks, and exam date and time, with equality
 * defined by id plus subject name.
 */
package com.lorriro.model;

public class SubjectData {
    int id;
    String subjectName;
    /**
     * Marks start at 0.0 and the date and time strings start empty, so these values are never null
     * unless a setter passes null.
     */
    Double totalMarks = 0.0, passingMarks = 0.0;
    String examDate = "", examTime = "";

    public SubjectData() {
    }

    @Override
    public boolean equals(Object obj) {
        System.out.println("In equals");
        if (obj instanceof SubjectData) {
            SubjectData subjectData = (SubjectData) obj;
            // The argument's subjectName must be set: a null there throws NullPointerException.
            return (subjectData.subjectName.equals(this.subjectName) && subjectData.id == this.id);
        }
        return false;
    }

    public String getExamDate() {
        return examDate;
    }

    public String getExamTime() {
        return examTime;
    }

    public int getId() {
        return id;
    }

    public Double getPassingMarks() {
        return passingMarks;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public Double getTotalMarks() {
        return totalMarks;
    }

    @Override
    public int hashCode() {
        System.out.println("In hashcode");
        // Uses the same two fields as equals, so equal objects get equal hashes; e.g. id 3 gives
        // 60 plus the name's hash.
        return id * 20 + subjectName.hashCode();
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPassingMarks(Double passingMarks) {
        this.passingMarks = passingMarks;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTotalMarks(Double totalMarks) {
        this.totalMarks = totalMarks;
    }
}
