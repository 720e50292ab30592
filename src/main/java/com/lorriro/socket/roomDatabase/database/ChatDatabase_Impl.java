package com.lorriro.socket.roomDatabase.database;

import androidx.room.g_2;
import androidx.room.l_2;

import app.chat.dao.ChatMessageDaoImpl;
import app.chat.dao.ChatRecordDao;
import app.chat.dao.MessageDao;
import app.chat.dao.TopicDaoImpl;
import app.chat.dao.TopicMemberDao;
import app.chat.dao.TopicMemberDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation that holds the schema SQL, the checks run on open, and the DAOs.
 */
public final class ChatDatabase_Impl extends ChatDatabase {
  private volatile MessageDao _messageDao;

  private volatile ChatRecordDao _topicDao;

  private volatile TopicMemberDao _membersDao;

  @Override
  protected g_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the tables that trigger invalidation watches; these must match the tables created
    // below.
    return new g_2(this, _shadowTablesMap, _viewTables, "room_chat_msg_table","room_topic_data_table","room_topic_members_data_table");
  }

  @Override
  protected d.t.a.c_2 f(androidx.room.a configuration) {
    // The schema version is 1. The creation SQL runs only on a fresh database.
    final l_2 _openCallback = new l_2(configuration, new l_2.a(1) {
      @Override
      public void a(d.t.a.b _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_chat_msg_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` TEXT, `topicId` TEXT, `senderId` TEXT, `messageType` INTEGER NOT NULL, `message` TEXT, `messageTimeStamp` INTEGER NOT NULL, `messageStatus` INTEGER NOT NULL, `messageDate` TEXT, `messageDeletedBy` INTEGER NOT NULL, `tempId` TEXT, `messageDateFromServer` TEXT, `senderName` TEXT, `from_un` TEXT, `to_un` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_topic_data_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicId` TEXT, `topicName` TEXT, `topicTimeStamp` TEXT, `messageType` INTEGER NOT NULL, `lastMessageContent` TEXT, `lastMessageId` TEXT, `lastMessageTimeStamp` TEXT, `unreadCount` INTEGER NOT NULL, `topicCategoryId` INTEGER NOT NULL, `topicCategoryName` TEXT, `createdById` TEXT, `createdByName` TEXT, `topicMemberList` TEXT, `from_un` TEXT, `to_un` TEXT, `instituteUserId` TEXT, `mcount` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_topic_members_data_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicId` TEXT, `userName` TEXT, `profilePic` TEXT, `memberId` TEXT, `userId` TEXT, `createdDate` TEXT, `adminUserId` TEXT, `isAdmin` INTEGER NOT NULL, `roleId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash must match the first hash passed below, or Room will reject the file
        // when it opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a87bfd7cafc8e9ce7e732424eb24a57b')");
      }

      @Override
      public void b(d.t.a.b _db) {
        // Drops only the three data tables; room_master_table stays and is rewritten on the next
        // create.
        _db.execSQL("DROP TABLE IF EXISTS `room_chat_msg_table`");
        _db.execSQL("DROP TABLE IF EXISTS `room_topic_data_table`");
        _db.execSQL("DROP TABLE IF EXISTS `room_topic_members_data_table`");
        if (g != null) {
          final int _size = g.size();
          for (int _i = 0; _i < _size; _i++) {
            g.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(d.t.a.b _db) {
        if (g != null) {
          final int _size = g.size();
          for (int _i = 0; _i < _size; _i++) {
            g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(d.t.a.b _db) {
        // Saves the open database before the registered callbacks run, so those callbacks can
        // already use it.
        a_4 = _db;
        m(_db);
        if (g != null) {
          final int _size = g.size();
          for (int _i = 0; _i < _size; _i++) {
            g.get(_i).c(_db);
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

      @Override
      protected  l_2.b g(d.t.a.b _db) {
        // Each column lists name, type, not-null flag, primary-key position and default value.
        // These must match the CREATE statements exactly.
        final HashMap<String, androidx.room.s.e_2.a> _columnsRoomChatMsgTable = new HashMap<String, androidx.room.s.e_2.a>(15);
        _columnsRoomChatMsgTable.put("id", new androidx.room.s.e_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsRoomChatMsgTable.put("messageId", new androidx.room.s.e_2.a("messageId", "TEXT", false, 0, null, 1));
        _columnsRoomChatMsgTable.put("topicId", new androidx.room.s.e_2.a("topicId", "TEXT", false, 0, null, 1));
        _columnsRoomChatMsgTable.put("senderId", new androidx.room.s.e_2.a("senderId", "TEXT", false, 0, null, 1));
        _columnsRoomChatMsgTable.put("messageType", new androidx.room.s.e_2.a("messageType", "INTEGER", true, 0, null, 1));
        _columnsRoomChatMsgTable.put("message", new androidx.room.s.e_2.a("message", "TEXT", false, 0, null, 1));
        _columnsRoomChatMsgTable.put("messageTimeStamp", new androidx.room.s.e_2.a("messageTimeStamp", "INTEGER", true, 0, null, 1));
        _columnsRoomChatMsgTable.put("messageStatus", new androidx.room.s.e_2.a("messageStatus", "INTEGER", true, 0, null, 1));
        _columnsRoomChatMsgTable.put("messageDate", new androidx.room.s.e_2.a("messageDate", "TEXT", false, 0, null, 1));
        _columnsRoomChatMsgTable.put("messageDeletedBy", new androidx.room.s.e_2.a("messageDeletedBy", "INTEGER", true, 0, null, 1));
        _columnsRoomChatMsgTable.put("tempId", new androidx.room.s.e_2.a("tempId", "TEXT", false, 0, null, 1));
        _columnsRoomChatMsgTable.put("messageDateFromServer", new androidx.room.s.e_2.a("messageDateFromServer", "TEXT", false, 0, null, 1));
        _columnsRoomChatMsgTable.put("senderName", new androidx.room.s.e_2.a("senderName", "TEXT", false, 0, null, 1));
        _columnsRoomChatMsgTable.put("from_un", new androidx.room.s.e_2.a("from_un", "TEXT", false, 0, null, 1));
        _columnsRoomChatMsgTable.put("to_un", new androidx.room.s.e_2.a("to_un", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.s.e_2.b> _foreignKeysRoomChatMsgTable = new HashSet<androidx.room.s.e_2.b>(0);
        final HashSet<androidx.room.s.e_2.d_2> _indicesRoomChatMsgTable = new HashSet<androidx.room.s.e_2.d_2>(0);
        final  androidx.room.s.e_2 _infoRoomChatMsgTable = new androidx.room.s.e_2("room_chat_msg_table", _columnsRoomChatMsgTable, _foreignKeysRoomChatMsgTable, _indicesRoomChatMsgTable);
        final  androidx.room.s.e_2 _existingRoomChatMsgTable = androidx.room.s.e_2.a(_db, "room_chat_msg_table");
        // A mismatch between the expected and actual schema returns false along with both
        // descriptions, and Room then refuses the database.
        if (! _infoRoomChatMsgTable.equals(_existingRoomChatMsgTable)) {
          return new l_2.b(false, "room_chat_msg_table(com.lorriro.socket.roomDatabase.model.RoomChatMsgTable).\n"
                  + " Expected:\n" + _infoRoomChatMsgTable + "\n"
                  + " Found:\n" + _existingRoomChatMsgTable);
        }
        final HashMap<String, androidx.room.s.e_2.a> _columnsRoomTopicDataTable = new HashMap<String, androidx.room.s.e_2.a>(18);
        _columnsRoomTopicDataTable.put("id", new androidx.room.s.e_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsRoomTopicDataTable.put("topicId", new androidx.room.s.e_2.a("topicId", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("topicName", new androidx.room.s.e_2.a("topicName", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("topicTimeStamp", new androidx.room.s.e_2.a("topicTimeStamp", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("messageType", new androidx.room.s.e_2.a("messageType", "INTEGER", true, 0, null, 1));
        _columnsRoomTopicDataTable.put("lastMessageContent", new androidx.room.s.e_2.a("lastMessageContent", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("lastMessageId", new androidx.room.s.e_2.a("lastMessageId", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("lastMessageTimeStamp", new androidx.room.s.e_2.a("lastMessageTimeStamp", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("unreadCount", new androidx.room.s.e_2.a("unreadCount", "INTEGER", true, 0, null, 1));
        _columnsRoomTopicDataTable.put("topicCategoryId", new androidx.room.s.e_2.a("topicCategoryId", "INTEGER", true, 0, null, 1));
        _columnsRoomTopicDataTable.put("topicCategoryName", new androidx.room.s.e_2.a("topicCategoryName", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("createdById", new androidx.room.s.e_2.a("createdById", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("createdByName", new androidx.room.s.e_2.a("createdByName", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("topicMemberList", new androidx.room.s.e_2.a("topicMemberList", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("from_un", new androidx.room.s.e_2.a("from_un", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("to_un", new androidx.room.s.e_2.a("to_un", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("instituteUserId", new androidx.room.s.e_2.a("instituteUserId", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("mcount", new androidx.room.s.e_2.a("mcount", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.s.e_2.b> _foreignKeysRoomTopicDataTable = new HashSet<androidx.room.s.e_2.b>(0);
        final HashSet<androidx.room.s.e_2.d_2> _indicesRoomTopicDataTable = new HashSet<androidx.room.s.e_2.d_2>(0);
        final  androidx.room.s.e_2 _infoRoomTopicDataTable = new androidx.room.s.e_2("room_topic_data_table", _columnsRoomTopicDataTable, _foreignKeysRoomTopicDataTable, _indicesRoomTopicDataTable);
        final  androidx.room.s.e_2 _existingRoomTopicDataTable = androidx.room.s.e_2.a(_db, "room_topic_data_table");
        if (! _infoRoomTopicDataTable.equals(_existingRoomTopicDataTable)) {
          return new l_2.b(false, "room_topic_data_table(com.lorriro.socket.roomDatabase.model.RoomTopicDataTable).\n"
                  + " Expected:\n" + _infoRoomTopicDataTable + "\n"
                  + " Found:\n" + _existingRoomTopicDataTable);
        }
        final HashMap<String, androidx.room.s.e_2.a> _columnsRoomTopicMembersDataTable = new HashMap<String, androidx.room.s.e_2.a>(10);
        _columnsRoomTopicMembersDataTable.put("id", new androidx.room.s.e_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsRoomTopicMembersDataTable.put("topicId", new androidx.room.s.e_2.a("topicId", "TEXT", false, 0, null, 1));
        _columnsRoomTopicMembersDataTable.put("userName", new androidx.room.s.e_2.a("userName", "TEXT", false, 0, null, 1));
        _columnsRoomTopicMembersDataTable.put("profilePic", new androidx.room.s.e_2.a("profilePic", "TEXT", false, 0, null, 1));
        _columnsRoomTopicMembersDataTable.put("memberId", new androidx.room.s.e_2.a("memberId", "TEXT", false, 0, null, 1));
        _columnsRoomTopicMembersDataTable.put("userId", new androidx.room.s.e_2.a("userId", "TEXT", false, 0, null, 1));
        _columnsRoomTopicMembersDataTable.put("createdDate", new androidx.room.s.e_2.a("createdDate", "TEXT", false, 0, null, 1));
        _columnsRoomTopicMembersDataTable.put("adminUserId", new androidx.room.s.e_2.a("adminUserId", "TEXT", false, 0, null, 1));
        _columnsRoomTopicMembersDataTable.put("isAdmin", new androidx.room.s.e_2.a("isAdmin", "INTEGER", true, 0, null, 1));
        _columnsRoomTopicMembersDataTable.put("roleId", new androidx.room.s.e_2.a("roleId", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.s.e_2.b> _foreignKeysRoomTopicMembersDataTable = new HashSet<androidx.room.s.e_2.b>(0);
        final HashSet<androidx.room.s.e_2.d_2> _indicesRoomTopicMembersDataTable = new HashSet<androidx.room.s.e_2.d_2>(0);
        final  androidx.room.s.e_2 _infoRoomTopicMembersDataTable = new androidx.room.s.e_2("room_topic_members_data_table", _columnsRoomTopicMembersDataTable, _foreignKeysRoomTopicMembersDataTable, _indicesRoomTopicMembersDataTable);
        final  androidx.room.s.e_2 _existingRoomTopicMembersDataTable = androidx.room.s.e_2.a(_db, "room_topic_members_data_table");
        if (! _infoRoomTopicMembersDataTable.equals(_existingRoomTopicMembersDataTable)) {
          return new l_2.b(false, "room_topic_members_data_table(com.lorriro.socket.roomDatabase.model.RoomMembersDataTable).\n"
                  + " Expected:\n" + _infoRoomTopicMembersDataTable + "\n"
                  + " Found:\n" + _existingRoomTopicMembersDataTable);
        }
        return new l_2.b(true, null);
      }
    }, "a87bfd7cafc8e9ce7e732424eb24a57b", "15c2cc35caf8d01eb1c53c6adef3e64d");
    final d.t.a.c_2.b.a _sqliteConfig = d.t.a.c_2.b.a(configuration.b);
     _sqliteConfig.c(configuration.c);
     _sqliteConfig.b(_openCallback);
    final d.t.a.c_2.b _config = _sqliteConfig.a();
    final d.t.a.c_2 _helper = configuration.a.a(_config);
    return _helper;
  }

  @Override
  public MessageDao getMessageDao() {
    // Double-checked locking. The field is volatile, so a DAO built under the lock is seen fully
    // constructed by other threads.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new ChatMessageDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public TopicMemberDao getMembersDao() {
    if (_membersDao != null) {
      return _membersDao;
    } else {
      synchronized(this) {
        if(_membersDao == null) {
          _membersDao = new TopicMemberDaoImpl(this);
        }
        return _membersDao;
      }
    }
  }

  @Override
  public ChatRecordDao getTopicDao() {
    if (_topicDao != null) {
      return _topicDao;
    } else {
      synchronized(this) {
        if(_topicDao == null) {
          _topicDao = new TopicDaoImpl(this);
        }
        return _topicDao;
      }
    }
  }
}
