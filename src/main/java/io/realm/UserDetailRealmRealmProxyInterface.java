/*
 * Covers twenty-four fields, each with one setter among the first twenty-four methods and one
 * getter among the last. Two are int (user_id, flag), two are long (createdAt, updatedAt) and the
 * other twenty are String, so an implementer must supply all forty-eight methods.
 */
package io.realm;

/**
 * Field accessors of UserDetailRealm, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface UserDetailRealmRealmProxyInterface {
    void realmSet$user_id(int user_id);
    void realmSet$flag(int flag);
    /**
     * createdAt and updatedAt are the only long fields; an int could not hold values past
     * 2,147,483,647.
     */
    void realmSet$createdAt(long createdAt);
    void realmSet$address(String address);
    void realmSet$state(String state);
    void realmSet$occupation(String occupation);
    /**
     * mobile and pincode are text, so leading zeros survive where an int would drop them.
     */
    void realmSet$mobile(String mobile);
    void realmSet$caste(String caste);
    void realmSet$nationality(String nationality);
    void realmSet$pincode(String pincode);
    void realmSet$gender(String gender);
    /**
     * The snake_case parameter name has no effect on callers; the realmSet$ suffix is what ties a
     * setter to its getter.
     */
    void realmSet$firstName(String first_name);
    void realmSet$lastName(String last_name);
    void realmSet$country(String country);
    void realmSet$updatedAt(long updatedAt);
    void realmSet$religion(String religion);
    void realmSet$fatherName(String father_name);
    void realmSet$motherName(String mother_name);
    void realmSet$qualification(String qualification);
    void realmSet$photo(String photo);
    void realmSet$website(String website);
    void realmSet$dateOfBirth(String date_of_birth);
    void realmSet$bloodGroup(String blood_group);
    void realmSet$city(String city);
    int realmGet$user_id();
    int realmGet$flag();
    long realmGet$createdAt();
    String realmGet$address();
    String realmGet$city();
    String realmGet$dateOfBirth();
    String realmGet$state();
    String realmGet$website();
    String realmGet$occupation();
    String realmGet$mobile();
    String realmGet$caste();
    String realmGet$nationality();
    String realmGet$pincode();
    String realmGet$gender();
    String realmGet$firstName();
    String realmGet$lastName();
    String realmGet$country();
    long realmGet$updatedAt();
    String realmGet$religion();
    String realmGet$fatherName();
    String realmGet$motherName();
    String realmGet$qualification();
    String realmGet$photo();
    String realmGet$bloodGroup();
}
