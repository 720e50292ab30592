// Stand-in for expandablerecyclerview's ExpandableGroup (com.thoughtbot:expandablerecyclerview 1.0 is
// built on the support library's RecyclerView and can't be used with AndroidX): a titled list of items.
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

public class ExpandableGroup<T> {
    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
