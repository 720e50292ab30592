package io.realm;

/**
 * Field accessors of OfflineUserDetails, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface OfflineUserDetailsRealmProxyInterface {
    void realmSet$pincode(String pincode);
    void realmSet$state(String state);
    void realmSet$firstName(String firstName);
    String realmGet$gender();
    void realmSet$country(String country);
    void realmSet$gender(String gender);
    String realmGet$dateOfBirth();
    String realmGet$state();
    void realmSet$nationality(String nationality);
    String realmGet$country();
    String realmGet$firstName();
    String realmGet$pincode();
    void realmSet$phone(String phone);
    String realmGet$phone();
    String realmGet$nationality();
    String realmGet$address();
    String realmGet$city();
    String realmGet$lastName();
    void realmSet$address(String address);
    void realmSet$lastName(String lastName);
    String realmGet$email();
    void realmSet$dateOfBirth(String dateOfBirth);
    void realmSet$city(String city);
    void realmSet$email(String email);
}
