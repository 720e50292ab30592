/*
 * Turns one news JSON object into display-ready text and can write itself back out as a JSON
 * string. The constructor passes each value through Html.fromHtml, which turns entities such as
 * &amp; into characters and drops markup tags. toString writes the decoded values out again.
 */
package com.lorriro.classroom.model;

import android.text.Html;

import org.json.JSONObject;

public class NewsItem {

    private String title;
    private String id;
    private String createdDate;
    private String image, fullImagePath, description;

    public NewsItem(JSONObject jsonObject) {
        try {

            this.setId(jsonObject.optString("nb_id"));
            // Only the title is trimmed, so whitespace left after decoding is removed here but
            // kept in the other fields.
            this.setTitle(Html.fromHtml(jsonObject.optString("nb_title")).toString().trim());
            this.setDescription(Html.fromHtml(jsonObject.optString("nb_desc")).toString());
            // Spaces are escaped after decoding, so "a b.jpg" becomes "a%20b.jpg". No other
            // characters are escaped.
            this.setImage(Html.fromHtml(jsonObject.optString("nb_image")).toString().replaceAll(" ", "%20"));
            this.setCreatedDate(Html.fromHtml(jsonObject.optString("created_date")).toString());
            // Must run after setImage, because it copies the image value that has already been
            // escaped.
            this.setFullImagePath(getImage());

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getFullImagePath() {
        return fullImagePath;
    }

    public String getTitle() {
        return title;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setFullImagePath(String fullImagePath) {
        this.fullImagePath = fullImagePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nb_id", getId());
            jsonObject.put("nb_title", getTitle());
            jsonObject.put("nb_desc", getDescription());
            jsonObject.put("nb_image", getImage());
            jsonObject.put("created_date", getCreatedDate());
            // JSONObject.put removes the key when the value is null, so fields that were never set
            // are missing from the output. The values written are the decoded forms, so feeding
            // this output back to the constructor decodes them a second time.
            jsonObject.put("full_image_path", getFullImagePath());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
