package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.SubjectResponseRealmProxyInterface;

/**
 * Realm model for a subject, with a setup flag and the teachers assigned to it.
 */
public class SubjectResponse extends RealmObject implements SubjectResponseRealmProxyInterface {


    private int subjectId;
    private String subjectName;
    private boolean isSubjectDataSetup;
    private RealmList<SubjectTeacher> subjectTeachers;

    /**
     * Unmanaged instances start with subjectId 0, isSubjectDataSetup false and a null teacher list
     * until realmSet$subjectTeachers sets one.
     */
    public SubjectResponse() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public getters and setters forward to the realmGet$/realmSet$ methods so a managed proxy's overrides take
     * effect; reading the fields directly would miss persisted values.
     */
    public int getSubjectId() {
        return realmGet$subject_id();
    }

    public String getSubjectName() {
        return realmGet$subjectName();
    }

    public RealmList<SubjectTeacher> getSubjectTeachers() {
        return realmGet$subjectTeachers();
    }

    public void setSubjectId(int subjectId) {
        realmSet$subject_id(subjectId);
    }

    public void setSubjectName(String subjectName) {
        realmSet$subjectName(subjectName);
    }

    /**
     * Includes the teacher list, so the output also contains each teacher's own toString text and
     * prints null when no list is set.
     */
    @Override
    public String toString() {
        return "OfflineSubjectResponse{" +
                "subject_id=" + realmGet$subject_id() +
                ", subject_name='" + realmGet$subjectName() + '\'' +
                ", isSubjectDataSetup=" + realmGet$isSubjectDataSetup() +
                ", subject_teachers=" + realmGet$subjectTeachers() +
                '}';
    }

    @Override
    public RealmList realmGet$subjectTeachers() {
        return subjectTeachers;
    }

    @Override
    public void realmSet$subjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Stores the given list reference as-is; the raw type matches the SubjectResponseRealmProxyInterface signature.
     */
    @Override
    public void realmSet$subjectTeachers(RealmList subjectTeachers) {
        this.subjectTeachers = subjectTeachers;
    }

    @Override
    public void realmSet$isSubjectDataSetup(boolean isSubjectDataSetup) {
        this.isSubjectDataSetup = isSubjectDataSetup;
    }

    @Override
    public void realmSet$subject_id(int subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    public boolean realmGet$isSubjectDataSetup() {
        return isSubjectDataSetup;
    }

    @Override
    public int realmGet$subject_id() {
        return subjectId;
    }

    @Override
    public String realmGet$subjectName() {
        return subjectName;
    }
}
