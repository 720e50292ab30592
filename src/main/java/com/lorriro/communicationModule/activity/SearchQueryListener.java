/*
 * Passes every query string, each intermediate edit included, to the same emitter, so typing and
 * submitting produce the same kind of event.
 */
package com.lorriro.communicationModule.activity;

import androidx.appcompat.widget.SearchView;

import io.reactivex.ObservableEmitter;

// Forwards search text to the emitter as it changes or is submitted
class SearchQueryListener implements SearchView.OnQueryTextListener {
    final InboxSelectUserActivity activity;
    final ObservableEmitter emitter;

    SearchQueryListener(InboxSelectUserActivity inboxSelectUserActivity, ObservableEmitter emitter) {
        this.activity = inboxSelectUserActivity;
        this.emitter = emitter;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        this.emitter.onNext(query);
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        this.emitter.onNext(query);
        // Focus is dropped only on submit, not on each change.
        this.activity.searchView.clearFocus();
        return false;
    }
}
