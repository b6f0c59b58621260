// Stands in for the maker's message (push keep-alive) app hook (message.a.i), handed to the push
// config.
package com.ss.android.message.a;

import android.content.Context;

public class i {

    private final Context context;

    private i(Context context) {
        this.context = context;
    }

    public static i a(Context context) {
        return new i(context);
    }
}
