/*
 * Keeps one attendance punch as a Realm object with four string fields and an Integer id. The id
 * is written through setAttendanceId and read through getId. toString prints all five values
 * through the getters, so a subclass that overrides them changes the printed text.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.UserAttendanceObjInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for one punch record. updateAttendanceId forwards to the interface accessors.
 */
public class UserAttendanceRecord extends RealmObject implements UserAttendanceObjInterface {
    private String loginUserId;
    private String userUniqueId;
    /**
     * A boxed Integer, so it stays null until set, and toString then prints id=null.
     */
    private Integer attendanceId;
    private String instituteId;
    private String punchTime;

    public void updateAttendanceId(Integer attendanceId) {
        this.setAttendanceId(attendanceId);
    }

    @Override
    public String toString() {
        return "UserAttendanceObj{" +
                "id=" + this.getId() +
                ", login_user_id='" + this.getLoginUserId() + '\'' +
                ", institute_id='" + this.getInstituteId() + '\'' +
                ", user_unique_id='" + this.getUserUniqueId() + '\'' +
                ", punch_time='" + this.getPunchTime() + '\'' + '}';
    }

    @Override
    public String getPunchTime() {
        return this.punchTime;
    }

    @Override
    public void setPunchTime(String punchTime) {
        this.punchTime = punchTime;
    }

    @Override
    public String getLoginUserId() {
        return this.loginUserId;
    }

    @Override
    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    @Override
    public Integer getId() {
        return this.attendanceId;
    }

    /**
     * Unlike the other setters, this one is not part of the interface; updateAttendanceId is a
     * second entry point that calls it.
     */
    public void setAttendanceId(Integer attendanceId) {
        this.attendanceId = attendanceId;
    }

    @Override
    public String getInstituteId() {
        return this.instituteId;
    }

    @Override
    public void setUserUniqueId(String userUniqueId) {
        this.userUniqueId = userUniqueId;
    }

    @Override
    public String getUserUniqueId() {
        return this.userUniqueId;
    }

    @Override
    public void setInstituteId(String instituteId) {
        this.instituteId = instituteId;
    }

    public UserAttendanceRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after any context injection and sets the four strings to empty rather than null.
        // Callers and toString therefore see empty text for values never assigned, while the id
        // stays null.
        this.setUserUniqueId("");
        this.setLoginUserId("");
        this.setInstituteId("");
        this.setPunchTime("");
    }
}
