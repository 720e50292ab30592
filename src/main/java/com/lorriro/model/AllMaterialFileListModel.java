/*
 * Carries a status number and a list of material-file records, each an InfoBean whose fields are
 * filled and read only through plain setters and getters with no checks or conversions. In the
 * outer object and in every InfoBean, int fields start at 0, while String, list and enum fields
 * start at null until a setter runs. The getters return the stored list references themselves, so
 * a caller that edits a returned list edits the list held here. InfoBean also nests the two-value
 * SelectedListType enum, which each record stores alongside its other fields.
 */
package com.lorriro.model;

import java.util.List;

public class AllMaterialFileListModel {

    /**
     * status reads 0 until setStatus runs, so a fresh object looks the same as one explicitly set
     * to 0.
     */
    private int status;
    /**
     * info stays null until setInfo is called, so code that walks getInfo() must handle null as
     * well as an empty list.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Each InfoBean declares no constructor, so it is built with the implicit no-argument one and
     * filled through setters. It also declares no equals or hashCode, so two records with the same
     * mat_id are still distinct objects in lists and sets.
     */
    public static class InfoBean {

        private int mat_id;
        private String mat_name;
        private String mat_description;
        private String file_path;
        private String store_id;
        private String class_id;
        private String secure;
        private String is_premium;
        private String user_id;
        private String upload_by;
        private String file_type;
        private String file_name;
        private String extention;
        private String on_create;
        private String on_update;
        private String is_active;
        private String download_count;
        private int can_edit;
        /**
         * The wildcard type accepts any list, but elements come back only as Object, and nothing
         * except null can be added through this reference.
         */
        private List<?> keyword;
        private String added_to_watchlist;
        private int is_accesible;
        private String profile_picture;
        /**
         * Rating, Rate_By_People, is_rated and download_count are kept as text, so code that
         * sorts, sums or averages them must parse each value first, turning "4.5" into 4.5 for
         * example.
         */
        private String Rating;
        private String Rate_By_People;
        private String is_rated;
        private int user_rating;
        private String discussion;
        /**
         * selectedListType is null until set, and a switch on a null enum value throws
         * NullPointerException, so check for null before switching on getSelectedListType().
         */
        private SelectedListType selectedListType;

        public String getAdded_to_watchlist() {
            return added_to_watchlist;
        }

        public int getCan_edit() {
            return can_edit;
        }

        public String getClass_id() {
            return class_id;
        }

        public String getDiscussion() {
            return discussion;
        }

        public String getDownload_count() {
            return download_count;
        }

        public String getExtention() {
            return extention;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getFile_path() {
            return file_path;
        }

        public String getFile_type() {
            return file_type;
        }

        public int getIs_accesible() {
            return is_accesible;
        }

        public String getIs_active() {
            return is_active;
        }

        public String getIs_premium() {
            return is_premium;
        }

        public String getIs_rated() {
            return is_rated;
        }

        /**
         * Returns the stored list itself, typed with the wildcard, so reads yield Object elements.
         */
        public List<?> getKeyword() {
            return keyword;
        }

        public String getMat_description() {
            return mat_description;
        }

        public int getMat_id() {
            return mat_id;
        }

        public String getMat_name() {
            return mat_name;
        }

        public String getOn_create() {
            return on_create;
        }

        public String getOn_update() {
            return on_update;
        }

        public String getProfile_picture() {
            return profile_picture;
        }

        public String getRate_By_People() {
            return Rate_By_People;
        }

        public String getRating() {
            return Rating;
        }

        public String getSecure() {
            return secure;
        }

        public SelectedListType getSelectedListType() {
            return selectedListType;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getUpload_by() {
            return upload_by;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getUser_rating() {
            return user_rating;
        }

        public void setAdded_to_watchlist(String added_to_watchlist) {
            this.added_to_watchlist = added_to_watchlist;
        }

        public void setCan_edit(int can_edit) {
            this.can_edit = can_edit;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public void setDiscussion(String discussion) {
            this.discussion = discussion;
        }

        public void setDownload_count(String download_count) {
            this.download_count = download_count;
        }

        public void setExtention(String extention) {
            this.extention = extention;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public void setFile_type(String file_type) {
            this.file_type = file_type;
        }

        public void setIs_accesible(int is_accesible) {
            this.is_accesible = is_accesible;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public void setIs_premium(String is_premium) {
            this.is_premium = is_premium;
        }

        public void setIs_rated(String is_rated) {
            this.is_rated = is_rated;
        }

        public void setKeyword(List<?> keyword) {
            this.keyword = keyword;
        }

        public void setMat_description(String mat_description) {
            this.mat_description = mat_description;
        }

        public void setMat_id(int mat_id) {
            this.mat_id = mat_id;
        }

        public void setMat_name(String mat_name) {
            this.mat_name = mat_name;
        }

        public void setOn_create(String on_create) {
            this.on_create = on_create;
        }

        public void setOn_update(String on_update) {
            this.on_update = on_update;
        }

        public void setProfile_picture(String profile_picture) {
            this.profile_picture = profile_picture;
        }

        /**
         * The field name starts with a capital and the parameter differs only in that letter's
         * case, so the bare assignment still targets the field. setRating below works the same
         * way.
         */
        public void setRate_By_People(String rate_By_People) {
            Rate_By_People = rate_By_People;
        }

        public void setRating(String rating) {
            Rating = rating;
        }

        public void setSecure(String secure) {
            this.secure = secure;
        }

        public void setSelectedListType(SelectedListType selectedListType) {
            this.selectedListType = selectedListType;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setUpload_by(String upload_by) {
            this.upload_by = upload_by;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_rating(int user_rating) {
            this.user_rating = user_rating;
        }

        /**
         * ordinal() gives 0 for ONE_ITEM and 1 for TWO_ITEM in declaration order, so reordering
         * the constants changes those values.
         */
        public enum SelectedListType {
            ONE_ITEM, TWO_ITEM
        }
    }
}
