/*
 * Runnable that, when run, creates and executes a new MemberSortTask of the held
 * StudentListFragment.
 */
package com.lorriro.userSummery.fragment;

class ProgressHideRunnable implements Runnable {

    final StudentListFragment fragment;

    ProgressHideRunnable(StudentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.new MemberSortTask().execute();
    }
}
