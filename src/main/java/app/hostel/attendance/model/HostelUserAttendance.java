package app.hostel.attendance.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "hostel_user_attendance")
public class HostelUserAttendance {

    /**
     * Left at 0, the id is bound through nullif(?, 0) as NULL, so the database assigns a new key
     * on insert.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true) private int id;
    /**
     * The string fields start as empty strings, so an entity inserted without setting them stores
     * "" rather than NULL. Setting a field to null stores NULL.
     */
    @ColumnInfo(name = "login_user_id") private String loginUserId = "";
    @ColumnInfo(name = "institute_id") private String instituteId = "";
    @ColumnInfo(name = "institute_user_id") private String instituteUserId = "";
    @ColumnInfo(name = "user_unique_id")
    private String userUniqueId = "";
    @ColumnInfo(name = "punch_time")
    private String punchTime = "";
    @ColumnInfo(name = "in_out") private String inOut = "";




    public HostelUserAttendance() {

    }


    public int getId() {
        return id;
    }

    public String getInOut() {
        return inOut;
    }

    public String getInstituteId() {
        return instituteId;
    }

    public String getInstituteUserId() {
        return instituteUserId;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public String getPunchTime() {
        return punchTime;
    }

    public String getUserUniqueId() {
        return userUniqueId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInOut(String inOut) {
        this.inOut = inOut;
    }

    public void setInstituteId(String instituteId) {
        this.instituteId = instituteId;
    }

    public void setInstituteUserId(String instituteUserId) {
        this.instituteUserId = instituteUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setPunchTime(String punchTime) {
        this.punchTime = punchTime;
    }

    public void setUserUniqueId(String userUniqueId) {
        this.userUniqueId = userUniqueId;
    }

    /**
     * Uses the column names as labels; in_out is the only string value printed without quotes.
     */
    @Override
    public String toString() {
        return "HostelUserAttendance{" +
                "id=" + id +
                ", login_user_id='" + loginUserId + '\'' +
                ", institute_id='" + instituteId + '\'' +
                ", institute_user_id='" + instituteUserId + '\'' +
                ", user_unique_id='" + userUniqueId + '\'' +
                ", punch_time='" + punchTime + '\'' +
                ", in_out=" + inOut +
                '}';
    }
}
