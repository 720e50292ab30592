package app.chat.dao;

import app.chat.model.RoomTopic;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage contract for recent chat records kept as RoomTopic rows, keyed by topic id together with
 * mUniqueId.
 */
public interface ChatRecordDao {

    /**
     * chat list to store message.
     *
     * @param rseverConversationModel recent chat records
     */
    void saveRecords(ArrayList<RoomTopic> rseverConversationModel);

    /**
     * chat record with topicid.
     */
    RoomTopic getRecord(String topicId, String mUniqueId);

    /**
     * Parameters are passed as separate fields rather than as a RoomTopic.
     */
    void insertRecord(String id, int value, String name, String timestamp);

    /**
     * Returns a count of records for the given topic id.
     */
    int countRecords(String roomTopicId);

    void updateRecord(RoomTopic recentRoomModel);

    void deleteRecord(String topicId, String mUniqueId);

    List<RoomTopic> getRecords(String mUniqueId);

    String getRecordValue(String topicId, String mUniqueId);

}
