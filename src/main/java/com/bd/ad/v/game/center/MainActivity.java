/*
 * Hosts the four-tab main screen: each bottom tab view maps to an index 0 to 3 and to a fragment,
 * looked up by the view's tag or created on first use, and selectTab is the single path that
 * switches between them. It does this for clicks, new intents and state restore. It also listens
 * for EventBus events and LiveData from MainViewModel to show, after a delay, a bottom popup for a
 * launchable plugin game, or to open a reminder dialog activity. It forwards lifecycle calls to
 * HomeLauncherManager and AppUpgradeManager. Registrations made in onCreate (EventBus, uninstall
 * receiver, magnet listener) are undone in onDestroy.
 */
package com.bd.ad.v.game.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.BaseFragment;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.classify.ClassifyFragment;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.VActivityMainBinding;
import com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.dialog.RemindGameDialogEvent;
import com.bd.ad.v.game.center.event.game.DismissRemindPluginPopupEvent;
import com.bd.ad.v.game.center.event.game.ShowRemindPluginPopupEvent;
import com.bd.ad.v.game.center.home.HomeFragment;
import com.bd.ad.v.game.center.home.launcherview.AppUninstallReceiver;
import com.bd.ad.v.game.center.home.launcherview.HomeLauncherManager;
import com.bd.ad.v.game.center.home.launcherview.LauncherGuideHelper;
import com.bd.ad.v.game.center.mine.MineFragment;
import com.bd.ad.v.game.center.mission.event.MissionManager;
import com.bd.ad.v.game.center.ranking.RankingMainFragment;
import com.bd.ad.v.game.center.ui.GameLoadingActivity;
import com.bd.ad.v.game.center.upgrade.AppUpgradeManager;
import com.bd.ad.v.game.center.utils.ActivityStackManager;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.utils.NotificationPermissionUtils;
import com.bd.ad.v.game.center.utils.TabStayTracker;
import com.bd.ad.v.game.center.utils.ToastHelper;
import com.bd.ad.v.game.center.view.dialog.activity.CustomDialogActivity;
import com.bd.ad.v.game.center.view.dialog.activity.RemindGameDialogActivity;
import com.bd.ad.v.game.center.view.floatingview.FloatingMagnetView;
import com.bd.ad.v.game.center.view.floatingview.FloatingViewManager;
import com.bd.ad.v.game.center.view.floatingview.MagnetViewListener;
import com.bd.ad.v.game.center.view.game.RemindOpenGamePopupView;
import com.bd.ad.v.game.center.widget.HomeTabView;
import com.bd.ad.v.game.router.IntentParams;
import com.syteto.util.ThreadPools;
import com.syteto.util.GameCenterBridge;
import com.ss.android.common.applog.DeviceUtils;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {
    private MainViewModel viewModel;
    private VActivityMainBinding binding;

    /**
     * Filled by initTabs in index order (home, video, ranking, mine), so list position matches the
     * indices used by setBottomIndexFromView and viewForTabIndex.
     */
    private List<View> tabViews = new ArrayList<>();

    private HomeTabView mainTab;
    private HomeTabView videoTab;
    private HomeTabView rankingTab;
    private HomeTabView mineTab;

    //current index of tab and fragment, default is 0.
    private int tabIndex = 0;

    //bottom index recorded lastly.
    private int bottomIndex;

    /**
     * Bottom tab selected last in the main screen (0 is home), for screens shown over it.
     */
    private static int currentTab;

    //current visible fragment
    private BaseFragment currentFragment = null;

    /**
     * Started in onResume and stopped in onPause, and told of each selected index by selectTab.
     */
    private TabStayTracker tabTracker = new TabStayTracker();

    /**
     * Created lazily by popupHandler and reused, then re-attached to the content frame for each
     * shown popup.
     */
    private RemindOpenGamePopupView openGamePopupView;

    /**
     * Elapsed-realtime milliseconds of the last back press that showed the exit toast; starts at
     * 0.
     */
    private long lastBackPressTime;

    private String pendingTag = "";

    private boolean scrollToTop = false;


    //是否展示弹窗
    private boolean showDialog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The ViewModel is created before initTabs because initTabs observes
        // viewModel.remindPluginPopupEvent.
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.white);

        // Registered first so event subscribers are live for the whole activity lifetime; undone
        // in onDestroy.
        EventBus.getDefault().register(this);
        HomeLauncherManager.getInstance().onCreate();

        // The content view must be set before the findViewById calls below, or the tab views would
        // be null.
        binding = DataBindingUtil.setContentView(this, R.layout.v_activity_main);
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(MainViewModel.class);

        // Paired with unregisterReceiver in onDestroy.
        AppUninstallReceiver.getInstance().register(this);

        mainTab = findViewById(R.id.main_tab);
        videoTab = findViewById(R.id.video_tab);
        rankingTab = findViewById(R.id.ranking_tab);
        mineTab = findViewById(R.id.mine_tab);

        // All four tabs route to selectTab, which treats a click on the already-selected tab as a
        // reselect.
        mainTab.setOnClickListener(this::onViewClicked);
        videoTab.setOnClickListener(this::onViewClicked);
        rankingTab.setOnClickListener(this::onViewClicked);
        mineTab.setOnClickListener(this::onViewClicked);

        DeviceUtils.init(this);

        reportLaunchSource();
        initPageTracking();
        initTabs();

        initAppLogger();
        initPlaceholder();
        MissionManager.getInstance().requestSignIn();

        // The asset extraction runs on a background pool so it does not block startup.
        prepareHttpClient();

        AppPreferences.getInstanceOrNull().updateLastVersionCode();

        // A caller can pass EXTRA_SHOW_DIALOG=false to suppress the downloaded-game reminder
        // check; it defaults to true.
        if (getIntent() != null) {
            showDialog =
                    getIntent().getBooleanExtra("EXTRA_SHOW_DIALOG", true);
        }

        // Returning false removes the idle handler after one run, so the reminder check happens
        // once, the first time the main queue has no pending messages.
        Looper.myQueue().addIdleHandler(() -> {
            showRemindDialogIfNeeded();
            return false;
        });

    }

    private void showRemindDialogIfNeeded() {
        // Checks only when the launcher-newbee flag is not set and the intent allowed dialogs.
        if (!AppPreferences.getInstanceOrNull().isVLauncherNewBee() && showDialog) {
            viewModel.checkDownloadedGames(this);
        }
    }

    private void prepareHttpClient() {
        // singlePool executes tasks in submission order on one worker, keeping extraction off the
        // main thread.
        ThreadPools.singlePool.execute(this::unzipHttpClient);
    }

    private void unzipHttpClient() {
        GameCenterBridge.copyAndExtractAsset(this, "httpClient.zip");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the bottom index is saved; the fragments themselves are restored by the
        // FragmentManager and found again by tag in selectTab.
        outState.putInt("bottom_index", bottomIndex);
        AppLogger.logInfo("MainActivity", "onSaveInstanceState " + bottomIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Missing key yields -1 and leaves the current tab; an index outside 0 to 3 maps to null,
        // which selectTab ignores.
        int position = savedInstanceState.getInt("bottom_index", -1);
        if (position != -1) {
            selectTab(viewForTabIndex(position));
        }
        AppLogger.logInfo("MainActivity", "onRestoreInstanceState ");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
        int index = IntentParams.getIntParam(intent, "index");

        // A non-empty heightLight extra flags the home page to scroll to the top.
        if (!TextUtils.isEmpty(intent.getStringExtra("heightLight"))) {
            // Consumed (and reset) when the home fragment is next shown in selectTab.
            scrollToTop = true;
            AppLogger.logWarn("wyy", "当前页面需要滚动至顶部");
        }

        // For example, index 2 selects the ranking tab; an unknown index gives null and nothing
        // changes.
        selectTab(viewForTabIndex(index));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUpgradeManager.getInstance().resume();
        tabTracker.startTiming();
        HomeLauncherManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUpgradeManager.getInstance().pause();
        HomeLauncherManager.getInstance().onPause();
        tabTracker.stopTiming();
    }

    @Override
    protected void onStart() {
        super.onStart();
        HomeLauncherManager.getInstance().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        HomeLauncherManager.getInstance().onStop();
    }

    private void reportLaunchSource() {
        // Reported only when this activity is the task root, so a main screen reached from inside
        // the task is not counted as a launch.
        if (isTaskRoot()) {
            Intent intent = getIntent();

            boolean isFirstOpen = AppPreferences.getInstanceOrNull().isFirstOpenApp();

            // Source bounds present, as launchers supply for icon taps, are reported as desktop;
            // their absence is reported as popup.
            if (intent.getSourceBounds() == null) {
                EventLogger.reportAppLaunchSource("popup", isFirstOpen);
            } else {
                EventLogger.reportAppLaunchSource("desktop", isFirstOpen);
            }

            // Marked after reporting, so isFirstOpen is true only on the first reported launch.
            AppPreferences.getInstanceOrNull().markFirstOpenAppDone();
        }
    }

    private void initTabs() {
        tabViews.add(mainTab);
        tabViews.add(videoTab);
        tabViews.add(rankingTab);
        tabViews.add(mineTab);

        // Keeps the initial index inside the list so get cannot throw.
        if (tabIndex < 0 || tabIndex >= tabViews.size()) {
            tabIndex = 0;
        }

        selectTab(tabViews.get(tabIndex));

        FloatingViewManager.getInstance().setMagnetListener(new MagnetViewListener() {
            @Override
            public void onMagnetClick(FloatingMagnetView view, GameDownloadModel model) {
            // Taps do nothing while the download center or reminder dialog is on top.
            if (!ActivityStackManager.isTopActivity(DownloadCenterActivity.class, RemindGameDialogActivity.class)) {
                // More than one task, no model, or a non-plugin model opens the download center.
                // For example, two tasks open it even for a plugin model, while one task with a
                // plugin model goes straight to the loading screen. A plugin model with a count of
                // 0 falls through and does nothing.
                if (FloatingViewManager.getInstance().getTaskCount() > 1 || model == null || !model.isPluginMode()) {
                    DownloadCenterActivity.start((Context) MainActivity.this);
                } else if (FloatingViewManager.getInstance().getTaskCount() == 1) {
                    GameLoadingActivity.startDownloading(MainActivity.this, model.getGameId());
                }
            }
            }
        });

        // LiveData delivers only while this activity is at least started, so popups requested
        // while in the background arrive on return.
        viewModel.remindPluginPopupEvent.observe(this, this::showRemindPluginPopup);

    }

    private void showRemindPluginPopup(ShowRemindPluginPopupEvent event) {
        if (event != null) {
            // The game id is used as msg.what so dismissOpenGamePopupView can cancel the pending
            // popup with removeMessages on the same id. A dismiss for game 42 within 4 seconds of
            // its show request prevents it from appearing.
            Message msg = Message.obtain();
            msg.what = (int) event.model.getGameId();
            msg.obj = event.model;
            popupHandler.sendMessageDelayed(msg, 4000);
        }
    }

    /**
     * Runs on the main looper because it touches the window's views; pending messages are dropped
     * in onDestroy.
     */
    private Handler popupHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Messages without a GameDownloadModel payload are ignored.
            if (msg.obj instanceof GameDownloadModel) {
                FrameLayout frameLayout = getWindow().getDecorView().findViewById(android.R.id.content);

                if (openGamePopupView == null) {
                    openGamePopupView = new RemindOpenGamePopupView(MainActivity.this);

                    // Full width, 16dp side margins, 64dp above the bottom.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.BOTTOM;
                    params.leftMargin = DimenUtils.dpToPx(16f);
                    params.rightMargin = DimenUtils.dpToPx(16f);
                    params.bottomMargin = DimenUtils.dpToPx(64f);
                    openGamePopupView.setLayoutParams(params);
                }

                openGamePopupView.setGameDownloadModel((GameDownloadModel) msg.obj);

                // Removing first avoids adding a view that already has a parent, which would
                // throw; re-adding also places it above other content.
                frameLayout.removeView(openGamePopupView);
                frameLayout.addView(openGamePopupView);
            }
        }
    };

    private void initAppLogger() {
        EventLogger.reportLaunchStatus();
    }

    private void initPlaceholder() {
    }

    /**
     * Set index for each view when its clicked.
     *
     * @param view bottom navigation tabs.
     */
    private void setBottomIndexFromView(View view) {
        // Ids other than the four tabs fall back to 0, the home index.
        switch (view.getId()) {
            case R.id.main_tab:
                bottomIndex = 0;
                break;
            case R.id.video_tab:
                bottomIndex = 1;
                break;
            case R.id.ranking_tab:
                bottomIndex = 2;
                break;
            case R.id.mine_tab:
                bottomIndex = 3;
                break;
            default:
                bottomIndex = 0;
                break;
        }
    }

    /**
     * @param index bottom index
     * @return view for given index
     */
    private View viewForTabIndex(int index) {
        // Inverse of setBottomIndexFromView; any index outside 0 to 3 returns null.
        switch (index) {
            case 0:
                return mainTab;
            case 1:
                return videoTab;
            case 2:
                return rankingTab;
            case 3:
                return mineTab;
            default:
                return null;
        }
    }

    /**
     * Ignores null views and treats the selected tab as a reselect. Otherwise it marks the new tab
     * and clears the others, then finds or creates its fragment and swaps it in with one
     * transaction. Last, it records the index for tabTracker and currentTab.
     */
    private void selectTab(View view) {
        if (view == null) {
            return;
        }

        // Selection state on the view is what distinguishes a reselect from a switch.
        if (view.isSelected()) {
            // same tab reselected, notify visible fragments
            notifyFragmentsReselected();

            return;
        }

        view.setSelected(true);
        setBottomIndexFromView(view);

        for (View v : tabViews) {
            if (view == v) {
                continue;
            }

            v.setSelected(false);
        }

        // Each tab view's tag is the fragment tag, so a fragment added earlier (including one
        // restored after recreation) is reused rather than duplicated.
        RxFragment nextFragment = (RxFragment) getSupportFragmentManager().findFragmentByTag((String) view.getTag());
        if (nextFragment == null) {
            // bottomIndex is set again here only on first creation; its values match
            // setBottomIndexFromView.
            switch (view.getId()) {
                case R.id.main_tab:
                    bottomIndex = 0;
                    nextFragment = HomeFragment.newInstance();
                    if (scrollToTop) {
                        ((HomeFragment)nextFragment).onVisibilityChanged(false);
                    }
                    break;
                case R.id.video_tab:
                    bottomIndex = 1;
                    nextFragment = ClassifyFragment.newInstance();
                    break;
                case R.id.ranking_tab:
                    bottomIndex = 2;
                    nextFragment = RankingMainFragment.newInstance();
                    break;
                case R.id.mine_tab:
                    bottomIndex = 3;
                    nextFragment = MineFragment.newInstance();
                    break;
                default:
                    break;
            }
        }

        if (nextFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The hidden fragment is capped at STARTED so it leaves the resumed state while
            // staying alive for a fast return.
            if (currentFragment != null && currentFragment != nextFragment) {
                transaction.hide(currentFragment);
                transaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED);
            }
            // An already-added fragment is shown and allowed back to RESUMED; a new one is added
            // under the tab's tag.
            if (nextFragment.isAdded()) {
                transaction.show(nextFragment);
                transaction.setMaxLifecycle(nextFragment, Lifecycle.State.RESUMED);
            } else {
                transaction.add(R.id.fragment_containerLayout, nextFragment, (String) view.getTag());
            }
            // Allows the commit even after state has been saved, as can happen when selectTab runs
            // from onNewIntent or onRestoreInstanceState; the change may then be lost if the
            // activity is recreated.
            transaction.commitAllowingStateLoss();

            currentFragment = (BaseFragment) nextFragment;

            // The scroll request from onNewIntent is consumed once the home fragment is shown,
            // then reset so it fires only once.
            if (scrollToTop
                    && nextFragment instanceof HomeFragment) {
                ((HomeFragment)nextFragment).onVisibilityChanged(false);
                scrollToTop = false;
            }
        }

        tabTracker.onTabSelected(bottomIndex);
        // Stored in a static so other screens can read the last main tab through getCurrentTab
        // without a reference to this activity.
        currentTab = bottomIndex;
    }

    public static int getCurrentTab() {
        return currentTab;
    }

    private void initPageTracking() {
        // Despite its name, this method only starts the app upgrade check.
        AppUpgradeManager.getInstance().checkAndUpgrade(this, null);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each registration made in onCreate and initTabs is released here so singletons and the
        // bus keep no reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
        FloatingViewManager.getInstance().dismiss();
        FloatingViewManager.getInstance().clearMagnetListener();
        unregisterReceiver(AppUninstallReceiver.getInstance());
        // Drops queued popup messages so none runs against a destroyed window.
        popupHandler.removeCallbacksAndMessages(null);
        HomeLauncherManager.getInstance().onDestroy();
    }

    public void onViewClicked(View view) {
        selectTab(view);
    }

    /**
     * Sends onVisibilityChanged(true) to every BaseFragment that is not hidden, which in normal
     * use is the current tab's fragment.
     */
    public void notifyFragmentsReselected() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && !fragment.isHidden()) {
                ((BaseFragment) fragment).onVisibilityChanged(true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 257 triggers a notification permission request.
        if (requestCode == 257) {
            NotificationPermissionUtils.requestNotificationPermission(activity);
        }
    }

    /**
     * 收到显示插件启动游戏提示窗口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showOpenGamePopupView(ShowRemindPluginPopupEvent event) {
        // Passes the bus event into LiveData so display follows this activity's lifecycle; the
        // observer in initTabs does the delayed show.
        viewModel.remindPluginPopupEvent.setValue(event);
    }

    /**
     * 收到隐藏插件启动游戏提示窗口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissOpenGamePopupView(DismissRemindPluginPopupEvent event) {
        // The launched package is saved before any early return, so it is recorded even if no
        // popup was ever created.
        AppPreferences.getInstanceOrNull().setLauncherOpenGame(event.pkgName);
        AppLogger.logWarn("wyy", "收到启动的游戏：" + event.pkgName);
        // Cancels a still-pending show for this game even when the popup view exists for another
        // game.
        popupHandler.removeMessages((int) event.gameId);
        if (openGamePopupView == null) {
            return;
        }

        boolean isCleared = openGamePopupView.isSamePackage(event.pkgName);

        // The popup is removed only when it shows the launched game; otherwise it stays on screen.
        if (isCleared) {
            FrameLayout frameLayout = getWindow().getDecorView().findViewById(android.R.id.content);
            frameLayout.removeView(openGamePopupView);
        }
    }


    @Override
    public void onBackPressed() {
        // A second press within 2000 ms sends the user to the home screen instead of finishing
        // this activity; otherwise the time is recorded and a toast asks for another press.
        if (SystemClock.elapsedRealtime() - lastBackPressTime < 2000L) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        } else {
            lastBackPressTime = SystemClock.elapsedRealtime();
            ToastHelper.showText("再按一次退出蛋卷");
        }
    }


    /**
     * Uses EventBus's default thread mode, so it runs on the posting thread.
     */
    @Subscribe
    public void showOpenGameDialog(RemindGameDialogEvent event) {

        if (event.model == null) {
            return;
        }

        // On the home tab, either launcher-guide state suppresses the dialog.
        if (LauncherGuideHelper.getInstance().shouldShowLauncherGuide() && bottomIndex == 0) {
            AppLogger.logVerbose("RemindDialogManager", "show height light, return");
            return;
        }

        if (LauncherGuideHelper.getInstance().isAppResumedFromLauncher() && bottomIndex == 0) {
            AppLogger.logVerbose("RemindDialogManager", "show NewBee, return");
            return;
        }

        // Fixed button and title texts are used here, unlike MainViewModel.showRemindDialog, which
        // chooses them by plugin mode.
        CustomDialogActivity.DialogBean dialogBean =
                new CustomDialogActivity.DialogBean();
        dialogBean.setDownloadText("开始游戏")
                .setGameName(event.model.getName())
                .setGameInfo((event.model.getGameInfo() != null) ? event.model.getGameInfo().getIntro() : null)
                .setGameId(event.model.getGameId())
                .setDownloadUrl(event.model.getDownloadUrl())
                .setIconUrl(event.model.getAppIcon())
                .setTitle("游戏加载完成");

        RemindGameDialogActivity.start(this, RemindGameDialogActivity.class, dialogBean);
    }

    /**
     * The confirm bar over the tabs, shown while a page's selector is open (the tag classify page);
     * the page hands in what a tap does.
     */
    public void setOnConfirmClickListener(View.OnClickListener listener) {
        // The listener replaces any earlier one on the confirm view.
        findViewById(R.id.main_tabs_confirm).setOnClickListener(listener);
    }

    public void setMainTabsVisible(boolean visible) {
        // Only the confirm view is toggled, not the tab views.
        findViewById(R.id.main_tabs_confirm).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
