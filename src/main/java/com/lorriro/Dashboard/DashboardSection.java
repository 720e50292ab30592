package com.lorriro.Dashboard;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of dashboard tiles; the section type is 0 for modules, 1 for activities and 2 for
 * analysis.
 */
public class DashboardSection {
    private String title;
    private int sectionType;
    private List<DashboardItem> items = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSectionType() {
        return sectionType;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public List<DashboardItem> getItems() {
        return items;
    }

    public void setItems(List<DashboardItem> items) {
        this.items = items;
    }
}
