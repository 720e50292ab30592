package com.lorriro.hostel.roomDatabase.database;

import android.content.Context;

import androidx.room.g_2;
import androidx.room.j_2;
import androidx.room.l_2;
import androidx.room.s.e_2;

import app.hostel.attendance.dao.AttendanceDao;
import app.hostel.attendance.dao.AttendanceDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room-generated implementation of HostelDatabase, holding the table schema, open callbacks and
 * lazy DAO creation.
 */
public final class HostelDatabase_Impl extends HostelDatabase {
    private volatile AttendanceDao hostelDao;

    @Override 
    protected g_2 e() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Lists the tables the invalidation tracker watches; a table missing here would not
        // trigger observers when it changes.
        return new g_2(this, _shadowTablesMap, _viewTables, "hostel_user_data_file","hostel_user_attendance");
    }

    @Override 
    protected d.t.a.c_2 f(androidx.room.a configuration) {
        // The 1 passed here is the schema version; it has to change whenever the tables below
        // change, or open-time validation will reject the old file.
        final l_2 _openCallback = new l_2(configuration, new l_2.a(1) {
            @Override
            public void a(d.t.a.b _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `hostel_user_data_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unique_code` TEXT, `user_name` TEXT, `institute_id` INTEGER NOT NULL, `institute_user_id` INTEGER NOT NULL, `hostel_id` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `hostel_user_attendance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `login_user_id` TEXT, `institute_id` TEXT, `institute_user_id` TEXT, `user_unique_id` TEXT, `punch_time` TEXT, `in_out` TEXT)");
                // room_master_table stores the identity hash checked on open; it must equal the
                // hash passed after this callback.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 is the single fixed key of the master table, so INSERT OR REPLACE
                // keeps exactly one row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b64e98fb2fc409c371cf9d36ed681909')");
            }

            @Override
            public void b(d.t.a.b _db) {
                // Drops only the two entity tables, then notifies each registered callback so they
                // can react to the destructive reset.
                _db.execSQL("DROP TABLE IF EXISTS `hostel_user_data_file`");
                _db.execSQL("DROP TABLE IF EXISTS `hostel_user_attendance`");
                if (HostelDatabase_Impl.this.g != null) {
                    int _size = HostelDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((j_2.b) HostelDatabase_Impl.this.g.get(_i)).b(_db);
                    }
                }
            }

            @Override
            protected void c(d.t.a.b _db) {
                if (HostelDatabase_Impl.this.g != null) {
                    int _size = HostelDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((j_2.b) HostelDatabase_Impl.this.g.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public void d(d.t.a.b _db) {
                // The opened database is stored before m runs and before callbacks fire, so they
                // all see a ready handle.
                HostelDatabase_Impl.this.a_4 = _db;
                HostelDatabase_Impl.this.m(_db);
                if (HostelDatabase_Impl.this.g != null) {
                    int _size = HostelDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((j_2.b) HostelDatabase_Impl.this.g.get(_i)).c(_db);
                    }
                }
            }

            @Override
            public void e(d.t.a.b _db) {
            }

            @Override
            public void f(d.t.a.b _db) {
                androidx.room.s.c_2.a(_db);
            }

            // Checks the on-disk schema against the expected columns; a mismatch returns false
            // along with an Expected/Found message instead of letting queries run on the wrong
            // layout.
            @Override
            protected l_2.b g(d.t.a.b _db) {
                final HashMap<String, e_2.a> _columnsHostelUserDataFile = new HashMap<String, e_2.a>(6);
                _columnsHostelUserDataFile.put("id", new e_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsHostelUserDataFile.put("unique_code", new e_2.a("unique_code", "TEXT", false, 0, null, 1));
                _columnsHostelUserDataFile.put("user_name", new e_2.a("user_name", "TEXT", false, 0, null, 1));
                // institute_id is INTEGER NOT NULL here but TEXT in hostel_user_attendance, so
                // joining the two tables on it compares an integer with text.
                _columnsHostelUserDataFile.put("institute_id", new e_2.a("institute_id", "INTEGER", true, 0, null, 1));
                _columnsHostelUserDataFile.put("institute_user_id", new e_2.a("institute_user_id", "INTEGER", true, 0, null, 1));
                _columnsHostelUserDataFile.put("hostel_id", new e_2.a("hostel_id", "TEXT", false, 0, null, 1));
                final HashSet<e_2.b> _foreignKeysHostelUserDataFile = new HashSet<e_2.b>(0);
                final HashSet<e_2.d_2> _indicesHostelUserDataFile = new HashSet<e_2.d_2>(0);
                final e_2 _infoHostelUserDataFile = new e_2("hostel_user_data_file", _columnsHostelUserDataFile, _foreignKeysHostelUserDataFile, _indicesHostelUserDataFile);
                final e_2 _existingHostelUserDataFile = e_2.a(_db, "hostel_user_data_file");
                if (!_infoHostelUserDataFile.equals(_existingHostelUserDataFile)) {
                    return new l_2.b(false, "hostel_user_data_file(com.lorriro.hostel.roomDatabase.model.HostelUserDataEntity).\n"
                            + " Expected:\n" + _infoHostelUserDataFile + "\n"
                            + " Found:\n" + _existingHostelUserDataFile);
                }
                final HashMap<String, e_2.a> _columnsHostelUserAttendance = new HashMap<String, e_2.a>(7);
                _columnsHostelUserAttendance.put("id", new e_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsHostelUserAttendance.put("login_user_id", new e_2.a("login_user_id", "TEXT", false, 0, null, 1));
                _columnsHostelUserAttendance.put("institute_id", new e_2.a("institute_id", "TEXT", false, 0, null, 1));
                _columnsHostelUserAttendance.put("institute_user_id", new e_2.a("institute_user_id", "TEXT", false, 0, null, 1));
                _columnsHostelUserAttendance.put("user_unique_id", new e_2.a("user_unique_id", "TEXT", false, 0, null, 1));
                _columnsHostelUserAttendance.put("punch_time", new e_2.a("punch_time", "TEXT", false, 0, null, 1));
                _columnsHostelUserAttendance.put("in_out", new e_2.a("in_out", "TEXT", false, 0, null, 1));
                final HashSet<e_2.b> _foreignKeysHostelUserAttendance = new HashSet<e_2.b>(0);
                final HashSet<e_2.d_2> _indicesHostelUserAttendance = new HashSet<e_2.d_2>(0);
                final e_2 _infoHostelUserAttendance = new e_2("hostel_user_attendance", _columnsHostelUserAttendance, _foreignKeysHostelUserAttendance, _indicesHostelUserAttendance);
                final e_2 _existingHostelUserAttendance = e_2.a(_db, "hostel_user_attendance");
                if (!_infoHostelUserAttendance.equals(_existingHostelUserAttendance)) {
                    return new l_2.b(false, "hostel_user_attendance(com.lorriro.hostel.roomDatabase.model.HostelUserAttendance).\n"
                            + " Expected:\n" + _infoHostelUserAttendance + "\n"
                            + " Found:\n" + _existingHostelUserAttendance);
                }
                // Both tables matched, so the open goes ahead.
                return new l_2.b(true, null);
            }
        }, "b64e98fb2fc409c371cf9d36ed681909", "cc7a7552048dac26f0b0d34345806a98");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // Builds the SQLite open helper under the configured name, so the callback above runs on
        // create, upgrade and open.
        d.t.a.c_2.b.a _builder = d.t.a.c_2.b.a(_context);
        _builder.c(_name);
        _builder.b(_openCallback);
        return configuration.a.a(_builder.a());
    }

    /**
     * Double-checked lazy creation; hostelDao is volatile so a thread skipping the lock never sees
     * a half-built DAO, and at most one instance is made.
     */
    @Override
    public AttendanceDao getHostelDao() {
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
