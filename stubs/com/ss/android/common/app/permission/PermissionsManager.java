// Stands in for the maker's runtime-permission result dispatcher: the results are only logged, as no
// request of the app waits on it.
package com.ss.android.common.app.permission;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

public class PermissionsManager {

    private static final PermissionsManager instance = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return instance;
    }

    public void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        notifyPermissionsChange(activity, permissions, grantResults);
    }

    public void notifyPermissionsChange(Activity activity, String[] permissions, int[] grantResults) {
        Log.d("Permissions", Arrays.toString(permissions) + " -> " + Arrays.toString(grantResults));
    }
}
