/*
 * Reads and writes topic rows of room_topic_data_table through a RoomDatabase, implementing
 * ChatRecordDao. The constructor prepares the SQL once: a batch insert adapter, a whole-row update
 * adapter keyed on id, and two shared statements that update or delete rows by a topicId and
 * instituteUserId pair. Each write binds its arguments and then runs in its own transaction, which
 * is marked successful only after the statement returns, so a thrown error rolls the change back.
 * Each read binds a pooled query and walks the cursor into RoomTopic objects or a single value. It
 * then closes the cursor and releases the query in a finally block. Every query and both shared
 * statements filter on instituteUserId.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.model.RoomTopic;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TopicDaoImpl implements ChatRecordDao {
  // Database that every query runs against and whose transactions wrap every write in this class.
  private final RoomDatabase db;

  // Batch insert used by insertTopics; it binds all 18 columns in the order of its column list.
  private final EntityInsertionAdapter<RoomTopic> insertAdapter;

  // Whole-row update keyed on id, used by updateTopic.
  private final EntityDeletionOrUpdateAdapter<RoomTopic> updateAdapter;

  // Reusable compiled statement that sets topicName and topicCategoryId for one topicId and
  // instituteUserId pair; updateUnreadCount binds and runs it.
  private final SharedSQLiteStatement updateTopicNameStatement;

  // Reusable compiled statement that removes the rows of one topicId and instituteUserId pair;
  // deleteTopic binds and runs it.
  private final SharedSQLiteStatement deleteTopicStatement;

  // Builds each adapter and shared statement against the same database; constructing them runs no
  // SQL, which only happens when a method below acquires and executes one.
  public TopicDaoImpl(RoomDatabase _db) {
    this.db = _db;
    this.insertAdapter = new EntityInsertionAdapter<RoomTopic>(_db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in id when the entity's id is 0, so a new RoomTopic with id 0
        // goes in without an explicit id, while an id of 7 is written as 7. OR ABORT makes a
        // constraint conflict throw. insertTopics has not yet marked its transaction successful at
        // that point, so the whole batch is rolled back.
        return "INSERT OR ABORT INTO `room_topic_data_table` (`id`,`topicId`,`topicName`,`topicTimeStamp`,`messageType`,`lastMessageContent`,`lastMessageId`,`lastMessageTimeStamp`,`unreadCount`,`topicCategoryId`,`topicCategoryName`,`createdById`,`createdByName`,`topicMemberList`,`from_un`,`to_un`,`instituteUserId`,`mcount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomTopic value) {
        // Placeholder numbers follow the column list above: 1 is id, 2 is topicId, and so on to 18
        // for mcount. Moving a column means renumbering every later binding here and in the update
        // adapter.
        stmt.bindLong(1, value.getId());
        // Each nullable string column binds SQL NULL when its getter returns null, because
        // SupportSQLiteStatement.bindString does not accept a null value.
        if (value.getTopicId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopicId());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTopicName());
        }
        if (value.getTopicTimeStamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTopicTimeStamp());
        }
        // messageType, unreadCount, topicCategoryId and mcount are bound as longs with no NULL
        // branch, so these columns always get a number.
        stmt.bindLong(5, value.getMessageType());
        if (value.getLastMessageContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastMessageContent());
        }
        if (value.getLastMessageId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastMessageId());
        }
        if (value.getLastMessageTimeStamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastMessageTimeStamp());
        }
        stmt.bindLong(9, value.getUnreadCount());
        stmt.bindLong(10, value.getTopicCategoryId());
        if (value.getTopicCategoryName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTopicCategoryName());
        }
        if (value.getCreatedById() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedById());
        }
        if (value.getCreatedByName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedByName());
        }
        if (value.getTopicMemberList() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTopicMemberList());
        }
        if (value.getFromUn() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFromUn());
        }
        if (value.getToUn() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getToUn());
        }
        // The instituteUserId column takes its value from getLoginUserId; this is the column every
        // query in this class filters on.
        if (value.getLoginUserId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLoginUserId());
        }
        stmt.bindLong(18, value.getMcount());
      }
    };
    new EntityDeletionOrUpdateAdapter<RoomTopic>(_db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `room_topic_data_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomTopic value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<RoomTopic>(_db) {
      @Override
      public String createQuery() {
        // Sets all 18 columns, id included, and the 19th placeholder repeats the id in the WHERE
        // clause. A RoomTopic whose id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `room_topic_data_table` SET `id` = ?,`topicId` = ?,`topicName` = ?,`topicTimeStamp` = ?,`messageType` = ?,`lastMessageContent` = ?,`lastMessageId` = ?,`lastMessageTimeStamp` = ?,`unreadCount` = ?,`topicCategoryId` = ?,`topicCategoryName` = ?,`createdById` = ?,`createdByName` = ?,`topicMemberList` = ?,`from_un` = ?,`to_un` = ?,`instituteUserId` = ?,`mcount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomTopic value) {
        stmt.bindLong(1, value.getId());
        if (value.getTopicId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopicId());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTopicName());
        }
        if (value.getTopicTimeStamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTopicTimeStamp());
        }
        stmt.bindLong(5, value.getMessageType());
        if (value.getLastMessageContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastMessageContent());
        }
        if (value.getLastMessageId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastMessageId());
        }
        if (value.getLastMessageTimeStamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastMessageTimeStamp());
        }
        stmt.bindLong(9, value.getUnreadCount());
        stmt.bindLong(10, value.getTopicCategoryId());
        if (value.getTopicCategoryName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTopicCategoryName());
        }
        if (value.getCreatedById() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedById());
        }
        if (value.getCreatedByName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedByName());
        }
        if (value.getTopicMemberList() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTopicMemberList());
        }
        if (value.getFromUn() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFromUn());
        }
        if (value.getToUn() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getToUn());
        }
        if (value.getLoginUserId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLoginUserId());
        }
        stmt.bindLong(18, value.getMcount());
        // Binding 19 is the WHERE id and equals binding 1, so the matched row keeps its id.
        stmt.bindLong(19, value.getId());
      }
    };
    this.updateTopicNameStatement = new SharedSQLiteStatement(_db) {
      @Override
      public String createQuery() {
        // Only topicName and topicCategoryId change, on every row that matches both topicId and
        // instituteUserId. A NULL argument for either key matches no row, because an SQL equality
        // test against NULL is never true.
        final String _query = "UPDATE room_topic_data_table SET topicName = ? ,topicCategoryId = ? WHERE topicId =? AND instituteUserId = ?"
                ;
        return _query;
      }
    };
    this.deleteTopicStatement = new SharedSQLiteStatement(_db) {
      @Override
      public String createQuery() {
        // Removes every row that matches both keys; if either key is bound as NULL, nothing is
        // removed.
        final String _query = "DELETE FROM room_topic_data_table WHERE topicId = ? AND instituteUserId = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(_db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room_topic_data_table";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so either every row is written or, if any insert
  // throws, none are. An empty list commits an empty transaction.
  @Override
  public void insertTopics(ArrayList<RoomTopic> list) {
    // Fails fast if a suspending transaction is in progress, because this method opens its own
    // blocking transaction next.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.insertAdapter.insert(list);
      // Reached only when every insert has returned; if an insert throws, this line is skipped and
      // endTransaction rolls the batch back.
      this.db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, committing or rolling back depending on whether the line
      // above was reached.
      this.db.endTransaction();
    }
  }

  // Looks up the topic for one topicId and instituteUserId pair. It returns null when no row
  // matches, and when several rows match it returns only the first row the cursor yields.
  @Override
  public RoomTopic getTopic(String topicId, String instituteUserId) {
    final String _sql = "SELECT * FROM room_topic_data_table WHERE topicId = ? AND instituteUserId = ? ";
    // Pooled query with two argument slots. It must be released only after its cursor is closed,
    // and the finally block below keeps that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null topicId binds NULL, and topicId = NULL is never true, so getTopic(null, "u1") returns
    // null.
    if (topicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topicId);
    }
    _argIndex = 2;
    if (instituteUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, instituteUserId);
    }
    this.db.assertNotSuspendingTransaction();
    // Runs the bound query and returns a cursor that this method owns and must close.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; getColumnIndexOrThrow
      // throws if a named column is absent from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
      final int _cursorIndexOfTopicTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "topicTimeStamp");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfLastMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageContent");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
      final int _cursorIndexOfLastMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTimeStamp");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfTopicCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicCategoryId");
      final int _cursorIndexOfTopicCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicCategoryName");
      final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
      final int _cursorIndexOfCreatedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByName");
      final int _cursorIndexOfTopicMemberList = CursorUtil.getColumnIndexOrThrow(_cursor, "topicMemberList");
      final int _cursorIndexOfFromUn = CursorUtil.getColumnIndexOrThrow(_cursor, "from_un");
      final int _cursorIndexOfToUn = CursorUtil.getColumnIndexOrThrow(_cursor, "to_un");
      final int _cursorIndexOfInstituteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "instituteUserId");
      final int _cursorIndexOfMcount = CursorUtil.getColumnIndexOrThrow(_cursor, "mcount");
      final RoomTopic _result;
      // moveToFirst returns false on an empty cursor, which gives the null result.
      if(_cursor.moveToFirst()) {
        _result = new RoomTopic();
        final int _tmpId;
        // id is read back as an int, although the adapters bind it with bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _result.setTopicId(_tmpTopicId);
        final String _tmpTopicName;
        _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
        _result.setTopicName(_tmpTopicName);
        final String _tmpTopicTimeStamp;
        _tmpTopicTimeStamp = _cursor.getString(_cursorIndexOfTopicTimeStamp);
        _result.setTopicTimeStamp(_tmpTopicTimeStamp);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _result.setMessageType(_tmpMessageType);
        final String _tmpLastMessageContent;
        _tmpLastMessageContent = _cursor.getString(_cursorIndexOfLastMessageContent);
        _result.setLastMessageContent(_tmpLastMessageContent);
        final String _tmpLastMessageId;
        _tmpLastMessageId = _cursor.getString(_cursorIndexOfLastMessageId);
        _result.setLastMessageId(_tmpLastMessageId);
        final String _tmpLastMessageTimeStamp;
        _tmpLastMessageTimeStamp = _cursor.getString(_cursorIndexOfLastMessageTimeStamp);
        _result.setLastMessageTimeStamp(_tmpLastMessageTimeStamp);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _result.setUnreadCount(_tmpUnreadCount);
        final int _tmpTopicCategoryId;
        _tmpTopicCategoryId = _cursor.getInt(_cursorIndexOfTopicCategoryId);
        _result.setTopicCategoryId(_tmpTopicCategoryId);
        final String _tmpTopicCategoryName;
        _tmpTopicCategoryName = _cursor.getString(_cursorIndexOfTopicCategoryName);
        _result.setTopicCategoryName(_tmpTopicCategoryName);
        final String _tmpCreatedById;
        _tmpCreatedById = _cursor.getString(_cursorIndexOfCreatedById);
        _result.setCreatedById(_tmpCreatedById);
        final String _tmpCreatedByName;
        _tmpCreatedByName = _cursor.getString(_cursorIndexOfCreatedByName);
        _result.setCreatedByName(_tmpCreatedByName);
        final String _tmpTopicMemberList;
        _tmpTopicMemberList = _cursor.getString(_cursorIndexOfTopicMemberList);
        _result.setTopicMemberList(_tmpTopicMemberList);
        final String _tmpFromUn;
        _tmpFromUn = _cursor.getString(_cursorIndexOfFromUn);
        _result.setFromUn(_tmpFromUn);
        final String _tmpToUn;
        _tmpToUn = _cursor.getString(_cursorIndexOfToUn);
        _result.setToUn(_tmpToUn);
        final String _tmpInstituteUserId;
        _tmpInstituteUserId = _cursor.getString(_cursorIndexOfInstituteUserId);
        // The stored instituteUserId goes back through setLoginUserId, mirroring binding 17 in the
        // adapters.
        _result.setLoginUserId(_tmpInstituteUserId);
        final int _tmpMcount;
        _tmpMcount = _cursor.getInt(_cursorIndexOfMcount);
        _result.setMcount(_tmpMcount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is returned to the pool, on both the return path and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Writes topicName and topicCategoryId onto the rows that match topicId and instituteUserId,
  // changing only those two columns. Arguments are bound before the transaction opens.
  @Override
  public void updateUnreadCount(String topicName, int topicCategoryId, String topicId, String instituteUserId) {
    this.db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It must be given back with release, which
    // the finally block does after endTransaction so the next call can reuse it.
    SupportSQLiteStatement _stmt = this.updateTopicNameStatement.acquire();
    int _argIndex = 1;
    if (topicName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, topicName);
    }
    _argIndex = 2;
    // topicCategoryId is an int bound as a long, so it is never NULL.
    _stmt.bindLong(_argIndex, topicCategoryId);
    _argIndex = 3;
    if (topicId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, topicId);
    }
    _argIndex = 4;
    if (instituteUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, instituteUserId);
    }
    this.db.beginTransaction();
    try {
      // The affected-row count is discarded, so matching zero rows is not treated as an error.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // Returns the statement even when the update throws.
      this.updateTopicNameStatement.release(_stmt);
    }
  }

  // Returns the sum of unreadCount over all topics of one instituteUserId; for example, two topics
  // with counts 3 and 4 give 7.
  @Override
  public int getUnreadCount(String instituteUserId) {
    // An aggregate with no GROUP BY always yields exactly one row. When no topic matches, that row
    // holds NULL from sum rather than being absent.
    final String _sql = "SELECT sum(unreadCount) from room_topic_data_table where instituteUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (instituteUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, instituteUserId);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // The 0 result applies only when the cursor has no row at all.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column in the result, the sum.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Overwrites every column of the row whose id equals chatRecord's id, inside its own
  // transaction. An id of 0 is bound as 0 here, unlike the insert's nullif.
  @Override
  public void updateTopic(RoomTopic chatRecord) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handle returns the number of changed rows, which is ignored here, so an update that
      // matches no row passes silently.
      this.updateAdapter.handle(chatRecord);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // Deletes the topic rows of one topicId and instituteUserId pair in a transaction. Only
  // room_topic_data_table is touched; member rows are left as they are.
  @Override
  public void deleteTopic(String topicId, String instituteUserId) {
    this.db.assertNotSuspendingTransaction();
    // The shared statement is bound fresh on each call and released in the finally block below.
    SupportSQLiteStatement _stmt = this.deleteTopicStatement.acquire();
    int _argIndex = 1;
    if (topicId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, topicId);
    }
    _argIndex = 2;
    if (instituteUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, instituteUserId);
    }
    this.db.beginTransaction();
    try {
      // Deleting zero rows, for example when either key is null, completes without error.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.deleteTopicStatement.release(_stmt);
    }
  }

  // Returns all topics of one instituteUserId, or an empty list when none match.
  @Override
  public List<RoomTopic> getTopics(String instituteUserId) {
    // Rows are sorted by lastMessageTimeStamp, largest first; SQLite sorts NULL lowest, so topics
    // with no last-message time come last.
    final String _sql = "SELECT * FROM room_topic_data_table WHERE instituteUserId = ? ORDER BY lastMessageTimeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null instituteUserId binds NULL, which matches no row and yields an empty list.
    if (instituteUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, instituteUserId);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
      final int _cursorIndexOfTopicTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "topicTimeStamp");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfLastMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageContent");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
      final int _cursorIndexOfLastMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTimeStamp");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfTopicCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicCategoryId");
      final int _cursorIndexOfTopicCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicCategoryName");
      final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
      final int _cursorIndexOfCreatedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByName");
      final int _cursorIndexOfTopicMemberList = CursorUtil.getColumnIndexOrThrow(_cursor, "topicMemberList");
      final int _cursorIndexOfFromUn = CursorUtil.getColumnIndexOrThrow(_cursor, "from_un");
      final int _cursorIndexOfToUn = CursorUtil.getColumnIndexOrThrow(_cursor, "to_un");
      final int _cursorIndexOfInstituteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "instituteUserId");
      final int _cursorIndexOfMcount = CursorUtil.getColumnIndexOrThrow(_cursor, "mcount");
      // Sized from getCount so the list does not need to grow while the loop fills it.
      final List<RoomTopic> _result = new ArrayList<RoomTopic>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // body never runs on an empty cursor.
      while(_cursor.moveToNext()) {
        final RoomTopic _item;
        _item = new RoomTopic();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _item.setTopicId(_tmpTopicId);
        final String _tmpTopicName;
        _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
        _item.setTopicName(_tmpTopicName);
        final String _tmpTopicTimeStamp;
        _tmpTopicTimeStamp = _cursor.getString(_cursorIndexOfTopicTimeStamp);
        _item.setTopicTimeStamp(_tmpTopicTimeStamp);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item.setMessageType(_tmpMessageType);
        final String _tmpLastMessageContent;
        _tmpLastMessageContent = _cursor.getString(_cursorIndexOfLastMessageContent);
        _item.setLastMessageContent(_tmpLastMessageContent);
        final String _tmpLastMessageId;
        _tmpLastMessageId = _cursor.getString(_cursorIndexOfLastMessageId);
        _item.setLastMessageId(_tmpLastMessageId);
        final String _tmpLastMessageTimeStamp;
        _tmpLastMessageTimeStamp = _cursor.getString(_cursorIndexOfLastMessageTimeStamp);
        _item.setLastMessageTimeStamp(_tmpLastMessageTimeStamp);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _item.setUnreadCount(_tmpUnreadCount);
        final int _tmpTopicCategoryId;
        _tmpTopicCategoryId = _cursor.getInt(_cursorIndexOfTopicCategoryId);
        _item.setTopicCategoryId(_tmpTopicCategoryId);
        final String _tmpTopicCategoryName;
        _tmpTopicCategoryName = _cursor.getString(_cursorIndexOfTopicCategoryName);
        _item.setTopicCategoryName(_tmpTopicCategoryName);
        final String _tmpCreatedById;
        _tmpCreatedById = _cursor.getString(_cursorIndexOfCreatedById);
        _item.setCreatedById(_tmpCreatedById);
        final String _tmpCreatedByName;
        _tmpCreatedByName = _cursor.getString(_cursorIndexOfCreatedByName);
        _item.setCreatedByName(_tmpCreatedByName);
        final String _tmpTopicMemberList;
        _tmpTopicMemberList = _cursor.getString(_cursorIndexOfTopicMemberList);
        _item.setTopicMemberList(_tmpTopicMemberList);
        final String _tmpFromUn;
        _tmpFromUn = _cursor.getString(_cursorIndexOfFromUn);
        _item.setFromUn(_tmpFromUn);
        final String _tmpToUn;
        _tmpToUn = _cursor.getString(_cursorIndexOfToUn);
        _item.setToUn(_tmpToUn);
        final String _tmpInstituteUserId;
        _tmpInstituteUserId = _cursor.getString(_cursorIndexOfInstituteUserId);
        // The stored instituteUserId is copied back through setLoginUserId, as in getTopic.
        _item.setLoginUserId(_tmpInstituteUserId);
        final int _tmpMcount;
        _tmpMcount = _cursor.getInt(_cursorIndexOfMcount);
        _item.setMcount(_tmpMcount);
        _result.add(_item);
      }
      // Callers get a new list on each call, in cursor order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only the topicName of one topicId and instituteUserId pair, or null when no row
  // matches; when several rows match, the first row's name is returned.
  @Override
  public String getTopicName(String topicId, String instituteUserId) {
    // Selects a single column, so the value is read by position 0 below, not by name.
    final String _sql = "SELECT topicName FROM room_topic_data_table where topicId = ? AND instituteUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (topicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topicId);
    }
    _argIndex = 2;
    if (instituteUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, instituteUserId);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final String _result;
      // An empty cursor gives null; otherwise the first row is read.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
