/*
 * Application class that keeps a static reference to itself and stores the process name in channel
 * during attachBaseContext, then hands both startup phases to the delegate that DelegateFactory
 * chooses for this app. The base-context phase is wrapped in a trace section.
 */
package com.bd.ad.v.game.center;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.TraceCompat;

import com.bd.ad.v.game.center.delegate.DelegateFactory;
import com.bd.ad.v.game.center.utils.ProcessUtils;

public class VApplication extends Application {
    public static String channel;

    private static VApplication instance;

    public static VApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        TraceCompat.beginSection("attachBaseContext");

        super.attachBaseContext(base);
        channel = ProcessUtils.getProcessName(this);
        // Set before the delegate runs, so delegate code can call getInstance or getContext.
        instance = this;

        DelegateFactory.getDelegate(this).init(this, base);

        TraceCompat.endSection();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DelegateFactory.getDelegate(this).init(this);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
    }

}
