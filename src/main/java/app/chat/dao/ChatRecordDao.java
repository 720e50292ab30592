/*
 * Declares the storage operations for chat topics held as RoomTopic records. It covers batch
 * insert, update, and lookup and delete by topicId together with mUniqueId. It also lists all
 * topics for one mUniqueId and reads or updates a topic's unread count.
 */
package app.chat.dao;

import app.chat.model.RoomTopic;

import java.util.ArrayList;
import java.util.List;

public interface ChatRecordDao {

    /**
     * chat list to store message.
     *
     * @param rseverConversationModel recent chat records
     */
    void insertTopics(ArrayList<RoomTopic> rseverConversationModel);

    /**
     * chat record with topicid.
     */
    RoomTopic getTopic(String topicId, String mUniqueId);

    void updateUnreadCount(String id, int value, String name, String timestamp);

    int getUnreadCount(String roomTopicId);

    void updateTopic(RoomTopic recentRoomModel);

    void deleteTopic(String topicId, String mUniqueId);

    List<RoomTopic> getTopics(String mUniqueId);

    String getTopicName(String topicId, String mUniqueId);

}
