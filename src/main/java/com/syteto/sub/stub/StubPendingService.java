/*
 * Started service that reads a wrapped intent and user id from its start intent's extras and
 * relaunches the intent through LaunchManager, then stops itself.
 */
package com.syteto.sub.stub;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.syteto.manager.LaunchManager;

public class StubPendingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Intent launchIntent = intent.getParcelableExtra("_VA_|_intent_");
            // A missing user id extra falls back to 0.
            int userId = intent.getIntExtra("_VA_|_user_id_", 0);
            if (launchIntent != null) {
                LaunchManager.getInstance().launch(null, launchIntent, null, userId);
            }
        }
        // Stops on every start, including null or empty intents.
        stopSelf();
        return START_NOT_STICKY;
    }
}
