package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.v1;

/**
 * Realm model for a teacher assigned to a subject, with a teacher id, a name and an institute user
 * id.
 */
public class SubjectTeacher extends RealmObject implements v1 {

    private int instituteUserId;
    private String subjectTeacherName;
    private int subjectTeacherId;

    /**
     * A managed proxy gets y6 during construction; plain instances start with both ids at 0 and a
     * null name.
     */
    public SubjectTeacher() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public getters call the v1 methods so a managed proxy supplies the stored values.
     */
    public int getInstituteUserId() {
        return j();
    }

    public int getSubjectTeacherId() {
        return V8();
    }

    public String getSubjectTeacherName() {
        return W4();
    }

    /**
     * Prints the values through the accessors; a null name shows as the text null inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "OfflineSubjectTeachers{" +
                "subjectteacher_id=" + V8() +
                ", subjectteacher_name='" + W4() + '\'' +
                ", institute_user_id=" + j() +
                '}';
    }

    @Override
    public int V8() {
        return subjectTeacherId;
    }

    @Override
    public String W4() {
        return subjectTeacherName;
    }

    @Override
    public void b6(int subjectTeacherId) {
        this.subjectTeacherId = subjectTeacherId;
    }

    @Override
    public int j() {
        return instituteUserId;
    }

    @Override
    public void p1(String subjectTeacherName) {
        this.subjectTeacherName = subjectTeacherName;
    }

    /**
     * Sets instituteUserId, the value j() returns.
     */
    @Override
    public void s(int instituteUserId) {
        this.instituteUserId = instituteUserId;
    }
}
