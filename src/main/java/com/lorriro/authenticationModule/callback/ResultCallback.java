/*
 * Single-method callback that hands back a String result. onResult takes a String whatever T is.
 */
package com.lorriro.authenticationModule.callback;

public interface ResultCallback<T> {
    void onResult(String result);
}
