/*
 * Room implementation of ChatDatabase at schema version 1, covering three chat tables.
 * createOpenHelper supplies a delegate that creates the tables, records an identity hash, and
 * checks each existing table column by column against the expected layout. On open, the delegate
 * stores the database and starts the invalidation tracker for the three tables. clearAllTables
 * empties all three in one transaction and then compacts the file. The DAO getters build each
 * implementation once per database object, guarded by that object's own lock.
 */
package com.lorriro.socket.roomDatabase.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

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
 * Room finds this class by appending _Impl to ChatDatabase's name, so the two names must stay in
 * step.
 */
public final class ChatDatabase_Impl extends ChatDatabase {
  /**
   * Null until the first getter call; volatile so the unlocked first check in the getters sees a
   * fully built DAO.
   */
  private volatile MessageDao _messageDao;

  private volatile ChatRecordDao _topicDao;

  private volatile TopicMemberDao _membersDao;

  @Override
  public void clearAllTables() {
    // Room skips this check when the builder allowed main-thread queries, as ChatDatabase's
    // builder does; otherwise a call from the main thread throws.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are emptied or, if one
      // delete fails, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `room_chat_msg_table`");
      _db.execSQL("DELETE FROM `room_topic_data_table`");
      _db.execSQL("DELETE FROM `room_topic_members_data_table`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction rolls back unless setTransactionSuccessful was reached; an exception from
      // the deletes still propagates after the cleanup below.
      super.endTransaction();
      // The checkpoint moves write-ahead log content into the main file before VACUUM rebuilds it.
      // VACUUM is skipped while an outer transaction is open because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so both maps are empty and only the three named
    // tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A write to any of these tables marks it changed, which is how observers of queries on it
    // learn to refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "room_chat_msg_table","room_topic_data_table","room_topic_members_data_table");
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The 1 is the schema version; changing the tables means raising it together with the hash
    // strings below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // These CREATE statements and the column maps in onValidateSchema must describe the same
        // layout; if they drift apart, even a freshly created database fails its own validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_chat_msg_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` TEXT, `topicId` TEXT, `senderId` TEXT, `messageType` INTEGER NOT NULL, `message` TEXT, `messageTimeStamp` INTEGER NOT NULL, `messageStatus` INTEGER NOT NULL, `messageDate` TEXT, `messageDeletedBy` INTEGER NOT NULL, `tempId` TEXT, `messageDateFromServer` TEXT, `senderName` TEXT, `from_un` TEXT, `to_un` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_topic_data_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicId` TEXT, `topicName` TEXT, `topicTimeStamp` TEXT, `messageType` INTEGER NOT NULL, `lastMessageContent` TEXT, `lastMessageId` TEXT, `lastMessageTimeStamp` TEXT, `unreadCount` INTEGER NOT NULL, `topicCategoryId` INTEGER NOT NULL, `topicCategoryName` TEXT, `createdById` TEXT, `createdByName` TEXT, `topicMemberList` TEXT, `from_un` TEXT, `to_un` TEXT, `instituteUserId` TEXT, `mcount` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_topic_members_data_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicId` TEXT, `userName` TEXT, `profilePic` TEXT, `memberId` TEXT, `userId` TEXT, `createdDate` TEXT, `adminUserId` TEXT, `isAdmin` INTEGER NOT NULL, `roleId` INTEGER NOT NULL)");
        // Room keeps the schema identity in this table and compares it with the identity string
        // given to RoomOpenHelper when an existing file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored value must equal the first hash string passed to RoomOpenHelper below; a
        // different stored value makes Room refuse to open the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a87bfd7cafc8e9ce7e732424eb24a57b')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Used when Room rebuilds the schema destructively. room_master_table is left in place,
        // and registered callbacks are told only after the three tables are gone.
        _db.execSQL("DROP TABLE IF EXISTS `room_chat_msg_table`");
        _db.execSQL("DROP TABLE IF EXISTS `room_topic_data_table`");
        _db.execSQL("DROP TABLE IF EXISTS `room_topic_members_data_table`");
        // mCallbacks holds the callbacks added on the builder and is null when none were added.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Runs once, when the file is first created after createAllTables, so callbacks can seed
        // data.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The database reference is stored before the tracker starts and before user callbacks
        // run, so those callbacks can already query through Room.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Clears any FTS sync triggers before migrations run; these tables declare no FTS, so
        // there is normally nothing to drop.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected  RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Each Column gives name, type affinity, not-null flag, primary key position and default
        // value. Only id has position 1, and every INTEGER NOT NULL column in the CREATE
        // statement, such as messageType, has the not-null flag set.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsRoomChatMsgTable = new HashMap<String, androidx.room.util.TableInfo.Column>(15);
        _columnsRoomChatMsgTable.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRoomChatMsgTable.put("messageId", new androidx.room.util.TableInfo.Column("messageId", "TEXT", false, 0, null, 1));
        _columnsRoomChatMsgTable.put("topicId", new androidx.room.util.TableInfo.Column("topicId", "TEXT", false, 0, null, 1));
        _columnsRoomChatMsgTable.put("senderId", new androidx.room.util.TableInfo.Column("senderId", "TEXT", false, 0, null, 1));
        _columnsRoomChatMsgTable.put("messageType", new androidx.room.util.TableInfo.Column("messageType", "INTEGER", true, 0, null, 1));
        _columnsRoomChatMsgTable.put("message", new androidx.room.util.TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsRoomChatMsgTable.put("messageTimeStamp", new androidx.room.util.TableInfo.Column("messageTimeStamp", "INTEGER", true, 0, null, 1));
        _columnsRoomChatMsgTable.put("messageStatus", new androidx.room.util.TableInfo.Column("messageStatus", "INTEGER", true, 0, null, 1));
        _columnsRoomChatMsgTable.put("messageDate", new androidx.room.util.TableInfo.Column("messageDate", "TEXT", false, 0, null, 1));
        _columnsRoomChatMsgTable.put("messageDeletedBy", new androidx.room.util.TableInfo.Column("messageDeletedBy", "INTEGER", true, 0, null, 1));
        _columnsRoomChatMsgTable.put("tempId", new androidx.room.util.TableInfo.Column("tempId", "TEXT", false, 0, null, 1));
        _columnsRoomChatMsgTable.put("messageDateFromServer", new androidx.room.util.TableInfo.Column("messageDateFromServer", "TEXT", false, 0, null, 1));
        _columnsRoomChatMsgTable.put("senderName", new androidx.room.util.TableInfo.Column("senderName", "TEXT", false, 0, null, 1));
        _columnsRoomChatMsgTable.put("from_un", new androidx.room.util.TableInfo.Column("from_un", "TEXT", false, 0, null, 1));
        _columnsRoomChatMsgTable.put("to_un", new androidx.room.util.TableInfo.Column("to_un", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are declared for any of the three tables.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysRoomChatMsgTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesRoomChatMsgTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final  androidx.room.util.TableInfo _infoRoomChatMsgTable = new androidx.room.util.TableInfo("room_chat_msg_table", _columnsRoomChatMsgTable, _foreignKeysRoomChatMsgTable, _indicesRoomChatMsgTable);
        // Reads the table's actual layout from the opened file to compare it with the expected
        // one.
        final  androidx.room.util.TableInfo _existingRoomChatMsgTable = androidx.room.util.TableInfo.read(_db, "room_chat_msg_table");
        // The first table that differs ends the check, and the later tables are not examined. Room
        // treats a false result as an error whose message lists the expected and found layouts.
        if (! _infoRoomChatMsgTable.equals(_existingRoomChatMsgTable)) {
          return new RoomOpenHelper.ValidationResult(false, "room_chat_msg_table(com.lorriro.socket.roomDatabase.model.RoomChatMsgTable).\n"
                  + " Expected:\n" + _infoRoomChatMsgTable + "\n"
                  + " Found:\n" + _existingRoomChatMsgTable);
        }
        // Same check for the topic table, whose 18 columns include the not-null counters
        // unreadCount and mcount.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsRoomTopicDataTable = new HashMap<String, androidx.room.util.TableInfo.Column>(18);
        _columnsRoomTopicDataTable.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRoomTopicDataTable.put("topicId", new androidx.room.util.TableInfo.Column("topicId", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("topicName", new androidx.room.util.TableInfo.Column("topicName", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("topicTimeStamp", new androidx.room.util.TableInfo.Column("topicTimeStamp", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("messageType", new androidx.room.util.TableInfo.Column("messageType", "INTEGER", true, 0, null, 1));
        _columnsRoomTopicDataTable.put("lastMessageContent", new androidx.room.util.TableInfo.Column("lastMessageContent", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("lastMessageId", new androidx.room.util.TableInfo.Column("lastMessageId", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("lastMessageTimeStamp", new androidx.room.util.TableInfo.Column("lastMessageTimeStamp", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("unreadCount", new androidx.room.util.TableInfo.Column("unreadCount", "INTEGER", true, 0, null, 1));
        _columnsRoomTopicDataTable.put("topicCategoryId", new androidx.room.util.TableInfo.Column("topicCategoryId", "INTEGER", true, 0, null, 1));
        _columnsRoomTopicDataTable.put("topicCategoryName", new androidx.room.util.TableInfo.Column("topicCategoryName", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("createdById", new androidx.room.util.TableInfo.Column("createdById", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("createdByName", new androidx.room.util.TableInfo.Column("createdByName", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("topicMemberList", new androidx.room.util.TableInfo.Column("topicMemberList", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("from_un", new androidx.room.util.TableInfo.Column("from_un", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("to_un", new androidx.room.util.TableInfo.Column("to_un", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("instituteUserId", new androidx.room.util.TableInfo.Column("instituteUserId", "TEXT", false, 0, null, 1));
        _columnsRoomTopicDataTable.put("mcount", new androidx.room.util.TableInfo.Column("mcount", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysRoomTopicDataTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesRoomTopicDataTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final  androidx.room.util.TableInfo _infoRoomTopicDataTable = new androidx.room.util.TableInfo("room_topic_data_table", _columnsRoomTopicDataTable, _foreignKeysRoomTopicDataTable, _indicesRoomTopicDataTable);
        final  androidx.room.util.TableInfo _existingRoomTopicDataTable = androidx.room.util.TableInfo.read(_db, "room_topic_data_table");
        if (! _infoRoomTopicDataTable.equals(_existingRoomTopicDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "room_topic_data_table(com.lorriro.socket.roomDatabase.model.RoomTopicDataTable).\n"
                  + " Expected:\n" + _infoRoomTopicDataTable + "\n"
                  + " Found:\n" + _existingRoomTopicDataTable);
        }
        // Same check for the members table, where isAdmin is kept as an INTEGER NOT NULL column.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsRoomTopicMembersDataTable = new HashMap<String, androidx.room.util.TableInfo.Column>(10);
        _columnsRoomTopicMembersDataTable.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRoomTopicMembersDataTable.put("topicId", new androidx.room.util.TableInfo.Column("topicId", "TEXT", false, 0, null, 1));
        _columnsRoomTopicMembersDataTable.put("userName", new androidx.room.util.TableInfo.Column("userName", "TEXT", false, 0, null, 1));
        _columnsRoomTopicMembersDataTable.put("profilePic", new androidx.room.util.TableInfo.Column("profilePic", "TEXT", false, 0, null, 1));
        _columnsRoomTopicMembersDataTable.put("memberId", new androidx.room.util.TableInfo.Column("memberId", "TEXT", false, 0, null, 1));
        _columnsRoomTopicMembersDataTable.put("userId", new androidx.room.util.TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsRoomTopicMembersDataTable.put("createdDate", new androidx.room.util.TableInfo.Column("createdDate", "TEXT", false, 0, null, 1));
        _columnsRoomTopicMembersDataTable.put("adminUserId", new androidx.room.util.TableInfo.Column("adminUserId", "TEXT", false, 0, null, 1));
        _columnsRoomTopicMembersDataTable.put("isAdmin", new androidx.room.util.TableInfo.Column("isAdmin", "INTEGER", true, 0, null, 1));
        _columnsRoomTopicMembersDataTable.put("roleId", new androidx.room.util.TableInfo.Column("roleId", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysRoomTopicMembersDataTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesRoomTopicMembersDataTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final  androidx.room.util.TableInfo _infoRoomTopicMembersDataTable = new androidx.room.util.TableInfo("room_topic_members_data_table", _columnsRoomTopicMembersDataTable, _foreignKeysRoomTopicMembersDataTable, _indicesRoomTopicMembersDataTable);
        final  androidx.room.util.TableInfo _existingRoomTopicMembersDataTable = androidx.room.util.TableInfo.read(_db, "room_topic_members_data_table");
        if (! _infoRoomTopicMembersDataTable.equals(_existingRoomTopicMembersDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "room_topic_members_data_table(com.lorriro.socket.roomDatabase.model.RoomMembersDataTable).\n"
                  + " Expected:\n" + _infoRoomTopicMembersDataTable + "\n"
                  + " Found:\n" + _existingRoomTopicMembersDataTable);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a87bfd7cafc8e9ce7e732424eb24a57b", "15c2cc35caf8d01eb1c53c6adef3e64d");
    // The file name comes from the configuration, which ChatDatabase's builder sets to
    // chatDatabase.db.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
     _sqliteConfig.name(configuration.name);
     _sqliteConfig.callback(_openCallback);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _config = _sqliteConfig.build();
    // The configuration's factory creates the helper; the file itself is opened only when a
    // readable or writable database is first requested.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_config);
    return _helper;
  }

  @Override
  public MessageDao getMessageDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two threads from each building one.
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
    // Same pattern as getMessageDao; all three getters lock on this database object, so building
    // one DAO briefly blocks the others.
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
    // Returns a TopicDaoImpl through the ChatRecordDao type.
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
