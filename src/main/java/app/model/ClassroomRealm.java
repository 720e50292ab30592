package app.model;

import com.lorriro.classroom.model.RealmItem;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.d1;

/**
 * Realm entity for a classroom; the interface methods are the accessors Realm's proxy overrides,
 * so public getters go through them rather than reading fields directly.
 */
public class ClassroomRealm extends RealmObject implements d1 {

    private int id;

    private String classId;

    private String className;

    private int memberCount;

    private int pendingCount;

    private int status;

    private RealmList<RealmItem> students;

    /**
     * Calls bb() instead of returning the field so a managed proxy can supply the stored value.
     */
    public int getMemberCount() {
        return bb();
    }

    public int getPendingCount() {
        return mb();
    }

    public RealmList<RealmItem> getStudents() {
        return p6();
    }

    @Override
    public String R() {
        return className;
    }

    @Override
    public int b() {
        return id;
    }

    @Override
    public String realmGet$class_id() {
        return classId;
    }

    @Override
    public int bb() {
        return memberCount;
    }

    @Override
    public int mb() {
        return pendingCount;
    }

    @Override
    public int K6() {
        return status;
    }

    @Override
    public RealmList p6() {
        return students;
    }

    @Override
    public void f(int id) {
        this.id = id;
    }

    @Override
    public void p8(int memberCount) {
        this.memberCount = memberCount;
    }

    @Override
    public void W5(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    @Override
    public void C3(RealmList students) {
        this.students = students;
    }

    @Override
    public void y(String className) {
        this.className = className;
    }

    /**
     * Stores the raw status code; no range is checked here.
     */
    @Override
    public void y2(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$class_id(String class_id) {
        this.classId = class_id;
    }
}
