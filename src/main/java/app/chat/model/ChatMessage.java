/*
 * Mutable record for one stored chat message, filled field by field through setters that store
 * whatever they are given. ChatRepository.insertChatMessage builds one and passes it to the
 * message DAO, and the repository's message queries return lists of it. String fields start as ""
 * and numeric fields as 0 or false, so a field never set reads as empty rather than null; a setter
 * given null stores null.
 */
package app.chat.model;

public class ChatMessage {
    /**
     * No initializer, so this is 0 until setId runs; insertChatMessage does not call setId before
     * handing the object to the DAO.
     */
    int id;
    String messageId = "";
    String topicId = "";

    String senderId = "";
    int messageType = 0;
    String message = "";
    /**
     * Epoch milliseconds; insertChatMessage fills it from the device clock at insert time,
     * independently of the server date string kept below.
     */
    long messageTimeStamp = 0;
    int messageStatus = 0;
    /**
     * insertChatMessage sets this to the device's current time formatted as "yyyy-MM-dd HH:mm:ss
     * z" in UTC, so it is text and compares as text, not as a time.
     */
    String messageDate = "";
    int messageDeletedBy = 0;
    /**
     * ChatRepository.getChatMessage looks a message up by topicId together with this value, so
     * changing it after the row is stored would stop that lookup from matching.
     */
    String tempId = "";
    String messageDateFromServer = ""; // To store the date from server
    String senderName = "";
    String fromUn = "";
    String toUn = "";
    /**
     * insertChatMessage leaves this at false, and toString does not print it.
     */
    boolean deleted =false;

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setSenderId( String senderId) {
        this.senderId = senderId;
    }

    public void setSenderName( String senderName) {
        this.senderName = senderName;
    }

    public void setTempId( String tempId) {
        this.tempId = tempId;
    }

    public void setToUn( String toUn) {
        this.toUn = toUn;
    }

    public void setTopicId( String topicId) {
        this.topicId = topicId;
    }

    public String getFromUn() {
        return fromUn;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public String getMessageDateFromServer() {
        return messageDateFromServer;
    }

    public int getMessageDeletedBy() {
        return messageDeletedBy;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public long getMessageTimeStamp() {
        return messageTimeStamp;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getTempId() {
        return tempId;
    }

    public String getToUn() {
        return toUn;
    }

    public String getTopicId() {
        return topicId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setFromUn(String fromUn) {
        this.fromUn = fromUn;
    }

    public void setId( int id) {
        this.id = id;
    }

    public void setMessage( String message) {
        this.message = message;
    }

    public void setMessageDate( String messageDate) {
        this.messageDate = messageDate;
    }

    public void setMessageDateFromServer( String messageDateFromServer) {
        this.messageDateFromServer = messageDateFromServer;
    }

    public void setMessageDeletedBy( int messageDeletedBy) {
        this.messageDeletedBy = messageDeletedBy;
    }

    public void setMessageId( String messageId) {
        this.messageId = messageId;
    }

    public void setMessageStatus( int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public void setMessageTimeStamp( long messageTimeStamp) {
        this.messageTimeStamp = messageTimeStamp;
    }

    public void setMessageType( int messageType) {
        this.messageType = messageType;
    }

    @Override
    public String toString() {
        // The label reads RoomChatMsgTable and the last two keys are from_un and to_un, so log
        // searches must use those names rather than the class and field names.
        return "RoomChatMsgTable{" +
                "id=" + id +
                ", messageId='" + messageId + '\'' +
                ", topicId='" + topicId + '\'' +
                ", senderId='" + senderId + '\'' +
                ", messageType=" + messageType +
                ", message='" + message + '\'' +
                ", messageTimeStamp=" + messageTimeStamp +
                ", messageStatus=" + messageStatus +
                ", messageDate='" + messageDate + '\'' +
                ", messageDeletedBy=" + messageDeletedBy +
                ", tempId='" + tempId + '\'' +
                ", messageDateFromServer='" + messageDateFromServer + '\'' +
                ", senderName='" + senderName + '\'' +
                ", from_un='" + fromUn + '\'' +
                ", to_un='" + toUn + '\'' +
                '}';
    }
}
