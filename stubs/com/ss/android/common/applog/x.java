// Stands in for the maker's AppLog init-config builder (applog.x).
package com.ss.android.common.applog;

import android.content.Context;
import android.os.Bundle;

public class x {

    private final Context context;
    private final boolean autoActive;
    private final ab urlConfig;
    private final com.ss.android.common.a_2 appContext;
    private Bundle customHeader = new Bundle();
    private a_2.i sensitiveConfig;

    private x(Context context, boolean autoActive, ab urlConfig, com.ss.android.common.a_2 appContext) {
        this.context = context;
        this.autoActive = autoActive;
        this.urlConfig = urlConfig;
        this.appContext = appContext;
    }

    public static x a(Context context, boolean autoActive, ab urlConfig, com.ss.android.common.a_2 appContext) {
        return new x(context, autoActive, urlConfig, appContext);
    }

    /** Custom header values. */
    public x a(Bundle header) {
        if (header != null) {
            customHeader = new Bundle(header);
        }
        return this;
    }

    public x a(a_2.i config) {
        sensitiveConfig = config;
        return this;
    }

    public w a() {
        return new w(context, autoActive, urlConfig, appContext, customHeader, sensitiveConfig);
    }
}
