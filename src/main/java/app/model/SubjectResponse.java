package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.t1;

/**
 * Realm model for a subject, with a setup flag and the teachers assigned to it.
 */
public class SubjectResponse extends RealmObject implements t1 {


    private int subjectId;
    private String subjectName;
    private boolean isSubjectDataSetup;
    private RealmList<SubjectTeacher> subjectTeachers;

    /**
     * Unmanaged instances start with subjectId 0, isSubjectDataSetup false and a null teacher list
     * until J4 sets one.
     */
    public SubjectResponse() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public getters and setters forward to the t1 methods so a managed proxy's overrides take
     * effect; reading the fields directly would miss persisted values.
     */
    public int getSubjectId() {
        return realmGet$subject_id();
    }

    public String getSubjectName() {
        return u4();
    }

    public RealmList<SubjectTeacher> getSubjectTeachers() {
        return Bb();
    }

    public void setSubjectId(int subjectId) {
        f7(subjectId);
    }

    public void setSubjectName(String subjectName) {
        D6(subjectName);
    }

    /**
     * Includes the teacher list, so the output also contains each teacher's own toString text and
     * prints null when no list is set.
     */
    @Override
    public String toString() {
        return "OfflineSubjectResponse{" +
                "subject_id=" + realmGet$subject_id() +
                ", subject_name='" + u4() + '\'' +
                ", isSubjectDataSetup=" + pa() +
                ", subject_teachers=" + Bb() +
                '}';
    }

    @Override
    public RealmList Bb() {
        return subjectTeachers;
    }

    @Override
    public void D6(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Stores the given list reference as-is; the raw type matches the t1 signature.
     */
    @Override
    public void J4(RealmList subjectTeachers) {
        this.subjectTeachers = subjectTeachers;
    }

    @Override
    public void J5(boolean isSubjectDataSetup) {
        this.isSubjectDataSetup = isSubjectDataSetup;
    }

    @Override
    public void f7(int subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    public boolean pa() {
        return isSubjectDataSetup;
    }

    @Override
    public int realmGet$subject_id() {
        return subjectId;
    }

    @Override
    public String u4() {
        return subjectName;
    }
}
