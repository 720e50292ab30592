package lib.picker.view.listener;

import lib.picker.view.DatePickerDialog2;

/** Receives the moment picked in DatePickerDialog2, in milliseconds. */
public interface OnDateSetListener {
    void onDateSet(DatePickerDialog2 timePickerView, long millseconds);
}
