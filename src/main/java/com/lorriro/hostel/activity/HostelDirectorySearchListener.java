/*
 * Forwards each SearchView query-text change and submit into an RxJava emitter, so a subscriber
 * receives the current text. On submit it also clears focus on the directory activity's search
 * view. Returning false leaves SearchView's own handling in place.
 */
package com.lorriro.hostel.activity;

import androidx.appcompat.widget.SearchView;

import io.reactivex.ObservableEmitter;

class HostelDirectorySearchListener implements SearchView.OnQueryTextListener {
    final HostelDirectoryActivity activity;
    final ObservableEmitter subject;

    HostelDirectorySearchListener(HostelDirectoryActivity activity, ObservableEmitter subject) {
        this.activity = activity;
        this.subject = subject;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        subject.onNext(newText);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        subject.onNext(newText);
        activity.binding.searchView.clearFocus();
        return false;
    }
}
