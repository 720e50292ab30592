/*
 * Uploads stored location logs to the server one at a time, deleting each log once the server
 * answers with status 1. onHandleIntent calls startSync, which uses a static AtomicBoolean so that
 * only one upload chain runs at a time in the process. syncNextLog reads the row returned by
 * getFirstLocation, and uploadLog sends it through Retrofit's enqueue. Each successful response
 * calls syncNextLog again from the callback, so the chain continues after onHandleIntent has
 * returned. Every exit path (no network, failure, empty body, a status other than 1, or no rows
 * left) resets the flag, so a later intent can start a new chain.
 */
package com.lorriro.transportation.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.lorriro.Utils.AppUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.StoreVehicleLogModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.transportation.database.LocationRoomDatabase;
import com.lorriro.transportation.database.model.LocationStorageTable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.concurrent.atomic.AtomicBoolean;

public class LocationVehicleDataSyncService extends IntentService {

    private static final String TAG = LocationVehicleDataSyncService.class.getSimpleName();

    /**
     * Static, so it spans intents and service instances in the process; it is true while a chain
     * is in progress.
     */
    private static final AtomicBoolean sSyncRunning = new AtomicBoolean(false);

    public LocationVehicleDataSyncService() {
        super(LocationVehicleDataSyncService.class.getSimpleName());
    }

    private void uploadLog(final LocationStorageTable log) {
        // With no network the chain stops, and the row stays stored for the next start.
        if(CommonUtils.checkNetworkConnected(LocationVehicleDataSyncService.this) == false)
        {
            sSyncRunning.set(false);
            return;
        }

        Call<StoreVehicleLogModel> call = ApiClient.getApiInterface().storeVehicleLocationLog(log.getVehicleId(),log.getInstituteId(),log.getTrackDateTime(),log.getTrackingDate(),
                log.getTrackingTime(),log.getLatitude(),log.getLongitude(),log.getSpeed(),log.getHeading(),log.getRouteId(),log.getDriverName(),log.getVehicleNumber()
        ,log.getInstituteUserId(),log.getDeviceBattery(),log.getDeviceName(),log.getAppVersionCode(),log.getAppVersionName());
        call.enqueue(new Callback<StoreVehicleLogModel>() {
            @Override
            public void onFailure(Call<StoreVehicleLogModel> call, Throwable t) {
                sSyncRunning.set(false);
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<StoreVehicleLogModel> call, Response<StoreVehicleLogModel> response) {

                if(response.body() == null) {
                    sSyncRunning.set(false);
                    return;
                }

                // Status 1 is the only answer that deletes the row; any other status keeps it and
                // stops the service.
                if(response.body().getStatus() ==  1)
                {
                    // The row is deleted by id before the next read, so getFirstLocation does not
                    // return it again.
                    LocationRoomDatabase.getInstance().getLocationStorageDao().deleteById(log.getId());
                    syncNextLog();
                }
                else
                {
                    sSyncRunning.set(false);
                    stopSelf();
                }
            }
        });
    }

    private void syncNextLog() {
        String databaseSize = "databaseOperation: databaseSize >> " + LocationRoomDatabase.getInstance().getLocationStorageDao().getAll().size();
        LocationStorageTable log = LocationRoomDatabase.getInstance().getLocationStorageDao().getFirstLocation();
        if (log != null) {
            uploadLog(log);
        } else {
            sSyncRunning.set(false);
            stopSelf();
        }
    }

    private void startSync() {
        // compareAndSet switches false to true in one atomic step; a caller that finds it already
        // true returns at once.
        if (!sSyncRunning.compareAndSet(false, true)) {
            return;
        }
        syncNextLog();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        startSync();
    }
}
