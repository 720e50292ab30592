/*
 * Declares accessor signatures for int, String and linked-object fields, including links to
 * InstituteRealm and UserDetailRealm; most fields come as a getter and setter pair, while some
 * appear with only one side.
 */
package io.realm;

import app.model.InstituteRealm;
import app.model.UserDetailRealm;

public interface RealmModelAccessors {

    void setId(int t);

    int getId();

    int getAge();

    void setAge(int age);

    int getScore();

    void setScore(int t);

    String getEmail();

    String getNote();

    void setNote(String t);

    int getSize();

    void setSize(int t);

    int getStatus();

    void setStatus(int t);

    InstituteRealm getContact();

    String getLabel();

    void setLabel(String t);

    String getTitle();

    void setTitle(String t);

    String getPhone();

    void setPhone(String t);

    String getCity();

    void setCity(String t);

    String getCountry();

    void setCountry(String t);

    int getZipCode();

    void setZipCode(int t);

    void setEmail(String t);

    void setLevel(int t);

    /**
     * Unlike the other getters, this one uses the realmGet$ prefix and the field name as written.
     */
    int realmGet$user_id();

    UserDetailRealm getOwner();
    void setOwner(UserDetailRealm t);

    void setContact(InstituteRealm t);

}
