/*
 * Keeps one shared socket.io chat connection and translates between app calls and server packets.
 * When sendPacket finds no connected socket, it calls retryConnection, which fetches an encrypted
 * socket address over HTTP and passes it to connectSocket. Once connected, the "connect" handler
 * either fetches the chat configuration first, when no database id is stored, or goes straight to
 * startSocketListening and sendUserConnect. Every outgoing request is a JSON object {"en": code,
 * "data": {...}} that is encrypted and emitted as "req". Incoming "res" events are decrypted and
 * dispatched by handleResponse, which writes to preferences and to the local chat database through
 * ChatRepository, and sends broadcasts limited to the app's own package. The static socket,
 * instance and context are shared by every caller.
 */
package app.socket;

import android.content.Context;
import android.content.Intent;

import com.lorriro.Utils.AppPreferences;
import com.lorriro.Utils.AppUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.ChatConfiguration;
import com.lorriro.model.SocketConfiguration;
import com.lorriro.model.SocketURL;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.socket.roomDatabase.database.ChatDatabase;
import com.lorriro.webserviceConstant.MyApplication;

import app.files.CryptoUtils;
import app.chat.repository.ChatRepository;
import app.storage.prefs.PrefsHelper;

import java.util.ArrayList;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatSocketManager {
    private static final String TAG = "l";
    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * reference before the constructor has finished.
     */
    private static volatile ChatSocketManager instance = null;
    /**
     * Static and replaced on each connectSocket call. It stays null until the first socket address
     * has been fetched, and sendPacket treats null the same as disconnected.
     */
    private static Socket socket;
    /**
     * Overwritten on every getInstance call, so the context passed most recently is the one used,
     * for example by the "AMR" branch.
     */
    private static Context context;

    /**
     * Throws only once instance has been assigned. A direct "new" before the first getInstance
     * call succeeds and yields an object separate from the singleton, although the socket and
     * context fields are still shared because they are static.
     */
    public ChatSocketManager() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    /**
     * Does nothing when there is no network, and nothing retries later. The response body's "data"
     * string is decrypted, parsed with Gson into SocketConfiguration, and assembled into an
     * address before connecting.
     */
    private void requestSocketUrl() {
        if (!CommonUtils.checkNetworkConnected(MyApplication.getAppContext())) {
            return;
        }

        ApiClient.getApiInterface().getSocketURL()
                .enqueue(new Callback<SocketURL>() {
                    @Override
                    public void onResponse(Call<SocketURL> call, Response<SocketURL> response) {
                        // A missing body, for example after an error status, ends the attempt
                        // silently; no connection is made.
                        if (response.body() == null) {
                            return;
                        }
                        String responseLog = "onResponse: >> " + response.body().getData();
                        // The address arrives encrypted, so it has to be decrypted before Gson can
                        // parse it; parsing the raw string would fail.
                        String decryptedData = CryptoUtils.decrypt(response.body().getData());

                        SocketConfiguration configuration = new com.google.gson.Gson().fromJson(decryptedData, SocketConfiguration.class);

                        String socketURL = configuration.getProto() + "://" + configuration.getHost() + ":" + configuration.getPort() + "/";
                        String socketUrlLog = "onResponse: socketURL >> " + socketURL;

                        // connectSocket tears down any previous socket, so each successful fetch
                        // leaves exactly one live connection.
                        connectSocket(socketURL);

                        String decryptedLog = "onResponse: decrypted Data >> " + decryptedData;
                    }

                    @Override
                    public void onFailure(Call<SocketURL> call, Throwable throwable) {
                        // Failures go to AppUtils.handleError only; the caller's packet that
                        // triggered the retry is not resent.
                        AppUtils.handleError(throwable);
                    }
                });
    }

    /**
     * Reached only from the "connect" handler when the stored database id is empty. It loads the
     * ids the outgoing packets need, then performs the same start-up steps the handler would
     * otherwise run directly.
     */
    private void fetchChatConfiguration() {
        if (!CommonUtils.checkNetworkConnected(MyApplication.getAppContext())) {
            return;
        }
        ApiClient.getApiInterface().getChatConfiguration(AppUtils.SessionPrefs.getInstituteId())
                .enqueue(new Callback<ChatConfiguration>() {
                    @Override
                    public void onResponse(Call<ChatConfiguration> call, Response<ChatConfiguration> response) {
                        ChatConfiguration chatConfiguration = response.body();
                        if (chatConfiguration == null) {
                            return;
                        }
                        // Only status 0 continues. Any other status, or a null "data" block,
                        // leaves the socket connected but with no "res" listener and no "CU"
                        // packet sent.
                        if (chatConfiguration.getStatus() == 0) {
                            if (chatConfiguration.getData() == null) {
                                return;
                            }
                            // Both ids are numbers stored as strings through String.valueOf. They
                            // are committed before listening starts and before the "CU" packet is
                            // built.
                            PrefsHelper.putString("database_id", String.valueOf(chatConfiguration.getData().getDb_id()));
                            PrefsHelper.putString("device_config_id", String.valueOf(chatConfiguration.getData().getApp_identifier_id()));
                            PrefsHelper.commit();

                            startSocketListening();
                            sendUserConnect();
                        }
                    }

                    @Override
                    public void onFailure(Call<ChatConfiguration> call, Throwable t) {
                        AppUtils.handleError(t);
                    }
                });
    }

    /**
     * Every call overwrites the shared context and calls PrefsHelper.init again, even when the
     * instance already exists. Only the first call that finds instance null inside the lock
     * creates the object.
     */
    public static ChatSocketManager getInstance(Context context){
        ChatSocketManager.context = context;

        PrefsHelper.init(MyApplication.getAppContext());
        //Double check locking pattern
        if (instance == null) { //Check for the first time
            synchronized (ChatSocketManager.class) {
                if (instance == null) { //Check for the second time.
                    //if there is no instance available... create new one
                    instance = new ChatSocketManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds {"en":"SMSD","data":{"mid":messageId}}. handleResponse calls this for every "TCR"
     * packet it receives, before that message is stored.
     */
    public void sendSmsDelivered(String messageId) {
        try {
            JSONObject emitObj = new JSONObject();
            emitObj.put("en", "SMSD");
            JSONObject dataObj = new JSONObject();
            dataObj.put("mid", messageId);

            emitObj.put("data", dataObj);
            String packetLog = "establishSocketConnection: Socket Packet >> " + emitObj.toString();
            sendPacket(emitObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the user id under "uid" with code "LOGOUT". Like every sender here, it has no effect
     * beyond starting a reconnect when the socket is down.
     */
    public void sendLogout(String userId) {
        try {
            JSONObject emitObj = new JSONObject();
            emitObj.put("en", "LOGOUT");
            JSONObject dataObj = new JSONObject();
            dataObj.put("uid", userId);

            emitObj.put("data", dataObj);
            String packetLog = "sendTypingStatusToSocketIO: Socket Packet >> " + emitObj.toString();
            sendPacket(emitObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole JSON text is encrypted as a single string and emitted on the "req" event. When the
     * socket is null or not connected, this packet is dropped rather than queued, and only
     * retryConnection runs, so a caller that needs delivery has to send again after reconnecting.
     */
    public void sendPacket(JSONObject emitObj) {
        if (socket != null) {
            String connectedLog = "sendMessageToSocketIO: Is Socket Connected? >> " + socket.connected();

            String socketIdLog = "sendMessageToSocketIO: Socket ID >> " + socket.id();
            if (socket.connected()) {
                socket.emit("req", CryptoUtils.encrypt(emitObj.toString()));

            } else {
                retryConnection();
            }
        } else {
            retryConnection();
        }
    }

    /**
     * Same shape as sendSmsDelivered but with code "SMSS"; the message id goes under "mid".
     */
    public void sendSmsSeen(String messageId) {
        try {
            JSONObject emitObj = new JSONObject();
            emitObj.put("en", "SMSS");
            JSONObject dataObj = new JSONObject();
            dataObj.put("mid", messageId);

            emitObj.put("data", dataObj);
            String packetLog = "establishSocketConnection: Socket Packet >> " + emitObj.toString();
            sendPacket(emitObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The status int is sent unchanged under "st", next to the topic, user id and user name.
     */
    public void sendTypingStatus(String topicId, String userId, String userName, int status) {
        try {
            JSONObject emitObj = new JSONObject();
            emitObj.put("en", "TIT");
            JSONObject dataObj = new JSONObject();
            dataObj.put("tid", topicId);
            dataObj.put("uid", userId);
            dataObj.put("un", userName);
            dataObj.put("st", status);

            emitObj.put("data", dataObj);
            String packetLog = "sendTypingStatusToSocketIO: Socket Packet >> " + emitObj.toString();
            sendPacket(emitObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent in reply to a "GUD" packet. It repeats the "CU" identity fields and adds role, subrole,
     * year, profile picture, user name and institute id, all read from AppUtils.SessionPrefs at
     * send time.
     */
    public void sendUserDetails() {
        try {
            JSONObject emitObj = new JSONObject();
            emitObj.put("en", "GUDR");
            JSONObject dataObj = new JSONObject();
            dataObj.put("dbid", AppUtils.SessionPrefs.getDatabaseId());
            dataObj.put("appid", AppUtils.SessionPrefs.getDeviceConfigId());
            dataObj.put("iui", AppUtils.SessionPrefs.getInstituteUserId());
            // A new AppPreferences is created on each call just to read the FCM token.
            dataObj.put("did", new AppPreferences().getFcmToken());
            dataObj.put("det", "android"); //Device type
            dataObj.put("rid", AppUtils.SessionPrefs.getRole());
            dataObj.put("srid", AppUtils.SessionPrefs.getSubrole());
            dataObj.put("yid", AppUtils.SessionPrefs.getSelectedYearId());
            dataObj.put("pp", AppUtils.SessionPrefs.getProfilePicture());
            dataObj.put("un", AppUtils.SessionPrefs.getInstituteUserName());
            dataObj.put("iid", AppUtils.SessionPrefs.getInstituteId());

            emitObj.put("data", dataObj);
            String packetLog = "establishSocketConnection: Socket Packet >> " + emitObj.toString();
            sendPacket(emitObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects socket to be non-null, since it calls socket.on directly. It runs once per "connect"
     * event; every call adds another listener to the same socket, so a second call on one socket
     * would handle each "res" packet twice.
     */
    public void startSocketListening() {
        socket.on("res", os -> {
            try {
                // The first event argument must be the encrypted string. A non-string argument, a
                // failed decrypt or invalid JSON throws, the exception is printed, and the packet
                // is skipped.
                String responseData = CryptoUtils.decrypt((String) os[0]);
                String responseLog = "startSocketListening: decryptedData >> " + responseData;
                JSONObject messageObj = new JSONObject(responseData);
                handleResponse(messageObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // These handlers only build text and change no state, so a disconnect is only noticed by
        // the next sendPacket.
        socket.on("disconnect", os -> {
            String disconnectLog = "startSocketListening: DISCONNECT EVENT >> Response >> " + os[0];
        });

        socket.on("ping", os -> {
            String pingLog = socket.connected() + " startSocketListening: PING EVENT >> Response >> " + os.length;
        });
    }

    /**
     * Removes every listener from the old socket with off() before disconnecting, so handlers from
     * a stale connection cannot fire. It then builds a new socket with a forced new manager.
     */
    public void connectSocket(String socketURL) {
        try {
            if (socket != null) {
                socket.off();
                socket.disconnect();
            }

            // The option values are kept as they are.
            IO.Options mOptions = new IO.Options();
            mOptions.forceNew = true;
            mOptions.timeout = -1L;
            // With automatic reconnection turned off, the only way back after a drop is sendPacket
            // calling retryConnection.
            mOptions.reconnection = false;

            socket = IO.socket(socketURL, mOptions);

            socket.on("connect", os -> {
                String connectionLog = "call: OnConnection >> " + os;
                // An empty stored database id, for example "" on first use, sends the flow through
                // fetchChatConfiguration. Any non-empty value starts listening and sends "CU"
                // straight away.
                if (AppUtils.SessionPrefs.getDatabaseId().length() == 0) {
                    fetchChatConfiguration();
                } else {
                    startSocketListening();
                    sendUserConnect();
                }
            });
            socket.on("disconnect", os -> {
                String disconnectLog = "call: OnDisconnect >> " + os[0];
            });
            socket.on("connect_error", os -> {
                String errorLog = "call: OnConnectionError >> " + os[0];
            });
            socket.on("connect_timeout", os -> {
                String timeoutLog = "call: OnConnectionTimeout >> " + os[0];
            });
            socket.on("reconnect", os -> {
                String reconnectLog = "call: OnReconnect >> " + os[0];
            });
            // connect() is asynchronous, which is why every handler is registered beforehand; a
            // "connect" event that fired first would otherwise be missed.
            socket.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The "CU" packet identifies this device: database id, device config id, institute user id,
     * FCM token and device type. It is sent on every new connection after the "res" listener is in
     * place, so the server's "CUR" reply can be handled.
     */
    public void sendUserConnect() {
        try {
            JSONObject emitObj = new JSONObject();
            emitObj.put("en", "CU");
            JSONObject dataObj = new JSONObject();
            dataObj.put("dbid", AppUtils.SessionPrefs.getDatabaseId());
            dataObj.put("appid", AppUtils.SessionPrefs.getDeviceConfigId());
            dataObj.put("iui", AppUtils.SessionPrefs.getInstituteUserId());
            dataObj.put("did", new AppPreferences().getFcmToken());
            dataObj.put("det", "android"); //Device type

            emitObj.put("data", dataObj);
            String packetLog = "establishSocketConnection: Socket Packet >> " + emitObj.toString();
            sendPacket(emitObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Member ids are copied into a JSONArray in list order; an empty list sends an empty "mem"
     * array. Any exception, including a null list, is caught and printed.
     */
    public void createTopic(String topicName, int category, ArrayList<Integer> membersList) {
        try {
            JSONObject emitObj = new JSONObject();
            emitObj.put("en", "AT");
            JSONObject dataObj = new JSONObject();
            dataObj.put("dbid", AppUtils.SessionPrefs.getDatabaseId());
            dataObj.put("tn", topicName);
            dataObj.put("tcategory", category);

            JSONArray membersArray = new JSONArray();
            for (int i = 0; i < membersList.size(); i++) {
                membersArray.put(membersList.get(i));
            }
            dataObj.put("mem", membersArray);

            emitObj.put("data", dataObj);
            String packetLog = "createNewTopicInSocketIO: Socket Packet >> " + emitObj.toString();
            sendPacket(emitObj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the topic id, under code "RT".
     */
    public void deleteTopic(String topicId) {
        try {
            JSONObject emitObj = new JSONObject();
            emitObj.put("en", "RT");
            JSONObject dataObj = new JSONObject();
            dataObj.put("tid", topicId);

            emitObj.put("data", dataObj);
            String packetLog = "deleteTopicIntoSocketIO: Socket Packet >> " + emitObj.toString();
            sendPacket(emitObj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on a socket that reports itself connected. The socket reference is kept, so a
     * later sendPacket sees it disconnected and starts a new address fetch.
     */
    public void disconnectSocket() {
        try {
            if (socket != null && socket.connected()) {
                socket.off();
                socket.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setPackage limits delivery to receivers inside this app's own package; other apps registered
     * for the same action never receive it.
     */
    private static void sendAppBroadcast(Intent intent) {
        intent.setPackage(MyApplication.getAppContext().getPackageName());
        MyApplication.getAppContext().sendBroadcast(intent);
    }

    /**
     * Packets without "en" and unknown codes are ignored. A missing field inside a known branch
     * throws, and the catch below ends processing of that packet at that point, so any writes
     * already made stay. Most branches forward the raw packet as the "messagePacket" extra of a
     * "broadcastAction_DTCLR" broadcast.
     */
    public void handleResponse(JSONObject jsonObject) {
        try {
            if (jsonObject.has("en")) {
                String response = jsonObject.getString("en");
                String eventLog = "doChatDataResponseOperation: received EVENT_NAME >> " + response;
                switch (response) {
                    case "CUR":
                        // The server-assigned "_id" is stored under "socket_user_id" before the
                        // broadcast, so receivers run after the value has been committed.
                        PrefsHelper.putString("socket_user_id", jsonObject.getJSONObject("data").getString("_id"));
                        PrefsHelper.commit();
                        Intent intent = new Intent();
                        intent.setAction("broadcastAction_DTCLR");
                        intent.putExtra("messagePacket", jsonObject.toString());
                        sendAppBroadcast(intent);
                        break;

                    case "RTR":
                        Intent intent12 = new Intent();
                        intent12.setAction("broadcastAction_DTCLR");
                        intent12.putExtra("messagePacket", jsonObject.toString());
                        // The "isRemoved" extra is what lets receivers tell this packet apart from
                        // other broadcasts that share the same action.
                        intent12.putExtra("isRemoved", true);
                        sendAppBroadcast(intent12);
                        break;

                    case "GUD":
                        // The server asks for details, and the reply goes out as "GUDR" through
                        // sendPacket.
                        sendUserDetails();
                        break;

                    case "DTCLR":
                        JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                        // The topic data is passed to ChatRepository before the broadcast is sent.
                        ChatRepository.getInstance().syncRoomTopics(jsonObject2);
                        Intent intent2 = new Intent();
                        intent2.setAction("broadcastAction_DTCLR");
                        intent2.putExtra("messagePacket", jsonObject.toString());
                        sendAppBroadcast(intent2);
                        break;

                    case "TITR":
                        Intent intent7 = new Intent();
                        intent7.setAction("broadcastAction_DTCLR");
                        intent7.putExtra("messagePacket", jsonObject.toString());
                        sendAppBroadcast(intent7);
                        break;

                    case "GMSIR":
                        Intent intent9 = new Intent();
                        // This is the only code whose broadcast uses the "broadcastAction_GMIR"
                        // action; it carries the reply to fetchMessageInfo's "GMSI" request.
                        intent9.setAction("broadcastAction_GMIR");
                        intent9.putExtra("messagePacket", jsonObject.toString());
                        sendAppBroadcast(intent9);
                        break;

                    case "AMR":
                        Intent intent13 = new Intent();
                        intent13.setAction("broadcastAction_DTCLR");
                        // optString yields "" when "tid" is missing, and that empty id is still
                        // sent as a "TML" request. getInstance is called with the most recently
                        // stored context, so calling it here creates nothing new.
                        String addedMemberTopicId = jsonObject.getJSONObject("data").optString("tid");
                        getInstance(context).fetchTopicList(addedMemberTopicId);
                        break;

                    case "RMR":
                        Intent intent14 = new Intent();
                        intent14.setAction("broadcastAction_DTCLR");
                        intent14.putExtra("messagePacket", jsonObject.toString());
                        sendAppBroadcast(intent14);
                        break;

                    case "DTCR":
                        Intent intent6 = new Intent();
                        intent6.setAction("broadcastAction_DTCLR");
                        intent6.putExtra("messagePacket", jsonObject.toString());
                        // Each entry in "mdata" is either updated or inserted locally, and a
                        // single broadcast follows once the whole array has been processed.
                        JSONArray sArray = jsonObject.getJSONObject("data").getJSONArray("mdata");
                        for (int i = 0; i < sArray.length(); i++) {
                            JSONObject singleObj = (JSONObject) sArray.get(i);
                            String messageId = singleObj.getString("_id");
                            String messageLog = i + "<<<DTCR>>> " + singleObj.toString();
                            // The sender is compared whole with the stored socket user id.
                            if (!singleObj.getString("from").equals(AppUtils.SessionPrefs.getSocketUserId())) {
                                //Other sends the message
                                String storedMessage = ChatDatabase.getInstance().getMessageDao().findMessage(singleObj.optString("tid"), messageId, 1);

                                String storedMessageLog = i + "<<<DTCRMSG>>> " + messageId + " : " + storedMessage;
                                if (storedMessage != null && !storedMessage.toLowerCase().equalsIgnoreCase("null") && !storedMessage.equalsIgnoreCase("")) {
                                    // Called with the temp id first, then the date, sender name,
                                    // text, server id and the fixed value 1.
                                    ChatRepository.getInstance().updateChatMessage(singleObj.optString("t_id"), singleObj.optString("cd"), singleObj.optString("from_un"), singleObj.optString("msg"), messageId, 1);
                                } else {
                                    // The topic id is passed in two argument positions and
                                    // "from_un" in two, so the argument order must be kept exactly
                                    // if the signature changes.
                                    ChatRepository.getInstance().insertChatMessage(singleObj.optString("msg"), singleObj.optString("from"), singleObj.optString("tid"), singleObj.optInt("type"), singleObj.optString("cd"),
                                            singleObj.optString("tid"), singleObj.optString("from_un"), singleObj.optString("from_un"), singleObj.optString("to_un"), messageId, 1);
                                }
                            } else {
                                // For the user's own messages there is a second chance. If no row
                                // matches the server id, a row saved earlier under its temp id
                                // "t_id" is looked for before inserting, which keeps a message
                                // from being stored twice.
                                String storedMessage = ChatDatabase.getInstance().getMessageDao().findMessage(singleObj.optString("tid"), messageId, 1);

                                String storedMessageLog = i + "<<<DTCRMSG>>> " + messageId + " : " + storedMessage;
                                if (storedMessage != null && !storedMessage.toLowerCase().equalsIgnoreCase("null") && !storedMessage.equalsIgnoreCase("")) {
                                    ChatRepository.getInstance().updateChatMessage(singleObj.optString("t_id"), singleObj.optString("cd"), singleObj.optString("from_un"), singleObj.optString("msg"), messageId, 1);
                                } else {
                                    // For example, a message sent with t_id "T1" and later echoed
                                    // with _id "M9": the lookup by "M9" finds nothing, the lookup
                                    // by "T1" finds the local row, and updateChatMessage is called
                                    // with "T1" and "M9".
                                    String storedTempMessage = ChatDatabase.getInstance().getMessageDao().findMessageByTempId(singleObj.optString("tid"), singleObj.optString("t_id"), 1);

                                    if (storedTempMessage != null && !storedTempMessage.toLowerCase().equalsIgnoreCase("null") && !storedTempMessage.equalsIgnoreCase("")) {
                                        ChatRepository.getInstance().updateChatMessage(singleObj.optString("t_id"), singleObj.optString("cd"), singleObj.optString("from_un"), singleObj.optString("msg"), messageId, 1);
                                    } else {
                                        ChatRepository.getInstance().insertChatMessage(singleObj.optString("msg"), singleObj.optString("from"), singleObj.optString("tid"), singleObj.optInt("type"), singleObj.optString("cd"),
                                                singleObj.optString("tid"), singleObj.optString("from_un"), singleObj.optString("from_un"), singleObj.optString("to_un"), messageId, 1);
                                    }
                                }
                            }
                        }
                        // Sent after every message has been written, and carries the full original
                        // packet.
                        sendAppBroadcast(intent6);
                        break;

                    case "TCR":
                        // The message sits under data.gmd. getString throws when "_id" or "from"
                        // is missing, which skips the rest of this case, including the broadcast.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data").getJSONObject("gmd");
                        String messageId = jsonObject1.getString("_id");
                        String messageIdLog = "doChatDataResponseOperation: received messageId >> " + messageId;
                        String tempIdLog = "doChatDataResponseOperation: received TempID >> " + jsonObject1.optString("t_id");

                        // Delivery is acknowledged for every "TCR" packet, the user's own echoes
                        // included, and before the message is stored.
                        sendSmsDelivered(messageId);

                        String packetLog = "<<<TCR>>> " + jsonObject1.toString();

                        if (!jsonObject1.getString("from").equals(AppUtils.SessionPrefs.getSocketUserId())) {
                            //Other sends the message

                            if (ChatDatabase.getInstance().getMessageDao().findMessage(jsonObject1.optString("tid"), messageId, 1) == null) {
                                ChatRepository.getInstance().saveChatMessage(jsonObject1.optString("msg"), jsonObject1.optInt("type"), jsonObject1.optString("from"), jsonObject1.optString("tid"),
                                        jsonObject1.optString("cd"), jsonObject1.optString("t_id"),
                                        jsonObject1.optString("from_un"), jsonObject1.optString("from_un"), jsonObject1.optString("to_un"), messageId, 1);
                            } else {
                                ChatRepository.getInstance().updateChatMessage(jsonObject1.optString("t_id"), jsonObject1.optString("cd"),
                                        jsonObject1.optString("from_un"), jsonObject1.optString("msg"), messageId, 1);
                            }

                        } else {
                            // Own messages are always updated, never inserted, so they rely on a
                            // local row created when the message was sent.
                            ChatRepository.getInstance().updateChatMessage(jsonObject1.optString("t_id"), jsonObject1.optString("cd"),
                                    jsonObject1.optString("from_un"), jsonObject1.optString("msg"), messageId, 1);
                        }

                        Intent intent8 = new Intent();
                        intent8.setAction("broadcastAction_DTCLR");
                        intent8.putExtra("messagePacket", jsonObject.toString());
                        sendAppBroadcast(intent8);
                        break;

                    case "TMLR":
                        // The whole packet goes to ChatRepository, with no broadcast from this
                        // class.
                        ChatRepository.getInstance().handleMembersResponse(jsonObject);
                        break;

                    case "ATR":
                        Intent intent4 = new Intent();
                        intent4.setAction("broadcastAction_ATR");
                        // "ATR" and "ETIR" share one action and are told apart by the "isFlag"
                        // extra, "Add" or "Edit".
                        intent4.putExtra("isFlag", "Add");
                        sendAppBroadcast(intent4);
                        break;

                    case "ETIR":
                        Intent intent5 = new Intent();
                        intent5.setAction("broadcastAction_ATR");
                        intent5.putExtra("isFlag", "Edit");
                        sendAppBroadcast(intent5);
                        break;

                    default:
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the new name, topic id and category under "ETI"; "ETIR" replies reach receivers with
     * isFlag "Edit".
     */
    public void editTopic(String topicId, String topicName, int category) {
        try {
            JSONObject emitObj = new JSONObject();
            emitObj.put("en", "ETI");
            JSONObject dataObj = new JSONObject();
            dataObj.put("tn", topicName);
            dataObj.put("tid", topicId);
            dataObj.put("tcategory", category);

            emitObj.put("data", dataObj);
            String packetLog = "createNewTopicInSocketIO: Socket Packet >> " + emitObj.toString();
            sendPacket(emitObj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The created date and page number are passed to the server unchanged under "cd" and "page".
     */
    public void fetchChatMessages(String topicId, String topicCreatedDate, int pageNumber) {
        try {
            JSONObject emitObj = new JSONObject();
            emitObj.put("en", "DTC");
            JSONObject dataObj = new JSONObject();
            dataObj.put("tid", topicId);
            dataObj.put("cd", topicCreatedDate);
            dataObj.put("page", pageNumber);

            emitObj.put("data", dataObj);
            String packetLog = "fetchChatMessageOfParticularTopic: Socket Packet >> " + emitObj.toString();
            sendPacket(emitObj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a single topic id under "TML"; the "AMR" case calls this for the topic a member was
     * added to.
     */
    public void fetchTopicList(String topicId) {
        try {
            JSONObject emitObj = new JSONObject();
            emitObj.put("en", "TML");
            JSONObject dataObj = new JSONObject();
            dataObj.put("tid", topicId);
            emitObj.put("data", dataObj);
            String packetLog = "fetchTopicListFromSocketIO: Socket Packet >> " + emitObj.toString();
            sendPacket(emitObj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests information on one message by id under "GMSI".
     */
    public void fetchMessageInfo(String messageId) {
        try {
            JSONObject emitObj = new JSONObject();
            emitObj.put("en", "GMSI");
            JSONObject dataObj = new JSONObject();
            dataObj.put("mid", messageId);

            emitObj.put("data", dataObj);
            String packetLog = "fetchMessageInfoFromSocketIO: Socket Packet >> " + emitObj.toString();
            sendPacket(emitObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ids are copied in order into the "jtids" array; an empty list sends an empty array.
     */
    public void fetchTopicsByIds(ArrayList<String> topicIdArray) {
        try {
            JSONObject emitObj = new JSONObject();
            emitObj.put("en", "DTCL");
            JSONObject dataObj = new JSONObject();

            JSONArray topicArray = new JSONArray();
            for (int i = 0; i < topicIdArray.size(); i++) {
                topicArray.put(topicIdArray.get(i));
            }
            dataObj.put("jtids", topicArray);

            emitObj.put("data", dataObj);
            String packetLog = "fetchTopicListFromSocketIO: Socket Packet >> " + emitObj.toString();
            sendPacket(emitObj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no guard or delay. Each call starts a fresh address request, so several failed sends in
     * a row can each end in connectSocket replacing the socket again.
     */
    public void retryConnection() {
        requestSocketUrl();
    }

    /**
     * A single member id is sent under "mid", together with the database, year and institute ids
     * from AppUtils.SessionPrefs.
     */
    public void removeMemberFromTopic(String topicId, String memberId) {
        try {
            JSONObject emitObj = new JSONObject();
            emitObj.put("en", "RM");
            JSONObject dataObj = new JSONObject();
            dataObj.put("dbid", AppUtils.SessionPrefs.getDatabaseId());
            dataObj.put("tid", topicId);
            dataObj.put("mid", memberId);
            dataObj.put("yid", AppUtils.SessionPrefs.getSelectedYearId());
            dataObj.put("iid", AppUtils.SessionPrefs.getInstituteId());

            emitObj.put("data", dataObj);
            String packetLog = "addMemberIntoParticularTopic: Socket Packet >> " + emitObj.toString();
            sendPacket(emitObj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike removeMemberFromTopic, "mid" here is an array holding every id in the list, and no
     * institute id is sent.
     */
    public void addMembersToTopic(String topicId, ArrayList<Integer> memberId) {
        try {
            JSONObject emitObj = new JSONObject();
            emitObj.put("en", "AM");
            JSONObject dataObj = new JSONObject();
            dataObj.put("dbid", AppUtils.SessionPrefs.getDatabaseId());
            dataObj.put("tid", topicId);
            dataObj.put("yid", AppUtils.SessionPrefs.getSelectedYearId());
            JSONArray membersArray = new JSONArray();
            for (int i = 0; i < memberId.size(); i++) {
                membersArray.put(memberId.get(i));
            }
            dataObj.put("mid", membersArray);

            emitObj.put("data", dataObj);
            String packetLog = "addMemberIntoParticularTopic: Socket Packet >> " + emitObj.toString();
            sendPacket(emitObj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * tempMessageId travels as "t_id" so the server's echo, in "TCR" or "DTCR", can be matched to
     * the locally stored copy. "frw" is always 0, and "tag" is the two-character string "[]"
     * rather than a JSON array.
     */
    public void sendChatMessage(String message, String topicId, int messageType, String tempMessageId) {
        try {
            JSONObject emitObj = new JSONObject();
            emitObj.put("en", "TC");
            JSONObject dataObj = new JSONObject();
            dataObj.put("tid", topicId);
            dataObj.put("msg", message);
            dataObj.put("type", messageType);
            dataObj.put("t_id", tempMessageId);
            dataObj.put("frw", 0);
            dataObj.put("tag", "[]");

            emitObj.put("data", dataObj);
            String packetLog = "createNewTopicInSocketIO: Socket Packet >> " + emitObj.toString();
            sendPacket(emitObj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
