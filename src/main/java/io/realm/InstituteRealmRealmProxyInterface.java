package io.realm;

/**
 * Field accessors of InstituteRealm, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface InstituteRealmRealmProxyInterface {
    void realmSet$instituteId(int instituteId);
    void realmSet$email(String email);
    void realmSet$instituteName(String instituteName);
    void realmSet$phone(String phone);
    void realmSet$website(String website);
    void realmSet$code(String code);
    void realmSet$logo(String logo);
    void realmSet$instituteAddress(String instituteAddress);
    void realmSet$studentCount(int studentCount);
    void realmSet$establishedYear(int establishedYear);
    int realmGet$instituteId();
    String realmGet$email();
    String realmGet$instituteName();
    String realmGet$phone();
    String realmGet$website();
    String realmGet$code();
    String realmGet$logo();
    String realmGet$instituteAddress();
    int realmGet$studentCount();
    int realmGet$establishedYear();
}
