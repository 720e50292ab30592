/*
 * Holds a small Realm record of one int id and three Strings, stored in the columns id,
 * department_name, materials and new_materials. Every getter calls a realmGet$ accessor.
 * getDepartmentId and getDepartmentName return the same values as getClassId and getUserId.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmField;
import io.realm.OfflineUserInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class OfflineUserInfo extends RealmObject implements OfflineUserInfoRealmProxyInterface {
    @RealmField("id")
    private int classId;
    /**
     * The Java field userId holds the value stored in department_name, which getDepartmentName
     * also returns.
     */
    @RealmField("department_name")
    private String userId;
    /**
     * name is stored in the column materials and title in new_materials. getName and getTitle read
     * them through their accessors.
     */
    @RealmField("materials")
    private String name;
    @RealmField("new_materials")
    private String title;

    public OfflineUserInfo() {
        // Managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads via realmGet$classId() rather than the field, because on a managed proxy the field itself stays at 0.
     */
    public int getClassId() {
        return realmGet$classId();
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getName() {
        return realmGet$name();
    }

    // The department names the dashboard uses for the same columns.
    public int getDepartmentId() {
        return realmGet$classId();
    }

    public String getDepartmentName() {
        return realmGet$userId();
    }

    /**
     * On an unmanaged object these setters only assign the field. OfflineClassGroup's members list
     * holds objects of this class.
     */
    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public int realmGet$classId() {
        return classId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$classId(int classId) {
        this.classId = classId;
    }

    @Override
    public String realmGet$title() {
        return title;
    }
}
