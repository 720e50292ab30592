package io.realm;

/**
 * Field accessors of DepartmentRecord, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface DepartmentRecordRealmProxyInterface {
    String A2();
    void Ab(String address);
    void B6(String description);
    void C(String location);
    String E7();
    String M4();
    void N(int capacity);
    void O9(String note);
    String Q();
    String Y4();
    void Z6(int floor);
    String a5();
    void d9(String code);
    void g(String status);
    String h();
    int i();
    void i6(int year);
    String r();
    String realmGet$department_id();
    int realmGet$year_id();
    void realmSet$department_id(String department_id);
    void s0(String title);
    void s3(String name);
    int w1();
}
