/*
 * Realm entity for one owner profile: role ids and role name, user ids, name, mobile, email,
 * picture and city. Only id, institute user id and name have public getters, each reading through
 * the matching realmGet$ method. The other seven values are reachable only through the interface
 * accessors. toString builds a debug line from all ten values, also read through realmGet$.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.OfflineOwnerResponseRealmInterface;

/**
 * Realm entity for an owner profile kept offline; every field is read and written only through the
 * OfflineOwnerResponseRealmInterface methods.
 */
public class OfflineOwnerResponse extends RealmObject implements OfflineOwnerResponseRealmInterface {

    /**
     * roleId and subroleId are two separate ints, and nothing here links them.
     */
    private int roleId;

    private int subroleId;

    private String roleName;

    private int id;

    private int instituteUserId;

    private String name;

    private String mobile;

    private String profilePic;

    private String email;

    private String cityName;

    /**
     * Delegates to realmGet$id() so a managed Realm proxy, not the plain field, answers the read.
     */
    public int getId() {
        return realmGet$id();
    }

    /**
     * Reads through realmGet$instituteUserId, the same way getId does.
     */
    public int getInstituteUserId() {
        return realmGet$instituteUserId();
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public String toString() {
        // Labels use snake_case keys such as role_id while the fields are camelCase. String values
        // are wrapped in single quotes, and a null one prints as the word null, for example
        // name='null'.
        return "OfflineOwnerResponse{" +
                "role_id=" + realmGet$roleId() +
                ", subrole_id=" + realmGet$subroleId() +
                ", role_name='" + realmGet$roleName() + '\'' +
                ", id=" + realmGet$id() +
                ", institute_user_id=" + realmGet$instituteUserId() +
                ", name='" + realmGet$name() + '\'' +
                ", mobile='" + realmGet$mobile() + '\'' +
                ", profile_pic='" + realmGet$profilePic() + '\'' +
                ", email='" + realmGet$email() + '\'' +
                ", city_name='" + realmGet$cityName() + '\'' +
                '}';
    }

    /**
     * Each realmSet$ writes its own field with no check, so null Strings and any int are accepted.
     */
    @Override
    public void realmSet$roleId(int roleId) {
        this.roleId = roleId;
    }

    @Override
    public void realmSet$subroleId(int subroleId) {
        this.subroleId = subroleId;
    }

    @Override
    public void realmSet$roleName(String roleName) {
        this.roleName = roleName;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$instituteUserId(int instituteUserId) {
        this.instituteUserId = instituteUserId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void realmSet$profilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$cityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Each realmGet$ returns its field as set; an unset String reads null and an unset int reads
     * 0.
     */
    @Override
    public int realmGet$roleId() {
        return roleId;
    }

    @Override
    public int realmGet$subroleId() {
        return subroleId;
    }

    @Override
    public String realmGet$roleName() {
        return roleName;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$instituteUserId() {
        return instituteUserId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public String realmGet$profilePic() {
        return profilePic;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$cityName() {
        return cityName;
    }
}
