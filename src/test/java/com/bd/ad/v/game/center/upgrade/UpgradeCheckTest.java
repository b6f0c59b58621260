/*
 * Tests the upgrade check that MainActivity starts, against the shared BackendServer, which offers
 * version 1.7.0. Because UpgradeManager is a process-wide singleton, every test first calls
 * freshChain. freshChain re-initialises the manager with the app version under test and clears,
 * through reflection, the last-shown time and any held dialog. The main activity is then built.
 * Tests wait either for the dialog tagged upgradeDialog or for the version-check request, and then
 * inspect the install intent, the disabled-version preference, or the absence of a dialog.
 */
package com.bd.ad.v.game.center.upgrade;

import com.bd.ad.v.game.center.AppTestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.widget.TextView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bytedance.ad.videotool.upgrade.UpgradeAppInfo;
import com.bytedance.ad.videotool.upgrade.UpgradeManager;
import com.bytedance.ad.videotool.upgrade.prefs.UpgradePrefs;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The upgrade check the main page starts, against the backend stand-in (1.7.0 on offer). */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckTest {
    /**
     * Shared by the whole class, so its request log also holds earlier tests' requests.
     */
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppTestSupport.backend();
    }

    /** The chain is process-wide: give it a fresh start for this app (versionName as the app reports it). */
    private static void freshChain(String versionName) throws Exception {
        // Called only for its effect before UpgradeManager is read; the returned instance is not
        // kept.
        AppUpgradeManager.getInstance();
        UpgradeManager manager = UpgradeManager.getInstance();
        // appInfo is private, so reflection reads it. The object is edited in place and passed
        // back to init.
        Field appInfo = UpgradeManager.class.getDeclaredField("appInfo");
        appInfo.setAccessible(true);
        UpgradeAppInfo info = (UpgradeAppInfo) appInfo.get(manager);
        // Compared with the offered 1.7.0: 1.6.0 leads to a dialog, while 1.7.0 leads to none.
        info.versionName = versionName;
        manager.init(info, RuntimeEnvironment.getApplication());
        Field lastShow = UpgradeManager.class.getDeclaredField("lastShowTimeMs");
        lastShow.setAccessible(true);
        // Zeroing the last-shown timestamp stops an earlier showing in this process from counting
        // against this test.
        lastShow.setLong(manager, 0);
        // a dialog an earlier test's activity still holds counts as shown
        Field dialog = UpgradeManager.class.getDeclaredField("dialog");
        dialog.setAccessible(true);
        dialog.set(manager, null);
    }

    /**
     * Looks the dialog up by tag in the framework android.app fragment manager, not the support
     * one. It returns null until the dialog has been added.
     */
    private static DialogFragment dialogOf(MainActivity activity) {
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag("upgradeDialog");
    }

    @Test
    public void newerVersionShowsTheDialogAndUpdateHandsTheApkToTheInstaller() throws Exception {
        freshChain("1.6.0");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Both the fragment and its Dialog must exist, because the fragment can be found before
        // its dialog is created.
        assertTrue(AppTestSupport.waitFor(() -> dialogOf(activity) != null && dialogOf(activity).getDialog() != null));
        // Once the dialog is up, the apk download has already been requested.
        assertTrue(backend.getRequests().contains("GET /files/upgrade.apk"));
        android.app.Dialog dialog = dialogOf(activity).getDialog();
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());

        dialog.findViewById(R.id.btn_update_sure).performClick();
        // The confirm button starts the system installer. The shadow application records the
        // intent instead of launching it: ACTION_VIEW with the package-archive MIME type.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void cancelRemembersTheVersion() throws Exception {
        freshChain("1.6.0");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppTestSupport.waitFor(() -> dialogOf(activity) != null && dialogOf(activity).getDialog() != null));

        dialogOf(activity).getDialog().findViewById(R.id.btn_update_cancel).performClick();

        // The offered version, 1.7.0, is stored as the one to skip, not the app's own 1.6.0.
        assertEquals("1.7.0", UpgradePrefs.getInstance().getDisabledVersion());
    }

    @Test
    public void noNewerVersionShowsNothing() throws Exception {
        freshChain("1.7.0");
        // Only requests logged after this index are searched, because the server is shared across
        // the class.
        int before = backend.getRequests().size();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(AppTestSupport.waitFor(() -> backend.getRequests().subList(before, backend.getRequests().size())
                .contains("GET /check_version/v6/")));
        // After the check request arrives, 20 rounds of idle plus 50 ms, about 1 s, give any
        // dialog time to appear before the test asserts that none did.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNull(dialogOf(activity));
        assertFalse(backend.getRequests().subList(before, backend.getRequests().size()).contains("GET /files/upgrade.apk"));
    }
}
