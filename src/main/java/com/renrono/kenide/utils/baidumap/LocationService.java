/*
 * Holds one Baidu LocationClient built on the application context, adds and removes its listeners,
 * sets its option and starts or stops it. If building the client throws, the client stays null and
 * every later method does nothing or returns false. Setting an option stops a running client, so
 * start must be called again afterwards.
 */
package com.renrono.kenide.utils.baidumap;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One Baidu LocationClient with its option and listeners.
 */
public class LocationService {
    private final Object objLock = new Object();
    private LocationClient client;
    private LocationClientOption mOption;

    public LocationService(Context context) {
        synchronized (objLock) {
            if (client == null) {
                try {
                    // The application context keeps the client from holding on to an activity.
                    client = new LocationClient(context.getApplicationContext());
                } catch (Exception e) {
                    // The failure is only logged; callers see it as false from registerListener
                    // and setLocationOption.
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        if (client == null || listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (client != null && listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * The option is applied only while the client is stopped.
     */
    public boolean setLocationOption(LocationClientOption option) {
        if (client == null || option == null) {
            return false;
        }
        if (client.isStarted()) {
            client.stop();
        }
        client.setLocOption(option);
        return true;
    }

    /**
     * High accuracy, BD-09 coordinates, a fix every 3 s, with the address.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built once and cached, so every call returns the same object and a caller's changes to
        // it carry into later calls.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setCoorType("bd09ll");
            mOption.setScanSpan(3000);
            mOption.setIsNeedAddress(true);
            mOption.setOpenGps(true);
        }
        return mOption;
    }

    public void start() {
        synchronized (objLock) {
            // Checking isStarted makes repeated start calls harmless, and the lock keeps start and
            // stop from interleaving.
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (objLock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }
}
