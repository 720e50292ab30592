/*
 * Holds a list of expense categories, each with an id and a name. Each category carries its own
 * three nested lists of institutes, subcategories and accounts, and every entry in them is an id
 * and a name. Picking a category therefore reaches the subcategories and accounts listed under it
 * without a further lookup. All values are read-only strings.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class ExpenseCategoryListModel {
    private List<CategoriesBean> categories;
    private String msg;
    private int status;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class CategoriesBean {
        private String id;
        private List<InstitutesBean> institutes;
        private String name;
        /**
         * The JSON key is singular, but it holds a list; it is null when the key is absent.
         */
        private List<SubcategoryBean> subcategory;
        private List<AccountsBean> accounts;

        public String getId() {
            return id;
        }

        public List<InstitutesBean> getInstitutes() {
            return institutes;
        }

        public String getName() {
            return name;
        }

        public List<SubcategoryBean> getSubcategory() {
            return subcategory;
        }

        public List<AccountsBean> getAccounts() {
            return accounts;
        }

        /**
         * The three nested types share the same id and name shape but stay separate classes, one
         * per JSON list, so a change to one leaves the others unchanged.
         */
        public static class AccountsBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class InstitutesBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class SubcategoryBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
