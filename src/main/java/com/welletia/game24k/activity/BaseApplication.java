/*
 * Keeps process-wide objects for the app: on start it opens the AppDatabase, records itself as the
 * static instance, registers a ScreenOnOffReceiver for screen-off, screen-on and connectivity
 * broadcasts, and builds the SoundManager. Screens reach these through getInstance(). A single
 * Volley queue is created on first use. Every request added here gets a tag, so callers can later
 * cancel by tag. The connectivity listener is stored on the registered receiver, so register()
 * must run before setConnectivityListener.
 */
package com.welletia.game24k.activity;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.welletia.game24k.database.AppDatabase;
import com.welletia.game24k.service.ScreenOnOffReceiver;
import com.welletia.game24k.util.AppConstants;
import com.welletia.game24k.util.SoundManager;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class BaseApplication extends Application {

    public static final String TAG
            = "BaseApplication";
    private static BaseApplication mInstance;
    private BroadcastReceiver mReceiver;
    private IntentFilter filter;
    private RequestQueue mRequestQueue;
    private AppDatabase database;
    private SoundManager soundManager = null;

    @Override
    public void onCreate() {
        super.onCreate();
        createdb();
        // Set after createdb(), so getInstance() returns null until onCreate reaches this line.
        mInstance = this;
        register();
        soundManager = new SoundManager(this);
    }

    public static synchronized BaseApplication getInstance() {
        return mInstance;
    }

    public void createdb() {
        database = AppDatabase.getDatabase(this);
    }

    public AppDatabase getappDB() {
        return database;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built lazily from the application context, so the queue is not tied to any
            // activity's lifetime.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Requests added through this overload all share TAG and are not covered by cancelAll().
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // If nothing was ever queued, there is nothing to cancel, and this check avoids creating
        // the queue just to empty it.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public void cancelAll() {
        // Cancels only requests added with these four tags, for example GameHistoryActivity's
        // request tagged AppConstants.runningGame.
        BaseApplication.getInstance().cancelPendingRequests(AppConstants.runningGame);
        BaseApplication.getInstance().cancelPendingRequests(AppConstants.LatestCardOpenedDetail);
        BaseApplication.getInstance().cancelPendingRequests(AppConstants.userselectCardBid);
        BaseApplication.getInstance().cancelPendingRequests(AppConstants.UpdateUserProfitLoss);
    }

    public void register() {
        mReceiver = new ScreenOnOffReceiver();
        filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    /**
     * Casts the receiver made in register(); if register() has not run, mReceiver is null and this
     * throws.
     */
    public void setConnectivityListener(ScreenOnOffReceiver.ConnectivityReceiverListener listener) {
        ((ScreenOnOffReceiver) mReceiver).connectivityReceiverListener = listener;
    }

    public void unregisterReceiver() {
        if (mReceiver != null)
            unregisterReceiver(mReceiver);
    }
}
