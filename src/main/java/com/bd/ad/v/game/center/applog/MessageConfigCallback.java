/*
 * Both a() and a(boolean) log which one fired and then call PushInitializer.registerDeviceInfo
 * with the context given at construction, ignoring the flag. Every callback repeats that
 * registration.
 */
package com.bd.ad.v.game.center.applog;

import android.content.Context;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.push.PushInitializer;
import com.ss.android.common.applog.a_2;

class MessageConfigCallback implements a_2.e {
    private Context context;
    MessageConfigCallback(Context context) {
        this.context = context;
    }

    private void tryPush(){
        AppLogger.logVerbose("MessageConfig", "tryConfigPush");
        PushInitializer.registerDeviceInfo(context);
    }

    @Override
    public void a() {
        AppLogger.logVerbose("MessageConfig", "onConfigUpdate");
        tryPush();
    }

    @Override
    public void a(boolean isGet) {
        AppLogger.logVerbose("MessageConfig", "onRemoteConfigUpdate");
        tryPush();
    }
}
