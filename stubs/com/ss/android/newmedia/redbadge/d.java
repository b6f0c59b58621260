// Stands in for the maker's launcher red-badge manager (newmedia.redbadge.d): no badge is shown.
package com.ss.android.newmedia.redbadge;

import android.content.Context;
import android.util.Log;

public class d {

    private static final d instance = new d();

    public static d a() {
        return instance;
    }

    public void a(Context context) {
        Log.d("RedBadge", "init");
    }
}
