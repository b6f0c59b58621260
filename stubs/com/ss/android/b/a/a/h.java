// Stands in for the maker's download SDK (download.api, b.a.a.h): permission checker.
package com.ss.android.b.a.a;

import android.app.Activity;
import android.content.Context;

public interface h {
    boolean a(Context context, String permission);

    void a(Activity activity, String[] permissions, p listener);

    void a(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
