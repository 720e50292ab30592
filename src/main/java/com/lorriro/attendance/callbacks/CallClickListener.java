/*
 * Hands a clicked audience item to the implementer as a plain Object that must be cast.
 */
package com.lorriro.attendance.callbacks;

public interface CallClickListener {
    void onAudienceItemClick(Object result);
}
