/*
 * Plain holder for one target audience entry, filled through setters and read by
 * TargetAudienceAdapter to bind a row; nothing is validated, so strings may be null.
 */
package com.lorriro.calenderModule.target;

public class TargetAudienceModel {

    private int audience_id;
    private String audience_name;
    /**
     * Kept as text; when it is non-empty, the adapter parses it with Float.valueOf.
     */
    private String ratings;
    private String due_date;
    /**
     * When null, the adapter shows due_date alone.
     */
    private String due_time;
    private String image_url;
    private String roll_no;
    /**
     * Defaults to 0, which the adapter shows as "P"; values other than 0, 2 and 3 display as "C".
     */
    private int status;

    public int getAudience_id() {
        return audience_id;
    }

    public String getAudience_name() {
        return audience_name;
    }

    public String getDue_date() {
        return due_date;
    }

    public String getDue_time() {
        return due_time;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getRatings() {
        return ratings;
    }

    public String getRoll_no() {
        return roll_no;
    }

    public int getStatus() {
        return status;
    }

    public void setAudience_id(int audience_id) {
        this.audience_id = audience_id;
    }

    public void setAudience_name(String audience_name) {
        this.audience_name = audience_name;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public void setDue_time(String due_time) {
        this.due_time = due_time;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    public void setRoll_no(String roll_no) {
        this.roll_no = roll_no;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
