/*
 * Describes a canteen menu as a three-level tree: each DataBean is a timeslot, each CategoryBean
 * inside it a food category, and each FoodDataBean a dish with name, price, description and a path
 * string. A reader walks data, then getCategory(), then getFood_data(), and any of these lists is
 * null when its key is absent. dateArray travels beside the tree as plain strings, and the model
 * keeps no link between a date and a timeslot.
 */
package com.lorriro.model;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class CanteenMenuListModel {
    private List<DataBean> data;
    private String msg;
    private int status;
    private List<String> dateArray;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getDateArray() {
        return dateArray;
    }

    public static class DataBean {
        private List<CategoryBean> category;
        private String timeslot_name;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public String getTimeslot_name() {
            return timeslot_name;
        }

        public static class CategoryBean {
            private String category_name;
            private List<FoodDataBean> food_data;

            public String getCategory_name() {
                return category_name;
            }

            public List<FoodDataBean> getFood_data() {
                return food_data;
            }

            public static class FoodDataBean {
                private String food_name;
                /**
                 * Price stays the string received, so any sums or number formatting fall to the
                 * reader.
                 */
                private String food_price;
                private String path;
                private String food_description;

                public String getFood_name() {
                    return food_name;
                }

                public String getFood_price() {
                    return food_price;
                }

                public String getPath() {
                    return path;
                }

                public String getFood_description() {
                    return food_description;
                }
            }
        }
    }
}
