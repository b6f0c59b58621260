/*
 * Opens the download center twice. The first time comes before any download and waits for the
 * empty-list text. The second comes after catalog game 1004 has been downloaded through a tapped
 * button and waits for that game's name to be listed. Each opening is a new activity built from
 * the same intent, so the second one loads its list afresh after the download has completed.
 */
package com.bd.ad.v.game.center.download;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity;
import com.bd.ad.v.game.center.view.DownloadButton;

import com.bd.ad.v.game.center.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;

/** The download center says it is empty, then lists a downloaded game from the database and the downloader. */
@RunWith(RobolectricTestRunner.class)
public class DownloadCenterActivityTest {
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppTestSupport.backend();
    }

    @Test
    public void listsTheDownloadedGame() throws Exception {
        // Before any download the center says it is empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadCenterActivity.class);
        DownloadCenterActivity empty = Robolectric.buildActivity(DownloadCenterActivity.class, intent).setup().get();
        // The test waits rather than reading at once, since the empty state may appear only after
        // the center has loaded its list.
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.visibleText(empty.getWindow().getDecorView()).contains("暂无下载任务")));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadButton button = DownloadTestSupport.tapDownload(host, DownloadTestSupport.nativeGame(1004, "迷宫探险"));
        assertTrue(AppTestSupport.waitFor(button::isCompleted));

        DownloadCenterActivity center = Robolectric.buildActivity(DownloadCenterActivity.class, intent).setup().get();
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.visibleText(center.getWindow().getDecorView()).contains("迷宫探险")));
        List<String> text = AppTestSupport.visibleText(center.getWindow().getDecorView());
        // This is read after the game's name has appeared; the whole text list is the failure
        // message, so a mismatch shows what was on screen.
        assertTrue(text.toString(), text.contains("下载管理"));
    }
}
