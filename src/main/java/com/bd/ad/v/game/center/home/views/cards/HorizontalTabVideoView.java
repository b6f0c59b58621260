/*
 * Shows a home card with a horizontal row of category tabs above a horizontal row of small video
 * items, where picking a tab swaps the video row to that category's cards. bindCard passes the
 * card bean in, setGameItemList fills the tabs and shows the first category, and tab clicks go
 * through selectCategory. While the view is attached, a task repeating every five seconds gathers
 * the recommend ids of visible recommended items into one show-monitor URL, while clicks and
 * installs of recommended items each send their own URL through the CardFeedbackListener.
 * Exposure, scroll, tab and play-duration events go to EventLogger and the BaseVideoView reporting
 * hooks. setOnGameClickListener must be called before bindCard, because binding a list
 * dereferences that log context.
 */
package com.bd.ad.v.game.center.home.views.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.base.views.overscroll.OverScrollHelper;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalTabVideoViewLayoutBinding;
import com.bd.ad.v.game.center.home.callback.CardFeedbackListener;
import com.bd.ad.v.game.center.home.callback.VisibilityListener;
import com.bd.ad.v.game.center.home.adapter.BaseVideoAdapter;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.home.adapter.HorizontalSmallVideoAdapter;
import com.bd.ad.v.game.center.home.adapter.HorizontalVideoTabAdapter;
import com.bd.ad.v.game.center.home.exposure.ViewVisibleTracker;
import com.bd.ad.v.game.center.home.model.bean.CategoryGamesBean;
import com.bd.ad.v.game.center.home.model.bean.CategoryGamesCardBean;
import com.bd.ad.v.game.center.home.model.bean.FeedBackBean;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.model.CategoryBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HorizontalTabVideoView extends BaseVideoView implements VisibilityListener {
    private VHomeHorizontalTabVideoViewLayoutBinding binding;

    /**
     * Replaced wholesale by setGameItemList; the tab adapter is built around this initial empty
     * list and only gets the real tabs through setTabs.
     */
    private List<CategoryGamesBean> categoryGamesList = new ArrayList<>();
    private HorizontalVideoTabAdapter tabAdapter;
    private HorizontalSmallVideoAdapter smallVideoAdapter;
    /**
     * Log context whose log info tag is rewritten to the current category name each time it is
     * handed to the video adapter; it stays null until setOnGameClickListener is called.
     */
    private GameLogContext gameClickListener;
    /**
     * Tracks which video items are on screen; its callbacks drive the exposure and scroll events
     * and the collection of recommend ids.
     */
    private ViewVisibleTracker exposureHelper = new ViewVisibleTracker();

    private Context context;
    private CategoryBean category;
    /**
     * This card's position in the home feed as passed to bindCard; it is attached to every event
     * this view reports.
     */
    private int cardPosition;
    private CategoryGamesCardBean cardBean;
    /**
     * Ids of recommended items seen since the last flush; because it is a set, an item that
     * becomes visible repeatedly is sent once per batch. It is emptied after a URL is sent and on
     * every bindCard.
     */
    private Set<String> shownRecommendIds = new HashSet<>();
    private CardFeedbackListener feedbackCallback;
    /**
     * Reschedules itself before reporting, so the cycle keeps going: it runs once right after
     * startPolling posts it and then every 5000 ms until stopPolling removes it.
     */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            postDelayed(this, 5 * 1000);

            reportShowMonitor();
        }
    };

    public HorizontalTabVideoView(Context context) {
        this(context, null);
    }

    public HorizontalTabVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalTabVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflating with attachToRoot true adds the layout as a child of this view.
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.v_home_horizontal_tab_video_view_layout, this, true);

        LinearLayoutManager tabLayoutManger = new LinearLayoutManager(getContext());
        tabLayoutManger.setOrientation(RecyclerView.HORIZONTAL);
        binding.tabRv.setLayoutManager(tabLayoutManger);
        OverScrollHelper.setUpOverScroll(binding.tabRv, 1);
        // The tab adapter starts with the empty list; setGameItemList supplies the real tabs
        // later.
        tabAdapter = new HorizontalVideoTabAdapter(getContext(), categoryGamesList);
        binding.tabRv.setAdapter(tabAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.videoRv.setLayoutManager(layoutManager);
        // With nested scrolling off, the video row does not dispatch its scrolls to a
        // nested-scrolling parent.
        binding.videoRv.setNestedScrollingEnabled(false);
        OverScrollHelper.setUpOverScroll(binding.videoRv, 1);
        // Starts empty; items always come from the currently selected category.
        smallVideoAdapter = new HorizontalSmallVideoAdapter(new ArrayList<>(), 6);
        binding.videoRv.setAdapter(smallVideoAdapter);
        // Both the click and install callbacks produce feedback only for recommended games.
        smallVideoAdapter.setItemClickListener(this::reportRecommendClick);
        smallVideoAdapter.setInstallListener(this::reportInstalledClick);
        smallVideoAdapter.setVideoCallbacks(new BaseVideoAdapter.CardEventListener() {
            @Override
            public void onCardProgress(GameCardBean gameCardBean, long currentDuration) {
                AppLogger.logVerbose("HorizontalTabVideoView", "onPreRelease:position:" + (gameCardBean != null ? gameCardBean.getHeader_title() : "null"));
                // Posted so the report runs on the view's message queue after the adapter callback
                // has returned.
                post(() -> reportProgress(gameCardBean, currentDuration));
            }

            private void reportProgress(GameCardBean gameCardBean, long currentDuration) {
                reportVideoPlayDuration(gameCardBean, currentDuration, cardPosition, false);
            }

            @Override
            public void onCardPlayStateChanged(int position, int state, boolean isClick) {
                // Only a state change that did not come from a tap advances the row to the next
                // item.
                if (!isClick) {
                    scrollToNext(layoutManager, binding.videoRv, position);
                }
                // Looked up now, so a tab switch before the posted task runs cannot change the item.
                GameCardBean playedCard = smallVideoAdapter.getItems().get(position);
                // Play-state reports pass true here, whereas progress reports pass false.
                post(() -> reportVideoPlayDuration(playedCard, state, cardPosition, true));
            }
        });

        exposureHelper.setItemVisibleListener(binding.videoRv, new ViewVisibleTracker.ItemVisibleCallback() {
            @Override
            public void onItemVisible(View view, int position) {
                AppLogger.logVerbose("HorizontalTabVideoView", "onItemViewVisible:position:" + position);
                notifyAdapterItemVisible(binding.videoRv, view, position);
            }

            @Override
            public void onVisibleItemsCollected(Map<Integer, View> visibleItems) {
                // A scroll event is sent only when the tracker recorded a scroll source other than
                // NONE; the item-show event is sent on every collection.
                if (exposureHelper.getItemScrollSource() != ViewVisibleTracker.ScrollSource.NONE) {
                    onHomeCardScrolled(visibleItems, exposureHelper.getItemScrollSource(), binding.getCategoryGamesCard().id);
                }
                onItemShowEvent(visibleItems, binding.getCategoryGamesCard().id);

                if (visibleItems != null) {
                    collectRecommendIds(visibleItems);
                }
            }
        });
    }

    /**
     * Sends the click-monitor URL for a recommended game of the bound card; a missing item,
     * summary, card, feedback bean or URL ends the method without reporting.
     */
    private void reportRecommendClick(View view, GameCardBean cardBean, int adapterPos) {
        if (cardBean == null) {
            return;
        }

        GameSummaryBean gameSummary = cardBean.getGame_summary();
        if (gameSummary == null) {
            return;
        }

        // click
        if (!gameSummary.isRecommend()) {
            return;
        }
        if (this.cardBean == null) {
            return;
        }

        FeedBackBean feedBackBean = this.cardBean.getFeedBackBean();
        if (feedBackBean == null) {
            return;
        }

        String feedbackUrl = feedBackBean.getClickMonitorUrl(gameSummary.getRecommendId());
        if (feedbackUrl == null || feedbackUrl.isEmpty()) {
            return;
        }

        reportCardFeedback(feedbackUrl);
    }

    /**
     * Same chain as the click report, but uses the installed-monitor URL.
     */
    private void reportInstalledClick(GameCardBean cardBean) {
        if (cardBean == null) {
            return;
        }

        GameSummaryBean gameSummary = cardBean.getGame_summary();
        if (gameSummary == null) {
            return;
        }

        // install
        if (!gameSummary.isRecommend()) {
            return;
        }
        if (this.cardBean == null) {
            return;
        }

        FeedBackBean feedBackBean = this.cardBean.getFeedBackBean();
        if (feedBackBean == null) {
            return;
        }

        String feedbackUrl = feedBackBean.getInstalledMonitorUrl(gameSummary.getRecommendId());
        if (feedbackUrl == null || feedbackUrl.isEmpty()) {
            return;
        }

        reportCardFeedback(feedbackUrl);
    }

    /**
     * A null or empty list returns early, leaving the previous tabs and videos in place. Otherwise
     * the first category becomes current before bindGameClickListener, so the log tag names the
     * category that is shown.
     */
    private void setGameItemList(List<CategoryGamesBean> categoryGamesList) {
        if (categoryGamesList == null || categoryGamesList.isEmpty()) {
            return;
        }
        this.categoryGamesList = categoryGamesList;
        this.category = this.categoryGamesList.get(0).getCategory();
        bindGameClickListener();
        tabAdapter.setTabs(categoryGamesList);
        tabAdapter.notifyDataSetChanged();
        // The listener captures this list, so tab clicks index into the list that was bound with
        // it.
        tabAdapter.setTabClickListener(position -> {
            selectCategory(categoryGamesList, position);
        });
        // Logs the size before setItems, which is the previous category's item count.
        AppLogger.logVerbose("HorizontalTabVideoView", "setGameItemList:first list size():" + smallVideoAdapter.getItems().size());
        smallVideoAdapter.setItems(categoryGamesList.get(0).getCards());
        ViewBindingAdapters.setFakeBold(this.binding.headerTitle, 1.4f);
        smallVideoAdapter.notifyDataSetChanged();
    }

    /**
     * Order matters: the category and log tag are updated before the items change, the row is
     * reset to the start, and the visibility check is posted so it runs after the new items are
     * laid out rather than on the old views.
     */
    private void selectCategory(List<CategoryGamesBean> categoryGamesList, int position) {
        category = categoryGamesList.get(position).getCategory();
        bindGameClickListener();
        smallVideoAdapter.setItems(categoryGamesList.get(position).getCards());
        AppLogger.logVerbose("HorizontalTabVideoView", "setGameItemList:click list size():" + smallVideoAdapter.getItems().size());
        smallVideoAdapter.notifyDataSetChanged();
        binding.videoRv.scrollToPosition(0);
        binding.videoRv.post(this::onVisible);
        // Reports the tab selection as a video-card tag click with the selected category id.
        reportCardExposure();
    }

    /**
     * Requires both gameClickListener and category to be non-null. The same log context object is
     * mutated and then handed over again, so the adapter sees the new tag.
     */
    private void bindGameClickListener() {
        gameClickListener.getLogInfo().setTag(category.getName());
        smallVideoAdapter.setLogContext(gameClickListener);
    }

    public void setOnGameClickListener(GameLogContext gameClickListener) {
        this.gameClickListener = gameClickListener;
    }

    public void setHomeCardFeedbackCallback(CardFeedbackListener feedbackCallback) {
        this.feedbackCallback = feedbackCallback;
    }


    /**
     * Flushes pending ids first, while cardBean still refers to the old card, so they go out with
     * the old card's feedback bean and are not mixed into the new card's batch.
     */
    public void bindCard(CategoryGamesCardBean categoryGamesCard, int cardPosition) {
        reportShowMonitor();
        shownRecommendIds.clear();
        this.cardPosition = cardPosition;
        binding.setCategoryGamesCard(categoryGamesCard);
        setGameItemList(categoryGamesCard.getList());
        setTag(categoryGamesCard);
        cardBean = categoryGamesCard;
        // Posted so the visible items are collected after the new items are laid out.
        this.post(this::reportVisibleCards);
    }

    /**
     * Returns the id of the category at the tab adapter's selected position, or 0 when that index
     * is beyond the list, for example before any list has been bound.
     */
    public int getSelectedCategoryId() {
        if (categoryGamesList != null && categoryGamesList.size() > tabAdapter.selectedPosition) {
            return categoryGamesList.get(tabAdapter.selectedPosition).getCategory().getId();
        }
        return 0;
    }

    private void reportCardExposure() {
        AppLogger.logVerbose("HorizontalTabVideoView", "cateID :" + getSelectedCategoryId() + ",cardid:" + binding.getCategoryGamesCard().id + ",cardPosition:" + cardPosition + ",title:" + binding.getCategoryGamesCard().getHeader_title());
        EventLogger.reportVideoCardTagClick(getSelectedCategoryId(), binding.getCategoryGamesCard().id, cardPosition, binding.getCategoryGamesCard().getHeader_title());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // startPolling removes any pending instance first, so reattaching never starts a second
        // chain.
        startPolling();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        exposureHelper.resetLastVisiblePosition();

        stopPolling();
        // Polling has just stopped, so ids still pending are flushed here rather than left
        // waiting.
        reportShowMonitor();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        AppLogger.logVerbose("HorizontalTabVideoView", "checkVisible");
        exposureHelper.checkItemVisible(binding.videoRv, false);
    }

    @Override
    protected void onCardScrolled(int cardPosition, ViewVisibleTracker.ScrollSource source, long cardId) {
        AppLogger.logVerbose("HorizontalTabVideoView", "position:" + cardPosition + ",manual slide:" + source + ",cardid:" + cardId);
        EventLogger.reportVideoCardScroll(cardPosition, source, cardId);
    }

    @Override
    protected void reportItemShow(int currentVisibleItem, long cardId) {
        // currentVisibleItem is an index into the adapter's current items and must be in range.
        GameCardBean item = smallVideoAdapter.getItems().get(currentVisibleItem);
        GameSummaryBean game_summary = item.getGame_summary();
        // A missing summary reports id 0 and an empty name and package, a missing video reports an
        // empty video id, and the install type falls back to "NATIVE".
        GameLogInfo gameLogInfo = buildLogInfo(game_summary != null ? game_summary.getId() : 0,
                game_summary != null ? game_summary.getName() : "",
                item.getVideo() != null ? item.getVideo().getVideo_id() : "");
        gameLogInfo.setCardId(cardId);
        gameLogInfo.setCardPosition(cardPosition);
        gameLogInfo.setCardTitle(binding.getCategoryGamesCard().getHeader_title());
        gameLogInfo.setGamePosition(currentVisibleItem);
        gameLogInfo.setSource(PageType.TAG_VIDEO_CARD);
        gameLogInfo.setTag(category != null ? category.getName() : "");
        gameLogInfo.setPackageName(game_summary != null ? game_summary.getPackageName() : "");
        gameLogInfo.setInstallType(game_summary != null ? game_summary.getBootMode() : "NATIVE");
        AppLogger.logVerbose("HorizontalTabVideoView", "gameloginfo:" + gameLogInfo.toBundle().toString());
        EventLogger.reportGameShow(gameLogInfo);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        AppLogger.logVerbose("HorizontalTabVideoView", "onEventVisibleCheck()");
        // On becoming visible, the items already on screen are added to the pending ids; the
        // tracker is notified whether or not the view is visible.
        if (exposureHelper != null) {if(isVisible) reportVisibleCards();
            exposureHelper.notifyItemVisible(binding.videoRv);
        }
    }

    /**
     * Feedback is dropped when no callback has been set.
     */
    private void reportCardFeedback(String url) {
        if (feedbackCallback != null) {
            feedbackCallback.onCardFeedback(url);
        }
    }

    /**
     * Removing before posting keeps at most one pending instance, so calling this twice does not
     * double the reporting rate.
     */
    private void startPolling() {
        stopPolling();
        post(pollRunnable);
    }

    private void stopPolling() {
        removeCallbacks(pollRunnable);
    }

    /**
     * Batches every pending id into one show-monitor URL. When there is no card, no feedback bean
     * or no URL, the ids are kept for a later flush; they are cleared only after a URL has been
     * sent.
     */
    private void reportShowMonitor() {
        if (shownRecommendIds.isEmpty()) {
            return;
        }

        if (cardBean == null) {
            return;
        }

        FeedBackBean feedBackBean = cardBean.getFeedBackBean();
        if (feedBackBean == null) {
            return;
        }

        // The ids follow the HashSet's iteration order, not the order in which they were seen.
        String recommendIds[] = shownRecommendIds.toArray(new String[0]);

        String feedbackUrl = feedBackBean.getShowMonitorUrl(recommendIds);
        if (feedbackUrl == null || feedbackUrl.isEmpty()) {
            return;
        }

        reportCardFeedback(feedbackUrl);

        shownRecommendIds.clear();
    }

    /**
     * A null map means nothing was collected and no ids are added.
     */
    private void reportVisibleCards() {
        Map<Integer, View> items = exposureHelper.collectVisibleItems(binding.videoRv);

        if (items == null) {
            return;
        }

        collectRecommendIds(items);
    }

    /**
     * Adds the ids of visible recommended items only. For example, visible positions 0, 1 and 2
     * where only item 1 is recommended with id "r1" add just "r1"; items that are not found, not
     * recommended or have an empty id are skipped.
     */
    private void collectRecommendIds(Map<Integer, ?> items) {
        // show
        for (int position : items.keySet()) {
            GameCardBean cardBean = smallVideoAdapter.getItem(position);
            if (cardBean == null) {
                continue;
            }

            GameSummaryBean gameSummary = cardBean.getGame_summary();
            if (gameSummary == null) {
                continue;
            }

            if (!gameSummary.isRecommend()) {
                continue;
            }

            String recommendId = gameSummary.getRecommendId();
            if (recommendId == null || recommendId.isEmpty()) {
                continue;
            }

            shownRecommendIds.add(recommendId);
        }
    }
}
