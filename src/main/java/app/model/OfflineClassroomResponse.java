package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.OfflineClassroomResponseRealmProxyInterface;

/**
 * Realm entity for a classroom inside an audience or department response, holding two separate
 * subject lists and its class teachers. The getters and setters route through the realmGet$/realmSet$ accessors.
 */
public class OfflineClassroomResponse extends RealmObject implements OfflineClassroomResponseRealmProxyInterface {
    private int classId;
    private int standardId;
    private String className;
    /**
     * Has no public getter. It can only be read through realmGet$isClassRoomSetup and written through realmSet$isClassRoomSetup.
     */
    private boolean isClassRoomSetup;
    private RealmList<SubjectResponse> subjects;
    /**
     * Kept apart from subjects. realmGet$subjects() and realmSet$subjects access the first list, while realmGet$subjects2() and realmSet$subjects2 access this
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
        return realmGet$classTeachers();
    }

    /**
     * Reads realmGet$class_id, so the Realm column is class_id.
     */
    public int getClassId() {
        return realmGet$class_id();
    }

    public String getClassName() {
        return realmGet$className();
    }

    public String getRollNo() {
        return realmGet$rollNo();
    }

    public int getStandardId() {
        return realmGet$standardId();
    }

    /**
     * Returns subjects through realmGet$subjects(), not subjects2.
     */
    public RealmList<SubjectResponse> getSubjects() {
        return realmGet$subjects();
    }

    public RealmList<SubjectResponse> getSubjects2() {
        return realmGet$subjects2();
    }

    public void setClassId(int classId) {
        realmSet$class_id(classId);
    }

    public void setClassName(String className) {
        realmSet$className(className);
    }

    public void setSubjects2(RealmList<SubjectResponse> subjects2) {
        realmSet$subjects2(subjects2);
    }

    /**
     * Prints both subject lists and the teacher list through their accessors. Any list that was
     * never set prints as null.
     */
    @Override
    public String toString() {
        return "OfflineClassroomResponse{" +
                "class_id=" + realmGet$class_id() +
                ", class_name='" + realmGet$className() + '\'' +
                ", isClassRoomSetup=" + realmGet$isClassRoomSetup() +
                ", subjects=" + realmGet$subjects() +
                ", subjects2=" + realmGet$subjects2() +
                ", class_teachers=" + realmGet$classTeachers() +
                ", roll_no='" + realmGet$rollNo() + '\'' +
                ", rights='" + realmGet$rights() + '\'' +
                ", standard_id=" + realmGet$standardId() +
                '}';
    }

    @Override
    public int realmGet$standardId() {
        return standardId;
    }

    @Override
    public String realmGet$rollNo() {
        return rollNo;
    }

    @Override
    public RealmList realmGet$subjects() {
        return subjects;
    }

    @Override
    public RealmList realmGet$classTeachers() {
        return classTeachers;
    }

    @Override
    public boolean realmGet$isClassRoomSetup() {
        return isClassRoomSetup;
    }

    @Override
    public String realmGet$rights() {
        return rights;
    }

    @Override
    public void realmSet$standardId(int standardId) {
        this.standardId = standardId;
    }

    @Override
    public RealmList realmGet$subjects2() {
        return subjects2;
    }

    @Override
    public String realmGet$className() {
        return className;
    }

    @Override
    public void realmSet$isClassRoomSetup(boolean isClassRoomSetup) {
        this.isClassRoomSetup = isClassRoomSetup;
    }

    @Override
    public void realmSet$className(String className) {
        this.className = className;
    }

    @Override
    public void realmSet$subjects2(RealmList subjects2) {
        this.subjects2 = subjects2;
    }

    @Override
    public void realmSet$rights(String rights) {
        this.rights = rights;
    }

    @Override
    public int realmGet$class_id() {
        return classId;
    }

    @Override
    public void realmSet$class_id(int classId) {
        this.classId = classId;
    }

    @Override
    public void realmSet$classTeachers(RealmList classTeachers) {
        this.classTeachers = classTeachers;
    }

    @Override
    public void realmSet$subjects(RealmList subjects) {
        this.subjects = subjects;
    }

    @Override
    public void realmSet$rollNo(String rollNo) {
        this.rollNo = rollNo;
    }
}
