package io.realm;

/**
 * Field accessors of UserAttendanceRecord, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface UserAttendanceObjInterface {
    String getPunchTime();
    void setPunchTime(String punchTime);
    String getLoginUserId();
    void setLoginUserId(String loginUserId);
    Integer getId();
    String getInstituteId();
    void setUserUniqueId(String userUniqueId);
    String getUserUniqueId();
    void setInstituteId(String instituteId);
}
