/*
 * Trampoline activity that closes itself, then relaunches the intent unpacked by PendingLaunchData
 * for the carried user id through LaunchManager.
 */
package com.syteto.sub.stub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syteto.data.PendingLaunchData;
import com.syteto.manager.LaunchManager;

public class StubPendingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
        Intent intent = getIntent();
        PendingLaunchData launchData = new PendingLaunchData(intent);
        if (launchData.intent == null) {
            return;
        }
        // Forwarding the result hands this stub's caller over to the relaunched activity, so any
        // result goes back to it.
        launchData.intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        LaunchManager.getInstance().launch(launchData.intent, launchData.userId);
    }
}
