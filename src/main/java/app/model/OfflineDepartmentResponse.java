/*
 * Describes a department as a Realm object: an id and name, a single OfflineOwnerResponse link,
 * and lists of audience members, classrooms, standards and subjects. Every public getter and
 * setter delegates to a realmGet$ or realmSet$ accessor. On an unmanaged object those accessors
 * only return or assign fields, and on a managed one Realm's proxy overrides them to use the
 * stored row.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.OfflineDepartmentResponseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm entity for a department, with its owner, audience, classrooms, standards and subjects. The
 * setters route through the realmSet$ accessors so a managed proxy records the change.
 */
public class OfflineDepartmentResponse extends RealmObject implements OfflineDepartmentResponseRealmProxyInterface {
    private int id;
    private String name;
    /**
     * Although owner and audience are public, getOwner and getAudience read them through realmGet$
     * accessors, which on a managed proxy return the stored link and list rather than these Java
     * fields.
     */
    public OfflineOwnerResponse owner;
    public RealmList<OfflineAudienceResponse> audience;
    private RealmList<OfflineClassroomResponse> classrooms;
    private RealmList<StandardResponse> standards;
    /**
     * subjects has no public getter or setter, so only realmGet$subjects() and realmSet$subjects give access to it.
     */
    private RealmList<SubjectResponse> subjects;

    public OfflineDepartmentResponse() {
        // Managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<OfflineAudienceResponse> getAudience() {
        return realmGet$audience();
    }

    public RealmList<OfflineClassroomResponse> getClassrooms() {
        return realmGet$classrooms();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public OfflineOwnerResponse getOwner() {
        return realmGet$owner();
    }

    public RealmList<StandardResponse> getStandards() {
        return realmGet$standards();
    }

    /**
     * Replaces the whole audience reference. On an unmanaged object, passing null stores null, not
     * an empty list.
     */
    public void setAudience(RealmList<OfflineAudienceResponse> audience) {
        realmSet$audience(audience);
    }

    public void setClassrooms(RealmList<OfflineClassroomResponse> classrooms) {
        realmSet$classrooms(classrooms);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Routed through realmSet$owner. On a managed object, the owner being linked must also be managed by Realm
     * or be copied into it.
     */
    public void setOwner(OfflineOwnerResponse owner) {
        realmSet$owner(owner);
    }

    public void setStandards(RealmList<StandardResponse> standards) {
        realmSet$standards(standards);
    }

    @Override
    public String toString() {
        // The owner and each list print through their own toString, and any value that is still
        // null prints as the text null.
        return "OfflineDepartmentResponse{" +
                "id=" + realmGet$id() +
                ", name='" + realmGet$name() + '\'' +
                ", owner=" + realmGet$owner() +
                ", audience=" + realmGet$audience() +
                ", classrooms=" + realmGet$classrooms() +
                ", standards=" + realmGet$standards() +
                ", subjects=" + realmGet$subjects() +
                '}';
    }

    @Override
    public OfflineOwnerResponse realmGet$owner() {
        return owner;
    }

    @Override
    public RealmList realmGet$subjects() {
        return subjects;
    }

    @Override
    public void realmSet$standards(RealmList standards) {
        this.standards = standards;
    }

    @Override
    public void realmSet$owner(OfflineOwnerResponse owner) {
        this.owner = owner;
    }

    @Override
    public void realmSet$audience(RealmList audience) {
        this.audience = audience;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$classrooms(RealmList classrooms) {
        this.classrooms = classrooms;
    }

    @Override
    public RealmList realmGet$classrooms() {
        return classrooms;
    }

    @Override
    public RealmList realmGet$standards() {
        return standards;
    }

    /**
     * This is the only writer for subjects. Within this class it is read only by realmGet$subjects
     * and toString.
     */
    @Override
    public void realmSet$subjects(RealmList subjects) {
        this.subjects = subjects;
    }

    @Override
    public RealmList realmGet$audience() {
        return audience;
    }
}
