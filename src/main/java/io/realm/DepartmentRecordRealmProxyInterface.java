package io.realm;

/**
 * Field accessors of DepartmentRecord, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface DepartmentRecordRealmProxyInterface {
    String realmGet$address();
    void realmSet$address(String address);
    void realmSet$description(String description);
    void realmSet$location(String location);
    String realmGet$note();
    String realmGet$code();
    void realmSet$capacity(int capacity);
    void realmSet$note(String note);
    String realmGet$location();
    String realmGet$name();
    void realmSet$floor(int floor);
    String realmGet$description();
    void realmSet$code(String code);
    void realmSet$status(String status);
    String realmGet$status();
    int realmGet$capacity();
    void realmSet$year_id(int year);
    String realmGet$title();
    String realmGet$department_id();
    int realmGet$year_id();
    void realmSet$department_id(String department_id);
    void realmSet$title(String title);
    void realmSet$name(String name);
    int realmGet$floor();
}
