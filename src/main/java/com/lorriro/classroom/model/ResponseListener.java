/*
 * Callback base class whose two hooks do nothing unless a subclass overrides them.
 */
package com.lorriro.classroom.model;

public class ResponseListener {

    public void onResponse (String response) {

    }

    public void onFailure(String code) {

    }
}
