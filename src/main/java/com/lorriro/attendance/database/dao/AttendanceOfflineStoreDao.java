/*
 * Declares the four operations on the offline attendance table: read all rows, read one row,
 * insert rows, delete by id.
 */
package com.lorriro.attendance.database.dao;

import com.lorriro.attendance.database.model.AttendanceOfflineStore;

import java.util.List;

public interface AttendanceOfflineStoreDao {

    List<AttendanceOfflineStore> getAll();

    AttendanceOfflineStore findFirst();

    void insert(AttendanceOfflineStore... attendanceOfflineStores);

    void deleteById(int id);

}
