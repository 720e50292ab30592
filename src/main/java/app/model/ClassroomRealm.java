/*
 * Realm entity for a classroom, holding a numeric id, a class id string, a name, member, pending
 * and status ints, and a list of student items. Three public getters cover member count, pending
 * count and students. Each realmGet$/realmSet$ pair returns or assigns its own backing field.
 */
package app.model;

import com.lorriro.classroom.model.RealmItem;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ClassroomRealmRealmProxyInterface;

public class ClassroomRealm extends RealmObject implements ClassroomRealmRealmProxyInterface {

    private int id;

    private String classId;

    private String className;

    private int memberCount;

    private int pendingCount;

    private int status;

    /**
     * Student items of the class: realmGet$students returns the raw RealmList type, and
     * getStudents returns it typed.
     */
    private RealmList<RealmItem> students;

    /**
     * Calls realmGet$memberCount() instead of returning the field so a managed proxy can supply the stored value.
     */
    public int getMemberCount() {
        return realmGet$memberCount();
    }

    public int getPendingCount() {
        return realmGet$pendingCount();
    }

    public RealmList<RealmItem> getStudents() {
        return realmGet$students();
    }

    @Override
    public String realmGet$className() {
        return className;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    /**
     * The class_id accessors read and write the field named classId.
     */
    @Override
    public String realmGet$class_id() {
        return classId;
    }

    @Override
    public int realmGet$memberCount() {
        return memberCount;
    }

    @Override
    public int realmGet$pendingCount() {
        return pendingCount;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public RealmList realmGet$students() {
        return students;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$memberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    @Override
    public void realmSet$pendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    @Override
    public void realmSet$students(RealmList students) {
        this.students = students;
    }

    @Override
    public void realmSet$className(String className) {
        this.className = className;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$class_id(String class_id) {
        this.classId = class_id;
    }
}
