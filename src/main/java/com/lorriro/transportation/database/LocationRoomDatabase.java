/*
 * Keeps one process-wide Room database stored in the file db_location, which holds the location
 * table, and exposes its DAO. Callers reach it through getInstance, which builds it lazily from
 * the application context.
 */
package com.lorriro.transportation.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lorriro.transportation.database.dao.LocationStorageDao;
import com.lorriro.transportation.database.model.LocationStorageTable;
import com.lorriro.webserviceConstant.MyApplication;

@Database(entities = {LocationStorageTable.class}, version = 1, exportSchema = false)
public abstract class LocationRoomDatabase extends RoomDatabase {
    private static volatile LocationRoomDatabase instance;

    public abstract LocationStorageDao getLocationStorageDao();

    private static LocationRoomDatabase createDatabase() {
       RoomDatabase.Builder<LocationRoomDatabase> builder = Room.databaseBuilder(MyApplication.getAppContext(), LocationRoomDatabase.class, "db_location");
        builder.allowMainThreadQueries();
        return builder.build();
    }

    // Synchronized, so threads racing on the first call build only one database; every later call
    // returns the cached instance.
    public synchronized static LocationRoomDatabase getInstance() {
        if (instance == null) {
            instance = createDatabase();
        }
        return instance;
    }

}
