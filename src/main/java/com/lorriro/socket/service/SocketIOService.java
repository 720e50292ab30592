/*
 * Runs a sticky background service that, on every start command, asks the server for an encrypted
 * socket configuration, decrypts it and builds the shared static SocketManager from its protocol,
 * host and port. When the socket reports a connection, the stored database id picks the next step.
 * If the id is empty, a chat configuration request first stores the database and device ids and
 * then starts the socket. Otherwise listening and connection setup begin at once. Both paths call
 * startListening before establishConnection on the static socketManager, which stays null until a
 * build succeeds.
 */
package com.lorriro.socket.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.ChatConfiguration;
import com.lorriro.model.SocketConfiguration;
import com.lorriro.model.SocketURL;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.webserviceConstant.MyApplication;

import app.socket.SocketManager;
import app.files.CryptoUtils;
import app.storage.prefs.PrefsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocketIOService extends Service {

    private static final String logTag = SocketIOService.class.getSimpleName();
    /**
     * Returned from onBind; LocalBinder declares no members, so a bound client gets nothing
     * through it beyond the binder object itself.
     */
    private final LocalBinder binder = new LocalBinder();
    /**
     * Public and static so other classes can reach the socket; it is replaced each time a
     * configuration response is built successfully.
     */
    public static SocketManager socketManager = null;

    /**
     * Returns without any request when offline, so socketManager keeps whatever value it already
     * had. Otherwise the request runs asynchronously and the socket is built in the callback.
     */
    private void fetchSocketUrl() {
        if (!CommonUtils.checkNetworkConnected(MyApplication.getAppContext())) {
            return;
        }

        ApiClient.getApiInterface().getSocketURL().enqueue(new Callback<SocketURL>() {
            @Override
            public void onResponse(Call<SocketURL> call, Response<SocketURL> response) {
                if (response.body() == null) {
                    return;
                }
                Log.d(logTag, "onResponse: >> " + response.body().getData());
                // The payload arrives encrypted; the decrypted text is JSON that Gson maps onto
                // SocketConfiguration.
                final String d_Data = CryptoUtils.decrypt(response.body().getData());

                SocketConfiguration socketURL = new Gson().fromJson(d_Data, SocketConfiguration.class);
                String lcl_socketUrl = "" + socketURL.getProto() + "://" +
                        socketURL.getHost() + ":" +
                        socketURL.getPort() + "/";
                Log.d(SocketIOService.logTag, "onResponse: socketURL >> " + lcl_socketUrl);

                // Any exception from the builder is only printed, so socketManager keeps its
                // previous value, which is null on the first run.
                try {
                    SocketManager.SocketManagerBuilder builder = SocketManager.getBuilder();
                    builder.setUrl(lcl_socketUrl);

                    // An empty database id sends control to requestChatConfiguration, which starts
                    // the socket itself after storing the ids. With an id already present the
                    // socket starts directly here.
                    builder.setConnectListener(args -> {
                        Log.d(logTag, "call: setOnConnected >> connected!");
                        if (AppUtils.SessionPrefs.getDatabaseId().isEmpty()) {
                            requestChatConfiguration();
                        } else {
                            Log.d(logTag, "onStartCommand: DatabaseId >> " + AppUtils.SessionPrefs.getDatabaseId());
                            socketManager.startListening();
                            socketManager.establishConnection();
                        }
                    });

                    // Error, disconnect, timeout and reconnect events are only logged; none of
                    // them changes state or retries.
                    builder.setConnectErrorListener(args -> {
                        Log.d(logTag, "call: setOnConnectionError >> " + args[0]);
                    });

                    builder.setDisconnectListener(args -> {
                        Log.d(logTag, "call: setOnDisconnect >> " + args[0]);
                    });

                    builder.setConnectTimeoutListener(args -> {
                        Log.d(logTag, "call: setOnConnectionTimeOut >> " + args[0]);
                    });

                    builder.setReconnectListener(args -> {
                        Log.d(logTag, "call: OnReconnect >> " + args);
                    });

                    // Assigned only after every listener is registered; the connect listener reads
                    // this static field when it fires.
                    socketManager = builder.build();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d(logTag, "onResponse: decrypted Data >> " + d_Data);
            }

            @Override
            public void onFailure(Call<SocketURL> call, Throwable t) {
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Reached from the connect listener when no database id is stored. The socket is started only
     * when the body is non-null, status is 0 and data is non-null. Any other outcome leaves it
     * idle.
     */
    private void requestChatConfiguration() {
        if (!CommonUtils.checkNetworkConnected(MyApplication.getAppContext())) {
            return;
        }

        ApiClient.getApiInterface()
                .getChatConfiguration(AppUtils.SessionPrefs.getInstituteId())
                .enqueue(new Callback<ChatConfiguration>() {
                    @Override
                    public void onFailure(Call<ChatConfiguration> call, Throwable t) {
                        AppUtils.handleError(t);
                    }

                    @Override
                    public void onResponse(Call<ChatConfiguration> call, Response<ChatConfiguration> response) {
                        ChatConfiguration chatConfiguration = response.body();
                        if (chatConfiguration == null)
                            return;

                        if (chatConfiguration.getStatus() == 0) {
                            if (chatConfiguration.getData() == null)
                                return;
                            // Both ids are stored as strings under "database_id" and
                            // "device_config_id".
                            PrefsHelper.putString(
                                    "database_id",
                                    String.valueOf(chatConfiguration.getData().getDb_id()));
                            PrefsHelper.putString(
                                    "device_config_id",
                                    String.valueOf(chatConfiguration.getData().getApp_identifier_id()));
                            // Same order as in the connect listener: listening is set up before
                            // the connection is established.
                            socketManager.startListening();
                            socketManager.establishConnection();
                        }
                    }
                });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public class LocalBinder extends Binder {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start request triggers a fresh fetch. Repeated starts therefore rebuild
        // socketManager, and START_STICKY makes the system restart the service and run this again
        // after it is killed.
        fetchSocketUrl();
        Thread thread = new Thread();
        thread.start();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
