package com.bd.ad.v.game.center.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.bd.ad.v.game.center.AppTestSupport;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.download.GameDownloadManager;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadGameDatabase;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.syteto.core.MiraCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import backend.BackendServer;

/**
 * A plugin game whose file came from the backend stand-in is opened through the loading screen:
 * installed into the engine, launched, and the screen reports "启动完成" once the game is up.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLoadingActivityTest {

    @Test
    public void pluginGameIsInstalledAndOpenedThroughTheLoadingScreen() throws Exception {
        BackendServer backend = AppTestSupport.backend();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getExternalFilesDir(null), "downloadApks");
        dir.mkdirs();
        String url = backend.getBaseUrl() + "/files/1001.apk";
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, new File(dir, "game1001.apk").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        DownloadedGameInfo info = new DownloadedGameInfo();
        info.setGameId(1001);
        info.setName("Game 1001");
        info.setPackageName("com.example.game1001");
        info.setApkName("game1001.apk");
        info.setApkDownloadUrl(url);
        info.setBootMode("PLUGIN");
        DownloadGameDatabase.getInstance().getGameInfoDao().insert(info).subscribeOn(Schedulers.io()).blockingAwait();

        Intent intent = new Intent(app, GameLoadingActivity.class).putExtra("extra_id", 1001L).putExtra("type", 3);
        ActivityController<GameLoadingActivity> screen = Robolectric.buildActivity(GameLoadingActivity.class, intent).setup();
        TextView progress = screen.get().findViewById(R.id.tv_progress);

        assertTrue(AppTestSupport.waitFor(() -> "启动完成".contentEquals(progress.getText())));
        assertTrue(MiraCore.get().isInstalled("com.example.game1001"));
        // A tap on the page's background (before the page closes itself 1 s after the launch)
        // leaves it: it finishes, shrinking first into the floating ball when that has tasks.
        screen.get().findViewById(R.id.background_view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(screen.get().isFinishing());
        // Off the (static) event bus, so later tests' install events don't reach this screen.
        screen.pause().stop().destroy();
    }

    /** As a new user: a plugin game's download button opens the loading screen, which downloads, installs and opens it. */
    @Test
    public void downloadButtonLeadsThroughTheLoadingScreen() throws Exception {
        BackendServer backend = AppTestSupport.backend();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameDownloadManager.getInstance(host);
        DownloadedGameInfo info = new DownloadedGameInfo();
        info.setGameId(1005);
        info.setName("Game 1005");
        info.setPackageName("com.example.game1005");
        info.setApkName("game1005.apk");
        info.setApkDownloadUrl(backend.getBaseUrl() + "/files/1005.apk");
        info.setBootMode("PLUGIN");
        info.setVersionCode(100);
        info.setVersionName("1.0.0");
        DownloadButton button = new DownloadButton(host);
        host.setContentView(button);
        button.bindData(new GameDownloadModel(info));
        button.performClick();

        assertTrue(AppTestSupport.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("type", 0));
        ActivityController<GameLoadingActivity> screen = Robolectric.buildActivity(GameLoadingActivity.class, next).setup();
        TextView progress = screen.get().findViewById(R.id.tv_progress);

        assertTrue(AppTestSupport.waitFor(() -> "启动完成".contentEquals(progress.getText())));
        assertTrue(MiraCore.get().isInstalled("com.example.game1005"));
        // Off the (static) event bus, so later tests' install events don't reach this screen.
        screen.pause().stop().destroy();
    }
}
