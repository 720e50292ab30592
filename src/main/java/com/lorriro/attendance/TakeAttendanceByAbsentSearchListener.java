package com.lorriro.attendance;

import androidx.appcompat.widget.SearchView;

import k.c.n_2;

/**
 * Same as TakeAttendanceSearchListener, for the absent-marking screen: every query change and
 * submit goes into the subject.
 */
class TakeAttendanceByAbsentSearchListener implements SearchView.OnQueryTextListener {

   final TakeAttendanceByAbsentActivity activity;
   final n_2<String> subject;

   TakeAttendanceByAbsentSearchListener(TakeAttendanceByAbsentActivity activity, n_2<String> subject) {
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
      // Clearing focus after submit hides the soft keyboard.
      activity.searchView.clearFocus();
      return false;
   }
}
