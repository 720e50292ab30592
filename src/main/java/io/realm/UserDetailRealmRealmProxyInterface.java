package io.realm;

/**
 * Field accessors of UserDetailRealm, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface UserDetailRealmRealmProxyInterface {
    void N0(int user_id);
    void N(int flag);
    void Q1(long createdAt);
    void c(String address);
    void H4(String state);
    void K1(String occupation);
    void Oa(String mobile);
    void G9(String caste);
    void l8(String nationality);
    void e7(String pincode);
    void M5(String gender);
    void A6(String first_name);
    void F6(String last_name);
    void A5(String country);
    void v8(long updatedAt);
    void g9(String religion);
    void c8(String father_name);
    void Lb(String mother_name);
    void ya(String qualification);
    void A(String photo);
    void l3(String website);
    void P(String date_of_birth);
    void v(String blood_group);
    void g(String city);
    int realmGet$user_id();
    int i();
    long a();
    String d();
    String h();
    String I();
    String N9();
    String r8();
    String V6();
    String a8();
    String v6();
    String x5();
    String f4();
    String a2();
    String yb();
    String P9();
    String T2();
    long j();
    String y1();
    String E5();
    String o4();
    String r9();
    String B();
    String t();
}
