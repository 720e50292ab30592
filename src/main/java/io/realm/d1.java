package io.realm;

import com.lorriro.classroom.model.RealmItem;

/**
 * Accessor contract for a Realm-managed model with a RealmItem list, several ints and a class_id
 * string.
 */
public interface d1 {
    public void C3(RealmList<RealmItem> value);
    public int K6();
    public String R();
    public void W5(int value);
    public int b();
    public int bb();
    public void f(int value);
    public int mb();
    public RealmList<RealmItem> p6();
    public void p8(int value);
    public String realmGet$class_id();
    public void realmSet$class_id(String value);
    public void y(String value);
    public void y2(int value);
}
