/*
 * Provides one lazily created Room database holding the data-file and attendance tables, reached
 * through getInstance() and its two DAO getters.
 */
package com.lorriro.transportation.roomDatabase.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lorriro.transportation.db.dao.AttendanceDao;
import com.lorriro.transportation.db.dao.DataFileDao;
import com.lorriro.webserviceConstant.MyApplication;

    public abstract class TransportationDatabase extends RoomDatabase {

        public abstract DataFileDao getDataFileDao();

        public abstract AttendanceDao getAttendanceDao();

        private static volatile TransportationDatabase instance;

        private static TransportationDatabase createDatabase() {
            // Room.databaseBuilder instantiates TransportationDatabase_Impl for this class.
            RoomDatabase.Builder builder = Room.databaseBuilder(MyApplication.getAppContext(), TransportationDatabase.class, "transportationDatabase.db");
            // Lets callers query on the main thread without Room throwing.
            builder.allowMainThreadQueries();
            return (TransportationDatabase) builder.build();
        }

        /**
         * synchronized makes concurrent first calls build only one database.
         */
        public static synchronized TransportationDatabase getInstance() {
            if (instance == null) {
                instance = createDatabase();
            }
            return instance;
        }

    }
