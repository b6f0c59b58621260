/*
 * Taps the download button for catalog game 1002 and checks each place the download shows up.
 * These are the button's completed state and label, the server's request log (a latest-download
 * lookup, then the APK file itself), the downloader's task record, the file on disk, and both
 * database lookups (by URL and by id). The database reads go through offMain, and every check runs
 * only after the completion wait.
 */
package com.bd.ad.v.game.center.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bd.ad.v.game.center.downloadcenter.model.DownloadGameDatabase;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.ss.android.socialbase.downloader.model.b_2;

import com.bd.ad.v.game.center.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import backend.BackendServer;

/** Tapping download on a game fetches its URL, downloads the file and the button moves on to install. */
@RunWith(RobolectricTestRunner.class)
public class DownloadButtonTest {
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppTestSupport.backend();
    }

    @Test
    public void tapDownloadsTheFileToFinishedAndTheDatabases() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameDownloadModel model = DownloadTestSupport.nativeGame(1002, "像素农场");
        DownloadButton button = DownloadTestSupport.tapDownload(activity, model);

        assertTrue(AppTestSupport.waitFor(button::isCompleted));
        assertEquals("安装", button.getText());
        // The lookup is matched by prefix because it may carry a query string, while the file
        // request must match exactly.
        assertTrue(backend.getRequests().stream().anyMatch(r -> r.startsWith("GET /vapp/download/latest/v1")));
        assertTrue(backend.getRequests().contains("GET /files/1002.apk"));

        // The task is keyed by the model's download URL, which the tap has filled in by the time
        // the button completes.
        b_2 task = GameDownloadManager.getInstance().loadDownloadInfo(model.getDownloadUrl());
        assertEquals(-3, task.q());
        File file = new File(task.getTargetFilePath());
        // The target path must equal the model's own directory plus file name, and its length must
        // equal the task's total byte count, so an empty or partly written file fails here.
        assertEquals(new File(model.getFilePath(), model.getFileName()), file);
        assertTrue(file.length() > 0);
        assertEquals(file.length(), task.getTotalBytes());
        assertNotNull(DownloadTestSupport.offMain(() -> DownloadGameDatabase.getInstance().getGameInfoDao()
                .getGameInfoByDownloadUrl(model.getDownloadUrl())));
        // blockingGet turns the id lookup's Single into a value; it runs inside offMain like the
        // URL lookup.
        assertNotNull(DownloadTestSupport.offMain(() -> DownloadGameDatabase.getInstance().getGameInfoDao()
                .getGameInfoById(1002).blockingGet()));
    }
}
