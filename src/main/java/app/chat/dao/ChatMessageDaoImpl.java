/*
 * Stores and reads chat messages in the `room_chat_msg_table` SQLite table through Room, mapping
 * each ChatMessage to 15 columns. The two writes use statement holders built once in the
 * constructor: an upsert of whole messages, and an UPDATE that fills in server-side fields on rows
 * found by tempId. Each read builds a pooled query, binds its arguments by position, copies every
 * cursor row into a new ChatMessage through setters, and closes the cursor and releases the query
 * in a finally block. Every method first checks that it is not running inside a suspending Room
 * transaction, and both writes run inside their own transaction. All reads except getMessage sort
 * by messageTimeStamp, newest first.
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

import app.chat.model.ChatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MessageDao over a single RoomDatabase. An instance holds only the database and two
 * reusable write statements, so each read method stands alone and can be called repeatedly. The
 * column names read back in the mappers must match the table, or getColumnIndexOrThrow fails when
 * the query runs.
 */
public final class ChatMessageDaoImpl implements MessageDao {
  /**
   * Every statement and query runs against this database. It also supplies the transaction calls
   * and the suspending-transaction check used at the start of each method.
   */
  private final RoomDatabase database;

  /**
   * Builds and binds the upsert used by insertMessage. Its bind fills 15 placeholders in the same
   * order as the column list in createQuery.
   */
  private final EntityInsertionAdapter<ChatMessage> insertionAdapter;

  /**
   * One compiled UPDATE shared by all updateMessage calls. It is acquired and released around each
   * use, so the next call gets the same statement back.
   */
  private final SharedSQLiteStatement updateAdapter;

  /**
   * Creates the statement holders for the given database. Their SQL comes from createQuery only
   * when a statement is first acquired, so nothing is compiled during construction.
   */
  public ChatMessageDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ChatMessage>(database) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with a stored row on a unique constraint
        // deletes that row and is written in its place. nullif(?, 0) sends NULL instead of an id
        // of 0, so an id of 0 is never written as a literal value.
        return "INSERT OR REPLACE INTO `room_chat_msg_table` (`id`,`messageId`,`topicId`,`senderId`,`messageType`,`message`,`messageTimeStamp`,`messageStatus`,`messageDate`,`messageDeletedBy`,`tempId`,`messageDateFromServer`,`senderName`,`from_un`,`to_un`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        // Placeholder numbers follow the column list: 1 is id, 2 is messageId, and so on up to 15
        // for to_un. Reordering the columns means renumbering every bind call below.
        stmt.bindLong(1, value.getId());
        // Each String field needs the bindNull branch because Android's SQLite statements reject a
        // null passed to bindString. The same pattern repeats for every String column.
        if (value.getMessageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageId());
        }
        if (value.getTopicId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTopicId());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSenderId());
        }
        // The primitive fields (id, messageType, messageTimeStamp, messageStatus and
        // messageDeletedBy) always bind as integers, so this path never stores NULL in those
        // columns.
        stmt.bindLong(5, value.getMessageType());
        if (value.getMessage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessage());
        }
        stmt.bindLong(7, value.getMessageTimeStamp());
        stmt.bindLong(8, value.getMessageStatus());
        if (value.getMessageDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMessageDate());
        }
        stmt.bindLong(10, value.getMessageDeletedBy());
        if (value.getTempId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTempId());
        }
        if (value.getMessageDateFromServer() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMessageDateFromServer());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSenderName());
        }
        if (value.getFromUn() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFromUn());
        }
        if (value.getToUn() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getToUn());
        }
      }
    };
    // The deletion adapter and the delete-all statement are created but never kept.
    new EntityDeletionOrUpdateAdapter<ChatMessage>(database) {
      @Override
      public String createQuery() {
        // Matches on id alone, so bind sets only that one placeholder.
        return "DELETE FROM `room_chat_msg_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Sets five columns on every row whose tempId matches. The placeholders, in order, are
    // messageDateFromServer, senderName, messageStatus, message, messageId and tempId, which is
    // the order updateMessage binds them in.
    this.updateAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "UPDATE room_chat_msg_table SET messageDateFromServer = ?, senderName = ?, messageStatus = ?,message = ?, messageId = ? WHERE tempId =?";
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so running it would remove every row in the table.
        final String _query = "DELETE FROM room_chat_msg_table";
        return _query;
      }
    };
  }

  /**
   * Returns one page of a topic's messages that are older than timeFrom, newest first. The
   * timestamp filter is applied before LIMIT and OFFSET, so the offset counts only rows older than
   * the cutoff. For example, pageSize 20 and offset 40 return the 41st to 60th of those rows. A
   * null chatId or timeFrom binds NULL, and a comparison with NULL is never true, so the result is
   * then an empty list.
   */
  @Override
  public List<ChatMessage> getMessagesPageForUser(String chatId, int pageSize, int offset,
      String timeFrom) {
    final String _sql = "SELECT * FROM room_chat_msg_table WHERE topicId = ? AND messageTimeStamp < ? ORDER BY messageTimeStamp DESC LIMIT ? OFFSET ? ";
    // acquire takes a pooled query object sized for four arguments. The finally block releases it
    // so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    _argIndex = 2;
    if (timeFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      // timeFrom is bound as text, while messageTimeStamp is read back with getLong. How SQLite
      // compares the two follows the column's declared affinity.
      _statement.bindString(_argIndex, timeFrom);
    }
    _argIndex = 3;
    // LIMIT and OFFSET are bound as integers at positions 3 and 4, after the two filter values, to
    // match their order in the SQL.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    // Throws if the call is made from inside a suspending Room transaction, where a blocking query
    // is not allowed. Each method in this class starts with the same check.
    database.assertNotSuspendingTransaction();
    // The false argument means the cursor is not first copied into memory, and null means no
    // cancellation signal. The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a name is missing from the result, so a column renamed in the
      // table but not here breaks the whole query.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTimeStamp");
      final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
      final int _cursorIndexOfMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDate");
      final int _cursorIndexOfMessageDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDeletedBy");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfMessageDateFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDateFromServer");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfFromUn = CursorUtil.getColumnIndexOrThrow(_cursor, "from_un");
      final int _cursorIndexOfToUn = CursorUtil.getColumnIndexOrThrow(_cursor, "to_un");
      // Sizing the list to getCount avoids regrowth. An empty result gives an empty list, never
      // null.
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        final int _tmpId;
        // For a NULL column, Android's SQLite cursor returns 0 from getInt and null from
        // getString, so missing values arrive as 0 or null rather than throwing.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        _item.setMessageId(_tmpMessageId);
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _item.setTopicId(_tmpTopicId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        _item.setSenderId(_tmpSenderId);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item.setMessageType(_tmpMessageType);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final long _tmpMessageTimeStamp;
        // messageTimeStamp is the only column read with getLong, which keeps the full 64-bit value
        // that the sort and the cutoff filters use.
        _tmpMessageTimeStamp = _cursor.getLong(_cursorIndexOfMessageTimeStamp);
        _item.setMessageTimeStamp(_tmpMessageTimeStamp);
        final int _tmpMessageStatus;
        _tmpMessageStatus = _cursor.getInt(_cursorIndexOfMessageStatus);
        _item.setMessageStatus(_tmpMessageStatus);
        final String _tmpMessageDate;
        _tmpMessageDate = _cursor.getString(_cursorIndexOfMessageDate);
        _item.setMessageDate(_tmpMessageDate);
        final int _tmpMessageDeletedBy;
        _tmpMessageDeletedBy = _cursor.getInt(_cursorIndexOfMessageDeletedBy);
        _item.setMessageDeletedBy(_tmpMessageDeletedBy);
        final String _tmpTempId;
        _tmpTempId = _cursor.getString(_cursorIndexOfTempId);
        _item.setTempId(_tmpTempId);
        final String _tmpMessageDateFromServer;
        _tmpMessageDateFromServer = _cursor.getString(_cursorIndexOfMessageDateFromServer);
        _item.setMessageDateFromServer(_tmpMessageDateFromServer);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _item.setSenderName(_tmpSenderName);
        final String _tmpFromUn;
        _tmpFromUn = _cursor.getString(_cursorIndexOfFromUn);
        _item.setFromUn(_tmpFromUn);
        final String _tmpToUn;
        _tmpToUn = _cursor.getString(_cursorIndexOfToUn);
        _item.setToUn(_tmpToUn);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including when a column lookup throws, so neither the cursor nor the
      // pooled query is left held.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the messageId of a message in topicId whose messageId equals mId, or null when none
   * matches, which makes it an existence check. i is bound as the LIMIT, but only the first row is
   * read: i = 1 and i = 10 give the same answer, while i = 0 yields no rows and so null. A null
   * topicId or mId never matches, because = NULL is never true in SQL.
   */
  @Override
  public String findMessage(String topicId, String mId, int i) {
    final String _sql = "SELECT messageId FROM room_chat_msg_table WHERE topicId = ? AND messageId = ? ORDER BY messageTimeStamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (topicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topicId);
    }
    _argIndex = 2;
    if (mId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, i);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      String _result;
      // moveToFirst returns false on an empty result. getString(0) reads the only selected column,
      // messageId.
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

  /**
   * Writes all the given messages in one transaction, so either every row is stored or none is. An
   * empty array still opens and commits a transaction that writes nothing. Each message goes
   * through the INSERT OR REPLACE statement, so a message that clashes with a stored row replaces
   * that row.
   */
  @Override
  public void insertMessage(ChatMessage... messages) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // setTransactionSuccessful() only marks the transaction successful. It is skipped if the
      // insert throws, so endTransaction() then rolls everything back.
      insertionAdapter.insert(messages);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Loads every message of a topic into one list, newest first, with no paging, so the list grows
   * with the topic. A null topicId returns an empty list.
   */
  @Override
  public List<ChatMessage> getMessages(String topicId) {
    final String _sql = "SELECT * FROM room_chat_msg_table where topicId = ? ORDER BY messageTimeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (topicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topicId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Same column mapping as getMessagesPageForUser. A change to ChatMessage's columns has to be
      // made in all five mappers in this class.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTimeStamp");
      final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
      final int _cursorIndexOfMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDate");
      final int _cursorIndexOfMessageDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDeletedBy");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfMessageDateFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDateFromServer");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfFromUn = CursorUtil.getColumnIndexOrThrow(_cursor, "from_un");
      final int _cursorIndexOfToUn = CursorUtil.getColumnIndexOrThrow(_cursor, "to_un");
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        _item.setMessageId(_tmpMessageId);
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _item.setTopicId(_tmpTopicId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        _item.setSenderId(_tmpSenderId);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item.setMessageType(_tmpMessageType);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final long _tmpMessageTimeStamp;
        _tmpMessageTimeStamp = _cursor.getLong(_cursorIndexOfMessageTimeStamp);
        _item.setMessageTimeStamp(_tmpMessageTimeStamp);
        final int _tmpMessageStatus;
        _tmpMessageStatus = _cursor.getInt(_cursorIndexOfMessageStatus);
        _item.setMessageStatus(_tmpMessageStatus);
        final String _tmpMessageDate;
        _tmpMessageDate = _cursor.getString(_cursorIndexOfMessageDate);
        _item.setMessageDate(_tmpMessageDate);
        final int _tmpMessageDeletedBy;
        _tmpMessageDeletedBy = _cursor.getInt(_cursorIndexOfMessageDeletedBy);
        _item.setMessageDeletedBy(_tmpMessageDeletedBy);
        final String _tmpTempId;
        _tmpTempId = _cursor.getString(_cursorIndexOfTempId);
        _item.setTempId(_tmpTempId);
        final String _tmpMessageDateFromServer;
        _tmpMessageDateFromServer = _cursor.getString(_cursorIndexOfMessageDateFromServer);
        _item.setMessageDateFromServer(_tmpMessageDateFromServer);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _item.setSenderName(_tmpSenderName);
        final String _tmpFromUn;
        _tmpFromUn = _cursor.getString(_cursorIndexOfFromUn);
        _item.setFromUn(_tmpFromUn);
        final String _tmpToUn;
        _tmpToUn = _cursor.getString(_cursorIndexOfToUn);
        _item.setToUn(_tmpToUn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the stored message that a tempId refers to within a topic. With LIMIT 1 and moveToFirst,
   * it returns either a fully mapped ChatMessage or null when nothing matches. The query has no
   * ORDER BY, so if several rows match, it does not fix which one comes back.
   */
  @Override
  public ChatMessage getMessage(String topicId, String tId) {
    final String _sql = "SELECT * FROM room_chat_msg_table WHERE topicId = ? AND tempId =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (topicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topicId);
    }
    _argIndex = 2;
    if (tId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTimeStamp");
      final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
      final int _cursorIndexOfMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDate");
      final int _cursorIndexOfMessageDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDeletedBy");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfMessageDateFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDateFromServer");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfFromUn = CursorUtil.getColumnIndexOrThrow(_cursor, "from_un");
      final int _cursorIndexOfToUn = CursorUtil.getColumnIndexOrThrow(_cursor, "to_un");
      final ChatMessage _result;
      if(_cursor.moveToFirst()) {
        _result = new ChatMessage();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        _result.setMessageId(_tmpMessageId);
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _result.setTopicId(_tmpTopicId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        _result.setSenderId(_tmpSenderId);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _result.setMessageType(_tmpMessageType);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _result.setMessage(_tmpMessage);
        final long _tmpMessageTimeStamp;
        _tmpMessageTimeStamp = _cursor.getLong(_cursorIndexOfMessageTimeStamp);
        _result.setMessageTimeStamp(_tmpMessageTimeStamp);
        final int _tmpMessageStatus;
        _tmpMessageStatus = _cursor.getInt(_cursorIndexOfMessageStatus);
        _result.setMessageStatus(_tmpMessageStatus);
        final String _tmpMessageDate;
        _tmpMessageDate = _cursor.getString(_cursorIndexOfMessageDate);
        _result.setMessageDate(_tmpMessageDate);
        final int _tmpMessageDeletedBy;
        _tmpMessageDeletedBy = _cursor.getInt(_cursorIndexOfMessageDeletedBy);
        _result.setMessageDeletedBy(_tmpMessageDeletedBy);
        final String _tmpTempId;
        _tmpTempId = _cursor.getString(_cursorIndexOfTempId);
        _result.setTempId(_tmpTempId);
        final String _tmpMessageDateFromServer;
        _tmpMessageDateFromServer = _cursor.getString(_cursorIndexOfMessageDateFromServer);
        _result.setMessageDateFromServer(_tmpMessageDateFromServer);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _result.setSenderName(_tmpSenderName);
        final String _tmpFromUn;
        _tmpFromUn = _cursor.getString(_cursorIndexOfFromUn);
        _result.setFromUn(_tmpFromUn);
        final String _tmpToUn;
        _tmpToUn = _cursor.getString(_cursorIndexOfToUn);
        _result.setToUn(_tmpToUn);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Overwrites messageDateFromServer, senderName, messageStatus, message and messageId on every
   * row whose tempId equals tempId. topicId is not part of the filter. The arguments bind in
   * signature order to placeholders 1 to 6. A null string argument stores NULL in its column,
   * while a null tempId matches no row, so the call then changes nothing.
   */
  @Override
  public void updateMessage(String messageDateFromServer, String senderName, int status,
      String msg, String id, String tempId) {
    database.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It is released in the finally block, so it
    // goes back to the holder even when the update throws.
    final SupportSQLiteStatement _stmt = updateAdapter.acquire();
    int _argIndex = 1;
    if (messageDateFromServer == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageDateFromServer);
    }
    _argIndex = 2;
    if (senderName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, senderName);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 4;
    if (msg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msg);
    }
    _argIndex = 5;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 6;
    if (tempId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tempId);
    }
    // All binding happens before the transaction opens, and only executeUpdateDelete runs inside
    // it. The count of changed rows it returns is discarded, so callers cannot tell whether tempId
    // matched any row.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached and otherwise rolls
      // back; the statement is returned to the holder afterwards.
      database.endTransaction();
      updateAdapter.release(_stmt);
    }
  }

  /**
   * Offset paging over one topic, newest first. pageSize 20 with offset 0 gives the 20 newest
   * messages, and offset 20 gives the next 20. Offsets count from whatever is newest at call time,
   * so one newer message stored between two calls shifts later pages by one row. The last row of
   * one page then appears again at the top of the next.
   */
  @Override
  public List<ChatMessage> getMessagesPage(String chatId, int pageSize, int offset) {
    final String _sql = "SELECT * FROM room_chat_msg_table  where topicId = ? ORDER BY messageTimeStamp DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTimeStamp");
      final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
      final int _cursorIndexOfMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDate");
      final int _cursorIndexOfMessageDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDeletedBy");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfMessageDateFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDateFromServer");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfFromUn = CursorUtil.getColumnIndexOrThrow(_cursor, "from_un");
      final int _cursorIndexOfToUn = CursorUtil.getColumnIndexOrThrow(_cursor, "to_un");
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        _item.setMessageId(_tmpMessageId);
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _item.setTopicId(_tmpTopicId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        _item.setSenderId(_tmpSenderId);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item.setMessageType(_tmpMessageType);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final long _tmpMessageTimeStamp;
        _tmpMessageTimeStamp = _cursor.getLong(_cursorIndexOfMessageTimeStamp);
        _item.setMessageTimeStamp(_tmpMessageTimeStamp);
        final int _tmpMessageStatus;
        _tmpMessageStatus = _cursor.getInt(_cursorIndexOfMessageStatus);
        _item.setMessageStatus(_tmpMessageStatus);
        final String _tmpMessageDate;
        _tmpMessageDate = _cursor.getString(_cursorIndexOfMessageDate);
        _item.setMessageDate(_tmpMessageDate);
        final int _tmpMessageDeletedBy;
        _tmpMessageDeletedBy = _cursor.getInt(_cursorIndexOfMessageDeletedBy);
        _item.setMessageDeletedBy(_tmpMessageDeletedBy);
        final String _tmpTempId;
        _tmpTempId = _cursor.getString(_cursorIndexOfTempId);
        _item.setTempId(_tmpTempId);
        final String _tmpMessageDateFromServer;
        _tmpMessageDateFromServer = _cursor.getString(_cursorIndexOfMessageDateFromServer);
        _item.setMessageDateFromServer(_tmpMessageDateFromServer);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _item.setSenderName(_tmpSenderName);
        final String _tmpFromUn;
        _tmpFromUn = _cursor.getString(_cursorIndexOfFromUn);
        _item.setFromUn(_tmpFromUn);
        final String _tmpToUn;
        _tmpToUn = _cursor.getString(_cursorIndexOfToUn);
        _item.setToUn(_tmpToUn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the messages of one topic that are newer than time, newest first, with no limit. The
   * user argument is matched against topicId. Messages whose timestamp equals time are left out
   * because the comparison is strict. A null user or time gives an empty list.
   */
  @Override
  public List<ChatMessage> getMessagesForUser(String user, String time) {
    final String _sql = "SELECT * FROM room_chat_msg_table WHERE topicId = ? AND messageTimeStamp > ? ORDER BY messageTimeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    _argIndex = 2;
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, time);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTimeStamp");
      final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
      final int _cursorIndexOfMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDate");
      final int _cursorIndexOfMessageDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDeletedBy");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfMessageDateFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDateFromServer");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfFromUn = CursorUtil.getColumnIndexOrThrow(_cursor, "from_un");
      final int _cursorIndexOfToUn = CursorUtil.getColumnIndexOrThrow(_cursor, "to_un");
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        _item.setMessageId(_tmpMessageId);
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _item.setTopicId(_tmpTopicId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        _item.setSenderId(_tmpSenderId);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item.setMessageType(_tmpMessageType);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final long _tmpMessageTimeStamp;
        _tmpMessageTimeStamp = _cursor.getLong(_cursorIndexOfMessageTimeStamp);
        _item.setMessageTimeStamp(_tmpMessageTimeStamp);
        final int _tmpMessageStatus;
        _tmpMessageStatus = _cursor.getInt(_cursorIndexOfMessageStatus);
        _item.setMessageStatus(_tmpMessageStatus);
        final String _tmpMessageDate;
        _tmpMessageDate = _cursor.getString(_cursorIndexOfMessageDate);
        _item.setMessageDate(_tmpMessageDate);
        final int _tmpMessageDeletedBy;
        _tmpMessageDeletedBy = _cursor.getInt(_cursorIndexOfMessageDeletedBy);
        _item.setMessageDeletedBy(_tmpMessageDeletedBy);
        final String _tmpTempId;
        _tmpTempId = _cursor.getString(_cursorIndexOfTempId);
        _item.setTempId(_tmpTempId);
        final String _tmpMessageDateFromServer;
        _tmpMessageDateFromServer = _cursor.getString(_cursorIndexOfMessageDateFromServer);
        _item.setMessageDateFromServer(_tmpMessageDateFromServer);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _item.setSenderName(_tmpSenderName);
        final String _tmpFromUn;
        _tmpFromUn = _cursor.getString(_cursorIndexOfFromUn);
        _item.setFromUn(_tmpFromUn);
        final String _tmpToUn;
        _tmpToUn = _cursor.getString(_cursorIndexOfToUn);
        _item.setToUn(_tmpToUn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like findMessage but keyed by tempId: returns the messageId of the newest row in the topic
   * with that tempId, or null when there is no such row. It also returns null for a matching row
   * whose messageId column is NULL, so a null result does not always mean the row is absent.
   */
  @Override
  public String findMessageByTempId(String topicId, String tempId, int i) {
    final String _sql = "SELECT messageId FROM room_chat_msg_table WHERE topicId = ? AND tempId = ? ORDER BY messageTimeStamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (topicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topicId);
    }
    _argIndex = 2;
    if (tempId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tempId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, i);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      String _result;
      if(_cursor.moveToFirst()) {
        // getString(0) returns null when the stored messageId is NULL.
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
