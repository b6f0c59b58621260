/*
 * Home screen fragment that shows a feed of cards from HomeViewModel in a RecyclerView under a
 * collapsing app bar, with pull-to-refresh and load-more. LiveData from the view model drives
 * adapter updates and the refresh layout's state, while two trackers report card impressions. A
 * second path batches show monitors: collectShowMonitors gathers the recommend ids of visible
 * recommended game cards per FeedBackBean, and reportMonitors sends one combined URL per bean
 * every five seconds while resumed and again on pause. At start-up it may ask for phone-state
 * permission, then loads start-up game info and shows a download popup when the view model signals
 * it is ready. An EventBus subscriber sends setup monitor URLs when a matching game is opened.
 */
package com.bd.ad.v.game.center.home;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.AppLogManager;
import com.bd.ad.v.game.center.applog.DeviceConfigListener;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.base.BaseFragment;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.VFragmentHomeLayoutBinding;
import com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity;
import com.bd.ad.v.game.center.event.game.GameOpenEvent;
import com.bd.ad.v.game.center.home.adapter.HomeCardsAdapter;
import com.bd.ad.v.game.center.home.exposure.HomeEventReporter;
import com.bd.ad.v.game.center.home.exposure.RenderExposeTracker;
import com.bd.ad.v.game.center.home.exposure.ViewVisibleTracker;
import com.bd.ad.v.game.center.home.model.bean.FeedBackBean;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.viewmodel.HomeViewModel;
import com.bd.ad.v.game.center.login.UserLoginManager;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.search.SearchActivity;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.bd.ad.v.game.center.utils.NotificationPermissionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ss.android.common.applog.DeviceUtils;
import com.ss.android.videoshop.context.VideoContext;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    private HomeViewModel viewModel;
    private VFragmentHomeLayoutBinding binding;
    private HomeCardsAdapter cardsAdapter;
    private ViewVisibleTracker exposureTracker = new ViewVisibleTracker();
    private RenderExposeTracker cardClickTracker = new RenderExposeTracker();
    /**
     * Time the page last became visible, or 0 before the first onResume. Stay durations are
     * measured from it, and onResume uses a non-zero value to tell a return from the first show.
     */
    private long lastShowTime;
    private int statusBarHeight = 0;
    /**
     * Recommend ids waiting to be reported, grouped by the FeedBackBean that builds their show
     * URL. A set keeps each id once even if its card is seen many times before the next flush.
     */
    private Map<FeedBackBean, Set<String>> pendingMonitorMap = new HashMap<>();
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable monitorReportRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable reposts itself before reporting, so the five-second cycle keeps running
            // until onPause removes it.
            handler.postDelayed(this, 5000);
            reportMonitors();
        }
    };

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.logVerbose("HomeFragment", "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        AppLogger.logVerbose("HomeFragment", "onCreateView");

        binding = DataBindingUtil.bind(rootView);
        // The view model is scoped to this fragment's ViewModelStore, so it outlives a recreated
        // view and lasts as long as the fragment.
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(HomeViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        initListeners();
        initData();

        viewModel.loadHomeData();
        requestPermissions();
        // Paired with unregister in onDestroyView, so onPluginStartGame only runs while the view
        // exists.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.v_fragment_home_layout;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not trigger onResume or onPause, so this branch resumes or
        // pauses the current video and restarts or reports the stay time itself.
        if (!hidden) {
            AppLogger.logVerbose("HomeFragment", "onHiddenChanged homepage show");
            viewModel.replayCurVideo(getActivity());
            lastShowTime = System.currentTimeMillis();
        } else {
            viewModel.pauseCurVideo(getActivity());
            EventLogger.reportHomeDuration(System.currentTimeMillis() - lastShowTime);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventLogger.reportHomeShow();
        // lastShowTime is still 0 on the very first resume, so the feed is re-checked only when
        // the user comes back to the page.
        if (lastShowTime > 0) {
            binding.recyclerView.post(() -> refreshFeed());
        }
        lastShowTime = System.currentTimeMillis();
        // Starts the monitor cycle: the first report runs when the handler reaches it, then one
        // runs every 5000 ms.
        handler.post(monitorReportRunnable);
    }

    private void refreshFeed() {
        cardClickTracker.refresh(true);
        refreshWithDelay();
    }

    @Override
    public String getPageName() {
        return "home";
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the stay time, stops the cycle, then flushes whatever was collected since the
        // last run so nothing waits across the pause.
        EventLogger.reportHomeDuration(System.currentTimeMillis() - lastShowTime);
        handler.removeCallbacks(monitorReportRunnable);
        reportMonitors();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initListeners() {
        binding.dividerView.setOnApplyWindowInsetsListener(this::onApplyWindowInsets);
        // requestApplyInsets makes the listener run now, so the divider takes the status bar
        // height even if insets were already dispatched.
        binding.dividerView.requestApplyInsets();
        // The refresh layout stays hidden until onDataChanged reports the first load.
        binding.refreshLayout.setVisibility(View.GONE);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) this::onLoadMore);
        binding.refreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) this::onRefresh);
        viewModel.refreshing.observe(getViewLifecycleOwner(), this::onRefreshFinished);
        cardsAdapter = new HomeCardsAdapter(viewModel.cards);
        cardsAdapter.setFeedbackListener(this::applyFilter);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(cardsAdapter);
        binding.recyclerView.addItemDecoration(new HomeCardsAdapter.SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.v_dimen_24_dp)));

        viewModel.homePageLoaded.observe(getViewLifecycleOwner(), this::onDataChanged);
        viewModel.timeLineStatus.observe(getViewLifecycleOwner(), this::onLoadStateChanged);
        viewModel.startUpGameReady.observe(getViewLifecycleOwner(), this::onGameSummaryChanged);

        // The title starts hidden until the first badge text arrives through the observer below.
        updateKeywordVisibility("");
        viewModel.downloadBadgeText.observe(getViewLifecycleOwner(), this::updateKeywordVisibility);

        exposureTracker.setCardVisibleListener(binding.recyclerView, this::onItemViewVisible);
        // Both callbacks pass the view model's current card count along with the exposed views.
        cardClickTracker.attach(binding.recyclerView, new RenderExposeTracker.ExposureCallback() {

            @Override
            public void onItemExposed(View itemView, boolean isVisible, int position) {
                HomeEventReporter.reportHomeCardShow(itemView, position, viewModel.cardCount);
            }

            @Override
            public void onVisibleItemsChanged(Map<Integer, View> itemViewMap) {
                HomeEventReporter.reportTimeLineShow(itemViewMap, viewModel.cardCount);
            }
        });

        binding.logoIv.setOnClickListener(this::onSearchClick);
        binding.backgroundIv.setOnClickListener(this::onDownloadCenterClick);
        binding.topLayout.setOnClickListener(this::onMessageClick);
        // popTransY is 40dp in pixels, the scroll distance at which onOffsetChanged treats the app
        // bar as fully collapsed.
        int popTransY = getResources().getDimensionPixelSize(R.dimen.v_dimen_40_dp);
        binding.appBarLayout.addOnOffsetChangedListener(
                (AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onOffsetChanged(popTransY, appBarLayout, verticalOffset));

        binding.networkErrorLayout.reloadText.setOnClickListener(this::onRetryClick);
    }

    private WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // The top system window inset is the status bar height, so the divider reserves exactly
        // that space.
        params.height = insets.getSystemWindowInsetTop();
        statusBarHeight = insets.getSystemWindowInsetTop();
        view.setLayoutParams(params);
        return insets.consumeSystemWindowInsets();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadTimeLine(getActivity());
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        EventLogger.reportHomeRefresh();
        // resetNoMoreData re-enables load-more after an earlier finishLoadMoreWithNoMoreData,
        // because a refresh starts the feed over.
        refreshLayout.resetNoMoreData();
        viewModel.requestHomePage(true);
    }

    private void onRefreshFinished(Boolean ss) {
        // Only a true value ends the refresh animation; false leaves it running.
        if (ss) {
            binding.refreshLayout.finishRefresh();
        }
    }

    private void applyFilter(String tagStr) {
        viewModel.submitCardFeedback(tagStr);
    }

    private void onDataChanged(Boolean loaded) {
        AppLogger.logVerbose("HomeFragment", "dataChange:" + loaded);
        // Shows the refresh layout on the first data and redraws every card. Visibility is then
        // re-checked 300 ms later.
        binding.refreshLayout.setVisibility(View.VISIBLE);
        cardsAdapter.notifyDataSetChanged();
        AppLogger.logWarn("jdoe", "加载首页缓存数据完成");
        refreshWithDelay();
    }

    private void onLoadStateChanged(HomeViewModel.LoadStatus status) {
        if (status == HomeViewModel.LoadStatus.SUC) {
            // Only the timeline part is redrawn when it starts after other cards. For example,
            // with timeLineStartIndex 5 and 12 cards, items 5 to 11 are notified (count 7).
            if (viewModel.timeLineStartIndex > 0) {
                cardsAdapter.notifyItemRangeChanged(viewModel.timeLineStartIndex, viewModel.cards.size() - viewModel.timeLineStartIndex);
            } else {
                cardsAdapter.notifyDataSetChanged();
            }
        }
        // SUC and FAIL leave load-more available. Any other status marks the end of the feed, so
        // no further load is triggered.
        if (status == HomeViewModel.LoadStatus.SUC || status == HomeViewModel.LoadStatus.FAIL) {
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // 状态变更后检测Item可见性，触发上报
        handler.post(this::reportVisibleCards);
    }

    private void onGameSummaryChanged(Boolean update) {
        // Stores the start-up game's id as a context string, then places the download popup for
        // that game.
        if (update && viewModel.startUpGameReady != null) {
            AppPreferences.getInstanceOrNull().setCtxInfo(String.valueOf(viewModel.startUpGameInfo.getData().getGame_summary().getId()));
            showDownloadBar(viewModel.startUpGameInfo.getData().getGame_summary());
        }
    }

    private void onItemViewVisible(Map data) {
        AppLogger.logVerbose("HomeFragment", "onItemViewVisible:position" + (data == null ? "null" : data.size()));
        cardsAdapter.notifyCheckVisible(binding.recyclerView, data);
        cardsAdapter.dispatchVisibleEvents(binding.recyclerView, data);

        // Scroll reports go out only when the tracker names a scroll source, so visibility changes
        // from other causes are not sent as scrolls.
        if (exposureTracker.getCardScrollSource() != ViewVisibleTracker.ScrollSource.NONE) {
           HomeEventReporter.reportHomeCardScrolled(data);
        }
        // A null map still reaches the adapter calls above but adds nothing to the monitors.
        if (data != null) {
            collectShowMonitors(data);
        }
    }

    private void onDownloadCenterClick(View view) {
        openDownloadCenter();
    }

    private void onMessageClick(View view) {
        checkDoubleClick();
    }

    private void onOffsetChanged(int maxDistance, AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when expanded and negative when collapsing. With maxDistance 120 px,
        // an offset of -60 gives p = 0.5. An offset of -150 gives 1.25, which is clamped to 1.
        float p = Math.min(-verticalOffset / (float) maxDistance, 1F);
        // Any position short of full collapse shows the launcher view if it is not showing
        // already; nothing here hides it again.
        if (p != 1F && !(binding.launcherView.isShowing())) {
            binding.launcherView.setVisibility(View.VISIBLE);
        }
    }

    private void onRetryClick(View view) {
        viewModel.requestHomePage(false);
    }

    private void initData() {
        initCache();
        viewModel.registerDownloadListener();
        viewModel.refreshDownloadBadge();
        viewModel.loadSearchWords();
        VideoContext videoContext = VideoContext.a(getActivity());
        videoContext.a(getLifecycle(), new com.ss.android.videoshop.a.a.c());
        videoContext.a(getLifecycle(), new com.ss.android.videoshop.a.a.a_2(videoContext));
    }

    private void initCache() {
        viewModel.loadLocalHomeCache();
    }

    private static boolean permissionRequested;

    private void requestPermissions() {
        AppLogger.logVerbose("HomeFragment", "requestPermission");
        // Above Android 9 (API 28) the phone-state request is skipped and the flow goes straight
        // on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            onPermissionGranted();
            return;
        }
        // The flag is static, so the prompt is asked at most once per process, even across new
        // fragment instances. Later calls on Android 9 and below return without reaching
        // onPermissionGranted.
        if (permissionRequested) {
            AppLogger.logVerbose("HomeFragment", "requestPermission return ");
            return;
        }
        permissionRequested = true;
        new RxPermissions(this)
                .request(Manifest.permission.READ_PHONE_STATE)
                .compose(bindToLifecycle())
                .subscribe((Consumer<Boolean>) this::onPermissionResult);
    }

    /**
     * The result is only logged; start-up info is loaded whether or not the permission was
     * granted.
     */
    private void onPermissionResult(Boolean result) throws Exception {
        AppLogger.logVerbose("HomeFragment", "requestPermission result: " + result);
        onPermissionGranted();
    }

    private void onPermissionGranted() {
        loadStartUpGameInfo();
        exposureTracker.checkCardVisible(binding.recyclerView);
        // The notification permission step runs 3000 ms after the start-up info request.
        new Handler().postDelayed(this::initStartUpGame, 3000);
    }

    private void initStartUpGame() {

        // Asks only when NotificationPermissionUtils has not yet marked the check as done.
        if (!NotificationPermissionUtils.permissionChecked) {
            NotificationPermissionUtils.requestNotificationPermission(getAttachedActivity());
        }
    }

    private void refreshWithDelay() {
        // Posted on the RecyclerView with a 300 ms delay, so the check runs after the adapter
        // change that preceded it.
        binding.recyclerView.postDelayed(this::refreshCards, 300);
    }

    private void refreshCards() {
        // Clearing the adapter's visibility records first makes checkCardVisible treat every card
        // on screen as newly visible.
        cardsAdapter.resetLastVisiblePosition();
        cardsAdapter.clearVisibleItems();
        exposureTracker.checkCardVisible(binding.recyclerView);
    }

    private void onSearchClick(View view) {
        SearchActivity.launch(
                requireActivity(),
                PageType.HOME_PAGE,
                viewModel.homepageWord
        );
    }

    private void openDownloadCenter() {
        DownloadCenterActivity.start((Context) getActivity());
    }

    private void loadStartUpGameInfo() {
        String gameId = AppUtils.getGameId();
        HomeEventReporter.reportCheckDeviceId(gameId);
        // With no game id, channel info is fetched once the device and install ids both exist.
        // This happens right away if both are known; otherwise a one-shot listener does it and
        // removes itself after the first update.
        if (TextUtils.isEmpty(gameId)) {
            AppLogger.logVerbose("HomeFragment", "getStartUpGameInfo() channelGameId empty return ");
            String deviceId = DeviceUtils.getDeviceId();
            String installId = DeviceUtils.getInstallId();
            if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(installId)) {
                fetchChannelInfo();
                return;
            }
            AppLogManager.getInstance().addListener(new DeviceConfigListener() {
                @Override
                public void onDeviceConfigUpdate(String did, String iid) {
                    fetchChannelInfo();
                    AppLogManager.getInstance().removeListener(this);
                }
            });
            return;
        }

        // A non-numeric id such as "12a" throws NumberFormatException, which is caught and logged,
        // so the start-up check is skipped.
        try {
            int gid = Integer.parseInt(gameId);
            viewModel.checkDeviceAndStartUp(gid, getAttachedActivity());
        } catch (Exception e) {
            AppLogger.logError("HomeFragment", "getStartUpGameInfo exception:" + AppLogger.getStackTraceString(e));
        }
    }

    private void fetchChannelInfo() {
        UserLoginManager.getInstance().whenLoggedIn(null);
    }

    private void showDownloadBar(GameSummaryBean gameSummary) {
        ConstraintLayout.LayoutParams mLayoutParams =
                (ConstraintLayout.LayoutParams) binding.newDownloadPopup.getLayoutParams();
        // Places the popup just under the launcher view. getBottom is 0 if the launcher has not
        // been laid out yet.
        mLayoutParams.topMargin = binding.launcherView.getBottom();
        binding.newDownloadPopup.setLayoutParams(mLayoutParams);
        binding.newDownloadPopup.setDownloadInfo(gameSummary);
    }

    private void updateKeywordVisibility(String keyword) {
        binding.titleTv.setText(keyword);
        // Null or empty text hides the title.
        if (TextUtils.isEmpty(keyword)) {
            binding.titleTv.setVisibility(View.GONE);
        } else {
            binding.titleTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);

        //滚动到顶部
        binding.recyclerView.scrollToPosition(0);
        // The offset is reset only when non-zero: setTopAndBottomOffset(0) moves the bar back, and
        // setExpanded(true, true) animates it to the expanded state.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
                binding.appBarLayout.setExpanded(true, true);
            }
        }

        HomeEventReporter.reportScrollToTop("home", visible);

        // Exposure is checked in a post, so it sees the list after the scroll to position 0.
        binding.recyclerView.post(()->{
            triggerExposure();
        });
    }

    private void triggerExposure() {
        exposureTracker.checkCardVisible(binding.recyclerView);
    }

    /**
     * Both show and setup monitor URLs are handed to the view model's submitCardFeedback through
     * this method.
     */
    private void loadKeyword(String keyword) {
        viewModel.submitCardFeedback(keyword);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPluginStartGame(GameOpenEvent event) {
        String packageName = event.packageName;
        // Each early return covers a missing package name, adapter or card list.
        if (packageName == null) {
            return;
        }

        if (cardsAdapter == null) {
            return;
        }

        List<BaseCardBean> cards = cardsAdapter.getCards();

        if (cards == null) {
            return;
        }

        // Walks every card and every recommended game in it. Each game whose package matches and
        // whose bean yields a non-empty setup URL is sent, so one event can send several URLs.
        for (BaseCardBean card : cards) {
            if (card == null) {
                continue;
            }

            FeedBackBean feedBackBean = card.getFeedBackBean();

            if (feedBackBean == null) {
                continue;
            }

            List<GameSummaryBean> gameSummaryBeanList = card.getGameSummaryBeanList();

            if (gameSummaryBeanList == null) {
                continue;
            }
            for (GameSummaryBean gameSummaryBean : gameSummaryBeanList) {
                if (gameSummaryBean == null) {
                    continue;
                }

                if (!gameSummaryBean.isRecommend()) {
                    continue;
                }

                String recommendId = gameSummaryBean.getRecommendId();

                if (recommendId == null || recommendId.isEmpty()) {
                    continue;
                }

                String gamePackageName = gameSummaryBean.getPackageName();
                if (packageName.equals(gamePackageName)) {
                    String url = feedBackBean.getSetupMonitorUrl(recommendId);
                    if (url == null || url.isEmpty()) {
                        continue;
                    }

                    loadKeyword(url);
                }
            }
        }
    }

    private void reportMonitors() {
        if (pendingMonitorMap.isEmpty()) {
            return;
        }
        // Each FeedBackBean gets one combined show URL for all its pending ids; for example, ids
        // r1 and r2 under one bean produce a single call. The map is cleared after the loop in
        // every case, so ids whose bean returned no URL are dropped rather than retried.
        for (FeedBackBean feedBackBean : pendingMonitorMap.keySet()) {
            if (feedBackBean == null) {
                continue;
            }
            Set<String> gameSummaryBeanSet = pendingMonitorMap.get(feedBackBean);
            if (gameSummaryBeanSet == null || gameSummaryBeanSet.isEmpty()) {
                continue;
            }
            // 组合地址一次性上报Show
            String url = feedBackBean.getShowMonitorUrl(gameSummaryBeanSet.toArray(new String[0]));
            if (url == null || url.isEmpty()) {
                continue;
            }

            loadKeyword(url);
        }

        // 上报完成
        pendingMonitorMap.clear();
    }

    private void reportVisibleCards() {
        Map<Integer, View> visibleItems = exposureTracker.collectVisibleItems(binding.recyclerView);
        if (visibleItems == null) {
            return;
        }
        collectShowMonitors(visibleItems);
    }

    private void collectShowMonitors(Map<Integer, ?> map) {
        // Only the positions of the passed map are used; its values are ignored.
        for (Integer position : map.keySet()) {
            BaseCardBean baseCardBean = cardsAdapter.getCardAt(position);
            if (baseCardBean == null) {
                continue;
            }
            // Collects only cards of type 8 that are GameCardBean instances with a feedback bean
            // and a recommended game that has a non-empty recommend id.
            if(baseCardBean.cardType != 8){
                continue;
            }
            if (!(baseCardBean instanceof GameCardBean)) {
                continue;
            }
            GameCardBean gameCardBean = (GameCardBean) baseCardBean;
            FeedBackBean feedBackBean = gameCardBean.getFeedBackBean();
            if (feedBackBean == null) {
                continue;
            }
            GameSummaryBean gameSummaryBean = gameCardBean.getGame_summary();
            if (gameSummaryBean == null) {
                continue;
            }
            if(!gameSummaryBean.isRecommend()){
                continue;
            }
            String recommendId = gameSummaryBean.getRecommendId();
            if (recommendId == null || recommendId.isEmpty()) {
                continue;
            }
            // The first id for a bean creates its set; later ids join it, and an id already
            // present is kept once.
            Set<String> set = pendingMonitorMap.get(feedBackBean);
            if(set == null){
                set = new HashSet<>();
                set.add(recommendId);
                pendingMonitorMap.put(feedBackBean, set);
                continue;
            }

            set.add(recommendId);
        }
    }
}
