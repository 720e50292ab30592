/*
 * Stores and reads StudentAttendance rows in the transportation_student_attendance table through
 * Room. The constructor prepares an INSERT OR REPLACE adapter and a shared delete statement once,
 * and the methods reuse them. insertAll writes a whole batch in one transaction. deleteByUser
 * removes every row for a login user and institute pair in its own transaction. findAttendance
 * reads that pair's rows back into new objects. Each public method first asserts it is not running
 * inside a suspending transaction, because each call blocks the calling thread.
 */
package com.lorriro.transportation.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorriro.transportation.entity.StudentAttendance;

import java.util.ArrayList;
import java.util.List;

public final class AttendanceDaoImpl implements AttendanceDao {
  private final RoomDatabase __db;

  /**
   * Binds one StudentAttendance per row into the twelve placeholders, in the column order of its
   * query; a row that conflicts with an existing one replaces it instead of failing.
   */
  private final EntityInsertionAdapter<StudentAttendance> __insertionAdapterOfTransportationStudentAttendance;

  /**
   * Compiled once and shared; deleteByUser acquires it on each call and must release it so that
   * later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUser;

  public AttendanceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransportationStudentAttendance = new EntityInsertionAdapter<StudentAttendance>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of an id of 0, so an entity never given an id does not
        // store 0; an id such as 7 is written as is and, with OR REPLACE, overwrites a conflicting
        // row.
        return "INSERT OR REPLACE INTO `transportation_student_attendance` (`id`,`login_user_id`,`institute_id`,`user_unique_id`,`punch_time`,`in_out`,`waypoint_id`,`route_id`,`institute_user_id`,`attendance_date`,`attendance_time`,`attendance_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudentAttendance value) {
        // The id is bound without a null check because it is a primitive; each string field binds
        // SQL NULL when it is null, because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getLoginUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLoginUserId());
        }
        if (value.getInstituteId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInstituteId());
        }
        if (value.getUserUniqueId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserUniqueId());
        }
        if (value.getPunchTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPunchTime());
        }
        if (value.getInOut() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInOut());
        }
        if (value.getWaypointId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWaypointId());
        }
        if (value.getRouteId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRouteId());
        }
        if (value.getInstituteUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInstituteUserId());
        }
        if (value.getAttendanceDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAttendanceDate());
        }
        if (value.getAttendanceTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAttendanceTime());
        }
        if (value.getAttendanceStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAttendanceStatus());
        }
      }
    };
    final EntityDeletionOrUpdateAdapter<StudentAttendance> __deletionAdapterOfTransportationStudentAttendance = new EntityDeletionOrUpdateAdapter<StudentAttendance>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `transportation_student_attendance` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudentAttendance value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Its two placeholders are bound on each call, login user id first and institute id
        // second.
        final String _query = "DELETE FROM transportation_student_attendance where login_user_id = ? AND institute_id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<StudentAttendance> findAttendance(String loginUserId, String intituteId) {
    // A null argument is bound as NULL, and = NULL is never true in SQL, so the query then returns
    // an empty list rather than rows with a null column.
    final String _sql = "SELECT * FROM transportation_student_attendance where login_user_id = ? AND institute_id = ?";
    // Takes a statement with two argument slots from Room's pool; the finally block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (loginUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUserId);
    }
    _argIndex = 2;
    if (intituteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, intituteId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query straight on the database cursor, without copying it and without a
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so the column order of SELECT * does not
      // matter; a column missing from the table throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_user_id");
      final int _cursorIndexOfInstituteId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_id");
      final int _cursorIndexOfUserUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_unique_id");
      final int _cursorIndexOfPunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "punch_time");
      final int _cursorIndexOfInOut = CursorUtil.getColumnIndexOrThrow(_cursor, "in_out");
      final int _cursorIndexOfWaypointId = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoint_id");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
      final int _cursorIndexOfInstituteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_user_id");
      final int _cursorIndexOfAttendanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_date");
      final int _cursorIndexOfAttendanceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_time");
      final int _cursorIndexOfAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_status");
      // Sized from the row count; with no matching rows the loop never runs and an empty list, not
      // null, is returned.
      final List<StudentAttendance> _result = new ArrayList<StudentAttendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StudentAttendance _item;
        _item = new StudentAttendance();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLoginUserId;
        // getString yields null for SQL NULL, so fields stored as null come back as null.
        _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
        _item.setLoginUserId(_tmpLoginUserId);
        final String _tmpInstituteId;
        _tmpInstituteId = _cursor.getString(_cursorIndexOfInstituteId);
        _item.setInstituteId(_tmpInstituteId);
        final String _tmpUserUniqueId;
        _tmpUserUniqueId = _cursor.getString(_cursorIndexOfUserUniqueId);
        _item.setUserUniqueId(_tmpUserUniqueId);
        final String _tmpPunchTime;
        _tmpPunchTime = _cursor.getString(_cursorIndexOfPunchTime);
        _item.setPunchTime(_tmpPunchTime);
        final String _tmpInOut;
        _tmpInOut = _cursor.getString(_cursorIndexOfInOut);
        _item.setInOut(_tmpInOut);
        final String _tmpWaypointId;
        _tmpWaypointId = _cursor.getString(_cursorIndexOfWaypointId);
        _item.setWaypointId(_tmpWaypointId);
        final String _tmpRouteId;
        _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
        _item.setRouteId(_tmpRouteId);
        final String _tmpInstituteUserId;
        _tmpInstituteUserId = _cursor.getString(_cursorIndexOfInstituteUserId);
        _item.setInstituteUserId(_tmpInstituteUserId);
        final String _tmpAttendanceDate;
        _tmpAttendanceDate = _cursor.getString(_cursorIndexOfAttendanceDate);
        _item.setAttendanceDate(_tmpAttendanceDate);
        final String _tmpAttendanceTime;
        _tmpAttendanceTime = _cursor.getString(_cursorIndexOfAttendanceTime);
        _item.setAttendanceTime(_tmpAttendanceTime);
        final String _tmpAttendanceStatus;
        _tmpAttendanceStatus = _cursor.getString(_cursorIndexOfAttendanceStatus);
        _item.setAttendanceStatus(_tmpAttendanceStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the pooled statement is given
      // back in every case.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(StudentAttendance... users) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole batch: if any row fails, endTransaction runs without
    // setTransactionSuccessful and every row of the call is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTransportationStudentAttendance.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUser(String loginUserId, String instituteId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUser.acquire();
    int _argIndex = 1;
    if (loginUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loginUserId);
    }
    _argIndex = 2;
    if (instituteId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, instituteId);
    }
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is not used, so deleting zero rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so no other caller gets the statement while it
      // is still in use.
      __preparedStmtOfDeleteByUser.release(_stmt);
    }
  }
}
