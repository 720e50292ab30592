package io.realm;

/**
 * Field accessors of OfflineClassroomGroup, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface x0 {
    String R();
    RealmList U();
    void W7(RealmList subjects);
    int b();
    void f(int sequence);
    RealmList q4();
    String realmGet$i_id();
    void realmSet$i_id(String instituteId);
    void s4(RealmList classrooms);
    void y(String name);
}
