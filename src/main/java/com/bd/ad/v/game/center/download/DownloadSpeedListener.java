/*
 * Logs download throughput from the progress callback a(e, int). The byte count and time of the
 * previous call are compared with the current ones to get bytes per second. The state lives in
 * fields of one shared instance, and reset clears it.
 */
package com.bd.ad.v.game.center.download;

import android.content.pm.PackageInfo;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.ss.android.b.a.d.e;
import com.ss.android.socialbase.downloader.model.b_2;

public class DownloadSpeedListener extends AbstractDownloadListener {
    /**
     * One shared instance, so every download bound to it feeds the same lastBytes and lastTime.
     */
    public final static DownloadSpeedListener INSTANCE = new DownloadSpeedListener();

    private long lastBytes;

    private long lastTime;

    @Override
    public void a(e info, int percent) {
        super.a(info, percent);
        computeSpeed(info);
    }

    private void computeSpeed(e e) {
        long totalBytes = e.d;
        long newBytes = totalBytes - lastBytes;
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastTime;
        // The first call after construction or reset only records a baseline. Later, 1,000,000
        // then 1,512,000 bytes 500 ms apart give 1,024,000 bytes/s.
        if (lastTime != 0) {
            double bytesPerSec = ((double) newBytes / timeDiff) * 1000;
            // Zero or negative rates are not logged, for example when a new download reports fewer
            // bytes than the last one.
            if (bytesPerSec > 0) {
                logDownloadSpeed(bytesPerSec);
            }
        }
        lastBytes = totalBytes;
        lastTime = currentTime;
    }

    public void logDownloadSpeed(double bytesPerSec) {
        // The KB/s value serves only as a step toward the MB/s figure that is logged.
        double kbs = bytesPerSec / 1024;
        double mbs = kbs / 1024;
        AppLogger.logVerbose("AdvanceDownloadStatusLi", "onDownloadSpeed: " + bytesPerSec + "bytes/s," + mbs + "MB/s");
    }

    public void reset() {
        lastBytes = 0;
        lastTime = 0;
    }

    public void onDownloadCanceled(b_2 downloadInfo) {

    }

    public void onPackageInfo(e downloadInfo, PackageInfo packageInfo) {

    }
}
