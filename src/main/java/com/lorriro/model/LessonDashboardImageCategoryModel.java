package com.lorriro.model;

/**
 * One tile of the lesson planner menu: its name (a string resource) and its image (a drawable
 * resource).
 */
public class LessonDashboardImageCategoryModel {
    private int categoryName;
    private int categoryImage;

    public LessonDashboardImageCategoryModel(int categoryName, int categoryImage) {
        this.categoryName = categoryName;
        this.categoryImage = categoryImage;
    }

    public int getCategoryImage() {
        return categoryImage;
    }

    public int getCategoryName() {
        return categoryName;
    }
}
