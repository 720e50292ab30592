/*
 * Groups classrooms and lesson plans under one institute as a Realm object keyed by instituteId.
 * Both list getters call realmGet$ accessors, so a managed proxy serves the stored lists. The
 * key's accessors are spelled i_id, unlike the field.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.OfflineClassroomGroupRealmProxyInterface;

/**
 * Realm entity grouping classrooms and lesson plans under an institute. Only the two lists have
 * public getters; the name, sequence and institute id are reached through the OfflineClassroomGroupRealmProxyInterface accessors.
 */
public class OfflineClassroomGroup extends RealmObject implements OfflineClassroomGroupRealmProxyInterface {
    /**
     * As primary key, instituteId allows one stored group per institute, and Realm rejects
     * creating a second object with a key that is already stored.
     */
    @io.realm.annotations.PrimaryKey
    private String instituteId;
    private String name;
    private int sequence;
    @io.realm.annotations.RealmField("default_class")
    private RealmList<OfflineClassInfo> classrooms;
    /**
     * The list named subjects holds LessonPlan objects and is stored in the column created_class,
     * while classrooms is stored in default_class.
     */
    @io.realm.annotations.RealmField("created_class")
    private RealmList<LessonPlan> subjects;

    public OfflineClassroomGroup() {
        // Managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<LessonPlan> getSubjects() {
        return realmGet$subjects();
    }

    public RealmList<OfflineClassInfo> getClassrooms() {
        return realmGet$classrooms();
    }

    /**
     * On an unmanaged object each realmGet$ here returns the field and each realmSet$ assigns it,
     * so the lists stay null until their setters run.
     */
    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public RealmList realmGet$classrooms() {
        return this.classrooms;
    }

    @Override
    public void realmSet$subjects(RealmList subjects) {
        this.subjects = subjects;
    }

    @Override
    public int realmGet$sequence() {
        return this.sequence;
    }

    @Override
    public void realmSet$sequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public RealmList realmGet$subjects() {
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
    public void realmSet$classrooms(RealmList classrooms) {
        this.classrooms = classrooms;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
