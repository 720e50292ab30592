package com.lorriro.socket.roomDatabase.database;

import androidx.room.i_2;
import androidx.room.j_2;

import app.chat.dao.ChatRecordDao;
import app.chat.dao.MessageDao;
import app.chat.dao.TopicMemberDao;

import com.lorriro.webserviceConstant.MyApplication;

/**
 * The Room database holding chat messages, topics and topic members.
 */
public abstract class ChatDatabase extends j_2 {

    public abstract MessageDao getMessageDao();
    public abstract ChatRecordDao getTopicDao();
    public abstract TopicMemberDao getMembersDao();

    private static ChatDatabase buildDatabase() {
        j_2.a builder = i_2.a(MyApplication.getAppContext(), ChatDatabase.class, "chatDatabase.db");
        // Configures the builder before it is built; the build step is what creates the Room
        // database instance.
        builder.a();
        return (ChatDatabase) builder.b();
    }

    private static volatile ChatDatabase INSTANCE;

    /**
     * Synchronized on the class, so only one instance is ever built, even when several threads
     * call at once.
     */
    public synchronized static ChatDatabase getInstance() {
        if (INSTANCE == null) {
            INSTANCE = buildDatabase();
        }
        return INSTANCE;
    }
}
