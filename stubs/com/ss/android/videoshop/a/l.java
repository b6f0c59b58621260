// Stands in for the maker's videoshop initialiser (a(Context) at application start), shrunk to a.l.
package com.ss.android.videoshop.a;

import android.content.Context;

public class l {
    private static Context appContext;

    public static void a(Context context) {
        appContext = context != null ? context.getApplicationContext() : null;
    }
}
