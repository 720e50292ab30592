package io.realm;

/**
 * Field accessors of InstituteRealm, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface l1 {
    void e(int instituteId);
    void t1(String email);
    void n(String instituteName);
    void J1(String phone);
    void Ha(String website);
    void c7(String code);
    void A(String logo);
    void v(String instituteAddress);
    void Sb(int studentCount);
    void H6(int establishedYear);
    int a();
    String Xb();
    String q();
    String a7();
    String S4();
    String b();
    String B();
    String t();
    int n8();
    int G8();
}
