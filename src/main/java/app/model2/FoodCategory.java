/*
 * Read-only model of a titled food category and its items, each item carrying an id, code, name
 * and description as strings, with getters and no setters.
 */
package app.model2;

import java.util.List;

public class FoodCategory {

    private String title;
    private List<FoodItem> items;

    /**
     * The id argument is accepted but not stored, so a category exposes only its title and items.
     */
    public FoodCategory(int id, String title, List<FoodItem> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the list passed to the constructor, not a copy, so changes to it show in the
     * category.
     */
    public List<FoodItem> getItems() {
        return items;
    }

    public static class FoodItem {
        private String id;
        private String code;
        private String name;
        private String description;

        public FoodItem(String id, String code, String name, String description) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.description = description;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }
    }
}
