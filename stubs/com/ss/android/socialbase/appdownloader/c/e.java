// Stands in for the maker's app-downloader listener (socialbase.appdownloader.c.e); a(boolean) answers
// whether the install after a finished download is held back.
package com.ss.android.socialbase.appdownloader.c;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.b_2;

public interface e {
    void a(int id, String url, String serializedInfo, String mimeType);

    void a(int errorCode, String hint, int errorRetryCount, long retryDelay);

    void a(b_2 info);

    boolean a(boolean hasPermission);

    String a();

    void a(Context context, String packageName);
}
