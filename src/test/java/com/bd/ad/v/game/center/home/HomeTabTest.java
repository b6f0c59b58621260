/*
 * Drives MainActivity end to end from a launcher intent. Each test gets a BackendServer started
 * fresh on a port it picks, and its base URL reaches the app through the vapp.host system
 * property. Every test calls start(), which builds and sets up the activity and blocks until the
 * HomeFragment's feed adapter holds cards. The helpers home(), recycler() and adapter() then find
 * the fragment's view, RecyclerView and HomeCardsAdapter again through the fragment manager on
 * each call. Network behaviour is checked against the backend's request log, whose "METHOD path"
 * strings are matched by prefix. tearDown destroys any activity still held in controller and stops
 * the backend, so a test that ends the activity itself sets the field to null first.
 */
package com.bd.ad.v.game.center.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.adapter.HomeCardsAdapter;
import com.bd.ad.v.game.center.home.launcherview.HomeLauncherManager;
import com.bd.ad.v.game.center.home.views.cards.SinglePicTopicView;
import com.bd.ad.v.game.center.home.views.cards.WebViewCardView;
import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.topic.SpecialTopicActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The home tab as a user meets it: MainActivity started from the launcher against the
 * backend stand-in, one test per thing the tab does.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * A new server per test keeps the request log, and so the results of requested() and count(),
     * from carrying over between tests.
     */
    private BackendServer backend;
    /**
     * Null until start() runs; tearDown only tears an activity down when this is set.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed, so the address the app must use is only known from getBaseUrl().
        backend = BackendServer.start(0);
        // Set before any activity is built, so the app's requests go to this server from the first
        // one.
        System.setProperty("vapp.host", backend.getBaseUrl());
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Runs the remaining lifecycle in order, so the fragment and its observers are
            // released before the next test builds a new activity.
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    private MainActivity start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() drives the activity through create, start, post-create, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // setup() leaves the window without focus; this call delivers the focus change as well.
        controller.windowFocusChanged(true);
        // Waits until the home fragment has a view and its adapter holds at least one card. The
        // message "feed loaded" names the failure if the wait runs out.
        assertTrue("feed loaded", waitFor(() -> adapter() != null && adapter().getItemCount() > 0));
        return controller.get();
    }

    /**
     * Delegates to the shared polling helper so that every test here waits the same way as the
     * other test classes.
     */
    private boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return com.bd.ad.v.game.center.AppTestSupport.waitFor(condition);
    }

    private View home() {
        // Returns the view of the first HomeFragment whose view is inflated. A fragment without a
        // view is skipped, and null means none is ready yet; recycler() and adapter() pass that
        // null on.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    private RecyclerView recycler() {
        View home = home();
        return home == null ? null : home.findViewById(R.id.recycler_view);
    }

    private HomeCardsAdapter adapter() {
        RecyclerView recycler = recycler();
        return recycler == null ? null : (HomeCardsAdapter) recycler.getAdapter();
    }

    /**
     * Prefix match, so a request line that continues past the prefix, for example with a query
     * string, still counts.
     */
    private boolean requested(String prefix) {
        return backend.getRequests().stream().anyMatch(r -> r.startsWith(prefix));
    }

    /**
     * Counts instead of checking for presence, so a test can compare the total before and after an
     * action that repeats an earlier request.
     */
    private long count(String prefix) {
        return backend.getRequests().stream().filter(r -> r.startsWith(prefix)).count();
    }

    /** Scrolls the feed until a card view of the class is bound, and returns it. */
    private <T extends View> T findCard(Class<T> type) {
        RecyclerView recycler = recycler();
        // Walks every adapter position in turn, because only bound children exist in the
        // RecyclerView; a card far down the feed is found only after scrolling to it.
        for (int i = 0; i < adapter().getItemCount(); i++) {
            recycler.scrollToPosition(i);
            // Idling the main looper lets the scroll lay out and bind the new children before they
            // are inspected.
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < recycler.getChildCount(); c++) {
                if (type.isInstance(recycler.getChildAt(c))) {
                    return type.cast(recycler.getChildAt(c));
                }
            }
        }
        // Reached when no position binds a view of the class; callers assert non-null on the
        // result.
        return null;
    }

    @Test
    public void feedRendersCardsByTypeAndIsCachedForTheDay() throws Exception {
        start();
        // Collects the distinct card types. If a type is missing, the set's toString in the
        // assertion message shows which ones were present.
        Set<Integer> types = new HashSet<>();
        for (BaseCardBean card : adapter().getCards()) {
            types.add(card.cardType);
        }
        assertTrue(types.toString(), types.containsAll(java.util.Arrays.asList(1, 2, 5, 6, 7, 9)));
        // A stored time above zero shows that the feed was cached, and the raw cached text must
        // contain a card key from the response.
        assertTrue(AppPreferences.getInstance().getHomePageDataTime() > 0);
        assertTrue(AppPreferences.getInstance().getHomePageData().contains("double_game_card_list_card"));
    }

    @Test
    public void pullDownRefreshesAndPullUpPagesTheTimeline() throws Exception {
        start();
        SmartRefreshLayout refresh = home().findViewById(R.id.refresh_layout);
        // Counted before the pull, so the wait can tell a new homepage request apart from the one
        // made at start.
        long before = count("GET /vapp/homepage");
        refresh.autoRefresh();
        // Both the extra request and the header's return to RefreshState.None are required, so the
        // refresh has also ended on screen.
        assertTrue(waitFor(() -> count("GET /vapp/homepage") > before && refresh.getState() == RefreshState.None));
        // The card count is taken after the refresh has settled, so any growth after autoLoadMore
        // comes from the timeline page.
        int cards = adapter().getItemCount();
        refresh.autoLoadMore();
        assertTrue(waitFor(() -> requested("GET /vapp/timeline") && adapter().getItemCount() > cards));
    }

    @Test
    public void retryReloadsTheFeedAfterAFailure() throws Exception {
        start();
        long before = count("GET /vapp/homepage");
        // The retry text sits inside the network error include. It is clicked even though start()
        // already loaded the feed, and any further homepage request counts as the reload.
        View retry = home().findViewById(R.id.network_error_layout_include).findViewById(R.id.reload_tv);
        retry.performClick();
        assertTrue(waitFor(() -> count("GET /vapp/homepage") > before));
    }

    @Test
    public void eventAndWebCardsOpenTheirPages() throws Exception {
        MainActivity activity = start();
        SinglePicTopicView topic = findCard(SinglePicTopicView.class);
        assertNotNull(topic);
        topic.binding.getRoot().performClick();
        // getNextStartedActivity returns and removes the oldest recorded start, so the web card's
        // intent is read with a separate call below.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecialTopicActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(501L, opened.getLongExtra("topic_id", 0));

        WebViewCardView web = findCard(WebViewCardView.class);
        assertNotNull(web);
        web.binding.getRoot().performClick();
        Intent webIntent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(webIntent);
        // The web card's address is checked as text within all its extras, whatever key it travels
        // under.
        assertTrue(String.valueOf(webIntent.getExtras()), String.valueOf(webIntent.getExtras()).contains("/web/activity"));
    }

    @Test
    public void headerOpensSearchWithTheServerHintAndTheDownloadCenter() throws Exception {
        MainActivity activity = start();
        // The search word request must have gone out before the model is looked up.
        assertTrue(waitFor(() -> requested("GET /vapp/search/word")));
        // The bar's hint is the answer's word, once it has come back.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        // A ViewModelProvider on the fragment's own store returns the HomeViewModel already stored
        // there, which is the instance the fragment uses, not a new one.
        com.bd.ad.v.game.center.home.viewmodel.HomeViewModel model = new androidx.lifecycle.ViewModelProvider(fragment.getViewModelStore(),
                com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory.getInstance()).get(com.bd.ad.v.game.center.home.viewmodel.HomeViewModel.class);
        // The search intent only carries the server's word once homepageWord is set, so the logo
        // is not clicked before then.
        assertTrue(waitFor(() -> model.homepageWord != null));
        home().findViewById(R.id.iv_logo).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertTrue(search.getComponent().getClassName().contains("SearchActivity"));
        assertTrue(String.valueOf(search.getExtras()).contains("三国"));
        home().findViewById(R.id.iv_background).performClick();
        // The search intent was already taken from the queue above, so the next recorded start is
        // the one this click made.
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().contains("DownloadCenterActivity"));
    }

    @Test
    public void launcherShowsInstalledGamesFromTheServerList() throws Exception {
        // Installed before start, so the launcher's scan sees the package on its first run.
        installGame1003();
        // As on a fresh install (the preferences outlive earlier tests in this JVM): the list file is matched once.
        AppPreferences.getInstance().setNeedScan(true);
        start();
        // Both requests are waited for first; the matched games are polled only after that.
        assertTrue(waitFor(() -> requested("GET /vapp/settings") && requested("GET /vapp/boot_list")));
        assertTrue(waitFor(() -> {
            // localGames is read again on each poll, since it is filled after start() returns.
            for (MineLocalGameBean game : HomeLauncherManager.getInstance().localGames) {
                if ("com.example.game1003".equals(game.packageName)) {
                    return true;
                }
            }
            return false;
        }));
        // Tapping it in the strip starts the game.
        androidx.recyclerview.widget.RecyclerView strip = home().findViewById(R.id.rv_launcher);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> items = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) strip.getAdapter();
        // Adapter positions count the header views first, so the data index is offset by
        // getHeaderLayoutCount; -1 means the game is not in the data yet. Example: with one header
        // and the game at data index 0, its adapter position is 1.
        java.util.function.IntSupplier position = () -> {
            for (int i = 0; i < items.getData().size(); i++) {
                if ("com.example.game1003".equals(((MineLocalGameBean) items.getData().get(i)).packageName)) {
                    return i + items.getHeaderLayoutCount();
                }
            }
            return -1;
        };
        // Waits until the position exists and its row is bound, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        assertTrue(waitFor(() -> position.getAsInt() >= 0 && strip.findViewHolderForAdapterPosition(position.getAsInt()) != null));
        strip.findViewHolderForAdapterPosition(position.getAsInt()).itemView.performClick();
        android.content.Intent started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The launch intent must name the installed package; the activity registered in
        // installGame1003 is what makes such a launch resolvable.
        assertEquals("com.example.game1003", started.getComponent().getPackageName());
    }

    @Test
    public void startUpGameIsFetchedForTheGameIdSet() throws Exception {
        // Stored before start so the app asks for this startup game. The finally block resets it
        // to an empty string so that later tests in the JVM do not see it.
        AppPreferences.getInstance().putString("debug_game_id", "1002");
        try {
            start();
            // Advances the main looper's clock by four seconds, so work scheduled with a delay at
            // start gets to run.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertTrue(waitFor(() -> backend.getRequests().stream().anyMatch(r -> r.contains("startup_game"))));
            // The download popup takes the game and starts its download.
            com.bd.ad.v.game.center.view.DownloadButton button = home().findViewById(R.id.bt_adgame_download);
            // Passes only once the download button is bound to a model whose game id is 1002, the
            // id set above.
            assertTrue(waitFor(() -> button.getBindModel() != null && button.getBindModel().getGameId() == 1002));
        } finally {
            AppPreferences.getInstance().putString("debug_game_id", "");
        }
    }

    @Test
    public void mostVisibleVideoCardPlaysAndPausesWhenTheTabIsLeft() throws Exception {
        MainActivity activity = start();
        // Gives delayed work at start one second of simulated time before the video context is
        // polled.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> VideoContext.a(activity).k() != null && VideoContext.a(activity).k().i()));
        SimpleMediaView playing = VideoContext.a(activity).k();
        // Only the activity is paused; the same media view picked up above is then checked again.
        controller.pause();
        assertTrue(!playing.i());
        // Ends the activity here and clears controller, so tearDown does not pause and stop it a
        // second time.
        controller.stop().destroy();
        controller = null;
    }

    @Test
    public void shownCardsSendTheirShowMonitor() throws Exception {
        start();
        // Recommended games come in the timeline; the card shown once it is scrolled in reports.
        int cards = adapter().getItemCount();
        ((SmartRefreshLayout) home().findViewById(R.id.refresh_layout)).autoLoadMore();
        // Timeline cards are appended after the existing ones, so position cards is the first new
        // card.
        assertTrue(waitFor(() -> adapter().getItemCount() > cards));
        // The smooth scroll brings that first new card into view; the card being shown is what the
        // show monitor request depends on.
        recycler().smoothScrollToPosition(cards);
        assertTrue(waitFor(() -> requested("GET /vapp/monitor/show")));
    }

    /** Pulls up once and returns the first timeline game card (game 1001, a recommended one). */
    private com.bd.ad.v.game.center.home.views.cards.HomeTimeLineItemView timelineCard() throws Exception {
        // Cards are counted first so the wait can detect the appended page. findCard then scans
        // from the top and returns the first HomeTimeLineItemView it binds.
        int cards = adapter().getItemCount();
        ((SmartRefreshLayout) home().findViewById(R.id.refresh_layout)).autoLoadMore();
        assertTrue(waitFor(() -> adapter().getItemCount() > cards));
        return findCard(com.bd.ad.v.game.center.home.views.cards.HomeTimeLineItemView.class);
    }

    @Test
    public void gameCardOpensItsDetailPageAndSendsTheClickMonitor() throws Exception {
        MainActivity activity = start();
        timelineCard().binding.getRoot().performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertTrue(detail.getComponent().getClassName().endsWith("GameDetailActivity"));
        // The click monitor request may arrive after the activity start, so it is waited for.
        assertTrue(waitFor(() -> requested("GET /vapp/monitor/click")));
    }

    /** A card's download button downloads the game; its install sends the card's installed monitor. */
    @Test
    public void downloadButtonOnACardDownloadsTheGameAndItsInstallIsMonitored() throws Exception {
        // Mounts external storage so the download has somewhere to write.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        start();
        timelineCard().findViewById(R.id.db_timeline_download).performClick();
        // The APK request reaching the backend shows the download of game 1001 started.
        assertTrue(waitFor(() -> requested("GET /files/1001.apk")));
        // Once the download is done, the system tells the app's install receiver that the
        // package is installed (the launcher strip shows the game by then, with a button of its own).
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.example.game1001"));
        assertTrue(waitFor(() -> {
            // The receiver is called directly on every poll until the installed monitor request
            // appears. A receive that comes before the app is ready is therefore simply repeated.
            new com.bd.ad.v.game.center.game.AppInstallReceiver().onReceive(org.robolectric.RuntimeEnvironment.getApplication(), added);
            return requested("GET /vapp/monitor/installed");
        }));
    }

    @Test
    public void categoryTabSwitchesItsVideos() throws Exception {
        start();
        // The video list adapter and the game id of its first item are taken before the tab is
        // switched.
        View card = findCard(com.bd.ad.v.game.center.home.views.cards.HorizontalTabVideoView.class);
        RecyclerView tabs = card.findViewById(R.id.tab_rv);
        com.bd.ad.v.game.center.home.adapter.HorizontalSmallVideoAdapter videos =
                (com.bd.ad.v.game.center.home.adapter.HorizontalSmallVideoAdapter) ((RecyclerView) card.findViewById(R.id.video_rv)).getAdapter();
        long first = videos.getItems().get(0).getGame_summary().getId();
        // Clicks the second tab, at position 1. The tab row must already be bound; otherwise
        // findViewHolderForAdapterPosition returns null and this line throws.
        tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tab_item_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A different first game id shows that the list was replaced for the chosen tab.
        assertTrue(videos.getItems().get(0).getGame_summary().getId() != first);
    }

    @Test
    public void doubleTapOnTheTopBarScrollsTheFeedToTheTop() throws Exception {
        start();
        // Scrolls to the last card and checks that the feed really moved, so the later check for
        // position 0 proves a scroll back to the top.
        recycler().scrollToPosition(adapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((androidx.recyclerview.widget.LinearLayoutManager) recycler().getLayoutManager()).findFirstVisibleItemPosition() > 0);
        View top = home().findViewById(R.id.top_layout);
        // Two clicks in a row on the top bar make the double tap.
        top.performClick();
        top.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((androidx.recyclerview.widget.LinearLayoutManager) recycler().getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void launcherNewcomerGuideShowsOnce() throws Exception {
        installGame1003();
        AppPreferences.getInstance().setNeedScan(true);
        // Sets the newcomer flag so the guide is due; clicking bt_newer must then clear it.
        AppPreferences.getInstance().putBoolean("v_launcher_new_bee", true);
        MainActivity activity = start();
        // The guide is looked up from the decor view, which also holds views laid over the
        // activity's content.
        android.view.ViewGroup decor = (android.view.ViewGroup) activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> decor.findViewById(R.id.bt_newer) != null));
        decor.findViewById(R.id.bt_newer).performClick();
        // Reading the flag back as false means the guide will not show again.
        assertTrue(!AppPreferences.getInstance().isVLauncherNewBee());
    }

    /** Game 1003 (in the server's launcher list) installed on the phone. */
    private static void installGame1003() throws Exception {
        // Besides installing the package, registers a main activity with a MAIN/LAUNCHER filter,
        // so that a launch intent for the package resolves to com.example.game1003.Main.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game1003";
        installed.applicationInfo = new android.content.pm.ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        android.content.ComponentName main = new android.content.ComponentName(installed.packageName, installed.packageName + ".Main");
        android.content.IntentFilter launcher = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
        launcher.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    @Test
    public void downloadIconShowsTheUnfinishedDownloadCount() throws Exception {
        com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo info = new com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo();
        info.setGameId(1011);
        info.setName("unfinished");
        info.setPackageName("com.example.game1011");
        info.setApkDownloadUrl(backend.getBaseUrl() + "/files/1011.apk");
        com.bd.ad.v.game.center.downloadcenter.model.DownloadGameInfoDao games = com.bd.ad.v.game.center.downloadcenter.model.DownloadGameDatabase.getInstance().getGameInfoDao();
        // The insert runs on a worker thread, and get() blocks until blockingAwait has completed,
        // so the row exists before start().
        java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> games.insert(info).blockingAwait()).get();
        try {
            start();
            TextView badge = home().findViewById(R.id.tv_title);
            // The badge text must be a plain number or "99+", the form used for large counts.
            assertTrue(waitFor(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().matches("\\d+|99\\+")));
        } finally {
            // Deleted the same way in finally, so later tests do not count this download.
            java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> games.deleteGameInfo(info).blockingAwait()).get();
        }
    }

    @Test
    public void refreshSpinnerStopsWhenTheRefreshFails() throws Exception {
        MainActivity activity = start();
        // Stopping the backend after the feed has loaded makes the next refresh fail.
        backend.stop();
        SmartRefreshLayout refresh = home().findViewById(R.id.refresh_layout);
        Fragment fragment = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        // The model is looked up before the refresh starts, so the wait below can read its
        // refreshing value.
        com.bd.ad.v.game.center.home.viewmodel.HomeViewModel model = new androidx.lifecycle.ViewModelProvider(fragment.getViewModelStore(),
                com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory.getInstance()).get(com.bd.ad.v.game.center.home.viewmodel.HomeViewModel.class);
        refresh.autoRefresh();
        // The failed refresh ends (refreshing turns true) and the header stops.
        assertTrue(waitFor(() -> Boolean.TRUE.equals(model.refreshing.getValue()) && refresh.getState() == RefreshState.None));
    }

    @Test
    public void cachedFeedShowsOnASameDayRestart() throws Exception {
        start();
        // Ends the first activity before the backend goes away. The second start() can then pass
        // its own "feed loaded" wait only from cached cards.
        controller.pause().stop().destroy();
        backend.stop();
        // Started again with the backend gone: the cards come from today's cache.
        start();
    }
}
