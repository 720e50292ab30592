/*
 * Looks up one StudentDataEntity by its unique code in the transportation_student_data_file table
 * through Room. findDataFile binds the code and runs a blocking query on the given database. It
 * copies the first row's five columns into a new entity, or returns null when no row matches.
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

import com.lorriro.transportation.entity.StudentDataEntity;

public final class DataFileDaoImpl implements DataFileDao {
  /**
   * The database that the lookup runs its query on.
   */
  private final RoomDatabase __db;

  public DataFileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    final EntityInsertionAdapter<StudentDataEntity> __insertionAdapterOfTransportationStudentDataEntity = new EntityInsertionAdapter<StudentDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `transportation_student_data_file` (`id`,`unique_code`,`user_name`,`institute_user_id`,`hostel_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudentDataEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getUniqueCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUniqueCode());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        stmt.bindLong(4, value.getInstituteUserId());
        if (value.getHostelId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHostelId());
        }
      }
    };
    final EntityDeletionOrUpdateAdapter<StudentDataEntity> __deletionAdapterOfTransportationStudentDataEntity = new EntityDeletionOrUpdateAdapter<StudentDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `transportation_student_data_file` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudentDataEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    final SharedSQLiteStatement __preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM transportation_student_data_file";
        return _query;
      }
    };
  }

  @Override
  public StudentDataEntity findDataFile(String uniqueCode) {
    // limit 1 stops at one row; if several rows share a code, which one comes back is not fixed,
    // because the query has no ORDER BY.
    final String _sql = "SELECT * FROM transportation_student_data_file where unique_code = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code is bound as NULL, which never equals a stored value, so the method then returns
    // null.
    if (uniqueCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueCode);
    }
    // Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name, so a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_code");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfInstituteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_user_id");
      final int _cursorIndexOfHostelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostel_id");
      final StudentDataEntity _result;
      // moveToFirst is false on an empty result, and that case returns null; callers must check
      // for it.
      if(_cursor.moveToFirst()) {
        _result = new StudentDataEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUniqueCode;
        _tmpUniqueCode = _cursor.getString(_cursorIndexOfUniqueCode);
        _result.setUniqueCode(_tmpUniqueCode);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final int _tmpInstituteUserId;
        // institute_user_id is read as an int, unlike the text columns around it.
        _tmpInstituteUserId = _cursor.getInt(_cursorIndexOfInstituteUserId);
        _result.setInstituteUserId(_tmpInstituteUserId);
        final String _tmpHostelId;
        _tmpHostelId = _cursor.getString(_cursorIndexOfHostelId);
        _result.setHostelId(_tmpHostelId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether or not a row was found, closing the cursor and returning the pooled
      // statement.
      _cursor.close();
      _statement.release();
    }
  }
}
