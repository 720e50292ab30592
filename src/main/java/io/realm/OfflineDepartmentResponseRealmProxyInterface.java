package io.realm;

import app.model.OfflineOwnerResponse;

/**
 * Field accessors of OfflineDepartmentResponse, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface OfflineDepartmentResponseRealmProxyInterface {
    OfflineOwnerResponse realmGet$owner();
    RealmList realmGet$subjects();
    void realmSet$standards(RealmList standards);
    void realmSet$owner(OfflineOwnerResponse owner);
    void realmSet$audience(RealmList audience);
    int realmGet$id();
    void realmSet$name(String name);
    String realmGet$name();
    void realmSet$id(int id);
    void realmSet$classrooms(RealmList classrooms);
    RealmList realmGet$classrooms();
    RealmList realmGet$standards();
    void realmSet$subjects(RealmList subjects);
    RealmList realmGet$audience();
}
