/*
 * Gives an ArrayAdapter a filter that narrows the shown items to those the subclass accepts for
 * the typed text. The full list passed to the constructor is kept apart from the adapter's own
 * copy. The filter builds a fresh kept list from it on each pass and replaces the shown items with
 * that list.
 */
package com.lorriro.common.token;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * An ArrayAdapter whose filter keeps the objects for which keepObject(object, typed text) holds.
 */
public abstract class FilterArrayAdapter<T> extends ArrayAdapter<T> {

    private final List<T> originalObjects;
    private Filter filter;

    public FilterArrayAdapter(Context context, int resource, List<T> objects) {
        // The adapter gets its own copy, so the clear() and addAll() calls in publishResults never
        // change originalObjects.
        super(context, resource, new ArrayList<>(objects));
        this.originalObjects = objects;
    }

    protected abstract boolean keepObject(T object, String constraint);

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<T> kept = new ArrayList<>();
                    // Iterates a snapshot because Filter runs performFiltering on a worker thread
                    // while the list may still change.
                    for (T object : new ArrayList<>(originalObjects)) {
                        // A null constraint keeps every object, which restores the full list.
                        if (constraint == null || keepObject(object, constraint.toString())) {
                            kept.add(object);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = kept;
                    results.count = kept.size();
                    return results;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the UI thread; clear() then addAll() swaps the whole shown list, and
                    // an empty result leaves the adapter empty.
                    clear();
                    if (results.values != null) {
                        addAll((List<T>) results.values);
                    }
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
