/*
 * Starts a download of catalog game 1008 and waits until the tapped button's model holds a
 * download URL. It then attaches the floating ball to the same activity and binds that model to
 * it. The ball must then be showing with exactly one task, and the test still waits for the
 * download to complete.
 */
package com.bd.ad.v.game.center.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.view.floatingview.FloatingViewManager;

import com.bd.ad.v.game.center.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** A started download shows the floating ball with its task. */
@RunWith(RobolectricTestRunner.class)
public class FloatingViewTest {
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppTestSupport.backend();
    }

    @Test
    public void ballShowsTheDownloadTask() throws Exception {
        // The ball outlives a test class (a singleton): start without one, as the app does.
        FloatingViewManager.getInstance().dismiss();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadButton button = DownloadTestSupport.tapDownload(activity, DownloadTestSupport.nativeGame(1008, "山地越野"));
        // Both null and empty count as not yet fetched, so the ball is bound only once the URL is
        // there.
        assertTrue(AppTestSupport.waitFor(() -> button.getBindModel().getDownloadUrl() != null
                && !button.getBindModel().getDownloadUrl().isEmpty()));

        // attachToActivity, show and bindGameDownload are chained in that order on the one shared
        // manager instance.
        FloatingViewManager.getInstance().attachToActivity(activity).show().bindGameDownload(button.getBindModel(), false);
        assertTrue(AppTestSupport.waitFor(() -> FloatingViewManager.getInstance().isShowing()));
        assertEquals(1, FloatingViewManager.getInstance().getTaskCount());
        assertTrue(AppTestSupport.waitFor(button::isCompleted));
    }
}
