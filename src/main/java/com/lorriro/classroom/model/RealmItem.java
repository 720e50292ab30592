/*
 * A Realm-stored item with a title, subtitle, description, links, codes, and a numeric sort order,
 * level and points, exposed only through getters.
 */
package com.lorriro.classroom.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RealmItem extends RealmObject {

    private String title;
    private String subtitle;
    private String description;
    private String imageUrl;
    private String link;
    private String status;
    /**
     * Gson reads and writes this field under the key "Premium User". That key contains a space, so
     * it cannot match a Java field name directly.
     */
    @SerializedName("Premium User")
    private String premiumUser;
    private String code;
    /**
     * The numeric fields are 0 when no value has been stored.
     */
    private int sortOrder;
    private int level;
    private String slug;
    private int points;

    public int getLevel() {
        return level;
    }

    public String getSlug() {
        return slug;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getCode() {
        return code;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public int getPoints() {
        return points;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPremiumUser() {
        return premiumUser;
    }
}
