/*
 * Shows the home feed of cards in a RecyclerView fed by HomeViewModel LiveData, with
 * pull-to-refresh, load-more paging, a collapsing header whose decorations track the app bar
 * offset, and visibility and exposure reporting through two trackers. It also builds
 * recommendation monitor reports from three sources. Show monitors are gathered per FeedBackBean
 * from visible cards and flushed every 5 seconds and on pause. Install monitors come from a
 * package-added broadcast. Setup monitors come from a GameOpenEvent. Install and setup reports
 * depend on a package-to-card-type mapping recorded from RecommendGameDownloadStartEvent. The
 * broadcast receiver lives from onCreate to onDestroy, while the EventBus subscription lives from
 * onCreateView to onDestroyView.
 */
package com.bd.ad.v.game.center.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.applog.SourceTracker;
import com.bd.ad.v.game.center.base.BaseFragment;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.VFragmentHomeLayout184Binding;
import com.bd.ad.v.game.center.download.GameDownloadManager;
import com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity;
import com.bd.ad.v.game.center.event.game.DownloadActionEvent;
import com.bd.ad.v.game.center.event.game.GameOpenEvent;
import com.bd.ad.v.game.center.event.game.RecommendGameDownloadStartEvent;
import com.bd.ad.v.game.center.home.adapter.HomeCardsAdapter;
import com.bd.ad.v.game.center.home.exposure.HomeEventReporter;
import com.bd.ad.v.game.center.home.exposure.RenderExposeTracker;
import com.bd.ad.v.game.center.home.exposure.ViewVisibleTracker;
import com.bd.ad.v.game.center.home.launcher.bean.LauncherEvent;
import com.bd.ad.v.game.center.home.launcher.config.LauncherConfig;
import com.bd.ad.v.game.center.home.launcher.ue.HomeLauncherBigCardView;
import com.bd.ad.v.game.center.home.model.bean.FeedBackBean;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.viewmodel.HomeViewModel;
import com.bd.ad.v.game.center.message.manager.MessageManager;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.search.SearchActivity;
import com.bd.ad.v.game.center.utils.NotificationPermissionUtils;
import com.bd.ad.v.game.center.view.videoshop.layer.mainthread.MainThreadHandler;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ss.android.common.util.f;
import com.ss.android.videoshop.context.VideoContext;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment184 extends BaseFragment {
    /**
     * Log tag for every debug line written here.
     */
    public static final String TAG = "HomeFragment184";

    /**
     * Assigned in onCreateView from the inflated layout; every view access in this class goes
     * through it.
     */
    private VFragmentHomeLayout184Binding binding;
    private HomeViewModel viewModel;
    /**
     * Created in setupViews over viewModel.cards, so the adapter and the view model share one card
     * list.
     */
    private HomeCardsAdapter cardsAdapter;

    /**
     * Set by onPluginStartGame and consumed once in onResume, which posts LauncherEvent(4) only if
     * ActivityTaskRecord.backFromGame is also true.
     */
    private boolean hasPendingStartGame;
    /**
     * Static, so it is shared by every instance in the process. Once it is true, later instances
     * on Android P and below neither ask for READ_PHONE_STATE again nor call refreshExposure from
     * requestPermission.
     */
    private static boolean permissionRequested = false;


    /**
     * pending to show feedback for all apps of one card
     */
    private final Map<FeedBackBean, Set<String>> pendingShowMonitors = new HashMap<>();

    /**
     * Main-looper handler that runs the monitor flush loop, reportVisibleCards and the delayed
     * notification permission prompt.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * for install monitor, after user install one or more apps belong to a feedback bean, we should report at once
     */

    private final Map<String, Integer> packageCardTypes = new HashMap<>();

    /**
     * flush pending show monitors every 5 seconds
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Re-posting itself before flushing turns this runnable into a 5-second loop. It
            // starts with the post in onResume and stops when onPause removes the callbacks.
            handler.postDelayed(this, 5000);
            flushMonitors();
        }
    };

    /**
     * Registered in onCreate and unregistered in onDestroy, so installs are still seen while the
     * view is destroyed but the fragment is alive.
     */
    private final BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppLogger.logDebug(TAG, "onReceive -> context = " + context + ", intent = " + intent);
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // The filter also lets ACTION_PACKAGE_REPLACED through, but only the added action has
            // a case here; replaced broadcasts fall out of the switch unhandled.
            switch (action) {
                case Intent.ACTION_PACKAGE_ADDED:
                    Uri data = intent.getData();
                    if (data == null) {
                        return;
                    }
                    // A package broadcast carries a URI such as package:com.example.game, and its
                    // scheme-specific part is the bare package name used as the key into
                    // packageCardTypes.
                    String packageName = data.getSchemeSpecificPart();
                    if (packageName == null)
                        return;
                    // 1.读取缓存的package和summary的映射关系
                    // 2.查找索引
                    reportInstall(packageName);
                    break;
            }
        }
    };

    /**
     * 添加观察者
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.logDebug(TAG, "onCreate");
        AppLogger.logDebug(TAG, "开始新应用安装监听 -> ");
        // addDataScheme("package") is required because package broadcasts carry a package: data
        // URI; a filter without that scheme would not match them.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        // Registered on the host context rather than the view, which is why the matching
        // unregister sits in onDestroy.
        requireContext().registerReceiver(installReceiver, filter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // DataBindingUtil.bind below only works if this layout is a data-binding layout.
        View view = inflater.inflate(getLayoutResId(), container, false);
        AppLogger.logDebug(TAG, "onCreateView");
        binding = DataBindingUtil.bind(view);
        // The view model is scoped to the fragment's own store, so it outlives view recreation.
        // Its cardCount and cards carry over into the new view.
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(HomeViewModel.class);
        binding.setViewModel(viewModel);
        // The fragment itself, not the view lifecycle owner, drives the binding's LiveData
        // updates.
        binding.setLifecycleOwner(this);
        // Creates the adapter and registers the LiveData observers that the loads below feed into.
        setupViews();
        initPlayers();
        // The cache is used only when the network is down and the view model holds no cards yet.
        // A view model that already has cards always calls loadHomeData.
        if (f.a(getContext()) || viewModel.cardCount != 0) {
            viewModel.loadHomeData();
        } else {
            viewModel.loadLocalHomeCache();
        }
        // Runs after the loads are started; its exposure check reads binding.recyclerView, so it
        // must follow setupViews.
        requestPermission();
        // EventBus rejects a second registration of the same subscriber, so this is paired with
        // unregister in onDestroyView to keep one registration per view.
        EventBus.getDefault().register(this);
        // One-shot listener: the first time the launcher is laid out visible with a non-zero size,
        // it shows topCircleTwo and removes itself.
        binding.launcher.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (v.getVisibility() == View.VISIBLE && v.getWidth() != 0 && v.getHeight() != 0) {
                    binding.topCircleTwo.setVisibility(View.VISIBLE);
                    binding.launcher.removeOnLayoutChangeListener(this);
                }
            }
        });

        // Both inset listeners size the header from the system top inset, so they rerun whenever
        // the insets are dispatched again.
        binding.topCircleTwo.setOnApplyWindowInsetsListener(this::applyTopMargin);
        binding.statusBarView.setOnApplyWindowInsetsListener(HomeFragment184::applyStatusBarHeight);
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffset);

        // The big card stub is inflated only when a launch package exists and LauncherConfig says
        // the big card has not been shown; otherwise bigCardView stays null.
        if (!TextUtils.isEmpty(GameDownloadManager.getLaunchPackage()) && !LauncherConfig.isBigCardShown()) {
            ViewStub viewStub = view.findViewById(R.id.launcher_big_card_view_stub);
            View bigCardView = viewStub.inflate();
            this.bigCardView = bigCardView.findViewById(R.id.launcher_big_card);
            this.bigCardView.setContainerView(binding.launcher);
            this.bigCardView.setRecyclerView(binding.recyclerView);
            this.bigCardView.setAppBarLayout(binding.appBar);
        }
        return view;
    }

    /**
     * Null unless the ViewStub was inflated in onCreateView; scrollToTop checks for this.
     */
    private HomeLauncherBigCardView bigCardView;

    /**
     * Margin is the header dimension minus the top inset. For example, 200 px minus a 60 px status
     * bar gives a 140 px margin. The cast requires the view's parent to be a FrameLayout.
     */
    private WindowInsets applyTopMargin(View v, WindowInsets insets) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
        int windowTop = insets.getSystemWindowInsetTop();
        lp.setMargins(0, (int) (getResources().getDimension(R.dimen.home_launcher_top_h2_184) - windowTop), 0, 0);
        v.setLayoutParams(lp);
        return insets;
    }

    /**
     * Sets the placeholder height to the system top inset so the content starts below the status
     * bar; the parent must be a ConstraintLayout for the cast.
     */
    private static WindowInsets applyStatusBarHeight(View v, WindowInsets insets) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) v.getLayoutParams();
        lp.height = insets.getSystemWindowInsetTop();
        v.setLayoutParams(lp);
        return insets;
    }

    /**
     * Skipped entirely while the big card is expanded. Alpha is 1 minus |offset / app bar height|,
     * so offset -150 with height 300 gives 0.5. The first call only captures topCircleTwo's start
     * Y. Later calls set Y to start minus offset, so a start of 400 and an offset of -100 give
     * 500.
     */
    private void onAppBarOffset(AppBarLayout appBarLayout, int verticalOffset) {
        if (HomeLauncherBigCardView.expanded) {
            return;
        }
        if (appBarLayout.getHeight() != 0) {
            binding.topCircleOne.setAlpha(1f - Math.abs(verticalOffset * 1.f / appBarLayout.getHeight()));
        }
        if (headerStartY == 0) {
            headerStartY = binding.topCircleTwo.getY();
        } else {
            binding.topCircleTwo.setY(headerStartY - verticalOffset);
            binding.topCircleTwo.setAlpha(1f - Math.abs(verticalOffset * 1.f / appBarLayout.getHeight()));
        }
    }

    /**
     * Zero means not yet captured; set lazily by onAppBarOffset.
     */
    private float headerStartY;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing replays the current video and restarts the stay timer; hiding pauses it and
        // reports the time since lastResumeTime.
        if (!hidden) {
	    AppLogger.logDebug(TAG, "onHiddenChanged homepage show");
            this.viewModel.replayCurVideo(getActivity());
            this.lastResumeTime = System.currentTimeMillis();
        } else {
            this.viewModel.pauseCurVideo(getActivity());
            long stayTime = System.currentTimeMillis() - this.lastResumeTime;
            EventLogger.reportHomeDuration(stayTime);
        }
    }

    /**
     * Stays 0 until the first resume; onResume uses a positive value to tell a return visit from
     * the first show.
     */
    private long lastResumeTime;


    @Override
    public void onResume() {
        super.onResume();
        EventLogger.reportHomeShow();
        // Cards are re-exposed only on second and later resumes, and the work is posted so it runs
        // after the RecyclerView's pending layout.
        if (this.lastResumeTime > 0L) {
            binding.recyclerView.post(this::reloadHomeCards);
        }
        this.lastResumeTime = System.currentTimeMillis();
        // Starts the 5-second flush loop; onPause removes it, so one resume/pause pair gives one
        // loop.
        this.handler.post(this.refreshRunnable);
        if (ActivityTaskRecord.backFromGame && this.hasPendingStartGame) {
            EventBus.getDefault().post(new LauncherEvent(4));
            this.hasPendingStartGame = false;
        }
    }

    private void reloadHomeCards() {
        // refresh(true) on the render tracker, then a fresh visibility check 300 ms later through
        // scheduleCardReport.
        this.cardExposureHelper.refresh(true);
        this.scheduleCardReport();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Duration since the last resume or show, the same measure onHiddenChanged reports on
        // hide.
        long stayTime = System.currentTimeMillis() - this.lastResumeTime;
        EventLogger.reportHomeDuration(stayTime);
        this.handler.removeCallbacks(this.refreshRunnable);
        // Flushes right after stopping the loop so pending show ids are not held while paused.
        this.flushMonitors();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onCreateView; events posted after this are not received
        // until a new view is created.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with registerReceiver in onCreate.
        requireContext().unregisterReceiver(this.installReceiver);
        AppLogger.logDebug(TAG, "停止新应用安装监听 -> ");
    }

    /**
     * Reports per-position card visibility to onItemViewVisible and collects visible item views
     * for reportVisibleCards.
     */
    private ViewVisibleTracker visibleItemTracker = new ViewVisibleTracker();
    /**
     * Calls back into HomeEventReporter for card show and timeline show events once attached in
     * setupViews.
     */
    private RenderExposeTracker cardExposureHelper = new RenderExposeTracker();

    private void setupViews() {
        // The refresh layout stays hidden until onDataChanged first receives data.
        binding.refreshLayout.setVisibility(View.GONE);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this::onLoadMore);
        binding.refreshLayout.setOnRefreshListener((OnRefreshListener) this::onRefresh);
        // A true value ends the pull-to-refresh animation; false leaves it running.
        viewModel.refreshing.observe(getViewLifecycleOwner(), this::onCacheLoaded);
        cardsAdapter = new HomeCardsAdapter(viewModel.cards);
        cardsAdapter.setFeedbackListener(this::reportFeedback);
        cardsAdapter.setOnChangeClickListener((cardBean, fromLocation, position) -> this.onCardChangeClick(cardBean, fromLocation, position));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(cardsAdapter);
        // Spacing between cards is 24 dp, converted to pixels for the decoration.
        binding.recyclerView.addItemDecoration(new HomeCardsAdapter.SpaceItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.v_dimen_24_dp)
        ));

        viewModel.homePageLoaded.observe(getViewLifecycleOwner(), this::onDataChanged);
        viewModel.itemChanged.observe(getViewLifecycleOwner(), this::onItemChanged);
        viewModel.timeLineStatus.observe(getViewLifecycleOwner(), this::onLoadStateChanged);
        // Hides the title text until downloadBadgeText delivers a non-empty value.
        this.toggleEmptyState("");
        viewModel.downloadBadgeText.observe(getViewLifecycleOwner(), this::toggleEmptyState);

        // Every visibility change goes to onItemViewVisible, which also feeds the show monitor
        // collection.
        this.visibleItemTracker.setCardVisibleListener(binding.recyclerView, this::onItemViewVisible);
        cardExposureHelper.attach(binding.recyclerView, new RenderExposeTracker.ExposureCallback() {
            @Override
            public void onItemExposed(View itemView, boolean useComputerBind, int position) {
                SourceTracker.push("home");
                HomeEventReporter.reportHomeCardShow(itemView, position, viewModel.cardCount);
            }

            @Override
            public void onVisibleItemsChanged(Map<Integer, View> views) {
                HomeEventReporter.reportTimeLineShow(views, viewModel.cardCount);
            }
        });

        binding.searchButton.setOnClickListener(this::onSearchClick);
        binding.downloadButton.setOnClickListener(this::onDownloadClick);
        binding.titleLayout.setOnClickListener(this::onMessageClick);
        binding.networkErrorLayout.reloadText.setOnClickListener(this::onRefreshClick);

        // While the loading bar is visible, its top margin follows the app bar height, so it
        // always starts just below the header after each layout.
        binding.appBar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (binding.loadingBar.getVisibility() == View.VISIBLE) {
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.loadingBar.getLayoutParams();
                    lp.setMargins(0, v.getHeight(), 0, 0);
                    binding.loadingBar.setLayoutParams(lp);
                }
            }
        });
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Only the view model knows the paging position; completion comes back through
        // timeLineStatus to onLoadStateChanged.
        viewModel.loadTimeLine(getActivity());
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        EventLogger.reportHomeRefresh();
        MessageManager.getInstance().refreshUnread();
        // Clears a previous finishLoadMoreWithNoMoreData so load-more works again after the
        // refresh.
        refreshLayout.resetNoMoreData();
        viewModel.requestHomePage(true);
    }

    private void onCacheLoaded(Boolean result) {
        if (result) {
            binding.refreshLayout.finishRefresh();
        }
    }

    /**
     * A null cardBean is ignored; a null fromLocation is sent as an empty source. The view model
     * performs the actual swap and reports back through its LiveData.
     */
    private void onCardChangeClick(BaseCardBean cardBean, @Nullable PageType fromLocation, int position) {
        AppLogger.logDebug(TAG, "卡片触发\"换一换\" -> " + cardBean);
        if (cardBean == null) {
            return;
        }
        EventLogFactory.newBuilder().event("game_change_click").param("source", fromLocation == null ? "" : fromLocation.getValue())
                .param("c_position", String.valueOf(position)).build().send();
        viewModel.changeCard(cardBean);
    }

    private void onDataChanged(Boolean changed) {
        AppLogger.logDebug(TAG, "dataChange:" + changed);
        binding.refreshLayout.setVisibility(View.VISIBLE);
        // Rebinds the whole list, then schedules a visibility recheck 300 ms later so exposure
        // reflects the new cards.
        cardsAdapter.notifyDataSetChanged();
        AppLogger.logInfo("xyz","加载首页缓存数据完成");
        scheduleCardReport();
    }

    private void onItemChanged(Integer change) {
        // Negative or null indices are ignored; other values rebind just that one item.
        if (change != null && change >= 0) {
            cardsAdapter.notifyItemChanged(change);
        }
    }

    private void onLoadStateChanged(HomeViewModel.LoadStatus loadState) {
        if (loadState == HomeViewModel.LoadStatus.SUC) {
            if (viewModel.timeLineStartIndex > 0) {
                // Only the tail from timeLineStartIndex is refreshed. With 30 cards and
                // timeLineStartIndex 20, ten items are notified. An index of 0 falls back to a full
                // refresh.
                cardsAdapter.notifyItemRangeChanged(viewModel.timeLineStartIndex, viewModel.cards.size() - viewModel.timeLineStartIndex);
            } else {
                cardsAdapter.notifyDataSetChanged();
            }
        }
        // SUC and FAIL end load-more normally; any other status, including null, ends it with no
        // more data until onRefresh resets it.
        if (loadState == HomeViewModel.LoadStatus.SUC || loadState == HomeViewModel.LoadStatus.FAIL) {
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Posted so the visible cards are read after the adapter changes above have been applied.
        handler.post(this::reportVisibleCards);
    }

    private void onItemViewVisible(Map<Integer, ViewVisibleTracker.CardVisibility> map) {
        AppLogger.logDebug(TAG, "onItemViewVisible:position" + (map != null ? map.size() : "null"));
        cardsAdapter.notifyCheckVisible(binding.recyclerView, map);
        cardsAdapter.dispatchVisibleEvents(binding.recyclerView, map);
        // Scroll reports go out only when the tracker attributes the change to a scroll; other
        // visibility changes skip them.
        if (this.visibleItemTracker.getCardScrollSource() != ViewVisibleTracker.ScrollSource.NONE) {
            HomeEventReporter.reportHomeCardScrolled(map);
        }
        // Visible positions also queue show monitor ids, which the 5-second loop or onPause then
        // flushes.
        if (map != null) {
            this.collectFeedbackUrls(map);
        }
    }

    private void onDownloadClick(View v) {
        openDownloadCenter();
    }

    private void onMessageClick(View v) {
        checkDoubleClick();
    }

    private void onRefreshClick(View v) {
        viewModel.requestHomePage(false);
    }

    /**
     * Registers the download listener, refreshes the download badge and loads search words before
     * the video setup below.
     */
    private void initPlayers() {
        initViewModel();
        viewModel.refreshDownloadBadge();
        viewModel.loadSearchWords();
        VideoContext videoContext = VideoContext.a(getActivity());
        videoContext.a(getLifecycle(), new com.ss.android.videoshop.a.a.c());
        videoContext.a(getLifecycle(), new com.ss.android.videoshop.a.a.a_2(videoContext));
    }

    private void initViewModel() {
        viewModel.registerDownloadListener();
    }

    private void requestPermission() {
        AppLogger.logDebug(TAG, "requestPermission");
        // On API levels above P the phone state request is skipped and exposure is refreshed
        // directly. On P and below, the request is made at most once per process, and either
        // result leads to refreshExposure.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            refreshExposure();
        } else if (permissionRequested) {
            AppLogger.logDebug(TAG, "requestPermission return ");
        } else {
            permissionRequested = true;
            new RxPermissions(this)
                    .request(Manifest.permission.READ_PHONE_STATE)
                    .compose(bindToLifecycle())
                    .subscribe((Consumer<Boolean>) this::onPermissionResult);
        }
    }

    private void onPermissionResult(Boolean result) throws Exception {
        AppLogger.logDebug(TAG, "requestPermission result: " + result);
        refreshExposure();
    }

    private void refreshExposure() {
        // Checks card visibility, then maybe schedules the notification permission prompt.
        this.visibleItemTracker.checkCardVisible(binding.recyclerView);
        this.scheduleLauncherCard();
    }

    private void scheduleLauncherCard() {
        // The notification permission prompt is offered after 3 s only when there is no launch
        // package or the launcher was already shown.
        if (TextUtils.isEmpty(GameDownloadManager.getLaunchPackage()) || LauncherConfig.isLauncherShown()) {
            handler.postDelayed(this::prefetchSplashData, 3000);
        }
    }

    private void prefetchSplashData() {
        // The prompt is requested only while NotificationPermissionUtils has not recorded a check.
        if (!NotificationPermissionUtils.permissionChecked) {
            NotificationPermissionUtils.requestNotificationPermission(getAttachedActivity());
        }
    }

    private void scheduleCardReport() {
        // The 300 ms delay lets the RecyclerView lay out new items before visibility is measured.
        this.binding.recyclerView.postDelayed(this::refreshAdapterAndExposure, 300);
    }

    private void refreshAdapterAndExposure() {
        // Clearing the adapter's visible state first makes the following check treat every
        // on-screen card as newly visible, so its events fire again.
        this.cardsAdapter.resetLastVisiblePosition();
        this.cardsAdapter.clearVisibleItems();
        this.visibleItemTracker.checkCardVisible(binding.recyclerView);
    }

    private void onSearchClick(View v) {
        SearchActivity.launch(requireActivity(), PageType.HOME_PAGE, viewModel.homepageWord);
    }

    private void openDownloadCenter() {
        DownloadCenterActivity.start(getActivity());
    }

    /**
     * Title text is visible only for a non-empty badge string; null counts as empty under
     * TextUtils.isEmpty.
     */
    private void toggleEmptyState(String text) {
        if (TextUtils.isEmpty(text)) {
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void scrollToTop(boolean smooth) {
        super.scrollToTop(smooth);
        // Jumps without animation whatever smooth is; the flag only reaches super and the
        // reporter.
        binding.recyclerView.scrollToPosition(0);
        binding.appBar.setExpanded(true, true);
        // An expanded big card is hidden so the top of the feed is reachable.
        if (HomeLauncherBigCardView.expanded && bigCardView != null) {
            bigCardView.hideCard();
        }
        HomeEventReporter.reportScrollToTop("home", smooth);
        // Posted so visibility is measured after the jump has been laid out.
        binding.recyclerView.post(this::reportExposure);
        int childCount = binding.refreshLayout.getChildCount();

        // Resets any translation left on the refresh layout's children, such as a pull offset.
        for (int i = 0; i < childCount; i++) {
            binding.refreshLayout.getChildAt(i).setTranslationY(0f);
        }
    }

    private void reportExposure() {
        this.visibleItemTracker.checkCardVisible(this.binding.recyclerView);
    }

    private void reportFeedback(String url) {
        AppLogger.logDebug(TAG, "首页推荐游戏反馈 -> " + url);
        // Every monitor URL, whether show, install or setup, ends up here and is sent by the view
        // model.
        viewModel.submitCardFeedback(url);
    }

    /**
     * event when user start downloading a recommend game
     * save game package name and card type mapping
     *
     * @param event download event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendGameStartDownload(RecommendGameDownloadStartEvent event) {
        AppLogger.logDebug(TAG, "有新的推荐游戏开始下载 -> event = " + event);
        String packageName = event.getPackageName();
        if (packageName == null) {
            return;
        }
        // A later download of the same package overwrites its card type. The entry is read by
        // reportInstall and onPluginStartGame, and only reportInstall removes it.
        this.packageCardTypes.put(packageName, event.getType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPluginStartGame(GameOpenEvent event) {
        // Set before any check, so any game open, reported or not, makes the next qualifying
        // resume post the launcher event.
        this.hasPendingStartGame = true;
        AppLogger.logDebug(TAG, "开始处理setup事件上报 -> event = " + event);
        // 1.根据包名获取 summary
        // 2.如果id存在， 则取出feedbackBean 上报setup
        String packageName = event.packageName;
        if (packageName == null) {
            return;
        }
        HomeCardsAdapter cardsAdapter = this.cardsAdapter;
        if (cardsAdapter == null) {
            return;
        }
        List<BaseCardBean> cardBeans = cardsAdapter.getCards();
        if (cardBeans == null) {
            return;
        }
        // Without a prior RecommendGameDownloadStartEvent for this package, no setup is reported.
        // The entry is not removed here, so a second open reports setup again.
        Integer type = this.packageCardTypes.get(packageName);
        if (type == null) {
            return;
        }
        // Every card whose type matches is passed on; reportSetup then filters by package name and
        // recommend id.
        for (BaseCardBean cardBean : cardBeans) {
            if (cardBean == null || cardBean.cardType != type) {
                continue;
            }
            reportSetup(cardBean, packageName);
        }
    }

    @Subscribe
    public void updateRedDot(DownloadActionEvent event) {
        boolean refresh = false;
        switch (event.action) {
            case "action_add":
            case "action_cancel":
            case "action_installed":
            case "action_plugin_installed":
            case "action_failed":
                refresh = true;
                break;
            default:
                break;
        }
        if (refresh) {
            MainThreadHandler.getMainHandler().postDelayed(this::refreshAfterRedDot, 500);
        }
    }

    private void refreshAfterRedDot() {
        viewModel.refreshDownloadBadge();
    }

    /**
     * report pending show monitors
     * aggregate pending items before report
     */
    private void flushMonitors() {
        // Sends one URL per FeedBackBean carrying all its pending ids, so ids {a, b} for one bean
        // produce a single getShowMonitorUrl call with both.
        if (pendingShowMonitors.isEmpty()) {
            return;
        }
        for (FeedBackBean feedBackBean : this.pendingShowMonitors.keySet()) {
            if (feedBackBean == null) {
                continue;
            }
            Set<String> ids = pendingShowMonitors.get(feedBackBean);
            if (ids == null || ids.isEmpty()) {
                continue;
            }
            String url = feedBackBean.getShowMonitorUrl(ids.toArray(new String[0]));
            if (url != null && !url.isEmpty()) {
                this.reportFeedback(url);
            }
        }
        // Clearing after the loop means each id is sent once per flush; ids seen again later are
        // queued again.
        this.pendingShowMonitors.clear();
    }

    // 收到新应用安装广播
    // 1.根据packageName查找summary
    // 2.如果summary存在，则从packageName列表通map中移除package
    // 3.查找feedback并上报安装地址
    private void reportInstall(String packageName) {
        // Reads the card type recorded at download start. Each matching card with feedback and
        // summaries removes the mapping, but the loop keeps the type in a local, so the remaining
        // cards of that type are still checked.
        AppLogger.logDebug(TAG, "开始处理install事件上报 -> packageName = " + packageName);
        HomeCardsAdapter cardsAdapter = this.cardsAdapter;
        if (cardsAdapter == null) {
            return;
        }
        List<BaseCardBean> cardBeans = cardsAdapter.getCards();
        if (cardBeans == null) {
            return;
        }
        Integer type = this.packageCardTypes.get(packageName);
        if (type == null) {
            return;
        }
        for (BaseCardBean cardBean : cardBeans) {
            if (cardBean == null || cardBean.cardType != type) {
                continue;
            }
            FeedBackBean feedBackBean = cardBean.getFeedBackBean();
            if (feedBackBean == null) {
                continue;
            }
            List<GameSummaryBean> summaries = cardBean.getGameSummaryBeanList();
            if (summaries == null) {
                continue;
            }
            for (GameSummaryBean summary : summaries) {
                if (summary == null) {
                    continue;
                }
                if (packageName.equals(summary.getPackageName())) {
                    // Only recommended summaries with a non-empty recommend id yield an install
                    // URL; others in the same card are skipped.
                    if (summary.isRecommend()) {
                        String id = summary.getRecommendId();
                        if (id == null || id.isEmpty()) {
                            continue;
                        }
                        String url = feedBackBean.getInstalledMonitorUrl(id);
                        if (url != null && !url.isEmpty()) {
                            this.reportFeedback(url);
                        }
                    }
                }
            }
            this.packageCardTypes.remove(packageName);
        }
    }

    /**
     * Sends one setup URL for each recommended summary with this package and a non-empty id; an
     * empty or null URL is dropped.
     */
    private void reportSetup(BaseCardBean cardBean, String packageName) {
        FeedBackBean feedBackBean = cardBean.getFeedBackBean();
        if (feedBackBean == null) {
            return;
        }
        List<GameSummaryBean> summaries = cardBean.getGameSummaryBeanList();
        if (summaries == null) {
            return;
        }
        for (GameSummaryBean summary : summaries) {
            if (summary == null || !summary.isRecommend()) {
                continue;
            }
            String id = summary.getRecommendId();
            if (id == null || id.isEmpty()) {
                continue;
            }
            if (packageName.equals(summary.getPackageName())) {
                String url = feedBackBean.getSetupMonitorUrl(id);
                if (url != null && !url.isEmpty()) {
                    this.reportFeedback(url);
                }
            }
        }
    }

    /**
     * collect pending show monitors of visible items,
     * since we should aggregate all apps which belong to same feedback and then report them.
     */
    private void reportVisibleCards() {
        // Posted from onLoadStateChanged after a page load, so newly loaded visible cards join the
        // pending show monitors.
        Map<Integer, View> visibleItemViews = this.visibleItemTracker.collectVisibleItems(this.binding.recyclerView);
        if (visibleItemViews != null) {
            collectFeedbackUrls(visibleItemViews);
        }
    }

    /**
     * Only cards of type 8 that are GameCardBean instances with a recommended summary and a
     * non-empty id are queued. Ids are grouped by FeedBackBean as the HashMap key, so grouping
     * follows its equals and hashCode, and the Set drops repeated ids between flushes.
     */
    private void collectFeedbackUrls(Map<Integer, ?> visibleItemViews) {
        for (Integer position : visibleItemViews.keySet()) {
            // Map keys are adapter positions, which come from both the visibility tracker and
            // collectVisibleItems.
            BaseCardBean cardBean = this.cardsAdapter.getCardAt(position);
            if (cardBean == null) {
                continue;
            }
            if (cardBean.cardType != 8) {
                continue;
            }
            if (!(cardBean instanceof GameCardBean)) {
                continue;
            }
            GameCardBean gameCardBean = (GameCardBean) cardBean;
            FeedBackBean feedBackBean = gameCardBean.getFeedBackBean();
            if (feedBackBean == null) {
                continue;
            }
            GameSummaryBean summaryBean = gameCardBean.getGame_summary();
            if (summaryBean == null || !summaryBean.isRecommend()) {
                continue;
            }
            String id = summaryBean.getRecommendId();
            if (id == null || id.isEmpty()) {
                continue;
            }
            Set<String> idSet = this.pendingShowMonitors.get(feedBackBean);
            if (idSet == null) {
                idSet = new HashSet<>();
                idSet.add(id);
                this.pendingShowMonitors.put(feedBackBean, idSet);
            } else {
                idSet.add(id);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.v_fragment_home_layout_184;
    }

    @Override
    public String getPageName() {
        return "home";
    }
}
