/*
 * Gives the app one shared Room database stored as hostelDatabase.db, opened with the application
 * context from MyApplication. It exposes the attendance DAO through getHostelDao, and getInstance
 * creates the database lazily under a class lock.
 */
package com.lorriro.hostel.roomDatabase.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.hostel.attendance.dao.AttendanceDao;

import com.lorriro.webserviceConstant.MyApplication;

public abstract class HostelDatabase extends RoomDatabase {
    private static volatile HostelDatabase instance;

    public abstract AttendanceDao getHostelDao();

    private static HostelDatabase createDatabase() {
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(MyApplication.getAppContext(), HostelDatabase.class, "hostelDatabase.db");
        // Allows queries on the main thread, so DAO calls made from UI code do not throw.
        databaseBuilder.allowMainThreadQueries();
        return (HostelDatabase) databaseBuilder.build();
    }

    public static synchronized HostelDatabase getInstance() {
        if (instance == null) {
            instance = createDatabase();
        }
        return instance;
    }
}
