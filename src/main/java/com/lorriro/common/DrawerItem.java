package com.lorriro.common;

/**
 * One row of the navigation drawer: its title and icon, and an optional counter shown beside it.
 */
public class DrawerItem {
    private String title;
    private int icon;
    private String counter = "0";
    private boolean counterVisible = false;
    private boolean iconVisible = true;

    public DrawerItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getCounter() {
        return counter;
    }

    public boolean isCounterVisible() {
        return counterVisible;
    }

    public boolean isIconVisible() {
        return iconVisible;
    }
}
