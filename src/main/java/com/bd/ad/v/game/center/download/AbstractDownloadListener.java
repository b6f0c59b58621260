/*
 * Empty adapter for the d download callback interface, so subclasses such as DownloadSpeedListener
 * and OnceDownloadListener override single callbacks. It adds a reserve-change hook that d does
 * not declare.
 */
package com.bd.ad.v.game.center.download;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.ss.android.b.a.b.a_2;
import com.ss.android.b.a.b.c;
import com.ss.android.b.a.b.d;
import com.ss.android.b.a.d.e;

public abstract class AbstractDownloadListener implements d {
    /**
     * This is not an override, so a caller must hold this class's type, not d, to reach it.
     */
    public void onReserveChanged(DownloadButton.ReserveAction reserveAction, GameDownloadModel model){}


    @Override
    public void a(e info, int percent) {

    }

    @Override
    public void a(c item, a_2 options) {

    }

    @Override
    public void b(e info, int percent) {

    }

    @Override
    public void a(e info) {

    }

    @Override
    public void b(e info) {

    }

    @Override
    public void c(e info) {

    }

    @Override
    public void a() {

    }
}
