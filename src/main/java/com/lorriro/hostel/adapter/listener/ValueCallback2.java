package com.lorriro.hostel.adapter.listener;

/**
 * Callback that hands back one untyped result.
 */
public interface ValueCallback2 {
    void onResult(Object s);
}
