/*
 * Getter and setter pairs for four fields: an int class id and three Strings, user id, name and
 * title.
 */
package io.realm;

public interface OfflineUserInfoRealmProxyInterface {
    public int realmGet$classId();
    public void realmSet$classId(int value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
