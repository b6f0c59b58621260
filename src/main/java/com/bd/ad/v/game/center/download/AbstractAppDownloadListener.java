/*
 * Empty adapter for the downloader's e callback interface, so subclasses override only what they
 * need. By default a(boolean) returns false, a() returns null and the other callbacks do nothing.
 */
package com.bd.ad.v.game.center.download;

import android.content.Context;

import com.ss.android.socialbase.appdownloader.c.e;
import com.ss.android.socialbase.downloader.model.b_2;

public abstract class AbstractAppDownloadListener implements e {
    @Override
    public void a(int id, String url, String serializedInfo, String mimeType) {

    }

    @Override
    public void a(int errorCode, String hint, int errorRetryCount, long retryDelay) {

    }

    @Override
    public void a(b_2 info) {

    }

    @Override
    public boolean a(boolean result) {
        return false;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public void a(Context ctx, String packageName) {

    }
}
