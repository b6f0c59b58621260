/*
 * Keeps one process-wide listener registry and sends it two kinds of notification: process events
 * forwarded from the broadcast receiver, and a failure message when a package check has not passed
 * within a polling window. Both notify methods first walk the weakly held listeners, pruning
 * collected ones, then the strongly held ones. The copy-on-write lists let listeners be added or
 * removed from any thread, even during a notification, without a ConcurrentModificationException.
 */
package com.bd.ad.v.game.center.virtual;

import android.text.TextUtils;

import com.syteto.core.MiraCore;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class VirtualGameMonitor {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile VirtualGameMonitor instance;
    private CopyOnWriteArrayList<WeakReference<VirtualGameListener>> weakListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<VirtualGameListener> listeners = new CopyOnWriteArrayList<>();

    public static VirtualGameMonitor getInstance() {
        if (instance == null) {
            synchronized (VirtualGameMonitor.class) {
                if (instance == null) {
                    instance = new VirtualGameMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * Listeners added here stay strongly held until removeListener is called; a listener added
     * twice is notified twice and needs two removals.
     */
    public void addListener(VirtualGameListener listener) {
        listeners.add(listener);
    }

    public void removeListener(VirtualGameListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void dispatchProcessEvent(String packageName, int processId) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        notifyProcessListeners(packageName, processId);
    }

    private void notifyProcessListeners(String packageName, int processId) {
        for (WeakReference<VirtualGameListener> listener : weakListeners) {
            if (listener.get() != null) {
                listener.get().onProcessEvent(packageName, processId);
            } else {
                // Removing inside the loop is allowed because the loop walks a snapshot of the
                // list.
                weakListeners.remove(listener);
            }
        }
        for (VirtualGameListener listener : listeners) {
            listener.onProcessEvent(packageName, processId);
        }
    }

    private void notifyInstallListeners(String packageName, String msg) {
        for (WeakReference<VirtualGameListener> listener : weakListeners) {
            if (listener.get() != null) {
                listener.get().onMessage(packageName, msg);
            } else {
                weakListeners.remove(listener);
            }
        }
        for (VirtualGameListener listener : listeners) {
            listener.onMessage(packageName, msg);
        }
    }

    // Polls once a second for up to 30 ticks and reports a failure if the package never got installed
    public void waitForInstall(final String packageName) {
        if (!MiraCore.a().c(packageName)) {
            // interval emits 0, 1, 2, ... one second apart; takeUntil passes the tick whose test
            // is true and then completes, so polling stops at tick 30 (about 31 seconds) at the
            // latest, or earlier once the check passes.
            Observable.interval(1L, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .takeUntil(new Predicate() {
                        @Override
                        public boolean test(Object o) throws Exception {
                            Long aLong = (Long) o;
                            return aLong == 30 || MiraCore.a().c(packageName);
                        }
                    })
                    .subscribe(new Observer() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // The check is repeated because completion comes both on success and
                            // on timeout; listeners are called on an RxJava background thread, and
                            // nothing is reported if the check already passed before polling
                            // began.
                            if (!MiraCore.a().c(packageName)) {
                                notifyInstallListeners(packageName, "package install fail");
                            }
                        }
                    });
        }
    }

    public interface VirtualGameListener {
        void onProcessEvent(String packageName, int processId);

        void onMessage(String packageName, String msg);
    }
}
