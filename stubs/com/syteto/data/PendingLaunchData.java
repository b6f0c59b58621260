// Stand-in for the Mira engine's pending-launch record (com.syteto.data.PendingLaunchData): reads the
// launch intent and user id the engine puts in a stub activity's intent.
package com.syteto.data;

import android.content.Intent;

public class PendingLaunchData {

    public Intent intent;
    public int userId;

    public PendingLaunchData(Intent stubIntent) {
        if (stubIntent != null) {
            intent = stubIntent.getParcelableExtra("_VA_|_intent_");
            userId = stubIntent.getIntExtra("_VA_|_user_id_", 0);
        }
    }
}
