/*
 * Callback delivering a single untyped result object; receivers cast it themselves.
 */
package com.lorriro.hostel.adapter.listener;

public interface StudentCallListener {
    void onResult(Object s);
}
