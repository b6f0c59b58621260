// Stand-in for the Mira engine's host description (com.syteto.manager.HostInfo): the host app's label.
package com.syteto.manager;

import android.content.Context;

import com.syteto.core.MiraCore;

public class HostInfo {

    private static final HostInfo INSTANCE = new HostInfo();

    public static HostInfo get() {
        return INSTANCE;
    }

    public String getDisplayName() {
        Context context = MiraCore.get().getContext();
        if (context == null) {
            return "";
        }
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? context.getPackageName() : label.toString();
    }
}
