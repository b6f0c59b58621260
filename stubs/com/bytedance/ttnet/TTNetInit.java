// Stands in for the maker's TTNet initialiser: keeps the depend, the common-parameter provider and the request
// monitor hook that the ttnet.f.g retrofits use. There is no Cronet; requests go over OkHttp.
package com.bytedance.ttnet;

import android.app.Application;
import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.e_2;

public final class TTNetInit {
    private static volatile c_2 depend;

    private TTNetInit() {
    }

    public static void setTTNetDepend(c_2 ttNetDepend) {
        depend = ttNetDepend;
    }

    public static c_2 getTTNetDepend() {
        return depend;
    }

    /** extra is accepted and unused; so is isMainProcess. */
    public static void tryInitTTNet(Context context, Application application,
                                    e_2.b_2<com.bytedance.ttnet.c.b_2> commonParamsProvider,
                                    e_2.k<com.bytedance.ttnet.c.b_2> requestCallback,
                                    Object extra, boolean isMainProcess) {
        e_2.setCommonParamsProvider(commonParamsProvider);
        e_2.setRequestCallback(requestCallback);
    }
}
