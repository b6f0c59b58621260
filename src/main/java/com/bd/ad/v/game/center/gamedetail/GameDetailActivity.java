/*
 * Shows one game's detail page: a head video or banner, a title bar that fades in as the page
 * scrolls, two tabs (info and reviews) in a pager, and a download button. The game id comes from
 * the launching intent, either directly or from a summary bean, and requestData asks the view
 * model for the detail and the reviews. When the detail arrives, the observers size the header,
 * bind the video and download button, build the log info and add the tag chips. Scroll and touch
 * listeners then drive the title bar, the video and the tab header, and several exposure and
 * duration events are logged. EventBus subscribers handle switching tabs, opening reviews and
 * re-clicking the download button.
 */
package com.bd.ad.v.game.center.gamedetail;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.applog.SourceTracker;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.ViewPagerFragment;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.base.views.overscroll.OverScrollBounceEffect;
import com.bd.ad.v.game.center.base.views.overscroll.OverScrollHelper;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.download.OnceDownloadListener;
import com.bd.ad.v.game.center.databinding.VActivityGameDetailBinding;
import com.bd.ad.v.game.center.databinding.VItemGameTagBinding;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.game.DownloadFinishEvent;
import com.bd.ad.v.game.center.event.game.OpenGameReviewEvent;
import com.bd.ad.v.game.center.event.game.SelectTabEvent;
import com.bd.ad.v.game.center.gamedetail.adpter.DetailFragmentsAdapter;
import com.bd.ad.v.game.center.gamedetail.adpter.NestedScrollAdapter;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel;
import com.bd.ad.v.game.center.home.exposure.HomeEventReporter;
import com.bd.ad.v.game.center.home.model.bean.FeedBackBean;
import com.bd.ad.v.game.center.mission.event.MissionManager;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.model.TagsBean;
import com.bd.ad.v.game.center.model.VideoBean;
import com.bd.ad.v.game.center.search.SearchActivity;
import com.bd.ad.v.game.center.utils.ActivityStackManager;
import com.bd.ad.v.game.center.utils.ClickThrottle;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bd.ad.v.game.center.view.ScrollMonitorNestedScrollView;
import com.bd.ad.v.game.center.view.videoshop.layer.LayerIds;
import com.bd.ad.v.game.center.view.videoshop.layer.ReplayRecordLayer;
import com.bd.ad.v.game.center.view.videoshop.layer.beforeplay.ColorForePlayLayer;
import com.bd.ad.v.game.center.view.videoshop.layer.loading.LoadingLayer;
import com.bd.ad.v.game.center.view.videoshop.layer.mainthread.MainThreadHandler;
import com.bd.ad.v.game.center.view.videoshop.layer.toolbar.AutoHideToolbarLayer;
import com.ss.android.common.applog.u;
import com.ss.android.videoshop.a.m;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.ttvideoengine.Resolution;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Registers itself on the default EventBus in onCreate and unregisters in onDestroy, so the
 * subscriber methods below only fire between those two calls.
 */
public class GameDetailActivity extends BaseActivity {

    /**
     * Resolved once in initDetailData. A summary bean's id overrides the "game_id" extra, and a
     * missing extra leaves 0.
     */
    private long gameId;
    private VActivityGameDetailBinding binding;
    /**
     * Wall-clock milliseconds at the last onResume. onStop subtracts it to report stay time in
     * whole seconds.
     */
    private long resumeTime;

    /**
     * 视频是否因为滚动被暂停,是的话，后续滚动出来时重新播放
     */
    private boolean videoPausedByScroll = false;

    /**
     * Visibility of the related-games block at the last check. It lets checkRelevantShow report
     * only a change from hidden to shown.
     */
    private boolean relevantShown = false;
    private DetailFragmentsAdapter adapter;

    /**
     * tab页  0：简介 1：评价
     */
    private int currentTab;
    private GameDetailViewModel viewModel;

    /**
     * 停止页面时当前视频播放进度,用于统计
     */
    private long stayVideoPosition = -1;
    /**
     * Head video duration from the bean, or -1 while no head video has been bound. onStop and
     * onPageDuration check it.
     */
    private int videoDuration = -1;
    /**
     * Set once per gesture after the finger has moved more than 20 px upward. Only ACTION_UP
     * clears it.
     */
    private boolean swipeTriggered;
    private float lastTouchY;
    /**
     * Index 0 holds the info fragment and index 1 the review fragment, matching the pager order
     * and the currentTab values. Other code casts them to those classes.
     */
    private ViewPagerFragment[] fragments = new ViewPagerFragment[2];
    /**
     * Kept as one instance so dispatchTouchEvent and onDestroy can cancel the pending check with
     * removeCallbacks before posting again.
     */
    private Runnable relevantCheckTask = GameDetailActivity.this::checkRelevantShow;
    /**
     * Log info passed in by the caller, read in onDetailLoaded. onStop uses it to tell whether the
     * page came from search or recommend results.
     */
    private GameLogInfo logInfo;
    /**
     * Reused on every scroll callback for getLocationOnScreen, so no array is allocated per frame.
     */
    private int[] locationBuffer = new int[2];

    /**
     * A rejected fast click returns before anything is pushed to SourceTracker or started. The
     * extras written here are the keys that initDetailData, onDetailLoaded, setupHeadVideo and
     * handleRecommendFeedback read back.
     */
    public static void startWithSummary(Context context, GameSummaryBean bean, String videoId, long videoPosition, GameLogInfo logInfo, FeedBackBean feedBackBean) {
        if (!ClickThrottle.isNotFastClick()) {
            return;
        }
        if (!TextUtils.isEmpty(logInfo.getFrom())) {
            SourceTracker.push(logInfo.getFrom());
        }
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("game_summary", (Parcelable) bean);
        intent.putExtra("video_position", videoPosition);
        intent.putExtra("extra_game_log_info", logInfo);
        intent.putExtra("extra_from_video_id", videoId);
        intent.putExtra("extra_feedback_info", feedBackBean);
        context.startActivity(intent);
    }

    /**
     * Does no click throttling itself, so callers that use the intent directly get no fast-click
     * guard. A null source pushes nothing, and the extra is then read back as null in
     * onDetailLoaded.
     */
    public static Intent createIntent(Context context, long gameId, PageType source, boolean isAutoDownload) {
        if (source != null) {
            SourceTracker.push(source.getValue());
        }
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("game_id", gameId);
        intent.putExtra("game_report_detail_source", source);
        intent.putExtra("auto_download", isAutoDownload);
        return intent;
    }

    /**
     * The throttle is checked before createIntent, so a rejected click does not push the source
     * onto SourceTracker.
     */
    public static void start(Context context, long gameId, PageType source) {
        if (!ClickThrottle.isNotFastClick()) {
            return;
        }
        context.startActivity(createIntent(context, gameId, source, false));
    }

    /**
     * Opens the detail page by id, for the callers that name this variant (the my-games list and
     * the reserve dialog).
     */
    public static void start2(Context context, long gameId, PageType source) {
        start(context, gameId, source);
    }

    @Override
    public CharSequence onCreateDescription() {
        return super.onCreateDescription();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on for the whole page, which lets the head video play without the
        // display timing out.
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.v_activity_game_detail);
        binding.setLifecycleOwner(this);
        EventBus.getDefault().register(this);
        // Must be created before initDetailData, because initVideoContext observes gameDetail and the
        // download listener writes reviewLoading.
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(GameDetailViewModel.class);
        binding.setViewModel(viewModel);
        initDetailData();
        observeViewModel();
    }

    public NestedScrollView getScrollView() {
        return binding.nestedScrollView;
    }

    /**
     * Runs before observeViewModel, because setupTabs fills the fragments array and
     * initVideoContext registers its gameDetail observer, both of which later callbacks rely on.
     */
    private void initDetailData() {
        gameId = getIntent().getLongExtra("game_id", 0);
        GameSummaryBean bean = getIntent().getParcelableExtra("game_summary");
        if (bean != null) {
            gameId = bean.getId();
        }
        setupToolbar();
        setupTabs();
        initVideoContext();
        binding.gameDetailTitleBack.setOnClickListener(this::onBackClick);

        // With a summary bean the button gets its text and binding right away, before the network
        // detail arrives. onDetailLoaded repeats this with the loaded bean.
        if (bean != null) {
            if ("NATIVE".equals(bean.getBootMode())) {
                // Size is shown in whole mebibytes by integer division: 52,428,800 bytes gives 50,
                // and anything under 1,048,576 bytes shows 0.
                binding.buttonDownload.setDefaultApkText("立即下载 (" + bean.getApk().getSize() / 1024 / 1024 + "MB)", false);
            } else {
                binding.buttonDownload.setDefaultPluginText("开始游戏");

            }

            binding.buttonDownload.setApkNeedUpdateText("立即更新 (" + bean.getApk().getSize() / 1024 / 1024 + "MB)");

            ViewBindingAdapters.bindDownloadButton(binding.buttonDownload, bean);
        }

        // Both overridden callbacks post a 100 ms delayed write of true to reviewLoading on the
        // main handler when the game is not a plugin game. The second one also requires info.b to
        // be 1. onDownloadOnce hands off to handleRecommendFeedback.
        binding.buttonDownload.setDownloadStatusChangeListener(new OnceDownloadListener() {

            @Override
            public void a(com.ss.android.b.a.b.c downloadInfo, com.ss.android.b.a.b.a_2 controller) {
                super.a(downloadInfo, controller);
                if (!binding.buttonDownload.isPluginGame()) {
                    MainThreadHandler.getMainHandler().postDelayed(this::refreshReviewLoading, 100);
                }
            }

            private void refreshReviewLoading() {
                viewModel.reviewLoading.setValue(true);
            }

            @Override
            public void a(com.ss.android.b.a.d.e info, int percent) {
                super.a(info, percent);
                if (info.b == 1 && !binding.buttonDownload.isPluginGame()) {
                    MainThreadHandler.getMainHandler().postDelayed(this::refreshReviewLoadingDelayed, 100);
                }
            }

            private void refreshReviewLoadingDelayed() {
                viewModel.reviewLoading.setValue(true);
            }

            @Override
            protected void onDownloadOnce(com.ss.android.b.a.d.e model) {
                handleRecommendFeedback();
            }
        });

        // Stays disabled until onDetailLoaded has attached the log info and enabled it, so a click
        // cannot start a download without that info.
        binding.buttonDownload.setEnabled(false);
        DimenUtils.expandTouchArea(binding.gameDetailTitleBack, getResources().getDimensionPixelSize(R.dimen.v_dimen_5_dp));
        // The reload text on the error layout re-runs requestData, which requests both the detail
        // and the reviews again.
        binding.errorLayout.reloadText.setOnClickListener(this::onDownloadClick);

        // bounce over-scroll effect on the detail scroll view
        OverScrollHelper.attach(new OverScrollBounceEffect(new NestedScrollAdapter(binding.nestedScrollView)));

    }

    private void onBackClick(View view) {
        finish();
    }

    private void onDownloadClick(View view) {

        requestData();
    }

    /**
     * Sets the title bar to its unscrolled look (transparent, white back icon, game info hidden).
     * onScrollChanged then switches it through updateTitleBar.
     */
    private void setupToolbar() {
        binding.titleLayout.setBackgroundColor(Color.TRANSPARENT);
        binding.gameDetailTitleBack.setImageResource(R.drawable.v_icon_title_back_white);
        DimenUtils.show(binding.titleLayout);
        DimenUtils.hide(new View[]{binding.layoutGameInfo});
        binding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);
        binding.nestedScrollView.setScrollStateListener(new ScrollMonitorNestedScrollView.ScrollStateListener() {
            // Loads the next review page only when the review tab is current, so reaching the
            // bottom on the info tab does nothing.
            @Override
            public void onScrollToBottom() {
                if (currentTab == 1 && fragments[1] != null) {
                    ((GameReviewFragment) fragments[1]).loadNextPage();
                }
            }
        });

        binding.titleLayout.setOnClickListener(this::onTitleBarClick);

    }

    /**
     * Uses the video view's height when it is shown and the banner's otherwise, so both the pause
     * threshold and the title fade follow whichever header is on screen.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AppLogger.logVerbose("GameDetailActivity", "onScrollChange: scrollY=" + scrollY + ",oldScrollY=" + oldScrollY);
        int titleBarHeight = binding.titleLayout.getHeight();
        int videoHeight;
        if (binding.videoView.isShown()) {
            videoHeight = binding.videoView.getHeight();
        } else {
            videoHeight = binding.gameDetailBanner.getHeight();
        }

        toggleVideoPlayback(scrollY, videoHeight);
        updateTitleBar(scrollY, titleBarHeight, videoHeight);
    }

    private void onTitleBarClick(View view) {
        checkDoubleClick();
    }

    /**
     * Observers are attached before requestData, so the LiveData results of the first load reach
     * onDetailLoaded and updateReviewInfo.
     */
    private void observeViewModel() {
        viewModel.gameDetail.observe(this, this::onDetailLoaded);
        viewModel.review.observe(this, this::updateReviewInfo);
        requestData();
    }

    /**
     * An id of 0 is treated as an empty result and skipped, which leaves the download button
     * disabled.
     */
    private void onDetailLoaded(GameDetailBean bean) {
        if (bean.getId() == 0) {
            return;
        }
        binding.buttonDownload.setDefaultApkText("立即下载 (" + bean.getApk().getSize() / 1024 / 1024 + "MB)", false);

        binding.buttonDownload.setApkNeedUpdateText("立即更新 (" + bean.getApk().getSize() / 1024 / 1024 + "MB)");
        ViewBindingAdapters.bindDownloadButton(binding.buttonDownload, bean);

        // For a game whose review is pending, the honor layout is hidden. After a 16 ms post, the
        // level text shows the first label or, when there are no labels but the reserves text is
        // set, that text followed by the reserve suffix.
        if (bean.getReverseHelper() != null && bean.getReverseHelper().isReviewPending()) {
            binding.layoutHonor.setVisibility(View.GONE);
            binding.tvGameLevel.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bean.labels != null && !bean.labels.isEmpty()) {
                        binding.tvGameLevel.setTextColor(-16576);
                        binding.tvGameLevel.setText(bean.labels.get(0));
                    } else if (bean.getStat() != null && !TextUtils.isEmpty(bean.getStat().reserves)) {
                        binding.tvGameLevel.setText(bean.getStat().reserves + "人预约");
                    }
                }
            }, 16);
        }
        // Builds the page's own log info from the bean, with source fixed to the detail page. The
        // caller's log info (when passed) and the report source (when set) then overwrite fields;
        // the report source wins for "from".
        GameLogInfo logInfo = GameLogInfo.newInstance()
                .fillBasicInfo(bean)
                .setPackageName(bean.getPackageName())
                .setDeviceId(u.a())
                .setVideoId(bean.getHeadVideo() == null ? "" : bean.getHeadVideo().getVideo_id())
                .setSource(PageType.DETAIL_PAGE);

        if (getIntent().hasExtra("extra_game_log_info")) {
            // Also stored in the field, which onStop reads to decide whether to send the search
            // stay event.
            this.logInfo = getIntent().getParcelableExtra("extra_game_log_info");

            if (this.logInfo != null) {
                logInfo.setCardPosition(this.logInfo.getCardPosition())
                        .setGamePosition(this.logInfo.getGamePosition())
                        .setQuery(this.logInfo.getQuery())
                        .setInstallType(this.logInfo.getInstallType())
                        .setQueryAttachedInfo(this.logInfo.getQueryAttachedInfo())
                        .setVideoDuration(this.logInfo.getVideoDuration())
                        .setFrom(this.logInfo.getSource().getValue());
            }
        }

        PageType reportFrom = (PageType) getIntent().getSerializableExtra("game_report_detail_source");
        if (reportFrom != null) {
            logInfo.setFrom(reportFrom.getValue());
        }
        // Only the first loaded detail sets the view model's log info. Later emissions keep it,
        // and the tag clicks, scroll reports and page duration all read it from there.
        if (viewModel.getLogInfo() == null) {
            viewModel.setLogInfo(logInfo);
        }

        ((GameReviewFragment) fragments[1]).setGameInfo(gameId, logInfo.getPackageName());
        binding.buttonDownload.setGameLogInfo(logInfo);
        if (binding.buttonDownload.getBindModel() != null) {
            binding.buttonDownload.getBindModel().setExtra(logInfo.toJsonObject());
        }
        binding.buttonDownload.setEnabled(true);
        String gameName = bean.getName();
        if (!TextUtils.isEmpty(gameName)) {
            // Titles longer than 10 characters are cut: a 14-character name shows its first 10
            // characters plus an ellipsis.
            if (gameName.length() > 10) {
                gameName = gameName.substring(0, 10) + "…";
            }
            binding.tvGameDetailTitle.setText(gameName);
        }

        // Auto download fires only when the intent asked for it and the review is not pending.
        // performClick runs after the button was enabled just above.
        if (getIntent().getBooleanExtra("auto_download", false)
                && (bean.getReverseHelper() == null || !bean.getReverseHelper().isReviewPending())) {
            binding.buttonDownload.performClick();
        }

        // Each tag gets its own inflated chip whose click opens search with the tag name. The
        // click event is logged only when the view model already holds log info.
        if (bean.getTags() != null && !bean.getTags().isEmpty()) {
            for (TagsBean tag : bean.getTags()) {
                VItemGameTagBinding tagBinding = VItemGameTagBinding.inflate(LayoutInflater.from(GameDetailActivity.this), binding.tagsLayout, false);
                tagBinding.setTagData(tag);
                tagBinding.tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tagName = tag.getName();
                        SearchActivity.launchWithQuery(GameDetailActivity.this, PageType.DETAIL_TAG, "", tagName);
                        if (viewModel.getLogInfo() != null) {
                            Bundle b = new Bundle();
                            b.putString("game_id", String.valueOf(gameId));
                            b.putString("pkg_name", String.valueOf(viewModel.getLogInfo().getPackageName()));
                            b.putString("game_name", String.valueOf(viewModel.getLogInfo().getGameName()));
                            b.putString("tagid", String.valueOf(tag.getId()));
                            EventLogger.dispatchEvent("detailpage_tag_click", b);
                        }
                    }
                });
                binding.tagsLayout.addView(tagBinding.getRoot());
            }
        }
        // The show events use the locally built log info, not the view model's copy.
        EventLogger.reportGameShow(logInfo);
        GameDetailEventLogger.reportDetailPageShow(logInfo);

        MissionManager.getInstance().reportMission("BROWSE_GAME_DETAIL", String.valueOf(bean.getId()));
    }

    /**
     * Hot reviews go to the info fragment only when the list is non-empty. Both count labels are
     * updated only for a positive count, so a count of 0 leaves their previous text.
     */
    private void updateReviewInfo(GameReviewModel review) {
        if (review.getHot() != null && review.getHot().size() > 0) {
            if (fragments[0] != null) {
                ((GameInfoFragment) fragments[0]).showReviews(review.getHot());
            }
        }
        if (review.getCount() > 0) {
            binding.tvReviewCount.setText(String.valueOf(review.getCount()));
            binding.tvReviewCountTop.setText(String.valueOf(review.getCount()));
        }
    }

    /**
     * Also binds the id and the source video id into the layout before asking the view model for
     * the detail and the reviews of the same gameId.
     */
    private void requestData() {
        long videoPosition = getIntent().getLongExtra("video_position", 0);
        binding.setId(gameId);
        String videoId = getIntent().getStringExtra("extra_from_video_id");
        binding.setTitle(videoId);

        // gameId must already be resolved by initDetailData, which runs before observeViewModel calls
        // this.
        viewModel.loadDetail(gameId);
        viewModel.loadReviews(gameId);
    }

    /**
     * The observer added here runs setupHeadVideo for each gameDetail value, in addition to
     * onDetailLoaded registered later in observeViewModel.
     */
    private void initVideoContext() {
        VideoContext videoContext = VideoContext.a(this);

        videoContext.a(getLifecycle(), new com.ss.android.videoshop.a.a.a_2(videoContext));
        viewModel.gameDetail.observe(GameDetailActivity.this, GameDetailActivity.this::setupHeadVideo);
    }

    /**
     * The banner is sized even when there is no head video, so a bean without a video still gets a
     * correctly sized banner.
     */
    private void setupHeadVideo(GameDetailBean bean) {
        if (bean == null) {
            return;
        }

        adjustBannerHeight(bean);

        VideoBean videoBean = bean.getHeadVideo();
        if (videoBean == null) {
            return;
        }

        // Black is the fallback when the cover color string cannot be parsed. Color.parseColor
        // throws for malformed input, and the exception is logged instead of stopping the setup.
        int color = Color.BLACK;
        try {
            color = Color.parseColor(videoBean.getCover().getColor());
        } catch (Exception e) {
            AppLogger.logError("game_detail", e.getLocalizedMessage());
        }

        videoDuration = videoBean.getDuration();
        adjustVideoHeight(videoBean.getWidth(), videoBean.getHeight());

        // Four layers are added to the video view. The before-play and toolbar layers are later
        // looked up by LayerIds in the listener below, and the replay layer in
        // isVideoLayerShowing.
        binding.videoView.a(new ColorForePlayLayer(color, videoBean.getCover().toImageBean()));
        binding.videoView.a(new LoadingLayer());
        binding.videoView.a(new AutoHideToolbarLayer());
        binding.videoView.a(new ReplayRecordLayer());

        binding.videoView.setAttachListener(null);
        // The overridden callback logs its code. It then refreshes the before-play layer's cover
        // and disables the auto-hide toolbar layer, each only when the layer found under its id
        // has the expected class.
        binding.videoView.a(new com.ss.android.videoshop.a.f.a_2() {

            @Override
            public void a(m inquirer, com.ss.android.videoshop.e.b_2 entity, int code) {
                super.a(inquirer, entity, code);
                AppLogger.logVerbose("GameDetailActivity", "onVideoStatusException: " + code);

                com.ss.android.videoshop.h.a.a_2 forePlayLayer = binding.videoView.a(LayerIds.BEFORE_PLAY_LAYER);

                if (forePlayLayer instanceof ColorForePlayLayer) {
                    ((ColorForePlayLayer) forePlayLayer).refreshCover();
                }

                com.ss.android.videoshop.h.a.a_2 toolbarLayer = binding.videoView.a(LayerIds.TOOLBAR_LAYER);
                if (toolbarLayer instanceof AutoHideToolbarLayer) {
                    ((AutoHideToolbarLayer) toolbarLayer).setEnabled(false);
                }
            }
        });
        // Playback is bound with the start position and source video id from the intent, so a page
        // opened from a feed video can carry that position over.
        long videoPosition = getIntent().getLongExtra("video_position", 0);
        String videoId = getIntent().getStringExtra("extra_from_video_id");
        ViewBindingAdapters.bindVideo(binding.videoView, videoBean, true, false, true, 2, Resolution.ExtremelyHigh, videoPosition, true, videoId);
    }

    /**
     * Scales the banner to the display width by its aspect ratio. On a 1080 px wide display, a
     * 1920x1080 cover gets 607 px. Portrait covers are capped at 19/12 of the width: 1000x2000
     * would give 2160 and is cut to 1710.
     */
    private void adjustBannerHeight(GameDetailBean bean) {
        ImageBean cover = bean.getBanner();
        if (cover == null) {
            return;
        }
        int coverWidth = cover.getWidth();
        int coverHeight = cover.getHeight();

        float displayWidth = (float) getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        int height2 = (int) ((float) coverHeight / coverWidth * displayWidth);
        ViewGroup.LayoutParams layoutParams = binding.gameDetailBanner.getLayoutParams();
        if (coverHeight > coverWidth) {


            int maxHeight = (int) (displayWidth * 19.0F / 12.0F);
            if (height2 > maxHeight) {
                layoutParams.height = maxHeight;
            } else {
                layoutParams.height = height2;
            }
        } else {
            layoutParams.height = height2;
        }


        binding.gameDetailBanner.setLayoutParams(layoutParams);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppLogger.logVerbose("GameDetailActivity", "dispatchTouchEvent: ");
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // lastTouchY minus the current y is positive when the finger moves up (content
                // scrolls down). A move of more than 20 px reports the scroll once per gesture.
                if (lastTouchY - ev.getY() > 20 && !swipeTriggered) {
                    swipeTriggered = true;
                    GameDetailEventLogger.reportDetailPageScroll(viewModel.getLogInfo(), true);
                    AppLogger.logVerbose("GameDetailActivity", "dispatchTouchEvent: 滚动着呢");
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swipeTriggered) {
                    // Removing before posting debounces the check: after several quick swipes only
                    // one check runs, 800 ms after the last lift.
                    MainThreadHandler.getMainHandler().removeCallbacks(relevantCheckTask);
                    MainThreadHandler.getMainHandler().postDelayed(relevantCheckTask, 800);
                }
                swipeTriggered = false;
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Skipped until the info fragment exists. The fragment tests visibility against the rank
     * layout.
     */
    private void checkRelevantShow() {
        if (fragments[0] == null) return;

        boolean visible = ((GameInfoFragment) fragments[0]).checkRelatedGamesVisible(binding.layoutGameRank);
        if (!relevantShown && visible) {
            GameDetailEventLogger.reportRelevantGameShow(viewModel.getLogInfo());
        }
        relevantShown = visible;
        AppLogger.logVerbose("GameDetailActivity", "checkRelevantShow: 游戏推荐是否展示？" + relevantShown);
    }

    /**
     * Same sizing rule as the banner, from the video's own dimensions. On a 1080 px display, a
     * 1280x720 video gets 607 px, and a 720x1280 video would get 1920, capped at 1710.
     */
    private void adjustVideoHeight(int videoWidth, int videoHeight) {
        float displayWidth = (float) getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        int height2 = (int) (displayWidth / ((float) videoWidth / (float) videoHeight));
        ViewGroup.LayoutParams layoutParams = binding.videoView.getLayoutParams();
        if (videoHeight > videoWidth) {


            int maxHeight = (int) (displayWidth * 19.0F / 12.0F);
            if (height2 > maxHeight) {
                layoutParams.height = maxHeight;
            } else {
                layoutParams.height = height2;
            }
        } else {
            layoutParams.height = height2;
        }


        binding.videoView.setLayoutParams(layoutParams);
    }

    /**
     * 更新顶部标题栏
     */
    private void updateTitleBar(int scrollY, int titleBarHeight, int videoHeight) {
        // dis is the scroll distance at which the header's bottom meets the title bar. With a 600
        // px header and a 150 px bar it is 450.
        int dis = videoHeight - titleBarHeight;
        if (Math.abs(scrollY) >= dis) {
            binding.titleLayout.setBackgroundColor(Color.WHITE);
            binding.gameDetailTitleBack.setImageResource(R.drawable.v_icon_title_back_black);
            DimenUtils.show(binding.layoutGameInfo);
        } else {
            binding.titleLayout.setBackgroundColor(Color.TRANSPARENT);
            binding.gameDetailTitleBack.setImageResource(R.drawable.v_icon_title_back_white);
            DimenUtils.show(binding.titleLayout);
            DimenUtils.hide(binding.layoutGameInfo);
        }
        // The alpha ramps linearly up to dis. With dis 450 and scrollY 225 the ratio is 0.5,
        // intRatio 127, and the color 0x7FFFFFFF (half-transparent white). At scrollY 0 the
        // gradient drawable is used instead of a fully transparent color.
        float ratio = Math.abs(scrollY) * 1.0F / dis;
        if (ratio > 1) {
            ratio = 1;
        }

        int intRatio = (int) (ratio * 255);
        int bgColor = (intRatio << 24) | 0x00ffffff;
        if (intRatio == 0) {
            binding.titleLayout.setBackgroundResource(R.drawable.v_bg_gradient_game_detail_title);
        } else {
            binding.titleLayout.setBackgroundColor(bgColor);
        }

        // The pinned copy of the tabs is shown once the in-page tab bar's top reaches the title
        // bar's bottom on screen. The title bar's 4 dp elevation is dropped at the same point, so
        // the pinned tabs sit flush under it.
        binding.clTabViewpager.getLocationOnScreen(locationBuffer);
        binding.clTabTop.setVisibility(locationBuffer[1] > titleBarHeight ? View.GONE : View.VISIBLE);
        binding.titleLayout.setElevation(locationBuffer[1] <= titleBarHeight ? 0 : DimenUtils.dp2px(4));
    }

    /**
     * 根据滚动暂停、播放视频
     */
    private void toggleVideoPlayback(int scrollY, int videoHeight) {
        // The threshold is half the header height, for example 300 px for a 600 px header. The
        // flag is set only when this method acted on the way down, so only that case is reversed
        // when scrolling back up.
        if (Math.abs(scrollY) > videoHeight / 2.0F) {
            if (binding.videoView.i()) {
                binding.videoView.j();
                videoPausedByScroll = true;
            }
        } else {
            if (videoPausedByScroll && binding.videoView.k()) {
                binding.videoView.g();
                videoPausedByScroll = false;
            }
        }
    }

    /**
     * Fragment order in the adapter fixes the tab indices used by currentTab, switchTab and the
     * fragments array.
     */
    private void setupTabs() {
        fragments[0] = GameInfoFragment.newInstance();
        fragments[1] = GameReviewFragment.newInstance();
        fragments[0].setPager(binding.viewPager);
        fragments[1].setPager(binding.viewPager);
        adapter = new DetailFragmentsAdapter(getSupportFragmentManager());
        adapter.addPage(fragments[0], "简介");
        adapter.addPage(fragments[1], "评价");

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes map the page to the top tab views and pass true, so the tab event is
                // logged as "slide".
                switchTab(position == 0 ? binding.tvTabDescTop : binding.tvTabReviewTop, true);

                binding.viewPager.setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The default tab is reported as "default" here because currentTab starts at 0. switchTab
        // for the info tab then returns early until the review tab has been selected.
        binding.viewPager.setCurrentPage(0);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(0);
        GameDetailEventLogger.reportEventWithMode("detailpage_summary_tab", "default");
    }

    /**
     * Passes false, so a tab change made through this entry point is logged as "click".
     */
    public void onTabChange(View view) {
        switchTab(view, false);
    }

    /**
     * currentTab is set before setCurrentItem. If the page change then triggers onPageSelected
     * again, that call hits the guard and returns, so each switch logs one event.
     */
    public void switchTab(View view, boolean viewPagerSwitch) {
        switch (view.getId()) {
            case R.id.tv_tab_desc:
            case R.id.tv_tab_desc_top:
                if (currentTab == 0) return;

                currentTab = 0;
                binding.viewPager.setCurrentItem(0, true);

                binding.tvTabDescTop.setTextColor(ContextCompat.getColor(this, R.color.v_hex_2b2318));
                binding.tvTabDesc.setTextColor(ContextCompat.getColor(this, R.color.v_hex_2b2318));
                binding.tvTabReviewTop.setTextColor(ContextCompat.getColor(this, R.color.v_hex_802b2318));
                binding.tvTabReview.setTextColor(ContextCompat.getColor(this, R.color.v_hex_802b2318));
                ObjectAnimator.ofFloat(binding.viewTabIndicator, "translationX", 0).setDuration(200).start();
                ObjectAnimator.ofFloat(binding.viewTabIndicatorTop, "translationX", 0).setDuration(200).start();

                GameDetailEventLogger.reportEventWithMode("detailpage_summary_tab", viewPagerSwitch ? "slide" : "click");
                break;
            case R.id.tv_tab_review:
            case R.id.tv_tab_review_top:
            // The review count labels act as review tab buttons too.
            case R.id.tv_review_count:
            case R.id.tv_review_count_top:
                if (currentTab == 1) return;

                currentTab = 1;
                binding.viewPager.setCurrentItem(1, true);
                binding.tvTabDescTop.setTextColor(ContextCompat.getColor(this, R.color.v_hex_802b2318));
                binding.tvTabDesc.setTextColor(ContextCompat.getColor(this, R.color.v_hex_802b2318));
                binding.tvTabReviewTop.setTextColor(ContextCompat.getColor(this, R.color.v_hex_2b2318));
                binding.tvTabReview.setTextColor(ContextCompat.getColor(this, R.color.v_hex_2b2318));
                // The indicators slide 76 dp for the review tab and back to 0 for the info tab.
                // Both the in-page and the pinned copy move together.
                ObjectAnimator.ofFloat(binding.viewTabIndicator, "translationX", DimenUtils.dp2px(76)).setDuration(200).start();
                ObjectAnimator.ofFloat(binding.viewTabIndicatorTop, "translationX", DimenUtils.dp2px(76)).setDuration(200).start();

                GameDetailEventLogger.reportEventWithMode("detailpage_comment_tab", viewPagerSwitch ? "slide" : "click");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        // 停止时保存当前视频播放进度
        stayVideoPosition = videoDuration > 0 ? (binding.videoView.getCurrentPosition() / 1000) : -1;

        super.onStop();
        if (logInfo != null) {
            String from = logInfo.getFrom();
            // Stay time is reported only for pages opened from search results or recommend
            // results. For example, 12,500 ms since resume is sent as "12".
            if (PageType.SEARCH_RESULT.getValue().equals(from) || "recommend_result".equals(from)) {
                Bundle b = new Bundle();
                b.putString("rank", "" + logInfo.getCardPosition());
                b.putString("stay_time", String.valueOf((System.currentTimeMillis() - resumeTime) / 1000));
                b.putString("detail_from", from);
                b.putString("search_attached_info", logInfo.getQueryAttachedInfo());
                EventLogger.dispatchEvent("search_detail_stay", b);
            }
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancels a pending related-games check so it cannot run against a destroyed page.
        MainThreadHandler.getMainHandler().removeCallbacks(relevantCheckTask);
        super.onDestroy();
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {

        super.onActivityReenter(resultCode, data);

        // Returning data goes to every info fragment the fragment manager holds.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fg : fragmentList) {
            if (fg instanceof GameInfoFragment) {
                ((GameInfoFragment) fg).onGalleryReturn(data);
            }
        }
    }

    @Override
    protected void onPageDuration(long duration) {
        VideoBean videoBean = viewModel.gameDetail.getValue() == null ? null : viewModel.gameDetail.getValue().getHeadVideo();
        GameLogInfo logInfo = viewModel.getLogInfo();
        if (logInfo == null) {
            return;
        }

        GameLogInfo info = GameLogInfo.newInstance()
                .setVideoId(videoBean == null ? "" : videoBean.getVideo_id())
                .setSource(logInfo.getSource())
                .setFrom(logInfo.getFrom())
                .setGameName(logInfo.getGameName())
                .setPackageName(logInfo.getPackageName())
                .setQuery(logInfo.getQuery())
                .setQueryAttachedInfo(logInfo.getQueryAttachedInfo())
                .setInstallType(logInfo.getInstallType())
                .setGameId(logInfo.getGameId());


        // When the replay layer reports looping, the full video duration is sent as the watched
        // length. Otherwise the position saved in onStop is sent.
        GameDetailEventLogger.reportDetailPageDuration(info, duration / 1000, isVideoLayerShowing() ? videoDuration : stayVideoPosition);
    }

    private boolean isVideoLayerShowing() {
        // Returns false when no layer is registered under the replay id or it has another class.
        com.ss.android.videoshop.h.a.a_2 replayRecordLayer = binding.videoView.a(LayerIds.REPLAY_RECORD_LAYER);

        if (replayRecordLayer instanceof ReplayRecordLayer) {
            return ((ReplayRecordLayer) replayRecordLayer).isLooped();
        }

        return false;
    }

    @Override
    public void onDoubleClick() {
        super.onDoubleClick();
        binding.nestedScrollView.scrollTo(0, 0);
        HomeEventReporter.reportScrollToTop("detail", false);
    }


    /**
     * Switches to the review tab as a "slide". It then scrolls so that the pager's top ends 120 dp
     * below the screen top: a pager at y 1500 with 120 dp equal to 360 px scrolls by 1140.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTabLayoutIndex(SelectTabEvent event) {
        switchTab(binding.tvTabReviewTop, true);
        int[] coord = new int[2];
        binding.viewPager.getLocationOnScreen(coord);
        binding.nestedScrollView.smoothScrollBy(0, coord[1] - DimenUtils.dp2px(this, 120));
    }

    /**
     * No thread mode is given, so EventBus uses its default posting mode and this runs on the
     * thread that posted the event. The package name is added only when log info exists.
     */
    @Subscribe
    public void openGameReviewActivity(OpenGameReviewEvent event) {
        if (event != null) {
            if (viewModel.getLogInfo() != null) {
                event.bean.setPkgName(viewModel.getLogInfo().getPackageName());
            }
            GameReviewActivity.start(this, event.type, event.bean);
        }
    }

    /**
     * Acts only while this page is the top activity and the finished package matches the button's
     * bound model. It then clicks the button again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void launchPluginGame(DownloadFinishEvent event) {
        if (binding == null) return;
        if (!ActivityStackManager.isTopActivity(GameDetailActivity.class)) {
            return;
        }

        GameDownloadModel model = binding.buttonDownload.getBindModel();
        if (model != null && event.model.getGamePackageName().equals(model.getGamePackageName())) {
            binding.buttonDownload.performClick();
        }
    }

    @Override
    public String getPageName() {
        return PageType.DETAIL_PAGE.getValue();
    }

    /**
     * Sends the installed-monitor feedback only when all of these hold: the intent has a summary
     * bean flagged as recommended, a non-empty recommend id, a feedback bean, and a non-empty URL
     * built from that id. Each missing piece returns silently.
     */
    private void handleRecommendFeedback() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        GameSummaryBean gameSummaryBean = intent.getParcelableExtra("game_summary");
        if (gameSummaryBean == null) {
            return;
        }

        if (!gameSummaryBean.isRecommend()) {
            return;
        }

        String recommendId = gameSummaryBean.getRecommendId();
        if (recommendId == null || recommendId.isEmpty()) {
            return;
        }
        FeedBackBean feedBackBean = intent.getParcelableExtra("extra_feedback_info");
        if (feedBackBean == null) {
            return;
        }
        String feedbackUrl = feedBackBean.getInstalledMonitorUrl(recommendId);
        if (feedbackUrl == null || feedbackUrl.isEmpty()) {
            return;
        }
        viewModel.sendFeedback(feedbackUrl);
    }
}
