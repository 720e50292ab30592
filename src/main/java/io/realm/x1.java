package io.realm;

/**
 * Field accessors of YearMapping, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface x1 {
    void F(RealmList departments);
    RealmList M();
    void p2(int instituteId);
    int realmGet$i_id();
    String realmGet$year_id();
    void realmSet$year_id(String year_id);
}
