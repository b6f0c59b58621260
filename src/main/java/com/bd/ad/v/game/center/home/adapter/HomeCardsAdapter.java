/*
 * Builds the home feed's card views from a list of BaseCardBean, using each card's cardType as the
 * RecyclerView view type. onCreateViewHolder picks the view class, bindCard casts itemView back
 * and binds the card, and each feedback callback it installs is routed to one
 * CardFeedbackListener. Two visibility passes run on maps of position to CardVisibility supplied
 * by the caller. notifyCheckVisible chooses the most visible card among types 5, 8, 6 and 1 and
 * moves onVisible/onHidden between cards, tracking lastVisiblePosition and visibleCallback across
 * calls. dispatchVisibleEvents sends onVisibilityChanged(true) to certain cards that are new since
 * its previous call, and keeps the ones at least 66% visible. SpaceItemDecoration adds top spacing
 * between items.
 */
package com.bd.ad.v.game.center.home.adapter;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.home.callback.CardFeedbackListener;
import com.bd.ad.v.game.center.home.callback.CardPlaybackCallback;
import com.bd.ad.v.game.center.home.callback.VisibilityListener;
import com.bd.ad.v.game.center.home.exposure.ViewVisibleTracker.CardVisibility;
import com.bd.ad.v.game.center.home.model.bean.CategoryGamesCardBean;
import com.bd.ad.v.game.center.home.model.bean.EventCardBean;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.model.bean.GameCardListCardBean;
import com.bd.ad.v.game.center.home.model.bean.GameSummaryListCardBean;
import com.bd.ad.v.game.center.home.model.bean.TopVideoCardBean;
import com.bd.ad.v.game.center.home.model.bean.WebViewCardBean;
import com.bd.ad.v.game.center.home.views.cards.HomeTimeLineItemView;
import com.bd.ad.v.game.center.home.views.cards.HorizontalBigVideoView;
import com.bd.ad.v.game.center.home.views.cards.HorizontalIconView;
import com.bd.ad.v.game.center.home.views.cards.HorizontalPicListView;
import com.bd.ad.v.game.center.home.views.cards.HorizontalPicSingleView;
import com.bd.ad.v.game.center.home.views.cards.HorizontalSingleTabVideoView;
import com.bd.ad.v.game.center.home.views.cards.HorizontalTabVideoView;
import com.bd.ad.v.game.center.home.views.cards.SinglePicTopicView;
import com.bd.ad.v.game.center.home.views.cards.WebViewCardView;
import com.bd.ad.v.game.center.model.BaseCardBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Plain holder: the card view is itemView itself, and bindCard casts it back to the class
     * chosen in onCreateViewHolder.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {
        CardViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The caller's list, kept by reference and returned by getCards; null counts as empty.
     */
    private List<BaseCardBean> cards;
    /**
     * Receives card IDs from every dispatch method below; may be null.
     */
    private CardFeedbackListener feedbackListener;

    public void setFeedbackListener(CardFeedbackListener feedbackListener) {
        this.feedbackListener = feedbackListener;
    }

    /**
     * Told when the "换一换" (change) control of a card is clicked.
     */
    public interface OnChangeClickListener {
        void onChangeClick(BaseCardBean cardBean, PageType fromLocation, int position);
    }

    private OnChangeClickListener changeClickListener;

    public void setOnChangeClickListener(OnChangeClickListener changeClickListener) {
        this.changeClickListener = changeClickListener;
    }

    public List<BaseCardBean> getCards() {
        return cards;
    }

    public HomeCardsAdapter(List<BaseCardBean> cards) {
        this.cards = cards;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppLogger.logVerbose("HomeCardsAdapter", "onCreateViewHolder");
        // viewType is the card's cardType from getItemViewType. Each case must stay in step with
        // the branch of the same number in bindCard, which casts itemView to the class made here.
        // Types 1, 2, 3, 5 and 6 get full-width params. Type 8 and any unknown type share the
        // timeline view, so type 10 would get a HomeTimeLineItemView that bindCard has no branch
        // for.
        switch (viewType) {
            case 1:
                HorizontalBigVideoView horizontalBigVideoView = new HorizontalBigVideoView(parent.getContext());
                setFullWidthLayout(horizontalBigVideoView);
                return new CardViewHolder(horizontalBigVideoView);
            case 2:
                HorizontalIconView horizontalIconView = new HorizontalIconView(parent.getContext());
                setFullWidthLayout(horizontalIconView);
                return new CardViewHolder(horizontalIconView);
            case 3:
                HorizontalPicListView horizontalPicListView = new HorizontalPicListView(parent.getContext());
                setFullWidthLayout(horizontalPicListView);
                return new CardViewHolder(horizontalPicListView);
            case 4:
                HorizontalPicSingleView horizontalPicSingleView = new HorizontalPicSingleView(parent.getContext());
                return new CardViewHolder(horizontalPicSingleView);
            case 5:
                HorizontalTabVideoView horizontalTabVideoView = new HorizontalTabVideoView(parent.getContext());
                setFullWidthLayout(horizontalTabVideoView);
                return new CardViewHolder(horizontalTabVideoView);
            case 6:
                HorizontalSingleTabVideoView horizontalSingleTabVideoView = new HorizontalSingleTabVideoView(parent.getContext());
                setFullWidthLayout(horizontalSingleTabVideoView);
                return new CardViewHolder(horizontalSingleTabVideoView);
            case 7:
                SinglePicTopicView singlePicTopic = new SinglePicTopicView(parent.getContext());
                return new CardViewHolder(singlePicTopic);
            case 9:
                WebViewCardView webViewCardView = new WebViewCardView(parent.getContext());
                return new CardViewHolder(webViewCardView);
            case 8:
            default:
                HomeTimeLineItemView itemView = new HomeTimeLineItemView(parent.getContext());
                return new CardViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCard(holder, position);
    }

    private void setFullWidthLayout(View view) {
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getItemViewType(int position) {
        BaseCardBean cardBean = getCardAt(position);
        // getCardAt returns null for an out-of-range index or a null list, which maps to type 1;
        // example: position -1 gives 1.
        if (cardBean == null) {
            return 1;
        }
        return cardBean.cardType;
    }

    /**
     * Types 3 and 4 bind the card as is; the other branches bind only when the card is the bean
     * class the view expects, and otherwise leave the view untouched. Each branch also installs
     * this adapter's feedback dispatcher, except types 7 and 9, which get none.
     */
    private void bindCard(RecyclerView.ViewHolder holder, int position) {
        BaseCardBean card = getCardAt(position);
        int cardType = getItemViewType(position);
        if (cardType == 3) {
            HorizontalPicListView pv = (HorizontalPicListView) holder.itemView;
            pv.bindCard(card, position);
            pv.setHomeCardFeedbackCallback(this::dispatchPicListFeedback);
        } else if (cardType == 4) {
            HorizontalPicSingleView pv = (HorizontalPicSingleView) holder.itemView;
            pv.bindCard(card, position);
            pv.setHomeCardFeedbackCallback(this::dispatchPicSingleFeedback);
        } else if (cardType == 1) {
            if (card instanceof TopVideoCardBean) {
                HorizontalBigVideoView topVideoView = (HorizontalBigVideoView) holder.itemView;
                // Each click context carries the adapter position, a PageType naming the card
                // kind, and the card itself.
                topVideoView.setOnGameClickListener(new GameLogContext(position, PageType.TOP_CARD, card));
                topVideoView.bindCard((TopVideoCardBean) card, position);
                topVideoView.setHomeCardFeedbackCallback(this::dispatchTopVideoFeedback);
            }
        } else if (cardType == 2) {
            if (card instanceof GameSummaryListCardBean) {
                HorizontalIconView iconView = (HorizontalIconView) holder.itemView;
                // Unlike the other click contexts here, this one passes a fourth argument, true.
                iconView.setOnGameClickListener(new GameLogContext(position, PageType.ICON_CARD, card, true));
                iconView.bindCard((GameSummaryListCardBean) card, position);
                iconView.setHomeCardFeedbackCallback(this::dispatchIconFeedback);
            }
        } else if (cardType == 5) {
            if (card instanceof CategoryGamesCardBean) {
                HorizontalTabVideoView tabVideoView = (HorizontalTabVideoView) holder.itemView;
                tabVideoView.setOnGameClickListener(new GameLogContext(position, PageType.TAG_VIDEO_CARD, card));
                tabVideoView.bindCard((CategoryGamesCardBean) card, position);
                tabVideoView.setHomeCardFeedbackCallback(this::dispatchTabVideoFeedback);
            }
        } else if (cardType == 6) {
            if (card instanceof GameCardListCardBean) {
                HorizontalSingleTabVideoView singleTabVideoView = (HorizontalSingleTabVideoView) holder.itemView;
                singleTabVideoView.setOnGameClickListener(new GameLogContext(position, PageType.VIDEO_CARD, card));
                singleTabVideoView.bindCard((GameCardListCardBean) card, position);
                singleTabVideoView.setHomeCardFeedbackCallback(this::dispatchSingleTabFeedback);
            }

        } else if (cardType == 7) {
            if (card instanceof EventCardBean) {
                SinglePicTopicView singlePicTopicView = (SinglePicTopicView) holder.itemView;
                singlePicTopicView.bind((EventCardBean) card, position);
            }
        } else if (cardType == 9) {
            if (card instanceof WebViewCardBean) {
                WebViewCardView webViewCardView = (WebViewCardView) holder.itemView;
                webViewCardView.bind((WebViewCardBean) card, position);
            }
        } else if (cardType == 8) {
            // The position of the first timeline card in the current list, so it stays right after
            // a refresh and whatever order the cards are bound in. Example: if it is 4, the card at
            // 6 gets index 2, and only position 4 is flagged as first.
            timelineStartPosition = position;
            // Scans upward from 0 and stops at the first type-8 card, so the result is the lowest
            // timeline index below this position. With none earlier, it stays equal to position
            // and this card is flagged first. Each bind costs up to position lookups.
            for (int i = 0; i < position; i++) {
                BaseCardBean earlier = getCardAt(i);
                if (earlier != null && earlier.cardType == 8) {
                    timelineStartPosition = i;
                    break;
                }
            }
            if (card instanceof GameCardBean) {
                HomeTimeLineItemView timeLineItemView = (HomeTimeLineItemView) holder.itemView;
                // Arguments after the card: the timeline start, the offset from it (position minus
                // start), and whether this is the first timeline card.
                timeLineItemView.bindGameCard(1, (GameCardBean) card, timelineStartPosition, position - timelineStartPosition, position == timelineStartPosition, -1);
                timeLineItemView.setOnGameClickListener(new GameLogContext(position, PageType.TIMELINE, card));
                timeLineItemView.setHomeCardFeedbackCallback(this::dispatchTimelineFeedback);
            }
        }
    }

    /**
     * This and the six dispatchers below do the same thing: forward the card ID unchanged to
     * feedbackListener, or drop it when none is set.
     */
    private void dispatchPicListFeedback(String cardId) {
        if (feedbackListener != null) {
            feedbackListener.onCardFeedback(cardId);
        }
    }

    private void dispatchPicSingleFeedback(String cardId) {
        if (feedbackListener != null) {
            feedbackListener.onCardFeedback(cardId);
        }
    }

    private void dispatchTopVideoFeedback(String cardId) {
        if (feedbackListener != null) {
            feedbackListener.onCardFeedback(cardId);
        }
    }

    private void dispatchIconFeedback(String cardId) {
        if (feedbackListener != null) {
            feedbackListener.onCardFeedback(cardId);
        }
    }

    private void dispatchTabVideoFeedback(String cardId) {
        if (feedbackListener != null) {
            feedbackListener.onCardFeedback(cardId);
        }
    }

    private void dispatchSingleTabFeedback(String cardId) {
        if (feedbackListener != null) {
            feedbackListener.onCardFeedback(cardId);
        }
    }

    private void dispatchTimelineFeedback(String cardId) {
        if (feedbackListener != null) {
            feedbackListener.onCardFeedback(cardId);
        }
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    public BaseCardBean getCardAt(int index) {
        // Out-of-range indexes give null instead of throwing, so getItemViewType and the timeline
        // scan can probe freely.
        if (index < 0 || cards == null || index >= cards.size()) return null;
        return cards.get(index);
    }

    /**
     * Card view that last received onVisible from notifyCheckVisible; it is not cleared when
     * lastVisiblePosition returns to -1.
     */
    private CardPlaybackCallback visibleCallback;
    /**
     * Rewritten by bindCard on every type-8 bind and read right after, in the same call.
     */
    private int timelineStartPosition = 0;
    /**
     * Layout position of the card that last received onVisible, or -1 when none is recorded.
     */
    private int lastVisiblePosition = -1;

    /**
     * After a reset, the next notifyCheckVisible sends onHidden to the stored callback, since the
     * map is checked for key -1. It then sends onVisible to the winner, even at the same position
     * as before.
     */
    public void resetLastVisiblePosition() {
        lastVisiblePosition = -1;
    }

    public void notifyCheckVisible(RecyclerView recyclerView, Map<Integer, CardVisibility> visibleMap) {

        // A null or empty map changes nothing: no callbacks and no field updates.
        if (visibleMap == null || visibleMap.isEmpty()) return;

        // Here onHidden is sent when the previous card's position is no longer a key of the map.
        if (!visibleMap.containsKey(lastVisiblePosition)) {
            if (visibleCallback != null) {
                visibleCallback.onHidden();
            }
            lastVisiblePosition = -1;
        }

        AppLogger.logVerbose("HomeCardsAdapter", "notifyCheckVisible():lastVisiblePosition:" + lastVisiblePosition);
        // Starts at 0 and the comparison below is strict, so a card with ratio 0 is never chosen
        // by it, and ties keep whichever entry the map's iteration reaches first.
        final float[] maxPercent = {0};
        CardVisibility maxPercentView = null;
        // The label lets the fully visible case leave the for loop from inside the switch; a plain
        // break there would only leave the switch.
        entries:
        for (Map.Entry<Integer, CardVisibility> entry : visibleMap.entrySet()) {
            CardVisibility visibleView = entry.getValue();
            if (visibleView == null || visibleView.view == null) {
                AppLogger.logVerbose("HomeCardsAdapter", "notifyCheckVisible: visibleView == null");
                continue;
            }
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(visibleView.view);
            int type = viewHolder.getItemViewType();
            AppLogger.logVerbose("HomeCardsAdapter", "notifyCheckVisible: type:" + type + ",visiblePercent:" + visibleView.visibleRatio);
            // Only types 5, 8, 6 and 1 compete; others, such as 2 or 3, are skipped. Example: type
            // 5 at 0.4, then type 8 at 0.7, picks the type-8 card.
            switch (type) {
                case 5: //分类标签视频
                case 8://时光轴卡片
                case 6:
                case 1: {
                    if (visibleView.visibleRatio > maxPercent[0]) {
                        maxPercent[0] = visibleView.visibleRatio;
                        maxPercentView = visibleView;
                    }
                    // 完全可见的卡片直接选中，不再继续查找
                    if ((int) visibleView.visibleRatio == 1) {
                        maxPercentView = visibleView;
                        break entries;
                    }
                    break;
                }
            }
        }
        AppLogger.logVerbose("HomeCardsAdapter", "notifyCheckVisible: type:" + "maxPercentView:" + maxPercentView);
        // A winner whose view does not implement CardPlaybackCallback is ignored, and
        // lastVisiblePosition keeps its value.
        if (maxPercentView != null && maxPercentView.view instanceof CardPlaybackCallback) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(maxPercentView.view);
            int position = holder.getLayoutPosition();
            // The same card winning again sends no callbacks.
            if (position == lastVisiblePosition) {
                AppLogger.logVerbose("HomeCardsAdapter", "notifyCheckVisible: lastVisiblePosition equal return");
                return;
            }
            AppLogger.logVerbose("HomeCardsAdapter", "notifyCheckVisible: visible:" + "position:" + position);
            // onHidden goes to the previous card only when a position is recorded.
            if (lastVisiblePosition != -1 && visibleCallback != null) {
                visibleCallback.onHidden();
            }
            lastVisiblePosition = position;
            // Kept so this card can receive onHidden when its position leaves the map or another card wins.
            visibleCallback = (CardPlaybackCallback) holder.itemView;
            visibleCallback.onVisible();
        }
    }

    /**
     * Positions that were at least 66% visible in the previous dispatchVisibleEvents call;
     * replaced by a new map on each call.
     */
    private Map<Integer, CardVisibility> visibleItems = new HashMap<>();

    /**
     * Emptying it makes the next dispatchVisibleEvents treat every card in its map as new.
     */
    public void clearVisibleItems() {
        visibleItems.clear();
    }

    /**
     * 通知新进入可见范围的卡片，并记录可见比例不低于66%的卡片
     */
    public void dispatchVisibleEvents(RecyclerView recyclerView, Map<Integer, CardVisibility> visibleMap) {
        if (visibleMap == null) {
            return;
        }
        Map<Integer, CardVisibility> tempVisibleMap = new HashMap<>();
        for (Map.Entry<Integer, CardVisibility> entry : visibleMap.entrySet()) {
            // Example: 0.7 gives 70 and is kept for the next call; 0.6 gives 60 and is not.
            if (entry.getValue().visibleRatio * 100 >= 66) {
                AppLogger.logVerbose("HomeCardsAdapter", "tempVisibleMap:" + entry.getKey());
                tempVisibleMap.put(entry.getKey(), entry.getValue());
            }
            // A card is notified only when it has a view and its key was missing from the previous
            // call's kept set. Example: key 2 at 0.8 in two calls in a row is notified in the
            // first call only.
            if (!visibleItems.containsKey(entry.getKey()) && entry.getValue().view != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(entry.getValue().view);
                int type = holder.getItemViewType();
                AppLogger.logVerbose("HomeCardsAdapter", "notifyCheckVisibleEvent() notify check key:" + entry.getKey() + ",type:" + type + ",visiblePercent:" + entry.getValue().visibleRatio);
                switch (type) {
                    case 8:
                    case 6:
                    case 5:
                    case 1:
                    // Types 8, 6, 5, 1 and 2 are told, and only when the view implements
                    // VisibilityListener; this method only ever sends true.
                    case 2: {
                        if (holder.itemView instanceof VisibilityListener) {
                            VisibilityListener listener = (VisibilityListener) holder.itemView;
                            listener.onVisibilityChanged(true);
                        }
                        break;
                    }
                }
            } else {
                AppLogger.logVerbose("HomeCardsAdapter", "notifyCheckVisibleEvent() contain key:" + entry.getKey());

            }
        }
        // Keys that left the map or were below 66% this time are dropped here, so the next call
        // notifies them again if they are in its map.
        visibleItems = tempVisibleMap;
    }

    /**
     * Adds spacing above every item except adapter position 0.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int spacing;//间隔

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Example: with spacing 16, position 0 gets top 0 and every other item gets top 16; a
            // view whose adapter position is NO_POSITION (-1) also gets 16.
            outRect.top = spacing;

            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0;
            }
        }
    }
}
