/*
 * Turns RecyclerView scroll events into visibility callbacks at two levels, for lists driven by a
 * LinearLayoutManager. The item listener reports a single focus item on the first scroll and when
 * scrolling stops, and after stopping also hands over the set of well-visible items. The card
 * listener reports each card's visible-area ratio in the range. Both listeners record whether the
 * current scroll was dragged by the user or started by code, readable through the getters until
 * the scroll goes idle. ViewUtils does the area measuring, and lastVisiblePosition is the memory
 * that doc-mode focus checks share.
 */
package com.bd.ad.v.game.center.home.exposure;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.common.log.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * firstScrollPending and cardFirstScrollPending are kept per listener. Each listener runs its
 * initial check on its own first onScrolled.
 */
public class ViewVisibleTracker {

    private ItemVisibleCallback exposureTracker;
    private boolean firstScrollPending = true;
    private boolean cardFirstScrollPending = true;

    /**
     * Position last sent to onItemVisible in doc mode. It is -1 before the first report and after
     * resetLastVisiblePosition.
     */
    private int lastVisiblePosition = -1;
    private ScrollSource itemScrollSource = ScrollSource.NONE;
    private ScrollSource cardScrollSource = ScrollSource.NONE;

    /**
     * Area percent an item needs in non-doc-mode checks; nothing here changes it.
     */
    private int itemVisiblePercent = 66;

    private CardVisibleCallback cardVisibleCallback;
    /**
     * Area percent used by collectVisibleItems, whose result goes to onVisibleItemsCollected.
     */
    private int cardVisiblePercent = 66;

    public void setCardVisiblePercent(int cardVisiblePercent) {
        this.cardVisiblePercent = cardVisiblePercent;
    }

    public ScrollSource getItemScrollSource() {
        return itemScrollSource;
    }

    public ScrollSource getCardScrollSource() {
        return cardScrollSource;
    }


    // 当前可见的 item
    public void setItemVisibleListener(RecyclerView recyclerView, ItemVisibleCallback visibleCallback) {
        if (recyclerView == null) {
            return;
        }
        this.exposureTracker = visibleCallback;
        // Each call adds another listener and replaces the callback, so listeners added earlier
        // keep running and deliver to the newest callback.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                AppLogger.logVerbose("ViewVisibleUtil", "setItemVisibleListener onScrollStateChanged：" + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AppLogger.logVerbose("ViewVisibleUtil", "setItemVisibleListener onScrollStateChanged");
                    // Both checks run before the source is reset, so callbacks can still read
                    // MANUAL or AUTO from getItemScrollSource.
                    checkVisible(recyclerView, true);
                    // item可见的状态通知
                    notifyItemVisible(recyclerView);
                    itemScrollSource = ScrollSource.NONE;
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    itemScrollSource = ScrollSource.MANUAL;
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // A fling that follows a drag stays MANUAL; only settling without a drag
                    // becomes AUTO.
                    if (itemScrollSource != ScrollSource.MANUAL) {
                        itemScrollSource = ScrollSource.AUTO;
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (firstScrollPending) {
                    AppLogger.logVerbose("ViewVisibleUtil", "setItemVisibleListener onScrolled isFirstVisible");
                    // Runs only on the first onScrolled, always in doc mode and without
                    // notifyItemVisible.
                    checkVisible(recyclerView, true);
                    firstScrollPending = false;
                }
            }

        });
    }

    /**
     * Lets callers run a focus check on demand, without waiting for a scroll.
     */
    public void checkItemVisible(RecyclerView recyclerView, boolean isDocMode) {
        checkVisible(recyclerView, isDocMode);
    }

    public void checkCardVisible(RecyclerView recyclerView) {
        collectCardVisibility(recyclerView);
    }

    // 当前可见的卡片
    public void setCardVisibleListener(RecyclerView recyclerView, CardVisibleCallback callback) {
        if (recyclerView == null) {
            return;
        }
        this.cardVisibleCallback = callback;
        // Mirrors the item listener but only collects card ratios, and it tracks its scroll source
        // in a separate field.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                AppLogger.logVerbose("ViewVisibleUtil", "setCardVisibleListener onScrollStateChanged : newState:" + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    collectCardVisibility(recyclerView);
                    cardScrollSource = ScrollSource.NONE;
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    cardScrollSource = ScrollSource.MANUAL;
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (cardScrollSource != ScrollSource.MANUAL) {
                        cardScrollSource = ScrollSource.AUTO;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (cardFirstScrollPending) {
                    AppLogger.logVerbose("ViewVisibleUtil", "setCardVisibleListener onScrolled");
                    collectCardVisibility(recyclerView);
                    cardFirstScrollPending = false;
                }
            }
        });
    }

    /**
     * 收集当前可见比例达标的条目
     */
    public Map<Integer, View> collectVisibleItems(RecyclerView recyclerView) {
        // The layout manager must be a LinearLayoutManager or a subclass, or this cast throws. A
        // missing layout manager yields an empty map.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        Map<Integer, View> validItems = new HashMap<>();
        if (layoutManager == null) {
            return validItems;
        }

        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        AppLogger.logVerbose("ViewVisibleUtil", "checkCardVisible:first:" + firstVisible + ",end:" + lastVisible);
        for (int i = firstVisible; i <= lastVisible; i++) {
            View itemView = layoutManager.findViewByPosition(i);
            // Uses cardVisiblePercent even though the result feeds the item callback.
            boolean result = ViewUtils.isViewVisibleEnough(itemView, cardVisiblePercent);
            if (result) {
                validItems.put(i, itemView);
            }
        }
        return validItems;
    }

    /**
     * 通知条目可见
     */
    public void notifyItemVisible(RecyclerView recyclerView) {
        Map<Integer, View> items = collectVisibleItems(recyclerView);
        if (exposureTracker != null) {
            exposureTracker.onVisibleItemsCollected(items);
        }
    }

    /**
     * 收集各卡片可见性（供调用方处理）
     */
    private void collectCardVisibility(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        Map<Integer, CardVisibility> cardStates = new HashMap<>();
        // A null layout manager returns without calling the callback at all.
        if (layoutManager == null) {
            return;
        }
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        AppLogger.logVerbose("ViewVisibleUtil", "checkCardVisible:first:" + firstVisible + ",end:" + lastVisible);

        // Every position in range is included, even those with ratio 0 or a null view, so
        // receivers must filter them.
        for (int i = firstVisible; i <= lastVisible; i++) {
            View itemView = layoutManager.findViewByPosition(i);
            float result = ViewUtils.getVisibleRatio(itemView);
            CardVisibility cardVisibility = new CardVisibility(itemView, result);
            cardStates.put(i, cardVisibility);
        }
        if (cardVisibleCallback != null) {
            cardVisibleCallback.onCardViewVisible(cardStates);
        }
    }


    /**
     * 当前可见条目，可以选择精确计算可见范围以及高效判断是否达到条件。
     */
    private void checkVisible(RecyclerView recyclerView, boolean isDocMode) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        AppLogger.logVerbose("ViewVisibleUtil", "checkVisible:first:" + firstVisible + ",end:" + lastVisible);
        if (isDocMode) {
            // If every ratio is 0, bestPosition stays 0 and bestView stays null. No callback is
            // made in that case.
            int bestPosition = 0;
            float maxPercent = 0f;
            View bestView = null;
            for (int i = firstVisible; i <= lastVisible; i++) {
                View itemView = layoutManager.findViewByPosition(i);
                float currentPercent = ViewUtils.getVisibleRatio(itemView);
                // Strict greater-than keeps the earliest position on a tie. Example: ratios 0.4,
                // 0.9 and 0.3 at positions 7 to 9 select 8.
                if (currentPercent > maxPercent) {
                    maxPercent = currentPercent;
                    bestPosition = i;
                    bestView = itemView;
                }
                AppLogger.logVerbose("ViewVisibleUtil", "checkVisible:" + i + ",percent:" + currentPercent + ",lastVisiblePosition:" + lastVisiblePosition + ",maxPercent:" + maxPercent);
                // A ratio of exactly 1 is fully visible and cannot be beaten, so the scan stops.
                // Any smaller ratio truncates to 0 and the scan continues.
                if ((int) currentPercent == 1) {
                    break;
                }
            }

            // The same best position found twice in a row sends only one callback.
            if (bestView != null && lastVisiblePosition != bestPosition) {
                lastVisiblePosition = bestPosition;
                AppLogger.logVerbose("ViewVisibleUtil", "lastVisiblePosition:" + lastVisiblePosition);
                if (exposureTracker != null) {
                    exposureTracker.onItemVisible(bestView, lastVisiblePosition);
                }
            }
        } else {
            // 从上到下检测可见性
            for (int i = firstVisible; i <= lastVisible; i++) {
                View itemView = layoutManager.findViewByPosition(i);
                boolean isVisible = ViewUtils.isViewVisibleEnough(itemView, itemVisiblePercent);
                AppLogger.logVerbose("ViewVisibleUtil", "checkVisible:" + i + ",visible:" + isVisible + ",lastVisiblePosition:" + lastVisiblePosition);
                if (isVisible) {
                    if (exposureTracker != null) {
                        exposureTracker.onItemVisible(itemView, i);
                    }
                    break;
                }
            }
        }
    }

    /**
     * After this, the next doc-mode check reports even if the best position has not changed.
     */
    public void resetLastVisiblePosition() {
        lastVisiblePosition = -1;
    }

    /**
     * 定义条目可见性接口回调
     */
    public interface ItemVisibleCallback {
        void onItemVisible(View itemView, int position); // 处理条目可见回调

        void onVisibleItemsCollected(Map<Integer, View> items);
    }

    public interface CardVisibleCallback {
        void onCardViewVisible(Map<Integer, CardVisibility> cardStates);
    }

    /**
     * A non-static inner class, so each instance holds a reference to its tracker. visibleRatio is
     * the 0 to 1 value from ViewUtils.getVisibleRatio.
     */
    public class CardVisibility {
        public View view;            // 可见的卡片view
        public float visibleRatio;    // 卡片可视区域占比

        public CardVisibility(View view, float visibleRatio) {
            this.view = view;
            this.visibleRatio = visibleRatio;
        }
    }

    /**
     * Each constant's public name field holds a lowercase label such as "manual".
     */
    public enum ScrollSource {
        NONE("none"),
        MANUAL("manual"),
        AUTO("auto");

        ScrollSource(String name) {
            this.name = name;
        }

        public String name;
    }
}
