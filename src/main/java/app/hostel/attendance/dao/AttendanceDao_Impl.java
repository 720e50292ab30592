/*
 * Room implementation of AttendanceDao over one RoomDatabase. It holds an insertion adapter and a
 * shared delete statement, both built once in the constructor. Inserts and deletes each run in
 * their own transaction. The query binds its two ids into a pooled statement, turns each cursor
 * row into a HostelUserAttendance through its setters, and closes the cursor and releases the
 * statement in a finally block.
 */
package app.hostel.attendance.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.hostel.attendance.model.HostelUserAttendance;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttendanceDao_Impl implements AttendanceDao {
  // Every DAO method runs against this database instance.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HostelUserAttendance> __insertionAdapterOfHostelUserAttendance;

  // Compiled once and reused. Each use must acquire it and then release it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAttendance;

  public AttendanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHostelUserAttendance = new EntityInsertionAdapter<HostelUserAttendance>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. For example, an
        // entity with id 0 gets a new key, while one with id 5 replaces row 5.
        return "INSERT OR REPLACE INTO `hostel_user_attendance` (`id`,`login_user_id`,`institute_id`,`institute_user_id`,`user_unique_id`,`punch_time`,`in_out`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HostelUserAttendance value) {
        // Placeholders are 1-based in the column order of the INSERT. Any null string field is
        // bound as SQL NULL.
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
        if (value.getInstituteUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInstituteUserId());
        }
        if (value.getUserUniqueId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserUniqueId());
        }
        if (value.getPunchTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPunchTime());
        }
        if (value.getInOut() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInOut());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<HostelUserAttendance>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `hostel_user_attendance` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HostelUserAttendance value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The deletion by login and institute user ids uses this shared statement.
    this.__preparedStmtOfDeleteAttendance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM hostel_user_attendance where login_user_id = ? AND institute_user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAttendance(HostelUserAttendance... attendance) {
    // All entities passed in one call are inserted in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHostelUserAttendance.insert(attendance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HostelUserAttendance> getAttendance(String loginUserId, String instituteUserId) {
    final String _sql = "SELECT * FROM hostel_user_attendance where login_user_id = ? AND institute_user_id = ?";
    // A pooled statement sized for two arguments; it must be released after use, which the finally
    // block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id is bound as NULL, and "= NULL" matches no row in SQL, so a null argument yields an
    // empty list.
    if (loginUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUserId);
    }
    _argIndex = 2;
    if (instituteUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, instituteUserId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and the lookup throws if a
      // column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_user_id");
      final int _cursorIndexOfInstituteId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_id");
      final int _cursorIndexOfInstituteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_user_id");
      final int _cursorIndexOfUserUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_unique_id");
      final int _cursorIndexOfPunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "punch_time");
      final int _cursorIndexOfInOut = CursorUtil.getColumnIndexOrThrow(_cursor, "in_out");
      // An empty result gives an empty list, never null.
      final List<HostelUserAttendance> _result = new ArrayList<HostelUserAttendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HostelUserAttendance _item;
        _item = new HostelUserAttendance();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLoginUserId;
        _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
        _item.setLoginUserId(_tmpLoginUserId);
        final String _tmpInstituteId;
        _tmpInstituteId = _cursor.getString(_cursorIndexOfInstituteId);
        _item.setInstituteId(_tmpInstituteId);
        final String _tmpInstituteUserId;
        _tmpInstituteUserId = _cursor.getString(_cursorIndexOfInstituteUserId);
        _item.setInstituteUserId(_tmpInstituteUserId);
        final String _tmpUserUniqueId;
        _tmpUserUniqueId = _cursor.getString(_cursorIndexOfUserUniqueId);
        _item.setUserUniqueId(_tmpUserUniqueId);
        final String _tmpPunchTime;
        _tmpPunchTime = _cursor.getString(_cursorIndexOfPunchTime);
        _item.setPunchTime(_tmpPunchTime);
        final String _tmpInOut;
        _tmpInOut = _cursor.getString(_cursorIndexOfInOut);
        _item.setInOut(_tmpInOut);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAttendance(String loginUserId, String instituteUserId) {
    __db.assertNotSuspendingTransaction();
    // Binds the same way as the query. A null id therefore matches no row, and nothing is deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttendance.acquire();
    int _argIndex = 1;
    if (loginUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loginUserId);
    }
    _argIndex = 2;
    if (instituteUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, instituteUserId);
    }
    // The delete runs in a transaction, and the shared statement goes back to the pool in finally
    // whether or not the delete succeeds.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAttendance.release(_stmt);
    }
  }
}
