/*
 * Builds one database file named db_attendance on first use and returns it from every later call;
 * the builder permits queries on the main thread, and callers reach the offline attendance DAO
 * through this instance.
 */
package com.lorriro.attendance.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lorriro.attendance.database.dao.AttendanceOfflineStoreDao;
import com.lorriro.webserviceConstant.MyApplication;

public abstract class AttendanceDB extends RoomDatabase {

    private static volatile AttendanceDB INSTANCE;

    private static AttendanceDB buildDatabase() {
        return Room.databaseBuilder(MyApplication.getAppContext(), AttendanceDB.class, "db_attendance")
                .allowMainThreadQueries()
                .build();
    }

    /**
     * Synchronized, so two threads calling at once cannot both build the database.
     */
    public static synchronized AttendanceDB getInstance() {
        if (INSTANCE == null) {
            INSTANCE = buildDatabase();
        }
        return INSTANCE;
    }

    public abstract AttendanceOfflineStoreDao getAttendanceOfflineStoreDao();

}
