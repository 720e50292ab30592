/*
 * Holds one comment taken from a server JSON object: its ids, text, author name and picture, city
 * and rating figures, all kept as strings. Only the JSON constructor creates it. That constructor
 * fills each field through the setters using optString, so missing keys never throw.
 */
package com.lorriro.classroom.model;

import org.json.JSONObject;

public class Comment {

    String commentId;
    String text;
    String createdAt;
    String postedBy;
    String postedByPic;
    String id;
    String city;
    /**
     * Rating values stay as the server's text, for example "4.5" for avgRating. Callers must parse
     * them before doing any arithmetic.
     */
    String avgRating;
    String numOfRating;

    public String getAvgRating() {
        return avgRating;
    }

    public String getCity() {
        return city;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getText() {
        return text;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getNumOfRating() {
        return numOfRating;
    }

    public String getPostedBy() {
        return postedBy;
    }

    public String getPostedByPic() {
        return postedByPic;
    }

    public String getId() {
        return id;
    }

    public void setAvgRating(String avgRating) {
        this.avgRating = avgRating;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDid(String did) {

    }

    public void setNumOfRating(String numOfRating) {
        this.numOfRating = numOfRating;
    }

    public void setPostedBy(String postedBy) {
        this.postedBy = postedBy;
    }

    public void setPostedByPic(String postedByPic) {
        this.postedByPic = postedByPic;
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * commentId is read from "cid" and id from "ID", which are two distinct keys. A missing key
     * leaves its field as an empty string rather than null.
     */
    public Comment(JSONObject postObject) {

        this.setCommentId(postObject.optString("cid"));
        this.setDid(postObject.optString("did"));
        this.setId(postObject.optString("ID"));
        this.setText(postObject.optString("ctext"));
        this.setCreatedAt(postObject.optString("created_at"));
        this.setPostedBy(postObject.optString("posted_by"));
        this.setPostedByPic(postObject.optString("posted_by_pic"));
        this.setCity(postObject.optString("city"));
        this.setAvgRating(postObject.optString("avg_rating"));
        this.setNumOfRating(postObject.optString("num_of_rating"));

    }

}
