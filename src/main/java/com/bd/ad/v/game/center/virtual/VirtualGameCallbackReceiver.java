/*
 * Receives broadcasts from game processes and routes them by action. GAME_OPEN hands the package
 * name and process id to the shared monitor. LOG_EVENT adds the game's id and name from the
 * downloaded-game table to the supplied event parameters, then sends an analytics event. Intents
 * with no action, or any other action, are ignored.
 */
package com.bd.ad.v.game.center.virtual;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.common.util.ThreadPools;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadGameDatabase;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;

import java.util.List;

public class VirtualGameCallbackReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, final Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        switch (intent.getAction()) {
            case "GAME_OPEN":
                String packageName = intent.getStringExtra("packageName");
                // A missing processId arrives as -1; an empty package name is later dropped by the
                // monitor.
                int processId = intent.getIntExtra("processId", -1);
                VirtualGameMonitor.getInstance().dispatchProcessEvent(packageName, processId);
                break;
            case "LOG_EVENT":
                // The database lookup runs on a pooled executor rather than in onReceive, which
                // runs on the main thread.
                ThreadPools.getExecutor("VirtualGameCallbackReceiver.LOG_EVENT").execute(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = intent.getBundleExtra("bundle");
                        if (bundle == null) {
                            // A fresh bundle keeps the event parameters non-null when the sender
                            // passed none.
                            bundle = new Bundle();
                        }
                        String event = intent.getStringExtra("eventName");
                        String packageName = bundle.getString("pkg_name");
                        List<DownloadedGameInfo> infos = DownloadGameDatabase.getInstance().getGameInfoDao().getAll();
                        long gameId = 0;
                        String gameName = "";
                        for (DownloadedGameInfo info : infos) {
                            if (packageName != null && packageName.equals(info.getPackageName())) {
                                gameId = info.getGameId();
                                gameName = info.getName();
                                break;
                            }
                        }
                        // With no matching row, game_id is the string "0" and game_name is empty;
                        // both overwrite any values the sender put under those keys.
                        bundle.putString("game_id", gameId + "");
                        bundle.putString("game_name", gameName);
                        EventLogFactory.newBuilder().event(event).params(bundle).build().send();
                    }
                });
                break;
        }
    }
}
