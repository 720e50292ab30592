package io.realm;

import app.model.InstituteRealm;
import app.model.UserDetailRealm;

/**
 * Field accessors of UserProfileRealm, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface UserProfileRealmRealmProxyInterface {
    int realmGet$user_id();
    void N0(int user_id);
    void e(int session_id);
    void r5(String address);
    void L3(String city);
    void E6(String father_name);
    void N(int age);
    void w5(String mother_name);
    void o9(String phone);
    void A(String last_name);
    void v(String first_name);
    void F7(int gender);
    void t6(InstituteRealm institute);
    void x1(UserDetailRealm userDetail);
    void G(int grade);
    void f(int year);
    void x(int term);
    int a();
    String a3();
    String k7();
    String C4();
    int i();
    String y3();
    String n7();
    String B();
    String t();
    int i9();
    InstituteRealm x2();
    UserDetailRealm q9();
    int k();
    int b();
    int p();
}
