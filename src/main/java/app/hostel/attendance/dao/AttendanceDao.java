/*
 * Room DAO for the hostel_user_attendance table. It inserts rows, replacing on key conflict, and
 * reads or deletes every row that matches both a login user id and an institute user id.
 */
package app.hostel.attendance.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.hostel.attendance.model.HostelUserAttendance;

import java.util.List;

@Dao
public interface AttendanceDao {

    /**
     * With REPLACE, a row whose primary key already exists is overwritten instead of making the
     * insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAttendance(HostelUserAttendance... attendance);

    @Query("SELECT * FROM hostel_user_attendance where login_user_id = :loginUserId AND institute_user_id = :instituteUserId")
    List<HostelUserAttendance> getAttendance(String loginUserId, String instituteUserId);

    @Query("DELETE FROM hostel_user_attendance where login_user_id = :loginUserId AND institute_user_id = :instituteUserId")
    void deleteAttendance(String loginUserId, String instituteUserId);


}
