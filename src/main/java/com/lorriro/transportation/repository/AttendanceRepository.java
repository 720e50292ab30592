/*
 * Forwards attendance and student-data calls to the DAOs of the TransportationDatabase singleton,
 * fetching that database on every call. The repository keeps no state of its own apart from its
 * lazily created shared instance, so results always come straight from the database.
 */
package com.lorriro.transportation.repository;

import com.lorriro.transportation.entity.StudentAttendance;
import com.lorriro.transportation.entity.StudentDataEntity;
import com.lorriro.transportation.roomDatabase.database.TransportationDatabase;

import java.util.List;

public class AttendanceRepository {

    private static volatile AttendanceRepository instance;

    /**
     * Being synchronized makes the null check and the creation one atomic step, so concurrent
     * first callers share a single instance; the public constructor still allows separate
     * instances.
     */
    public static synchronized AttendanceRepository getInstance() {
        if (instance == null) {
            instance = new AttendanceRepository();
        }
        return instance;
    }

    public AttendanceRepository() {

    }

    public void deleteAttendance(String loginUserId, String attendanceDate) {
        TransportationDatabase.getInstance().getAttendanceDao().deleteByUser(loginUserId,attendanceDate);
    }

    public List<StudentAttendance> getAttendance(String loginUserId, String attendanceDate) {
        return TransportationDatabase.getInstance().getAttendanceDao().findAttendance(loginUserId,attendanceDate);
    }

    /**
     * Only uniqueCode reaches the DAO lookup; instituteId is accepted but not used.
     */
    public StudentDataEntity getStudentData(String instituteId, String uniqueCode) {
        return TransportationDatabase.getInstance().getDataFileDao().findDataFile(uniqueCode);
    }

    public void saveAttendance(StudentAttendance attendanceDBEntityList) {
        TransportationDatabase.getInstance().getAttendanceDao().insertAll(attendanceDBEntityList);
    }
}
