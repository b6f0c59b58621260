// Stands in for the maker's download SDK (download.api, b.a.a.q): opens a URL the SDK cannot handle itself.
package com.ss.android.b.a.a;

import android.content.Context;

public interface q {
    boolean a(Context context, String uri);
}
