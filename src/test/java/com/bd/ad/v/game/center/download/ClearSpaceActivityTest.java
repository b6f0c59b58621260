/*
 * Downloads catalog game 1006 by tapping a download button on a bare host activity and waits until
 * the button reports completion. It then opens the clear-space screen and reads the window's
 * visible text. The test waits for the game's name because the list may fill after setup, and
 * reads the cache and delete labels only once the name has appeared.
 */
package com.bd.ad.v.game.center.download;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bd.ad.v.game.center.clear.ClearSpaceActivity;
import com.bd.ad.v.game.center.view.DownloadButton;

import com.bd.ad.v.game.center.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Clear space shows the system cache and the downloaded game with its delete button. */
@RunWith(RobolectricTestRunner.class)
public class ClearSpaceActivityTest {
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once per class, before the first tap, so the download's requests have the server
        // from AppTestSupport.backend() in place.
        backend = AppTestSupport.backend();
    }

    @Test
    public void showsCacheAndDownloadedGame() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadButton button = DownloadTestSupport.tapDownload(host, DownloadTestSupport.nativeGame(1006, "萌宠乐园"));
        assertTrue(AppTestSupport.waitFor(button::isCompleted));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClearSpaceActivity.class);
        // The screen is built only after completion, so what it lists is the finished download.
        ClearSpaceActivity activity = Robolectric.buildActivity(ClearSpaceActivity.class, intent).setup().get();
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.visibleText(activity.getWindow().getDecorView()).contains("萌宠乐园")));
        assertTrue(AppTestSupport.visibleText(activity.getWindow().getDecorView()).contains("系统缓存"));
        assertTrue(AppTestSupport.visibleText(activity.getWindow().getDecorView()).contains("删除"));
    }
}
