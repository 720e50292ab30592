/*
 * Declares the realmGet$/realmSet$ accessor pairs for a classroom model's fields, among them a
 * RealmList of RealmItem for students.
 */
package io.realm;

import com.lorriro.classroom.model.RealmItem;

public interface ClassroomRealmRealmProxyInterface {
    /**
     * students is the only list-valued field; its getter and setter share the RealmList<RealmItem>
     * type.
     */
    public void realmSet$students(RealmList<RealmItem> value);
    public int realmGet$status();
    public String realmGet$className();
    public void realmSet$pendingCount(int value);
    public int realmGet$id();
    public int realmGet$memberCount();
    public void realmSet$id(int value);
    public int realmGet$pendingCount();
    public RealmList<RealmItem> realmGet$students();
    public void realmSet$memberCount(int value);
    public String realmGet$class_id();
    public void realmSet$class_id(String value);
    public void realmSet$className(String value);
    public void realmSet$status(int value);
}
