package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.z0;

/**
 * Realm entity for a classroom inside an audience or department response, holding two separate
 * subject lists and its class teachers. The getters and setters route through the z0 accessors.
 */
public class OfflineClassroomResponse extends RealmObject implements z0 {
    private int classId;
    private int standardId;
    private String className;
    /**
     * Has no public getter. It can only be read through T5 and written through m8.
     */
    private boolean isClassRoomSetup;
    private RealmList<SubjectResponse> subjects;
    /**
     * Kept apart from subjects. H() and z access the first list, while j2() and o6 access this
     * one, so the two must not be swapped.
     */
    private RealmList<SubjectResponse> subjects2;
    private RealmList<OfflineClassTeachers> classTeachers;
    /**
     * The roll number is a String here, while OfflineClassInfo keeps its roll number as an int.
     */
    private String rollNo;
    private String rights;

    public OfflineClassroomResponse() {
        // Managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<OfflineClassTeachers> getClassTeachers() {
        return L();
    }

    /**
     * The suffix on the name must be kept. It reads realmGet$class_id, so the Realm column is
     * class_id.
     */
    public int getClassId2() {
        return realmGet$class_id();
    }

    public String getClassName() {
        return m();
    }

    public String getRollNo() {
        return Gb();
    }

    public int getStandardId() {
        return E();
    }

    /**
     * Returns subjects through H(), not subjects2, despite the numbering in the name.
     */
    public RealmList<SubjectResponse> getSubjects4() {
        return H();
    }

    public RealmList<SubjectResponse> getSubjects2() {
        return j2();
    }

    public void setClassId2(int classId) {
        u(classId);
    }

    public void setClassName(String className) {
        o(className);
    }

    public void setSubjects2(RealmList<SubjectResponse> subjects2) {
        o6(subjects2);
    }

    /**
     * Prints both subject lists and the teacher list through their accessors. Any list that was
     * never set prints as null.
     */
    @Override
    public String toString() {
        return "OfflineClassroomResponse{" +
                "class_id=" + realmGet$class_id() +
                ", class_name='" + m() + '\'' +
                ", isClassRoomSetup=" + T5() +
                ", subjects=" + H() +
                ", subjects2=" + j2() +
                ", class_teachers=" + L() +
                ", roll_no='" + Gb() + '\'' +
                ", rights='" + Ta() + '\'' +
                ", standard_id=" + E() +
                '}';
    }

    @Override
    public int E() {
        return standardId;
    }

    @Override
    public String Gb() {
        return rollNo;
    }

    @Override
    public RealmList H() {
        return subjects;
    }

    @Override
    public RealmList L() {
        return classTeachers;
    }

    @Override
    public boolean T5() {
        return isClassRoomSetup;
    }

    @Override
    public String Ta() {
        return rights;
    }

    @Override
    public void c0(int standardId) {
        this.standardId = standardId;
    }

    @Override
    public RealmList j2() {
        return subjects2;
    }

    @Override
    public String m() {
        return className;
    }

    @Override
    public void m8(boolean isClassRoomSetup) {
        this.isClassRoomSetup = isClassRoomSetup;
    }

    @Override
    public void o(String className) {
        this.className = className;
    }

    @Override
    public void o6(RealmList subjects2) {
        this.subjects2 = subjects2;
    }

    @Override
    public void q2(String rights) {
        this.rights = rights;
    }

    @Override
    public int realmGet$class_id() {
        return classId;
    }

    @Override
    public void u(int classId) {
        this.classId = classId;
    }

    @Override
    public void w8(RealmList classTeachers) {
        this.classTeachers = classTeachers;
    }

    @Override
    public void z(RealmList subjects) {
        this.subjects = subjects;
    }

    @Override
    public void z3(String rollNo) {
        this.rollNo = rollNo;
    }
}
