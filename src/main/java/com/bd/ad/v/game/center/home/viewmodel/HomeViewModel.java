/*
 * Holds the home screen's state for its views: a card list built from the home-page answer, a game
 * timeline appended after it page by page, and LiveData flags for loading, refreshing, empty and
 * start-up states. The first network load waits for device and install ids, either from a
 * device-config callback or from a two-second timeout, and only the first of the two to claim
 * deviceIdReady does the work; a same-day cached answer can be bound earlier. Download actions
 * from ActionCenter refresh a badge count and drive the floating download view. A separate
 * start-up path waits up to three seconds for ids, then for login, then fetches one game's info
 * and reports a reason, offers a reservation or marks the game ready. Smaller helpers pause or
 * resume the visible video, send card feedback and swap a single card in place.
 */
package com.bd.ad.v.game.center.home.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.applog.AppLogManager;
import com.bd.ad.v.game.center.applog.DeviceConfigListener;
import com.bd.ad.v.game.center.base.action.ActionCenter;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.view.videoshop.layer.mainthread.MainThreadHandler;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.download.GameDownloadManager;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadGameDatabase;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.adapter.BaseVideoAdapter;
import com.bd.ad.v.game.center.home.exposure.HomeEventReporter;
import com.bd.ad.v.game.center.home.exposure.ViewUtils;
import com.bd.ad.v.game.center.home.launcherview.HomeLauncherManager;
import com.bd.ad.v.game.center.home.model.HomePageModel;
import com.bd.ad.v.game.center.home.model.StartUpGameInfoModel;
import com.bd.ad.v.game.center.home.model.TimeLineModel;
import com.bd.ad.v.game.center.home.model.bean.CategoryGamesCardBean;
import com.bd.ad.v.game.center.home.model.bean.EventCardBean;
import com.bd.ad.v.game.center.home.model.bean.FeedBackBean;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.model.bean.GameCardListCardBean;
import com.bd.ad.v.game.center.home.model.bean.GameSummaryListCardBean;
import com.bd.ad.v.game.center.home.model.bean.TopVideoCardBean;
import com.bd.ad.v.game.center.home.model.bean.WebViewCardBean;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.login.UserLoginManager;
import com.bd.ad.v.game.center.login.callback.LoginStateCallback;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.bd.ad.v.game.center.reserve.ReserveManager;
import com.bd.ad.v.game.center.search.model.SearchWordModel;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.bd.ad.v.game.center.utils.PackageUtils;
import com.bd.ad.v.game.center.view.dialog.activity.GameReserveDialogActivity;
import com.bd.ad.v.game.center.view.floatingview.FloatingViewManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ss.android.common.applog.u;
import com.ss.android.videoshop.context.VideoContext;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * <p>
 * 应用首页数据
 */
public class HomeViewModel extends BaseAPIViewModel {
    /**
     * card 的总个数
     */
    public int cardCount = 0;
    /**
     * Badge text posted by queryDownloadBadge; it is an empty string when no game counts and "99+"
     * above 99.
     */
    public MutableLiveData<String> downloadBadgeText = new MutableLiveData<>();
    /**
     * Set by registerDownloadListener; onCleared passes whatever it holds to unregister.
     */
    private ActionCenter.ActionReceiver downloadMessageListener;
    /**
     * 主页的数据列表
     */
    public List<BaseCardBean> cards = new ArrayList<>();
    /**
     * Set true at the end of each bindHomePage that had a non-empty card list, whether the answer
     * came from the cache or the network.
     */
    public MutableLiveData<Boolean> homePageLoaded = new MutableLiveData<>();
    /**
     * Index in cards of a card that changeCard replaced.
     */
    public MutableLiveData<Integer> itemChanged = new MutableLiveData<>();

    /**
     * Set true only after handleStartUpGameInfo has stored startUpGameInfo, so observers can read
     * that field when this fires.
     */
    public MutableLiveData<Boolean> startUpGameReady = new MutableLiveData<>();
    /**
     * Status of the latest timeline page: SUC after cards are appended, followed at once by
     * NO_MORE_DATA when there is no next page, or FAIL when the request fails.
     */
    public MutableLiveData<LoadStatus> timeLineStatus = new MutableLiveData<>();
    public StartUpGameInfoModel startUpGameInfo;

    /**
     * Written only on the refresh paths of requestHomePage, bindHomePage and
     * handleHomePageFailure; a plain load never touches it.
     */
    public MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    /**
     * Starts false; only a failed non-refresh load with no cards sets it true, and a new first
     * load or any successful bind sets it false again.
     */
    public MutableLiveData<Boolean> showEmpty = new MutableLiveData<>(false);

    /**
     * Index in cards where the latest timeline page begins, e.g. 5 home cards then a page of 10
     * gives 5, and the next page gives 15.
     */
    public int timeLineStartIndex = 0;
    /**
     * Stays null until a search-word answer with data arrives.
     */
    public String homepageWord;

    /**
     * Timeline paging cursor together with nextOffset. Zero means "first page" and is sent as
     * null; appendTimeLine stores the server's next values and a bound refresh resets both to
     * zero.
     */
    private int nextFrom = 0;
    private int nextOffset = 0;

    /**
     * Settled by whichever of the device callback or the three-second timeout in
     * checkDeviceAndStartUp comes first. Nothing in this class resets it, so after it is set,
     * later device callbacks in that path start nothing.
     */
    private volatile boolean deviceLoginChecked = false;
    /**
     * Claimed once through claimDeviceIdReady by loadHomeData's callback or its timeout, so the
     * waiting path requests the home page at most once; onCleared also sets it so late callbacks
     * do nothing.
     */
    private volatile boolean deviceIdReady = false;

    /**
     * 该页面请求时的唯一id
     */
    private String requestId;

    /**
     * A request id exists from construction, so timeline pages loaded before any refresh still
     * carry one.
     */
    public HomeViewModel(API api) {
        super(api);
        generateRequestId();
    }

    /**
     * Registers one receiver for six download actions. Every action first queues a badge refresh;
     * added, uncompleted and update may then show the floating view, finished and removed drop
     * that url's task from it, and installed only refreshes the badge.
     */
    public void registerDownloadListener() {
        downloadMessageListener = new ActionCenter.ActionReceiver() {
            @Override
            public void onReceive(Intent intent) {
                AppLogger.logVerbose("HomeViewModel",
                        "onMessageReceived: " + intent.getAction() + ": " + intent.getStringExtra("EXTRA_DOWNLOAD_URL"));
                // Runs before the action check, so even a null action or the installed action
                // recounts the badge.
                refreshDownloadBadge();

                String downloadUrl = intent.getStringExtra("EXTRA_DOWNLOAD_URL");

                // A null action skips the switch but not the badge refresh above.
                if (intent.getAction() != null) {
                    switch (intent.getAction()) {
                        case "action_download_task_added":
                        case "action_download_task_uncompleted":
                        case "action_download_task_update":
                            // The task and its stored game info are loaded asynchronously. Tasks
                            // that are installed or finished, or whose game is not stored yet (its
                            // first updates come before the save), never show the floating view.
                            // The disposable is added so it ends with the view model.
                            Disposable disposable = GameDownloadManager.getInstance()
                                    .loadDownloadInfoAsync(downloadUrl)
                                    .map(downloadTask -> {
                                        // Looks up the stored game by the value of
                                        // downloadTask.j(); the result can be null, and the filter
                                        // below drops such a model.
                                        DownloadedGameInfo gameInfo = DownloadGameDatabase.getInstance()
                                                .getGameInfoDao()
                                                .getGameInfoByDownloadUrl(downloadTask.j());
                                        return new GameDownloadModel(gameInfo, downloadTask);
                                    })
                                    .filter(gameInfo -> gameInfo.getGameInfo() != null && !gameInfo.isInstalled() && !gameInfo.isFinished())
                                    .compose(SchedulerTransformers.flowableTransformer())
                                    .subscribe(gameInfo -> {
                                        // The extra defaults to false, so a broadcast without it
                                        // binds the game without animation.
                                        boolean showAnimation = intent.getBooleanExtra("EXTRA_SHOW_ANIMATION",
                                                false);
                                        FloatingViewManager.getInstance().show().bindGameDownload(gameInfo, showAnimation);
                                    }, Throwable -> {
                                        AppLogger.logError("HomeViewModel", Throwable.getMessage());
                                    });
                            addDisposable(disposable);
                            break;
                        case "action_download_task_finished":
                        case "action_download_task_removed":
                            // Only an existing floating view is told; none is created for a
                            // finished or removed task.
                            if (FloatingViewManager.getInstance().getFloatingView() != null) {
                                FloatingViewManager.getInstance().getFloatingView().removeTask(downloadUrl);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public String[] getActions() {
                // These six actions are what ActionCenter delivers to onReceive; installed has no
                // case of its own in the switch.
                return new String[]{
                        "action_download_task_added",
                        "action_download_task_removed",
                        "action_download_task_update",
                        "action_download_task_finished",
                        "action_download_task_uncompleted",
                        "action_download_task_installed"
                };
            }
        };

        ActionCenter.getInstance().register(downloadMessageListener);
    }

    @Override
    protected void onCleared() {
        // Unregisters the receiver created in registerDownloadListener, drops a pending device-id
        // timeout and makes a device-config callback that still arrives do nothing.
        ActionCenter.getInstance().unregister(downloadMessageListener);
        mainHandler.removeCallbacksAndMessages(null);
        deviceIdReady = true;
        super.onCleared();
    }

    /**
     * 加载本地缓存此页面数据
     */
    public void loadLocalHomeCache() {
        AppLogger.logWarn("jdoe", "开始加载首页缓存数据");
        String localData = AppPreferences.getInstance().getHomePageData();
        if (TextUtils.isEmpty(localData)) {
            return;
        }

        // Cached data counts only if its stored server timestamp is not earlier than the start of
        // today; e.g. data saved late yesterday is skipped and the network load must fill the
        // page.
        if (AppPreferences.getInstance().getHomePageDataTime() < AppUtils.getTodayStartTimestamp()) {
            AppLogger.logVerbose("HomeViewModel", "localData invalid return");
            // 缓存非当日数据，不加载
            return;
        }

        HomePageModel cacheModel = new Gson().fromJson(localData, HomePageModel.class);
        if (cacheModel == null) {
            return;
        }

        // Bound as a non-refresh, so the cards are replaced while refreshing and the paging cursor
        // stay as they were.
        bindHomePage(cacheModel, false);
    }

    /**
     * Main-looper handler that runs the device-id timeouts and the posted loads; onCleared removes
     * everything still queued on it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * With both ids present the page is requested and the launcher notified at once. Otherwise a
     * device-config listener and a 2000 ms timeout race, and claimDeviceIdReady lets only the
     * winner request the page.
     */
    public void loadHomeData() {
        if (isDeviceIdValid()) {
            AppLogger.logVerbose("HomeViewModel", "loadHomeDataFirst() did valid get homepage");
            // 当已经获取过did和install id时，优先加载推荐流
            requestHomePage(false);
            HomeLauncherManager.getInstance().onAppOpened();
        } else {
            // Kept in a local so the listener can cancel the exact Runnable that was posted.
            Runnable maxWaitRunnable = this::onMaxWaitTimeout;
            final long startTime = System.currentTimeMillis();
            DeviceConfigListener deviceConfigListener = new DeviceConfigListener() {
                @Override
                public void onDeviceConfigUpdate(String did, String installId) {
                    // 获取完did和install id后，移除监听
                    AppLogManager.getInstance().removeListener(this);
                    // The listener has already removed itself, so a callback that loses to the
                    // timeout or comes after onCleared still stops listening.
                    if (!claimDeviceIdReady()) {
                        AppLogger.logVerbose("HomeViewModel", "already get did return");
                        return;
                    }
                    AppLogger.logVerbose("HomeViewModel",
                            "onDeviceConfigUpdate() did:" + did + ",get did time:" + (System.currentTimeMillis() - startTime));
                    // The timeout is cancelled first, then both loads are posted to the main
                    // handler, the same thread the timeout path runs on.
                    mainHandler.removeCallbacks(maxWaitRunnable);
                    mainHandler.post(this::loadHomePage);
                    mainHandler.post(this::loadLauncher);
                }

                private void loadHomePage() {
                    requestHomePage(false);
                }

                private void loadLauncher() {
                    HomeLauncherManager.getInstance().onAppOpened();
                }
            };
            AppLogManager.getInstance().addListener(deviceConfigListener);
            // If no callback claims first within 2000 ms, onMaxWaitTimeout requests the page
            // without waiting for ids.
            mainHandler.postDelayed(maxWaitRunnable, 2000);
        }
    }

    /**
     * Does nothing when the callback or onCleared has already set deviceIdReady.
     */
    private void onMaxWaitTimeout() {
        AppLogger.logVerbose("HomeViewModel", "maxWaitRunnable alreadyGetDid:" + deviceIdReady);
        if (claimDeviceIdReady()) {
            requestHomePage(false);
            // 拿不到did，走信息流接口
            HomeLauncherManager.getInstance().onAppOpened();
        }
    }

    /**
     * Synchronized test-and-set: of all callers that reach it, only the first finds deviceIdReady
     * false and gets true, even when the callback and the timeout are on different threads.
     */
    private synchronized boolean claimDeviceIdReady() {
        if (deviceIdReady) {
            return false;
        }
        deviceIdReady = true;
        return true;
    }

    /**
     * 加载此页面数据（首页推荐）
     *
     * @param refresh 是否刷新
     */
    public void requestHomePage(final boolean refresh) {
        // The failure progress view is hidden before every attempt; onFailure shows it again only
        // when cardCount is still zero.
        setProgressVisible(false);
        if (refresh) {
            // refreshing goes false when a refresh starts and true once it ends, whether its cards
            // are bound or it failed. A refresh also gets a new requestId, which later timeline
            // pages carry.
            refreshing.setValue(false);
            generateRequestId();
        } else if (this.cards.isEmpty()) {
            setLoading(true);
            this.showEmpty.setValue(false);
        }
        api.getHomePageData().compose(SchedulerTransformers.observableTransformer()).subscribe(new ApiObserver<HomePageModel>() {
            @Override
            protected void onSuccess(HomePageModel model) {
                // Each successful answer replaces the cache together with its server timestamp,
                // which loadLocalHomeCache compares with the start of today.
                AppPreferences.getInstance().setHomePageData(new Gson().toJson(model));
                AppPreferences.getInstance().setHomePageDataTime(model.getTimestamp());
                bindHomePage(model, refresh);
            }

            @Override
            protected void onFailure(int code, String msg) {
                AppLogger.logVerbose("HomeViewModel", "onFail:code:" + code + "msg:" + msg);
                handleHomePageFailure(refresh);
                // cardCount reflects the last bind, so a failure after a cached bind keeps the
                // progress view hidden.
                if (cardCount == 0) {
                    setProgressVisible(true);
                }
            }
        });
    }

    /**
     * 生成新的requestId
     */
    private void generateRequestId() {
        // Each call makes a new random UUID string, so every refresh gets a distinct id.
        requestId = UUID.randomUUID().toString();
    }

    /**
     * Rebuilds cards in answer order, choosing a bean class by each object's "type" string;
     * unknown types and null beans are skipped. A null or empty list returns at once and leaves
     * cards, counters and all flags as they were.
     */
    private void bindHomePage(HomePageModel model, boolean isRefresh) {
        List<JsonObject> cardList = model.getData().getCardsList();
        if (cardList == null || cardList.isEmpty()) {
            return;
        }
        // Clearing also removes timeline cards appended after the previous list.
        cards.clear();
        for (JsonObject jsonElement : cardList) {
            // Each card object must hold a string "type"; the switch below reads nothing else to
            // pick its class.
            String typeStr = jsonElement.get("type").getAsString();
            AppLogger.logVerbose("HomeViewModel", "JsonObject:type:" + typeStr);
            BaseCardBean cardBean = null;
            switch (typeStr) {
                case "game_summary_list_card":
                    cardBean = GameSummaryListCardBean.fromJson(jsonElement);
                    break;
                case "double_game_card_list_card":
                    cardBean = TopVideoCardBean.fromJson(jsonElement);
                    // On a pull refresh the top video card gets setPullRefresh(2); a cache or
                    // plain load leaves it unset.
                    if (isRefresh && (cardBean != null)) {
                        ((TopVideoCardBean) cardBean).setPullRefresh(2);
                    }
                    break;
                case "event_card":
                    cardBean = EventCardBean.fromJson(jsonElement);
                    break;
                case "webview_card":
                    cardBean = WebViewCardBean.fromJson(jsonElement);
                    break;
                case "category_games_list_card":
                    cardBean = CategoryGamesCardBean.fromJson(jsonElement);
                    break;
                case "game_card_list_card":
                    // This case falls through to default, which only breaks, so the parsed bean is
                    // still kept below.
                    cardBean = GameCardListCardBean.fromJson(jsonElement);
                default:
                    break;
            }
            if (cardBean != null) {
                // A category card is kept only when its game list is non-empty; every other
                // non-null bean is kept as is.
                if (cardBean instanceof CategoryGamesCardBean) {
                    CategoryGamesCardBean categoryGamesCardBean = (CategoryGamesCardBean) cardBean;
                    // 游戏列表没游戏，卡片不展示
                    if (categoryGamesCardBean.getList() != null && !categoryGamesCardBean.getList().isEmpty()) {
                        cards.add(cardBean);
                    }
                } else {
                    cards.add(cardBean);
                }
            }
        }
        // Counts cards kept after filtering, e.g. 6 objects with one unknown type and one empty
        // category list give 4.
        cardCount = cards.size();
        if (isRefresh) {
            refreshing.setValue(true);
            // 下拉刷新重新计算信息流请求from和offset
            nextFrom = 0;
            nextOffset = 0;
        }
        // Runs for cache binds too, so a cached page ends the loading state and hides the empty
        // view.
        setLoading(false);
        showEmpty.setValue(false);
        this.homePageLoaded.setValue(true);
    }

    /**
     * 处理 请求推荐 card 失败后逻辑
     */
    private void handleHomePageFailure(boolean isRefresh) {
        // A failed refresh keeps the current cards; it only ends the refresh, so the header
        // stops. The empty view appears only when a first load fails with no cards.
        if (isRefresh) {
            refreshing.setValue(true);
            return;
        }
        if (cards.isEmpty()) {
            setLoading(false);
            this.showEmpty.setValue(true);
        }
    }

    /**
     * 加载游戏时间线的数据
     */
    public void loadTimeLine(final Context context) {
        // Zero cursors go out as null, so the first request and the first after a refresh carry no
        // from or offset; a next page of from 20, offset 3 sends 20 and 3.
        Integer mFrom = (nextFrom == 0) ? null : nextFrom;
        Integer mOffset = (nextOffset == 0) ? null : nextOffset;
        // The requestId current at call time goes with the page, so pages after a refresh use the
        // refresh's new id.
        api.getGameTimeLine(mFrom, mOffset, requestId).compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<TimeLineModel>() {
                    @Override
                    protected void onSuccess(TimeLineModel timeLineModel) {
                        appendTimeLine(timeLineModel);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // The toast uses the caller's context; the cursor is unchanged, so a retry
                        // asks for the same page.
                        AppUtils.showToast(context, code, msg);
                        timeLineStatus.setValue(LoadStatus.FAIL);
                    }
                });
    }

    /**
     * Appends one page after the current cards and advances the cursor. A null model, data or list
     * returns without touching cards, the cursor or timeLineStatus.
     */
    private void appendTimeLine(TimeLineModel timeLineModel) {
        if (timeLineModel == null) {
            return;
        }
        TimeLineModel.DataBean dataBean = timeLineModel.getData();
        if (dataBean == null) {
            return;
        }

        List<GameCardBean> list = dataBean.getList();
        if (list == null) {
            return;
        }

        // Recorded before addAll, so it points at the first card of this page.
        timeLineStartIndex = cards.size();

        FeedBackBean feedBackBean = dataBean.getFeedBackBean();
        // Every non-null item gets the page's single feedback bean, which may itself be null; null
        // items are skipped here but still appended by addAll.
        for (GameCardBean item : list) {
            if (item == null) {
                continue;
            }
            item.setFeedBackBean(feedBackBean);
        }

        cards.addAll(list);
        // SUC is set before NO_MORE_DATA, so on the last page active observers receive both in
        // turn.
        timeLineStatus.setValue(LoadStatus.SUC);

        TimeLineModel.DataBean.NextPage nextPage = dataBean.getNextPage();
        if (nextPage == null) {
            // 无下一页，禁止加载更多
            timeLineStatus.setValue(LoadStatus.NO_MORE_DATA);
        } else {
            // 更新下一页请求参数
            nextFrom = nextPage.from;
            nextOffset = nextPage.offset;
        }
    }

    /**
     * 等待设备注册完成后，加载游戏
     *
     * @param gameId 游戏id
     */
    public void checkDeviceAndStartUp(final int gameId, final Activity activity) {
        // With both ids present the login step starts at once; otherwise a device-config listener
        // and a 3000 ms timeout race, settled by deviceLoginChecked.
        if (isDeviceIdValid()) {
            loginThenLoadStartUp(gameId, activity);
        } else {
            Runnable timeoutRunnable = this::onDeviceLoginTimeout;
            AppLogManager.getInstance().addListener(new DeviceConfigListener() {
                @Override
                public void onDeviceConfigUpdate(String did, String installId) {
                    AppLogger.logVerbose("HomeViewModel", "deviceLoginCheck() onDeviceRegistrationInfoChanged=" + did);
                    // Guards against both the timeout and repeated callbacks. The listener
                    // removes itself on the first callback, whether or not it is accepted.
                    AppLogManager.getInstance().removeListener(this);
                    if (!deviceLoginChecked) {
                        // Cancelling the timeout keeps it from running later; setting the flag
                        // then makes any repeated callback skip the start-up.
                        mainHandler.removeCallbacks(timeoutRunnable);
                        deviceLoginChecked = true;
                        loginThenLoadStartUp(gameId, activity);
                    }
                }
            });
            // If the timeout wins, this call never requests the game's info.
            mainHandler.postDelayed(timeoutRunnable, 3000);
        }
    }

    private void onDeviceLoginTimeout() {
        // 注册超时，忽略后续的设备注册回调
        deviceLoginChecked = true;
    }

    /**
     * Reports the start-up game only for a non-zero id, then waits for login. On login success a
     * zero id requests nothing, but on login error the info is requested for any id, zero
     * included.
     */
    private void loginThenLoadStartUp(final int gameId, final Activity activity) {
        if (gameId != 0) {
            // 如果请求启动游戏，上报
            HomeEventReporter.reportStartUpGameInfo(gameId);
        }
        UserLoginManager.getInstance().whenLoggedIn(new LoginStateCallback() {
            @Override
            public void onSuccess(User user) {
                if (gameId != 0) {
                    requestStartUpGameInfo(gameId, activity);
                }
            }

            /**
             * 登陆失败 也要去请求启动游戏信息
             */
            @Override
            public void onError(int code, String msg) {
                requestStartUpGameInfo(gameId, activity);
            }
        });
    }

    /**
     * Fetches the game's info; on a network failure it reports reason UNKNOWN with the failure
     * code and makes the launcher visible again.
     */
    private void requestStartUpGameInfo(final int gameId, final Activity activity) {
        api.getStartUpGameInfo(gameId).compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<StartUpGameInfoModel>() {
                    @Override
                    protected void onSuccess(StartUpGameInfoModel startUpGameInfoModel) {
                        handleStartUpGameInfo(startUpGameInfoModel, activity);
                    }

                    /**
                     * 拉取游戏详情失败，直接打开v
                     */
                    @Override
                    protected void onFailure(int code, String message) {
                        // 请求adGame接口失败的处理，需要打开v
                        HomeEventReporter.reportAdGameNotDownload(null,
                                HomeEventReporter.NotDownloadReason.UNKNOWN,
                                code);
                        HomeLauncherManager.getInstance().setHidden(false);
                        AppLogger.logWarn("jdoe", "请求adGame网络失败，设置启动器可见");
                    }
                });
    }

    /**
     * Checks in order: missing data or summary, installed package, pending review, empty apk name.
     * Only a game passing all four is stored and flagged ready; the first two report a reason,
     * while the review and empty-name cases report nothing here.
     */
    private void handleStartUpGameInfo(StartUpGameInfoModel model, final Activity activity) {
        if (model == null || model.getData() == null || model.getData().getGame_summary() == null) {
            // data 或 game_summary 为空，直接打开v
            HomeEventReporter.reportAdGameNotDownload(null,
                    HomeEventReporter.NotDownloadReason.UNKNOWN,
                    HomeEventReporter.NotDownloadReason.ERROR_CODE_PARSE_DATA_FAIL);
            return;
        }

        if (PackageUtils.isPackageInstalled(model.getData().getGame_summary().getPackageName())) {
            AppLogger.logVerbose("HomeViewModel", "handleLoadStartUpGameInfo() is installed return .");
            /**
             * 如果游戏已经安装必须直接打开v
             */
            HomeEventReporter.reportAdGameNotDownload(model.getData().getGame_summary(),
                    HomeEventReporter.NotDownloadReason.INSTALLED,
                    HomeEventReporter.NotDownloadReason.ERROR_CODE_SUC);
            return;
        }

        /**
         * 检查游戏是否为预约游戏
         */
        if (model.getData().getGame_summary().getReverseHelper().isReviewPending()) {
            // An unreserved game under review is reserved, and the dialog opens only from
            // onReserved; an already reserved one gets nothing. Either way the method returns
            // without starting the game.
            if (!model.getData().getGame_summary().getReverseHelper().isReserved()) {
                /**
                 * 如果游戏未预约，直接打开提示下载预约的activity
                 */
                model.getData().getGame_summary().getReverseHelper()
                        .reserve(model.getData().getGame_summary().getId(), false, new ReserveManager.ReserveCallback() {
                            @Override
                            public void onReserved() {
                                GameReserveDialogActivity.start(activity, model.getData().getGame_summary());
                            }
                        });
            }
            return;
        }

        // An empty apk name ends the method silently, leaving startUpGameInfo and startUpGameReady
        // as they were.
        if (!TextUtils.isEmpty(model.getData().getGame_summary().getApk().getName())) {
            // 拉取启动游戏数据成功，尝试启动游戏
            this.startUpGameInfo = model;
            startUpGameReady.setValue(true);
        }

    }

    public void refreshDownloadBadge() {
        // The query is started through MainThreadHandler rather than on the caller's thread.
        MainThreadHandler.getMainHandler().post(this::queryDownloadBadge);
    }

    /**
     * Counts stored games that are not installed and whose initial download status is neither -4
     * nor -1; e.g. 3 posts "3", 120 posts "99+" and 0 posts "". postValue accepts any thread, so
     * the subscriber's thread does not matter, and the disposable ends with the view model.
     */
    private void queryDownloadBadge() {
        Disposable disposable = DownloadGameDatabase.getInstance().getAllGame()
                .filter(gameDownloadModel -> !PackageUtils.isPackageInstalled(gameDownloadModel.getGamePackageName()))
                .filter(gameDownloadModel -> gameDownloadModel.getInitialDownloadStatus() != -4
                        && gameDownloadModel.getInitialDownloadStatus() != -1)
                .count()
                .subscribe(count -> {
                    downloadBadgeText.postValue(
                        count > 99 ? "99+" : (count <= 0) ? "" : String.valueOf(count));
                    AppLogger.logVerbose("HomeViewModel", "loadDownloadInfo:" + count);
                }, throwable -> {
                    AppLogger.logError("HomeViewModel", throwable.getLocalizedMessage());
                });
        addDisposable(disposable);
    }

    /**
     * 加载此页面搜索词
     */
    public void loadSearchWords() {
        // Only an answer with data replaces homepageWord; a failure or an answer without data
        // keeps the previous word.
        api.getSearchWords().compose(SchedulerTransformers.observableTransformer()).subscribe(new ApiObserver<SearchWordModel>() {
            @Override
            protected void onSuccess(SearchWordModel model) {
                if (model.getData() != null) {
                    homepageWord = model.getData().getHomepage_word();
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                AppLogger.logError("HomeViewModel", "getSearchWords error: " + msg);
            }
        });
    }

    /**
     * 检测当前是否播放media view，且位于可点视野范围内
     */
    private boolean isMediaViewVisible(Context context) {
        // Returns false when VideoContext.a(context) or its k() is null; otherwise the result is
        // ViewUtils.isViewVisibleEnough on k() with the value 66.
        VideoContext videoContext = VideoContext.a(context);
        // 首先确定播放的media view，不存在则return
        if (videoContext == null || videoContext.k() == null) {
            AppLogger.logVerbose("HomeViewModel", "checkMediaViewVisible false");
            return false;
        }
        // 其次判断所在卡片是否可视
        return ViewUtils.isViewVisibleEnough(videoContext.k(), 66);
    }

    /**
     * Calls k().l() only when the visibility check passes and k().i() is true; otherwise nothing
     * happens.
     */
    public void pauseCurVideo(Context context) {
        if (isMediaViewVisible(context)) {
            VideoContext videoContext = VideoContext.a(context);
            if (videoContext.k().i()) {
                AppLogger.logVerbose("HomeViewModel", "pauseCurVideo ");
                videoContext.k().l();
            }
        }
    }

    /**
     * The mirror of pauseCurVideo: resumes through BaseVideoAdapter only when the check passes and
     * k().i() is false.
     */
    public void replayCurVideo(Context context) {
        if (isMediaViewVisible(context)) {
            VideoContext videoContext = VideoContext.a(context);
            if (!videoContext.k().i()) {
                AppLogger.logVerbose("HomeViewModel", "replayCurVideo ");
                BaseVideoAdapter.resumeVisiblePlay(videoContext.k());
            }
        }
    }

    /**
     * 检查是否已获得v设备id
     *
     * @return true，已获得；false，未获得
     */
    private boolean isDeviceIdValid() {
        // Ids count as ready only when both u.a() and u.c() return non-empty strings; loadHomeData
        // and checkDeviceAndStartUp skip their waits in that case.
        String deviceId = u.a();
        String installId = u.c();
        AppLogger.logVerbose("HomeViewModel", "isDeviceIdValidate() deviceId=" + deviceId + " installId = " + installId);
        return !TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(installId);
    }

    /**
     * Sends params unchanged; success and failure are both ignored, so callers get no result or
     * error.
     */
    public void submitCardFeedback(String params) {
        api.homeCardFeedback(params).compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel model) {

                    }

                    @Override
                    protected void onFailure(int code, String msg) {

                    }
                });
    }

    /**
     * "换一换": asks for the home page again and puts the card with the same id from that answer in
     * place of cardBean, then posts its index to itemChanged. A card that is gone from the list or
     * from the answer stays as it is.
     */
    public void changeCard(BaseCardBean cardBean) {
        api.getHomePageData().compose(SchedulerTransformers.observableTransformer()).subscribe(new ApiObserver<HomePageModel>() {
            @Override
            protected void onSuccess(HomePageModel model) {
                // The index is looked up when the answer arrives, so a card that left the list in
                // the meantime returns -1 and nothing changes.
                int index = cards.indexOf(cardBean);
                List<JsonObject> cardList = model.getData().getCardsList();
                if (index < 0 || cardList == null) {
                    return;
                }
                for (JsonObject jsonElement : cardList) {
                    // Matches on a numeric "id"; objects without one are skipped. The first match
                    // is parsed by Gson straight into the old card's class, skipping the bean's
                    // fromJson and the category filter, and keeps the old cardType.
                    if (jsonElement.has("id") && jsonElement.get("id").getAsLong() == cardBean.id) {
                        BaseCardBean changed = new Gson().fromJson(jsonElement, cardBean.getClass());
                        changed.cardType = cardBean.cardType;
                        cards.set(index, changed);
                        itemChanged.setValue(index);
                        return;
                    }
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                AppLogger.logError("HomeViewModel", "changeCard error: " + msg);
            }
        });
    }

    /**
     * Values posted to timeLineStatus by loadTimeLine and appendTimeLine.
     */
    public enum LoadStatus {
        SUC, // 加载成功
        FAIL, // 加载失败
        NO_MORE_DATA // 无更多数据了
    }
}
