package io.realm;

/**
 * Field accessors of YearMapping, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface YearMappingRealmProxyInterface {
    void realmSet$items(RealmList departments);
    RealmList realmGet$items();
    void realmSet$i_id(int instituteId);
    int realmGet$i_id();
    String realmGet$year_id();
    void realmSet$year_id(String year_id);
}
