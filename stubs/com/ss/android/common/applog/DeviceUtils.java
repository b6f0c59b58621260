// Stands in for the maker's DeviceUtils (applog.DeviceUtils): device and install ids from the
// deviceregister stand-in, and the activity resume/pause hooks (only logged).
package com.ss.android.common.applog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ss.android.deviceregister.d_2;

public class DeviceUtils {

    private static final String TAG = "DeviceUtils";

    public static void init(Context context) {
        Log.d(TAG, "init " + context);
    }

    public static void onActivityResume(Activity activity) {
        Log.v(TAG, "resume " + activity.getClass().getSimpleName());
    }

    public static void onActivityPause(Activity activity) {
        Log.v(TAG, "pause " + activity.getClass().getSimpleName());
    }

    public static String getDeviceId() {
        return d_2.deviceId();
    }

    public static String getInstallId() {
        return d_2.installId();
    }

    public static String getOpenUdid() {
        return d_2.openUdid();
    }
}
