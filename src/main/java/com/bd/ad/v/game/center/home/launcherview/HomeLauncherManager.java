/*
 * A single shared instance keeps the games shown on the home page launcher and pushes them to two
 * displays: a HomeLauncherView and a strip (container view plus adapter) fed through EventBus
 * CardListEvents. At construction it reads the cached list on a background thread and, on the
 * first app open, the asset list; a later settings request may download a game-list file that is
 * matched in the background. Each of these results returns to the main thread as handler message
 * 3, 2 or 1. Download-task actions and package removals add or drop entries, mostly through
 * refreshUi, which updates both displays and writes the list to the cache. The strip needs
 * setContainerView, setAdapter and init before its events are handled, and release undoes that.
 */
package com.bd.ad.v.game.center.home.launcherview;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Printer;
import android.view.View;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.base.action.ActionCenter;
import com.bd.ad.v.game.center.common.util.ThreadPools;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.download.GameDownloadManager;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadGameDatabase;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.launcher.adapter.HomeLauncherAdapter;
import com.bd.ad.v.game.center.home.launcher.bean.CardListEvent;
import com.bd.ad.v.game.center.home.launcher.bean.LauncherEvent;
import com.bd.ad.v.game.center.home.launcher.bean.LauncherGameBean;
import com.bd.ad.v.game.center.home.launcher.config.LauncherConfig;
import com.bd.ad.v.game.center.home.launcher.stats.LauncherStats;
import com.bd.ad.v.game.center.home.launcher.ue.LauncherUtils;
import com.bd.ad.v.game.center.home.launcher.ue.event.BigCardShowUeEvent;
import com.bd.ad.v.game.center.home.launcher.view.HomeLauncherContainerView;
import com.bd.ad.v.game.center.home.model.bean.MineLocalGameList;
import com.bd.ad.v.game.center.home.views.cards.HomeLauncherView;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean;
import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.bd.ad.v.game.center.mine.gamelist.LocalGameListManager;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.bd.ad.v.game.center.utils.CacheManager;
import com.google.gson.Gson;
import com.ss.android.common.applog.u;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeLauncherManager {

    /**
     * Created eagerly, so the constructor's background loads start the first time the class is
     * used.
     */
    private static HomeLauncherManager sInstance = new HomeLauncherManager();


    /**
     * Cleared by onDestroy; refreshUi skips this view while it is null.
     */
    private HomeLauncherView launcherView;
    /**
     * The 1.8.4 strip and its adapter, held between setContainerView/setAdapter and release().
     */
    private HomeLauncherContainerView containerView;
    private HomeLauncherAdapter launcherAdapter;
    /**
     * Makes the list-show stat go out once per strip; setContainerView resets it for a new strip.
     */
    private boolean listShowReported;
    /**
     * Set once the big-card event is scheduled and never cleared in this class, so the card is
     * posted at most once per process.
     */
    private boolean bigCardPosted;
    private LauncherHandler handler;
    private boolean initialized = false;
    private boolean firstShow = true;
    /**
     * Set by checkFirstLaunch; reportFirstShow uses it to choose which refresh reason counts as
     * the first show.
     */
    private boolean firstLaunch = false;
    /**
     * Holds a start timestamp after startRefreshTimer and the elapsed milliseconds after
     * stopRefreshTimer; reportShowLog sends whichever it holds at that moment.
     */
    private volatile long refreshStartTime = 0;
    /**
     * initDuration becomes the constructor's run time, and loadStartTime becomes the time the
     * cache read took on its worker thread.
     */
    private long initDuration = 0;
    /**
     * Holds the construction time until reportShowLog turns it into the milliseconds from
     * construction to the first reported show.
     */
    private long showStartTime = 0;
    private long loadStartTime = 0;

    /**
     * 服务器下发文件匹配的列表数据
     */
    private List<MineLocalGameBean> serviceGames;

    /**
     * Filled once by loadAssetsData on a worker thread; that same list object is the payload of
     * message 2.
     */
    private List<MineLocalGameBean> assetGames;

    /**
     * The list both displays show, in display order; new downloads go in at index 0, and messages
     * 1 and 3 replace its whole content.
     */
    public List<MineLocalGameBean> localGames = new ArrayList<>();

    /**
     * Kept so the receiver registered in registerDownloadListener stays reachable from this
     * instance.
     */
    private ActionCenter.ActionReceiver downloadListener;

    /**
     * Read only through isHidden; refreshUi does not consult it and keeps pushing the list either
     * way.
     */
    private boolean hidden = false;

    /**
     * Order matters: handler and the lists are set before loadCachedGames and checkFirstLaunch
     * start their background loads, which post their results to handler, so the list is filled in
     * later on the main thread.
     */
    private HomeLauncherManager() {
        // Starts both clocks at construction; initDuration is turned into the constructor's run
        // time at the end.
        initDuration = System.currentTimeMillis();
        showStartTime = initDuration;
        serviceGames = new ArrayList<>();
        assetGames = new ArrayList<>();
        // Bound to the main Looper, whichever thread first calls getInstance, so messages 1, 2
        // and 3 are handled on the main thread.
        handler = new LauncherHandler();
        // Times only the call itself, which installs the message logger and hands the cache read
        // to a worker thread.
        long startTime = System.currentTimeMillis();
        loadCachedGames();
        AppLogger.logWarn("wyy", "加载数据耗时: " + (System.currentTimeMillis() - startTime));
        checkFirstLaunch();
        AppPreferences.getInstanceOrNull().setLauncherOpenGame("");
        initDuration = System.currentTimeMillis() - initDuration;
        AppLogger.logWarn("wyy", "启动器初始化耗时：" + initDuration);

    }

    public static HomeLauncherManager getInstance() {
        return sInstance;
    }

    public boolean isListEmpty() {
        // Treats a null list like an empty one.
        return localGames == null || localGames.size() == 0;
    }

    /**
     * 启动器是否隐藏
     */
    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hide) {
        // Hiding is always temporary: a main-thread callback shows the launcher again after 6000
        // ms.
        if (hide) {
            this.hidden = true;
            AppLogger.logWarn("wyy", "设置启动器不可见");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setHidden(false);
                    AppLogger.logWarn("wyy", "延时6s，自动设置启动器可见");
                }
            }, 6000);
        } else {
            // Showing while already visible does nothing, so the delayed callback does not refresh
            // a second time after an earlier manual show.
            if (!this.hidden) return;
            this.hidden = false;
            AppLogger.logWarn("wyy", "设置启动器可见");
            refreshUi("visible");
        }
    }

    /**
     * 在本次所有的数据中 去掉未安装的game
     */
    private void removeUninstalled(List<MineLocalGameBean> games) {
        // Keeps a game whose package is installed (marking its download installed), drops a
        // missing package without a download, drops one whose download says installed (it was
        // uninstalled), and keeps a downloaded but not yet installed game.
        Iterator<MineLocalGameBean> iterator = games.iterator();
        while (iterator.hasNext()) {
            MineLocalGameBean bean = iterator.next();
            if (LocalGameLoader.isPackageInstalled(bean.packageName)) {
                if (bean.downloadModel != null) bean.downloadModel.setInstalled();
            } else {
                if (bean.downloadModel == null) {
                    iterator.remove();
                } else if (bean.downloadModel.isInstalled()) {
                    iterator.remove();
                }
            }
        }
    }

    public void onPackageRemoved(String packageName) {
        Iterator<MineLocalGameBean> iterator;
        boolean found = false;
        // Removes every entry with that package, not just the first; the displays refresh only if
        // one was removed.
        for (iterator = localGames.iterator(); iterator.hasNext(); ) {
            MineLocalGameBean mineLocalGameBean = iterator.next();
            if (packageName.equals(mineLocalGameBean.packageName)) {
                iterator.remove();
                found = true;

            }
        }
        if (found) {
            AppLogger.logWarn("wyy", "移除卸载掉的包名：" + packageName);
            refreshUi("uninstall");
        }
    }

    /**
     * 首次打开V后 用assets下的数据填充展示数据
     */
    private void loadAssetsData() {
        AppLogger.logWarn("wyy", "拉取assets内数据");
        // Runs on a worker thread; the loaded games are appended to assetGames and then handed to
        // the main thread as message 2.
        ThreadPools.getCachedExecutor("LauncherLocalThread").execute(new Runnable() {
            @Override
            public void run() {
                assetGames.addAll(LocalGameLoader.loadLocalGames(true));
                Message message = Message.obtain();
                message.obj = assetGames;
                message.what = 2;
                handler.sendMessage(message);
            }
        });

    }

    /**
     * 每次打开V后都拉取 全量关联游戏list
     * 判断最新下发列表
     */
    public void requestLauncherList() {
        AppLogger.logWarn("wyy", "开始拉取最新服务器数据");
        String did = u.a();
        String iid = u.c();
        AppLogger.logWarn("wyy", "did:" + did + ", iid: " + iid);
        // The response arrives on the scheduler set by the transformer; the new settings are
        // stored at once, whatever the decision below.
        ApiProvider.getApi().getLauncherList(did, iid).compose(SchedulerTransformers.observableTransformer()).subscribe(new ApiObserver<SettingModel>() {
            @Override
            protected void onSuccess(SettingModel model) {
                // Read before the new model is stored, otherwise the md5 comparison would compare
                // the new model with itself.
                SettingModel oldSettingMode = AppPreferences.getInstanceOrNull().getSettingModel();
                AppPreferences.getInstanceOrNull().setSettingModel(model);
                //判断是否有效
                SettingModel.DataBean.HomepageBootAble homepageBootAble = model.getData().homepageBootAble;
                // Downloads the file when the new md5 is empty or differs from the old one, or
                // when there is no old setting to compare; with no homepageBootAble block, nothing
                // happens.
                if (homepageBootAble == null || TextUtils.isEmpty(homepageBootAble.md5)
                        || oldSettingMode == null || oldSettingMode.getData() == null
                        || oldSettingMode.getData().homepageBootAble == null
                        || !homepageBootAble.md5.equals(oldSettingMode.getData().homepageBootAble.md5)) {
                    if (homepageBootAble != null) {
                        AppLogger.logWarn("wyy", "和上次的md5文件不一致，需要更新游戏列表");
                        downloadBootFile(model);
                    }
                } else {
                    // With an unchanged md5, the file is fetched again only while the need-scan
                    // flag is set; the flag is cleared first, so this happens once.
                    if (AppPreferences.getInstanceOrNull().isNeedScan()) {
                        AppLogger.logWarn("wyy", "和上次的md5相等，但需要强制扫描多一次");
                        AppPreferences.getInstanceOrNull().setNeedScan(false);
                        downloadBootFile(model);
                    } else {
                        AppLogger.logWarn("wyy", "和上次的md5相等，不需要再处理列表文件");
                    }

                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                AppLogger.logWarn("wyy", "请求setting失败msg:" + msg);
            }
        });
    }

    /**
     * 下载指定游戏列表文件
     */
    private void downloadBootFile(SettingModel model) {
        LocalGameListManager manager = new LocalGameListManager();
        // The callback handler runs on the main looper, and any message it receives starts
        // matchFileGames, which does its matching on a worker thread.
        manager.downloadFile(model.getData().homepageBootAble.url, SettingModel.DataBean.HomepageBootAble.FILE_ABSOLUTE_PATH, SettingModel.DataBean.HomepageBootAble.FILE_REAL_PATH, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                matchFileGames();
            }
        });
    }

    /**
     * 设置启动器view
     */
    public void setLauncherView(HomeLauncherView launcherView) {
        this.launcherView = launcherView;
        // For a launch that is not the first, the "set view" reason is what triggers the
        // first-show report.
        refreshUi("set view");
    }

    /**
     * Starts listening for the 1.8.4 strip's lists (CardListEvent) and LauncherEvent.
     */
    public void init() {
        // Registering an already registered subscriber makes EventBus throw, so a repeated init is
        // harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void setAdapter(HomeLauncherAdapter adapter) {
        this.launcherAdapter = adapter;
    }

    public void setContainerView(HomeLauncherContainerView containerView) {
        this.containerView = containerView;
        // A new strip gets its own list-show report.
        listShowReported = false;
    }

    /**
     * Shows the games already loaded in the 1.8.4 strip; every later change of the list reaches it
     * through refreshUi.
     */
    public void start() {
        // With an empty list nothing is posted; the strip is filled later when a load finishes and
        // calls refreshUi.
        if (containerView != null && !localGames.isEmpty()) {
            showInContainer();
        }
    }

    /**
     * The 1.8.4 strip is gone: stops listening and lets go of it.
     */
    public void release() {
        // Only the strip is dropped; the HomeLauncherView and the loaded list stay, so refreshUi
        // keeps updating the view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        launcherAdapter = null;
        containerView = null;
    }

    private void showInContainer() {
        // The beans are converted now, so later changes to localGames do not alter an event that
        // is already queued.
        List<LauncherGameBean> games = new ArrayList<>();
        for (MineLocalGameBean game : localGames) {
            games.add(LauncherGameBean.from(game));
        }
        // Posted to the strip, so it runs once the strip sits in its slot: showing or hiding the
        // strip resizes that slot.
        containerView.post(() -> EventBus.getDefault().post(new CardListEvent(games, CardListEvent.TYPE_LIST)));
    }

    /**
     * Puts a list in the 1.8.4 strip. The cached list only fills a strip that shows no games yet;
     * the current list always replaces it, is kept as the next cache, hides the strip when empty
     * and may bring up the big card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardListEvent(CardListEvent event) {
        // Events arriving before setAdapter/setContainerView or after release are ignored.
        if (launcherAdapter == null || containerView == null) {
            return;
        }
        List<LauncherGameBean> games = event.getList();
        if (event.getType() == CardListEvent.TYPE_CACHE) {
            // A cached list never overwrites games already in the adapter, and an empty cache
            // leaves the strip as it is.
            if (launcherAdapter.getData().isEmpty() && !games.isEmpty()) {
                launcherAdapter.setList(games);
                if (containerView.getVisibility() != View.VISIBLE) {
                    containerView.show();
                }
            }
            return;
        }
        launcherAdapter.setList(games);
        // Only a full (non-cache) list becomes the next cache, including an empty one.
        LauncherConfig.setCachedList(games);
        if (games.isEmpty()) {
            if (containerView.getVisibility() == View.VISIBLE) {
                containerView.hide();
            }
            return;
        }
        if (containerView.getVisibility() != View.VISIBLE) {
            containerView.show();
        }
        LauncherConfig.markLauncherShown();
        // The size sent is that of the first non-empty list shown on this strip.
        if (!listShowReported) {
            listShowReported = true;
            LauncherStats.reportListShow(games.size());
        }
        showBigCard(games);
    }

    /**
     * Back from a game opened on the home page: the strip is drawn again from the current list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLauncherEvent(LauncherEvent event) {
        if (event.getType() == LauncherEvent.TYPE_BACK_FROM_GAME) {
            // Goes through refreshUi, so the list is also saved again.
            refreshUi("back from game");
        }
    }

    /**
     * Brings up the big card (HomeLauncherBigCardView) once for the launch game while it is in the
     * list with its download, unless the card was shown before. Nothing is sent while no card
     * listens; the next list tries again.
     */
    private void showBigCard(List<LauncherGameBean> games) {
        String launchPackage = GameDownloadManager.getLaunchPackage();
        // Skips when the card was already posted or shown before, when there is no launch package,
        // or when no BigCardShowUeEvent subscriber is registered; in that last case bigCardPosted
        // stays false and the next list tries again.
        if (bigCardPosted || TextUtils.isEmpty(launchPackage) || LauncherConfig.isBigCardShown()
                || !EventBus.getDefault().hasSubscriberForEvent(BigCardShowUeEvent.class)) {
            return;
        }
        for (LauncherGameBean game : games) {
            // Only the first entry matching the launch package and carrying a download model is
            // used.
            if (launchPackage.equals(game.packageName) && game.localGame != null && game.localGame.downloadModel != null) {
                DownloadedGameInfo gameInfo = game.localGame.downloadModel.getGameInfo();
                // The card's cover is the game's picture on its placeholder colour.
                if (gameInfo != null && !TextUtils.isEmpty(gameInfo.getIconHolderColor())) {
                    ImageBean cover = new ImageBean();
                    cover.setUrl(gameInfo.getIconUrl());
                    cover.setColor(gameInfo.getIconHolderColor());
                    LauncherUtils.adConfig = cover;
                }
                // Set before posting, so a list arriving before the posted runnable runs cannot
                // schedule a second card.
                bigCardPosted = true;
                GameDownloadModel downloadModel = game.localGame.downloadModel;
                // Captured locally because release can null the field before the posted runnables
                // run.
                HomeLauncherContainerView container = containerView;
                // The card places itself at the launch game's item on the strip's next layout and
                // needs its own size by then: it gets the event after this list's layout, and the
                // strip is laid out again once the card has been laid out.
                container.post(() -> {
                    EventBus.getDefault().post(new BigCardShowUeEvent(downloadModel));
                    container.post(() -> container.getRecyclerView().requestLayout());
                });
                return;
            }
        }
    }

    private void checkFirstLaunch() {
        // Only a first open reads the asset list; other launches rely on the cache and the server
        // file.
        if (AppPreferences.getInstanceOrNull().isFirstOpenApp()) {
            firstLaunch = true;
            loadAssetsData();
        } else {
            firstLaunch = false;
        }
    }

    public void onAppOpened() {
        // The list settings are requested on every open, first launch or not.
        requestLauncherList();
        if (firstLaunch) {
            AppLogger.logWarn("wyy", "第一次打开V");
        } else {
            AppLogger.logWarn("wyy", "非第一次打开V");
            firstLaunch = false;
        }
    }

    public void registerReceiver() {
        registerDownloadListener();
    }

    /**
     * 在子线程获取文件内匹配的游戏数据
     */
    private void matchFileGames() {
        ThreadPools.getCachedExecutor("LauncherThread").execute(new Runnable() {
            @Override
            public void run() {
                AppLogger.logWarn("wyy", "在子线程执行获取文件内匹配的游戏数据");
                List<MineLocalGameBean> uninstallGames = LocalGameLoader.loadLocalGames(false);
                List<MineLocalGameBean> snapshot;
                // Merging and the snapshot happen under the serviceGames lock, so two overlapping
                // matches cannot interleave their adds.
                synchronized (serviceGames) {
                    // An empty or null result leaves serviceGames unchanged, but a snapshot is
                    // still sent and still replaces localGames.
                    if (uninstallGames == null || uninstallGames.size() == 0) {
                        if (uninstallGames != null) serviceGames.addAll(uninstallGames);
                    } else {
                        // Adds only games not already in serviceGames, judged by the beans'
                        // equals/hashCode: with [A, B] kept and [B, C] loaded, serviceGames
                        // becomes [A, B, C].
                        HashMap<MineLocalGameBean, Boolean> bookMap = new HashMap<>(uninstallGames.size());
                        for (MineLocalGameBean gameBean : serviceGames) {
                            bookMap.put(gameBean, true);
                        }
                        for (MineLocalGameBean gameBean : uninstallGames) {
                            if (!bookMap.containsKey(gameBean)) {
                                serviceGames.add(gameBean);
                            }
                        }
                    }
                    // The main thread gets a copy, so later merges cannot change the list it is
                    // reading.
                    snapshot = new ArrayList<>(serviceGames);
                }

                Message message = Message.obtain();
                message.obj = snapshot;
                message.what = 1;
                // Message 1 replaces localGames entirely with this merged server-file list.
                handler.sendMessage(message);
            }
        });
    }

    private void registerDownloadListener() {
        downloadListener = new ActionCenter.ActionReceiver() {
            @Override
            public void onReceive(Intent intent) {
                AppLogger.logVerbose("wyy", "onMessageReceived: " + intent.getAction() + ": " + intent.getStringExtra("EXTRA_DOWNLOAD_URL"));
                String downloadUrl = intent.getStringExtra("EXTRA_DOWNLOAD_URL");
                // An intent without an action is ignored before the switch, which would otherwise
                // throw on null.
                if (intent.getAction() == null) {
                    return;
                }
                switch (intent.getAction()) {
                    case "action_download_task_added":
                        addDownloadedGame(downloadUrl);
                        break;
                    case "action_download_task_removed":
                        removeGame(downloadUrl);
                        break;
                    case "action_download_task_update":
                        // Update actions arrive repeatedly for one task; shouldAddUrl filters them
                        // so only unseen urls start a lookup.
                        if (shouldAddUrl(downloadUrl)) addDownloadedGame(downloadUrl);
                        break;
                    case "action_download_task_finished":
                        // A finished task is handled by onTaskUncompleted; uncompleted tasks need
                        // no handling here.
                        onTaskUncompleted(downloadUrl);
                        break;
                    case "action_download_task_uncompleted":
                        break;
                    case "action_download_task_installed":
                        onTaskInstalled(downloadUrl);
                        break;
                }
            }

            @Override
            public String[] getActions() {
                return new String[]{"action_download_task_added", "action_download_task_removed", "action_download_task_update", "action_download_task_finished", "action_download_task_uncompleted", "action_download_task_installed"};
            }
        };
        // Registered on each registerReceiver call; this class keeps only the latest receiver.
        ActionCenter.getInstance().register(downloadListener);
    }

    /**
     * 新增一个下载任务
     */
    private void addDownloadedGame(String downloadUrl) {
        // The mapping runs on the scheduler given to subscribeOn, off the main thread, and looks up the
        // stored game by the task's url. The result is delivered on the main thread, and errors
        // are only logged.
        GameDownloadManager.getInstance().loadDownloadInfoAsync(downloadUrl).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(downloadTask -> {
            DownloadedGameInfo gameInfo =
                    DownloadGameDatabase.getInstance().getGameInfoDao().getGameInfoByDownloadUrl(downloadTask.j());
            AppLogger.logWarn("wyy", "数据库内获取到：" + gameInfo.getApkDownloadUrl());
            GameDownloadModel downloadModel = new GameDownloadModel(gameInfo, downloadTask);
            return downloadModel;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(downloadModel -> onGameAdded(downloadUrl, downloadModel), throwable -> onAddGameError(throwable));
    }

    private void onGameAdded(String downloadUrl, GameDownloadModel downloadModel) throws Exception {
        // A missing model only logs; the list and displays are left unchanged.
        if (downloadModel == null) {
            AppLogger.logWarn("wyy", "最终找不到该条url记录：" + downloadUrl);
            return;
        }
        AppLogger.logWarn("wyy", "收到新增数据：" + downloadModel.getName());
        addGame(downloadModel.tran2MineLocalGameBean());
        // While the newbee flag is set, a new download also ends any temporary hiding.
        if (AppPreferences.getInstanceOrNull().isVLauncherNewBee()) {
            AppLogger.logWarn("wyy", "收到下载数据，设置启动器可见");
            HomeLauncherManager.getInstance().setHidden(false);
        }
    }

    private static void onAddGameError(Throwable throwable) throws Exception {
        // Errors are only logged, so a failed lookup just leaves the game out of the list.
        AppLogger.logWarn("wyy", "addGame异常：" + throwable.getMessage());
    }

    private void addGame(MineLocalGameBean newBean) {
        // An equal bean already present is not added twice, and no refresh happens.
        if (localGames.contains(newBean)) return;
        localGames.add(0, newBean);
        refreshUi("add");
    }

    private void removeGame(String downloadUrl) {
        boolean found = false;
        for (Iterator<MineLocalGameBean> iterator = localGames.iterator(); iterator.hasNext(); ) {
            MineLocalGameBean gameBean = iterator.next();
            // Only the first matching entry is removed, and only if its package is not installed;
            // an installed game stays after its download task is deleted.
            if (downloadUrl.equals(gameBean.downloadUrl) && !LocalGameLoader.isPackageInstalled(gameBean.packageName)) {
                iterator.remove();
                found = true;
                AppLogger.logWarn("wyy", "移除了：" + gameBean.appName);
                break;
            }
        }
        if (found) refreshUi("remove");
    }

    private void onTaskUncompleted(String downloadUrl) {
        for (int i = 0; i < localGames.size(); i++) {
            if (downloadUrl.equals(localGames.get(i).downloadUrl) && !LocalGameLoader.isPackageInstalled(localGames.get(i).packageName)) {
                // The status is set to -3 and the list saved without a refresh, so the displays
                // pick it up at the next refresh.
                localGames.get(i).downloadModel.setInitialDownloadStatus(-3);
                saveGames();
                break;
            }
        }
    }

    private void onTaskInstalled(String downloadUrl) {
        for (int i = 0; i < localGames.size(); i++) {
            // Only an entry whose package is really installed is marked, and the list is saved
            // without refreshing the displays.
            if (downloadUrl.equals(localGames.get(i).downloadUrl) && LocalGameLoader.isPackageInstalled(localGames.get(i).packageName)) {
                localGames.get(i).downloadModel.setInstalled();
                saveGames();
                break;
            }
        }
    }

    /**
     * The url of the previous shouldAddUrl call, used to skip repeats of the same update without
     * scanning the list.
     */
    private String lastDownloadUrl = "";

    public String source = "";

    //与上次相同的url或列表中已有的url不再加入
    private boolean shouldAddUrl(String downloadUrl) {
        // For updates X, X, Y with X absent: the first returns true, the second false at once, and
        // Y is then checked against the list.
        if (lastDownloadUrl.equals(downloadUrl)) {
            return false;
        }
        boolean notFound = true;
        for (int i = 0; i < localGames.size(); i++) {
            if (downloadUrl.equals(localGames.get(i).downloadUrl)) {
                notFound = false;
                AppLogger.logWarn("wyy", "该url需要加入至启动器！ " + downloadUrl);
                break;
            }
        }
        // Stored only for urls that pass the first check, so the next repeat of this url is
        // skipped.
        lastDownloadUrl = downloadUrl;
        return notFound;
    }


    /**
     * 最后要走的刷新view方法
     */
    public void refreshUi(String type) {
        AppLogger.logWarn("wyy", "启动器通知刷新ui原因：" + type);
        // The old view may be null after onDestroy and the strip after release; each display is
        // updated only while set.
        if (launcherView != null) {
            reportFirstShow(type);
            launcherView.setGameList(localGames, type);
        }
        if (containerView != null) {
            showInContainer();
        }
        AppLogger.logWarn("wyy", "当前需要展示的数据：" + LocalGameLoader.describeGameList(localGames));
        // Every refresh writes the list to the cache, even when no display is set.
        saveGames();
    }

    private void reportFirstShow(String type) {
        // Reports once per process: on a first launch, when the server-file or asset list is
        // shown; otherwise, when the view is set.
        if (firstShow) {
            if (firstLaunch) {
                if (type.equals("update service list") || type.equals("assets")) {
                    reportShowLog();
                    firstShow = false;
                }
            } else {
                if (type.equals("set view")) {
                    reportShowLog();
                    firstShow = false;
                }
            }
        }
    }

    private void reportShowLog() {
        // Converts the construction timestamp into elapsed milliseconds at the first reported
        // show.
        this.showStartTime = System.currentTimeMillis() - this.showStartTime;
        // show_duration is sent as -1 when the list is empty at the time of the report.
        EventLogFactory.newBuilder().event("home_launch_show").param("first_launch", firstLaunch ? "yes" : "no").param("duration", refreshStartTime).param("game_sum", localGames.size()).param("show_duration", localGames.size() == 0 ? -1L : showStartTime).build().send();
    }

    public void stopRefreshTimer() {
        // Must follow startRefreshTimer: a start at 1000 and stop at 1300 leaves 300.
        refreshStartTime = System.currentTimeMillis() - refreshStartTime;
    }

    public void startRefreshTimer() {
        refreshStartTime = System.currentTimeMillis();
    }

    public boolean hasSource = false;

    public void setSource(String source) {
        this.source = source;
        this.hasSource = true;
    }

    public String lifecycleState = "";

    public void onStart() {
        lifecycleState = "start";
        String gameId = AppUtils.getGameId();
        // A newbee opening with a game id hides the launcher for the 6000 ms that setHidden
        // allows.
        if (AppPreferences.getInstanceOrNull().isVLauncherNewBee() && !TextUtils.isEmpty(gameId)) {
            HomeLauncherManager.getInstance().setHidden(true);
        }
    }

    public void onResume() {
        AppLogger.logWarn("wyy", "onResume更新ui");
        lifecycleState = "resume";
        refreshUi("resume");
    }

    public void onStop() {
        lifecycleState = "stop";
    }

    public void onPause() {
        lifecycleState = "pause";
    }

    public void onCreate() {
        lifecycleState = "create";
    }

    public void onDestroy() {
        // lifecycleState becomes "destroy" only when a view was set; otherwise it keeps its
        // previous value.
        if (launcherView != null) {
            lifecycleState = "destroy";
            launcherView = null;
        }
    }

    private void saveGames() {
        MineLocalGameList localGamesNeedToSave = new MineLocalGameList();
        // The copy lets the worker thread serialise a fixed set of entries while the main thread
        // keeps changing localGames; the beans themselves are shared.
        localGamesNeedToSave.setLocalGameBeanList(new ArrayList<>(localGames));
        saveToCache(localGamesNeedToSave);
    }

    public void updateGame(MineLocalGameBean gameBean) {
        // Copies isClicked to the first entry with the same package; the list is saved even when
        // no entry matched.
        if (localGames.contains(gameBean)) {
            for (MineLocalGameBean gameBean2 : localGames) {
                if (gameBean2.packageName.equals(gameBean.packageName)) {
                    gameBean2.isClicked = gameBean.isClicked;
                    break;
                }
            }
        }
        saveGames();
    }

    /**
     * 将元素写入缓存对象
     */
    private void saveToCache(final MineLocalGameList list) {
        ThreadPools.getCachedExecutor("Launcher_save").execute(new Runnable() {
            @Override
            public void run() {

                // Uses the same class lock as loadCachedGames, so a save cannot interleave with
                // the startup read; a failed write only prints its stack trace.
                synchronized (HomeLauncherManager.class) {
                    try {
                        Gson gson = new Gson();
                        String localGamesJson = gson.toJson(list);
                        boolean result = CacheManager.getInstance(VApplication.getInstance()).putString("launcher_game_list", localGamesJson);
                        AppLogger.logWarn("wyy", "是否保存成功：" + result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Timed around each main-looper message, whose log lines start with the ">>>>> " and "<<<<< "
     * prefixes the Looper prints; messages taking 50 ms or more are logged.
     */
    private Printer messageLogger = new Printer() {
        private Stack<String> stack = new Stack<>();
        private Stack<Long> startTimes = new Stack<>();

        @Override
        public void println(String x) {
            if (x.startsWith(">>>>> ")) {
                stack.push(x);
                startTimes.push(SystemClock.uptimeMillis());
            } else if (x.startsWith("<<<<< ")) {
                // An end line without a matching start is skipped, as happens when logging is
                // installed while a message is already running.
                if (stack.isEmpty()) {
                    return;
                }
                long time = SystemClock.uptimeMillis() - startTimes.pop();
                if (time >= 50) {
                    AppLogger.logVerbose("wyy", "MainLooper handled msg: " + x);
                }
                stack.pop();
            }
        }
    };

    /**
     * 程序启动时 从ACache获取 游戏列表缓存数据
     */
    private void loadCachedGames() {
        // The logger stays on the main looper until message 3 removes it, so only slow messages
        // during startup are logged.
        Looper.getMainLooper().setMessageLogging(messageLogger);
        ThreadPools.getCachedExecutor("Launcher_get_info").execute(new Runnable() {
            @Override
            public void run() {
                // Held for the whole read so a saveToCache write waits until the cached list has
                // been read.
                synchronized (HomeLauncherManager.class) {
                    loadStartTime = System.currentTimeMillis();
                    AppLogger.logWarn("wyy", "取数据线程：" + Thread.currentThread().getName());
                    AppLogger.logWarn("wyy", "读取文件 开始");
                    String strLocalGameList = CacheManager.getInstance(VApplication.getInstance()).getString("launcher_game_list");
                    AppLogger.logWarn("wyy", "读取文件 结束");
                    // This local list shadows the field; the field itself is filled on the main
                    // thread when message 3 arrives.
                    MineLocalGameList localGames = new MineLocalGameList();
                    if (!TextUtils.isEmpty(strLocalGameList)) {
                        AppLogger.logWarn("wyy", "gson 开始");
                        localGames = new Gson().fromJson(strLocalGameList, MineLocalGameList.class);
                        AppLogger.logWarn("wyy", "gson 结束");
                        long now = System.currentTimeMillis();
                        // Cached entries are checked against installed packages before display;
                        // see removeUninstalled for the rules.
                        removeUninstalled(localGames.getLocalGameBeanList());//过滤未安装
                        AppLogger.logWarn("wyy", "检查列表信息耗时: " + (System.currentTimeMillis() - now));
                    } else {
                        localGames.setLocalGameBeanList(new ArrayList<>());
                    }

                    //填充下载完成的列表
                    LocalGameLoader.addDownloadedGames(localGames.getLocalGameBeanList());

                    AppLogger.logWarn("wyy", "排序本地列表开始");
                    // Uses the beans' own ordering, so the cached list is shown in that order.
                    Collections.sort(localGames.getLocalGameBeanList());
                    AppLogger.logWarn("wyy", "排序本地列表结束");
                    Message message = Message.obtain();
                    message.what = 3;
                    message.obj = localGames;
                    // Put at the front of the queue, so it runs before messages already waiting;
                    // handling clears localGames, dropping anything added earlier.
                    handler.sendMessageAtFrontOfQueue(message);
                    loadStartTime = System.currentTimeMillis() - loadStartTime;
                    AppLogger.logWarn("wyy", "ACache获取数据耗时：" + loadStartTime);
                }
            }
        });

    }

    /**
     * Bound to the main looper, so all three list updates run on the main thread.
     */
    class LauncherHandler extends Handler {

        LauncherHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Message 1 replaces the list with the merged server-file snapshot.
                    List<MineLocalGameBean> games = (List<MineLocalGameBean>) msg.obj;
                    AppLogger.logWarn("wyy", "处理完成服务器下发文件匹配列表:" + LocalGameLoader.describeGameList(games));
                    localGames.clear();
                    localGames.addAll(games);
                    refreshUi("update service list");
                    break;
                case 2:
                    List<MineLocalGameBean> assets = (List<MineLocalGameBean>) msg.obj;
                    AppLogger.logWarn("wyy", "处理完成assets文件匹配列表:" + LocalGameLoader.describeGameList(assets));
                    // Message 2 appends the asset games to whatever is already shown.
                    localGames.addAll(assets);
                    refreshUi("assets");
                    break;
                case 3:

                    MineLocalGameList gamesLocal = (MineLocalGameList) msg.obj;
                    localGames.clear();
                    localGames.addAll(gamesLocal.getLocalGameBeanList());
                    AppLogger.logWarn("wyy", "处理完成ACache列表:" + LocalGameLoader.describeGameList(gamesLocal.getLocalGameBeanList()));
                    // Ends the startup message logging installed by loadCachedGames once the
                    // cached list has arrived.
                    Looper.getMainLooper().setMessageLogging(null);
                    refreshUi("ACache");
                    break;
            }


        }
    }

}
