/*
 * Realm model for a subject teacher, holding a teacher id, a name and an institute user id. Public
 * getters and toString read through the realmGet$ methods so a managed proxy's stored values are
 * used.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.SubjectTeacherRealmProxyInterface;

public class SubjectTeacher extends RealmObject implements SubjectTeacherRealmProxyInterface {

    /**
     * Only the realmSet$ methods write these fields; the class has no public setters.
     */
    private int instituteUserId;
    private String subjectTeacherName;
    private int subjectTeacherId;

    /**
     * A managed proxy gets realm$injectObjectContext during construction; plain instances start with both ids at 0 and a
     * null name.
     */
    public SubjectTeacher() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public getters call the realmGet$ methods so a managed proxy supplies the stored values.
     */
    public int getInstituteUserId() {
        return realmGet$instituteUserId();
    }

    public int getSubjectTeacherId() {
        return realmGet$subjectTeacherId();
    }

    public String getSubjectTeacherName() {
        return realmGet$subjectTeacherName();
    }

    /**
     * For subjectTeacherId 7, a null name and instituteUserId 3, this gives
     * OfflineSubjectTeachers{subjectteacher_id=7, subjectteacher_name='null',
     * institute_user_id=3}.
     */
    @Override
    public String toString() {
        return "OfflineSubjectTeachers{" +
                "subjectteacher_id=" + realmGet$subjectTeacherId() +
                ", subjectteacher_name='" + realmGet$subjectTeacherName() + '\'' +
                ", institute_user_id=" + realmGet$instituteUserId() +
                '}';
    }

    @Override
    public int realmGet$subjectTeacherId() {
        return subjectTeacherId;
    }

    @Override
    public String realmGet$subjectTeacherName() {
        return subjectTeacherName;
    }

    /**
     * Stores the id that realmGet$subjectTeacherId and getSubjectTeacherId return.
     */
    @Override
    public void realmSet$subjectTeacherId(int subjectTeacherId) {
        this.subjectTeacherId = subjectTeacherId;
    }

    @Override
    public int realmGet$instituteUserId() {
        return instituteUserId;
    }

    @Override
    public void realmSet$subjectTeacherName(String subjectTeacherName) {
        this.subjectTeacherName = subjectTeacherName;
    }

    /**
     * Sets instituteUserId, the value realmGet$instituteUserId() returns.
     */
    @Override
    public void realmSet$instituteUserId(int instituteUserId) {
        this.instituteUserId = instituteUserId;
    }
}
