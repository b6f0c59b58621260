/*
 * Wraps the downloader callback so a subclass receives onDownloadOnce a single time per cycle.
 */
package com.bd.ad.v.game.center.download;

import com.ss.android.b.a.d.e;

// b(e) 只转发一次 onDownloadOnce，直到 c(e) 重置
public abstract class OnceDownloadListener extends AbstractDownloadListener{
    /**
     * Held per listener instance, so one instance shared by several downloads passes on only the
     * first of them until c(e) runs.
     */
    private boolean downloaded;

    @Override
    public void c(e info) {
        downloaded = false;
    }

    @Override
    public final void b(e info) {
        //当info == null或者downloaded == true
        if (info == null || downloaded) {
            return;
        }
        onDownloadOnce(info);
        downloaded = true;
    }

    protected abstract void onDownloadOnce(e e);
}
