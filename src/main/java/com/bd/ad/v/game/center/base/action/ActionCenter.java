package com.bd.ad.v.game.center.base.action;

import android.content.Intent;
import android.os.Looper;

import com.bd.ad.v.game.center.view.videoshop.layer.mainthread.MainThreadHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process notices about download tasks. A receiver names the actions it wants; dispatch hands
 * each one an Intent with the action and the task's download URL, on the main thread.
 */
public class ActionCenter {
    public static final String EXTRA_DOWNLOAD_URL = "EXTRA_DOWNLOAD_URL";

    public interface ActionReceiver {
        void onReceive(Intent intent);

        String[] getActions();
    }

    private static final ActionCenter INSTANCE = new ActionCenter();
    private final List<ActionReceiver> receivers = new CopyOnWriteArrayList<>();

    public static ActionCenter getInstance() {
        return INSTANCE;
    }

    public void register(ActionReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void unregister(ActionReceiver receiver) {
        receivers.remove(receiver);
    }

    /**
     * Delivered later on the main thread.
     */
    public void dispatch(String action, String downloadUrl) {
        dispatch(action, downloadUrl, false);
    }

    /**
     * With immediately set and called on the main thread, the receivers run before this returns.
     */
    public void dispatch(String action, String downloadUrl, boolean immediately) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_DOWNLOAD_URL, downloadUrl);
        if (immediately && Looper.myLooper() == Looper.getMainLooper()) {
            deliver(intent);
        } else {
            MainThreadHandler.getMainHandler().post(() -> deliver(intent));
        }
    }

    private void deliver(Intent intent) {
        for (ActionReceiver receiver : receivers) {
            String[] actions = receiver.getActions();
            if (actions == null) {
                continue;
            }
            for (String action : actions) {
                if (action.equals(intent.getAction())) {
                    receiver.onReceive(intent);
                    break;
                }
            }
        }
    }
}
