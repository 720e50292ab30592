/*
 * Implements the abstract database for Room. It creates, checks and tears down the tables
 * hostel_user_data_file and hostel_user_attendance, tracks them for change notifications, and
 * hands out one AttendanceDao per database. Opening goes through createOpenHelper, whose delegate
 * creates the tables on first open and checks the on-disk schema against the expected columns. The
 * delegate also stores the opened connection before running the registered callbacks.
 * clearAllTables empties both tables in one transaction and then compacts the file.
 */
package com.lorriro.hostel.roomDatabase.database;

import android.content.Context;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import app.hostel.attendance.dao.AttendanceDao;
import app.hostel.attendance.dao.AttendanceDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class HostelDatabase_Impl extends HostelDatabase {
    /**
     * The field is volatile so that the double-checked locking in getHostelDao publishes a fully
     * built DAO to other threads.
     */
    private volatile AttendanceDao hostelDao;

    @Override
    public void clearAllTables() {
        // Checks the calling thread before any deletion, so a rejected call fails with nothing
        // removed.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Both deletes share one transaction, so either both tables are emptied or, on
            // failure, neither is. room_master_table is not touched, so the stored identity hash
            // survives.
            _db.execSQL("DELETE FROM `hostel_user_data_file`");
            _db.execSQL("DELETE FROM `hostel_user_attendance`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // endTransaction runs first in finally, so the transaction is closed even when a
            // delete throws. The checkpoint then folds the write-ahead log into the main file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. It is skipped when the caller still has an
            // outer transaction open, and the file is then not shrunk.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override 
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these two tables are watched; with no shadow or view tables, both maps stay empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "hostel_user_data_file","hostel_user_attendance");
    }

    @Override 
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // Delegate(1) sets schema version 1. The identity hash passed after the delegate is
        // compared with the one stored in room_master_table to decide whether the on-disk schema
        // matches.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Apart from id and the two INTEGER NOT NULL columns, every column here may hold
                // null. institute_id and institute_user_id are INTEGER here but TEXT in
                // hostel_user_attendance, so values matched across the two tables need converting.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `hostel_user_data_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unique_code` TEXT, `user_name` TEXT, `institute_id` INTEGER NOT NULL, `institute_user_id` INTEGER NOT NULL, `hostel_id` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `hostel_user_attendance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `login_user_id` TEXT, `institute_id` TEXT, `institute_user_id` TEXT, `user_unique_id` TEXT, `punch_time` TEXT, `in_out` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps a single identity row however often
                // table creation runs.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b64e98fb2fc409c371cf9d36ed681909')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Drops only the two data tables, then tells each registered callback, in
                // registration order, that a destructive migration happened.
                _db.execSQL("DROP TABLE IF EXISTS `hostel_user_data_file`");
                _db.execSQL("DROP TABLE IF EXISTS `hostel_user_attendance`");
                if (HostelDatabase_Impl.this.mCallbacks != null) {
                    int _size = HostelDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        HostelDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                if (HostelDatabase_Impl.this.mCallbacks != null) {
                    int _size = HostelDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        HostelDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The connection is stored and the invalidation tracker is initialised before any
                // callback's onOpen runs, so callbacks see change tracking already set up.
                HostelDatabase_Impl.this.mDatabase = _db;
                HostelDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (HostelDatabase_Impl.this.mCallbacks != null) {
                    int _size = HostelDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        HostelDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before a migration. This schema declares no FTS
                // tables.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsHostelUserDataFile = new HashMap<String, TableInfo.Column>(6);
                // Each Column gives the name, SQL type, NOT NULL flag, primary-key position (1 for
                // id, 0 otherwise), default value (none) and created-from flag. These must match
                // what CREATE TABLE produced; for example, institute_id must be INTEGER and not
                // null.
                _columnsHostelUserDataFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsHostelUserDataFile.put("unique_code", new TableInfo.Column("unique_code", "TEXT", false, 0, null, 1));
                _columnsHostelUserDataFile.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
                _columnsHostelUserDataFile.put("institute_id", new TableInfo.Column("institute_id", "INTEGER", true, 0, null, 1));
                _columnsHostelUserDataFile.put("institute_user_id", new TableInfo.Column("institute_user_id", "INTEGER", true, 0, null, 1));
                _columnsHostelUserDataFile.put("hostel_id", new TableInfo.Column("hostel_id", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHostelUserDataFile = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHostelUserDataFile = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHostelUserDataFile = new TableInfo("hostel_user_data_file", _columnsHostelUserDataFile, _foreignKeysHostelUserDataFile, _indicesHostelUserDataFile);
                final TableInfo _existingHostelUserDataFile = TableInfo.read(_db, "hostel_user_data_file");
                // Any difference in columns, foreign keys or indices fails validation, and the
                // message shows both the expected and the found layouts. A schema change made
                // without a migration is therefore caught when the database opens.
                if (!_infoHostelUserDataFile.equals(_existingHostelUserDataFile)) {
                    return new RoomOpenHelper.ValidationResult(false, "hostel_user_data_file(com.lorriro.hostel.roomDatabase.model.HostelUserDataEntity).\n"
                            + " Expected:\n" + _infoHostelUserDataFile + "\n"
                            + " Found:\n" + _existingHostelUserDataFile);
                }
                final HashMap<String, TableInfo.Column> _columnsHostelUserAttendance = new HashMap<String, TableInfo.Column>(7);
                _columnsHostelUserAttendance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsHostelUserAttendance.put("login_user_id", new TableInfo.Column("login_user_id", "TEXT", false, 0, null, 1));
                _columnsHostelUserAttendance.put("institute_id", new TableInfo.Column("institute_id", "TEXT", false, 0, null, 1));
                _columnsHostelUserAttendance.put("institute_user_id", new TableInfo.Column("institute_user_id", "TEXT", false, 0, null, 1));
                _columnsHostelUserAttendance.put("user_unique_id", new TableInfo.Column("user_unique_id", "TEXT", false, 0, null, 1));
                _columnsHostelUserAttendance.put("punch_time", new TableInfo.Column("punch_time", "TEXT", false, 0, null, 1));
                _columnsHostelUserAttendance.put("in_out", new TableInfo.Column("in_out", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHostelUserAttendance = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHostelUserAttendance = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHostelUserAttendance = new TableInfo("hostel_user_attendance", _columnsHostelUserAttendance, _foreignKeysHostelUserAttendance, _indicesHostelUserAttendance);
                final TableInfo _existingHostelUserAttendance = TableInfo.read(_db, "hostel_user_attendance");
                if (!_infoHostelUserAttendance.equals(_existingHostelUserAttendance)) {
                    return new RoomOpenHelper.ValidationResult(false, "hostel_user_attendance(com.lorriro.hostel.roomDatabase.model.HostelUserAttendance).\n"
                            + " Expected:\n" + _infoHostelUserAttendance + "\n"
                            + " Found:\n" + _existingHostelUserAttendance);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b64e98fb2fc409c371cf9d36ed681909", "cc7a7552048dac26f0b0d34345806a98");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _builder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(_context);
        _builder.name(_name);
        _builder.callback(_openCallback);
        // The helper gets this database's name and the delegate-backed callback, so creation,
        // validation and opening all run through the delegate above.
        return configuration.sqliteOpenHelperFactory.create(_builder.build());
    }

    @Override
    public AttendanceDao getHostelDao() {
        // The fast path returns the cached DAO without locking. Otherwise it locks on this
        // database and rechecks the field, so concurrent first calls still create only one
        // AttendanceDao_Impl.
        if (hostelDao != null) {
            return hostelDao;
        } else {
            synchronized(this) {
                if(hostelDao == null) {
                    hostelDao = new AttendanceDao_Impl(this);
                }
                return hostelDao;
            }
        }
    }
}
