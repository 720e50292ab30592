package io.realm;

/**
 * Field accessors of OfflineOwnerResponse, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface f1 {
    void G(int roleId);
    void x(int subroleId);
    void d0(String roleName);
    void e(int id);
    void s(int instituteUserId);
    void c(String name);
    void n(String mobile);
    void g(String profilePic);
    void P(String email);
    void Z0(String cityName);
    int k();
    int p();
    String b1();
    int a();
    int j();
    String d();
    String q();
    String h();
    String I();
    String e1();
}
