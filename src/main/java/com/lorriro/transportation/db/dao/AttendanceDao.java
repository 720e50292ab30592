/*
 * Declares attendance storage: read or delete the rows of one login user and institute pair, and
 * insert rows in bulk.
 */
package com.lorriro.transportation.db.dao;

import com.lorriro.transportation.entity.StudentAttendance;

import java.util.List;

public interface AttendanceDao {
    List<StudentAttendance> findAttendance(String loginUserId,String instituteId);

    void deleteByUser(String loginUserId,String instituteId);

    void insertAll(StudentAttendance... users);
}
