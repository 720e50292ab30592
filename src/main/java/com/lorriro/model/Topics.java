/*
 * Holds one topic built from a JSONObject, turns back into a JSON string through toString, and
 * crosses Android components as a Parcelable. The public key constants are shared by the JSON
 * constructor and toString, so reading and writing use the same names. Parceling writes the ten
 * string fields and then the watchlist flag as one byte, and the Parcel constructor reads them in
 * that same order.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;

import org.json.JSONObject;

public class Topics implements
        Parcelable {

    public static final String TOPIC_ID = "topic_id";

    public static final String TOPIC_NAME = "topic_name";

    public static final String TOPIC_DESC = "topic_desc";

    /**
     * Key names differ from field names here: category_name fills topic_category, user_name fills
     * topic_by and created_at fills topic_date.
     */
    public static final String TOPIC_CATEGORY = "category_name";

    public static final String TOPIC_BY = "user_name";

    public static final String TOPIC_DATE = "created_at";

    public static final String ATTACHMENT_NAME = "attach_name";

    public static final String ATTACHMENT_TYPE = "attach_type";

    public static final String TOPIC_COMMENT_COUNT = "comment_count";

    public static final String TOPIC_AVG_RATING = "avg_rating";

    public static final String WATCHLIST_STATUS = "watchlist_status";

    private String topic_id, topic_name, topic_desc, topic_category, topic_by, attach_name, attach_type, comment_count, avg_rating,
            topic_date;

    /**
     * False unless the JSON or parcel sets it.
     */
    private boolean mWatchlistStatus = false;

    /**
     * optString yields "" for a missing key and optBoolean yields false, so absent keys leave
     * empty strings rather than null. If jsonObject itself is null, the first call throws, the
     * catch only prints the stack trace, and the object keeps null strings and a false flag.
     */
    public Topics(JSONObject jsonObject) {
        try {
            // Only the name is HTML-decoded and trimmed, e.g. "Q &amp; A " becomes "Q & A"; every
            // other value is stored as received.
            setTopicName(Html.fromHtml(jsonObject.optString(TOPIC_NAME)).toString().trim());
            setTopicId(jsonObject.optString(TOPIC_ID));
            setTopicDesc(jsonObject.optString(TOPIC_DESC));
            setTopicCategory(jsonObject.optString(TOPIC_CATEGORY));
            setTopicBy(jsonObject.optString(TOPIC_BY));
            setTopicDate(jsonObject.optString(TOPIC_DATE));
            setAttachmentName(jsonObject.optString(ATTACHMENT_NAME));
            setAttachmentType(jsonObject.optString(ATTACHMENT_TYPE));
            setAvgRating(jsonObject.optString(TOPIC_AVG_RATING));
            setCommentCount(jsonObject.optString(TOPIC_COMMENT_COUNT));
            // A missing key, or a value that is neither a boolean nor a boolean-like string, gives
            // false.
            setWatchlistStatus(jsonObject.optBoolean(WATCHLIST_STATUS));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String getAttachmentName() {
        return attach_name;
    }

    public String getAttachmentType() {
        return attach_type;
    }

    public String getAvgRating() {
        return avg_rating;
    }

    public String getCommentCount() {
        return comment_count;
    }

    public String getTopicBy() {
        return topic_by;
    }

    public String getTopicCategory() {
        return topic_category;
    }

    public String getTopicDate() {
        return topic_date;
    }

    public String getTopicDesc() {
        return topic_desc;
    }

    public String getTopicId() {
        return topic_id;
    }

    public String getTopicName() {
        return topic_name;
    }

    public boolean getWatchlistStatus() {
        return mWatchlistStatus;
    }

    public void setAttachmentName(String attach_name) {
        this.attach_name = attach_name;
    }

    public void setAttachmentType(String attach_type) {
        this.attach_type = attach_type;
    }

    public void setAvgRating(String avg_rating) {
        this.avg_rating = avg_rating;
    }

    public void setCommentCount(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setTopicBy(String topic_by) {
        this.topic_by = topic_by;
    }

    public void setTopicCategory(String topic_category) {
        this.topic_category = topic_category;
    }

    public void setTopicDate(String topic_date) {
        this.topic_date = topic_date;
    }

    public void setTopicDesc(String topic_desc) {
        this.topic_desc = topic_desc;
    }

    public void setTopicId(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setTopicName(String topic_name) {
        this.topic_name = topic_name;
    }

    public void setWatchlistStatus(boolean mWatchlistStatus) {
        this.mWatchlistStatus = mWatchlistStatus;
    }

    /**
     * Builds JSON with the same keys the constructor reads; the name is written in its decoded
     * form, and the constructor decodes it again when reading. JSONObject.put with a null value
     * removes the key, so unset fields are left out of the output.
     */
    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TOPIC_ID, getTopicId());
            jsonObject.put(TOPIC_NAME, getTopicName());
            jsonObject.put(TOPIC_DESC, getTopicDesc());
            jsonObject.put(TOPIC_CATEGORY, getTopicCategory());
            jsonObject.put(TOPIC_BY, getTopicBy());
            jsonObject.put(TOPIC_DATE, getTopicDate());
            jsonObject.put(ATTACHMENT_NAME, getAttachmentName());
            jsonObject.put(ATTACHMENT_TYPE, getAttachmentType());
            jsonObject.put(TOPIC_AVG_RATING, getAvgRating());
            jsonObject.put(TOPIC_COMMENT_COUNT, getCommentCount());
            // Written as a JSON boolean, which optBoolean in the constructor reads back directly.
            jsonObject.put(WATCHLIST_STATUS, getWatchlistStatus());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(this.topic_id);
        dest.writeString(this.topic_name);
        dest.writeString(this.topic_desc);
        dest.writeString(this.topic_category);
        dest.writeString(this.topic_by);
        dest.writeString(this.attach_name);
        dest.writeString(this.attach_type);
        dest.writeString(this.comment_count);
        dest.writeString(this.avg_rating);
        dest.writeString(this.topic_date);
        // The flag travels as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (this.mWatchlistStatus ? 1 : 0));
    }

    protected Topics(Parcel in) {
        this.topic_id = in.readString();
        this.topic_name = in.readString();
        this.topic_desc = in.readString();
        this.topic_category = in.readString();
        this.topic_by = in.readString();
        this.attach_name = in.readString();
        this.attach_type = in.readString();
        this.comment_count = in.readString();
        this.avg_rating = in.readString();
        this.topic_date = in.readString();
        this.mWatchlistStatus = in.readByte() != 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild Topics from a Parcel.
     */
    public static final Creator<Topics> CREATOR = new Creator<Topics>() {
        @Override
        public Topics createFromParcel(Parcel source) {
            return new Topics(source);
        }

        @Override
        public Topics[] newArray(int size) {
            return new Topics[size];
        }
    };
}
