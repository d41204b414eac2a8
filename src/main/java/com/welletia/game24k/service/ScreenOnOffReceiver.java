/*
 * Sends the app back to a fresh login screen whenever the screen turns off, and reports network
 * changes to a listener. On screen-off it cancels pending requests tagged with the running-game
 * and latest-card URLs. It then starts the login activity in a new, cleared task and sets the
 * static screenOff flag. Screen-on clears that flag. Connectivity broadcasts are forwarded only
 * when some other code has set connectivityReceiverListener.
 */
package com.welletia.game24k.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.welletia.game24k.activity.BaseApplication;
import com.welletia.game24k.activity.Login;
import com.welletia.game24k.util.AppConstants;
import com.welletia.game24k.util.Helper;

public class ScreenOnOffReceiver extends BroadcastReceiver {

    /**
     * Set from outside; while it is null, connectivity broadcasts are ignored.
     */
    public ConnectivityReceiverListener connectivityReceiverListener;
    /**
     * Static so any class can read it without holding the receiver; true from screen-off until the
     * next screen-on.
     */
    public static boolean screenOff;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            // The request tags are the endpoint URLs themselves, so only requests queued under
            // these two tags are dropped.
            BaseApplication.getInstance().cancelPendingRequests(AppConstants.runningGame);
            BaseApplication.getInstance().cancelPendingRequests(AppConstants.LatestCardOpenedDetail);
            // screen is going to turn off
            Intent myIntent = new Intent(context,Login.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Adding CLEAR_TASK to NEW_TASK removes every activity already in the task, so the
            // login screen is left as the only screen.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(myIntent);
            ScreenOnOffReceiver.screenOff = true;
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            // screen is turn on
            ScreenOnOffReceiver.screenOff = false;
        }

        // Checked separately from the screen branches, so one onReceive call handles either a
        // screen event or a network event.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if(connectivityReceiverListener!=null)
                connectivityReceiverListener.onNetworkConnectionChanged(Helper.isNetworkAvailable(BaseApplication.getInstance()));
        }
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
