package io.realm;

/**
 * Field accessors of ItemListRealm, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface ItemListRealmRealmProxyInterface {
    RealmList realmGet$itemList();
    void realmSet$itemList(RealmList realmList);
}
