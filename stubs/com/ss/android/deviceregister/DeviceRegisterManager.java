// Stands in for the maker's DeviceRegisterManager: the listener side of device registration. The ids
// come from the d_2 stand-in, which calls these listeners once they exist.
package com.ss.android.deviceregister;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceRegisterManager {

    public interface OnDeviceUpdateListener {
        void onDeviceRegistrationInfoChanged(String did, String iid);

        void onRemoteConfigUpdate(boolean success, boolean noPreviousDid);

        void onDidLoadLocally(boolean success);
    }

    private static final List<OnDeviceUpdateListener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(OnDeviceUpdateListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    static void dispatch(boolean loaded, String did, String iid) {
        for (OnDeviceUpdateListener listener : listeners) {
            if (loaded) {
                listener.onDidLoadLocally(true);
            } else {
                listener.onDeviceRegistrationInfoChanged(did, iid);
            }
            listener.onRemoteConfigUpdate(true, !loaded);
        }
    }
}
