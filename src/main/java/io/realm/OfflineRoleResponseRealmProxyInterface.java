package io.realm;

/**
 * Field accessors of OfflineRoleResponse, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface OfflineRoleResponseRealmProxyInterface {
    void realmSet$subroleId(int subroleId);
    int realmGet$priority();
    void realmSet$roleName(String roleName);
    String realmGet$roleName();
    void realmSet$priority(int priority);
    void realmSet$weight(int weight);
    int realmGet$weight();
    int realmGet$roleId();
    RealmList realmGet$courses();
    void realmSet$roleId(int roleId);
    int realmGet$subroleId();
    void realmSet$level(int level);
    int realmGet$level();
    void realmSet$courses(RealmList courses);
    int realmGet$sequence();
    void realmSet$sequence(int sequence);
}
