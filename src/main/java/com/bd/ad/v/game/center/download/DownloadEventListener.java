/*
 * Single-method callback that receives a download event of type d.
 */
package com.bd.ad.v.game.center.download;

import com.ss.android.b.a.d.d;

public interface DownloadEventListener {
    void onDownloadEvent(d event);
}
