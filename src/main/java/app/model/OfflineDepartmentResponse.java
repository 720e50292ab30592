package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.b1;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm entity for a department, with its owner, audience, classrooms, standards and subjects. The
 * setters route through the b1 accessors so a managed proxy records the change.
 */
public class OfflineDepartmentResponse extends RealmObject implements b1 {
    private int id;
    private String name;
    /**
     * owner and audience are public fields, but on a managed proxy reading them directly does not
     * return stored data. Use getOwner and getAudience instead.
     */
    public OfflineOwnerResponse owner;
    public RealmList<OfflineAudienceResponse> audience;
    private RealmList<OfflineClassroomResponse> classrooms;
    private RealmList<StandardResponse> standards;
    /**
     * subjects has no public getter or setter, so only H() and z give access to it.
     */
    private RealmList<SubjectResponse> subjects;

    public OfflineDepartmentResponse() {
        // Managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<OfflineAudienceResponse> getAudience() {
        return zb();
    }

    /**
     * The list returned here holds OfflineClassroomResponse, which is a different type from the
     * OfflineClassInfo items in a classroom group.
     */
    public RealmList<OfflineClassroomResponse> getClassrooms() {
        return r();
    }

    public int getId() {
        return a();
    }

    public String getName() {
        return d();
    }

    public OfflineOwnerResponse getOwner() {
        return A9();
    }

    public RealmList<StandardResponse> getStandards() {
        return xb();
    }

    public void setAudience(RealmList<OfflineAudienceResponse> audience) {
        X9(audience);
    }

    public void setClassrooms(RealmList<OfflineClassroomResponse> classrooms) {
        k1(classrooms);
    }

    public void setId(int id) {
        e(id);
    }

    public void setName(String name) {
        c(name);
    }

    /**
     * Routed through Jb. On a managed object, the owner being linked must also be managed by Realm
     * or be copied into it.
     */
    public void setOwner(OfflineOwnerResponse owner) {
        Jb(owner);
    }

    public void setStandards(RealmList<StandardResponse> standards) {
        I3(standards);
    }

    /**
     * Prints the owner and every nested list. Audience entries print their own contact details and
     * classrooms, so the output can grow large.
     */
    @Override
    public String toString() {
        return "OfflineDepartmentResponse{" +
                "id=" + a() +
                ", name='" + d() + '\'' +
                ", owner=" + A9() +
                ", audience=" + zb() +
                ", classrooms=" + r() +
                ", standards=" + xb() +
                ", subjects=" + H() +
                '}';
    }

    @Override
    public OfflineOwnerResponse A9() {
        return owner;
    }

    @Override
    public RealmList H() {
        return subjects;
    }

    @Override
    public void I3(RealmList standards) {
        this.standards = standards;
    }

    @Override
    public void Jb(OfflineOwnerResponse owner) {
        this.owner = owner;
    }

    @Override
    public void X9(RealmList audience) {
        this.audience = audience;
    }

    @Override
    public int a() {
        return id;
    }

    @Override
    public void c(String name) {
        this.name = name;
    }

    @Override
    public String d() {
        return name;
    }

    @Override
    public void e(int id) {
        this.id = id;
    }

    @Override
    public void k1(RealmList classrooms) {
        this.classrooms = classrooms;
    }

    @Override
    public RealmList r() {
        return classrooms;
    }

    @Override
    public RealmList xb() {
        return standards;
    }

    @Override
    public void z(RealmList subjects) {
        this.subjects = subjects;
    }

    @Override
    public RealmList zb() {
        return audience;
    }
}
