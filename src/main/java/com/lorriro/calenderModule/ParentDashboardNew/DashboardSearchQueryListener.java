/*
 * Bridges a SearchView to an RxJava emitter, pushing the text on every change and submit; a submit
 * also clears focus from the activity's searchView.
 */
package com.lorriro.calenderModule.ParentDashboardNew;

import androidx.appcompat.widget.SearchView;

import io.reactivex.ObservableEmitter;

// Forwards search text to the subscriber.
class DashboardSearchQueryListener implements SearchView.OnQueryTextListener {
    final DashboardActivity activity;
    final ObservableEmitter<String> subscriber;

    DashboardSearchQueryListener(DashboardActivity dashboardActivity, ObservableEmitter<String> subscriber) {
        this.activity = dashboardActivity;
        this.subscriber = subscriber;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        subscriber.onNext(query);
        activity.searchView.clearFocus();
        // Returning false from both callbacks leaves SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        subscriber.onNext(newText);
        return false;
    }
}
