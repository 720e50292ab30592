/*
 * Declares one parameterless void callback, onDismiss, for listeners to implement.
 */
package com.lorriro.holidayCalendarModule.popupMenuUtils;

public interface MenuDismissListener {
    void onDismiss();
}
