/*
 * A process-wide singleton that passes a package name to each registered ProcessDeathListener.
 * Listeners are called in the order they were registered, on the thread that calls
 * notifyProcessDied.
 */
package com.bd.ad.v.game.center.virtual.provider;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 游戏进程死亡通知：VirtualGameStatisticService 发现被跟踪的游戏进程不在了时分发给监听者
 */
public class CheckBinderHandler {
    private static final CheckBinderHandler INSTANCE = new CheckBinderHandler();
    /**
     * The list is copy-on-write, so a listener may add or remove listeners while notifyProcessDied
     * is looping. The loop keeps working on the list as it was when the loop began.
     */
    private final CopyOnWriteArrayList<ProcessDeathListener> listeners = new CopyOnWriteArrayList<>();

    public static CheckBinderHandler getInstance() {
        return INSTANCE;
    }

    public void addListener(ProcessDeathListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ProcessDeathListener listener) {
        listeners.remove(listener);
    }

    public void notifyProcessDied(String packageName) {
        for (ProcessDeathListener listener : listeners) {
            listener.onProcessDied(packageName);
        }
    }

    public interface ProcessDeathListener {
        void onProcessDied(String packageName);
    }
}
