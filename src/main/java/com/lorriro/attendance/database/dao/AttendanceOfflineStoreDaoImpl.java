/*
 * Runs the SQL behind AttendanceOfflineStoreDao against tbl_room_attendance_offline_store, turning
 * AttendanceOfflineStore objects into bound statement parameters and cursor rows back into
 * objects. The insert and delete statements are set up once in the constructor and reused, while
 * the two queries build a fresh statement on each call. Writes run inside a database transaction
 * that commits only if the statement finishes without throwing, and both reads close their cursor
 * and release their statement in a finally block. Column names and their order in the insert must
 * match the table created by AttendanceDB_Impl.
 */
package com.lorriro.attendance.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorriro.attendance.database.model.AttendanceOfflineStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances are tied to the database passed in; AttendanceDB_Impl keeps one per database.
 */
public final class AttendanceOfflineStoreDaoImpl implements AttendanceOfflineStoreDao {
  private final RoomDatabase db;

  /**
   * Reused insert statement; it binds each object's 17 fields in the column order of its query.
   */
  private final EntityInsertionAdapter<AttendanceOfflineStore> insertionAdapter;

  /**
   * Shared delete statement; acquire and release are paired so the compiled statement is handed
   * back for the next call.
   */
  private final SharedSQLiteStatement deleteAdapter;

  /**
   * Nothing is compiled yet; each adapter builds its statement from createQuery when it is first
   * acquired.
   */
  public AttendanceOfflineStoreDaoImpl(RoomDatabase database) {
    this.db = database;
    // Bound to the same database, so inserts share its connection and transaction.
    this.insertionAdapter = new EntityInsertionAdapter<AttendanceOfflineStore>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id;
        // any other id is used as is, and REPLACE overwrites a row already holding it. For
        // example, a new object with id 0 becomes, say, row 5, while re-inserting an object read
        // back with id 3 replaces row 3.
        return "INSERT OR REPLACE INTO `tbl_room_attendance_offline_store` (`id`,`i_id`,`attendance_date`,`class_id`,`subject_id`,`send_sms_non`,`send_sms_parent`,`send_sms_parent2`,`send_sms`,`timestamp_key`,`user_id`,`caption`,`attachmentData`,`standard_id`,`faculty_id`,`department_id`,`data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttendanceOfflineStore value) {
        // Parameter 1 is the id, and positions 2 to 17 follow the column list of the query, so
        // reordering either side stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each string field binds SQL NULL when it is null; the model's fields start as empty
        // strings, so only an explicit null set on an object is stored as NULL.
        if (value.getIId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIId());
        }
        if (value.getAttendanceDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttendanceDate());
        }
        if (value.getClassId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClassId());
        }
        if (value.getSubjectId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubjectId());
        }
        if (value.getSendSmsNon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSendSmsNon());
        }
        if (value.getSendSmsParent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSendSmsParent());
        }
        if (value.getSendSmsParent2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSendSmsParent2());
        }
        if (value.getSendSms() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSendSms());
        }
        if (value.getTimestampKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTimestampKey());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserId());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCaption());
        }
        if (value.getAttachmentData() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAttachmentData());
        }
        if (value.getStandardId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStandardId());
        }
        if (value.getFacultyId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFacultyId());
        }
        if (value.getDepartmentId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDepartmentId());
        }
        if (value.getData() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getData());
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Matches at most one row because id is the primary key; an unknown id deletes nothing and
        // raises no error.
        final String _query = "DELETE FROM tbl_room_attendance_offline_store where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteById(int id) {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, after the
    // transaction ends, so it is returned even when the delete throws.
    SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    db.beginTransaction();
    try {
      // executeUpdateDelete returns the row count, which is ignored here.
      _stmt.executeUpdateDelete();
      // Without this call, endTransaction rolls the delete back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAdapter.release(_stmt);
    }
  }

  @Override
  public void insert(AttendanceOfflineStore... attendanceOfflineStores) {
    db.assertNotSuspendingTransaction();
    // All given objects go in one transaction: if one fails, endTransaction runs without the
    // success mark and none of them is kept; an empty call commits nothing.
    db.beginTransaction();
    try {
      // Each object is bound and executed in turn with the one reused statement.
      insertionAdapter.insert(attendanceOfflineStores);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public AttendanceOfflineStore findFirst() {
    // There is no ORDER BY, so SQL does not fix which row LIMIT 1 returns.
    final String _sql = "SELECT * FROM tbl_room_attendance_offline_store LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name and throw if a column is absent, so a missing
      // column fails loudly rather than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIId = CursorUtil.getColumnIndexOrThrow(_cursor, "i_id");
      final int _cursorIndexOfAttendanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_date");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
      final int _cursorIndexOfSendSmsNon = CursorUtil.getColumnIndexOrThrow(_cursor, "send_sms_non");
      final int _cursorIndexOfSendSmsParent = CursorUtil.getColumnIndexOrThrow(_cursor, "send_sms_parent");
      final int _cursorIndexOfSendSmsParent2 = CursorUtil.getColumnIndexOrThrow(_cursor, "send_sms_parent2");
      final int _cursorIndexOfSendSms = CursorUtil.getColumnIndexOrThrow(_cursor, "send_sms");
      final int _cursorIndexOfTimestampKey = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp_key");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfAttachmentData = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentData");
      final int _cursorIndexOfStandardId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_id");
      final int _cursorIndexOfFacultyId = CursorUtil.getColumnIndexOrThrow(_cursor, "faculty_id");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "department_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final AttendanceOfflineStore _result;
      // Returns null when the table is empty; otherwise only the first cursor row is read.
      if(_cursor.moveToFirst()) {
        _result = new AttendanceOfflineStore();
        // id has no setter on the model, so the public field is written directly; NULL text
        // columns come back as null strings, not the model's empty defaults.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.setIId(_cursor.getString(_cursorIndexOfIId));
        _result.setAttendanceDate(_cursor.getString(_cursorIndexOfAttendanceDate));
        _result.setClassId(_cursor.getString(_cursorIndexOfClassId));
        _result.setSubjectId(_cursor.getString(_cursorIndexOfSubjectId));
        _result.setSendSmsNon(_cursor.getString(_cursorIndexOfSendSmsNon));
        _result.setSendSmsParent(_cursor.getString(_cursorIndexOfSendSmsParent));
        _result.setSendSmsParent2(_cursor.getString(_cursorIndexOfSendSmsParent2));
        _result.setSendSms(_cursor.getString(_cursorIndexOfSendSms));
        _result.setTimestampKey(_cursor.getString(_cursorIndexOfTimestampKey));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setCaption(_cursor.getString(_cursorIndexOfCaption));
        _result.setAttachmentData(_cursor.getString(_cursorIndexOfAttachmentData));
        _result.setStandardId(_cursor.getString(_cursorIndexOfStandardId));
        _result.setFacultyId(_cursor.getString(_cursorIndexOfFacultyId));
        _result.setDepartmentId(_cursor.getString(_cursorIndexOfDepartmentId));
        _result.setData(_cursor.getString(_cursorIndexOfData));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to Room's shared pool; it must not be used after this.
      _statement.release();
    }
  }

  @Override
  public List<AttendanceOfflineStore> getAll() {
    // Reads every row with no ORDER BY, so the list order follows SQLite's scan and is not
    // guaranteed.
    final String _sql = "SELECT * From tbl_room_attendance_offline_store";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIId = CursorUtil.getColumnIndexOrThrow(_cursor, "i_id");
      final int _cursorIndexOfAttendanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_date");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
      final int _cursorIndexOfSendSmsNon = CursorUtil.getColumnIndexOrThrow(_cursor, "send_sms_non");
      final int _cursorIndexOfSendSmsParent = CursorUtil.getColumnIndexOrThrow(_cursor, "send_sms_parent");
      final int _cursorIndexOfSendSmsParent2 = CursorUtil.getColumnIndexOrThrow(_cursor, "send_sms_parent2");
      final int _cursorIndexOfSendSms = CursorUtil.getColumnIndexOrThrow(_cursor, "send_sms");
      final int _cursorIndexOfTimestampKey = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp_key");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfAttachmentData = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentData");
      final int _cursorIndexOfStandardId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_id");
      final int _cursorIndexOfFacultyId = CursorUtil.getColumnIndexOrThrow(_cursor, "faculty_id");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "department_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // Sized from the row count to avoid regrowth; an empty table yields an empty list, never
      // null.
      final List<AttendanceOfflineStore> _result = new ArrayList<AttendanceOfflineStore>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AttendanceOfflineStore _item;
        _item = new AttendanceOfflineStore();
        // Same mapping as findFirst, applied to every row in cursor order.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.setIId(_cursor.getString(_cursorIndexOfIId));
        _item.setAttendanceDate(_cursor.getString(_cursorIndexOfAttendanceDate));
        _item.setClassId(_cursor.getString(_cursorIndexOfClassId));
        _item.setSubjectId(_cursor.getString(_cursorIndexOfSubjectId));
        _item.setSendSmsNon(_cursor.getString(_cursorIndexOfSendSmsNon));
        _item.setSendSmsParent(_cursor.getString(_cursorIndexOfSendSmsParent));
        _item.setSendSmsParent2(_cursor.getString(_cursorIndexOfSendSmsParent2));
        _item.setSendSms(_cursor.getString(_cursorIndexOfSendSms));
        _item.setTimestampKey(_cursor.getString(_cursorIndexOfTimestampKey));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setCaption(_cursor.getString(_cursorIndexOfCaption));
        _item.setAttachmentData(_cursor.getString(_cursorIndexOfAttachmentData));
        _item.setStandardId(_cursor.getString(_cursorIndexOfStandardId));
        _item.setFacultyId(_cursor.getString(_cursorIndexOfFacultyId));
        _item.setDepartmentId(_cursor.getString(_cursorIndexOfDepartmentId));
        _item.setData(_cursor.getString(_cursorIndexOfData));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
