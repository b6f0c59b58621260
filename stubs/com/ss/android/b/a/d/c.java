// Stands in for the maker's download SDK (download.api, b.a.d.c): what a download dialog shows: context, title, message, buttons, icon, listener, custom view.
package com.ss.android.b.a.d;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

public class c {
    public Context a;
    public String b;
    public String c_3;
    public String d;
    public String e;
    public boolean f;
    public Drawable g;
    public a_2 h;
    public View i;

    /** Positive, negative and cancel callbacks. */
    public interface a_2 {
        void a(DialogInterface dialog);

        void b(DialogInterface dialog);

        void c(DialogInterface dialog);
    }
}
