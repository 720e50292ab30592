/*
 * Stores and reads the members of topics in room_topic_members_data_table, implementing
 * TopicMemberDao. The constructor prepares an insert-or-replace adapter and two shared delete
 * statements, one keyed on topicId alone and one on topicId plus userId. Each write binds its
 * arguments, runs in its own transaction and returns the shared statement in a finally block.
 * getMembers binds a pooled query, maps each cursor row into a RoomMember, then closes the cursor
 * and releases the query. updateMember removes rows rather than changing them, through the topicId
 * and userId statement.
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

import app.chat.model.RoomMember;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TopicMemberDaoImpl implements TopicMemberDao {
  // Database that the member query runs against and whose transactions wrap each write.
  private final RoomDatabase db;

  // Batch insert used by insertMembers; it binds the 10 columns in the order of its column list.
  private final EntityInsertionAdapter<RoomMember> insertAdapter;

  // Shared statement that deleteMembers binds with a topicId to remove every member of that topic.
  private final SharedSQLiteStatement deleteByTopicStatement;

  // Shared statement that updateMember binds with a topicId and userId to remove the matching
  // member rows.
  private final SharedSQLiteStatement deleteByTopicAndUserStatement;

  // Builds each adapter and statement against the same database; no SQL runs until a method below
  // uses one.
  public TopicMemberDaoImpl(RoomDatabase _db) {
    this.db = _db;
    this.insertAdapter = new EntityInsertionAdapter<RoomMember>(_db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in id for a member whose id is 0, so it goes in without an
        // explicit id, while id 5 is written as 5. OR REPLACE means a row that collides on a key
        // or unique constraint is deleted and replaced by the new row, instead of aborting the
        // batch.
        return "INSERT OR REPLACE INTO `room_topic_members_data_table` (`id`,`topicId`,`userName`,`profilePic`,`memberId`,`userId`,`createdDate`,`adminUserId`,`isAdmin`,`roleId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomMember value) {
        // Placeholder numbers follow the column list: 1 is id, 2 is topicId, and so on to 10 for
        // roleId.
        stmt.bindLong(1, value.getId());
        // Nullable string columns bind SQL NULL for a null getter value, since bindString does not
        // accept null.
        if (value.getTopicId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopicId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getProfilePic() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfilePic());
        }
        if (value.getMemberId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMemberId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedDate());
        }
        if (value.getAdminUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdminUserId());
        }
        // isAdmin and roleId are bound as longs with no NULL branch.
        stmt.bindLong(9, value.getIsAdmin());
        stmt.bindLong(10, value.getRoleId());
      }
    };
    new EntityDeletionOrUpdateAdapter<RoomMember>(_db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `room_topic_members_data_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomMember value) {
        stmt.bindLong(1, value.getId());
      }
    };
    new EntityDeletionOrUpdateAdapter<RoomMember>(_db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `room_topic_members_data_table` SET `id` = ?,`topicId` = ?,`userName` = ?,`profilePic` = ?,`memberId` = ?,`userId` = ?,`createdDate` = ?,`adminUserId` = ?,`isAdmin` = ?,`roleId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomMember value) {
        stmt.bindLong(1, value.getId());
        if (value.getTopicId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopicId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getProfilePic() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfilePic());
        }
        if (value.getMemberId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMemberId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedDate());
        }
        if (value.getAdminUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdminUserId());
        }
        stmt.bindLong(9, value.getIsAdmin());
        stmt.bindLong(10, value.getRoleId());
        stmt.bindLong(11, value.getId());
      }
    };
    this.deleteByTopicStatement = new SharedSQLiteStatement(_db) {
      @Override
      public String createQuery() {
        // Removes every member row of one topic; a NULL topicId matches nothing.
        final String _query = "DELETE FROM room_topic_members_data_table where topicId = ?";
        return _query;
      }
    };
    this.deleteByTopicAndUserStatement = new SharedSQLiteStatement(_db) {
      @Override
      public String createQuery() {
        // Matches on both topicId and userId, so only that user's rows in that topic are removed.
        final String _query = "DELETE FROM room_topic_members_data_table where topicId =? AND userId = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(_db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room_topic_members_data_table";
        return _query;
      }
    };
  }

  // Inserts or replaces the whole list in one transaction; if any insert throws, the transaction
  // is not marked successful and nothing is kept.
  @Override
  public void insertMembers(ArrayList<RoomMember> list) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.insertAdapter.insert(list);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // Returns all members of one topic. With no ORDER BY, the row order is whatever SQLite yields,
  // and a null topicId gives an empty list.
  @Override
  public List<RoomMember> getMembers(String topicId) {
    final String _sql = "SELECT * FROM room_topic_members_data_table where topicId =? ";
    // Pooled query with one argument slot, released in the finally block after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (topicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topicId);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column makes
      // getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfAdminUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminUserId");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      // Sized from getCount so the list does not need to grow while the loop fills it.
      final List<RoomMember> _result = new ArrayList<RoomMember>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty result skips the loop and returns an
      // empty list.
      while(_cursor.moveToNext()) {
        final RoomMember _item;
        _item = new RoomMember();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _item.setTopicId(_tmpTopicId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpProfilePic;
        _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
        _item.setProfilePic(_tmpProfilePic);
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        _item.setMemberId(_tmpMemberId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreatedDate(_tmpCreatedDate);
        final String _tmpAdminUserId;
        _tmpAdminUserId = _cursor.getString(_cursorIndexOfAdminUserId);
        _item.setAdminUserId(_tmpAdminUserId);
        final int _tmpIsAdmin;
        _tmpIsAdmin = _cursor.getInt(_cursorIndexOfIsAdmin);
        // isAdmin is stored and read back as an int, not a boolean.
        _item.setIsAdmin(_tmpIsAdmin);
        final int _tmpRoleId;
        _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRoleId(_tmpRoleId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteMembers(String topicId) {
    this.db.assertNotSuspendingTransaction();
    // The shared statement is bound on each call and released after endTransaction.
    SupportSQLiteStatement _stmt = this.deleteByTopicStatement.acquire();
    int _argIndex = 1;
    if (topicId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, topicId);
    }
    this.db.beginTransaction();
    try {
      // The deleted-row count is ignored, so a topic with no members passes without error.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // Returns the statement even if the delete throws.
      this.deleteByTopicStatement.release(_stmt);
    }
  }

  // Deletes the member rows that match both topicId and userId in one transaction; no columns are
  // updated. A null for either key deletes nothing.
  @Override
  public void updateMember(String topicId, String userId) {
    this.db.assertNotSuspendingTransaction();
    // Uses the topicId and userId delete statement, binding topicId first and userId second to
    // match its placeholders.
    SupportSQLiteStatement _stmt = this.deleteByTopicAndUserStatement.acquire();
    int _argIndex = 1;
    if (topicId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, topicId);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    this.db.beginTransaction();
    try {
      // The count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // Releasing in finally keeps the shared statement available to the next call after a
      // failure.
      this.deleteByTopicAndUserStatement.release(_stmt);
    }
  }
}
