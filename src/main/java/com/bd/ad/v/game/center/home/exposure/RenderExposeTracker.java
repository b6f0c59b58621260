/*
 * Tracks which RecyclerView positions have been shown to the user and reports each newly exposed
 * item once, until it leaves the visible range. attach() stores the callback and installs one
 * scroll listener. That listener rescans on the first onScrolled after arming and whenever
 * scrolling comes to rest; refresh() rescans on demand and can wipe the exposure memory. Each scan
 * takes the visible range from a linear or staggered layout manager, marks positions outside it as
 * unexposed and tests each position inside it. It then hands the views that are at least 66%
 * visible to onVisibleItemsChanged. exposedPositions is the state carried between scans.
 */
package com.bd.ad.v.game.center.home.exposure;

import android.graphics.Rect;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bd.ad.v.game.center.common.log.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 更新RecyclerView可见条目的曝光情况.
 */
public class RenderExposeTracker {

    /**
     * 可见条目位置及曝光情况保存
     */
    private SparseBooleanArray exposedPositions = new SparseBooleanArray();
    /**
     * The listener reads this field, not its own parameter, so after a re-attach it follows the
     * new list.
     */
    private RecyclerView recyclerView;
    private boolean exposureEnabled = true;
    private ExposureCallback callback;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Set at construction and by refresh(true), and cleared after the first onScrolled scan, so
     * that scan runs once per arming.
     */
    private boolean initialScanPending = true;

    public RenderExposeTracker() {
        exposureEnabled = true;
    }

    /**
     * 更新可见条目曝光情况
     */
    public void refresh(boolean isReset) {
        // A reset forgets every exposure, so every item still visible is reported again, and it
        // rearms the first-scroll scan.
        if (isReset) {
            exposedPositions.clear();
            initialScanPending = true;
        }
        // Uses the stored list and callback, so calling this before attach, or after attaching
        // null, returns at the visibility guard.
        handleCurrentVisibleItems(recyclerView, callback);
    }

    public void attach(RecyclerView recyclerView, ExposureCallback callback) {
        this.callback = callback;
        // The listener is removed from the previous list before switching, so attaching again does
        // not stack listeners on one list.
        if (this.recyclerView != null && scrollListener != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        if (this.recyclerView == null) {
            return;
        }
        // A list that is not VISIBLE at attach time gets no listener, though the callback is still
        // stored; after that only refresh() can scan it.
        if (this.recyclerView.getVisibility() != View.VISIBLE) {
            return;
        }
        // The listener is built once and reused on every later attach.
        if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Scans once each time a scroll comes to rest, not on every scrolled frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        handleCurrentVisibleItems(RenderExposeTracker.this.recyclerView, RenderExposeTracker.this.callback);
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (initialScanPending) {
                        handleCurrentVisibleItems(RenderExposeTracker.this.recyclerView, RenderExposeTracker.this.callback);
                        initialScanPending = false;
                    }
                }
            };

        }

        this.recyclerView.addOnScrollListener(scrollListener);
    }

    public interface ExposureCallback {
        // 可见条目发生变化时
        void onVisibleItemsChanged(Map<Integer, View> visibleItemView);

        // 曝光状态变化
        void onItemExposed(View view, boolean isExposed, int position);
    }

    /**
     * 核心处理方法：获取并遍历所有可见条目
     */
    public void handleCurrentVisibleItems(RecyclerView recyclerView, ExposureCallback callback) {
        // Bails out when the list is null, hidden, not shown through its ancestors or fully
        // clipped. Nothing is reported then, and the exposure memory is left untouched.
        if (recyclerView == null || recyclerView.getVisibility() != View.VISIBLE || !recyclerView.isShown()
                || !recyclerView.getGlobalVisibleRect(new Rect())) {
            AppLogger.logVerbose("RenderExposeUtil", "handleCurrentVisibleItems return.");
            return;
        }

        try {
            int[] visibleRange = new int[2];
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // 获取布局管理器类型
            int orientation = -1;
            // Any other layout manager leaves orientation at -1 and the range at {0, 0}. With
            // orientation -1, checkItemExposure can never mark an item exposed.
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                orientation = linearLayoutManager.getOrientation();
                visibleRange = findLinearVisibleRange((LinearLayoutManager) layoutManager);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                orientation = staggeredGridLayoutManager.getOrientation();
                visibleRange = findStaggeredVisibleRange((StaggeredGridLayoutManager) layoutManager);
            }

            if (visibleRange.length < 2) {
                return; // 无可见条目
            }

            int startPosition = visibleRange[0];
            int endPosition = visibleRange[1];
            AppLogger.logVerbose("RenderExposeUtil", "屏幕内可见条目的起始位置：" + startPosition + "---" + endPosition);

            //屏幕外的position标记为未曝光
            for (int i = 0; i < exposedPositions.size(); i++) {
                int position = exposedPositions.keyAt(i);
                if (position < startPosition || position > endPosition) {
                    exposedPositions.put(position, false);
                    AppLogger.logVerbose("RenderExposeUtil", "map:position:" + position + "false");
                }
            }

            Map<Integer, View> visibleItems = new HashMap<>();

            for (int position = startPosition; position <= endPosition; position++) {
                View itemView = null;
                if (layoutManager != null) {
                    itemView = layoutManager.findViewByPosition(position);
                    // This 66% area test is separate from the half-length exposure rule below, so
                    // an item can be exposed without appearing in this map, and the reverse.
                    if (ViewUtils.isViewVisibleEnough(itemView, 66)) {
                        visibleItems.put(position, itemView);
                    }
                }

                // Runs for every position in range, even when the view lookup returned null;
                // checkItemExposure ignores null views.
                checkItemExposure(itemView, position, orientation, callback);
            }

            // The callback fires on every scan that completes, even when the map is empty.
            if (callback != null) {
                callback.onVisibleItemsChanged(visibleItems);
            }
        } catch (Exception e) {
            // Any exception ends the scan with only a log entry, so the callback may be skipped
            // for that pass.
            AppLogger.logDefault(e.getMessage());
        }
    }

    /**
     * 检查条目曝光状态
     */
    private void checkItemExposure(View itemView, int position, int orientation, ExposureCallback callback) {
        if (itemView != null && itemView.getVisibility() == View.VISIBLE && itemView.isShown() && itemView.getGlobalVisibleRect(new Rect())) {
            Rect globalVisibleRect = new Rect();
            // 条目在屏幕上可见时计算
            boolean globalVisible = itemView.getGlobalVisibleRect(globalVisibleRect);
            // Only the axis that matches the orientation counts, and the half uses integer
            // division. For example, a 301 px tall item in a vertical list needs more than 150 px
            // visible.
            boolean heightEnough = (orientation == RecyclerView.VERTICAL) && globalVisibleRect.height() > (float) (itemView.getMeasuredHeight() / 2);
            boolean widthEnough = (orientation == RecyclerView.HORIZONTAL) && globalVisibleRect.width() > (float) (itemView.getMeasuredWidth() / 2);
            boolean sizeEnough = heightEnough || widthEnough;

            boolean currentVisible = globalVisible && exposureEnabled && sizeEnough;
            AppLogger.logVerbose("RenderExposeUtil", "position:" + position + ",visible:" + currentVisible + ", map visible:" + exposedPositions.get(position));
            // 曝光状态变化时回调
            if (callback != null && exposedPositions.get(position) != currentVisible) {
                if (currentVisible) {
                    exposedPositions.put(position, true);
                    callback.onItemExposed(itemView, true, position);
                }
            }
        }
    }

    /**
     * LinearLayoutManager 获取可见范围
     */
    private int[] findLinearVisibleRange(LinearLayoutManager layoutManager) {
        int firstVisible = (layoutManager).findFirstVisibleItemPosition();
        int lastVisible = (layoutManager).findLastVisibleItemPosition();
        return new int[]{firstVisible, lastVisible};
    }

    /**
     * StaggeredGridLayoutManager 获取可见范围
     */
    private int[] findStaggeredVisibleRange(StaggeredGridLayoutManager layoutManager) {
        //按 SpanCount 取出每一列的首尾可见位置
        int[] firstPositions = new int[(layoutManager).getSpanCount()];
        // One slot per span, since the staggered manager reports first and last positions
        // separately for each span.
        int[] lastPositions = new int[(layoutManager).getSpanCount()];
        (layoutManager).findFirstVisibleItemPositions(firstPositions);
        (layoutManager).findLastVisibleItemPositions(lastPositions);

        // 合并范围
        return mergeVisibleRange(firstPositions, lastPositions);
    }

    /**
     * Combines the per-span bounds into one range. For example, two spans with firsts {4, 3} and
     * lasts {9, 10} give {3, 10}. Both arrays must be non-empty, because the scan starts from
     * element 0.
     */
    private int[] mergeVisibleRange(int[] firstArray, int[] lastArray) {
        int min = firstArray[0];
        int max = lastArray[0];
        // 找到最小的第一个位置
        for (int i = 1; i < firstArray.length; i++) {
            if (min > firstArray[i]) {
                min = firstArray[i];
            }
        }
        // 找到最大的最后一个位置
        for (int i = 1; i < lastArray.length; i++) {
            if (max < lastArray[i]) {
                max = lastArray[i];
            }
        }
        return new int[]{min, max};
    }

}
