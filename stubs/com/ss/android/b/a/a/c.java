// Stands in for the maker's download SDK (download.api, b.a.a.c): item-click and open-app callbacks.
package com.ss.android.b.a.a;

import android.content.Context;

public interface c {
    void a(Context context, com.ss.android.b.a.b.c model, com.ss.android.b.a.b.a_2 controller, com.ss.android.b.a.b.b_2 eventConfig);

    void a(Context context, com.ss.android.b.a.b.c model, com.ss.android.b.a.b.a_2 controller, com.ss.android.b.a.b.b_2 eventConfig, String result);
}
