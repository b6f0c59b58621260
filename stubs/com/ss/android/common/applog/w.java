// Stands in for the maker's AppLog init config (applog.w) that the x builder makes and u.a(w) starts
// AppLog with.
package com.ss.android.common.applog;

import android.content.Context;
import android.os.Bundle;

public class w {

    final Context context;
    final boolean autoActive;
    final ab urlConfig;
    final com.ss.android.common.a_2 appContext;
    final Bundle customHeader;
    final a_2.i sensitiveConfig;

    w(Context context, boolean autoActive, ab urlConfig, com.ss.android.common.a_2 appContext,
      Bundle customHeader, a_2.i sensitiveConfig) {
        this.context = context;
        this.autoActive = autoActive;
        this.urlConfig = urlConfig;
        this.appContext = appContext;
        this.customHeader = customHeader;
        this.sensitiveConfig = sensitiveConfig;
    }

    /** The custom header sent with every event; the app adds keys to it and hands it back. */
    public Bundle e() {
        return customHeader;
    }
}
