package io.realm;

/**
 * Field accessors of OfflineOwnerResponse, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface OfflineOwnerResponseRealmInterface {
    void realmSet$roleId(int roleId);
    void realmSet$subroleId(int subroleId);
    void realmSet$roleName(String roleName);
    void realmSet$id(int id);
    void realmSet$instituteUserId(int instituteUserId);
    void realmSet$name(String name);
    void realmSet$mobile(String mobile);
    void realmSet$profilePic(String profilePic);
    void realmSet$email(String email);
    void realmSet$cityName(String cityName);
    int realmGet$roleId();
    int realmGet$subroleId();
    String realmGet$roleName();
    int realmGet$id();
    int realmGet$instituteUserId();
    String realmGet$name();
    String realmGet$mobile();
    String realmGet$profilePic();
    String realmGet$email();
    String realmGet$cityName();
}
