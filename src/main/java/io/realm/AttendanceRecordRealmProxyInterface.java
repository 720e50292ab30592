package io.realm;

/**
 * Field accessors of AttendanceRecord, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface AttendanceRecordRealmProxyInterface {
    void realmSet$remark(String remark);
    int realmGet$count();
    long realmGet$timestamp();
    String realmGet$description();
    void realmSet$note(String note);
    void realmSet$code(String code);
    void realmSet$reference(String rid);
    int realmGet$total();
    String realmGet$tag();
    void realmSet$rank(int n);
    void realmSet$timestamp(long timestamp);
    int realmGet$rank();
    void realmSet$count(int count);
    void realmSet$total(int total);
    String realmGet$label();
    void realmSet$label(String label);
    void realmSet$title(String title);
    String realmGet$title();
    String realmGet$note();
    String realmGet$code();
    String realmGet$remark();
    String realmGet$reference();
    int realmGet$status();
    void realmSet$description(String description);
    void realmSet$tag(String tag);
}
