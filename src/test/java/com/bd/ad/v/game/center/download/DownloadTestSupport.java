package com.bd.ad.v.game.center.download;


import android.app.Activity;
import android.os.Environment;

import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.view.DownloadButton;

import org.robolectric.shadows.ShadowEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** What the download tests share: a catalog game's model, a tap on its button, waiting, screen text. */
final class DownloadTestSupport {

    /**
     * A NATIVE (system-install) game of the backend's catalog. The downloader and the databases outlive a
     * test class, so each class downloads a game of its own.
     */
    static GameDownloadModel nativeGame(long gameId, String name) {
        DownloadedGameInfo info = new DownloadedGameInfo();
        info.setGameId(gameId);
        info.setName(name);
        info.setPackageName("com.example.game" + gameId);
        info.setBootMode("NATIVE");
        info.setVersionCode(100);
        info.setVersionName("1.0.0");
        info.setApkName("game" + gameId + ".apk");
        return new GameDownloadModel(info);
    }

    /** Puts a download button for the model on the activity and taps it, as a user would. */
    static DownloadButton tapDownload(Activity activity, GameDownloadModel model) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        GameDownloadManager.getInstance(activity);
        DownloadButton button = new DownloadButton(activity);
        activity.setContentView(button);
        button.bindData(model);
        button.performClick();
        return button;
    }

    /** Room refuses the main thread (the test's thread), so database reads run on a worker. */
    static <T> T offMain(Callable<T> read) throws Exception {
        return Executors.newSingleThreadExecutor().submit(read).get();
    }

    private DownloadTestSupport() {
    }
}
