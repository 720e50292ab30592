package io.realm;

/**
 * Field accessors of OfflineClassGroup, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface i0 {
    String E8();
    void F(RealmList members);
    RealmList M();
    void O5(String code);
    String S1();
    int a();
    void c(String name);
    String d();
    void e(int sectionId);
    void qa(String description);
}
