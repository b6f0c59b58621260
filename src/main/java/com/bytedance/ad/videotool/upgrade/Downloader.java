/*
 * Fetches the apk of the current UpgradeInfo in a background task and streams it into a ".temp"
 * file. The md5 is checked when one is given, and only then is the file renamed to the final path,
 * so that path is written only by a finished, matching download. setUpgradeInfo must come first,
 * because getApkPath, isDownloaded and download all read it, and the path includes its
 * versionCode. The running Call is kept in a field so that cancelDownload can abort it from
 * another thread; execute or the read loop then throws, and fetch reports failure.
 */
package com.bytedance.ad.videotool.upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bytedance.ad.videotool.upgrade.model.UpgradeInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the apk of the offered update into the app's files ("upgrade/"), checking its md5.
 * Callbacks run on the main thread.
 */
public class Downloader {
    private final UpgradeAppInfo appInfo;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * These fields are volatile because the worker thread writes them while the caller's thread
     * reads them. The public readers copy upgradeInfo into a local variable before using it.
     */
    private volatile UpgradeInfo upgradeInfo;
    private volatile boolean downloading;
    private volatile Call call;

    public Downloader(UpgradeAppInfo appInfo, Context context) {
        this.appInfo = appInfo;
        this.context = context;
    }

    public void setUpgradeInfo(UpgradeInfo upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * True when the apk of the current update is on disk and matches its md5 (when one is given).
     */
    public boolean isDownloaded() {
        UpgradeInfo info = upgradeInfo;
        File apk = new File(getApkPath());
        if (info == null || !apk.exists()) {
            return false;
        }
        // Computes the md5 of the whole file on the calling thread. When md5 is empty or null, any
        // existing file is accepted.
        return TextUtils.isEmpty(info.md5) || info.md5.equalsIgnoreCase(FileMd5Utils.computeMd5Hex(apk));
    }

    public void cancelDownload() {
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    /**
     * Downloads in the background; onNoUpdate when there is nothing to download.
     */
    public void download(final DownloadCallback callback) {
        final UpgradeInfo info = upgradeInfo;
        if (info == null || TextUtils.isEmpty(info.downloadUrl)) {
            if (callback != null) {
                callback.onNoUpdate();
            }
            return;
        }
        downloading = true;
        NetworkUtils.postTask(appInfo, () -> {
            boolean ok = fetch(info);
            downloading = false;
            if (callback != null) {
                // The result is posted to the main looper. Without a callback, the download still
                // runs and still resets downloading to false.
                mainHandler.post(ok ? callback::onSuccess : callback::onError);
            }
        });
    }

    private boolean fetch(UpgradeInfo info) {
        File apk = new File(getApkPath());
        File temp = new File(apk.getPath() + ".temp");
        apk.getParentFile().mkdirs();
        try {
            call = HttpClientFactory.createClient().newCall(new Request.Builder().url(info.downloadUrl).build());
            try (Response response = call.execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    AppLogger.logInfo("Downloader", "download fail, code = " + response.code());
                    return false;
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            if (!TextUtils.isEmpty(info.md5) && !info.md5.equalsIgnoreCase(FileMd5Utils.computeMd5Hex(temp))) {
                AppLogger.logInfo("Downloader", "download md5 mismatch");
                temp.delete();
                return false;
            }
            // The old apk is deleted before the rename. If renameTo returns false, the download is
            // reported as failed.
            apk.delete();
            return temp.renameTo(apk);
        } catch (Throwable t) {
            AppLogger.logInfo("Downloader", "download error " + t);
            // Network errors, cancellation and IO failures all end up here. The partial temp file
            // is deleted, so a retry starts from the first byte.
            temp.delete();
            return false;
        } finally {
            call = null;
        }
    }

    public String getApkPath() {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        UpgradeInfo info = upgradeInfo;
        // Example: versionCode 120 gives <files dir>/upgrade/update_120.apk, and with no update
        // set the name is update_0.apk. When external storage is unavailable, the internal files
        // dir is used instead.
        return new File(new File(dir, "upgrade"), "update_" + (info == null ? 0 : info.versionCode) + ".apk").getAbsolutePath();
    }

    public interface DownloadCallback {
        void onError();

        void onSuccess();

        default void onNoUpdate() {
        }

        /**
         * The apk was already downloaded earlier: the same as a finished download.
         */
        default void onDownloaded() {
            onSuccess();
        }
    }
}
