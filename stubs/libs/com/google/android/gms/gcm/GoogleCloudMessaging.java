// Stands in for Google Play services' legacy GoogleCloudMessaging (play-services-gcm, not served): registration tokens and message types.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context);
    }

    /**
     * Returns a token made on the device by the InstanceID stub, where Play services registers
     * with the GCM servers.
     */
    public String register(String... senderIds) throws IOException {
        return InstanceID.getInstance(context).getToken(String.join(",", senderIds), "GCM");
    }

    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type != null ? type : MESSAGE_TYPE_MESSAGE;
    }
}
