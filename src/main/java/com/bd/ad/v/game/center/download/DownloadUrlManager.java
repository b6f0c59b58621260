/*
 * Holds download URLs per game and version in a private SharedPreferences file and fetches new
 * ones from the API. A successful fetch writes the URL to that file, which also notifies listeners
 * registered on it. The result then goes either to the callback or to a direct download start,
 * depending on whether the model is still bound. Failures reach the callback as a
 * RuntimeException.
 */
package com.bd.ad.v.game.center.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.model.DownloadUrlModel;
import com.bd.ad.v.game.center.view.videoshop.layer.mainthread.MainThreadHandler;
import com.ss.android.common.applog.u;

public class DownloadUrlManager {
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private volatile static DownloadUrlManager instance;

    private SharedPreferences prefs = VApplication.getInstance().getSharedPreferences("download_url_cache", Context.MODE_PRIVATE);

    public static DownloadUrlManager getInstance() {
        if (instance == null) {
            synchronized (DownloadUrlManager.class) {
                if (instance == null) {
                    instance = new DownloadUrlManager();
                }
            }
        }
        return instance;
    }

    public String getCachedUrl(long gameId, int versionCode) {
        // Returns an empty string, not null, when no URL has been stored for that game and
        // version.
        return prefs.getString(buildKey(gameId, versionCode), "");
    }

    public void cacheUrl(long gameId, int versionCode, String downloadUrl) {
        prefs.edit().putString(buildKey(gameId, versionCode), downloadUrl).apply();
    }

    public String buildKey(long gameId, int versionCode) {
        // Game 42 at version 7 gives the key "game_42_7", so each version of a game has its own
        // entry.
        return "game_" + gameId + "_" + versionCode;
    }

    public void removeCachedUrl(long gameId, int versionCode) {
        prefs.edit().remove(buildKey(gameId, versionCode)).apply();
    }

    public void requestDownloadUrl(GameDownloadModel model, Callback callback) {
        // A model without game info fails at once on the calling thread, before any request is
        // made.
        if (model.getGameInfo() == null) {
            callback.onError(model, new RuntimeException("model's downloadedGameInfo is null"));
            return;
        }
        // The game id is sent as a string, along with u.a(). The scheduler transformer decides the
        // threads for the request and its result.
        ApiProvider.getApi().getGameDownloadUrl("" + model.getGameInfo().getGameId(), u.a())
                .compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<DownloadUrlModel>() {
                    @Override
                    protected void onSuccess(DownloadUrlModel response) {
                        if (response.getData() != null) {
                            String downloadUrl = response.getData().getUrl();
                            AppLogger.logVerbose("DownloadUrlManager", "onResponse: 真实下载Url=" + downloadUrl);
                            // The URL is cached before the bound check, so it is stored on both
                            // branches and listeners registered here hear about it.
                            cacheUrl(model.getGameInfo().getGameId(), model.getGameInfo().getVersionCode(), downloadUrl);
                            // While the model is bound (its button is on screen), the URL goes to
                            // onErrorMessage and the button starts the download. Otherwise the
                            // model gets the URL, is bound to the shared speed listener, and
                            // starts downloading.
                            if (GameDownloadManager.getInstance().isBound(model)){
                                callback.onErrorMessage(model, downloadUrl);
                            } else {
                                AppLogger.logVerbose("DownloadUrlManager", "下载Url获取成功，Model 已解绑：" + model.getName());
                                model.getGameInfo().setApkDownloadUrl(downloadUrl);
                                GameDownloadManager.getInstance().bind(VApplication.getInstance(), model, DownloadSpeedListener.INSTANCE);
                                GameDownloadManager.getInstance().startDownload(model);
                            }
                        } else {
                            // A response without data still counts as a failure, and nothing is
                            // cached.
                            callback.onError(model, new RuntimeException("getData = null"));
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        AppLogger.logVerbose("DownloadUrlManager", "onFailure: " + msg);
                        // The error is posted to the main handler, so onError from the network
                        // path runs on the main thread.
                        MainThreadHandler.getMainHandler().post(() -> deliverError(callback, model, msg));
                    }

                    private void deliverError(Callback callback, GameDownloadModel model, String msg) {
                        callback.onError(model, new RuntimeException(msg));
                    }
                });
    }

    /**
     * 注册真实下载Url获取结果回调
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Listeners hear each download URL that cacheUrl writes, but only when the stored value
        // changes.
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public interface Callback {
        void onError(GameDownloadModel model, Exception e);

        void onErrorMessage(GameDownloadModel model, String downloadUrl);
    }
}
