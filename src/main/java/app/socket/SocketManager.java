/*
 * Wraps one Socket.IO client whose connection listeners and URL come from a single static builder,
 * and connects as soon as it is built. Outgoing JSON packets go through sendMessage, which
 * encrypts them and emits them on "req". Once startListening is called, incoming "res" payloads
 * are decrypted and routed by dispatchPacket according to their "en" code. The routes are stored
 * preferences, app-local broadcasts, or a repository sync. establishConnection sends the "CU"
 * packet built from session data, and a later "CUR" packet stores the returned user id.
 */
package app.socket;

import android.content.Intent;

import app.storage.prefs.PrefsHelper;
import com.lorriro.Utils.AppPreferences;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.webserviceConstant.MyApplication;
import io.socket.client.Socket;
import io.socket.emitter.Emitter.Listener;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketManager {

    public Socket socket;

    /**
     * Shared by every getBuilder caller, so settings made by one caller persist into later build()
     * calls.
     */
    static SocketManagerBuilder builder;


    /**
     * Any exception here is caught and printed, for example an invalid URL. The socket field then
     * stays null, and sendMessage and startListening return without doing anything.
     */
    private SocketManager(SocketManagerBuilder builder) {


        try {
            io.socket.client.IO.Options opts = new io.socket.client.IO.Options();
            // forceNew gives this instance its own manager instead of reusing a cached connection
            // to the same URL.
            opts.forceNew = true;
            // A negative timeout turns off the connection timeout. Reconnection keeps retrying
            // after the connection drops.
            opts.timeout = -1L;
            opts.reconnection = true;

            this.socket = io.socket.client.IO.socket(builder.url, opts);
            this.socket.on("connect", builder.connectListener);
            this.socket.on("disconnect", builder.disconnectListener);
            this.socket.on("connect_error", builder.connectErrorListener);
            this.socket.on("connect_timeout", builder.connectTimeoutListener);
            this.socket.on("reconnect", builder.reconnectListener);

            this.socket.connect();

            DatabaseHelper db = new DatabaseHelper();


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Lazily creates the builder on first use and then keeps returning that same instance.
     */
    public static SocketManagerBuilder getBuilder() {
        if (builder == null) {
            builder = new SocketManagerBuilder();
        }
        return builder;
    }

    public static class SocketManagerBuilder {
        private String url;
        private Listener connectListener;
        private Listener connectErrorListener;
        private Listener connectTimeoutListener;
        private Listener disconnectListener;
        private Listener reconnectListener;

        public SocketManager build() {
            return new SocketManager(this);
        }

        public SocketManagerBuilder setConnectListener(Listener connectListener) {
            this.connectListener = connectListener;
            return this;
        }


        public SocketManagerBuilder setConnectErrorListener(Listener connectErrorListener) {
            this.connectErrorListener = connectErrorListener;
            return this;
        }

        public SocketManagerBuilder setConnectTimeoutListener(Listener connectTimeoutListener) {
            this.connectTimeoutListener = connectTimeoutListener;
            return this;
        }

        public SocketManagerBuilder setDisconnectListener(Listener disconnectListener) {
            this.disconnectListener = disconnectListener;
            return this;
        }

        public SocketManagerBuilder setReconnectListener(Listener reconnectListener) {
            this.reconnectListener = reconnectListener;
            return this;
        }

        public SocketManagerBuilder setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    /**
     * Packets without an "en" key are ignored. Any exception, such as a missing "data" object or
     * field, is caught and printed, so a malformed packet is dropped without affecting the socket.
     */
    public void dispatchPacket(JSONObject jsonObject) {
        try {
            if (!jsonObject.has("en")) {
                return;
            }
            switch (jsonObject.getString("en")) {
                case "CUR":

                    JSONObject jData = jsonObject.getJSONObject("data");
                    // Reads data._id and stores it under "socket_user_id".
                    PrefsHelper.setString("socket_user_id", jData.getString("_id"));
                    break;


                case "RTR":

                    // setPackage limits delivery to receivers inside this app. This broadcast
                    // carries only the isRemoved flag, not the packet.
                    Intent removeSendBroadIntent = new Intent();
                    removeSendBroadIntent.setAction("broadcastAction_DTCLR");
                    removeSendBroadIntent.setPackage(MyApplication.getAppContext().getPackageName());
                    removeSendBroadIntent.putExtra("isRemoved", true);
                    MyApplication.getAppContext().sendBroadcast(removeSendBroadIntent);

                    break;

                case "TCR":

                    // The packet is only forwarded when it carries data.gmd._id
                    try {

                        String response = "doChatDataResponseOperation: received messageId >> " + jsonObject.getJSONObject("data").getJSONObject("gmd").getString("_id");

                        Intent topicCreatedIntent = new Intent();
                        topicCreatedIntent.setAction("broadcastAction_DTCLR");
                        topicCreatedIntent.setPackage(MyApplication.getAppContext().getPackageName());
                        topicCreatedIntent.putExtra("messagePacket", jsonObject.toString());
                        MyApplication.getAppContext().sendBroadcast(topicCreatedIntent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;


                case "DTCR":
                    // DTCR, TCR, AMR, TITR and TMLR all use the same broadcastAction_DTCLR action
                    // with the raw packet. Receivers therefore have to tell them apart by the
                    // packet's "en" value.
                    Intent sendBroadcastIntent4 = new Intent();
                    sendBroadcastIntent4.setAction("broadcastAction_DTCLR");
                    sendBroadcastIntent4.setPackage(MyApplication.getAppContext().getPackageName());
                    sendBroadcastIntent4.putExtra("messagePacket", jsonObject.toString());
                    MyApplication.getAppContext().sendBroadcast(sendBroadcastIntent4);


                    break;

                case "GMSIR":

                    Intent sendBroadcastIntent6 = new Intent();
                    // Uses its own action, broadcastAction_GMIR, which differs from the "GMSIR"
                    // code that selects this case.
                    sendBroadcastIntent6.setAction("broadcastAction_GMIR");
                    sendBroadcastIntent6.setPackage(MyApplication.getAppContext().getPackageName());
                    sendBroadcastIntent6.putExtra("messagePacket", jsonObject.toString());
                    MyApplication.getAppContext().sendBroadcast(sendBroadcastIntent6);


                    break;

                case "DTCLR":

                    // Unlike the other codes, DTCLR is handled in-process by the repository and is
                    // not broadcast.
                    app.chat.repository.ChatRepository.getInstance().syncRoomTopics(jsonObject);

                    break;

                case "GUDR":

                    break;

                case "AMR":

                    Intent sendBroadcastIntent = new Intent();
                    sendBroadcastIntent.setAction("broadcastAction_DTCLR");
                    sendBroadcastIntent.setPackage(MyApplication.getAppContext().getPackageName());
                    sendBroadcastIntent.putExtra("messagePacket", jsonObject.toString());
                    MyApplication.getAppContext().sendBroadcast(sendBroadcastIntent);

                    break;

                case "ATR":

                    // The ATR broadcast carries no extras, so receivers learn only that the event
                    // happened.
                    Intent sendBroadcastIntent2 = new Intent();
                    sendBroadcastIntent2.setAction("broadcastAction_ATR");
                    sendBroadcastIntent2.setPackage(MyApplication.getAppContext().getPackageName());
                    MyApplication.getAppContext().sendBroadcast(sendBroadcastIntent2);

                    break;

                case "TITR":

                    Intent sendBroadcastIntent7 = new Intent();
                    sendBroadcastIntent7.setAction("broadcastAction_DTCLR");
                    sendBroadcastIntent7.setPackage(MyApplication.getAppContext().getPackageName());
                    sendBroadcastIntent7.putExtra("messagePacket", jsonObject.toString());
                    MyApplication.getAppContext().sendBroadcast(sendBroadcastIntent7);


                    break;

                case "TMLR":
                    // Has no break, so it falls into default, which only breaks.
                    Intent sendBroadcastIntent8 = new Intent();
                    sendBroadcastIntent8.setAction("broadcastAction_DTCLR");
                    sendBroadcastIntent8.setPackage(MyApplication.getAppContext().getPackageName());
                    sendBroadcastIntent8.putExtra("messagePacket", jsonObject.toString());
                    MyApplication.getAppContext().sendBroadcast(sendBroadcastIntent8);

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns silently when construction failed and left socket null. The packet is serialized and
     * encrypted with CryptoUtils before being emitted as a single string argument.
     */
    public void sendMessage(JSONObject jsonObject) {
        if (this.socket == null) {
            return;
        }

        String result = "sendMessageToSocketIO: Socket Connection >> "+this.socket.connected();
        result += "sendMessageToSocketIO: Socket ID >> "+this.socket.id();
        this.socket.emit("req", app.files.CryptoUtils.encrypt(jsonObject.toString()));
        result += "sendMessageToSocketIO: Socket Connection >> "+this.socket.connected();

    }

    /**
     * Each call adds another set of handlers to the socket. Calling it twice would dispatch every
     * "res" packet twice.
     */
    public void startListening() {
        if (this.socket == null) {
            return;
        }
        this.socket.on("res", (args) -> {
            String response = "startSocketListening: Response >> " + args[0];
            try {
                // The payload is cast to String before decrypting. A non-string payload or a
                // decryption or parse failure is caught here, and that packet is skipped.
                String decryptedData = app.files.CryptoUtils.decrypt((String) args[0]);
                response = "startSocketListening: decryptedData >> " + decryptedData;
                this.dispatchPacket(new JSONObject(decryptedData));
            } catch (Exception e) {
                e.printStackTrace();
            }


        });
        // Runs in addition to the builder's disconnect listener registered in the constructor.
        // Like the ping and pong handlers, it only builds a local string.
        this.socket.on("disconnect", (args) -> {
            String response = "startSocketListening: DISCONNECT EVENT >> Response >> " + args;
        });

        this.socket.on("ping", (args) -> {
            String response = "startSocketListening: PING EVENT >> Response >> " + args;
        });

        this.socket.on("pong", (args) -> {
        });

    }

    /**
     * Builds {"en":"CU","data":{dbid, appid, iui, did, det:"android"}} from the session
     * preferences and the FCM token. Under org.json, a null value leaves its key out of the
     * packet. If building the packet throws JSONException, nothing is sent.
     */
    public void establishConnection() {
        try {
            JSONObject jPacket = new JSONObject();
            jPacket.put("en", "CU");
            JSONObject jData = new JSONObject();
            jData.put("dbid", AppUtils.SessionPrefs.getDatabaseId());
            jData.put("appid", AppUtils.SessionPrefs.getDeviceConfigId());
            jData.put("iui", AppUtils.SessionPrefs.getInstituteUserId());
            jData.put("did", new AppPreferences().getFcmToken());
            jData.put("det", "android");
            jPacket.put("data", jData);
            String str = "establishSocketConnection: Socket Packet >> " + jPacket.toString();
            this.sendMessage(jPacket);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
