/*
 * Holds a server reply with two separate id/name lists, categories and types, plus a status code
 * and a message; only getters exist, so the model is read-only once parsed.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class UserRemarkTypeCategoryModel {
    /**
     * Null when the reply has no "categories" key, and the same holds for types, so callers check
     * before iterating.
     */
    private List<CategoriesBean> categories;
    private String msg;
    private int status;
    private List<TypesBean> types;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public List<TypesBean> getTypes() {
        return types;
    }

    /**
     * CategoriesBean and TypesBean have the same shape but are distinct types, so a category entry
     * cannot be passed where a type entry is expected.
     */
    public static class CategoriesBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class TypesBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
