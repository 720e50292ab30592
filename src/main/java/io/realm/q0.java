package io.realm;

/**
 * Field accessors of OfflineRoleResponse, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface q0 {
    void I7(int subroleId);
    int O7();
    void P1(String roleName);
    String P2();
    void Pa(int priority);
    void U6(int weight);
    int W8();
    int b();
    RealmList d6();
    void f(int roleId);
    int l();
    void n3(int level);
    int o5();
    void s1(RealmList courses);
    int w6();
    void x9(int sequence);
}
