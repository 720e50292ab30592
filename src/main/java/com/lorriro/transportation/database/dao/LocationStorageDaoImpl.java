/*
 * Carries out the DAO operations on tbl_locationStorageForVehicle through the database passed to
 * the constructor. Inserts go through an insertion adapter that binds each entity's 18 fields to
 * one INSERT OR REPLACE statement inside a transaction. Deletes reuse one shared prepared
 * statement that each call acquires, binds and releases. Both reads run a fixed SELECT and copy
 * each row into a new LocationStorageTable. Every method calls assertNotMainThread before touching
 * the database.
 */
package com.lorriro.transportation.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorriro.transportation.database.model.LocationStorageTable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationStorageDaoImpl implements LocationStorageDao {
  // The database every statement runs against; it supplies the transactions, the main-thread check
  // and the pool of shared statements.
  private final RoomDatabase __db;

  // Prepared once per DAO and reused for every insert; it binds each entity in turn to the same
  // statement.
  private final EntityInsertionAdapter<LocationStorageTable> __insertionAdapterOfLocationStorageTable;

  // Shared across deleteById calls: acquire hands out the compiled statement and release returns
  // it for reuse.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public LocationStorageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationStorageTable = new EntityInsertionAdapter<LocationStorageTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id;
        // for example, a new entity with id 0 gets id 6 if the largest id ever used is 5, while an
        // entity carrying id 5 replaces row 5 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `tbl_locationStorageForVehicle` (`id`,`vehicle_id`,`institute_id`,`track_date_time`,`tracking_date`,`tracking_time`,`latitude`,`longitude`,`speed`,`heading`,`vehicleNumber`,`routeID`,`driverName`,`instituteUserID`,`deviceBattery`,`deviceName`,`appVersionCode`,`appVersionName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationStorageTable value) {
        // The int id is bound as a long; a value of 0 is filtered out by nullif in the SQL above.
        stmt.bindLong(1, value.getId());
        // A string column is bound as NULL only when its getter returns null; because the entity's
        // fields start as empty strings, an unset field is stored as '' instead. Parameter
        // positions 2 to 18 follow the column list in the INSERT text and must stay in that order.
        if (value.getVehicleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVehicleId());
        }
        if (value.getInstituteId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInstituteId());
        }
        if (value.getTrackDateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrackDateTime());
        }
        if (value.getTrackingDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTrackingDate());
        }
        if (value.getTrackingTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTrackingTime());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLongitude());
        }
        if (value.getSpeed() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSpeed());
        }
        if (value.getHeading() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHeading());
        }
        if (value.getVehicleNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVehicleNumber());
        }
        if (value.getRouteId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRouteId());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDriverName());
        }
        if (value.getInstituteUserId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInstituteUserId());
        }
        if (value.getDeviceBattery() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeviceBattery());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeviceName());
        }
        if (value.getAppVersionCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAppVersionCode());
        }
        if (value.getAppVersionName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAppVersionName());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the id; an id that matches no row deletes nothing and raises no error.
        final String _query = "DELETE FROM tbl_locationStorageForVehicle WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(LocationStorageTable... locationStorageTables) {
    // The whole varargs batch runs in one transaction: either every row is written or, if any
    // insert throws, endTransaction without setTransactionSuccessful rolls them all back. An empty
    // argument list just commits an empty transaction.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationStorageTable.insert(locationStorageTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(int id) {
    __db.assertNotMainThread();
    // Borrows the shared statement; the finally block releases it even if the delete fails, so the
    // next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    // Commits only if executeUpdateDelete returns normally; an exception leaves the table
    // unchanged.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns one row, or null when the table is empty; with LIMIT 1 and no ORDER BY, SQLite does
  // not promise which row comes back.
  @Override
  public LocationStorageTable getFirstLocation() {
    final String _sql = "SELECT * FROM tbl_locationStorageForVehicle LIMIT 1";
    // Takes a pooled query object with 0 bind arguments; release in the finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading; getColumnIndexOrThrow fails
      // fast if the table lacks a column that the entity expects.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
      final int _cursorIndexOfInstituteId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_id");
      final int _cursorIndexOfTrackDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "track_date_time");
      final int _cursorIndexOfTrackingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_date");
      final int _cursorIndexOfTrackingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_time");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
      final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeID");
      final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
      final int _cursorIndexOfInstituteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "instituteUserID");
      final int _cursorIndexOfDeviceBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBattery");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
      final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionName");
      final LocationStorageTable _result;
      // moveToFirst is false only for an empty result, which yields null instead of an entity.
      if(_cursor.moveToFirst()) {
        _result = new LocationStorageTable();
        // id is read with getInt and every other column with getString, which gives null for SQL
        // NULL values.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setVehicleId(_cursor.getString(_cursorIndexOfVehicleId));
        _result.setInstituteId(_cursor.getString(_cursorIndexOfInstituteId));
        _result.setTrackDateTime(_cursor.getString(_cursorIndexOfTrackDateTime));
        _result.setTrackingDate(_cursor.getString(_cursorIndexOfTrackingDate));
        _result.setTrackingTime(_cursor.getString(_cursorIndexOfTrackingTime));
        _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _result.setSpeed(_cursor.getString(_cursorIndexOfSpeed));
        _result.setHeading(_cursor.getString(_cursorIndexOfHeading));
        _result.setVehicleNumber(_cursor.getString(_cursorIndexOfVehicleNumber));
        _result.setRouteId(_cursor.getString(_cursorIndexOfRouteId));
        _result.setDriverName(_cursor.getString(_cursorIndexOfDriverName));
        _result.setInstituteUserId(_cursor.getString(_cursorIndexOfInstituteUserId));
        _result.setDeviceBattery(_cursor.getString(_cursorIndexOfDeviceBattery));
        _result.setDeviceName(_cursor.getString(_cursorIndexOfDeviceName));
        _result.setAppVersionCode(_cursor.getString(_cursorIndexOfAppVersionCode));
        _result.setAppVersionName(_cursor.getString(_cursorIndexOfAppVersionName));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every row in whatever order SQLite returns them, since there is no ORDER BY; an empty
  // table gives an empty list, never null.
  @Override
  public List<LocationStorageTable> getAll() {
    final String _sql = "SELECT * From tbl_locationStorageForVehicle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
      final int _cursorIndexOfInstituteId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_id");
      final int _cursorIndexOfTrackDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "track_date_time");
      final int _cursorIndexOfTrackingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_date");
      final int _cursorIndexOfTrackingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_time");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
      final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeID");
      final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
      final int _cursorIndexOfInstituteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "instituteUserID");
      final int _cursorIndexOfDeviceBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBattery");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
      final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionName");
      // Sized from getCount so the list does not grow while rows are copied; for example, 40
      // stored rows give an initial capacity of 40.
      final List<LocationStorageTable> _result = new ArrayList<LocationStorageTable>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and reports when the
      // rows run out.
      while(_cursor.moveToNext()) {
        final LocationStorageTable _item;
        _item = new LocationStorageTable();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setVehicleId(_cursor.getString(_cursorIndexOfVehicleId));
        _item.setInstituteId(_cursor.getString(_cursorIndexOfInstituteId));
        _item.setTrackDateTime(_cursor.getString(_cursorIndexOfTrackDateTime));
        _item.setTrackingDate(_cursor.getString(_cursorIndexOfTrackingDate));
        _item.setTrackingTime(_cursor.getString(_cursorIndexOfTrackingTime));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _item.setSpeed(_cursor.getString(_cursorIndexOfSpeed));
        _item.setHeading(_cursor.getString(_cursorIndexOfHeading));
        _item.setVehicleNumber(_cursor.getString(_cursorIndexOfVehicleNumber));
        _item.setRouteId(_cursor.getString(_cursorIndexOfRouteId));
        _item.setDriverName(_cursor.getString(_cursorIndexOfDriverName));
        _item.setInstituteUserId(_cursor.getString(_cursorIndexOfInstituteUserId));
        _item.setDeviceBattery(_cursor.getString(_cursorIndexOfDeviceBattery));
        _item.setDeviceName(_cursor.getString(_cursorIndexOfDeviceName));
        _item.setAppVersionCode(_cursor.getString(_cursorIndexOfAppVersionCode));
        _item.setAppVersionName(_cursor.getString(_cursorIndexOfAppVersionName));
        // Each row becomes its own new entity; no object is reused between rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      // As in getFirstLocation, both resources are freed even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
