/*
 * Carries a list of event templates, an int status and two int flags about creating and updating
 * templates. Each EventsBean is one template with its ids, title, description, timestamps and an
 * edit-rights value. Both classes only store and return values, with no parsing or checks.
 */
package com.lorriro.model;

import java.util.List;

public class TemplateList {

    /**
     * Null until setEvents is called; getEvents returns this same list object, so callers changing
     * it change the model.
     */
    private List<EventsBean> events;
    private int status;
    /**
     * The = 0 initializer binds only to is_update_template; is_create_template is also 0, but
     * through Java's default for int fields.
     */
    private int is_create_template, is_update_template = 0;

    public List<EventsBean> getEvents() {
        return events;
    }

    public int getIs_create_template() {
        return is_create_template;
    }

    public int getIs_update_template() {
        return is_update_template;
    }

    public int getStatus() {
        return status;
    }

    public void setEvents(List<EventsBean> events) {
        this.events = events;
    }

    public void setIs_create_template(int is_create_template) {
        this.is_create_template = is_create_template;
    }

    public void setIs_update_template(int is_update_template) {
        this.is_update_template = is_update_template;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class EventsBean {

        /**
         * created_at and updated_at are kept as the raw strings given, with no date parsing here.
         */
        private String created_at;
        private String description;
        /**
         * Starts at 1 rather than 0, so a template whose value is never set reports 1 from
         * getEditRights.
         */
        private int editRights = 1;
        private int id;
        private int institute_id;
        private int institute_user_id;
        private String title;
        private String updated_at;
        private int user_id;
        private int year_id;

        public String getCreated_at() {
            return created_at;
        }

        public String getDescription() {
            return description;
        }

        public int getEditRights() {
            return editRights;
        }

        public int getId() {
            return id;
        }

        public int getInstitute_id() {
            return institute_id;
        }

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getYear_id() {
            return year_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Overwrites the default of 1; any int is accepted.
         */
        public void setEditRights(int editRights) {
            this.editRights = editRights;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInstitute_id(int institute_id) {
            this.institute_id = institute_id;
        }

        public void setInstitute_user_id(int institute_user_id) {
            this.institute_user_id = institute_user_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * Stored as given; no range check is made on year_id.
         */
        public void setYear_id(int year_id) {
            this.year_id = year_id;
        }
    }
}
