// Stand-in for the Mira engine's process launcher (com.syteto.manager.ProcessLauncher), which starts a
// game's activity in an engine process. Here no process runs: the launch is recorded and the
// GAME_OPEN broadcast the engine's in-game side sends once the game's activity is up goes to the
// host's VirtualGameCallbackReceiver, so the host's flow completes.
package com.syteto.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.syteto.core.MiraCore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProcessLauncher {

    private static final ProcessLauncher INSTANCE = new ProcessLauncher();

    private final List<Intent> launched = new CopyOnWriteArrayList<>();

    public static ProcessLauncher getInstance() {
        return INSTANCE;
    }

    public void startActivity(Intent intent, int userId) {
        if (intent == null) {
            return;
        }
        launched.add(intent);
        Context context = MiraCore.get().getContext();
        if (context == null) {
            return;
        }
        String packageName = intent.getPackage() != null ? intent.getPackage()
                : (intent.getComponent() != null ? intent.getComponent().getPackageName() : null);
        Intent open = new Intent("GAME_OPEN");
        open.putExtra("packageName", packageName);
        open.putExtra("processId", android.os.Process.myPid());
        open.setComponent(new ComponentName(context.getPackageName(),
                "com.bd.ad.v.game.center.virtual.VirtualGameCallbackReceiver"));
        context.sendBroadcast(open);
    }

    /** The intents launched so far. */
    public List<Intent> getLaunched() {
        return launched;
    }
}
