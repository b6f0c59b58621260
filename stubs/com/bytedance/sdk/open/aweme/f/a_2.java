// Stands in for the sign-in SDK's app helper, shrunk to f.a_2: b(context, packageName) starts the installed
// app of that package (DownloadButton opens an installed game with it); false when it has no launch intent.
package com.bytedance.sdk.open.aweme.f;

import android.content.Context;
import android.content.Intent;

public class a_2 {
    public static boolean b(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
