/*
 * Connectivity helpers backed by ConnectivityManager, plus postTask, which runs background work on
 * the TaskPoster from UpgradeAppInfo or, when none is set, on a new thread.
 */
package com.bytedance.ad.videotool.upgrade;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivity == null) {
            return false;
        }
        NetworkInfo netInfo = mConnectivity.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isAvailable()) {
            return false;
        }
        // Besides an available active network, the Wi-Fi network itself must report CONNECTED; any
        // other state or a missing Wi-Fi entry gives false.
        netInfo = mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (netInfo == null) {
            return false;
        }

        NetworkInfo.State state = netInfo.getState();
        if (state != null) {
            if (state == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }

        return false;
    }
    static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Without a TaskPoster every call starts its own thread.
     */
    static void postTask(UpgradeAppInfo appInfo, Runnable task) {
        if (appInfo.taskPoster != null) {
            appInfo.taskPoster.onTaskPost(task);
        } else {
            new Thread(task).start();
        }
    }
}
