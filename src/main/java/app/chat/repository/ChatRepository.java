/*
 * Sits between server JSON packets and the local chat database: read methods hand queries straight
 * to the topic, message and member DAOs, while handleMembersResponse and syncRoomTopics turn JSON
 * into RoomMember and RoomTopic objects and write them. Topic lookups, deletes and syncs are
 * scoped by the institute user id read from AppUtils.SessionPrefs at call time.
 * handleMembersResponse, deleteRoomTopic and syncRoomTopics print and swallow their failures
 * instead of rethrowing them.
 */
package app.chat.repository;

import android.content.Intent;

import com.lorriro.Utils.AppUtils;
import com.lorriro.socket.roomDatabase.database.ChatDatabase;
import com.lorriro.webserviceConstant.MyApplication;

import app.chat.model.ChatMessage;
import app.chat.model.RoomMember;
import app.chat.model.RoomTopic;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatRepository {

    private static volatile ChatRepository instance;

    /**
     * Lazily creates the shared instance on first call; the method is synchronized, so concurrent
     * first callers still receive one object.
     */
    public static synchronized ChatRepository getInstance() {
        if (instance == null) {
            instance = new ChatRepository();
        }
        return instance;
    }

    public void updateMember(String topicId, String memberId) {
        ChatDatabase.getInstance().getMembersDao().updateMember(topicId, memberId);
    }

    /**
     * An empty myUserName returns every message of the topic, and any other name goes to the
     * per-user query; a null name throws NullPointerException at the equalsIgnoreCase call.
     */
    public List<ChatMessage> getChatMessages(String topicId, String myUserName) {
        if (myUserName.equalsIgnoreCase("")) {
            return ChatDatabase.getInstance().getMessageDao().getMessages(topicId);
        } else {
            return ChatDatabase.getInstance().getMessageDao().getMessagesForUser(topicId, myUserName);
        }
    }

    /**
     * Same empty-name rule as getChatMessages; LIMIT and offset are passed to the DAO unchanged.
     */
    public List<ChatMessage> getChatMessagesPage(String topicId, int LIMIT, int offset, String myUserName) {
        if (myUserName.equalsIgnoreCase("")) {
            return ChatDatabase.getInstance().getMessageDao().getMessagesPage(topicId, LIMIT, offset);
        } else {
            return ChatDatabase.getInstance().getMessageDao().getMessagesPageForUser(topicId, LIMIT, offset, myUserName);

        }
    }


    public ChatMessage getChatMessage(String topicId, String tempId) {
        return ChatDatabase.getInstance().getMessageDao().getMessage(topicId, tempId);
    }

    /**
     * Scoped to the logged-in institute user, whereas getRoomTopics takes its user id from the
     * caller.
     */
    public RoomTopic getRoomTopic(String topicId) {
        return ChatDatabase.getInstance().getTopicDao().getTopic(topicId,AppUtils.SessionPrefs.getInstituteUserId());
    }

    public List<RoomTopic> getRoomTopics(String userId) {
        return ChatDatabase.getInstance().getTopicDao().getTopics(userId);
    }

    /**
     * Copies the DAO result into a new ArrayList, so callers may add to or remove from the
     * returned list without altering the DAO's list.
     */
    public ArrayList<RoomMember> getRoomMembers(String topicId) {
        ArrayList<RoomMember> roomMembersArrayList = new ArrayList<>();
        roomMembersArrayList.addAll(ChatDatabase.getInstance().getMembersDao().getMembers(topicId));
        return roomMembersArrayList;
    }

    public void handleMembersResponse(JSONObject roomTopicMemberListDataJsonObject) {
        try {
            // getString, getJSONObject and getJSONArray throw JSONException when a key is missing;
            // the catch below swallows it, and because storing happens only after the loop, a
            // malformed packet changes nothing and sends no broadcast.
            String actionCode = roomTopicMemberListDataJsonObject.getString("en");
            if (actionCode.equalsIgnoreCase("TMLR")) {

                ArrayList<RoomMember> membersList = new ArrayList<>();
                JSONObject roomTopicMemberListJsonObject = roomTopicMemberListDataJsonObject.getJSONObject("data");

                JSONArray mems = roomTopicMemberListJsonObject.getJSONArray("members");
                String topicId = "";

                for (int i = 0; i < mems.length(); i++) {
                    JSONObject roomMemberObj = (JSONObject) mems.get(i);
                    RoomMember roomMembersDataTable = new RoomMember();
                    // The topic id comes from the first member whose tid is non-empty, since
                    // optString returns "" for a missing key and the check keeps trying later
                    // members; an empty members array leaves it "" and the delete below then runs
                    // with that empty id.
                    if (topicId.equalsIgnoreCase("")) {
                        topicId = roomMemberObj.optString("tid");
                    }

                    roomMembersDataTable.setTopicId(roomMemberObj.optString("tid"));
                    roomMembersDataTable.setUserName(roomMemberObj.optString("un"));
                    roomMembersDataTable.setProfilePic(roomMemberObj.optString("pp"));
                    roomMembersDataTable.setMemberId(roomMemberObj.optString("_id"));

                    // The user id is the part after the first '_' when present
                    String uid = roomMemberObj.optString("uid");
                    // split drops trailing empty pieces, so "u_42" and "u_42_x" both give "42",
                    // "42" gives "42", and "u_" keeps the whole "u_"; only a uid made solely of
                    // underscores splits to an empty array and reaches the last branch.
                    String[] userIdArray = uid.split("_");
                    if (userIdArray.length > 0) {
                        if (1 < userIdArray.length) {
                            roomMembersDataTable.setUserId(userIdArray[1]);
                        } else {
                            roomMembersDataTable.setUserId(roomMemberObj.optString("uid"));
                        }
                    } else {
                        roomMembersDataTable.setUserId(roomMemberObj.optString("uid"));
                    }

                    roomMembersDataTable.setCreatedDate(roomMemberObj.optString("jd"));
                    roomMembersDataTable.setAdminUserId(roomMemberObj.optString("auid"));
                    // optInt yields 0 for a missing or non-numeric rid or isAdmin, replacing
                    // RoomMember's -1 default.
                    roomMembersDataTable.setRoleId(roomMemberObj.optInt("rid"));
                    roomMembersDataTable.setIsAdmin(roomMemberObj.optInt("isAdmin"));

                    membersList.add(roomMembersDataTable);
                }

                // Delete-then-insert replaces the topic's whole stored member list, so members
                // absent from this packet are removed.
                ChatDatabase.getInstance().getMembersDao().deleteMembers(topicId);
                ChatDatabase.getInstance().getMembersDao().insertMembers(membersList);


                // The broadcast goes out after the database write, so a receiver that reloads
                // members sees the new list; the extra carries the whole original packet as a JSON
                // string.
                Intent intent = new Intent();
                intent.setAction("broadcastAction_DTCLR");
                intent.putExtra("messagePacket", roomTopicMemberListDataJsonObject.toString());
                MyApplication.getAppContext().sendBroadcast(intent);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the topic row for the logged-in institute user only; any exception is printed and
     * swallowed, so callers cannot tell whether the delete happened.
     */
    public void deleteRoomTopic(String topicId) {
        try {
            ChatDatabase.getInstance().getTopicDao().deleteTopic(topicId, AppUtils.SessionPrefs.getInstituteUserId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Forwards to insertChatMessage with messageType moved after topicId and messageDate passed on
     * as the server date; the device-side date is generated there instead, and the returned value
     * is discarded.
     */
    public void saveChatMessage(String message, int messageType, String senderId, String topicId, String messageDate, String tempId, String senderName, String from_un, String to_un, String messageId, int messageStatus) {
        getInstance().insertChatMessage(message, senderId, topicId, messageType, messageDate, tempId, senderName, from_un, to_un, messageId, messageStatus);
    }

    public long insertChatMessage(String message, String senderId,
                                  String topicId, int messageType, String messageDateFromServer, String tempId, String senderName, String from_un, String to_un, String messageId, int messageStatus) {
        long insertId = -1;

        ChatMessage chatMessage = new ChatMessage();
        // A new SimpleDateFormat per call keeps this non-thread-safe formatter out of concurrent
        // inserts; forcing UTC makes the string independent of the device zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        // getTimeInMillis returns epoch milliseconds whatever the calendar's zone, so GMT does not
        // change the value; it is read separately from the Date below, so the two can differ by a
        // few milliseconds.
        long timeStamp = Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
        final Date d = new Date();
        String messageDate = sdf.format(d);

        chatMessage.setMessage(message);
        chatMessage.setMessageType(messageType);
        chatMessage.setSenderId(senderId);
        chatMessage.setMessageDate(messageDate);
        chatMessage.setMessageTimeStamp(timeStamp);
        chatMessage.setMessageDateFromServer(messageDateFromServer);
        chatMessage.setTopicId(topicId);
        chatMessage.setTempId(tempId);
        chatMessage.setSenderName(senderName);
        chatMessage.setMessageStatus(messageStatus);
        chatMessage.setMessageId(messageId);
        chatMessage.setFromUn(from_un);
        chatMessage.setToUn(to_un);
        ChatDatabase.getInstance().getMessageDao().insertMessage(chatMessage);

        return insertId;
    }

    /**
     * Synchronized on the repository, so two concurrent calls of this method cannot interleave
     * their look-up-then-write steps on the same topics.
     */
    public synchronized void syncRoomTopics(JSONObject roomTopicDataJsonObject) {
        try {

            String[] topicIdLs;
            String[] topicNameLs;

            // Store in database
            // Nodata Array
            JSONArray nodataJSONArray = roomTopicDataJsonObject.optJSONArray("nodata");
            ArrayList<RoomTopic> nodataList = new ArrayList<>();
            // nodata entries only create topics this user does not have yet; an existing row for
            // the tid is left untouched.
            if (nodataJSONArray != null && nodataJSONArray.length() > 0) {

                for (int i = 0; i < nodataJSONArray.length(); i++) {
                    // A bad nodata entry is caught here and skipped, and the remaining entries are
                    // still processed.
                    try {

                        JSONObject dataJsonObject = (JSONObject) nodataJSONArray.get(i);

                        RoomTopic roomTopicDataTable = ChatDatabase.getInstance().getTopicDao().getTopic(dataJsonObject.optString("tid"), AppUtils.SessionPrefs.getInstituteUserId());
                        if (roomTopicDataTable == null) {
                            roomTopicDataTable = new RoomTopic();

                            roomTopicDataTable.setTopicId(dataJsonObject.optString("tid"));
                            roomTopicDataTable.setCreatedByName(dataJsonObject.optString("un"));
                            roomTopicDataTable.setTopicTimeStamp(dataJsonObject.optString("jd"));
                            roomTopicDataTable.setLoginUserId("" + AppUtils.SessionPrefs.getInstituteUserId());
                            nodataList.add(roomTopicDataTable);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs even when nodataList is empty, and before the conv pass, so topics first
            // created by this packet already exist when conv tries to update them.
            ChatDatabase.getInstance().getTopicDao().insertTopics(nodataList);

            // Conv array
            JSONArray convJSONArray = roomTopicDataJsonObject.optJSONArray("conv");
            if (convJSONArray != null && convJSONArray.length() > 0) {
                topicIdLs = new String[convJSONArray.length()];
                topicNameLs = new String[convJSONArray.length()];

                // No per-entry catch here: a failure on one conv entry jumps to the outer catch
                // and skips every later entry, while the nodata insert above has already been
                // done.
                for (int i = 0; i < convJSONArray.length(); i++) {

                    JSONObject dataJsonObject = (JSONObject) convJSONArray.get(i);

                    // conv entries only update topics already stored for this user; an _id with no
                    // stored row is skipped, not created.
                    RoomTopic roomTopicDataTable = ChatDatabase.getInstance().getTopicDao().getTopic(dataJsonObject.optString("_id"), AppUtils.SessionPrefs.getInstituteUserId());

                    topicIdLs[i] = dataJsonObject.optString("_id");
                    topicNameLs[i] = dataJsonObject.optString("tn");

                    if (roomTopicDataTable != null) {
                        roomTopicDataTable.setLoginUserId("" + AppUtils.SessionPrefs.getInstituteUserId());
                        roomTopicDataTable.setLastMessageContent(dataJsonObject.optString("msg"));
                        roomTopicDataTable.setUnreadCount(dataJsonObject.optInt("uc"));
                        roomTopicDataTable.setMessageType(dataJsonObject.optInt("type"));
                        roomTopicDataTable.setTopicName(dataJsonObject.optString("tn"));
                        roomTopicDataTable.setLastMessageTimeStamp(dataJsonObject.optString("cd"));
                        roomTopicDataTable.setFromUn(dataJsonObject.optString("from_un"));
                        roomTopicDataTable.setToUn(dataJsonObject.optString("to_un"));
                        roomTopicDataTable.setCreatedByName(dataJsonObject.optString("from_un"));
                        roomTopicDataTable.setCreatedById(dataJsonObject.optString("from"));
                        roomTopicDataTable.setTopicCategoryId(dataJsonObject.optInt("tcategory"));
                        roomTopicDataTable.setMcount(dataJsonObject.optInt("mcount"));
                        JSONArray memsJSONArray = dataJsonObject.optJSONArray("mems");

                        // Stores the members as JSON text; a missing or empty mems array clears
                        // any list stored earlier.
                        if (memsJSONArray != null && memsJSONArray.length() > 0) {
                            roomTopicDataTable.setTopicMemberList(memsJSONArray.toString());
                        } else {
                            roomTopicDataTable.setTopicMemberList("");
                        }

                        ChatDatabase.getInstance().getTopicDao().updateTopic(roomTopicDataTable);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateChatMessage(String tempId, String userId, String topicId, String from_un, String to_un, int messageStatus) {

        // The DAO receives the arguments in a different order from this method's: userId, topicId,
        // messageStatus, from_un, to_un, then tempId last.
        ChatDatabase.getInstance().getMessageDao().updateMessage(userId, topicId, messageStatus, from_un, to_un, tempId);

    }

    public void updateUnreadCount(String userId, String topicId, int oldUnreadCount, String toLogHMID) {
        // Passes through with reordered arguments: topicId first, then oldUnreadCount, userId and
        // toLogHMID.
        ChatDatabase.getInstance().getTopicDao().updateUnreadCount(topicId, oldUnreadCount, userId, toLogHMID);
    }

}
