/*
 * Forwards every search text change and submit from a SearchView into an RxJava emitter; a submit
 * also clears the focus of the activity's search field.
 */
package com.lorriro.attendance;

import androidx.appcompat.widget.SearchView;

import io.reactivex.ObservableEmitter;

class TakeAttendanceByAbsentSearchListener implements SearchView.OnQueryTextListener {

   final TakeAttendanceByAbsentActivity activity;
   final ObservableEmitter<String> subject;

   TakeAttendanceByAbsentSearchListener(TakeAttendanceByAbsentActivity activity, ObservableEmitter<String> subject) {
      this.activity = activity;
      this.subject = subject;
   }

   @Override
   public boolean onQueryTextChange(String newText) {
      subject.onNext(newText);
      // Returning false keeps the SearchView's own default handling.
      return false;
   }

   @Override
   public boolean onQueryTextSubmit(String newText) {
      subject.onNext(newText);
      activity.searchView.clearFocus();
      return false;
   }
}
