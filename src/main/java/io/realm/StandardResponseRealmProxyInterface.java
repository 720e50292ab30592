package io.realm;

/**
 * Field accessors of StandardResponse, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface StandardResponseRealmProxyInterface {
    int realmGet$standardId();
    void realmSet$standardName(String standardName);
    void realmSet$standardId(int standardId);
    String realmGet$standardName();
    String realmGet$classrooms();
    void realmSet$classrooms(String classrooms);
}
