/*
 * Holds one lazily built Room database file, chatDatabase.db, for the whole process and exposes
 * its three DAOs; getInstance builds it from the application context on first use.
 */
package com.lorriro.socket.roomDatabase.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.chat.dao.ChatRecordDao;
import app.chat.dao.MessageDao;
import app.chat.dao.TopicMemberDao;

import com.lorriro.webserviceConstant.MyApplication;

public abstract class ChatDatabase extends RoomDatabase {

    public abstract MessageDao getMessageDao();
    public abstract ChatRecordDao getTopicDao();
    public abstract TopicMemberDao getMembersDao();

    private static ChatDatabase buildDatabase() {
        RoomDatabase.Builder builder = Room.databaseBuilder(MyApplication.getAppContext(), ChatDatabase.class, "chatDatabase.db");
        // Lets DAO calls run on the main thread without Room throwing.
        builder.allowMainThreadQueries();
        return (ChatDatabase) builder.build();
    }

    private static volatile ChatDatabase INSTANCE;

    public synchronized static ChatDatabase getInstance() {
        if (INSTANCE == null) {
            INSTANCE = buildDatabase();
        }
        return INSTANCE;
    }
}
