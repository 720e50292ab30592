package io.realm;

/**
 * Field accessors of ItemListRealm, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface p1 {
    RealmList cc();
    void n5(RealmList realmList);
}
