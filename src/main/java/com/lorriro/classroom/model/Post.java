/*
 * A Serializable holder for one feed post: its text, author, class details, image, tags, like and
 * join flags, and counts of views, likes, comments, shares, replies, ratings and members. It is
 * filled through setters after the no-argument constructor. Most fields start with a non-null
 * default, so the getters return text even for fields that were never set.
 */
package com.lorriro.classroom.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every field is a String, boolean, int or ArrayList of Strings, and Java serialization can write
 * all of these.
 */
public class Post implements Serializable {

    /**
     * index defaults to 0 and changes only through setIndex; nothing in this class derives it.
     */
    int index;
    /**
     * The counts are strings that start at "0" so they can be shown as they are. numMembers is the
     * exception and starts as an empty string.
     */
    String text = "", postId = "", timestamp = "", author = "", numViews = "0";
    String authorPic = "", imageUrl = "", city="", avgRating="0", classId ="", numMembers="", numRatings="0";
    String numShares = "0",className="", classDesc="", numComments = "0", numLikes = "0", numReplies = "0";
    /**
     * commentId also starts at "0" rather than empty.
     */
    String commentId = "0";
    /**
     * Both flags start false, so a post counts as neither liked nor joined until the setters say
     * otherwise.
     */
    boolean liked = false, joined = false;
    /**
     * Each post starts with its own empty list, so getTags returns null only if setTags was given
     * null.
     */
    ArrayList<String> tags = new ArrayList<>();

    public Post() {

    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setLiked(boolean isLiked) {
        liked = isLiked;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNumMembers(String numMembers) {
        this.numMembers = numMembers;
    }

    public void setNumRatings(String numRatings) {
        this.numRatings = numRatings;
    }

    public void setSubtitle(String subtitle) {

    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public void setAvgRating(String avgRating) {
        this.avgRating = avgRating;
    }

    public void setAuthorPic(String authorPic) {
        this.authorPic = authorPic;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Stores the given list itself, not a copy. Later changes made by the caller show up in this
     * post, and getTags hands back that same list.
     */
    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setNumReplies(String numReplies) {
        this.numReplies = numReplies;
    }

    public void setLocation(String location) {

    }

    public void setDescription(String description) {

    }

    public void setNumShares(String numShares) {
        this.numShares = numShares;
    }

    public void setVerified(boolean verified) {

    }

    public void setNumComments(String numComments) {
        this.numComments = numComments;
    }

    public void setSource(String source) {

    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassDesc(String classDesc) {
        this.classDesc = classDesc;
    }

    public void setNumLikes(String numLikes) {
        this.numLikes = numLikes;
    }

    public int getIndex() {
        return index;
    }

    public String getNumViews() {
        return numViews;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getText() {
        return text;
    }

    public String getPostId() {
        return postId;
    }

    public String getClassId() {
        return classId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNumMembers() {
        return numMembers;
    }

    public String getNumRatings() {
        return numRatings;
    }

    public String getAvgRating() {
        return avgRating;
    }

    public String getAuthorPic() {
        return authorPic;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public String getAuthor() {
        return author;
    }

    public String getNumReplies() {
        return numReplies;
    }

    public String getNumShares() {
        return numShares;
    }

    public String getNumComments() {
        return numComments;
    }

    public String getCity() {
        return city;
    }

    public String getClassName() {
        return className;
    }

    public String getClassDesc() {
        return classDesc;
    }

    public String getNumLikes() {
        return numLikes;
    }

    public boolean isJoined() {
        return joined;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSummary(String summary) {

    }

    /**
     * Unlike the fields above, these two have no initial value, so they are null until set.
     */
    private String updatedOn;
    private String accessStatus;

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    /** "1" when the user may open or download the material; nothing sets it from a store answer yet. */
    public String getAccessStatus() {
        return accessStatus;
    }

    public void setNumViews(String numViews) {
     this.numViews = numViews;
    }

}
