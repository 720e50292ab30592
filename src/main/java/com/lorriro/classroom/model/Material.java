/*
 * A Serializable holder for one study material's title, link, category, description, thumbnail,
 * date, size, format, rank, and download and view counts, filled one field at a time through
 * setters. Every string field starts non-null, so the getters return text unless a setter was
 * given null.
 */
package com.lorriro.classroom.model;

import java.io.Serializable;

/**
 * Every field is a String or an int, so Java serialization can write the whole object.
 */
public class Material implements Serializable {

    /**
     * rank stays 0 until setRank is called.
     */
    int rank;
    String title = "", link = "", category = "";
    String description = "", thumbnail = "", date = "";
    String size = "", format= "";

    /**
     * The counts are kept as text and start at "0", so a material with no data shows zero
     * downloads and views rather than null.
     */
    String downloads = "0", views = "0";


    public int getRank() {
        return rank;
    }

    public String getCategory() {
        return category;
    }

    public String getDate() {
        return date;
    }

    public String getDownloads() {
        return downloads;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getViews() {
        return views;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public String getSize() {
        return size;
    }

    public String getFormat() {
        return format;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNote(String note) {

    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTag(String tag) {

    }

    public void setViews(String views) {
        this.views = views;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setVersion(int version) {

    }

    public void setFooter(String footer) {

    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
