package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;
import io.realm.q0;

/**
 * Realm entity for a role and its linked records. All fields, including the courses list, are
 * reachable only through the q0 accessors, so a proxy can serve persisted values.
 */
public class OfflineRoleResponse extends RealmObject implements q0 {

    @RealmField("status")
    private int roleId;
    /**
     * The subrole id is read through l() and written through I7. Do not confuse l() with
     * same-named accessors in other entities.
     */
    @RealmField("user_status")
    private int subroleId;
    @RealmField("display_message")
    private String roleName;
    private int level;
    private int sequence;
    private int priority;
    private int weight;
    /**
     * Null until s1 is called on an unmanaged instance. Elements must be RealmRecord objects.
     */
    @RealmField("institutes")
    private RealmList<RealmRecord> courses;

    public OfflineRoleResponse() {
        // Managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void I7(int subroleId) {
        this.subroleId = subroleId;
    }

    @Override
    public int O7() {
        return priority;
    }

    @Override
    public void P1(String roleName) {
        this.roleName = roleName;
    }

    @Override
    public String P2() {
        return roleName;
    }

    @Override
    public void Pa(int priority) {
        this.priority = priority;
    }

    @Override
    public void U6(int weight) {
        this.weight = weight;
    }

    @Override
    public int W8() {
        return weight;
    }

    @Override
    public int b() {
        return roleId;
    }

    /**
     * Raw RealmList type as declared by the interface. The element type is not checked at compile
     * time.
     */
    @Override
    public RealmList d6() {
        return courses;
    }

    @Override
    public void f(int roleId) {
        this.roleId = roleId;
    }

    @Override
    public int l() {
        return subroleId;
    }

    @Override
    public void n3(int level) {
        this.level = level;
    }

    @Override
    public int o5() {
        return level;
    }

    @Override
    public void s1(RealmList courses) {
        this.courses = courses;
    }

    @Override
    public int w6() {
        return sequence;
    }

    @Override
    public void x9(int sequence) {
        this.sequence = sequence;
    }
}
