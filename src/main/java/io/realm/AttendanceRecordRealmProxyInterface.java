package io.realm;

/**
 * Field accessors of AttendanceRecord, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface AttendanceRecordRealmProxyInterface {
    void Aa(String note);
    int C0();
    long C7();
    String D4();
    void H0(String note);
    void H7(String isActive);
    void N7(String rid);
    int Q2();
    String R2();
    void R3(int n);
    void S6(long timestamp);
    int U5();
    void n0(int count);
    void nb(int total);
    String xa();
    void v9(String passBool);
    void x7(String iid);
    String jb();
    String a0();
    String Y1();
    String Y9();
    String V1();
    int a();
    void V3(String title);
    void cb(String typeString);
}
