/*
 * Handles each queued intent on the IntentService worker thread by opening the default Realm
 * instance and then calling prepareData.
 */
package com.lorriro.socket.service;

import android.app.IntentService;
import android.content.Intent;

import io.realm.Realm;

public class SocketServiceForDataOperation extends IntentService {

    Realm realm;

    public SocketServiceForDataOperation() {
        super("");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        realm = Realm.getDefaultInstance();
        try {
            prepareData();
        } finally {
            realm.close();
        }
    }

    private void prepareData() {
    }
}
