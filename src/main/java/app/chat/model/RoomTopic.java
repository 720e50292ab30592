/*
 * Mutable record for one chat topic as listed for a logged-in user, holding both the topic's
 * identity and a summary of its latest message. ChatRepository.syncRoomTopics creates rows with
 * only the id, creator name, timestamp and login user from the "nodata" list, then fills the
 * summary fields on rows that already exist from the "conv" list. Timestamps are kept as the
 * server's strings and are never parsed here.
 */
package app.chat.model;

public class RoomTopic {

    int id;
    String topicId = "";
    String topicName = "";
    /**
     * Set from the server "jd" value when syncRoomTopics first creates the row; later conv updates
     * leave it unchanged.
     */
    String topicTimeStamp = "";
    int messageType = 0;
    String lastMessageContent = "";
    String lastMessageId = "";
    /**
     * Copied verbatim from the server "cd" value, so comparing two of these compares text, not
     * times.
     */
    String lastMessageTimeStamp = "";
    /**
     * Overwritten with the server "uc" count on each conv sync; optInt gives 0 when the key is
     * missing.
     */
    int unreadCount = 0;
    int topicCategoryId = 0;
    String topicCategoryName = "";
    String createdById = "";
    /**
     * Set from "un" when a row is created from nodata, then replaced by "from_un" on every conv
     * update.
     */
    String createdByName = "";
    /**
     * Holds the server "mems" array serialized as JSON text, or "" when that array is absent or
     * empty, so readers must parse it themselves.
     */
    String topicMemberList = "";
    String fromUn = "";
    String toUn = "";
    /**
     * ChatRepository passes the current institute user id alongside topicId to its topic lookups
     * and deletes, and syncRoomTopics stores that id here, so rows are matched per logged-in user
     * as well as per topic.
     */
    String loginUserId = "";
    /**
     * Filled from the server "mcount" value on conv sync; 0 by default and when the key is
     * missing.
     */
    int mcount = 0;


    public void setMcount(int mcount) {
        this.mcount = mcount;
    }

    public void setMessageType( int messageType) {
        this.messageType = messageType;
    }

    public void setToUn(String toUn) {
        this.toUn = toUn;
    }

    public void setTopicCategoryId(int topicCategoryId) {
        this.topicCategoryId = topicCategoryId;
    }

    public void setTopicCategoryName( String topicCategoryName) {
        this.topicCategoryName = topicCategoryName;
    }

    public void setTopicId( String topicId) {
        this.topicId = topicId;
    }

    public void setTopicMemberList( String topicMemberList) {
        this.topicMemberList = topicMemberList;
    }

    public void setTopicName( String topicName) {
        this.topicName = topicName;
    }

    public void setTopicTimeStamp( String topicTimeStamp) {
        this.topicTimeStamp = topicTimeStamp;
    }

    public void setUnreadCount( int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getCreatedById() {
        return createdById;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public String getFromUn() {
        return fromUn;
    }

    public int getId() {
        return id;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public String getLastMessageContent() {
        return lastMessageContent;
    }

    public String getLastMessageId() {
        return lastMessageId;
    }

    public String getLastMessageTimeStamp() {
        return lastMessageTimeStamp;
    }

    public int getMcount() {
        return mcount;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getToUn() {
        return toUn;
    }

    public int getTopicCategoryId() {
        return topicCategoryId;
    }

    public String getTopicCategoryName() {
        return topicCategoryName;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicMemberList() {
        return topicMemberList;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicTimeStamp() {
        return topicTimeStamp;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setCreatedById( String createdById) {
        this.createdById = createdById;
    }

    public void setCreatedByName( String createdByName) {
        this.createdByName = createdByName;
    }

    public void setFromUn( String fromUn) {
        this.fromUn = fromUn;
    }

    public void setId( int id) {
        this.id = id;
    }

    public void setLoginUserId( String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setLastMessageContent( String lastMessageContent) {
        this.lastMessageContent = lastMessageContent;
    }

    public void setLastMessageId( String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public void setLastMessageTimeStamp( String lastMessageTimeStamp) {
        this.lastMessageTimeStamp = lastMessageTimeStamp;
    }

    @Override
    public String toString() {
        // Labelled RoomTopicDataTable; mcount is printed inside quotes although it is an int, and
        // fromUn and toUn appear as from_un and to_un.
        return "RoomTopicDataTable{" +
                "id=" + id +
                ", loginUserId='" + loginUserId + '\'' +
                ", topicId='" + topicId + '\'' +
                ", topicName='" + topicName + '\'' +
                ", topicTimeStamp='" + topicTimeStamp + '\'' +
                ", messageType=" + messageType +
                ", lastMessageContent='" + lastMessageContent + '\'' +
                ", lastMessageId='" + lastMessageId + '\'' +
                ", lastMessageTimeStamp='" + lastMessageTimeStamp + '\'' +
                ", unreadCount=" + unreadCount +
                ", topicCategoryId=" + topicCategoryId +
                ", topicCategoryName='" + topicCategoryName + '\'' +
                ", createdById='" + createdById + '\'' +
                ", createdByName='" + createdByName + '\'' +
                ", topicMemberList='" + topicMemberList + '\'' +
                ", from_un='" + fromUn + '\'' +
                ", to_un='" + toUn + '\'' +
                ", mcount='" + mcount + '\'' +
                '}';
    }
}
