/*
 * Implements TransportationDatabase's storage: it defines and checks the schema of its two tables,
 * hands out one DAO of each kind and clears both tables. createOpenHelper wires a RoomOpenHelper
 * delegate. Its callbacks create the tables in a new database, drop them on destructive migration
 * and validate them against the expected columns. On open they also record the database for the
 * invalidation tracker. The identity hash written into room_master_table is the one passed to
 * RoomOpenHelper, which compares the stored and expected values to detect a schema mismatch.
 */
package com.lorriro.transportation.roomDatabase.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorriro.transportation.db.dao.AttendanceDao;
import com.lorriro.transportation.db.dao.AttendanceDaoImpl;
import com.lorriro.transportation.db.dao.DataFileDao;
import com.lorriro.transportation.db.dao.DataFileDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class TransportationDatabase_Impl extends TransportationDatabase {
  /**
   * Cached DAO built on the first getDataFileDao call; volatile so the unsynchronized fast-path
   * read sees a fully built instance.
   */
  private volatile DataFileDao dataFileDao;

  private volatile AttendanceDao attendanceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // A stored version other than 1 makes RoomOpenHelper migrate: registered migrations run and
    // the result is validated, or, when destructive migration is allowed, dropAllTables and
    // createAllTables rebuild the tables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // institute_user_id is INTEGER NOT NULL in this table, while the attendance table stores
        // the same name as nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transportation_student_data_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unique_code` TEXT, `user_name` TEXT, `institute_user_id` INTEGER NOT NULL, `hostel_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transportation_student_attendance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `login_user_id` TEXT, `institute_id` TEXT, `user_unique_id` TEXT, `punch_time` TEXT, `in_out` TEXT, `waypoint_id` TEXT, `route_id` TEXT, `institute_user_id` TEXT, `attendance_date` TEXT, `attendance_time` TEXT, `attendance_status` TEXT)");
        // Holds the identity hash that RoomOpenHelper checks on every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '94653944c08b727ae6836bf8a11b5a03')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `transportation_student_data_file`");
        _db.execSQL("DROP TABLE IF EXISTS `transportation_student_attendance`");
        // mCallbacks are the RoomDatabase.Callback objects added on the builder; each is told of
        // the destructive migration.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs once when the database file is first created, after createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker initializes, so the tracker sets up its change log
        // on this open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's FTS content-sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTransportationStudentDataFile = new HashMap<String, TableInfo.Column>(5);
        // Column arguments: name, type, notNull, position in the primary key (1 for id, 0 for the
        // rest) and default value.
        _columnsTransportationStudentDataFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentDataFile.put("unique_code", new TableInfo.Column("unique_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentDataFile.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Apart from id, this is the only NOT NULL column, so a table where it allows null fails
        // validation.
        _columnsTransportationStudentDataFile.put("institute_user_id", new TableInfo.Column("institute_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentDataFile.put("hostel_id", new TableInfo.Column("hostel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransportationStudentDataFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransportationStudentDataFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransportationStudentDataFile = new TableInfo("transportation_student_data_file", _columnsTransportationStudentDataFile, _foreignKeysTransportationStudentDataFile, _indicesTransportationStudentDataFile);
        final TableInfo _existingTransportationStudentDataFile = TableInfo.read(_db, "transportation_student_data_file");
        // A difference in any column's type, nullability or key position fails here.
        if (! _infoTransportationStudentDataFile.equals(_existingTransportationStudentDataFile)) {
          return new RoomOpenHelper.ValidationResult(false, "transportation_student_data_file(com.lorriro.transportation.roomDatabase.model.TransportationStudentDataEntity).\n"
                  + " Expected:\n" + _infoTransportationStudentDataFile + "\n"
                  + " Found:\n" + _existingTransportationStudentDataFile);
        }
        // Only id is NOT NULL in the attendance table; every other column is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsTransportationStudentAttendance = new HashMap<String, TableInfo.Column>(12);
        _columnsTransportationStudentAttendance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("login_user_id", new TableInfo.Column("login_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("institute_id", new TableInfo.Column("institute_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("user_unique_id", new TableInfo.Column("user_unique_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("punch_time", new TableInfo.Column("punch_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("in_out", new TableInfo.Column("in_out", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("waypoint_id", new TableInfo.Column("waypoint_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("route_id", new TableInfo.Column("route_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("institute_user_id", new TableInfo.Column("institute_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("attendance_date", new TableInfo.Column("attendance_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("attendance_time", new TableInfo.Column("attendance_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("attendance_status", new TableInfo.Column("attendance_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransportationStudentAttendance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransportationStudentAttendance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransportationStudentAttendance = new TableInfo("transportation_student_attendance", _columnsTransportationStudentAttendance, _foreignKeysTransportationStudentAttendance, _indicesTransportationStudentAttendance);
        final TableInfo _existingTransportationStudentAttendance = TableInfo.read(_db, "transportation_student_attendance");
        if (! _infoTransportationStudentAttendance.equals(_existingTransportationStudentAttendance)) {
          return new RoomOpenHelper.ValidationResult(false, "transportation_student_attendance(com.lorriro.transportation.roomDatabase.model.TransportationStudentAttendance).\n"
                  + " Expected:\n" + _infoTransportationStudentAttendance + "\n"
                  + " Found:\n" + _existingTransportationStudentAttendance);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No work after migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "94653944c08b727ae6836bf8a11b5a03", "b7ff291139ec24710c8839d6487cad69");
    // The helper opens the file named in the configuration with _openCallback; the factory comes
    // from the builder, by default the framework SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, as TransportationDatabase
    // allows them.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so on failure neither table changes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `transportation_student_data_file`");
      _db.execSQL("DELETE FROM `transportation_student_attendance`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the changes into the main file,
      // and VACUUM, allowed only outside a transaction, shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no views, the tracker watches just the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "transportation_student_data_file","transportation_student_attendance");
  }

  @Override
  public DataFileDao getDataFileDao() {
    // Double-checked locking: the unsynchronized read returns an existing DAO, and the check
    // inside synchronized(this) ensures only one is built when threads race.
    if (dataFileDao != null) {
      return dataFileDao;
    } else {
      synchronized(this) {
        if(dataFileDao == null) {
          dataFileDao = new DataFileDaoImpl(this);
        }
        return dataFileDao;
      }
    }
  }

  @Override
  public AttendanceDao getAttendanceDao() {
    // Same pattern as getDataFileDao, for the attendance DAO.
    if (attendanceDao != null) {
      return attendanceDao;
    } else {
      synchronized(this) {
        if(attendanceDao == null) {
          attendanceDao = new AttendanceDaoImpl(this);
        }
        return attendanceDao;
      }
    }
  }
}
