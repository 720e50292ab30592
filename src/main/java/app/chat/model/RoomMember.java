/*
 * Mutable record for one member of a chat topic, filled by ChatRepository.handleMembersResponse
 * from a server member list and read back through getRoomMembers. Setters store values as given,
 * with no checks.
 */
package app.chat.model;

public class RoomMember {
    int id;
    String topicId = "";
    String userName = "";
    String profilePic = "";
    String memberId = "";
    /**
     * handleMembersResponse fills this from the server "uid", taking the piece after the first '_'
     * and before any next one, or the whole uid when splitting yields a single piece.
     */
    String userId = "";
    String createdDate = "";
    String adminUserId = "";
    /**
     * isAdmin and roleId start at -1, but handleMembersResponse sets both through optInt, which
     * yields 0 for a missing key, so -1 only remains on objects never filled from a response.
     */
    int isAdmin = -1;
    int roleId = -1;

    public String getAdminUserId() {
        return adminUserId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getId() {
        return id;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAdminUserId( String adminUserId) {
        this.adminUserId = adminUserId;
    }

    public void setCreatedDate( String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId( int id) {
        this.id = id;
    }

    public void setIsAdmin( int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setMemberId( String memberId) {
        this.memberId = memberId;
    }

    public void setProfilePic( String profilePic) {
        this.profilePic = profilePic;
    }

    public void setRoleId( int roleId) {
        this.roleId = roleId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setUserId( String userId) {
        this.userId = userId;
    }

    public void setUserName( String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Prints every field under the label RoomMembersDataTable.
        return "RoomMembersDataTable{" +
                "id=" + id +
                ", topicId='" + topicId + '\'' +
                ", userName='" + userName + '\'' +
                ", profilePic='" + profilePic + '\'' +
                ", memberId='" + memberId + '\'' +
                ", userId='" + userId + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", adminUserId='" + adminUserId + '\'' +
                ", isAdmin=" + isAdmin +
                ", roleId=" + roleId +
                '}';
    }
}
