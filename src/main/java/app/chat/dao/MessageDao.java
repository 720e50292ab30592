/*
 * Declares the Room queries for the messages table, each scoped to one topicId. They cover
 * reading, paging, inserting, updating and looking up single columns. Reads return whole
 * ChatMessage rows, except the two find methods, which return one column as a String.
 */
package app.chat.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.chat.model.ChatMessage;

import java.util.List;

@Dao
public interface MessageDao {

    @Query("SELECT * FROM messages WHERE topicId = :topicId")
    List<ChatMessage> getMessages(final String topicId);

    /**
     * SQLite reads LIMIT skip, limit as offset then count. For example, skip=20 and limit=10
     * returns the 21st through 30th matching rows. The test_limit clause is true for any value, so
     * it never filters rows. There is no ORDER BY, so row order is whatever SQLite yields.
     */
    @Query("SELECT * FROM messages WHERE topicId = :topicId AND (:test_limit IS NULL OR :test_limit IS NOT NULL) LIMIT :skip, :limit")
    List<ChatMessage> getMessagesPageForUser(final String topicId, final int skip, final int limit, String test_limit);

    @Query("SELECT * FROM messages WHERE topicId = :topicId AND id = :id")
    ChatMessage getMessage(final String id, final String topicId);

    /**
     * With REPLACE, a row whose key matches an incoming message is overwritten instead of failing
     * the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessage(ChatMessage... messages);

    /**
     * Matches on both topicId and id. If no row matches, nothing changes and no error is raised.
     */
    @Query("UPDATE messages SET from_user_id = :fromUserId, message = :message, messageDate = :messageDate,status = :status WHERE topicId = :topicId AND id = :id")
    void updateMessage(final String id, final String topicId, int status, String fromUserId, String message, String messageDate);

    /**
     * The page argument is a row offset, not a page index. For example, page=10 and pageSize=10
     * returns rows 11–20 in messageDate, then id, order.
     */
    @Query("SELECT * FROM messages WHERE topicId = :topicId ORDER BY messageDate, id LIMIT :page, :pageSize")
    List<ChatMessage> getMessagesPage(final String topicId, final int page, final int pageSize);

    @Query("SELECT from_user_id FROM messages WHERE topicId = :topicId AND id = :id AND type = :type")
    String findMessage (String topicId, String id,int type);

    @Query("SELECT status FROM messages WHERE topicId = :topicId AND id = :id AND type = :type")
    String findMessageByTempId (String topicId, String id, int type);

    @Query("SELECT * FROM messages WHERE topicId = :topicId AND from_user_id = :id")
    List<ChatMessage> getMessagesForUser (String topicId, String id);

}
