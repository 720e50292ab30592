/*
 * Supplies the concrete database behind AttendanceDB: it creates, validates and clears the single
 * table tbl_room_attendance_offline_store and hands out one shared DAO bound to it.
 * createOpenHelper wires a RoomOpenHelper delegate into the SQLite open helper, so table creation,
 * the schema check on open and listener notifications all run through that delegate as the file is
 * opened. The table name appears in the create, drop, clear and validation SQL and in the
 * invalidation tracker, so all of them must change together. The DAO is created at most once per
 * database instance and then reused.
 */
package com.lorriro.attendance.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorriro.attendance.database.dao.AttendanceOfflineStoreDao;
import com.lorriro.attendance.database.dao.AttendanceOfflineStoreDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AttendanceDB_Impl extends AttendanceDB {
  /**
   * Volatile, so the double-checked lock in getAttendanceOfflineStoreDao hands a fully built DAO
   * to any thread.
   */
  private volatile AttendanceOfflineStoreDao attendanceDao;

  @Override
  public void clearAllTables() {
    // Removes every row, then shrinks the file; the delete runs in a transaction, so a failure
    // leaves the rows in place.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_room_attendance_offline_store`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint copies write-ahead-log pages into the main file before VACUUM rebuilds it;
      // the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while the caller still holds
      // an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the table has no full-text shadow tables and no views depend on
    // it, so only this one table is watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_room_attendance_offline_store");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; RoomOpenHelper calls the delegate's hooks as the file is created, opened
    // or migrated.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These columns must match the expected set in onValidateSchema and the insert statement
        // in the DAO; id is AUTOINCREMENT, so ids of deleted rows are not handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_room_attendance_offline_store` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `i_id` TEXT, `attendance_date` TEXT, `class_id` TEXT, `subject_id` TEXT, `send_sms_non` TEXT, `send_sms_parent` TEXT, `send_sms_parent2` TEXT, `send_sms` TEXT, `timestamp_key` TEXT, `user_id` TEXT, `caption` TEXT, `attachmentData` TEXT, `standard_id` TEXT, `faculty_id` TEXT, `department_id` TEXT, `data` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash that RoomOpenHelper compares on later opens; it equals the
        // first hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35076e6e7a9d066ed60a896164005853')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tbl_room_attendance_offline_store`");
        // Listeners are told after the drop so they can react to the lost data.
        if (AttendanceDB_Impl.this.mCallbacks != null) {
          final int _size = AttendanceDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AttendanceDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (AttendanceDB_Impl.this.mCallbacks != null) {
          final int _size = AttendanceDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AttendanceDB_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker set up before listeners run, so
        // listeners see a fully initialised database object.
        AttendanceDB_Impl.this.mDatabase = _db;
        AttendanceDB_Impl.this.internalInitInvalidationTracker(_db);
        if (AttendanceDB_Impl.this.mCallbacks != null) {
          final int _size = AttendanceDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AttendanceDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears full-text sync triggers before any migration step changes tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape: 17 columns, with id the only non-null column and the primary
        // key at position 1, no foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsTblAttendanceOfflineStore = new HashMap<String, TableInfo.Column>(17);
        _columnsTblAttendanceOfflineStore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAttendanceOfflineStore.put("i_id", new TableInfo.Column("i_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAttendanceOfflineStore.put("attendance_date", new TableInfo.Column("attendance_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAttendanceOfflineStore.put("class_id", new TableInfo.Column("class_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAttendanceOfflineStore.put("subject_id", new TableInfo.Column("subject_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAttendanceOfflineStore.put("send_sms_non", new TableInfo.Column("send_sms_non", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAttendanceOfflineStore.put("send_sms_parent", new TableInfo.Column("send_sms_parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAttendanceOfflineStore.put("send_sms_parent2", new TableInfo.Column("send_sms_parent2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAttendanceOfflineStore.put("send_sms", new TableInfo.Column("send_sms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAttendanceOfflineStore.put("timestamp_key", new TableInfo.Column("timestamp_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAttendanceOfflineStore.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAttendanceOfflineStore.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAttendanceOfflineStore.put("attachmentData", new TableInfo.Column("attachmentData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAttendanceOfflineStore.put("standard_id", new TableInfo.Column("standard_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAttendanceOfflineStore.put("faculty_id", new TableInfo.Column("faculty_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAttendanceOfflineStore.put("department_id", new TableInfo.Column("department_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAttendanceOfflineStore.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblAttendanceOfflineStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblAttendanceOfflineStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblAttendanceOfflineStore = new TableInfo("tbl_room_attendance_offline_store", _columnsTblAttendanceOfflineStore, _foreignKeysTblAttendanceOfflineStore, _indicesTblAttendanceOfflineStore);
        final TableInfo _existingTblAttendanceOfflineStore = TableInfo.read(_db, "tbl_room_attendance_offline_store");
        // Any difference in a column's name, type, nullability or key position fails the open with
        // a message showing both shapes; for example, a file on the device lacking the data column
        // fails here.
        if (! _infoTblAttendanceOfflineStore.equals(_existingTblAttendanceOfflineStore)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_room_attendance_offline_store(com.lorriro.attendance.database.model.AttendanceOfflineStoreTable).\n"
                  + " Expected:\n" + _infoTblAttendanceOfflineStore + "\n"
                  + " Found:\n" + _existingTblAttendanceOfflineStore);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "35076e6e7a9d066ed60a896164005853", "c903174b4113837421a91f47d4bb428f");
    // The file name comes from the configuration, so the name given in AttendanceDB.buildDatabase
    // decides which file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public AttendanceOfflineStoreDao getAttendanceOfflineStoreDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two threads that both saw null from creating two DAOs.
    if (attendanceDao != null) {
      return attendanceDao;
    } else {
      synchronized(this) {
        if(attendanceDao == null) {
          attendanceDao = new AttendanceOfflineStoreDaoImpl(this);
        }
        return attendanceDao;
      }
    }
  }
}
