/*
 * Declares batch insert, lookup by topic, and two topic-keyed write operations on topic member
 * records.
 */
package app.chat.dao;

import app.chat.model.RoomMember;

import java.util.ArrayList;
import java.util.List;

public interface TopicMemberDao {
  void insertMembers(ArrayList<RoomMember> members);

  List<RoomMember> getMembers(String topicId);

  void deleteMembers(String topicId);

  void updateMember(String topicId, String userId);
}
