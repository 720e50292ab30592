package io.realm;

/**
 * Field accessors of OfflineClassroomGroup, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface OfflineClassroomGroupRealmProxyInterface {
    String realmGet$name();
    RealmList realmGet$classrooms();
    void realmSet$subjects(RealmList subjects);
    int realmGet$sequence();
    void realmSet$sequence(int sequence);
    RealmList realmGet$subjects();
    String realmGet$i_id();
    void realmSet$i_id(String instituteId);
    void realmSet$classrooms(RealmList classrooms);
    void realmSet$name(String name);
}
