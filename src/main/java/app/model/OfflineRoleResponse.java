package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;
import io.realm.OfflineRoleResponseRealmProxyInterface;

/**
 * Realm entity for a role and its linked records. All fields, including the courses list, are
 * reachable only through the realmGet$/realmSet$ accessors, so a proxy can serve persisted values.
 */
public class OfflineRoleResponse extends RealmObject implements OfflineRoleResponseRealmProxyInterface {

    @RealmField("status")
    private int roleId;
    /**
     * The subrole id is read through realmGet$subroleId() and written through realmSet$subroleId.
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
     * Null until realmSet$courses is called on an unmanaged instance. Elements must be RealmRecord objects.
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
    public void realmSet$subroleId(int subroleId) {
        this.subroleId = subroleId;
    }

    @Override
    public int realmGet$priority() {
        return priority;
    }

    @Override
    public void realmSet$roleName(String roleName) {
        this.roleName = roleName;
    }

    @Override
    public String realmGet$roleName() {
        return roleName;
    }

    @Override
    public void realmSet$priority(int priority) {
        this.priority = priority;
    }

    @Override
    public void realmSet$weight(int weight) {
        this.weight = weight;
    }

    @Override
    public int realmGet$weight() {
        return weight;
    }

    @Override
    public int realmGet$roleId() {
        return roleId;
    }

    /**
     * Raw RealmList type as declared by the interface. The element type is not checked at compile
     * time.
     */
    @Override
    public RealmList realmGet$courses() {
        return courses;
    }

    @Override
    public void realmSet$roleId(int roleId) {
        this.roleId = roleId;
    }

    @Override
    public int realmGet$subroleId() {
        return subroleId;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public void realmSet$courses(RealmList courses) {
        this.courses = courses;
    }

    @Override
    public int realmGet$sequence() {
        return sequence;
    }

    @Override
    public void realmSet$sequence(int sequence) {
        this.sequence = sequence;
    }
}
