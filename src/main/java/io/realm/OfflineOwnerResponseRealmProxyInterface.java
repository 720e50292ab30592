/*
 * Declares realmGet$/realmSet$ accessors for an owner record: id, owner, level and phoneType are
 * int, and the rest are String. Position and url have getters only here, while title and
 * description have setters only.
 */
package io.realm;

public interface OfflineOwnerResponseRealmProxyInterface {
    public void realmSet$email(String value);
    public String realmGet$phone();
    public void realmSet$phoneType(int value);
    public int realmGet$id();
    public void realmSet$title(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public void realmSet$description(String value);
    public String realmGet$position();
    public int realmGet$owner();
    public String realmGet$url();
    public void realmSet$phone(String value);
    public String realmGet$name();
    public String realmGet$email();
    public void realmSet$id(int value);
    public void realmSet$name(String value);
    public int realmGet$phoneType();
    public int realmGet$level();
    public void realmSet$level(int value);
    public void realmSet$owner(int value);
}
