/*
 * Shows the top video card as a horizontal RecyclerView of game cards, and turns what the user
 * sees and does into log events and feedback monitor calls. bindCard loads a card after flushing
 * and resetting the shown-id set. The ViewVisibleTracker callback and checkExposure add the
 * recommend ids of visible recommended games to that set. reportShown sends them as one show
 * monitor url through the CardFeedbackListener, then clears it. Clicks and installs from the
 * adapter send click and installed monitors at once, and the playback callback logs play duration
 * and moves the row on when a video ends.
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
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalVideoViewLayoutBinding;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.home.adapter.HorizontalBigVideoAdapter;
import com.bd.ad.v.game.center.home.adapter.VideoCallbacks;
import com.bd.ad.v.game.center.home.callback.CardFeedbackListener;
import com.bd.ad.v.game.center.home.callback.VisibilityListener;
import com.bd.ad.v.game.center.home.exposure.ViewVisibleTracker;
import com.bd.ad.v.game.center.home.model.bean.FeedBackBean;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.model.bean.TopVideoCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 顶部横滑大视频卡片 (card type 1): big video cards of the top card, the most visible one plays, and
 * the row moves on to the next card when a video ends.
 */
public class HorizontalBigVideoView extends BaseVideoView implements VisibilityListener {
    private Context context;
    private VHomeHorizontalVideoViewLayoutBinding binding;
    private HorizontalBigVideoAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Watches videoRv for visible items. Its callbacks drive game-show logging, scroll logging and
     * shown-id collection.
     */
    private ViewVisibleTracker exposureTracker = new ViewVisibleTracker();
    private CardFeedbackListener feedbackCallback;
    private TopVideoCardBean cardBean;
    /**
     * Recommend ids seen since the last show report that went out. As a set, it sends a game seen
     * many times only once per report.
     */
    private Set<String> shownRecommendIds = new HashSet<>();
    /**
     * Flushes shownRecommendIds every 5000 ms while the view is attached.
     */
    private Runnable monitorRunnable = new Runnable() {
        @Override
        public void run() {
            // Rescheduling before reporting keeps the 5000 ms cycle going each run. Only
            // removeCallbacks in onAttachedToWindow or onDetachedFromWindow stops it.
            postDelayed(this, 5000);
            reportShown();
        }
    };

    public HorizontalBigVideoView(Context context) {
        this(context, null);
    }

    public HorizontalBigVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalBigVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout is added under this view and videoRv exists before
        // the layout manager, adapter and tracker below are set up.
        binding = DataBindingUtil.inflate(inflater, R.layout.v_home_horizontal_video_view_layout, this, true);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.videoRv.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the horizontal row does not take part in nested scrolling
        // with a scrolling parent.
        binding.videoRv.setNestedScrollingEnabled(false);

        // The adapter starts with an empty list; bindCard supplies the cards later.
        adapter = new HorizontalBigVideoAdapter(context, new ArrayList<>(), 1);
        binding.videoRv.setAdapter(adapter);
        adapter.setItemClickListener((view, card) -> reportClick(card));
        adapter.setInstallListener(this::reportInstalled);
        adapter.setPlayCallback(new VideoCallbacks.PositionListener() {
            @Override
            public void onPlaybackPosition(int cardPosition, int playPosition) {
                // position is the card's place in the home feed, set in bindCard and separate from
                // cardPosition inside this row. false marks a play still in progress.
                reportVideoPlayDuration(adapter.getCard(cardPosition), playPosition, position, false);
            }

            @Override
            public void onPlaybackEnded(int cardPosition, int playPosition, boolean finalVideo) {
                reportVideoPlayDuration(adapter.getCard(cardPosition), playPosition, position, true);
                // After the finished play is logged, the row scrolls on from the card whose video
                // just ended.
                scrollToNext(layoutManager, binding.videoRv, cardPosition);
            }
        });

        exposureTracker.setItemVisibleListener(binding.videoRv, new ViewVisibleTracker.ItemVisibleCallback() {
            @Override
            public void onItemVisible(View itemView, int itemPosition) {
                notifyAdapterItemVisible(binding.videoRv, itemView, itemPosition);
            }

            @Override
            public void onVisibleItemsCollected(Map<Integer, View> visibleItemViews) {
                // 0 stands for "no card bound yet", so callbacks that fire before bindCard still
                // log.
                long cardId = cardBean != null ? cardBean.id : 0;
                // No scroll event is logged when the source is NONE, but item shows below are
                // logged either way.
                if (exposureTracker.getItemScrollSource() != ViewVisibleTracker.ScrollSource.NONE) {
                    onHomeCardScrolled(visibleItemViews, exposureTracker.getItemScrollSource(), cardId);
                }
                // Every collection logs item shows, and the same items then feed the shown-id set.
                onItemShowEvent(visibleItemViews, cardId);
                if (visibleItemViews != null) {
                    collectShownIds(visibleItemViews);
                }
            }
        });
    }

    public void bindCard(TopVideoCardBean bean, int position) {
        // Ids gathered for the previous card are flushed while cardBean still points at it, so
        // they go out with that card's feedback bean instead of being cleared unsent.
        reportShown();
        shownRecommendIds.clear();
        this.position = position;
        this.cardBean = bean;
        binding.setTopVideoCard(bean);
        setTag(bean);
        List<GameCardBean> cards = bean.getComposeList();
        // A null compose list becomes an empty one, so the adapter never holds null.
        adapter.setCards(cards != null ? cards : new ArrayList<>());
        adapter.notifyDataSetChanged();
        // Posted so the check reads the RecyclerView after it has laid out the new items. Run
        // right away, it would still see the old children.
        post(this::checkExposure);
    }

    public void setOnGameClickListener(GameLogContext gameLogContext) {
        adapter.setLogInfoProvider(gameLogContext);
    }

    public void setHomeCardFeedbackCallback(CardFeedbackListener feedbackCallback) {
        this.feedbackCallback = feedbackCallback;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // BaseVideoView's onVisible runs first, then the items already on screen are checked
        // again.
        exposureTracker.checkItemVisible(binding.videoRv, false);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            // Items already on screen count as shown once the card becomes visible. The tracker is
            // notified whether the card became visible or hidden.
            checkExposure();
        }
        exposureTracker.notifyItemVisible(binding.videoRv);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        exposureTracker.resetLastVisiblePosition();
        // Removing first means repeated attaches without a detach still run a single monitor loop.
        // post runs the first flush on a later pass of the UI thread's message queue.
        removeCallbacks(monitorRunnable);
        post(monitorRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The tracker's last visible position is reset here, as it is on attach.
        exposureTracker.resetLastVisiblePosition();
        removeCallbacks(monitorRunnable);
        // A final flush, so ids gathered since the last 5000 ms tick are not lost when the view
        // leaves the window.
        reportShown();
    }

    @Override
    protected void onCardScrolled(int maxPosition, ViewVisibleTracker.ScrollSource scrollSource, long cardId) {
        EventLogger.reportVideoCardScroll(maxPosition, scrollSource, cardId);
    }

    @Override
    protected void reportItemShow(int itemPosition, long cardId) {
        // A null card logs nothing.
        GameCardBean card = adapter.getCard(itemPosition);
        if (card == null) {
            return;
        }
        GameSummaryBean summary = card.getGame_summary();
        // A missing summary or video falls back to id 0 and empty strings, so a partial card still
        // logs.
        GameLogInfo info = buildLogInfo(summary != null ? summary.getId() : 0,
                summary != null ? summary.getName() : "",
                card.getVideo() != null ? card.getVideo().getVideo_id() : "");
        info.setCardId(cardId);
        info.setCardPosition(this.position);
        info.setCardTitle(cardBean != null ? cardBean.getHeader_title() : "");
        info.setGamePosition(itemPosition);
        info.setSource(PageType.TOP_CARD);
        info.setPackageName(summary != null ? summary.getPackageName() : "");
        // Without a summary the install type defaults to "NATIVE". The todayFlag is "yes" only for
        // a summary marked hot.
        info.setInstallType(summary != null ? summary.getBootMode() : "NATIVE");
        info.setTodayFlag(summary != null && summary.isHot() ? "yes" : "no");
        AppLogger.logVerbose("HorizontalBigVideoView", "gameloginfo:" + info.toBundle().toString());
        EventLogger.reportGameShow(info);
    }

    private void reportClick(GameCardBean card) {
        String recommendId = recommendIdOf(card);
        FeedBackBean feedback = cardBean != null ? cardBean.getFeedBackBean() : null;
        // Feedback needs both a recommend id and the card's feedback bean. Tapping a game that is
        // not recommended sends nothing.
        if (recommendId == null || feedback == null) {
            return;
        }
        sendFeedback(feedback.getClickMonitorUrl(recommendId));
    }

    private void reportInstalled(GameCardBean card) {
        String recommendId = recommendIdOf(card);
        FeedBackBean feedback = cardBean != null ? cardBean.getFeedBackBean() : null;
        if (recommendId == null || feedback == null) {
            return;
        }
        sendFeedback(feedback.getInstalledMonitorUrl(recommendId));
    }

    private void reportShown() {
        // With no ids, no card or no feedback bean, nothing is sent and the set is kept as it is.
        if (shownRecommendIds.isEmpty() || cardBean == null || cardBean.getFeedBackBean() == null) {
            return;
        }
        // All ids go out in one url, e.g. ids {"a","b"} make one show monitor call covering both.
        // The array follows HashSet order, not the order the ids were seen.
        String url = cardBean.getFeedBackBean().getShowMonitorUrl(shownRecommendIds.toArray(new String[0]));
        if (url == null || url.isEmpty()) {
            return;
        }
        sendFeedback(url);
        // The set is cleared only after a send. A null or empty url leaves the ids for the next
        // tick.
        shownRecommendIds.clear();
    }

    private void checkExposure() {
        Map<Integer, View> items = exposureTracker.collectVisibleItems(binding.videoRv);
        if (items != null) {
            collectShownIds(items);
        }
    }

    private void collectShownIds(Map<Integer, ?> items) {
        // Keys are adapter positions reported by the tracker; each is looked up back to its card.
        for (int key : items.keySet()) {
            String recommendId = recommendIdOf(adapter.getCard(key));
            if (recommendId != null) {
                shownRecommendIds.add(recommendId);
            }
        }
    }

    /**
     * The recommend id of a recommended game, or null.
     */
    private static String recommendIdOf(GameCardBean card) {
        GameSummaryBean summary = card != null ? card.getGame_summary() : null;
        // Only recommended games have ids to report. A null card, a null summary or a game that is
        // not recommended gives null.
        if (summary == null || !summary.isRecommend()) {
            return null;
        }
        String recommendId = summary.getRecommendId();
        // An empty id is treated like null, so callers need only one null check.
        return recommendId == null || recommendId.isEmpty() ? null : recommendId;
    }

    private void sendFeedback(String url) {
        // The url is dropped when no listener is set yet or the url is empty.
        if (feedbackCallback != null && url != null && !url.isEmpty()) {
            feedbackCallback.onCardFeedback(url);
        }
    }
}
