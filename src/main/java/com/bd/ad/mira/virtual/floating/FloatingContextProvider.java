/*
 * Supplies the context used to build floating views, taken from the core singleton rather than
 * from any activity.
 */
package com.bd.ad.mira.virtual.floating;

import android.content.Context;

import com.syteto.core.MiraCore;

public class FloatingContextProvider {
    public static Context getContext() {
        return MiraCore.getInstance().getContext();
    }
}
