/*
 * Starts MainActivity under Robolectric the way a launcher tap would, then checks five things: the
 * first feed request, tab switching with fragment reuse and state restore, the double back press
 * exit, settings fetched after device registration, and the remind dialog for a downloaded game
 * that is not yet installed. One backend is started once for the whole class. Tests poll its
 * recorded requests through AppTestSupport.waitFor, while settle and started pump the main looper
 * and collect launched activities between steps. AppPreferences is process-wide, so a test that
 * changes it puts the new-user flag back afterwards.
 */
package com.bd.ad.v.game.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bd.ad.v.game.center.classify.ClassifyFragment;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadGameDatabase;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.home.HomeFragment;
import com.bd.ad.v.game.center.view.dialog.activity.RemindGameDialogActivity;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The main page as the launcher starts it, with the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Shared by every test in the class and set once in startBackend before any of them runs; the
     * checks only ask whether a request string is contained in its request list.
     */
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppTestSupport.backend();
    }

    /** Lets the main looper and the background work run for a moment. */
    static void settle() throws InterruptedException {
        // Ten rounds of idling followed by a 50 ms sleep take about half a second; each sleep lets
        // background threads finish and post their results, and the next idle delivers them.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Class names of the activities started so far (the started intents are used up). */
    static final java.util.Set<String> startedActivities = new java.util.HashSet<>();

    /** True once an activity of the class has been started. */
    static boolean started(Class<?> activity) {
        // getNextStartedActivity removes each intent it returns, so every drained class name is
        // kept in the static set; repeated calls from waitFor can then still see an activity
        // started during an earlier poll, and the set persists for the life of the class.
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Implicit intents have no component, so they cannot be matched by class name and are
            // skipped.
            if (next.getComponent() != null) {
                startedActivities.add(next.getComponent().getClassName());
            }
        }
        return startedActivities.contains(activity.getName());
    }

    /**
     * Uses the package's launch intent so MainActivity receives the same action and categories as
     * a launcher start; setup() runs create, start, resume and visible before returning.
     */
    private static ActivityController<MainActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void launchShowsTheHomeTabWithTheFeed() throws Exception {
        MainActivity activity = launch().get();

        assertNotNull(AppPreferences.getInstanceOrNull());
        // The homepage request is made off the main thread, so the test polls for it instead of
        // asserting right after setup.
        assertTrue(AppTestSupport.waitFor(() -> backend.getRequests().contains("GET /vapp/homepage")));
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("main_tab");
        assertTrue(home instanceof HomeFragment);
        assertTrue(home.isVisible());
        assertTrue(activity.findViewById(R.id.main_tab).isSelected());
    }

    @Test
    public void tabsSwitchKeepTheirFragmentsAndSurviveRecreate() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        // Settling first makes sure the home fragment is committed before its reference is
        // captured for the later assertSame.
        settle();
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("main_tab");

        // The video tab's ClassifyFragment is found under the "video_tab" tag, and the home
        // fragment is only hidden, not removed.
        activity.findViewById(R.id.video_tab).performClick();
        settle();
        Fragment classify = activity.getSupportFragmentManager().findFragmentByTag("video_tab");
        assertTrue(classify instanceof ClassifyFragment);
        assertTrue(classify.isVisible());
        assertTrue(home.isHidden());

        activity.findViewById(R.id.main_tab).performClick();
        settle();
        // assertSame shows the fragment manager brings back the hidden instance on the return
        // click rather than building a new one.
        assertSame(home, activity.getSupportFragmentManager().findFragmentByTag("main_tab"));
        assertTrue(home.isVisible());

        activity.findViewById(R.id.ranking_tab).performClick();
        // Saving the state and passing it to a fresh controller's setup(Bundle) mimics a
        // recreation; the new activity has to restore the ranking tab as the selected one.
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        ActivityController<MainActivity> recreated = Robolectric.buildActivity(MainActivity.class, activity.getIntent())
                .setup(saved);
        assertTrue(recreated.get().findViewById(R.id.ranking_tab).isSelected());
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity activity = launch().get();
        // the phone has been up longer than the two seconds the second press is counted in
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));

        activity.onBackPressed();
        // The toast uses a custom view, so its text is read from msg_tv inside that view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.msg_tv);
        assertEquals("再按一次退出蛋卷", toast.getText().toString());
        // A second press inside the window launches the HOME intent, which is read back from the
        // activity's started intents.
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void deviceRegistrationFetchesTheSettingsThroughTheRegisteredProvider() throws Exception {
        // the device register SDK reports the ids (on a phone once per process, after the start)
        com.bd.ad.v.game.center.applog.AppLogManager.getInstance().b(
                com.ss.android.common.applog.DeviceUtils.getDeviceId(), com.ss.android.common.applog.DeviceUtils.getInstallId());

        // Both waits cover background work: first the settings request has to reach the server,
        // then the parsed download config must report max_running as 2.
        assertTrue(AppTestSupport.waitFor(() -> backend.getRequests().contains("GET /service/settings/v3/")));
        assertTrue(AppTestSupport.waitFor(() -> com.bytedance.news.common.settings.e.a(
                com.bd.ad.v.game.center.settings.ISetting.class).getDownloadConfig().optInt("max_running") == 2));
    }

    @Test
    public void finishedButNotInstalledDownloadOpensTheRemindDialog() throws Exception {
        // a phone with its external storage mounted, where downloads are kept
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        // Marks the new-user guide as done for this launch; the finally block sets
        // v_launcher_new_bee back to true so the change does not carry into later tests.
        AppPreferences.getInstance().markVLauncherNewBeeDone();
        DownloadedGameInfo game = new DownloadedGameInfo();
        game.setGameId(4242);
        game.setName("Remind Game");
        game.setPackageName("com.example.remind");
        game.setApkDownloadUrl(backend.getBaseUrl() + "/files/4242.apk");
        game.setApkName("remind.apk");
        game.setDownloadStartTime(System.currentTimeMillis());
        // promptInstall set to true, together with the apk file created below, is the state in
        // which launching is expected to start the remind dialog.
        game.setPromptInstall(true);
        // The insert is a Completable run on the io scheduler and awaited, so the row exists
        // before the launch reads the database.
        DownloadGameDatabase.getInstance().getGameInfoDao().insert(game).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait();
        // The file goes into downloadApks under the app's external files dir and uses the same
        // name as apkName; an empty file is enough here.
        File dir = new File(app.getExternalFilesDir(null), "downloadApks");
        dir.mkdirs();
        new File(dir, "remind.apk").createNewFile();

        try {
            launch();

            // started drains the started intents on each poll, so the dialog is found even if it
            // starts several passes after the launch.
            assertTrue(AppTestSupport.waitFor(() -> started(RemindGameDialogActivity.class)));
        } finally {
            // the preferences are process-wide: later tests start as a new user again
            AppPreferences.getInstance().putBoolean("v_launcher_new_bee", true);
        }
    }
}
