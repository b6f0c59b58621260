/*
 * Watches launched game processes and reports their play time once they end. Each start intent
 * registers a package with its process id. A Handler created with the service then polls once a
 * second. For each registered package no longer found among the running processes, it asks
 * PlaySessionManager to report the duration, drops the entry and notifies CheckBinderHandler.
 * Polling stops once no packages remain and starts again on the next start intent.
 */
package com.bd.ad.mira.virtual.comm.statistic;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.bd.ad.v.game.center.virtual.provider.CheckBinderHandler;

import java.util.AbstractMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class VirtualGameStatisticService extends Service {
    /**
     * Maps package name to the process id from the start intent, or 0 when the intent carried no
     * id.
     */
    private ConcurrentHashMap<String, Integer> processIds = new ConcurrentHashMap<>();

    public boolean isProcessRunning(String packageName) {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessList = activityManager.getRunningAppProcesses();
        if (appProcessList == null) {
            return false;
        }
        for (int i = 0; i < appProcessList.size(); i++) {
            ActivityManager.RunningAppProcessInfo appProcessInfo = appProcessList.get(i);
            // A process matches by its name equalling the package or by the recorded pid, so a
            // game running under a differently named process is still found.
            boolean pkgContained = appProcessInfo.processName.equals(packageName);
            boolean pidContained = processIds.get(packageName) != null && appProcessInfo.pid == processIds.get(packageName);
            if (pkgContained || pidContained) {
                return true;
            }
        }
        return false;
    }

    public final int checkIntervalMs = 1000;

    private Handler checkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // ConcurrentHashMap iterators tolerate the remove below, so entries can be dropped
            // while the loop runs.
            for (String key : ((AbstractMap<String, Integer>) processIds).keySet()) {
                if (!isProcessRunning(key)) {
                    PlaySessionManager.getInstance().reportDuration(key);
                    processIds.remove(key);
                    CheckBinderHandler.getInstance().notifyProcessDied(key);
                }
            }
            // Keep polling while tracked games remain
            if (!processIds.isEmpty()) {
                // Clearing pending messages first keeps at most one poll queued, so repeated start
                // intents do not stack up parallel polling chains.
                checkHandler.removeCallbacksAndMessages(null);
                checkHandler.sendEmptyMessageDelayed(0x101, checkIntervalMs);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // First poll after creation; if nothing is registered by then, no further poll is
        // scheduled until onStartCommand.
        checkHandler.sendEmptyMessageDelayed(0x101, checkIntervalMs);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        checkHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String packageName = intent.getStringExtra("package_name");
            int processId = intent.getIntExtra("process_id", 0);
            // Registering a package again replaces its earlier process id.
            processIds.put(packageName, processId);
            checkHandler.removeCallbacksAndMessages(null);
            checkHandler.sendEmptyMessageDelayed(0x101, checkIntervalMs);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so it returns no binder.
        return null;
    }
}
