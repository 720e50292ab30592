package io.realm;

/**
 * Field accessors of OfflineClassGroup, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface OfflineClassGroupRealmProxyInterface {
    String realmGet$description();
    void realmSet$members(RealmList members);
    RealmList realmGet$members();
    void realmSet$code(String code);
    String realmGet$code();
    int realmGet$sectionId();
    void realmSet$name(String name);
    String realmGet$name();
    void realmSet$sectionId(int sectionId);
    void realmSet$description(String description);
}
