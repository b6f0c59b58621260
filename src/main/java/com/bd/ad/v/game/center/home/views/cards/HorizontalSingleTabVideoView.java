/*
 * A horizontally scrolling card of small game videos: it fills a RecyclerView from a bound list
 * bean and routes item clicks, installs and video play-state changes into event reports and
 * monitor URLs. The visibility tracker and checkExposure add the recommend IDs of visible
 * recommended games to a set. reportShown turns that set into one show-monitor URL for the bound
 * card's feedback bean. The set is flushed by a timer that runs while the view is attached, before
 * each rebind and on detach, and it is cleared on rebind. As a result, IDs are reported only
 * against the card they were seen on.
 */
package com.bd.ad.v.game.center.home.views.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.base.views.overscroll.OverScrollHelper;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalSingleTabVideoViewLayoutBinding;
import com.bd.ad.v.game.center.home.callback.CardFeedbackListener;
import com.bd.ad.v.game.center.home.callback.VisibilityListener;
import com.bd.ad.v.game.center.home.adapter.BaseVideoAdapter;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.home.adapter.HorizontalSmallVideoAdapter;
import com.bd.ad.v.game.center.home.exposure.ViewVisibleTracker;
import com.bd.ad.v.game.center.home.model.bean.FeedBackBean;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.model.bean.GameCardListCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 横滑游戏卡片
 */
public class HorizontalSingleTabVideoView extends BaseVideoView implements VisibilityListener {
    private Context context;
    private VHomeHorizontalSingleTabVideoViewLayoutBinding binding;
    private HorizontalSmallVideoAdapter adapter;
    /**
     * Tracks which RecyclerView children are on screen and feeds both the game-show events and the
     * shown-ID set.
     */
    private ViewVisibleTracker exposureTracker = new ViewVisibleTracker();
    private CardFeedbackListener feedbackCallback;
    private GameCardListCardBean cardListBean;
    /**
     * Recommend IDs seen since the last successful show report; cleared after each send and on
     * each rebind.
     */
    private Set<String> shownRecommendIds = new HashSet<>();
    private Runnable monitorRunnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself before reporting, so it repeats every 5000 ms until stopMonitor
            // removes it.
            postDelayed(this, 5000);
            reportShown();
        }
    };

    public HorizontalSingleTabVideoView(Context context) {
        this(context, null);
    }

    public HorizontalSingleTabVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalSingleTabVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.v_home_horizontal_single_tab_video_view_layout, this, true);
        LinearLayoutManager videoLinearLayoutManager = new LinearLayoutManager(getContext());
        videoLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.videoRv.setLayoutManager(videoLinearLayoutManager);
        binding.videoRv.setNestedScrollingEnabled(false);
        OverScrollHelper.setUpOverScroll(binding.videoRv, 1);

        adapter = new HorizontalSmallVideoAdapter(new ArrayList<>(), 5);
        binding.videoRv.setAdapter(adapter);
        adapter.setItemClickListener((view, card, position) -> {
            reportClick(view, card, position);
        });
        adapter.setInstallListener(card -> {
            reportInstalled(card);
        });
        adapter.setVideoCallbacks(new BaseVideoAdapter.CardEventListener() {
            @Override
            public void onCardPlayStateChanged(int index, int prevState, boolean allow) {
                GameCardBean item = adapter.getItems().get(index);
                reportVideoPlayDuration(item, prevState, position, true);
                scrollToNext(videoLinearLayoutManager, binding.videoRv, index);
            }

            @Override
            public void onCardProgress(GameCardBean card, long progress) {
                reportVideoPlayDuration(card, progress, position, false);
            }
        });

        exposureTracker.setItemVisibleListener(binding.videoRv, new ViewVisibleTracker.ItemVisibleCallback() {
            @Override
            public void onItemVisible(View itemView, int position) {
                notifyAdapterItemVisible(binding.videoRv, itemView, position);
            }

            @Override
            public void onVisibleItemsCollected(Map<Integer, View> visibleItemViews) {
                // Scroll events are logged only when the tracker recorded a scroll source other
                // than NONE. A collection caused by visibility alone still logs item shows but no
                // scroll.
                if (exposureTracker.getItemScrollSource() != ViewVisibleTracker.ScrollSource.NONE) {
                    // The card id comes from the bean set by bindCard.
                    onHomeCardScrolled(visibleItemViews, exposureTracker.getItemScrollSource(), binding.getGameCard().id);
                }
                onItemShowEvent(visibleItemViews, binding.getGameCard().id);
                if (visibleItemViews != null) {
                    collectShownIds(visibleItemViews);
                }
            }
        });
    }

    /**
     * Forwards a click-monitor URL only for a recommended game with a non-empty URL. Each missing
     * link (card, summary, bound list bean, feedback bean) ends the call without reporting.
     */
    private void reportClick(View view, GameCardBean card, int position) {
        if (card == null) {
            return;
        }
        GameSummaryBean gameSummaryBean = card.getGame_summary();
        if (gameSummaryBean == null) {
            return;
        }
        if (!gameSummaryBean.isRecommend()) {
            return;
        }
        // Read once into a local so every check and the final use see the same bean.
        GameCardListCardBean cardListBean = this.cardListBean;
        if (cardListBean == null) {
            return;
        }
        FeedBackBean feedbackBean = cardListBean.getFeedBackBean();
        if (feedbackBean == null) {
            return;
        }
        String url = feedbackBean.getClickMonitorUrl(gameSummaryBean.getRecommendId());
        if (url == null || url.isEmpty()) {
            return;
        }
        sendFeedback(url);
    }

    /**
     * Same guard chain as reportClick, but asks the feedback bean for the install-monitor URL.
     */
    private void reportInstalled(GameCardBean card) {
        if (card == null) {
            return;
        }
        GameSummaryBean gameSummaryBean = card.getGame_summary();
        if (gameSummaryBean == null) {
            return;
        }
        if (!gameSummaryBean.isRecommend()) {
            return;
        }
        GameCardListCardBean cardListBean = this.cardListBean;
        if (cardListBean == null) {
            return;
        }
        FeedBackBean feedbackBean = cardListBean.getFeedBackBean();
        if (feedbackBean == null) {
            return;
        }
        String url = feedbackBean.getInstalledMonitorUrl(gameSummaryBean.getRecommendId());
        if (url == null || url.isEmpty()) {
            return;
        }
        sendFeedback(url);
    }

    private void setData(List<GameCardBean> data) {
        // Replaces the whole item list and refreshes every row, with no diffing.
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }

    public void bindCard(GameCardListCardBean bean, int position) {
        // Flushing before cardListBean is replaced sends the pending IDs under the old card's
        // feedback bean. The clear then drops anything that could not be sent, so it never leaks
        // into the new card.
        reportShown();
        shownRecommendIds.clear();
        this.position = position;
        binding.setGameCard(bean);
        setData(bean.getList());
        setTag(bean);
        cardListBean = bean;
        // Posted so the visible items are collected on a later message, after the RecyclerView has
        // had a chance to lay out the new list.
        post(() -> checkExposure());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppLogger.logVerbose("HorizontalSingleTabVideoView", "onDetachedFromWindow:");
        // Resetting the last visible position lets items be counted as newly visible when the view
        // comes back.
        exposureTracker.resetLastVisiblePosition();
        // The timer is stopped before the final flush, so no tick can run after detach.
        stopMonitor();
        reportShown();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppLogger.logVerbose("HorizontalSingleTabVideoView", "onAttachedToWindow:");
        exposureTracker.resetLastVisiblePosition();
        startMonitor();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        AppLogger.logVerbose("HorizontalSingleTabVideoView", "checkVisible");
        // The false argument is passed straight to the tracker.
        exposureTracker.checkItemVisible(binding.videoRv,false);
    }

    @Override
    protected void onCardScrolled(int position, ViewVisibleTracker.ScrollSource scrollSource, long cardId) {
        EventLogger.reportVideoCardScroll(position, scrollSource, cardId);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        AppLogger.logVerbose("HorizontalSingleTabVideoView", "onEventVisibleCheck()");
        if (exposureTracker != null) {
            // Only the change to visible needs checkExposure. The tracker is notified in
            // both directions.
            if(visible){
                checkExposure();
            }
            exposureTracker.notifyItemVisible(binding.videoRv);
        }
    }

    @Override
    protected void reportItemShow(int position, long cardId) {
        // Builds the game-show event for the item at this adapter position. A missing summary
        // falls back to id 0, empty name and package, install type "NATIVE" and today flag "no". A
        // missing video gives an empty video id. For example, a hot game yields today flag "yes".
        GameCardBean card = adapter.getItems().get(position);
        GameSummaryBean gameSummaryBean = card.getGame_summary();
        GameLogInfo info = buildLogInfo(gameSummaryBean != null ? gameSummaryBean.getId() : 0,
                gameSummaryBean != null ? gameSummaryBean.getName() : "",
                card.getVideo() != null ? card.getVideo().getVideo_id() : "");
        info.setCardId(cardId);
        // Card position is this view's slot in the feed; game position, set next, is the item's
        // index inside the card.
        info.setCardPosition(this.position);
        info.setCardTitle(binding.getGameCard().getHeader_title());
        info.setGamePosition(position);
        info.setSource(PageType.VIDEO_CARD);
        info.setPackageName(gameSummaryBean != null ? gameSummaryBean.getPackageName() : "");
        info.setInstallType(gameSummaryBean != null ? gameSummaryBean.getBootMode() : "NATIVE");
        info.setTodayFlag(gameSummaryBean!=null&&gameSummaryBean.isHot()?"yes":"no");
        AppLogger.logVerbose("HorizontalSingleTabVideoView", "gameloginfo:" + info.toBundle().toString());
        EventLogger.reportGameShow(info);
    }

    public void setOnGameClickListener(GameLogContext gameLogContext) {
        adapter.setLogContext(gameLogContext);
    }

    public void setHomeCardFeedbackCallback(CardFeedbackListener feedbackCallback) {
        this.feedbackCallback = feedbackCallback;
    }

    private void sendFeedback(String url) {
        if (feedbackCallback != null) {
            feedbackCallback.onCardFeedback(url);
        }
    }

    private void startMonitor(){
        stopMonitor();
        // Unlike a delayed start, post runs the first flush on the next loop pass; later flushes
        // follow every 5000 ms.
        post(monitorRunnable);
    }

    private void stopMonitor() {
        removeCallbacks(monitorRunnable);
    }

    private void reportShown() {
        // An empty set returns at once, so ticks with nothing new send nothing.
        if(shownRecommendIds.isEmpty()) {
            return;
        }
        GameCardListCardBean cardListBean = this.cardListBean;
        if (cardListBean == null) {
            return;
        }
        FeedBackBean feedbackBean = cardListBean.getFeedBackBean();
        if (feedbackBean == null) {
            return;
        }
        String url = feedbackBean.getShowMonitorUrl(shownRecommendIds.toArray(new String[0]));
        if (url == null || url.isEmpty()) {
            return;
        }
        sendFeedback(url);
        // Clearing only after a URL was produced keeps the IDs for a later flush when the bean or
        // URL is missing.
        shownRecommendIds.clear();
    }

    private void checkExposure() {
        // Only collects IDs; sending them is left to reportShown.
        Map<Integer, View> items = exposureTracker.collectVisibleItems(binding.videoRv);
        if (items != null) {
            collectShownIds(items);
        }
    }

    /**
     * Only the map keys (adapter positions) are read. For positions {0, 1, 2} where item 1 is not
     * recommended, the set gains the recommend IDs of items 0 and 2. An ID already in the set is
     * not added twice, however often its item is collected.
     */
    private void collectShownIds(Map<Integer, ?> items) {
        Set<Integer> keys = items.keySet();
        for(int key : keys){
            GameCardBean card = adapter.getItem(key);
            // A position with no item in the adapter is skipped rather than failing.
            if (card == null) {
                continue;
            }
            GameSummaryBean gameSummaryBean = card.getGame_summary();
            if (gameSummaryBean == null || !gameSummaryBean.isRecommend()) {
                continue;
            }
            String recommendId = gameSummaryBean.getRecommendId();
            // Null or empty recommend IDs are skipped, so every ID in the set is non-empty.
            if (recommendId != null && !recommendId.isEmpty()) {
                shownRecommendIds.add(recommendId);
            }
        }
    }
}
