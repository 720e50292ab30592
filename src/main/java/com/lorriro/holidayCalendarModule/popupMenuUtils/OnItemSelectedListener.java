/*
 * Generic one-method callback that receives an int position and a result of type T.
 */
package com.lorriro.holidayCalendarModule.popupMenuUtils;

public interface OnItemSelectedListener<T> {
    void onItemSelected(int position, T result);
}
