package io.realm;

import app.model.OfflineOwnerResponse;

/**
 * Field accessors of OfflineDepartmentResponse, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface b1 {
    OfflineOwnerResponse A9();
    RealmList H();
    void I3(RealmList standards);
    void Jb(OfflineOwnerResponse owner);
    void X9(RealmList audience);
    int a();
    void c(String name);
    String d();
    void e(int id);
    void k1(RealmList classrooms);
    RealmList r();
    RealmList xb();
    void z(RealmList subjects);
    RealmList zb();
}
