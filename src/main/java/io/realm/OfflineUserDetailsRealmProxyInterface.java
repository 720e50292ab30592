package io.realm;

/**
 * Field accessors of OfflineUserDetails, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface OfflineUserDetailsRealmProxyInterface {
    void B8(String pincode);
    void C(String state);
    void C1(String firstName);
    String F5();
    void G1(String country);
    void Hb(String gender);
    String L7();
    String Q();
    void Q7(String nationality);
    String Rb();
    String V0();
    String Zb();
    void c(String phone);
    String d();
    String d3();
    String h6();
    String i();
    String k();
    void l7(String address);
    void m1(String lastName);
    String p();
    void t9(String dateOfBirth);
    void w(String city);
    void z5(String email);
}
