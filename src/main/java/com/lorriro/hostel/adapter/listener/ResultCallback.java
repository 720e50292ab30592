/*
 * Generic callback delivering one untyped event object; receivers cast it themselves.
 */
package com.lorriro.hostel.adapter.listener;

public interface ResultCallback {

    void onEvent(Object event);
}
