/*
 * Lazily created singleton that passes attendance inserts, reads and deletes to the DAO from
 * HostelDatabase.getInstance().getHostelDao(). Every call runs on the caller's thread, since
 * nothing here moves the work elsewhere.
 */
package app.hostel.attendance.repository;

import app.hostel.attendance.model.HostelUserAttendance;

import com.lorriro.hostel.roomDatabase.database.HostelDatabase;

import java.util.List;

public class AttendanceRepository {

    private static volatile AttendanceRepository instance;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized AttendanceRepository getInstance() {
        if (instance == null) {
            instance = new AttendanceRepository();
        }
        return instance;
    }

    /**
     * Wraps a single entity in the DAO's varargs insert, which replaces any row with the same id.
     */
    public void insertAttendance(HostelUserAttendance attendance) {
        HostelDatabase.getInstance().getHostelDao().insertAttendance(attendance);
    }

    public List<HostelUserAttendance> getAttendance(String loginUserId, String instituteUserId) {
        return HostelDatabase.getInstance().getHostelDao().getAttendance(loginUserId, instituteUserId);
    }

    public void deleteAttendance(String loginUserId, String instituteUserId) {
        HostelDatabase.getInstance().getHostelDao().deleteAttendance(loginUserId, instituteUserId);
    }
}
