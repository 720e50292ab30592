/*
 * Supplies the SQLite wiring behind the abstract location database. createOpenHelper gives the
 * open helper a callback that creates, drops, opens and validates the single
 * tbl_locationStorageForVehicle table, and the configuration's factory produces the helper that
 * opens the file. The invalidation tracker watches that same table, clearAllTables empties it, and
 * getLocationStorageDao lazily builds one DAO bound to this database. The schema version 1 and the
 * column layout written here must agree with the entity class, or validation fails when the file
 * is opened.
 */
package com.lorriro.transportation.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorriro.transportation.database.dao.LocationStorageDao;
import com.lorriro.transportation.database.dao.LocationStorageDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationRoomDatabase_Impl extends LocationRoomDatabase {
  // Cached DAO; volatile so that the unlocked first read in getLocationStorageDao sees an instance
  // fully published by another thread.
  private volatile LocationStorageDao _locationStorageDao;

  // The RoomOpenHelper callback below performs creation, destructive drops, open hooks and schema
  // checks; the 1 given to the delegate is the schema version, matching the @Database annotation.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Creates 18 columns: an autoincrementing, not-null integer id and 17 nullable TEXT
        // columns; IF NOT EXISTS makes a repeated call harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_locationStorageForVehicle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vehicle_id` TEXT, `institute_id` TEXT, `track_date_time` TEXT, `tracking_date` TEXT, `tracking_time` TEXT, `latitude` TEXT, `longitude` TEXT, `speed` TEXT, `heading` TEXT, `vehicleNumber` TEXT, `routeID` TEXT, `driverName` TEXT, `instituteUserID` TEXT, `deviceBattery` TEXT, `deviceName` TEXT, `appVersionCode` TEXT, `appVersionName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores, in the single master row with id 42, the same identity hash that is passed to
        // RoomOpenHelper below, so a later open can tell whether the file was created for this
        // schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '588896c78075cf50a7cb8b76528da90a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration: it drops only the location table, then tells each
        // registered callback that its data was lost.
        _db.execSQL("DROP TABLE IF EXISTS `tbl_locationStorageForVehicle`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when none were registered, hence the guard before forwarding creation
        // to each callback in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the invalidation tracker is initialised and the callbacks
        // run, so both can already use the database.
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
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected table description from the entity and compares it with what
      // TableInfo.read finds in the file; a difference in any column's name, type, not-null flag
      // or primary key position makes the open fail, with both descriptions in the message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTblLocationStorageForVehicle = new HashMap<String, TableInfo.Column>(18);
        // id is the only not-null column and sits at position 1 of the primary key; every other
        // column uses 0, meaning it is not part of the key.
        _columnsTblLocationStorageForVehicle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationStorageForVehicle.put("vehicle_id", new TableInfo.Column("vehicle_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationStorageForVehicle.put("institute_id", new TableInfo.Column("institute_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationStorageForVehicle.put("track_date_time", new TableInfo.Column("track_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationStorageForVehicle.put("tracking_date", new TableInfo.Column("tracking_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationStorageForVehicle.put("tracking_time", new TableInfo.Column("tracking_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationStorageForVehicle.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationStorageForVehicle.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationStorageForVehicle.put("speed", new TableInfo.Column("speed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationStorageForVehicle.put("heading", new TableInfo.Column("heading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationStorageForVehicle.put("vehicleNumber", new TableInfo.Column("vehicleNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationStorageForVehicle.put("routeID", new TableInfo.Column("routeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationStorageForVehicle.put("driverName", new TableInfo.Column("driverName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationStorageForVehicle.put("instituteUserID", new TableInfo.Column("instituteUserID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationStorageForVehicle.put("deviceBattery", new TableInfo.Column("deviceBattery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationStorageForVehicle.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationStorageForVehicle.put("appVersionCode", new TableInfo.Column("appVersionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocationStorageForVehicle.put("appVersionName", new TableInfo.Column("appVersionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblLocationStorageForVehicle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblLocationStorageForVehicle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblLocationStorageForVehicle = new TableInfo("tbl_locationStorageForVehicle", _columnsTblLocationStorageForVehicle, _foreignKeysTblLocationStorageForVehicle, _indicesTblLocationStorageForVehicle);
        final TableInfo _existingTblLocationStorageForVehicle = TableInfo.read(_db, "tbl_locationStorageForVehicle");
        if (! _infoTblLocationStorageForVehicle.equals(_existingTblLocationStorageForVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_locationStorageForVehicle(com.lorriro.transportation.database.model.LocationStorageTable).\n"
                  + " Expected:\n" + _infoTblLocationStorageForVehicle + "\n"
                  + " Found:\n" + _existingTblLocationStorageForVehicle);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "588896c78075cf50a7cb8b76528da90a", "74a3742ea3ab7b09b36e50c18c5b55dc");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The callback runs only when this helper actually opens the database, not when the helper is
    // created.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE removes the rows but keeps the table, and in SQLite it does not reset the
      // AUTOINCREMENT counter, so new ids continue after the highest id used before.
      _db.execSQL("DELETE FROM `tbl_locationStorageForVehicle`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Sits in finally so it runs even if the delete failed; a full WAL checkpoint writes the log
      // back into the main file before any VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the step is skipped while an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches only the location table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_locationStorageForVehicle");
  }

  @Override
  public LocationStorageDao getLocationStorageDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // synchronized block checks again so two racing threads create only one DAO.
    if (_locationStorageDao != null) {
      return _locationStorageDao;
    } else {
      synchronized(this) {
        if(_locationStorageDao == null) {
          _locationStorageDao = new LocationStorageDaoImpl(this);
        }
        return _locationStorageDao;
      }
    }
  }
}
