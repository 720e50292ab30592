/*
 * Stores a class group as a Realm object, with an id, name, code, description and a list of
 * OfflineUserInfo members. Two sets of getters read the same three values: getSectionId and
 * getYearId return the id column, getName and getYearName the name, and getMembers and
 * getDepartmentList the members list. Each getter goes through a realmGet$ accessor that a managed
 * proxy overrides.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmField;
import io.realm.OfflineClassGroupRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class OfflineClassGroup extends RealmObject implements OfflineClassGroupRealmProxyInterface {
    @RealmField("id")
    private int sectionId;
    private String name;
    private String code;
    private String description;
    /**
     * Can be null on an unmanaged instance until realmSet$members is called. On a managed object, Realm supplies
     * the list.
     */
    @RealmField("department_list")
    private RealmList<OfflineUserInfo> members;

    /**
     * Built with new, the object is unmanaged, so sectionId starts at 0 and the Strings and
     * members list start as null.
     */
    public OfflineClassGroup() {
        // Managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<OfflineUserInfo> getMembers() {
        return realmGet$members();
    }

    public String getDescription() {
        return realmGet$description();
    }

    /**
     * The section id is exposed through realmGet$sectionId().
     */
    public int getSectionId() {
        return realmGet$sectionId();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getCode() {
        return realmGet$code();
    }

    // The academic-year names the dashboard uses for the same columns.
    public int getYearId() {
        // Returns the same stored value as getSectionId, so a write through realmSet$sectionId is
        // seen through both getters.
        return realmGet$sectionId();
    }

    public String getYearName() {
        return realmGet$name();
    }

    /**
     * Returns the same list object as getMembers, so elements added through either reference show
     * up in both.
     */
    public RealmList<OfflineUserInfo> getDepartmentList() {
        return realmGet$members();
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$members(RealmList members) {
        this.members = members;
    }

    @Override
    public RealmList realmGet$members() {
        return members;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public int realmGet$sectionId() {
        return sectionId;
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
    public void realmSet$sectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }
}
