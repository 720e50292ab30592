/*
 * Forwards each SearchView query-text change and submit into an RxJava emitter, which feeds the
 * attendance activity's list filter. On submit it also clears focus on that activity's searchView.
 * Returning false leaves SearchView's own handling in place.
 */
package com.lorriro.hostel.activity;

import androidx.appcompat.widget.SearchView;

import io.reactivex.ObservableEmitter;

class TakeAttendanceSearchListener implements SearchView.OnQueryTextListener {
    final TakeAttendanceInHostelActivity activity;
    final ObservableEmitter subject;

    TakeAttendanceSearchListener(TakeAttendanceInHostelActivity activity, ObservableEmitter subject) {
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
        activity.searchView.clearFocus();
        return false;
    }
}
