/*
 * Declares getter and setter pairs for sixteen profile fields: seven int, seven String, and two
 * links to other models, InstituteRealm and UserDetailRealm.
 */
package io.realm;

import app.model.InstituteRealm;
import app.model.UserDetailRealm;

/**
 * Field accessors of UserProfileRealm, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface UserProfileRealmRealmProxyInterface {
    int realmGet$user_id();
    void realmSet$user_id(int user_id);
    void realmSet$sessionId(int session_id);
    void realmSet$address(String address);
    void realmSet$city(String city);
    void realmSet$fatherName(String father_name);
    void realmSet$age(int age);
    void realmSet$motherName(String mother_name);
    void realmSet$phone(String phone);
    void realmSet$lastName(String last_name);
    void realmSet$firstName(String first_name);
    /**
     * gender is an int here, while UserDetailRealm keeps gender as a String, so moving it between
     * the two models needs a conversion.
     */
    void realmSet$gender(int gender);
    void realmSet$institute(InstituteRealm institute);
    /**
     * A single linked object rather than a RealmList, so one profile points to at most one detail
     * row.
     */
    void realmSet$userDetail(UserDetailRealm userDetail);
    void realmSet$grade(int grade);
    void realmSet$year(int year);
    void realmSet$term(int term);
    int realmGet$sessionId();
    String realmGet$address();
    String realmGet$city();
    String realmGet$fatherName();
    int realmGet$age();
    String realmGet$motherName();
    String realmGet$phone();
    String realmGet$lastName();
    String realmGet$firstName();
    int realmGet$gender();
    InstituteRealm realmGet$institute();
    UserDetailRealm realmGet$userDetail();
    int realmGet$grade();
    int realmGet$year();
    int realmGet$term();
}
