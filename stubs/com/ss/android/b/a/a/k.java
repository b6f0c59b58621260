// Stands in for the maker's download SDK (download.api, b.a.a.k): UI factory (toasts and dialogs).
package com.ss.android.b.a.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

public interface k {
    void a(int scene, Context context, com.ss.android.b.a.b.c model, String text, Drawable background, int extra);

    Dialog a(com.ss.android.b.a.d.c dialogInfo);
}
