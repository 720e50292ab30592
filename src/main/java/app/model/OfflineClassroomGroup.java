package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.x0;

/**
 * Realm entity grouping classrooms and lesson plans under an institute. Only the two lists have
 * public getters; the name, sequence and institute id are reached through x0 accessors.
 */
public class OfflineClassroomGroup extends RealmObject implements x0 {
    /**
     * Bound through realmGet$i_id and realmSet$i_id, so its Realm name is i_id rather than
     * instituteId.
     */
    @io.realm.annotations.PrimaryKey
    private String instituteId;
    private String name;
    private int sequence;
    @io.realm.annotations.RealmField("default_class")
    private RealmList<OfflineClassInfo> classrooms;
    @io.realm.annotations.RealmField("created_class")
    private RealmList<LessonPlan> subjects;

    public OfflineClassroomGroup() {
        // Managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The name carries a suffix that must be kept as written, because callers refer to it by this
     * exact name.
     */
    public RealmList<LessonPlan> getSubjects3() {
        return q4();
    }

    public RealmList<OfflineClassInfo> getClassrooms() {
        return U();
    }

    @Override
    public String R() {
        return this.name;
    }

    @Override
    public RealmList U() {
        return this.classrooms;
    }

    @Override
    public void W7(RealmList subjects) {
        this.subjects = subjects;
    }

    /**
     * sequence is an int that defaults to 0. Nothing here enforces uniqueness or ordering among
     * groups.
     */
    @Override
    public int b() {
        return this.sequence;
    }

    @Override
    public void f(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public RealmList q4() {
        return this.subjects;
    }

    @Override
    public String realmGet$i_id() {
        return this.instituteId;
    }

    @Override
    public void realmSet$i_id(String instituteId) {
        this.instituteId = instituteId;
    }

    @Override
    public void s4(RealmList classrooms) {
        this.classrooms = classrooms;
    }

    @Override
    public void y(String name) {
        this.name = name;
    }
}
