/*
 * Supplies the topic page's list: one HomeTimeLineItemView per game card, followed by a single
 * text footer once there is at least one card. The view type is chosen from the position alone,
 * type 2 for the last position and type 1 for every other one, and binding uses the same test.
 * checkVisibleCard picks one visible card and calls onVisible on it, remembering its position so
 * the same card is not notified twice in a row. SpaceItemDecoration puts a fixed gap above each
 * item.
 */
package com.bd.ad.v.game.center.topic.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.home.callback.CardPlaybackCallback;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.home.exposure.ViewVisibleTracker;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.views.cards.HomeTimeLineItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopicCardAdapter extends RecyclerView.Adapter {
    private Context context;
    private GameLogContext gameClickListener;
    /**
     * Replaced in the constructor by the caller's list, which the adapter reads directly rather
     * than copying.
     */
    private List<GameCardBean> cards = new ArrayList<>();
    /**
     * -1 matches no layout position, so the first chosen card always gets onVisible.
     */
    private int lastVisiblePosition = -1;
    private int footerCount = 1;

    public TopicCardAdapter(Context context, List<GameCardBean> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ViewHolder(new HomeTimeLineItemView(parent.getContext()));
        } else {
            return new ViewHolder(createFooterView());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 cards getItemCount is 4, so position 3 is the footer and positions 0 to 2 are
        // cards; an empty list has no items, so no footer appears.
        if (position == getItemCount() - 1) {
            return 2; // footer
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCardView((ViewHolder) holder, position);
    }

    public void bindCardView(ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            // Because the footer is always last, a card's position indexes the cards list
            // directly.
            GameCardBean cardBean = cards.get(position);
            HomeTimeLineItemView itemView = (HomeTimeLineItemView) holder.itemView;
            itemView.bindGameCard(2, cardBean, position, position, false, context.getResources().getColor(R.color.v_topic_card_border_color));
            itemView.setOnGameClickListener(gameClickListener);
        }
    }

    /**
     * The footer is a centered TextView with large top and bottom padding, built in code instead
     * of inflated.
     */
    private View createFooterView() {
        TextView item = new TextView(context);
        item.setText(R.string.v_fragment_bottom_line);
        item.setTextColor(context.getResources().getColor(R.color.v_topic_bottom_color));
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.v_dimen_14_sp));
        item.setTextColor(context.getResources().getColor(R.color.v_topic_bottom_color));
        item.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.v_dimen_86_dp), 0, context.getResources().getDimensionPixelSize(R.dimen.v_dimen_70_dp));
        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tlp.gravity = Gravity.CENTER_HORIZONTAL;
        item.setLayoutParams(tlp);
        return item;
    }

    /**
     * Chooses among CardPlaybackCallback items only. The highest visibleRatio wins, but the first card
     * whose ratio truncates to 1 stops the search at once.
     */
    public void checkVisibleCard(RecyclerView recyclerView, Map<Integer, ViewVisibleTracker.CardVisibility> notifyItemViewVisibleMap) {
        // A null or empty map leaves the current visible card unchanged.
        if (notifyItemViewVisibleMap == null || notifyItemViewVisibleMap.isEmpty()) {
            return;
        }

        ViewVisibleTracker.CardVisibility targetCard = null;
        float maxPercent = 0;
        AppLogger.logVerbose("TopicCardAdapter", "notifyCheckVisible():lastVisiblePosition:");

        for (Map.Entry<Integer, ViewVisibleTracker.CardVisibility> entry : notifyItemViewVisibleMap.entrySet()) {
            ViewVisibleTracker.CardVisibility v = entry.getValue();
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(entry.getValue().view);
            // Skips views that are not CardPlaybackCallback, such as the footer.
            if (!(holder.itemView instanceof CardPlaybackCallback)) {
                continue;
            }
            AppLogger.logVerbose("TopicCardAdapter", "notifyCheckVisible : key:" + entry.getKey() + ",visiblePercent:" + entry.getValue().visibleRatio);
            // The comparison is strict, so a card with ratio 0 is never chosen and ties keep the
            // card found first in map iteration order.
            if (v.visibleRatio > maxPercent) {
                maxPercent = v.visibleRatio;
                targetCard = v;
            }
            // Truncation means a ratio of 0.99 becomes 0 and does not end the search; only a ratio
            // of 1 or more does.
            if ((int) v.visibleRatio == 1) {
                targetCard = v;
                break;
            }
        }

        if (targetCard == null) {
            return;
        }

        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(targetCard.view);
        int position = viewHolder.getLayoutPosition();

        // Choosing the same position as last time sends no second onVisible call.
        if (position == lastVisiblePosition) {
            AppLogger.logVerbose("TopicCardAdapter", "notifyCheckVisible: lastVisiblePosition equal return");
            return;
        }

        AppLogger.logVerbose("TopicCardAdapter", "notifyCheckVisible: visible:position:" + position);
        // The position is recorded before notifying, so later checks that choose this card again
        // return early.
        lastVisiblePosition = position;
        visibleCardView = (CardPlaybackCallback) viewHolder.itemView;
        visibleCardView.onVisible();
    }

    @Override
    public int getItemCount() {
        // Adds footerCount only when cards exist: 5 cards give 6 items, 0 cards give 0.
        return cards.size() > 0 ? cards.size() + footerCount : cards.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setGameClickListener(GameLogContext gameClickListener) {
        this.gameClickListener = gameClickListener;
    }

    /**
     * Holds the card most recently told onVisible; it is only written in checkVisibleCard.
     */
    private CardPlaybackCallback visibleCardView;

    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int spacing;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every item gets the gap above it, including the first card and the footer.
            outRect.top = spacing;
        }

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }
    }
}
